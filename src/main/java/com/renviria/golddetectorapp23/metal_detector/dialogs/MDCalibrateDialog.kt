/*
 * Shows a full-screen calibration prompt whose only outcome is telling the callback to start. The
 * content view and listeners are set once in onCreate, and onStart stretches the window and
 * applies the dialog background. Both buttons just dismiss, so the dismiss listener sends the
 * single start signal.
 */
package com.renviria.golddetectorapp23.metal_detector.dialogs

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.renviria.golddetectorapp23.extensions.setOnScaleClickListener
import com.renviria.golddetectorapp23.metal_detector.R
import com.renviria.golddetectorapp23.metal_detector.databinding.MdDialogCalibrateBinding
import com.renviria.golddetectorapp23.metal_detector.listeners.MDDialogCalibrateCallback

class MDCalibrateDialog(
    private val activity: Activity,
    private val callback: MDDialogCalibrateCallback
) : Dialog(activity,
    com.renviria.golddetectorapp23.utils.R.style.FullScreenDialogStyle
) {

    /**
     * Null until onCreate inflates it, so the safe calls in init skip wiring if inflation yields
     * nothing.
     */
    private var binding: MdDialogCalibrateBinding? = null

    private fun init() {
        binding = MdDialogCalibrateBinding.inflate(LayoutInflater.from(context))
        binding?.root?.let { setContentView(it) }

        // Calibration starts once the dialog is closed, however it was closed
        setOnDismissListener { callback.onStart() }

        binding?.closeLayout?.setOnScaleClickListener("clicked_close") {
            dismiss()
        }
        binding?.gotItButton?.setOnScaleClickListener("clicked_got_it") {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    /**
     * This sizing is applied on each start, after the window exists, so a reshown dialog stays
     * full-screen.
     */
    override fun onStart() {
        super.onStart()
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.setBackgroundDrawableResource(R.drawable.md_bg_dialog)
    }
}
