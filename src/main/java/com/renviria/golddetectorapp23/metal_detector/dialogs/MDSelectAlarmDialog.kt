/*
 * Shows a full-screen dialog for choosing one alarm from a scrolling list of names, and returns
 * the matching MDAlarm through the callback. The names are supplied by the caller. The picker
 * works in positions, mapped to and from alarms through MDUtils.getAlarms and getAlarmIndex. Setup
 * is split: buttons are wired in onCreate, and the picker is filled and preselected in each
 * onStart.
 */
package com.renviria.golddetectorapp23.metal_detector.dialogs

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.renviria.golddetectorapp23.extensions.setOnClickListener
import com.renviria.golddetectorapp23.metal_detector.R
import com.renviria.golddetectorapp23.metal_detector.databinding.MdDialogSelectAlarmBinding
import com.renviria.golddetectorapp23.metal_detector.listeners.MDDialogSelectAlarmCallback
import com.renviria.golddetectorapp23.metal_detector.models.MDAlarm
import com.renviria.golddetectorapp23.metal_detector.utilities.MDUtils

class MDSelectAlarmDialog(
    private val activity: Activity,
    private val alarm: MDAlarm,
    private val alarmNames: List<String>,
    private val callback: MDDialogSelectAlarmCallback
) : Dialog(activity,
    com.renviria.golddetectorapp23.utils.R.style.FullScreenDialogStyle
) {

    private var binding: MdDialogSelectAlarmBinding? = null

    private fun init() {
        binding = MdDialogSelectAlarmBinding.inflate(LayoutInflater.from(context))
        binding?.root?.let { setContentView(it) }

        binding?.closeLayout?.setOnClickListener("clicked_close") {
            dismiss()
        }
        binding?.doneButton?.setOnClickListener("clicked_done") {
            // The picker value is used as a position into MDUtils.getAlarms(), so alarmNames must
            // list the alarms in that same order; choosing the third name returns getAlarms()[2].
            val selectedPosition = binding?.alarmPicker?.value
            if (selectedPosition != null) {
                callback.alarmChanged(MDUtils.getAlarms()[selectedPosition])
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

        binding?.apply {
            alarmPicker.setItems(alarmNames)
            alarmPicker.isSelected = true
            // This preselects the current alarm using the same position scheme, so reopening the
            // dialog starts on the alarm that was passed in.
            alarmPicker.setValue(MDUtils.getAlarmIndex(alarm))

            alarmPicker.requestFocus()
        }

    }
}
