/*
 * Drives a splash screen that styles its views from a StartDesignConfiguration, runs remote
 * config, ad SDK and consent setup once per process, then picks the tutorial or main activity and
 * navigates there, sometimes behind a start interstitial. onCreate calls initView and then init.
 * init either awaits the three setup tasks in parallel in lifecycleScope or, when
 * SplashInitSingleton says they already ran, goes straight to runAfterAsyncRunning. That method
 * stores the chosen destination in nextClass and the optional tutorialAdConfig, which
 * goToNextActivity and the interstitial's follow-up intent both read. Subclasses supply ads,
 * design, destinations and setup hooks through the abstract members.
 */
package com.renviria.golddetectorapp23.core.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.renviria.golddetectorapp23.apputils.SharedPrefUtils
import com.renviria.golddetectorapp23.base.R
import com.renviria.golddetectorapp23.config.RemoteConfigHelper
import com.renviria.golddetectorapp23.core.AdHelper
import com.renviria.golddetectorapp23.core.AdHelperBuilder
import com.renviria.golddetectorapp23.core.Adapter
import com.renviria.golddetectorapp23.core.BaseSubsHelper
import com.renviria.golddetectorapp23.core.GoogleConsentUtils
import com.renviria.golddetectorapp23.core.ModuleAdConfig
import com.renviria.golddetectorapp23.core.MymUtils
import com.renviria.golddetectorapp23.core.NativeLoader
import com.renviria.golddetectorapp23.core.RevenueListener
import com.renviria.golddetectorapp23.core.configurations.StartDesignConfiguration
import com.renviria.golddetectorapp23.core.configurations.TutorialAdConfig
import com.renviria.golddetectorapp23.extensions.disableBackButtonWithFirebaseEvent
import com.renviria.golddetectorapp23.extensions.fullScreenStatusAndHideNavigationBar
import com.renviria.golddetectorapp23.extensions.setCustomNavigationBarColor
import com.renviria.golddetectorapp23.extensions.setCustomStatusBarColor
import com.renviria.golddetectorapp23.utils.FirebaseUtils
import com.renviria.golddetectorapp23.utils.MymFirebaseEventUtils
import com.renviria.golddetectorapp23.utils.MymPermissionUtils
import com.renviria.golddetectorapp23.utils.MymSharedPrefUtils
import com.renviria.golddetectorapp23.utils.NotificationUtils
import com.renviria.golddetectorapp23.utils.subscription.SubscriptionListener
import com.renviria.golddetectorapp23.utils.subscription.SubscriptionUtils

import java.util.Calendar
import java.util.Timer
import java.util.TimerTask

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

abstract class BaseStartActivity : AppCompatActivity() {

    private val TAG = "MYM_Base_Start"
    private val ASYNC_TAG = "MYM_StartAsync"

    /**
     * When null and ads are allowed, the flow moves on through goToNextActivity without an
     * interstitial; a non-null enableKey names a remote boolean that must be true for the
     * interstitial to run.
     */
    abstract val intersAdapter: Adapter?
    abstract val nativeLoader: NativeLoader<*>?
    abstract val design: StartDesignConfiguration
    /**
     * When null, init only logs that there is no subscription and relies on the cached status from
     * MymSharedPrefUtils.
     */
    abstract val subscriptionHelper: BaseSubsHelper?
    abstract val mainActivity: Class<*>?
    abstract val tutorialActivity: Class<*>?
    abstract fun loadNative(nativeLoader: NativeLoader<*>?)
    /**
     * Receives the amount of each start interstitial impression; nativeRevenueListener gets the
     * tutorial native ad's amounts the same way.
     */
    abstract val intersRevenueListener: RevenueListener?
    abstract val nativeRevenueListener: RevenueListener?
    abstract fun runCodeInStart()
    /**
     * Receives the value that the consent success callback reports in
     * googleConsentInitAfterPermission.
     */
    abstract fun setAdMostCanRequestAds(canRequestAds: Boolean)
    /**
     * Must invoke listener exactly once: adMostInit resumes its coroutine from it, so no call
     * leaves init waiting forever and a second resume throws IllegalStateException.
     */
    abstract fun initAdMost(listener: Runnable)

    /**
     * Set only in runAfterAsyncRunning; goToNextActivity and the interstitial's follow-up intent
     * read it, so neither may run before it is chosen.
     */
    private var nextClass: Class<*>? = null
    /**
     * Progress bar value from 0 to 100, raised by one every 120 ms by the timer in initView, so
     * the bar fills in about 12 seconds.
     */
    private var progressStatus = 0
    /**
     * TimerTask runs on the Timer's own thread, so each progress update is posted through this
     * main-looper handler to touch the view on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val timer = Timer()
    /**
     * Stays null unless a tutorial with a native ad is chosen and the loader has an enableKey; it
     * is sent to the next activity as the tutorial_native extra.
     */
    private var tutorialAdConfig: TutorialAdConfig? = null
    /**
     * Epoch milliseconds taken in onCreate; runAfterAsyncRunning subtracts it to report setup
     * duration.
     */
    private var startInMs = 0L

    /**
     * Waits a fixed 3000 ms, then opens nextClass with the tutorial ad config and main activity
     * class as extras and finishes the splash so back cannot return to it; nextClass is read when
     * the delayed block runs, not when it is posted.
     */
    private fun goToNextActivity() {
        Handler(Looper.getMainLooper()).postDelayed({
            startActivity(
                MymUtils.intentTransfer(
                    this,
                    nextClass
                ).putExtra("tutorial_native", tutorialAdConfig).putExtra("main_activity", mainActivity)
            )
            finish()
        }, 3000L)
    }

    /**
     * Asks for the post-notification permission first only when the notif_permission remote string
     * is "splash"; the consent flow then continues whether the permission was granted or not.
     */
    internal fun googleConsentInit(listener: Runnable) {
        if (RemoteConfigHelper.configs.getString("notif_permission") == "splash") {
            MymPermissionUtils.checkPostNotificationPermission(
                this,
                object : MymPermissionUtils.MymPermissionListener {
                    override fun onPermissionResult(isGranted: Boolean) {
                        googleConsentInitAfterPermission(listener)
                    }
                },
                false
            )
        } else {
            googleConsentInitAfterPermission(listener)
        }
    }

    /**
     * Asks for consent without forcing the form; on completion listener runs before consent_done
     * is logged, and the success value is handed to setAdMostCanRequestAds while the failure
     * callback does nothing.
     */
    private fun googleConsentInitAfterPermission(listener: Runnable) {
        NotificationUtils.tryToShow(this)
        GoogleConsentUtils.askConsent(
            {
                listener.run()
                MymFirebaseEventUtils.sendEvent(this, "consent_done", null)
            },
            this,
            forceToShow = false,
            successListener = { this.setAdMostCanRequestAds(it) },
            failureListener = { _, _ -> }
        )
    }

    /**
     * Never shows the tutorial to subscribers or when ads are off, then follows the
     * tutorial_frequency remote string. For example "daily" with a tutorial_last stored today
     * returns false, and any value other than none, once or daily returns true.
     */
    private fun hasTutorialEnabled(): Boolean {
        //if subscribed return false
        if (SubscriptionUtils.hasSubscribed()) {
            return false
        }
        //ad not available return false
        if (!RemoteConfigHelper.areAdsEnabled()) return false
        val frequency = RemoteConfigHelper.configs.getString("tutorial_frequency")
        when (frequency) {
            "none" -> return false
            "once" -> {
                val pref =
                    SharedPrefUtils(getSharedPreferences(application.packageName, MODE_PRIVATE))
                // With "once", true only while tutorial_last still holds its default of 0.
                return pref.getLong("tutorial_last", 0) == 0L
            }

            "daily" -> {
                val pref =
                    SharedPrefUtils(getSharedPreferences(application.packageName, MODE_PRIVATE))
                return !MymUtils.isToday(pref.getLong("tutorial_last", 0))
            }

            else -> return true
        }
    }

    /**
     * Copies the cached subscription status into SubscriptionUtils before hasTutorialEnabled can
     * read it, starts a subscription check whose callback only logs, then runs or skips the
     * parallel setup.
     */
    private fun init() {
        val subscriptionStatusPref = MymSharedPrefUtils(this).subscriptionStatus
        SubscriptionUtils.setSubscriptionStatus(subscriptionStatusPref)
        subscriptionHelper?.let { helper ->
            helper.checkSubscription(object : SubscriptionListener {
                override fun onStatusChanged(subscribed: Boolean?) {
                    Log.d(TAG, "base start activity subscribed:$subscribed")
                }
            })
        } ?: Log.d(TAG, "base start activity app has no subscription")

        Log.d(ASYNC_TAG, "splash initiated = ${SplashInitSingleton.isInitiated}")
        if (!SplashInitSingleton.isInitiated) {
            Log.d(ASYNC_TAG, "awaitAll(remoteAsync, adMostAsync, consentAsync)")
            // The three tasks start concurrently and awaitAll returns only after each has resumed
            // its continuation, so the slowest one sets the wait.
            lifecycleScope.launch {
                val remoteAsync = async { remoteInit() }
                val adMostAsync = async { adMostInit() }
                val consentAsync = async { consentInit() }
                awaitAll(remoteAsync, adMostAsync, consentAsync)
                // The flag is set once the three tasks have finished, so a later start activity in
                // the same process skips them, while one recreated before then runs them again.
                SplashInitSingleton.isInitiated = true
                Log.d(ASYNC_TAG, "runAfterAsyncRunning called for first app running true after awaitAll.")
                runAfterAsyncRunning()
            }
        } else {
            Log.d(ASYNC_TAG, "runAfterAsyncRunning called for first app running false!")
            runAfterAsyncRunning()
        }
    }

    /**
     * Turns the callback-based RemoteConfigHelper.init into a suspend call; the result is always
     * true, only completion matters.
     */
    private suspend fun remoteInit(): Boolean = suspendCoroutine { continuation ->
        RemoteConfigHelper.init(this) {
            Log.d(ASYNC_TAG, "remoteAsync completed.")
            continuation.resume(true)
        }
    }

    /**
     * Same callback-to-suspend bridge for the subclass's initAdMost hook.
     */
    private suspend fun adMostInit(): Boolean = suspendCoroutine {
        initAdMost {
            Log.d(ASYNC_TAG, "adMostAsync completed.")
            it.resume(true)
        }
    }

    /**
     * Same bridge for googleConsentInit, which includes the optional notification permission step
     * before consent.
     */
    private suspend fun consentInit(): Boolean = suspendCoroutine {
        googleConsentInit {
            Log.d(ASYNC_TAG, "consentAsync completed.")
            it.resume(true)
        }
    }

    /**
     * Applies the design to whichever start views exist in the layout; each lookup is null-safe,
     * and a design value of 0 (or not above 0 for sizes and most resource ids) keeps the layout
     * default.
     */
    private fun initView() {
        findViewById<ImageView>(R.id.start_app_icon)?.let { icon ->
            design.appIconDrawable?.let {
                icon.setImageDrawable(it)
            } ?: run { icon.setImageResource(applicationInfo.icon) }
            // The dp size is converted to pixels and used for both width and height, so the icon
            // is square.
            design.appIconSizeInDp.takeIf { it > 0 }?.let {
                val sizeInDp = MymUtils.dpToPx(this, it).toInt()
                icon.scaleType = ImageView.ScaleType.FIT_CENTER
                icon.layoutParams.height = sizeInDp
                icon.layoutParams.width = sizeInDp
            }
        }

        design.takeIf {
            it.statusBarColor != 0
        }?.let {
            setCustomStatusBarColor(this, it.statusBarColor, it.statusIconDark)
        }

        design.takeIf {
            it.navigationBarColor != 0
        }?.let {
            setCustomNavigationBarColor(this, it.navigationBarColor, it.navigationIconDark)
        }

        findViewById<TextView>(R.id.start_app_name)?.let { title ->
            var appName = if (applicationInfo.labelRes == 0) {
                applicationInfo.nonLocalizedLabel.toString()
            } else {
                getString(applicationInfo.labelRes)
            }
            title.text = appName
            design.appNameColor.takeIf { it != 0 }?.let {
                title.setTextColor(it)
            }
            design.appNameSizeInDp.takeIf { it > 0 }?.let {
                // TextView.textSize is interpreted in sp, so appNameSizeInDp is applied as an sp
                // value.
                title.textSize = it.toFloat()
            }

            // The dedicated app name font wins; the design's bold font is used only when
            // appNameFont is not above 0.
            design.appNameFont.takeIf { it > 0 }?.let {
                title.typeface = ResourcesCompat.getFont(this, it)
            } ?: design.fonts.bold.takeIf { it > 0 }?.let {
                title.typeface = ResourcesCompat.getFont(this, it)
            }

            title.isAllCaps = design.appNameAllCaps
            design.takeIf {
                it.appNameLineByLine
            }?.let {
                // Puts each word on its own line; the bold step below then splits at the first
                // newline instead of the first space.
                appName = appName.replace(" ", "\n")
                title.text = appName
            }

            design.takeIf {
                it.appNameFirstWordBold
            }?.let {
                // Example: "Gold Detector" becomes "Gold\nDetector" with line-by-line on, newline
                // at index 4, so "Gold" is bold and "\nDetector" plain; without it the space at
                // index 4 gives the same split. A separator at index 0 or none at all leaves the
                // plain title.
                val indexOfToBold = appName.indexOf("\n")
                val indexOfSpace = appName.indexOf(" ")
                if (indexOfToBold > 0) {
                    val boldedPart = appName.substring(0, indexOfToBold)
                    val restPart = appName.substring(indexOfToBold)
                    val ssb = SpannableStringBuilder()
                    ssb.append(boldedPart, StyleSpan(Typeface.BOLD), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    ssb.append(restPart)
                    title.setText(ssb, TextView.BufferType.SPANNABLE)
                } else if (indexOfSpace > 0) {
                    val boldedPart = appName.substring(0, indexOfSpace)
                    val restPart = appName.substring(indexOfSpace)
                    val ssb = SpannableStringBuilder()
                    ssb.append(boldedPart, StyleSpan(Typeface.BOLD), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    ssb.append(restPart)
                    title.setText(ssb, TextView.BufferType.SPANNABLE)
                }
            }
        }

        val progressBar = findViewById<LinearProgressIndicator>(R.id.start_linear_progress_indicator)
        // Starts at once and ticks every 120 ms; the first tick after reaching 100 cancels the
        // timer.
        timer.schedule(object : TimerTask() {
            override fun run() {
                if (progressStatus < 100) {
                    progressStatus += 1
                    handler.post {
                        progressBar?.progress = progressStatus
                    }
                } else {
                    timer.cancel()
                }
            }
        }, 0L, 120L)

        design.loadingColor.takeIf {
            it != 0
        }?.let {
            findViewById<CircularProgressIndicator>(R.id.start_circular_progress_indicator)
                ?.setIndicatorColor(it)
            progressBar?.setIndicatorColor(it)
        }

        design.loadingBgColor.takeIf {
            it != 0
        }?.let {
            findViewById<CircularProgressIndicator>(R.id.start_circular_progress_indicator)
                ?.trackColor = it
            progressBar?.trackColor = it
        }

        design.loadingTextColor.takeIf {
            it != 0
        }?.let {
            findViewById<TextView>(R.id.start_loading_text)?.setTextColor(it)
        }

        // This check accepts any nonzero font id, unlike the other font checks; the design's
        // regular font is the fallback.
        design.loadingTextFont.takeIf {
            it != 0
        }?.let {
            findViewById<TextView>(R.id.start_loading_text)?.typeface =
                ResourcesCompat.getFont(this, it)
        } ?: design.fonts.regular.takeIf { it > 0 }?.let {
            findViewById<TextView>(R.id.start_loading_text)?.typeface =
                ResourcesCompat.getFont(this, it)
        }

        findViewById<LottieAnimationView>(R.id.start_loading_lottie)?.let {
            design.loadingLottie.takeIf { it > 0 }?.let { lottie ->
                it.setAnimation(lottie)
            }
        }

        findViewById<ImageView>(R.id.start_background_image)?.setImageDrawable(design.backgroundDrawable)

        findViewById<ImageView>(R.id.start_bottom_image)?.setImageDrawable(design.bottomDrawable)
    }

    /**
     * Runs once setup is done: reports elapsed setup time, lets the subclass run its start code,
     * picks the destination, prepares the tutorial native ad, then shows the start interstitial or
     * navigates after the fixed delay.
     */
    private fun runAfterAsyncRunning() {
        val bundle = Bundle()
        val initTime = Calendar.getInstance().timeInMillis - startInMs
        bundle.putLong("time2", initTime)
        MymFirebaseEventUtils.sendEvent(this, "Remote, AdMost, Consent init completed.", bundle)
        Log.d(ASYNC_TAG, "runAfterAsyncRunning in: Remote, AdMost, Consent init completed. time = $initTime")

        runCodeInStart()
        //check if show tutorial or not
        val tutorialActivity = tutorialActivity
        // A tutorial needs both the frequency rules and a non-null tutorial class; otherwise
        // mainActivity becomes the destination.
        val hasTutorial = hasTutorialEnabled() && tutorialActivity != null
        nextClass = if (hasTutorial) tutorialActivity else mainActivity

        val tutorialWithoutNative =
            RemoteConfigHelper.configs.getBoolean("tutorial_without_native")
        // The native ad is loaded during the splash so the tutorial can later move it into its own
        // container through the ListenerForNative callback, which calls changeContainer.
        if (hasTutorial && !tutorialWithoutNative) {
            val nativeLoader = nativeLoader
            nativeLoader?.withImpressionListener(object : NativeLoader.ImpressionListener {
                override fun impression(adapterNetworkName: String?, impressionAmount: Double?) {
                    nativeRevenueListener?.revenue(impressionAmount)
                }
            })
            loadNative(nativeLoader)
            tutorialAdConfig = nativeLoader?.let { loader ->
                loader.enableKey?.let {
                    TutorialAdConfig(
                        it,
                        object : ModuleAdConfig.ListenerForNative {
                            override fun loadNative(context: Activity?, nativeContainer: LinearLayout?) {
                                loader.changeContainer(context, nativeContainer)
                            }
                        })
                }
            }
        }

        //check if we show inters for start or not
        val interstialEnableKey = intersAdapter?.enableKey
        // The interstitial path needs ads enabled and either no enable key or that key's remote
        // boolean set to true.
        if (RemoteConfigHelper.areAdsEnabled() && //if ads are available
            (interstialEnableKey == null || RemoteConfigHelper.configs.getBoolean(
                interstialEnableKey
            ))
        ) {
            // s1_timeout is read as seconds with 0 meaning unset: 0 gives 30000 ms, 8 gives 8000
            // ms.
            val timeout =
                RemoteConfigHelper.configs.getLong("s1_timeout")
                    .let { if (it == 0L) 30000L else it * 1000 }
            // Ads are allowed but there is no adapter, so navigation falls back to the plain
            // delayed path.
            if (intersAdapter == null) {
                goToNextActivity()
                if (nextClass == mainActivity) {
                    sendTutorialEventsIfItIsNotEnabled()
                }
            } else {
                // thenStart gets the same destination and extras that goToNextActivity would use.
                AdHelperBuilder(this).add(intersAdapter?.withTimeout(timeout.toInt()))
                    .impressionListener(object : AdHelper.ImpressionListener {
                        override fun impression(
                            count: Int,
                            adapterClass: Class<out Adapter?>?,
                            adapterNetworkName: String?,
                            impressionAmount: Double?
                        ) {
                            intersRevenueListener?.revenue(impressionAmount)
                        }
                    })
                    .listener(object : AdHelper.AAdapterListener() {
                        override fun finished(
                            context: Activity?,
                            requestNo: Int,
                            clz: Class<out Adapter?>?,
                            isAd: Boolean,
                            nextStarted: Boolean
                        ) {
                            // As in the other branches, the tutorial events are sent only when the
                            // tutorial is skipped.
                            super.finished(context, requestNo, clz, isAd, nextStarted)
                            //bu logic ı dogru mudur bir kontrol et
                            if (nextClass == mainActivity) {
                                sendTutorialEventsIfItIsNotEnabled()
                            }
                        }
                    })
                    .thenStart(
                        MymUtils.intentTransfer(this, nextClass)
                            .putExtra("tutorial_native", tutorialAdConfig)
                            .putExtra("main_activity", mainActivity)
                    ).build().setTag("inters_start").show()
            }
        } else {
            goToNextActivity()
            if (nextClass == mainActivity) {
                sendTutorialEventsIfItIsNotEnabled()
            }
        }
    }

    /**
     * Logs tutorial_finished and home_started for users who go straight to the main activity.
     */
    private fun sendTutorialEventsIfItIsNotEnabled() {
        FirebaseUtils.sendEvent(this, "tutorial_finished")
        //home started
        FirebaseUtils.sendEvent(this, "home_started")
    }

    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base_start)
        // Recorded before init() so initTime measures the whole wait.
        startInMs = Calendar.getInstance().timeInMillis
        MymFirebaseEventUtils.sendEvent(this, "splash_page_seen")
        fullScreenStatusAndHideNavigationBar(this)
        // Back presses on the splash are blocked and logged as splash_back_click.
        disableBackButtonWithFirebaseEvent(this, this, "splash_back_click", null)

        //for notification first event
        intent.getBooleanExtra("notification_clicked", false).takeIf { it }?.let { _ ->
            val notificationType = intent.getStringExtra("notification_type")
            // The event name embeds the notification_type extra; when that extra is missing, the
            // template yields "null_notification_clicked".
            FirebaseUtils.sendEvent(this, "${notificationType}_notification_clicked")
        }
        // Views are styled before init, because init can reach runAfterAsyncRunning synchronously
        // when setup already ran in this process.
        initView()
        init()
    }
}
