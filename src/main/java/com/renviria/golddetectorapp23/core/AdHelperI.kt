/*
 * Contract for producing an AdHelperBuilder for a given activity.
 */
package com.renviria.golddetectorapp23.core

import android.app.Activity

interface AdHelperI {
    fun createAdHelperBuilder(activity: Activity): AdHelperBuilder
}
