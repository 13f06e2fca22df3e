/*
 * Supplies navigation options that slide screens in from the left and out to the right, both when
 * navigating forward and when popping back. Each getter builds a new object on every read, so
 * callers never share one instance. The builder form lets a caller add more settings, such as a
 * pop-up target, before calling build.
 */
package com.renviria.golddetectorapp23.utils

import androidx.navigation.NavOptions

class AnimUtils {
    companion object {
        val animNavOptions: NavOptions
            get() =
                NavOptions.Builder()
                    .setEnterAnim(android.R.anim.slide_in_left)
                    .setExitAnim(android.R.anim.slide_out_right)
                    .setPopEnterAnim(android.R.anim.slide_in_left)
                    .setPopExitAnim(android.R.anim.slide_out_right)
                    .build()
        val animNavOptionsBuilder: NavOptions.Builder
            get() =
                NavOptions.Builder()
                    .apply {
                        setEnterAnim(android.R.anim.slide_in_left)
                        setExitAnim(android.R.anim.slide_out_right)
                        setPopEnterAnim(android.R.anim.slide_in_left)
                        setPopExitAnim(android.R.anim.slide_out_right)
                    }
    }
}
