/*
 * Configures BaseStartActivity for this app: the splash look, the follow-on activity (onboarding
 * or main), AdMost setup, the app-open interstitial adapter, the subscription helper and revenue
 * reporting. The base class decides the order in which these are used. Each getter builds a fresh
 * object on every access.
 */
package com.renviria.golddetectorapp23.activities

import admost.sdk.base.AdMost
import android.annotation.SuppressLint
import com.renviria.golddetectorapp23.MyApplication
import com.renviria.golddetectorapp23.R
import com.renviria.golddetectorapp23.admost.AdMostIntersAdapter
import com.renviria.golddetectorapp23.admost.AdMostUtils
import com.renviria.golddetectorapp23.core.NativeLoader
import com.renviria.golddetectorapp23.core.RevenueListener
import com.renviria.golddetectorapp23.core.activities.BaseStartActivity
import com.renviria.golddetectorapp23.core.configurations.StartDesignConfiguration
import com.renviria.golddetectorapp23.purchase.SubscriptionHelper
import com.renviria.golddetectorapp23.utilities.AppUtils

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseStartActivity() {

    override val design: StartDesignConfiguration get() {
        // setLoadingColor is called twice in this chain; the second pair of colors is the one set
        // last.
        return StartDesignConfiguration(this)
            .setBackgroundDrawable(R.drawable.app_splash_bg)
            .setLoadingColor(
                android.R.color.black,
                R.color.color_exit_icon_bg_gradient_1
            )
            .setAppIconDrawable(R.drawable.splash_app_icon)
            .setAppNameFirstWordBold(true)
            .setAppNameAllCaps(true)
            .setLoadingColor(
                R.color.color_tut_title,
                R.color.color_progress_bg
            )
            .setAppNameFont(com.renviria.golddetectorapp23.utils.R.font.base_font_medium)
            .setAppNameColor(R.color.black)
    }

    override val tutorialActivity: Class<OnboardingActivity> get() {
        return OnboardingActivity::class.java
    }

    override val mainActivity: Class<MainActivity> get() {
        return MainActivity::class.java
    }

    override fun initAdMost(runnable: Runnable) {
        // The runnable is passed through so the base class continues once AdMost setup reports
        // back.
        AdMostUtils.initAdMost(this, "admost_app_id", runnable)
    }

    override val intersAdapter: AdMostIntersAdapter get() {
        // The app-open ad has its own enabled switch and zone key but shares the app id key with
        // the interstitials.
        return AdMostIntersAdapter("app_open_start_enabled")
            .withRemoteConfigId("admost_app_id", "app_open_zone_id")
    }

    override val subscriptionHelper: SubscriptionHelper? get() {
        // This is null when the application instance or its helper does not exist.
        return MyApplication.instance?.subsHelper
    }

    override val nativeRevenueListener: RevenueListener get() {
        return object : RevenueListener {
            override fun revenue(adsRevenue: Double?) {
                AppUtils.sendRevenue(this@SplashActivity, adsRevenue)
            }
        }
    }

    /**
     * Native and interstitial revenue go to the same reporter.
     */
    override val intersRevenueListener: RevenueListener get() {
        return object : RevenueListener {
            override fun revenue(adsRevenue: Double?) {
                AppUtils.sendRevenue(this@SplashActivity, adsRevenue)
            }
        }
    }

    override fun loadNative(nativeLoader: NativeLoader<*>?) {
    }

    override fun setAdMostCanRequestAds(canRequestAds: Boolean) {
        // The consent decision made by the base class is applied to the AdMost singleton.
        AdMost.getInstance().setCanRequestAds(canRequestAds)
    }

    override fun runCodeInStart() {
    }

    /**
     * The Nothing? type means this can only be null, so no native ad loader is supplied and
     * loadNative does nothing.
     */
    override val nativeLoader: Nothing? get() {
        return null
    }
}
