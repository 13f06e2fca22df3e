/*
 * Declares one no-argument callback, onDismiss, for implementers to supply.
 */
package com.renviria.golddetectorapp23.image_identifier.listeners

interface ImidDialogStatusCallback {
    fun onDismiss()
}
