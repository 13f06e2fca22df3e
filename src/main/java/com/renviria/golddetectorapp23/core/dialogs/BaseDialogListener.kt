/*
 * Callbacks for a dialog's right button, left button and close control.
 */
package com.renviria.golddetectorapp23.core.dialogs

interface BaseDialogListener {

    fun onRightButtonClick()
    fun onCloseClick()
    fun onLeftButtonClick()

}
