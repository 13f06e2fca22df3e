/*
 * Single mutable flag shared across the process, starting false.
 */
package com.renviria.golddetectorapp23.admost

object AdMostConsentConfig {
    var isAdMostConsentShown: Boolean = false
}
