/*
 * Supplies BaseOnboardingActivity with this app's pieces: three tutorial pages, a tutorial
 * interstitial adapter, ad revenue reporting and a fade-and-shrink page transition. The base class
 * drives the flow and calls these overrides for what it needs.
 */
package com.renviria.golddetectorapp23.activities

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.renviria.golddetectorapp23.R
import com.renviria.golddetectorapp23.admost.AdMostIntersAdapter
import com.renviria.golddetectorapp23.core.Adapter
import com.renviria.golddetectorapp23.core.RevenueListener
import com.renviria.golddetectorapp23.core.activities.BaseOnboardingActivity
import com.renviria.golddetectorapp23.core.configurations.OnboardingDesignConfiguration
import com.renviria.golddetectorapp23.core.configurations.OnboardingPage
import com.renviria.golddetectorapp23.core.fragments.BaseOnboardingFragment
import com.renviria.golddetectorapp23.core.fragments.CommonOnboardingFragment
import com.renviria.golddetectorapp23.utilities.AppUtils
import kotlin.math.abs

class OnboardingActivity : BaseOnboardingActivity() {

    override fun getRevenueListener(): RevenueListener {
        return object : RevenueListener {
            override fun revenue(adsRevenue: Double?) {
                // Revenue goes to the same AppUtils reporter the other screens use, and a null
                // value is passed on unchanged.
                AppUtils.sendRevenue(this@OnboardingActivity, adsRevenue)
            }
        }
    }

    override fun getIntersAdapter(): Adapter? {
        // This uses its own "tut_inters_enabled" switch but the same app and zone remote config
        // keys as the main interstitial.
        return  AdMostIntersAdapter("tut_inters_enabled")
            .withRemoteConfigId("admost_app_id", "inters_zone_id")

    }

    override fun getDesign(): OnboardingDesignConfiguration {
        return OnboardingDesignConfiguration(this)
            .setProgressBarIndicatorColor(R.color.white)
    }

    override fun getOnboardingFragments(): List<BaseOnboardingFragment> {
        // Insertion order is page order. The button labels move from continue to next to start and
        // come from two different resource packages.
        val fragments = arrayListOf<BaseOnboardingFragment>()
        fragments.add(
            CommonOnboardingFragment.newInstance(
                OnboardingPage(
                    R.string.tutorial_title_1,
                    R.string.tutorial_desc_1,
                    R.drawable.app_ic_img_onb1,
                    R.color.white,
                    com.renviria.golddetectorapp23.designappwest.R.string.design_continue,
                    null
                ), R.layout.fragment_onboarding
            )
        )
        fragments.add(
            CommonOnboardingFragment.newInstance(
                OnboardingPage(
                    R.string.tutorial_title_2,
                    R.string.tutorial_desc_2,
                    R.drawable.app_ic_img_onb2,
                    R.color.white,
                    com.renviria.golddetectorapp23.base.R.string.design_next,
                    null,
                ), R.layout.fragment_onboarding
            )
        )
        fragments.add(
            CommonOnboardingFragment.newInstance(
                OnboardingPage(
                    R.string.tutorial_title_3,
                    R.string.tutorial_desc_3,
                    R.drawable.app_ic_img_onb3,
                    R.color.white,
                    com.renviria.golddetectorapp23.base.R.string.design_start,
                    null
                ), R.layout.fragment_onboarding
            )
        )
        return fragments
    }

    override fun getViewPagerAnimation(): Boolean {
        // Returning true switches on the view pager animation in the base class; the transition
        // itself is defined in loadPageTransformer.
        return true
    }

    override fun loadPageTransformer(viewPager: ViewPager2) {
        // Fade and shrink pages vertically as they move away from the center
        viewPager.setPageTransformer { page: View, position: Float ->

            val opacity = 1 - abs(position)
            // For example, a centered page at position 0 gets alpha 1 and scaleY 1. At ±0.5 it
            // gets alpha 0.5 and scaleY 0.925, and at ±1 it gets alpha 0 and scaleY 0.85.
            page.alpha = opacity
            page.scaleY = 0.85f + opacity * 0.15f
        }
    }


}
