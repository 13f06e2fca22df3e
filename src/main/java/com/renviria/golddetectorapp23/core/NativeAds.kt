/*
 * Creates a NativeLoader; a null container can come later through changeContainer.
 */
package com.renviria.golddetectorapp23.core

import android.app.Activity
import android.widget.LinearLayout

fun interface NativeAds {
    fun load(activity: Activity, container: LinearLayout?): NativeLoader<*>
}
