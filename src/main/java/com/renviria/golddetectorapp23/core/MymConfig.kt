/*
 * Base ad configuration that holds a remote-config enable key, positional parameter keys and
 * optional default values for them. _setDefaults and setParamAsNotRCId must run before
 * writeToDefaults for their values to count. writeToDefaults then copies the enable flag and the
 * ids into a defaults map by matching index, and reports the keys that got no value. Builders and
 * loaders come from the shared AdHelperBaseRCUtils that BaseRCUtilsHelper returns. Equality rests
 * on a random UUID made per instance, so two distinct configs with identical keys compare unequal.
 */
package com.renviria.golddetectorapp23.core

import android.app.Activity
import java.util.UUID

abstract class MymConfig {
    val enableKey: String

    /**
     * Default values matched by index with parameterKeys; a shorter array leaves the trailing keys
     * without defaults.
     */
    private var ids: Array<out String?>? = null
    // Indexes of parameter keys that get no default value
    private var exceptionalParameters: MutableSet<Int?>? = null
    private var parameterKeys: Array<out String>? = null

    private var enable: Boolean? = null
    /**
     * Made fresh for each instance; equals and hashCode look only at this.
     */
    private val id = UUID.randomUUID()

    protected constructor(enableKey: String, vararg paramKeys: String) {
        this.enableKey = enableKey
        this.parameterKeys = paramKeys
    }

    /**
     * Replaces any earlier defaults, with ids[i] serving as the value for parameterKeys[i].
     */
    protected fun _setDefaults(enable: Boolean, vararg ids: String?) {
        this.enable = enable
        this.ids = ids
    }

    /**
     * Each call replaces the whole set instead of adding to it. writeToDefaults skips the listed
     * indexes entirely, so they are neither written nor reported.
     */
    protected fun setParamAsNotRCId(vararg i: Int?) {
        exceptionalParameters = HashSet()
        for (index in i) {
            exceptionalParameters!!.add(index)
        }
    }

    // Puts the known defaults into the map and returns the keys that have none
    fun writeToDefaults(defaults: MutableMap<String, Any>): Set<String> {
        val notInRCParameterKeysToSetToAdapters: MutableSet<String> = HashSet()
        // A null enable means _setDefaults never ran, so the enable key is reported instead of
        // written.
        if (enable == null) {
            notInRCParameterKeysToSetToAdapters.add(enableKey)
        } else {
            defaults[enableKey] = enable!!
        }
        if (parameterKeys != null) {
            for (i in parameterKeys!!.indices) {
                // Example: keys [a, b, c], ids [x, null] and exceptions {2} give a=x in the map,
                // report b because its id is null, and skip c.
                if (exceptionalParameters == null || !exceptionalParameters!!.contains(i)) {
                    val key = parameterKeys!![i]
                    if (key != null) {
                        if (ids != null && ids!!.size > i && ids!![i] != null) {
                            defaults[key] = ids!![i]!!
                        } else {
                            notInRCParameterKeysToSetToAdapters.add(key)
                        }
                    }
                }
            }
        }
        return notInRCParameterKeysToSetToAdapters
    }

    /**
     * This is an empty string when no key exists at index 0, and likewise for zoneIdKey (1) and
     * tag (2).
     */
    val appIdKey: String
        get() = if (parameterKeys != null && parameterKeys!!.isNotEmpty()) parameterKeys!![0] else ""

    protected val zoneIdKey: String
        get() = if (parameterKeys != null && parameterKeys!!.size > 1) parameterKeys!![1] else ""

    protected val tag: String
        get() = if (parameterKeys != null && parameterKeys!!.size > 2) parameterKeys!![2] else ""

    /**
     * Appends only the slots that exist, so two keys give " 0:<first> 1:<second>".
     */
    public override fun toString(): String {
        val paramString = StringBuilder()
        if (parameterKeys != null && parameterKeys!!.isNotEmpty()) {
            paramString.append(" 0:").append(appIdKey)
        }
        if (parameterKeys != null && parameterKeys!!.size > 1) {
            paramString.append(" 1:").append(zoneIdKey)
        }
        if (parameterKeys != null && parameterKeys!!.size > 2) {
            paramString.append(" 2:").append(tag)
        }
        return "MymConfig{" +
                "id=" + id +
                javaClass.simpleName + "  " + enableKey + paramString +
                '}'
    }

    /**
     * The cast throws if the shared helper is of another type.
     */
    val adHelperBaseRCUtils: AdHelperBaseRCUtils
        get() = BaseRCUtilsHelper.get() as AdHelperBaseRCUtils

    fun createBuilder(
        activity: Activity,
        mymConfigInters: MymConfigInters?
    ): AdHelperBuilder {
        // Only an MymConfigInters receiver may build, and the argument is then forced with !!.
        if (this !is MymConfigInters) {
            throw IllegalStateException("You cannot create without an MymConfigInters")
        }
        return adHelperBaseRCUtils
            .createAdHelperBuilder(activity, mymConfigInters!!)
    }

    fun createBuilder(
        activity: Activity,
        mymConfigRewarded: MymConfigRewarded?
    ): AdHelperBuilder {
        // Same guard for rewarded configs: a receiver of another type throws IllegalStateException
        // before the helper is touched.
        if (this !is MymConfigRewarded) {
            throw IllegalStateException("You cannot create without an MymConfigInters")
        }
        return adHelperBaseRCUtils
            .createAdHelperBuilder(activity, mymConfigRewarded!!)
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        // The runtime classes must match exactly, so instances of different subclasses are never
        // equal.
        if (o == null || javaClass != o.javaClass) return false
        val mymConfig = o as MymConfig
        return id == mymConfig.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
