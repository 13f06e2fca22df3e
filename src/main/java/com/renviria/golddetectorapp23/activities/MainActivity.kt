/*
 * Runs the home screen: a navigation host whose back press walks up the nav stack and, at its
 * root, opens an exit dialog. On creation it asks the application's subscription helper for the
 * status. A subscriber gets ads switched off in remote config. Anyone else gets the main
 * interstitial and the per-tool ad holders built. On a fresh start, a notification's menu_id extra
 * opens the matching tool directly; otherwise a non-subscriber sees the paywall and then the
 * consent dialog. As a ModuleAdConfig.Listener it lets tools show the main interstitial before
 * their follow-up code runs.
 */
package com.renviria.golddetectorapp23.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.renviria.golddetectorapp23.MyApplication
import com.renviria.golddetectorapp23.R
import com.renviria.golddetectorapp23.admost.AdMostConsent
import com.renviria.golddetectorapp23.admost.AdMostIntersAdapter
import com.renviria.golddetectorapp23.config.RemoteConfigHelper
import com.renviria.golddetectorapp23.core.AdHelper
import com.renviria.golddetectorapp23.core.AdHelperBuilder
import com.renviria.golddetectorapp23.core.Adapter
import com.renviria.golddetectorapp23.core.ModuleAdConfig
import com.renviria.golddetectorapp23.core.ModuleIds
import com.renviria.golddetectorapp23.core.MymUtils
import com.renviria.golddetectorapp23.core.configurations.ExitDesignConfiguration
import com.renviria.golddetectorapp23.core.dialogs.ExitDialog
import com.renviria.golddetectorapp23.databinding.ActivityMainBinding
import com.renviria.golddetectorapp23.image_identifier.ImageIdentifierAds
import com.renviria.golddetectorapp23.image_identifier.activities.ImageIdentifierActivity
import com.renviria.golddetectorapp23.image_identifier.utilities.ImidConstants
import com.renviria.golddetectorapp23.metal_detector.MetalDetectorAds
import com.renviria.golddetectorapp23.metal_detector.activities.MetalDetectorActivity
import com.renviria.golddetectorapp23.metal_detector.utilities.MDConstants
import com.renviria.golddetectorapp23.popuprate.dialog.RateDialog
import com.renviria.golddetectorapp23.popuprate.listeners.RateClickListener
import com.renviria.golddetectorapp23.purchase.MymIntersAfterPaywall
import com.renviria.golddetectorapp23.utilities.AppUtils
import com.renviria.golddetectorapp23.utils.FirebaseUtils
import com.renviria.golddetectorapp23.utils.NotificationUtils
import com.renviria.golddetectorapp23.utils.subscription.SubscriptionListener

class MainActivity : AppCompatActivity(), ModuleAdConfig.Listener {

    private lateinit var binding: ActivityMainBinding
    private lateinit var navController: NavController
    /**
     * Null until initAds runs, which happens only on the non-subscribed path; every use goes
     * through safe calls.
     */
    private var mainInters: AdHelper? = null

    /**
     * These two flags latch true on the first result from their detector screen, and later results
     * return early. They are not saved in state, so a recreated activity starts them at false
     * again.
     */
    private var subsShowedMetalDetector: Boolean = false
    private var subsShowedGoldDetector: Boolean = false
    /**
     * Both stay null for subscribers, because initAds is skipped, and they are handed on unchanged
     * to the tool screens.
     */
    private var imageIdentifierAds: ImageIdentifierAds? = null
    private var metalDetectorAds: MetalDetectorAds? = null


    /**
     * The nav controller gets the first try; super only runs when the nav stack is already at its
     * start destination.
     */
    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp()
                || super.onSupportNavigateUp()
    }

    /**
     * navigateUp returns false only at the start destination, so the exit dialog appears there
     * instead of the activity simply finishing.
     */
    fun onBackPress() {
        if (!navController.navigateUp()) {
            ExitDialog(
                this,
                ExitDesignConfiguration(this)
                    .setCloseIconRes(null)
                    .setImageRes(R.drawable.app_ic_exit)
                    .setNoButtonColorsRes(R.color.color_tut_title)
                    .setNoButtonTextColor(R.color.white)
                    .setBlurColorRes(R.color.black, 100)
            ).show()
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        // This is logged on every creation, including recreation after a configuration change.
        FirebaseUtils.sendEvent(this, "home_start")
        navController = findNavController(R.id.nav_host_fragment_content_main)
        // With no subsHelper the callback never fires, so ads stay null and neither the paywall
        // nor a menu_id launch happens. A recreated activity (saved state) sets up ads again but
        // neither relaunches the menu_id tool nor shows the paywall a second time.
        MyApplication.instance?.subsHelper?.let {
            // Only an explicit true counts as subscribed; a false or null status both take the ads
            // path.
            it.checkSubscription(object : SubscriptionListener {
                override fun onStatusChanged(isSubscribed: Boolean?) {
                    if (isSubscribed == true) {
                        RemoteConfigHelper.setAdsEnabled(this@MainActivity, false)
                        // Subscribers never reach initAds, so any tool opened through menu_id here
                        // gets null ad holders.
                        if (savedInstanceState == null) afterSubscriptionControl(true)
                        RemoteConfigHelper.setAdsEnabled(this@MainActivity, false)
                    } else {
                        Log.d("PurchQuery", "onError")
                        // initAds runs before afterSubscriptionControl, so a tool launched from
                        // menu_id on the next line already receives built ad holders.
                        initAds()
                        if (savedInstanceState == null) afterSubscriptionControl(false)
                    }
                }
            })
        }
        // Because the callback is tied to this activity's lifecycle, it is only active while the
        // activity is started and is removed on destroy.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPress()
            }
        })
    }

    /**
     * All three ad objects share the "main_inters_enabled" switch. The AdMost adapter takes its
     * app and zone ids from the named remote config keys.
     */
    private fun initAds() {
        imageIdentifierAds = ImageIdentifierAds(
            this@MainActivity,
            ModuleIds("main_inters_enabled", null, null)
        )
        metalDetectorAds = MetalDetectorAds(
            this@MainActivity,
            ModuleIds("main_inters_enabled", null, null)
        )
        // adapterListener and impressionListener are property initializers, so they already exist
        // when onCreate calls this. The "inters_main" tag is later replaced by the tag passed to
        // showModuleAd.
        mainInters =
            AdHelperBuilder(this)
                .impressionListener(impressionListener)
                .listener(adapterListener)
                .add(
                    AdMostIntersAdapter("main_inters_enabled")
                        .withRemoteConfigId(
                            "admost_app_id",
                            "inters_zone_id"
                        )
                )
                .build().setTag("inters_main")
    }

    /**
     * A successful menu_id launch takes precedence: the paywall and consent dialog are skipped
     * even for non-subscribers. A subscriber with no usable menu_id sees nothing here.
     */
    private fun afterSubscriptionControl(isSubscribed: Boolean) {
        if (checkIntent()) {

        } else {
            if (!isSubscribed)
                showSubscriptionDialog("start_main", Runnable {
                    showConsentDialog()
                })
        }
    }

    private fun showConsentDialog() {
        // The consent status and message are ignored; whatever the outcome, the notification
        // prompt is attempted next.
        AdMostConsent.showGDPRDialog(this, false, { status, message ->
            NotificationUtils.tryToShow(this)
        })
    }

    fun gotoImageIdentifierActivity(identifierType: ImidConstants.IDENTIFIER_TYPE) {
        // imageIdentifierAds is null on the subscribed path and is passed through as is.
        ImageIdentifierActivity.start(this, imageIdentifierAds, identifierType)
    }

    fun gotoMetalDetectorActivity(detectorType: MDConstants.DETECTOR_TYPE) {
        // The detector type travels as its enum name string. A type other than METAL or GOLD
        // builds the intent but launches nothing.
        val intent = Intent(this, MetalDetectorActivity::class.java)
        intent.putExtra("ads", metalDetectorAds)
        intent.putExtra("detector_type_name", detectorType.toString())
        if (detectorType == MDConstants.DETECTOR_TYPE.METAL) {
            metalDetectorActivityResultLauncher.launch(intent)
        } else if (detectorType == MDConstants.DETECTOR_TYPE.GOLD) {
            goldDetectorActivityResultLauncher.launch(intent)
        }
    }


    private fun checkIntent(): Boolean {
        // 0 is the default and means the extra is absent. The id is matched against drawable
        // resource ids. For example, an extra equal to R.drawable.ic_gold_finder_notif opens the
        // detector in GOLD mode and returns true, while an unmatched nonzero id returns false, so
        // the paywall path runs.
        val menuId = intent.getIntExtra("menu_id", 0)
        if (menuId == 0) {
            return false
        }
        if (menuId == R.drawable.ic_metal_detector_notif) {
            gotoMetalDetectorActivity(MDConstants.DETECTOR_TYPE.METAL)
        } else if (menuId == R.drawable.ic_gold_finder_notif) {
            gotoMetalDetectorActivity(MDConstants.DETECTOR_TYPE.GOLD)
        } else if (menuId == R.drawable.ic_rock_identifier_notif) {
            gotoImageIdentifierActivity(ImidConstants.IDENTIFIER_TYPE.ROCK)
        } else {
            return false
        }
        return true
    }


    fun showSubscriptionDialog(tag: String, runnable: Runnable?) {
        // When the context is invalid this returns without running the runnable.
        if (MymUtils.isContextInvalid(this)) return

        // When there is no subscription helper, the runnable runs at once; otherwise it runs when
        // the paywall is dismissed.
        MyApplication.instance?.subsHelper?.let {
            it.showDialog(
                this,
                tag,
                dismissListener = { it -> if (runnable != null) runnable.run() })
        } ?: run { runnable?.run() }
    }


    /**
     * Result launchers must be registered before the activity reaches STARTED, which is why they
     * are property initializers. The ActivityResult itself is not read.
     */
    private val metalDetectorActivityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (MymUtils.isContextInvalid(this)) return@registerForActivityResult
            if (subsShowedMetalDetector) return@registerForActivityResult
            subsShowedMetalDetector = true
        }

    private val goldDetectorActivityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (MymUtils.isContextInvalid(this)) return@registerForActivityResult
            if (subsShowedGoldDetector) return@registerForActivityResult
            subsShowedGoldDetector = true
        }

    private val adapterListener: AdHelper.AdapterListener = object : AdHelper.AdapterListener {
        override fun initialized(index: Int, adapter: Class<out Adapter>?, result: Boolean) {}
        override fun initializedAll(results: List<Boolean?>?) {}
        override fun finished(
            activity: Activity?,
            index: Int,
            adapter: Class<out Adapter>?,
            result: Boolean,
            nextStarted: Boolean
        ) {
            // Each adapter's finish result is recorded so the after-paywall logic knows whether an
            // interstitial was shown.
            MymIntersAfterPaywall.setIntersDisplayed(result)
        }

        override fun finishedAll() {}
    }
    private val impressionListener: AdHelper.ImpressionListener =
        object : AdHelper.ImpressionListener {
            override fun impression(
                index: Int,
                adapter: Class<out Adapter>?,
                adapterNetworkName: String?,
                value: Double?
            ) {
                // The reported value may be null and is forwarded as is.
                AppUtils.sendRevenue(this@MainActivity, value)
            }
        }


    override fun showModuleAd(
        activity: Activity?,
        freq: String?,
        runnable: Runnable?,
        tag: String?,
        forceShow: Boolean
    ) {
        // The runnable goes to afterPaywall, and its result goes to showOne. When mainInters is
        // null the chain yields null, so control falls to the direct run below; a null activity
        // also skips straight there.
        if (activity != null && MymIntersAfterPaywall.afterPaywall(
                activity,
                MyApplication.instance?.subsHelper,
                runnable
            ).let {
                mainInters?.setActivity(activity)?.setTag(tag)?.showOne(
                    it
                )
            } != null
        ) return

        runnable?.run()
    }

    /**
     * These listener hooks and the banner loaders do nothing on this screen.
     */
    override fun skipOnResumeAd(activity: Activity?) {
    }

    override fun runnableFinished(activity: Activity?) {
    }

    override fun loadBottom(activity: Activity?, placeholder: LinearLayout?) {
    }

    override fun loadTop(activity: Activity?, placeholder: LinearLayout?) {
    }

    fun showRateWithInters(runnable: Runnable, showInters: Boolean) {
        Log.d("MYM_", "showRateWithInters")
        RateDialog(this, object : RateClickListener {
            override fun onRateCompleted(
                isCompleted: Boolean,
                isRateThanks: Boolean,
                rate: Int
            ) {
                // A completed rating always runs the follow-up directly; otherwise showInters
                // decides whether the main interstitial is tried first, tagged "inters_main".
                if (isCompleted) {
                    runnable.run()
                } else {
                    if (showInters)
                        showModuleAd(
                            this@MainActivity, null, runnable, "inters_main", false
                        )
                    else
                        runnable.run()
                }
            }
        }).showByTag("main", 2, 4)

    }


}
