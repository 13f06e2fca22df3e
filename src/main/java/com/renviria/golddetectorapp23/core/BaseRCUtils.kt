package com.renviria.golddetectorapp23.core

/**
 * Base of the app's remote config utilities: a subclass may add its own default values.
 */
abstract class BaseRCUtils {
    /**
     * An ad timeout in ms, read when the ad is built.
     */
    fun interface Timeout {
        fun get(): Long
    }

    open fun appendMoreDefaults(defaultsParam: MutableMap<String, Any>) {}
}
