package com.renviria.golddetectorapp23.core.othersapps

import android.graphics.drawable.Drawable

/**
 * Gets the icon of one app picked at random from the group and the number of apps in it.
 */
interface MYMAppsIconListener {
    fun onSuccessful(randomAppIcon: Drawable, itemCount: Int)
}
