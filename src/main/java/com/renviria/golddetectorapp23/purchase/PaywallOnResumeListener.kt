/*
 * Callback invoked when the foreground paywall dialog is dismissed.
 */
package com.renviria.golddetectorapp23.purchase

interface PaywallOnResumeListener {
    fun onDismiss()
}
