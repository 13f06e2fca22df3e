/*
 * Serializable wrapper around one nullable native enable key.
 */
package com.renviria.golddetectorapp23.core

import java.io.Serializable

class ModuleIdsForNative(
    val nativeEnableKey: String?
) : Serializable
