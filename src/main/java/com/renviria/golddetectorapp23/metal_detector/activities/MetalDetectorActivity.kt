package com.renviria.golddetectorapp23.metal_detector.activities

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import com.renviria.golddetectorapp23.core.ModuleAdConfig
import com.renviria.golddetectorapp23.metal_detector.MetalDetectorAds
import com.renviria.golddetectorapp23.metal_detector.R
import com.renviria.golddetectorapp23.metal_detector.databinding.ActivityMetalDetectorBinding
import com.renviria.golddetectorapp23.metal_detector.fragments.MDViewModel
import com.renviria.golddetectorapp23.metal_detector.utilities.MDConstants.DETECTOR_TYPE
import com.renviria.golddetectorapp23.utils.MymScreenUtils

class MetalDetectorActivity : AppCompatActivity() {

    var ads: MetalDetectorAds? = null // Reference to the ads configuration for the module
    private lateinit var binding: ActivityMetalDetectorBinding // View binding for the activity layout

    private lateinit var appBarConfiguration: AppBarConfiguration // Configuration for the navigation bar
    private lateinit var navController: NavController // Navigation controller for fragment navigation
    private val viewModel: MDViewModel by viewModels() // ViewModel to manage UI data and state

    var detectorType: DETECTOR_TYPE? = null // The selected detector type

    override fun onBackPressed() {
        // navigateUp() returns false at the start destination, so back closes the activity there.
        if (!navController.navigateUp()) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMetalDetectorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        MymScreenUtils.setLightStatusBar(this)

        // API 33 adds the typed getSerializableExtra; older levels use the untyped call with a
        // safe cast, so a non-MetalDetectorAds value gives null.
        ads =
            if (Build.VERSION.SDK_INT >= 33) {
                intent.getSerializableExtra("ads", MetalDetectorAds::class.java)
            } else {
                intent.getSerializableExtra("ads") as? MetalDetectorAds
            }
        // With null ads no bottom ad loads, and showInters runs the task directly.
        ads?.loadBottom(this, binding.appBarMetalDetector.contentMetalDetector.nativeContainer)


        // Retrieve the detector type from the incoming Intent, if provided
        val detectorTypeName = intent.getStringExtra("detector_type_name")
        // Convert the detector type name string to the corresponding enum value
        if (detectorTypeName?.isNotEmpty() == true)
            // start() sends DETECTOR_TYPE.toString(), which toEnum maps back. A missing or empty
            // extra leaves detectorType null and the ViewModel untouched.
            detectorType = DETECTOR_TYPE.toEnum(detectorTypeName)

        // If a valid detector type was found, update the shared ViewModel
        detectorType?.let { viewModel.setDetectorType(it) }

        setSupportActionBar(binding.appBarMetalDetector.toolbar)

        navController = findNavController(R.id.nav_host_fragment_content_metal_detector)

        appBarConfiguration = AppBarConfiguration.Builder().build()
        setupActionBarWithNavController(navController, appBarConfiguration)

    }

    override fun onSupportNavigateUp(): Boolean {
        // If neither the nav graph nor the superclass handles Up, the activity closes and true is
        // returned as handled.
        var hasNavUp = navController.navigateUp()
        hasNavUp = hasNavUp || super.onSupportNavigateUp()
        if (!hasNavUp) {
            finish()
            return true
        }
        return hasNavUp
    }

    // Shows an interstitial ad before executing the given task.
    fun showInters(runnable: Runnable) {
        // Local copy lets the mutable property smart-cast to non-null.
        val ads = ads
        if (ads != null) {
            ads.show(this, runnable, null)
        } else {
            runnable.run()
        }
    }

    companion object {
        // Starts the MetalDetectorActivity with ads configuration and detector type.
        fun start(context: Context, ads: ModuleAdConfig?, detectorType: DETECTOR_TYPE) {
            val intent = Intent(context, MetalDetectorActivity::class.java)
            // ads may be null. The receiving side then treats the activity as ad-free.
            intent.putExtra("ads", ads)
            intent.putExtra("detector_type_name", detectorType.toString())
            context.startActivity(intent)
        }
    }

}
