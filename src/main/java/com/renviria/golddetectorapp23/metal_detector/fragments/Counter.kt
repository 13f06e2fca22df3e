/*
 * A single process-wide mutable float held by a singleton, starting at 2.
 */
package com.renviria.golddetectorapp23.metal_detector.fragments

object Counter {
    var value = 2f
}
