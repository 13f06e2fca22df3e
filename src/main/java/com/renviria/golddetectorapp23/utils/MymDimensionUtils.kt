/*
 * Reads a dimension resource and converts it from pixels to dp, giving 0 for a 0 id or a null
 * context.
 */
package com.renviria.golddetectorapp23.utils

import android.content.Context
import androidx.annotation.DimenRes

object MymDimensionUtils {

    fun getDimension(context: Context?, @DimenRes res: Int): Float {
        if (res == 0) return 0F
        if (context == null) return 0F

        val resources = context.resources
        return (resources.getDimension(res)) / resources.displayMetrics.density
    }


}
