/*
 * Holds a process-wide, one-shot flag that suppresses the next foreground paywall.
 */
package com.renviria.golddetectorapp23.purchase

object PaywallOnResumeHelperFactory {
    var isBlock: Boolean = false

    fun setBlockOnResume(block: Boolean) {
        isBlock = block
    }
}
