/*
 * Supplies tutorial pages to a ViewPager2, building a new TutorialFragment from the TutorialPage
 * at each position. The page list comes from the secondary constructor; with only the primary one
 * it stays empty and the pager shows no pages.
 */
package com.renviria.golddetectorapp23.core.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.renviria.golddetectorapp23.core.configurations.TutorialPage
import com.renviria.golddetectorapp23.core.fragments.TutorialFragment

internal class TutorialPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    private var tutorialPages: List<TutorialPage> = mutableListOf()

    constructor(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
        tutorialPages: List<TutorialPage>,
    ) : this(fragmentManager, lifecycle) {
        this.tutorialPages = tutorialPages
    }

    override fun createFragment(position: Int): Fragment {
        // Passes null instead of a page when the list is empty or the position lies past its size.
        return if (tutorialPages.isEmpty() || tutorialPages.size < position) {
            TutorialFragment.newInstance(null)
        } else {
            TutorialFragment.newInstance(tutorialPages[position])
        }
    }

    override fun getItemCount(): Int {
        return tutorialPages.size
    }
}
