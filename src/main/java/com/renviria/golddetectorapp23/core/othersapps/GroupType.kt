package com.renviria.golddetectorapp23.core.othersapps

/**
 * The group whose apps the our-apps screen lists. Each group's list is the asset
 * our_apps/<group in lower case>.json.
 */
enum class GroupType {
    APPWEST
}
