/*
 * Shows a full-screen dialog where the user scrolls a picker to choose an alarm level for one
 * detector type, and reports the choice through the callback. The layout is inflated and the
 * buttons are wired once, in onCreate. Each onStart sizes the window, rebuilds the picker over the
 * MDConstants minimum-to-maximum range and preselects the stored magnetic threshold. Closing with
 * the close control sends nothing, while the got-it button reports the picker value before
 * dismissing.
 */
package com.renviria.golddetectorapp23.metal_detector.dialogs

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.renviria.golddetectorapp23.extensions.setOnClickListener
import com.renviria.golddetectorapp23.metal_detector.R
import com.renviria.golddetectorapp23.metal_detector.databinding.MdDialogAlarmLevelBinding
import com.renviria.golddetectorapp23.metal_detector.listeners.MDDialogAlarmLevelCallback
import com.renviria.golddetectorapp23.metal_detector.utilities.MDConstants
import com.renviria.golddetectorapp23.metal_detector.utilities.MDSharedPrefUtils
import com.renviria.golddetectorapp23.metal_detector.utilities.MDUtils

class MDAlarmLevelDialog(
    private val activity: Activity,
    private val detectorType: MDConstants.DETECTOR_TYPE,
    private val callback: MDDialogAlarmLevelCallback
) : Dialog(activity,
    com.renviria.golddetectorapp23.utils.R.style.FullScreenDialogStyle
) {

    /**
     * Stays null until onCreate runs init, and every access uses safe calls, so any work done
     * before then is silently skipped.
     */
    private var binding: MdDialogAlarmLevelBinding? = null

    private fun init() {
        binding = MdDialogAlarmLevelBinding.inflate(LayoutInflater.from(context))
        binding?.root?.let { setContentView(it) }

        binding?.closeLayout?.setOnClickListener("clicked_close") {
            dismiss()
        }
        binding?.gotItButton?.setOnClickListener("clicked_got_it") {
            // If the picker gives no value, the dialog still dismisses without notifying the
            // callback.
            val alarmLevel = binding?.alarmPicker?.value
            if (alarmLevel != null) {
                callback.alarmLevelChanged(alarmLevel)
            }
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    override fun onStart() {
        super.onStart()
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.setBackgroundDrawableResource(R.drawable.md_bg_dialog)

        // Because this runs on every start, showing the dialog again resets the picker to the
        // saved threshold and drops any scrolling the user did not confirm.
        binding?.apply {
            // The title and the picker items take the same bounds, so the title matches the range.
            alarmLevelTitleTextview.text =
                activity.getString(R.string.md_alarm_level, MDConstants.ALARM_LEVEL_MIN, MDConstants.ALARM_LEVEL_MAX)
            alarmPicker.setItems(MDUtils.getScrollPickerItems(MDConstants.ALARM_LEVEL_MIN, MDConstants.ALARM_LEVEL_MAX))
            alarmPicker.isSelected = true
            alarmPicker.setValue(MDSharedPrefUtils.getMagneticThreshold(detectorType))

            alarmPicker.requestFocus()
        }

    }
}
