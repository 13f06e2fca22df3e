/*
 * A process-wide slot: set replaces the value, and get returns null until set is called.
 */
package com.renviria.golddetectorapp23.core

/**
 * Holds the app's BaseRCUtils.
 */
object BaseRCUtilsHelper {
    private var baseRCUtils: BaseRCUtils? = null

    @JvmStatic
    fun set(baseRCUtils: BaseRCUtils?) {
        this.baseRCUtils = baseRCUtils
    }

    @JvmStatic
    fun get(): BaseRCUtils? = baseRCUtils
}
