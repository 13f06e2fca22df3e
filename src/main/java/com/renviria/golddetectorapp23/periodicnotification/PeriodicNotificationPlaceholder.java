/*
 * Defines a final class without members; it only gets Java's default public constructor.
 */
package com.renviria.golddetectorapp23.periodicnotification;

public final class PeriodicNotificationPlaceholder {
}
