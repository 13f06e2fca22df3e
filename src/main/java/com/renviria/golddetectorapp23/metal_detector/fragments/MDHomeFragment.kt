/*
 * Reads the phone's magnetic field sensor, turns each x, y, z reading into one field strength, and
 * shows it as numbers, on two dial views and on a scrolling line chart. Setup has two steps:
 * initCalculate checks sensor support, registers the listener and resets the chart and dials, and
 * initSensor loads the sound pool, the threshold and the icons for the current detector type. Both
 * run either from the calibration dialog after the interstitial, or from the detector type
 * observer once calibration has been shown. onSensorChanged compares each strength with the
 * per-type threshold to drive the text, vibration and alarm, while a main-thread Runnable
 * refreshes the chart every 500 ms when resumed. Sound pool work is launched on IO coroutines from
 * mediaScope.
 */
package com.renviria.golddetectorapp23.metal_detector.fragments

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.renviria.golddetectorapp23.apputils.NavigationUtils
import com.renviria.golddetectorapp23.core.isContextInvalid
import com.renviria.golddetectorapp23.extensions.setOnScaleClickListener
import com.renviria.golddetectorapp23.metal_detector.MetalDetectorApp
import com.renviria.golddetectorapp23.metal_detector.R
import com.renviria.golddetectorapp23.metal_detector.activities.MetalDetectorActivity
import com.renviria.golddetectorapp23.metal_detector.databinding.MdFragmentHomeBinding
import com.renviria.golddetectorapp23.metal_detector.dialogs.MDCalibrateDialog
import com.renviria.golddetectorapp23.metal_detector.listeners.MDDialogCalibrateCallback
import com.renviria.golddetectorapp23.metal_detector.utilities.MDChartUtils
import com.renviria.golddetectorapp23.metal_detector.utilities.MDConstants
import com.renviria.golddetectorapp23.metal_detector.utilities.MDNeedleRoundView
import com.renviria.golddetectorapp23.metal_detector.utilities.MDRingRoundView
import com.renviria.golddetectorapp23.metal_detector.utilities.MDSharedPrefUtils
import com.renviria.golddetectorapp23.metal_detector.utilities.MDSoundPool
import com.renviria.golddetectorapp23.metal_detector.utilities.MDUtils
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MDHomeFragment : Fragment(), SensorEventListener {

    /**
     * Scoped to the activity, so the detector type seen here is the one the activity and its other
     * fragments share.
     */
    private val viewModel: MDViewModel by activityViewModels()
    /**
     * Null after onDestroyView; every access uses safe calls, so sensor events, handler ticks or
     * coroutines arriving later change no views.
     */
    private var binding: MdFragmentHomeBinding? = null
    /**
     * Stops updateValue from being posted twice, which would run two refresh chains and halve the
     * interval.
     */
    private var isUpdating: Boolean = false

    private lateinit var dataSet: LineDataSet
    /**
     * Stays null until initCalculate finds a supported sensor, so the registration in onResume
     * does nothing before then.
     */
    private var sensorManager: SensorManager? = null
    private var detectorType: MDConstants.DETECTOR_TYPE? = null
    /**
     * Used until initSensor loads the stored value for the current detector type; compared against
     * the field strength in microtesla.
     */
    private var magneticThreshold: Int = 75
    /**
     * Kept between events, because only magnetic field events update it.
     */
    private var metalDetected: Boolean = false
    private var decimalFormat: DecimalFormat? = null
    /**
     * Replaced on each initSensor call; the previous instance is released first.
     */
    private var soundPool: MDSoundPool? = null

    /**
     * Uses the main looper, so updateChart touches the views on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())

    private val updateValue = object : Runnable {
        override fun run() {
            updateChart()
            // Reposts itself, so the refresh repeats every 500 ms until onPause removes it.
            handler.postDelayed(this, 500)
        }
    }

    /**
     * Parent job for the media coroutines; each launch below overrides the Main dispatcher with
     * IO.
     */
    private val mediaJob = Job()
    private val mediaScope = CoroutineScope(Dispatchers.Main + mediaJob)

    private fun addMenu() {
        // Tied to the view lifecycle at RESUMED, so the menu shows only while the view is resumed
        // and is removed with the view.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.metal_detector, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Returns true only for the calibrate item; any other item reports unhandled so
                // other handlers may take it.
                return when (menuItem.itemId) {
                    R.id.action_calibrate -> {
                        showCalibrationDialog()
                        true
                    }

                    else -> {
                        false
                    }
                }
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    /**
     * The dialog's start callback goes through the activity's interstitial and only then runs both
     * setup steps and sets calibratePopupShown, which later lets onViewCreated skip the dialog.
     */
    private fun showCalibrationDialog() {
        activity?.let {
            MDCalibrateDialog(it, object : MDDialogCalibrateCallback {
                override fun onStart() {
                    (activity as MetalDetectorActivity).showInters {
                        initCalculate()
                        initSensor()
                        MetalDetectorApp.instance?.calibratePopupShown = true
                    }
                }
            })
        }?.show()
    }

    /**
     * Returns quietly when the host is missing or of another type; the runnable is handed to
     * ads.show and runs only through it.
     */
    private fun showInters(run: Runnable) {
        if (activity == null) return
        if (activity !is MetalDetectorActivity) return

        (activity as MetalDetectorActivity).ads?.show(activity, run, null, null)
    }

    /**
     * Flips the stored setting for the current detector type, then redraws the icon from the new
     * value.
     */
    private fun changeVibration() {
        val isVibration = MDSharedPrefUtils.isVibration(detectorType)
        MDSharedPrefUtils.setVibration(detectorType, !isVibration)
        initVibration()
    }

    private fun initVibration() {
        if (MDSharedPrefUtils.isVibration(detectorType)) {
            binding?.vibrationImageview?.setImageResource(R.drawable.md_btn_vibrate)
        } else {
            binding?.vibrationImageview?.setImageResource(R.drawable.md_btn_vibrate_off)
        }
    }

    private fun changeSound() {
        val isSound = MDSharedPrefUtils.isSound(detectorType)
        MDSharedPrefUtils.setSound(detectorType, !isSound)
        initSound()

        // isSound holds the value from before the toggle, so the alarm stops only when sound is
        // being turned off.
        if (isSound) {
            mediaScope.launch(Dispatchers.IO) {
                soundPool?.stopAlarm()
            }
        }
    }

    private fun initSound() {
        if (MDSharedPrefUtils.isSound(detectorType)) {
            binding?.soundImageview?.setImageResource(R.drawable.md_btn_sound)
        } else {
            binding?.soundImageview?.setImageResource(R.drawable.md_btn_sound_off)
        }
    }

    override fun onResume() {
        super.onResume()
        sensorManager?.registerListener(
            this,
            sensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
            SensorManager.SENSOR_DELAY_NORMAL
        )

        // Starts the chart refresh only when no chain is already running.
        if (!isUpdating) {
            handler.post(updateValue)
            isUpdating = true
        }

        mediaScope.launch(Dispatchers.IO) {
            soundPool?.resumeAlarm()
        }
    }

    override fun onPause() {
        super.onPause()

        // Removes this listener from every sensor, so no readings arrive while paused.
        sensorManager?.unregisterListener(this)

        handler.removeCallbacks(updateValue)
        isUpdating = false

        mediaScope.launch(Dispatchers.IO) {
            soundPool?.pauseAlarm()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The release runs on IO after the binding is cleared; the soundPool field keeps the
        // released instance until initSensor replaces it.
        mediaScope.launch(Dispatchers.IO) {
            soundPool?.release()
        }

        this.binding = null
    }

    private fun initCalculate() {
        // Everything up to the end of this block needs a valid context; the chart and dial reset
        // after it runs either way.
        if (!context.isContextInvalid()) {
            val context = requireContext()
            val isSupport = MDUtils.isMetalSensorSupported(context)
            if (!isSupport) {
                val no_support_desc = getString(R.string.md_no_metal_sensor_supported)
                Toast.makeText(requireContext(), no_support_desc, Toast.LENGTH_SHORT)
                    .show()
                binding?.supportTextview?.text = no_support_desc
            } else {
                val supportDesc =
                    getString(R.string.md_metal_sensor_supported_with_attention)
                binding?.supportTextview?.text = supportDesc
            }

            // Registers only when the sensor is supported and a default magnetic sensor exists;
            // otherwise sensorManager may stay null and no readings arrive.
            if (isSupport) {
                sensorManager =
                    requireContext().getSystemService(Context.SENSOR_SERVICE)
                            as SensorManager
                val magneticSensor =
                    sensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
                if (magneticSensor != null) {
                    sensorManager?.registerListener(
                        this,
                        magneticSensor,
                        SensorManager.SENSOR_DELAY_NORMAL
                    )
                }
            }
        }

        // Fixing the symbols to US with a '.' keeps the output the same on every device locale;
        // "#.000" gives 12.3456 as "12.346" and 0.5 as ".500".
        val symbols = DecimalFormatSymbols(Locale.US)
        symbols.decimalSeparator = '.'

        decimalFormat = DecimalFormat("#.000", symbols)

        // The chart is configured before its data set is created and attached.
        initLineChart()
        createDatasetForLineChart()

        binding?.ringRoundView?.setDegree(MDRingRoundView.MIN_DEGREE)
        binding?.needleRoundView?.setDegree(MDNeedleRoundView.MIN_DEGREE)

        binding?.minValueTextview?.text = "0"
        binding?.maxValueTextview?.text = "600"

        // Selecting the view is what lets a TextView with marquee ellipsizing scroll its text.
        binding?.supportTextview?.isSelected = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        binding = MdFragmentHomeBinding.inflate(inflater, container, false)

        binding?.settingsLayout?.setOnScaleClickListener("clicked_settings") { gotoSettingsFragment() }
        binding?.vibrationLayout?.setOnScaleClickListener("clicked_vibration") { changeVibration() }
        binding?.soundLayout?.setOnScaleClickListener("clicked_sound") { changeSound() }
        return binding?.root
    }

    private fun gotoSettingsFragment() {
        if (this.isContextInvalid()) return
        if (context.isContextInvalid()) return

        // Passes the home destination id along with the action id.
        NavigationUtils.navigateSafely(
            findNavController(),
            R.id.md_home_to_settings,
            R.id.md_nav_home
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs again on each type change; setup repeats only after calibration has been shown,
        // otherwise the dialog callback does it.
        viewModel.detectorType.observe(viewLifecycleOwner) { type ->
            detectorType = type
            if (MetalDetectorApp.instance?.calibratePopupShown == true) {
                initCalculate()
                initSensor()
            }
        }

        addMenu()

        // Compared with false, so a null app instance shows no dialog; with the observer also
        // needing true, no setup runs in that case.
        if (MetalDetectorApp.instance?.calibratePopupShown == false) {
            showCalibrationDialog()
        }
    }

    private fun updateDetector() {
        if (context.isContextInvalid()) return
        if (activity.isContextInvalid()) return
        if (this.isContextInvalid()) return

        val title_actionbar =
            MDUtils.getDetectorName(requireContext(), detectorType)

        if (activity != null) {
            val appCompatActivity = requireActivity() as AppCompatActivity
            val actionbar = appCompatActivity.supportActionBar
            actionbar?.title = title_actionbar
        }

        // Only METAL shows the chart and only GOLD hides it; any other type leaves both views as
        // they were.
        if (detectorType == MDConstants.DETECTOR_TYPE.METAL) {
            binding?.scoreBgImageview?.setImageResource(R.drawable.md_box_result_metal)
            binding?.chartLayout?.visibility = View.VISIBLE
        } else if (detectorType == MDConstants.DETECTOR_TYPE.GOLD) {
            binding?.scoreBgImageview?.setImageResource(R.drawable.md_box_result_gold)
            binding?.chartLayout?.visibility = View.GONE
        }
    }

    private fun initSensor() {
        // Returns early when no type has been observed yet, so the non-null assertion below holds.
        detectorType = detectorType ?: return

        // The old instance is captured as it, so the delayed release cannot touch the new pool
        // assigned next.
        soundPool?.let { mediaScope.launch(Dispatchers.IO) { it.release() } }
        soundPool = MDSoundPool(detectorType!!)
        magneticThreshold = MDSharedPrefUtils.getMagneticThreshold(detectorType)

        initVibration()
        initSound()
        updateDetector()
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (context.isContextInvalid()) return
        if (this.isContextInvalid()) return

        val x = event.values[0]
        val y = event.values[1]
        val z = event.values[2]
        // Example: x = 60, y = 60, z = 30 gives sqrt(3600 + 3600 + 900) = 90, above the default
        // threshold of 75.
        val magnitude = sqrt((x * x + y * y + z * z).toDouble())

        // Gives each reading the next x position on the chart; createDatasetForLineChart sets the
        // start value.
        Counter.value += 1

        // Chart data is null until createDatasetForLineChart runs, so readings before that add no
        // entry.
        binding?.lineChart?.data?.addEntry(Entry(Counter.value, magnitude.toFloat()), 0)

        if (Counter.value > 10) {
            binding?.lineChart?.data?.removeEntry(0F, 0)
        }

        // toInt truncates, so 49.9 shows as "49".
        binding?.magnitudeTextview?.text = "${magnitude.toInt()}"
        binding?.xValueTextview?.text = "${x.toInt()}"
        binding?.yValueTextview?.text = "${y.toInt()}"
        binding?.zValueTextview?.text = "${z.toInt()}"

        binding?.ringRoundView?.setDegree(MDUtils.getRingRoundViewDegree(magnitude.toFloat()))

        binding?.needleRoundView?.setDegree(
            MDUtils.getNeedleRoundViewDegree(
                magnitude.toFloat()
            )
        )

        // Only magnetic field readings update the detection state
        if (event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
            // Strictly greater, so a strength exactly at the threshold counts as not detected.
            metalDetected = magnitude > magneticThreshold
        }

        if (metalDetected) {
            if (detectorType == MDConstants.DETECTOR_TYPE.METAL) {
                binding?.detectedTextview?.text = getString(R.string.md_closest_metal)
            } else if (detectorType == MDConstants.DETECTOR_TYPE.GOLD) {
                binding?.detectedTextview?.text = getString(R.string.md_closest_gold)
            }

            if (MDSharedPrefUtils.isVibration(detectorType)) {
                // A vibration is launched for every reading above the threshold, not once per
                // detection.
                mediaScope.launch(Dispatchers.IO) {
                    context?.let { MDUtils.vibrate(it) }
                }
            }

            if (MDSharedPrefUtils.isSound(detectorType)) {
                mediaScope.launch(Dispatchers.IO) {
                    // The alarm receives the strength as an integer, truncated like the displayed
                    // value.
                    context?.let { soundPool?.playAlarm(it, magnitude.toInt()) }
                }
            }

            else {
                // Sound turned off while detecting stops any alarm still playing.
                mediaScope.launch(Dispatchers.IO) {
                    soundPool?.stopAlarm()
                }
            }
        } else {
            // Below the threshold, the text is cleared and the alarm stopped on each reading.
            binding?.detectedTextview?.text = ""
            mediaScope.launch(Dispatchers.IO) {
                soundPool?.stopAlarm()
            }
        }


    }

    /**
     * Scrolls to the newest reading and redraws; entries are added in onSensorChanged, so this
     * only refreshes the display.
     */
    private fun updateChart() {
        if (context.isContextInvalid()) return
        if (this.isContextInvalid()) return

        val dataSet =
            binding?.lineChart?.data?.getDataSetByIndex(0)

        val size = binding?.lineChart?.data?.getDataSetByIndex(0)?.entryCount ?: 0

        // With a data set of 0 or 1 entries the refresh is skipped; with no data at all it still
        // goes ahead.
        if (dataSet != null) {
            if (size < 2) return
        }

        binding?.lineChart?.moveViewToX(Counter.value)

        // The chart must recompute its bounds after entries were added outside it, or the new
        // points would not show.
        binding?.lineChart?.notifyDataSetChanged()

        binding?.lineChart?.invalidate()
    }

    private fun createDatasetForLineChart() {
        if (this.isContextInvalid()) return
        if (context.isContextInvalid()) return

        val lineColor = ContextCompat.getColor(requireContext(), R.color.color_graph_line)
        // The data set gets an empty label and the line color from resources.
        dataSet = MDChartUtils.createDatasetForLineChart("", lineColor)
        // A new chart counts its readings afresh, so its window of recent readings fills again.
        Counter.value = 2f
        val lineData = LineData(dataSet)
        binding?.lineChart?.data = lineData
    }

    private fun initLineChart() {
        if (this.isContextInvalid()) return
        if (context.isContextInvalid()) return

        // Chart styling is left to MDChartUtils; nothing happens when the binding is gone.
        binding?.lineChart?.let { chart -> MDChartUtils.initializeLineChart(chart) }
    }
}
