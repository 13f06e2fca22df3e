/*
 * Holds six emoji drawable resource ids in a fixed order, indexed 0 to 5, for picking a header
 * image by position.
 */
package com.renviria.golddetectorapp23.popuprate.common

import com.renviria.golddetectorapp23.popuprate.R

object RateUtils {
    val headerBg = intArrayOf(
        R.drawable.design_rate_emoji_1,
        R.drawable.design_rate_emoji_2,
        R.drawable.design_rate_emoji_3,
        R.drawable.design_rate_emoji_4,
        R.drawable.design_rate_emoji_5,
        R.drawable.design_rate_emoji_6
    )
}
