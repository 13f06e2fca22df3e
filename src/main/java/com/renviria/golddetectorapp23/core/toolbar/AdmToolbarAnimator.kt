/*
 * Applies two optional toolbar effects: a repeating animation on the navigation button and a text
 * badge on its icon. Callers chain setBadgeText and an animate overload, then call start, which
 * reads both stored settings.
 */
package com.renviria.golddetectorapp23.core.toolbar

import android.view.animation.Animation
import android.view.animation.ScaleAnimation

import androidx.annotation.Size
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.Toolbar

class AdmToolbarAnimator(private val toolbar: Toolbar) {

    /**
     * Null makes start skip the animation loop.
     */
    private var animate: Animation? = null

    private var badgeText: String? = null

    fun setBadgeText(badgeText: String?): AdmToolbarAnimator {
        this.badgeText = badgeText
        return this
    }

    fun start() {

        // Only the navigation button showing the drawer arrow gets the animation
        if (animate != null) {
            for (c in 0 until toolbar.childCount) {
                if (toolbar.getChildAt(c) is AppCompatImageButton) {
                    val iv = toolbar.getChildAt(c) as AppCompatImageButton
                    if (iv.drawable is DrawerArrowDrawable) {
                        iv.startAnimation(animate)
                    }
                }
            }
        }

        // Runs after the loop, so the button is matched by its old drawer-arrow drawable before
        // the icon is replaced.
        if (badgeText != null) {
            val context = toolbar.context
            val badgeDrawerArrowDrawable = BadgeDrawerArrowDrawable(context)
            badgeDrawerArrowDrawable.setText(badgeText!!)
            toolbar.navigationIcon = badgeDrawerArrowDrawable
        }
    }

    /**
     * Scales from 100% to 110%, pivoting on the view's top-left corner, and keeps the last frame
     * after it ends.
     */
    @JvmOverloads
    fun animate(
        @Size(min = 1, max = 1000 * 10) duration: Long = 400,
        @Size(min = 100) totalTime: Long = (1000 * 20).toLong()
    ): AdmToolbarAnimator {
        val scaleAnimation = ScaleAnimation(
            1.0f, 1.1f, 1.0f, 1.1f,
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f
        )
        animate = scaleAnimation
        scaleAnimation.fillAfter = true
        scaleAnimation.duration = duration
        // Each repeat runs the other way; with the defaults the count below is 20000 / 400 = 50.
        scaleAnimation.repeatMode = Animation.REVERSE
        // Repeat often enough to cover the whole requested time
        scaleAnimation.repeatCount = (totalTime / scaleAnimation.duration).toInt()
        return this
    }

    /**
     * Overwrites any stored animation; null turns the animation step off.
     */
    fun animate(animate: Animation?): AdmToolbarAnimator {
        this.animate = animate
        return this
    }
}
