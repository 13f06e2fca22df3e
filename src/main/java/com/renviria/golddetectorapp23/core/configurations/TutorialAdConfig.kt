/*
 * Configures a native ad under the fixed name "tutorialNative", wrapping enableKey in
 * ModuleIdsForNative and passing the nullable listener unchanged to ModuleAdConfig.
 */
package com.renviria.golddetectorapp23.core.configurations

import com.renviria.golddetectorapp23.core.ModuleAdConfig
import com.renviria.golddetectorapp23.core.ModuleIdsForNative

class TutorialAdConfig(
    enableKey: String,
    listener: ModuleAdConfig.ListenerForNative?
) : ModuleAdConfig(
    "tutorialNative",
    listener,
    ModuleIdsForNative(enableKey)
)
