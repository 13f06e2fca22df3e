/*
 * Holds the string tags that name each ad placement, grouped by format: banner, native, native
 * banner, rewarded, app open and interstitial.
 */
package com.renviria.golddetectorapp23.admost

/**
 * Every tag is a compile-time constant and a distinct lowercase string, so tags can be compared
 * directly or used in when branches.
 */
object AdMostTag {

    // Banner
    const val BANNER_MAIN = "banner_main"
    const val BANNER_LIB = "banner_lib"
    const val BANNER_TUT = "banner_tut"

    // Native ad
    const val NATIVE_MAIN = "native_main"
    const val NATIVE_LIB = "native_lib"
    const val NATIVE_TUT = "native_tut"
    const val NATIVE_EXIT = "native_exit"

    // native banner
    const val NATIVE_BANNER_LIB = "native_banner_lib"
    const val NATIVE_BANNER_MAIN = "native_banner_main"


    // reward ad
    const val REWARDED = "rewarded"


    // app open
    const val APP_OPEN_AD_START = "app_open_ad_start"
    const val APP_OPEN_AD_RESUME = "app_open_ad_resume"
    const val APP_OPEN_AD_TUT = "app_open_ad_tut"

    // inters
    const val INTERS_MAIN = "inters_main"
    const val INTERS_START = "inters_start"
    const val INTERS_LIB = "inters_lib"
    const val INTERS_TUT = "inters_tut"
}
