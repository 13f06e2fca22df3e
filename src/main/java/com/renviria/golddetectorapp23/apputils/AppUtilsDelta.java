/*
 * Declares an empty final class that holds no fields or methods.
 */
package com.renviria.golddetectorapp23.apputils;

public final class AppUtilsDelta {
}
