/*
 * Process-wide flags recording whether an interstitial or a native ad is displayed, with a count
 * of each true assignment. A native may show only while neither flag is set.
 */
package com.renviria.golddetectorapp23.core

object MymNativeAfterInters {
    var nativeDisplayed = false
        set(nativeDisplayed) {
            if (nativeDisplayed) {
                // Counts every true assignment, even when the flag was already true.
                nativeCount++
            }
            field = nativeDisplayed
        }
    var intersDisplayed = false
        set(intersDisplayed) {
            if (intersDisplayed) {
                intersCount++
            }
            field = intersDisplayed
        }
    private var nativeCount = 0
    private var intersCount = 0

    fun isNativeShowEnable(): Boolean {
        return !intersDisplayed && !nativeDisplayed
    }
}
