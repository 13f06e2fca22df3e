/*
 * Creates a NativeLoader; a null container can come later through changeContainer.
 */
package com.renviria.golddetectorapp23.core

import android.app.Activity
import android.widget.LinearLayout

fun interface NativeBannerAds {
    fun load(activity: Activity, container: LinearLayout?): NativeLoader<*>
}
