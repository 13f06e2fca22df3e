/*
 * Ties the base module ad configuration to the "metaldetector" key, passing the nullable listener
 * and ids through to it unchanged.
 */
package com.renviria.golddetectorapp23.metal_detector

import com.renviria.golddetectorapp23.core.ModuleAdConfig
import com.renviria.golddetectorapp23.core.ModuleIds

class MetalDetectorAds(listener: ModuleAdConfig.Listener?, ids: ModuleIds?) :
    ModuleAdConfig("metaldetector", listener, ids)
