/*
 * Serializable holder of three nullable enable keys plus an optional freq, null by default.
 */
package com.renviria.golddetectorapp23.core

import java.io.Serializable

class ModuleIds @JvmOverloads constructor(
    val intersEnableKey: String?,
    val topEnableKey: String?,
    val bottomEnableKey: String?,
    val freq: String? = null
) : Serializable
