/*
 * Builds a rounded LinearProgressIndicator that shares a horizontal LinearLayout row with sibling
 * indicators, coloured from color ints the caller has already resolved.
 */
package com.renviria.golddetectorapp23.core.common

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.material.progressindicator.LinearProgressIndicator

class TutorialUtils {

    companion object {
        fun createProgressIndicator(
            context: Context,
            progressBarIndicatorColor: Int,
            progressBarBgColor: Int?
        ): LinearProgressIndicator {
            return LinearProgressIndicator(context).apply {
                trackCornerRadius = 100
                max = 100
                // Zero width with weight 1 splits the row evenly, so three indicators each get a
                // third of the width left after their margins.
                layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    weight = 1f
                    setMargins(20, 20, 20, 20)
                }
                setIndicatorColor(progressBarIndicatorColor)
                // A null background color leaves the indicator's default background untouched.
                progressBarBgColor?.let { setBackgroundColor(it) }
            }
        }
    }
}
