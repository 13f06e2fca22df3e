package com.renviria.golddetectorapp23.core.activities

/**
 * Whether the start screen's one-time inits (remote config, AdMost, consent) have run in this
 * process.
 */
object SplashInitSingleton {
    var isInitiated = false
}
