/*
 * Tints toolbar menu icons with the primary text color, resolved from the app bar overlay theme.
 * The Menu overload looks up each given id and passes the item to the MenuItem overload, which
 * wraps and tints the icon.
 */
package com.renviria.golddetectorapp23.utils

import android.content.Context
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.Menu
import android.view.MenuItem
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

object AdmToolbarUtils {
    @JvmStatic
    fun applyToolbarColor(
        c: Context?,
        m: Menu,
        @IdRes vararg menuIds: Int,
    ) {
        // A null context makes the call a no-op.
        c ?: return
        for (i in menuIds) {
            val mi = m.findItem(i)
            applyToolbarColor(c, mi)
        }
    }

    @JvmStatic
    @ColorInt
    fun getColorResCompat(
        c: Context,
        @AttrRes id: Int,
    ): Int {
        val typedValue = TypedValue()
        // The attribute is resolved in the app bar overlay theme, not in the context's own theme,
        // so the color can differ from the screen's.
        val theme = ContextThemeWrapper(c, R.style.Theme_AppBarOverlay).theme
        theme.resolveAttribute(id, typedValue, true)
        // resourceId is 0 when the attribute holds a literal value rather than a reference to a
        // resource.
        val colorRes = typedValue.resourceId
        return ContextCompat.getColor(c, if (colorRes == 0) typedValue.data else colorRes)
    }

    @JvmStatic
    fun applyToolbarColor(
        c: Context,
        m: MenuItem,
    ) {
        // wrap lets the tint apply on older API levels. An item with no icon keeps a null icon.
        var d = m.icon?.let { DrawableCompat.wrap(it) }
        d?.let {
            DrawableCompat.setTint(
                it,
                getColorResCompat(c, android.R.attr.textColorPrimary),
            )
        }

        m.icon = d
    }
}
