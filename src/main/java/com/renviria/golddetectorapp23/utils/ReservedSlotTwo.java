/*
 * Declares an empty final class that has no fields or methods.
 */
package com.renviria.golddetectorapp23.utils;

public final class ReservedSlotTwo {
}
