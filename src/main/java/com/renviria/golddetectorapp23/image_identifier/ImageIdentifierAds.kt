/*
 * Registers ad settings under the "imageIdentifier" key, passing the listener and ids through to
 * the base configuration.
 */
package com.renviria.golddetectorapp23.image_identifier

import com.renviria.golddetectorapp23.core.ModuleAdConfig
import com.renviria.golddetectorapp23.core.ModuleIds

class ImageIdentifierAds(
    listener: ModuleAdConfig.Listener?,
    ids: ModuleIds?
) : ModuleAdConfig(
    "imageIdentifier",
    listener,
    ids
)
