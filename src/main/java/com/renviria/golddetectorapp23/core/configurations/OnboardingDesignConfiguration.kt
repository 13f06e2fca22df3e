/*
 * Holds onboarding display settings set through chained setters that return this: pages per story,
 * pager scroll duration, a button shimmer, a list of pages, image-background mode, tutorial type,
 * and progress bar colours and margins. Colours are kept as resource ids and resolved to color
 * ints only when the getters run. The indicator defaults to R.color.tutorialColorWhite, and the
 * track background stays null until it is set. setBackgroundColors is the exception: it resolves
 * colours immediately and passes a gradient to the base class through setBackgroundDrawable.
 */
package com.renviria.golddetectorapp23.core.configurations

import android.content.Context
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import com.renviria.golddetectorapp23.base.R
import com.renviria.golddetectorapp23.design.BaseModuleDesign
import com.facebook.shimmer.Shimmer
import com.renviria.golddetectorapp23.utils.MymColorUtils

class OnboardingDesignConfiguration(context: Context) :
	BaseModuleDesign<OnboardingDesignConfiguration>(context) {

	var pagePerStory: Int = 2
		private set
	/**
	 * Stays 0 until setPagerScrollDuration is called, and the value is passed through unchecked.
	 */
	var scrollDuration: Long = 0
		private set
	var buttonShimmer: Shimmer? = null
		private set
	var withoutNativePages: IntArray? = null
		private set
	private var useImagesAsBackground: Boolean = false
	var tutorialType: TutorialType = TutorialType.BASIC
		private set

	private var progressBarBgColorRes: Int? = null
	/**
	 * Unlike the background, this is never null, so getProgressBarIndicatorColor always resolves a
	 * color.
	 */
	private var progressBarIndicatorColorRes: Int = R.color.tutorialColorWhite

	var progressBarMarginTop: Int = 120
		private set
	var progressBarMarginHorizontal: Int = 30
		private set

	fun useImageAsBackground() = useImagesAsBackground

	@ColorInt
	fun getProgressBarBgColor(): Int? =
		progressBarBgColorRes?.let { MymColorUtils.getColor(context, it) }

	@ColorInt
	fun getProgressBarIndicatorColor(): Int =
		MymColorUtils.getColor(context, progressBarIndicatorColorRes)

	@Suppress("unused")
	fun setBackgroundColors(@ColorRes vararg colorRes: Int): OnboardingDesignConfiguration {
		// Empty input keeps the current background, and a single id becomes a two-stop gradient of
		// one color, e.g. (R.color.a) gives [a, a].
		if (colorRes.isEmpty()) return this

		val backgroundDrawable = GradientDrawable().apply {
			colors = (if (colorRes.count() < 2) intArrayOf(colorRes.first(), colorRes.first())
			else colorRes).map { MymColorUtils.getColor(context, it) }.toIntArray()
			// Unlike the exit button gradients, no corner radius is set, so the background keeps
			// square corners.
			orientation = GradientDrawable.Orientation.TR_BL
		}
		setBackgroundDrawable(backgroundDrawable)
		return this
	}

	@Suppress("unused")
	fun setButtonShimmer(shimmer: Shimmer): OnboardingDesignConfiguration {
		buttonShimmer = shimmer
		return this
	}

	@Suppress("unused")
	fun setPagePerStory(count: Int): OnboardingDesignConfiguration {
		pagePerStory = count
		return this
	}

	@Suppress("unused")
	fun setPagerScrollDuration(duration: Long): OnboardingDesignConfiguration {
		this.scrollDuration = duration
		return this
	}

	fun setProgressBarBgColor(@ColorRes colorRes: Int): OnboardingDesignConfiguration {
		progressBarBgColorRes = colorRes
		return this
	}

	fun setProgressBarIndicatorColor(@ColorRes colorRes: Int): OnboardingDesignConfiguration {
		progressBarIndicatorColorRes = colorRes
		return this
	}

	fun setProgressBarMarginTop(margin: Int): OnboardingDesignConfiguration {
		progressBarMarginTop = margin
		return this
	}

	fun setProgressBarMarginHorizontal(margin: Int): OnboardingDesignConfiguration {
		progressBarMarginHorizontal = margin
		return this
	}

	@Suppress("unused")
	fun setTutorialType(type: TutorialType): OnboardingDesignConfiguration {
		tutorialType = type
		return this
	}

	@Suppress("unused")
	fun setWithoutNativePages(vararg pages: Int): OnboardingDesignConfiguration {
		// The vararg array is stored as it is, and a call with no arguments stores an empty array
		// rather than null.
		withoutNativePages = pages
		return this
	}

	@Suppress("unused")
	fun useImagesAsBackground(useAsBackground: Boolean): OnboardingDesignConfiguration {
		useImagesAsBackground = useAsBackground
		return this
	}
}
