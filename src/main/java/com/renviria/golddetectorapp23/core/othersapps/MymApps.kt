package com.renviria.golddetectorapp23.core.othersapps

/**
 * One entry of a group's list: the name shown, the package checked for "installed", the icon
 * Glide loads and the store page opened when the app is not installed.
 */
data class MymApps(
    val appName: String,
    val appPackageName: String,
    val appIconUrl: String,
    val appStoreUrl: String?
)
