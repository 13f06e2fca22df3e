/*
 * One onboarding page. newInstance stores the page data and a layout id in the arguments, and
 * onCreateView reads them and inflates that layout. onViewCreated binds the optional views, takes
 * the design from the host BaseOnboardingActivity, and fills text, image, background, button label
 * and Lottie animation from the page. It also attaches the dots indicator to the host's
 * ViewPager2. While the host's navigation is disabled, the button is hidden and the loader is
 * shown; the host can change this later through the public controlNavigationVisibility.
 */
package com.renviria.golddetectorapp23.core.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.core.view.isVisible

import com.airbnb.lottie.LottieAnimationView
import com.renviria.golddetectorapp23.apputils.ExtraUtilsJava
import com.renviria.golddetectorapp23.base.R
import com.renviria.golddetectorapp23.core.MymUtils
import com.renviria.golddetectorapp23.core.activities.BaseOnboardingActivity
import com.renviria.golddetectorapp23.core.configurations.OnboardingDesignConfiguration
import com.renviria.golddetectorapp23.core.configurations.OnboardingPage
import com.renviria.golddetectorapp23.extensions.setOnScaleClickListener
import com.facebook.shimmer.ShimmerDrawable
import com.razzaghimahdi78.dotsloading.linear.LoadingFady
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

class CommonOnboardingFragment : BaseOnboardingFragment() {
    /**
     * Set only from the arguments in onCreateView; it stays null without them.
     */
    var onboardingPage: OnboardingPage? = null
        private set
    private var pageContainer: View? = null
    private var image: ImageView? = null
    private var text1: TextView? = null
    private var text2: TextView? = null
    private var text3: TextView? = null
    private var button: Button? = null
    private var dotsLoader: LoadingFady? = null
    private var dotsIndicator: DotsIndicator? = null
    private var lottieAnimationView: LottieAnimationView? = null
    /**
     * Stays null when there are no arguments, which selects the default fragment_base_onboarding
     * layout.
     */
    private var layout: Int? = null
    /**
     * Assigned in onViewCreated from the host, so reading it earlier throws.
     */
    private lateinit var designOnboarding: OnboardingDesignConfiguration
    override fun controlNavigationVisibility(isLastPage: Boolean, navigationEnabled: Boolean) {
        Log.d(
            "OnboardTut",
            "isLastPage=" + isLastPage + ", " + "navigationEnabled=" + navigationEnabled
        )
        // Skips the update when detached or hosted elsewhere, so late calls from the host are
        // ignored.
        if (!MymUtils.isContextInvalid(activity) && activity is BaseOnboardingActivity) {
            // Example: navigationEnabled = false shows the loader and makes the button INVISIBLE,
            // so it keeps its space in the layout.
            dotsLoader?.isVisible = !navigationEnabled
            button?.visibility = if (!navigationEnabled) View.INVISIBLE else View.VISIBLE
        }
    }

    private fun controlNavigationVisibility() {
        if (!MymUtils.isContextInvalid(activity) && activity is BaseOnboardingActivity) {
            controlNavigationVisibility(
                (activity as BaseOnboardingActivity).isLastPage,
                (activity as BaseOnboardingActivity).enableNavigation
            )
        }
    }

    private fun initViews(view: View) {
        // Every lookup may yield null if the chosen layout lacks that id. All later uses go
        // through safe calls for that reason.
        pageContainer = view.findViewById(R.id.tutorial_page_container)
        image = view.findViewById(R.id.tutorial_image)
        text1 = view.findViewById(R.id.tutorial_text_1)
        text2 = view.findViewById(R.id.tutorial_text_2)
        text3 = view.findViewById(R.id.tutorial_text_3)
        button = view.findViewById(R.id.tutorial_button)
        dotsLoader = view.findViewById(R.id.tutorial_loading)
        dotsIndicator = view.findViewById(R.id.tutorial_dots_indicator)
        lottieAnimationView = view.findViewById(R.id.tutorial_lottie_view)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (arguments != null) {
            // Reads the page under the same key newInstance writes.
            onboardingPage = ExtraUtilsJava.getParcelableSafely<OnboardingPage>(
                requireArguments(), "onboardingPage", OnboardingPage::class.java
            )
            layout = requireArguments().getInt("layout")
        }
        return inflater.inflate(
            if (layout == null) R.layout.fragment_base_onboarding else layout!!,
            container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
        // Requires the host to be a BaseOnboardingActivity; otherwise this line throws.
        designOnboarding = (activity as BaseOnboardingActivity?)!!.design
        button?.setOnScaleClickListener {
            nextButtonClick()
        }
        // The shimmer replaces the button's background only when the design provides one.
        if (designOnboarding.buttonShimmer != null) {
            val shimmerDrawable: ShimmerDrawable? = ShimmerDrawable()
            button?.background = shimmerDrawable
            shimmerDrawable?.setShimmer(designOnboarding.buttonShimmer)
            shimmerDrawable?.startShimmer()
        }
        text1?.text = onboardingPage?.text1Res?.let { getString(it) }
        text2?.text = onboardingPage?.text2Res?.let { getString(it) }
        text3?.text = onboardingPage?.text3Res?.let { getString(it) }
        // A text view shows only for a non-null, non-zero resource id; for example, text2Res = 0
        // hides text2 with GONE.
        if (onboardingPage?.text1Res != null && onboardingPage?.text1Res != 0) {
            text1?.visibility = View.VISIBLE
        } else {
            text1?.visibility = View.GONE
        }
        if (onboardingPage?.text2Res != null && onboardingPage?.text2Res != 0) {
            text2?.visibility = View.VISIBLE
        } else {
            text2?.visibility = View.GONE
        }
        if (onboardingPage?.text3Res != null && onboardingPage?.text3Res != 0) {
            text3?.visibility = View.VISIBLE
        } else {
            text3?.visibility = View.GONE
        }
        // When the design uses the image as a background, the page image is not put into the
        // ImageView.
        if (!designOnboarding.useImageAsBackground() && onboardingPage != null && onboardingPage?.imageRes != null) image?.setImageResource(
            onboardingPage?.imageRes!!
        )
        if (onboardingPage?.backgroundRes != null && onboardingPage!!.backgroundRes != null) {
            pageContainer?.setBackgroundResource(onboardingPage!!.backgroundRes!!)
        }
        button?.text = onboardingPage?.buttonTextRes?.let { getString(it) }
        // Applies the host's current last-page and navigation state to the first render.
        controlNavigationVisibility()
        // The indicator follows the host's pager, so the host must have its ViewPager2 ready by
        // now.
        if (dotsIndicator != null) dotsIndicator!!.attachTo((activity as BaseOnboardingActivity?)!!.viewPager2)
        if ((onboardingPage?.lottieRes) != null) {
            val lottieRes = onboardingPage?.lottieRes
            if (lottieRes != null) {
                // Only positive raw resource ids are passed to Lottie; otherwise the view keeps
                // whatever the layout set.
                if (lottieRes > 0) {
                    lottieAnimationView?.setAnimation(lottieRes)
                }
            }
        }
    }

    companion object {
        fun newInstance(
            onboardingPage: OnboardingPage?,
            @LayoutRes layout: Int
        ): CommonOnboardingFragment {
            val bundle = Bundle()
            // The keys must match the ones onCreateView reads, "onboardingPage" and "layout".
            bundle.putParcelable("onboardingPage", onboardingPage)
            bundle.putInt("layout", layout)
            val fragment = CommonOnboardingFragment()
            fragment.setArguments(bundle)
            return fragment
        }
    }
}
