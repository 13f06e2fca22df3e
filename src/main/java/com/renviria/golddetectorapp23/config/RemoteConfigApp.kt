package com.renviria.golddetectorapp23.config

/**
 * Holds the local Remote Config defaults that RemoteConfigHelper falls back to.
 */
class RemoteConfigApp(private val defaults: HashMap<String, Any>?) {

    fun getDefaults(): Map<String, Any>? = defaults

    companion object {
        /**
         * Null until Builder.build() runs; each later build replaces it.
         */
        var instance: RemoteConfigApp? = null
            private set
    }

    class Builder(private val defaults: HashMap<String, Any>?) {
        fun build(): RemoteConfigApp? {
            instance = RemoteConfigApp(defaults)
            return instance
        }
    }
}
