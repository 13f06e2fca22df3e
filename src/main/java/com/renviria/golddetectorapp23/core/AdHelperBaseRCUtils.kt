/*
 * Connects remote-config ad settings to ad loaders and helper builders. Each create or load method
 * builds its object from a config, then passes it to an open configure hook that a subclass may
 * override; for native and banner loaders, load() runs only after that hook. appendMoreDefaults
 * uses reflection to gather default values from the subclass's MymConfig-typed fields, reading
 * them as static fields. It then logs any keys that no config supplied.
 */
package com.renviria.golddetectorapp23.core

import android.app.Activity
import android.util.Log
import android.widget.LinearLayout

abstract class AdHelperBaseRCUtils : BaseRCUtils() {

    /**
     * Fixed tag strings for callers to use; nothing in this class reads them.
     */
    object TAGS {
        const val LIB = "lib"
        const val ENJOY = "enjoy"
        const val LIST = "list"
        const val EXIT = "exit"
        const val MAIN = "main"
        const val S1 = "s1"
        const val S2 = "s2"
        const val MAIN_3_SEC = "3sec"
    }

    /**
     * These hooks are empty by default, so a subclass overrides only the ones it needs.
     */
    open fun configureAdHelper(c: MymConfigInters, activity: Activity, adHelperBuilder: AdHelperBuilder) {}

    open fun configureNative(c: MymConfigNative, activity: Activity, nativeLoader: NativeLoader<*>) {}

    open fun configureNativeBanner(c: MymConfigNativeBanner, activity: Activity, nativeLoader: NativeLoader<*>) {}

    open fun configureBanner(c: MymConfigBanner, activity: Activity, bannerLoader: BannerLoader<*>) {}

    /**
     * The parameters are nullable, but the only caller in this class always passes non-null
     * values.
     */
    open fun configureRewardedAdHelper(c: MymConfigRewarded?, activity: Activity?, adHelperBuilder: AdHelperBuilder?) {
    }

    /**
     * The config's adapter is added before the hook runs, so an override gets a builder that
     * already holds it; calling build() is left to the caller.
     */
    fun createAdHelperBuilder(activity: Activity, c: MymConfigInters): AdHelperBuilder {
        val adHelperBuilder = AdHelperBuilder(activity)
        adHelperBuilder.add(c.getAdapter(activity))
        configureAdHelper(c, activity, adHelperBuilder)
        return adHelperBuilder
    }

    fun loadNative(activity: Activity, container: LinearLayout, c: MymConfigNative): NativeLoader<*> {
        val loader = c.createNative(activity, container)
        configureNative(c, activity, loader)
        // Loading starts after configureNative, so settings applied in the hook take effect for
        // this load.
        loader.load()
        return loader
    }

    fun loadNativeBanner(activity: Activity, container: LinearLayout, c: MymConfigNativeBanner): NativeLoader<*> {
        val loader = c.createNativeBanner(activity, container)
        configureNativeBanner(c, activity, loader)
        loader.load()
        return loader
    }

    fun loadBanner(activity: Activity, container: LinearLayout, c: MymConfigBanner): BannerLoader<*> {
        val loader = c.createBanner(activity, container)
        configureBanner(c, activity, loader)
        loader.load()
        return loader
    }

    fun createAdHelperBuilder(activity: Activity, c: MymConfigRewarded): AdHelperBuilder {
        val adHelperBuilder = AdHelperBuilder(activity)
        // The rewarded adapter is wired to the config's own userRewardedListener.
        adHelperBuilder.add(c.getRewardedAdapter(activity, c.userRewardedListener))

        configureRewardedAdHelper(c, activity, adHelperBuilder)
        return adHelperBuilder
    }

    override fun appendMoreDefaults(defaultsParam: MutableMap<String, Any>) {
        val map = mutableMapOf<String, Any>()
        val keysWithNoValue = hashSetOf<String>()
        try {
            // Collect defaults from every static MymConfig field declared on the subclass
            for (field in javaClass.declaredFields) {
                if (MymConfig::class.java.isAssignableFrom(field.type)) {
                    field.isAccessible = true
                    // get(null) works only on static fields; on an instance field it throws, the
                    // catch below ends the scan, and defaults already written to map are still
                    // kept.
                    val config = field.get(null) as MymConfig
                    // writeToDefaults fills map and returns the keys it had no value for; these
                    // keys pile up across all configs.
                    keysWithNoValue.addAll(config.writeToDefaults(map))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        defaultsParam.putAll(map)


        // A key reported missing by one config but written by another is not logged; for example,
        // if A lacks "x" and B writes "x", then "x" is dropped here.
        for (key in map.entries) {
            keysWithNoValue.remove(key.key)
        }

        val sb = StringBuilder()
        if (keysWithNoValue.isNotEmpty()) {
            for (noKeys in keysWithNoValue) {
                sb.append(noKeys).append("\n")
            }
        }

        if (sb.isNotEmpty()) {
            // Missing defaults are only logged; the defaults that were collected are still
            // applied.
            Log.e("RemoteConfigHelper", "MISSING DEFAULT VALUES (You need to call .setDefaults(...) " +
                    "method for each AdConfig): \n" + sb)
        }
    }
}
