/*
 * Shows and edits two settings kept per detector type: the alarm sound and the magnetic threshold,
 * both read and written through MDSharedPrefUtils. The detector type comes from the
 * activity-scoped MDViewModel. Each time it emits, the fragment caches the type and refreshes both
 * text views from storage. Tapping either layout opens a dialog. The dialog's callback saves the
 * chosen value and then re-reads it into the view. Until the first emission, detectorType is null:
 * the level dialog is then not opened, and the alarm calls receive null.
 */
package com.renviria.golddetectorapp23.metal_detector.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.renviria.golddetectorapp23.core.MymUtils
import com.renviria.golddetectorapp23.extensions.setOnClickListener
import com.renviria.golddetectorapp23.metal_detector.R
import com.renviria.golddetectorapp23.metal_detector.databinding.MdFragmentSettingsBinding
import com.renviria.golddetectorapp23.metal_detector.dialogs.MDAlarmLevelDialog
import com.renviria.golddetectorapp23.metal_detector.dialogs.MDSelectAlarmDialog
import com.renviria.golddetectorapp23.metal_detector.listeners.MDDialogAlarmLevelCallback
import com.renviria.golddetectorapp23.metal_detector.listeners.MDDialogSelectAlarmCallback
import com.renviria.golddetectorapp23.metal_detector.models.MDAlarm
import com.renviria.golddetectorapp23.metal_detector.utilities.MDConstants
import com.renviria.golddetectorapp23.metal_detector.utilities.MDSharedPrefUtils
import com.renviria.golddetectorapp23.metal_detector.utilities.MDUtils

class MDSettingsFragment : Fragment() {

    /**
     * activityViewModels shares one instance with the host activity, so a detector type set
     * outside this fragment reaches it here.
     */
    private val viewModel by activityViewModels<MDViewModel>()

    /**
     * Non-null only between onCreateView and onDestroyView; every access uses a safe call, so a
     * dialog callback arriving after the view is gone updates no text.
     */
    private var binding : MdFragmentSettingsBinding? = null
    private var detectorType : MDConstants.DETECTOR_TYPE? = null

    private fun changeAlarmFile() {
        // Returns early when MymUtils judges the activity, the fragment or the context invalid.
        if (MymUtils.isContextInvalid(activity) || MymUtils.isContextInvalid(this) || MymUtils.isContextInvalid(context)) return
        // Because show() is called on the let result, a null activity builds and shows nothing.
        activity?.let {
            MDSelectAlarmDialog(
                it,
                MDSharedPrefUtils.getAlarm(detectorType),
                MDUtils.getAlarmNames(it),
                object : MDDialogSelectAlarmCallback {
                    override fun alarmChanged(alarm: MDAlarm) {
                        setAlarm(alarm)
                    }
                }
            )
        }?.show()
    }

    private fun changeAlarmLevel() {
        if (MymUtils.isContextInvalid(activity) || MymUtils.isContextInvalid(this) || MymUtils.isContextInvalid(context)) return
        MDAlarmLevelDialog(
            activity ?: return,
            detectorType ?: return,
            object : MDDialogAlarmLevelCallback {
                override fun alarmLevelChanged(alarmLevel: Int) {
                    setAlarmValue(alarmLevel)
                }
            }
        ).show()
    }

    private fun initAlarmFile() {
        binding?.alarmFileTextview?.text = getString(R.string.md_alarm_name, MDSharedPrefUtils.getAlarm(detectorType).alarmNumber)
    }

    private fun initAlarmLevel() {
        binding?.alarmLevelTextview?.text = MDSharedPrefUtils.getMagneticThreshold(detectorType).toString()
    }

    private fun setAlarm(alarm : MDAlarm) {
        // Saves first and then re-reads, so the label shows what storage returns rather than the
        // value passed in.
        MDSharedPrefUtils.setAlarm(detectorType, alarm)
        initAlarmFile()
    }

    private fun setAlarmValue(alarmValue : Int) {
        MDSharedPrefUtils.setMagneticThreshold(detectorType, alarmValue)
        initAlarmLevel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MdFragmentSettingsBinding.inflate(inflater, container, false)

        binding?.alarmLevelLayout?.setOnClickListener("clicked_alarm_level") { changeAlarmLevel() }
        binding?.alarmSelectLayout?.setOnClickListener("clicked_alarm_select") {changeAlarmFile()}

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding because the fragment can outlive its view, and holding it would keep
        // the destroyed view hierarchy alive.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so updates stop at onDestroyView. LiveData delivers the
        // latest type again to each new view, which refills both labels.
        viewModel.detectorType.observe(viewLifecycleOwner) {
            detectorType = it
            initAlarmLevel()
            initAlarmFile()
        }

        // The title is formatted with the fixed alarm level bounds, not with values for detectorType.
        binding?.alarmLevelTitleTextview?.text = getString(R.string.md_alarm_level, MDConstants.ALARM_LEVEL_MIN, MDConstants.ALARM_LEVEL_MAX)

    }
}
