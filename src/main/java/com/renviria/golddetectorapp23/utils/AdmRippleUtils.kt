/*
 * Wraps a view's current drawable in a RippleDrawable so touches show a ripple over it, either on
 * an ImageView's image or on any view's background. Each public method takes several views and
 * skips null entries. The methods differ only in the target, image or background, and in whether
 * the ripple color comes from a given color resource or from a default state list.
 */
package com.renviria.golddetectorapp23.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

object AdmRippleUtils {
    /**
     * The mask is null, so the ripple is bounded by the content drawable. A view with no image or
     * background gives null content, and the ripple is then unbounded.
     */
    @SuppressLint("PrivateResource")
    private fun rippleDrawable(
        @ColorRes color: Int?,
        context: Context,
        drawable: Drawable?,
    ): RippleDrawable {
        val rippleColor: ColorStateList
        if (color == null) {
            // A color state list: its default color is transparent, its pressed color is not.
            rippleColor = ContextCompat.getColorStateList(
                context,
                com.google.android.material.R.color.mtrl_tabs_colored_ripple_color,
            )!!
        } else {
            // One color is used for every state, unlike the default list, which is transparent
            // until pressed.
            rippleColor = ColorStateList.valueOf(ContextCompat.getColor(context, color))
        }

        return RippleDrawable(
            rippleColor,
            drawable,
            null,
        )
    }

    @JvmStatic
    fun applyDefaultRipple(vararg view: ImageView?) {
        for (i in view) {
            i?.let {
                val context = it.context
                // Calling this twice on the same view nests one ripple inside another, because the
                // current drawable is wrapped again.
                it.setImageDrawable(rippleDrawable(null, context, it.drawable))
            }
        }
    }

    @JvmStatic
    fun applyDefaultRippleToBg(vararg view: View?) {
        for (i in view) {
            i?.let {
                val context = it.context
                // The background is replaced, so any earlier background stays only as the ripple's
                // content layer.
                it.background = rippleDrawable(null, context, it.background)
            }
        }
    }

    @JvmStatic
    fun applyRipple(@ColorRes colorRes: Int, vararg view: ImageView?) {
        for (i in view) {
            i?.let {
                val context = it.context
                it.setImageDrawable(rippleDrawable(colorRes, context, it.drawable))
            }
        }
    }

    @JvmStatic
    fun applyRippleToBg(@ColorRes colorRes: Int, vararg view: View?) {
        for (i in view) {
            i?.let {
                val context = it.context
                it.background = rippleDrawable(colorRes, context, it.background)
            }
        }
    }
}
