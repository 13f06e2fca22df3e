/*
 * Declares an empty final class with no fields, methods or explicit constructor.
 */
package com.renviria.golddetectorapp23.periodicnotification;

public final class PeriodicNotificationMarker {
}
