/*
 * Declares a final class with no fields or methods of its own.
 */
package com.renviria.golddetectorapp23.object_detection.camera;

public final class EmptyCameraMarkerTwo {
}
