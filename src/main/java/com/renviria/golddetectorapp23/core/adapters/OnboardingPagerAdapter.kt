/*
 * Supplies onboarding pages to a ViewPager2 from a list of fragments given to the secondary
 * constructor, and the page count always equals that list's size. Each fragment the pager asks for
 * is also stored by position. getFragment can then return the live page instance for any position
 * that has already been created.
 */
package com.renviria.golddetectorapp23.core.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.renviria.golddetectorapp23.base.R
import com.renviria.golddetectorapp23.core.fragments.BaseOnboardingFragment
import com.renviria.golddetectorapp23.core.fragments.CommonOnboardingFragment

internal class OnboardingPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Stays empty when only the primary constructor is used, which makes the item count zero.
     */
    private var onboardingFragments: List<BaseOnboardingFragment> = mutableListOf()

    /**
     * Holds every fragment handed to the pager, keyed by its position; a page created again
     * replaces its earlier fragment.
     */
    private val allFragments = mutableMapOf<Int, BaseOnboardingFragment>()

    constructor(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
        onboardingFragments: List<BaseOnboardingFragment>
    ) : this(fragmentManager, lifecycle) {
        this.onboardingFragments = onboardingFragments
    }

    override fun createFragment(position: Int): Fragment {
        // With a non-empty list and a position within it, the list's own fragment instance is
        // returned; the common fragment with the base layout is built only otherwise.
        val resolvedFragment = if (onboardingFragments.isEmpty() || onboardingFragments.size < position) {
            CommonOnboardingFragment.newInstance(null, R.layout.fragment_base_onboarding)
        } else {
            onboardingFragments[position]
        }
        allFragments[position] = resolvedFragment
        return resolvedFragment
    }

    /**
     * Returns null when no page has been created yet at that position.
     */
    fun getFragment(position: Int): BaseOnboardingFragment? {
        if (allFragments.isEmpty()) return null
        return allFragments[position]
    }

    override fun getItemCount(): Int {
        return onboardingFragments.size
    }
}
