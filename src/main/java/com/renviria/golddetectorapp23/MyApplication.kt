/*
 * Sets up the app's process: it stores the singleton and a private SharedPreferences, reads the
 * first-session flag, then configures each feature module through its builder in onCreate. The
 * subscription helper is created lazily and cached, so the image identifier module and the
 * paywall-on-resume helper both get the same instance with the same dialog design. The companion
 * object holds the instance and preferences for global access; both stay null until onCreate runs.
 * MultiDex is installed in attachBaseContext, which the framework calls before onCreate.
 */
package com.renviria.golddetectorapp23

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences

import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication

import com.renviria.golddetectorapp23.activities.OnboardingActivity
import com.renviria.golddetectorapp23.activities.SplashActivity
import com.renviria.golddetectorapp23.adjust.MymAdjust
import com.renviria.golddetectorapp23.admost.AdMostConsentApp
import com.renviria.golddetectorapp23.config.RemoteConfigApp
import com.renviria.golddetectorapp23.core.othersapps.GroupType
import com.renviria.golddetectorapp23.core.othersapps.MymOurAppsManager
import com.renviria.golddetectorapp23.image_identifier.ImageIdentifierApp
import com.renviria.golddetectorapp23.launchernotification.LNItem
import com.renviria.golddetectorapp23.launchernotification.MymLauncherNotification
import com.renviria.golddetectorapp23.metal_detector.MetalDetectorApp
import com.renviria.golddetectorapp23.periodicnotification.PeriodicNotificationApp
import com.renviria.golddetectorapp23.popuprate.RateApp
import com.renviria.golddetectorapp23.purchase.PaywallOnResumeHelper
import com.renviria.golddetectorapp23.purchase.SubscriptionDesignConfiguration
import com.renviria.golddetectorapp23.purchase.SubscriptionHelper
import com.renviria.golddetectorapp23.utilities.AppSharedPrefUtils
import com.renviria.golddetectorapp23.utilities.RemoteUtils

class MyApplication : MultiDexApplication() {

    /**
     * Cached helper that stays null until getSubsHelper first runs; after that, every call returns
     * this same object.
     */
    internal var subsHelper: SubscriptionHelper? = null

    // Lazily creates the subscription helper with the paywall design on first access
    fun getSubsHelper(): SubscriptionHelper? {
        if (subsHelper == null) {
            // The stored value is whatever setDialogDesign returns, so the design is applied
            // before any caller sees the helper. The key is passed as a string resource id, not as
            // text.
            subsHelper = SubscriptionHelper(this, R.string.revenue_cat_sdk_key)
                .setDialogDesign(getSubscriptionDialogDesign())
        }
        return subsHelper
    }

    override fun onCreate() {
        super.onCreate()

        // Assigned first so that MyApplication.instance is non-null for all code that runs after
        // this point in the process.
        instance = this
        // The preferences file is named after the package and opened in private mode; the
        // companion exposes it as sharedPreferences.
        sharedPreferences = getSharedPreferences(packageName, MODE_PRIVATE)

        // Read once at startup and kept in the companion; later reads of the field return this
        // value unless something reassigns it.
        isFirstSession = AppSharedPrefUtils.isFirstSession()

        RemoteConfigApp
            .Builder(RemoteUtils.defaults)
            .build()

        PeriodicNotificationApp
            .Builder(this)
            .iconSmall(R.drawable.notificon)
            .build()

        // Each launcher item built below becomes an entry in this notification; the enable key is
        // handed to the module as a plain string.
        MymLauncherNotification
            .Builder(this)
            .iconSmall(R.drawable.notificon)
            .launcherItems(createLauncherItems())
            .enableKey("launcher_notif_enable")
            .build()

        RateApp
            .Builder(this)
            .setBlurColor(R.color.black, 100)
            .setSubmitBgColor(R.color.color_exit_icon_bg_gradient_1, R.color.color_exit_icon_bg_gradient_1)
            .build()

        AdMostConsentApp
            .Builder(this)
            .setContinueButtonBgColor(R.color.color_exit_icon_bg_gradient_1, R.color.color_exit_icon_bg_gradient_1)
            .build()

        // This is the first getSubsHelper call in onCreate, so the helper and its dialog design
        // are created here.
        ImageIdentifierApp
            .Builder(this)
            .setSubsHelper(getSubsHelper())
            .build()

        MetalDetectorApp.Companion
            .Builder(this)
            .build()

        MymOurAppsManager
            .setContext(this)
            .setGroupType(GroupType.APPWEST)
            .setBackground(R.color.white)
            .setDownloadButtonColor(R.color.color_download_button_bg)
            .setToolbarColor(R.color.black)

        // Gets the cached helper from the earlier call instead of a new one; the splash and
        // onboarding activity classes are passed as a list.
        PaywallOnResumeHelper(this, listOf(SplashActivity::class.java, OnboardingActivity::class.java))
            .setSubsHelper(getSubsHelper())

        initAdjust()
    }

    /**
     * Builds three items. Each opens SplashActivity with a "menu_id" extra equal to that item's
     * drawable id, so the icon resource also serves as the menu identifier; for example, the gold
     * finder entry sends R.drawable.ic_gold_finder_notif.
     */
    private fun createLauncherItems(): List<LNItem> {
        val items = ArrayList<LNItem>()

        items += LNItem(
            R.string.metal_detector,
            R.drawable.ic_metal_detector_notif,
            Intent(applicationContext, SplashActivity::class.java)
                .putExtra("menu_id", R.drawable.ic_metal_detector_notif)
        )

        items += LNItem(
            R.string.gold_finder,
            R.drawable.ic_gold_finder_notif,
            Intent(applicationContext, SplashActivity::class.java)
                .putExtra("menu_id", R.drawable.ic_gold_finder_notif)
        )

        items += LNItem(
            R.string.rock_identifier,
            R.drawable.ic_rock_identifier_notif,
            Intent(applicationContext, SplashActivity::class.java)
                .putExtra("menu_id", R.drawable.ic_rock_identifier_notif)
        )

        return items
    }

    /**
     * Builds the paywall look used by getSubsHelper: icons, colours, badge fonts, spacing, and
     * five feature text resources.
     */
    private fun getSubscriptionDialogDesign(): SubscriptionDesignConfiguration {
        return SubscriptionDesignConfiguration(this)
            .setCheckIconRes(R.drawable.app_ic_check)
            .setFeatureTextColorRes(R.color.subs_text_color)
            .setBackgroundDrawable(R.drawable.app_ic_bg_paywall)
            .setTitleTextColorRes(R.color.white)
            .setMostPopularVisible(false)
            .setSelectedProductBgRes(R.drawable.app_ic_product_selected)
            .setUnselectedProductBgRes(R.drawable.app_ic_product_unselected)
            .setBestPriceBgRes(R.drawable.subs_best)
            .setBestPriceTextColorRes(R.color.white)
            .setBestPriceFont(com.renviria.golddetectorapp23.utils.R.font.base_font_semibold)
            .setMostPopularBgRes(R.drawable.subs_most)
            .setMostPopularFont(com.renviria.golddetectorapp23.utils.R.font.base_font_semibold)
            .setMostPopularTextColorRes(R.color.white)
            .setFeatureVerticalMarginSizeInDp(0)
            .setRestoreTextSizeInDp(14)
            .setFeatureTexts(
                R.string.sub_description_1,
                R.string.sub_description_2,
                R.string.sub_description_3,
                R.string.sub_description_4,
                R.string.sub_description_5
            )
    }

    private fun initAdjust() {
        // Only the context and the token resource id are supplied; the two remaining arguments are
        // null.
        MymAdjust.init(this, R.string.adjust_token, null, null)
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Runs after super.attachBaseContext so the base context is already attached when the
        // secondary dex files are loaded.
        MultiDex.install(this)
    }

    companion object {
        /**
         * Backing field for instance; only code in this class can write it, through the private
         * setter.
         */
        private var appInstance: MyApplication? = null
        var instance: MyApplication?
            get() = appInstance
            private set(instance) {
                appInstance = instance
            }

        private var prefs: SharedPreferences? = null
        var isFirstSession: Boolean = false

        /**
         * Unlike instance, this setter is public, so code outside this class can replace the
         * stored preferences.
         */
        var sharedPreferences: SharedPreferences?
            get() = prefs
            set(prefs) {
                Companion.prefs = prefs
            }
    }
}
