/*
 * Base for onboarding pages hosted by BaseOnboardingActivity. Its button helpers forward to that
 * host and throw if there is no activity or it is another type.
 */
package com.renviria.golddetectorapp23.core.fragments

import androidx.fragment.app.Fragment

import com.renviria.golddetectorapp23.core.activities.BaseOnboardingActivity

import java.io.Serializable

abstract class BaseOnboardingFragment : Fragment(), Serializable {
    abstract fun controlNavigationVisibility(isLastPage: Boolean, navigationEnabled: Boolean)
    fun nextButtonClick() {
        (activity as BaseOnboardingActivity?)!!.onNextButtonClick()
    }

    fun skipButtonClick() {
        (activity as BaseOnboardingActivity?)!!.onSkipButtonClick()
    }
}
