/*
 * Ad configuration for the main module: only the interstitial enable key is set, and the other ids
 * stay null.
 */
package com.renviria.golddetectorapp23.ads

import com.renviria.golddetectorapp23.core.ModuleAdConfig
import com.renviria.golddetectorapp23.core.ModuleIds

class MainAdsConfig(
    listener: Listener?,
) : ModuleAdConfig(
    moduleName = "main",
    listener = listener,
    ids = ModuleIds(intersEnableKey = "main_inters_enabled", null, null, null)
)
