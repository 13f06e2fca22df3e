/*
 * Wraps Firebase Remote Config in a lazily created singleton that is built by init(), which seeds
 * Firebase with the local defaults from RemoteConfigApp, sets the fetch interval and starts a
 * fetch. When the fetch completes, onComplete activates the values, notifies the caller's listener
 * and sends a timing event measured from startInMs; in debug builds it also logs how remote values
 * differ from local ones. Configs reads typed values and falls back to the defaults map when
 * Firebase has no value for a key. Calls to init rebuild the instance when a reload is asked for
 * or the current one is older than six hours, carrying over the ads flag, the debug flag and the
 * configs object.
 */
package com.renviria.golddetectorapp23.config

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import com.renviria.golddetectorapp23.core.MymFirebaseEvents
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Calendar
import java.util.HashSet
import java.util.TreeSet
import java.util.concurrent.TimeUnit

/**
 * Built only through the companion's init(); the instance is also the completion listener for the
 * fetch it starts in its own init block.
 */
class RemoteConfigHelper private constructor(isDebug: Boolean, useTestIds: Boolean) :
    OnCompleteListener<Void?> {
    private val mRemoteConfig: FirebaseRemoteConfig
    /**
     * Snapshot of the local defaults taken at construction; the Configs getters fall back to it,
     * while printValues reads the defaults afresh.
     */
    private val defaultMap: Map<String, Any>?

    open class Configs {
        // Every typed getter follows one pattern: when Firebase reports a static source and the
        // key is in defaultMap, the map value is converted; otherwise Firebase's own getter
        // answers. Here a non-Boolean default such as the String "true" yields false.
        open fun getBoolean(key: String): Boolean {
            Log.d(VALUES_TAG, "checkedFromFirebase: $key")
            // A static-source value means Firebase has nothing for the key yet, so use the local defaults map
            if (getInstance()?.mRemoteConfig?.getValue(key)?.source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) {
                if (getInstance()?.defaultMap != null && getInstance()?.defaultMap!!.containsKey(
                        key
                    )
                ) {
                    val value = getInstance()?.defaultMap?.get(key)
                    if (value is Boolean) {
                        return value
                    }
                    return false
                }
                // The key is in neither source, so Firebase's getter returns its own static
                // default.
                return getRemoteBooleanValue(key)
            }
            return getRemoteBooleanValue(key)
        }

        open fun getDouble(key: String): Double {
            Log.d(VALUES_TAG, "checkedFromFirebase: $key")
            if (getInstance()?.mRemoteConfig?.getValue(key)
                    ?.source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC
            ) {
                if (getInstance()?.defaultMap != null && getInstance()!!.defaultMap!!.containsKey(key)) {
                    val value = getInstance()?.defaultMap?.get(key)
                    if (value is Double) {
                        return value
                    }
                    // Covers other numeric types, e.g. an Int default of 5 gives 5.0.
                    if (value is Number) {
                        return value.toDouble()
                    }
                    // A String default is parsed, so "2.5" gives 2.5 and "abc" gives 0.0.
                    if (value is String) {
                        return try {
                            value.toDouble()
                        } catch (e: NumberFormatException) {
                            0.0
                        }
                    }
                    return 0.0
                }
                return getRemoteDoubleValue(key)
            }
            return getRemoteDoubleValue(key)

        }

        // Returns an empty set when no instance could be obtained.
        fun getKeysByPrefix(key: String): Set<String> {
            return getInstance()?.mRemoteConfig?.getKeysByPrefix(key) ?: emptySet()
        }

        open fun getLong(key: String): Long {
            Log.d(VALUES_TAG, "checkedFromFirebase: $key")
            if (getInstance()?.mRemoteConfig?.getValue(key)?.source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) {
                if (getInstance()?.defaultMap != null && getInstance()?.defaultMap!!.containsKey(key)) {
                    val value = getInstance()?.defaultMap?.get(key)
                    if (value is Long) {
                        return value
                    }
                    // A Double default of 3.9 truncates to 3.
                    if (value is Number) {
                        return value.toLong()
                    }
                    if (value is String) {
                        try {
                            // Parsing through Double accepts decimal strings, so "3.9" gives 3
                            // rather than failing as toLong() would.
                            return value.toDouble().toLong()
                        } catch (e: NumberFormatException) {
                        }
                        return 0
                    }
                    return 0
                }
                return getRemoteLongValue(key)
            }
            return getRemoteLongValue(key)
        }

        open fun getString(key: String): String {
            Log.d(VALUES_TAG, "checkedFromFirebase: $key")
            if (getInstance()?.mRemoteConfig?.getValue(key)?.source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) {
                if (getInstance()?.defaultMap != null && getInstance()?.defaultMap!!.containsKey(
                        key
                    )
                ) {
                    val value = getInstance()?.defaultMap?.get(key)
                    // A non-String default, e.g. the Int 5, yields "" rather than its text.
                    return if (value is String) {
                        value
                    } else ""
                }
                return getRemoteStringValue(key)
            }
            return getRemoteStringValue(key)
        }

        // Returns the raw Firebase value with its source, or null when there is no instance;
        // printValues uses it to read values as strings.
        fun getValue(key: String): FirebaseRemoteConfigValue? {
            return getInstance()?.mRemoteConfig?.getValue(key)
        }

        private fun getRemoteBooleanValue(key: String): Boolean {
            // The null check only guards against a missing instance; when present, Firebase's
            // getter is called a second time for the result.
            return if (getInstance()?.mRemoteConfig?.getBoolean(key) != null) {
                getInstance()?.mRemoteConfig?.getBoolean(key)!!
            } else false
        }

        private fun getRemoteDoubleValue(key: String): Double {
            return if (getInstance()?.mRemoteConfig?.getDouble(key) != null) {
                getInstance()?.mRemoteConfig?.getDouble(key)!!
            } else 0.0
        }

        private fun getRemoteLongValue(key: String): Long {
            return if (getInstance()?.mRemoteConfig?.getLong(key) != null) {
                getInstance()?.mRemoteConfig?.getLong(key)!!
            } else 0
        }

        private fun getRemoteStringValue(key: String): String {
            return if (getInstance()?.mRemoteConfig?.getString(key) != null) {
                getInstance()?.mRemoteConfig?.getString(key)!!
            } else ""
        }
    }

    /**
     * Assigned by init(context, listener) after construction and called from onComplete with the
     * fetch task.
     */
    private var listener: OnCompleteListener<Void?>? = null
    /**
     * Replaced on every init call, including with null; onComplete reads it to send the load
     * event.
     */
    private var context: WeakReference<Context?>? = null

    /**
     * Replaceable through setConfigs, so callers can install a subclass that overrides the open
     * getters.
     */
    private var configs: Configs
    /**
     * Starts true and is copied onto a rebuilt instance, so a setAdsEnabled(false) survives
     * reloads.
     */
    private var adsEnabled: Boolean
    private val useTestIds: Boolean
    /**
     * Construction time in milliseconds; init compares it against six hours to decide whether to
     * rebuild.
     */
    private val lastReload: Long

    // Logs the text in chunks of 4000 characters
    private fun print(sb: String, logError: Boolean) {
        val maxLogSize = 4000
        // For a 9000-character text this is 2, so the loop logs [0,4000), [4000,8000) and
        // [8000,9000), and no single Log call carries the whole text.
        val numOfChunks = sb.length / maxLogSize
        for (i in 0..numOfChunks) {
            val max = maxLogSize * (i + 1)
            val message = if (max >= sb.length) {
                sb.substring(maxLogSize * i)
            } else {
                sb.substring(maxLogSize * i, max)
            }

            if (logError) {
                Log.e(VALUES_TAG, message)
            } else {
                Log.d(VALUES_TAG, message)
            }
        }
    }

    /**
     * Receives only the keys whose active value came from the remote source, and splits them,
     * together with the default keys, into four sections: only local, only remote, differing and
     * equal.
     */
    private fun printValues(remoteValuesKeys: Set<String>) {
        val defaultMap = RemoteConfigApp.instance?.getDefaults()
        if (defaultMap == null) {
            Log.w(VALUES_TAG, "Default Map is empty!")
            return
        }

        val messageOnlyLocal = StringBuilder()
        val messageOnlyRemote = StringBuilder()

        val messageSame = StringBuilder()
        val messageDiff = StringBuilder()

        val onlyLocalList: MutableList<String> = ArrayList()

        val diffList: MutableList<String> = ArrayList()
        val sameList: MutableList<String> = ArrayList()

        // Sorting the default keys orders the local, equal and differing sections alphabetically;
        // the remote-only section keeps the unordered HashSet iteration.
        val defaultKeys: Set<String> = TreeSet(defaultMap.keys)

        messageOnlyRemote.append(" ----------------------- Only Remote Keys -----------------------\n")
        for (remoteKey in remoteValuesKeys) {
            if (!defaultKeys.contains(remoteKey)) {
                messageOnlyRemote.append(String.format("%-40s", remoteKey))
                messageOnlyRemote.append(" : ")
                messageOnlyRemote.append(getConfigs().getValue(remoteKey)?.asString())
                messageOnlyRemote.append("\n")
            }
        }
        messageOnlyRemote.append("\n")

        for (key in defaultKeys) {
            val localValue = defaultMap[key]

            // Equality is checked on text, e.g. a local Long 3 equals remote "3", but a local
            // Double 3.0 prints as "3.0" and counts as different.
            if (remoteValuesKeys.contains(key)) {
                val remoteValue =
                    if (getConfigs().getValue(key) != null) getConfigs().getValue(key)!!.asString() else ""

                if (localValue == null || remoteValue != localValue.toString()) {
                    diffList.add(key)
                } else {
                    sameList.add(key)
                }
            } else {
                onlyLocalList.add(key)
            }
        }

        messageOnlyLocal.append(" ----------------------- Only Local Keys -----------------------\n")
        for (keyLocal in onlyLocalList) {
            messageOnlyLocal.append(String.format("%-40s", keyLocal))
            messageOnlyLocal.append(" : ")
            messageOnlyLocal.append(defaultMap[keyLocal])
            messageOnlyLocal.append("\n")
        }
        messageOnlyLocal.append("\n")

        messageSame.append(" ----------------------- Local and Remote List that has the SAME value -----------------------\n")
        for (keySame in sameList) {
            messageSame.append(String.format("%-40s", keySame))
            messageSame.append(" : ")
            messageSame.append(defaultMap[keySame])
            messageSame.append("\n")
        }
        messageSame.append("\n")

        messageDiff.append(" ----------------------- Local and Remote List that has the DIFFERENT value - KEY : Local Value(Remote Value) -----------------------\n")
        for (diffKey in diffList) {
            messageDiff.append(String.format("%-40s", diffKey))
            messageDiff.append(" : ")
            messageDiff.append(defaultMap[diffKey])
            messageDiff.append("(")
            messageDiff.append(getConfigs().getValue(diffKey)?.asString())
            messageDiff.append(")")
            messageDiff.append("\n")
        }

        messageDiff.append("\n")

        // Sections are logged in this order regardless of the order in which they were built.
        print(messageOnlyLocal.toString(), false)

        print(messageOnlyRemote.toString(), false)

        print(messageDiff.toString(), false)

        print(messageSame.toString(), false)

        //extra log for separated
        print("\n", false)
    }

    /**
     * Invoked when the fetch started in the init block completes.
     */
    override fun onComplete(task: Task<Void?>) {
        Log.d(TAG, "remote configs init completed.")
        // On success the listener runs once activate() has completed, so it reads the fetched
        // values; on failure it runs at once.
        if (!task.isSuccessful) {
            listener?.onComplete(task)
            return
        }
        mRemoteConfig.activate().addOnCompleteListener { activateTask: Task<Boolean?> ->
            Log.i(TAG, "remote configs fetched & activated.")
            // The listener receives the fetch task, so its isSuccessful reflects the fetch even
            // when activation fails.
            listener?.onComplete(task)

            // The comparison dump runs only while isDebug is still set and activation succeeded,
            // so values read here are the newly active ones.
            if (isDebug && activateTask.isSuccessful) {
                val source = HashSet<String>()
                for ((key, value) in mRemoteConfig.all) {
                    if (value.source == FirebaseRemoteConfig.VALUE_SOURCE_REMOTE) {
                        source.add(key)
                    }
                }
                printValues(source)
            }
            // The reported value is the milliseconds since init last began a rebuild, as recorded
            // in startInMs.
            MymFirebaseEvents.sendEvent(
                context!!.get(),
                MymFirebaseEvents.AllEvents.REMOTE_CONFIG_LOADED,
                Calendar.getInstance().timeInMillis - startInMs
            )
        }
    }

    /**
     * Starts from the build's debuggable flag; setAdsEnabled(false) and
     * useFirebaseValuesInDebugMode clear it, which only stops the comparison dump, since the fetch
     * interval was fixed at construction.
     */
    var isDebug: Boolean

    init {
        mRemoteConfig = FirebaseRemoteConfig.getInstance()
        defaultMap = RemoteConfigApp.instance?.getDefaults()
        configs = Configs()
        adsEnabled = true
        // Without a defaults map nothing is pushed to Firebase, and the Configs getters can then
        // only return Firebase's static defaults.
        if (defaultMap != null) {
            mRemoteConfig.setDefaultsAsync(
                defaultMap
            ).addOnCompleteListener {
                Log.d(
                    TAG,
                    "remote configs defaults has been set."
                )
            }
        }
        // Bypass the fetch cache in debug mode
        var updateInterval = 10800 //3hours
        if (isDebug) {
            updateInterval = 0
        }
        // The fetch timeout is 10 seconds; the minimum interval is 3 hours, or 0 in debug so each
        // fetch reaches the server.
        mRemoteConfig.setConfigSettingsAsync(
            FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(
                updateInterval.toLong()
            ).setFetchTimeoutInSeconds(
                10
            ).build()
        )
        // The same interval is passed to fetch explicitly, and completion is delivered to
        // onComplete on this instance.
        mRemoteConfig.fetch(updateInterval.toLong()).addOnCompleteListener(this)
        this.useTestIds = useTestIds
        this.isDebug = isDebug
        // Activates whatever was fetched earlier, so values cached from a previous fetch apply
        // without waiting for the new one.
        mRemoteConfig.activate()

        lastReload = System.currentTimeMillis()
    }

    companion object {
        private const val TAG = "MYM_RemoteConfigHelper"
        private const val VALUES_TAG = "RemoteConfigHelper"

        private var instance: RemoteConfigHelper? = null
        /**
         * Set when a rebuild begins in init and read by onComplete for the load event.
         */
        private var startInMs: Long = 0

        /**
         * Lazily builds an instance without a context, so FirebaseApp is not initialized here and
         * both isDebug and useTestIds are false.
         */
        private fun getInstance(): RemoteConfigHelper? {
            if (instance == null) {
                Log.e(TAG, "Not initialized yet! Call init() method first")
                init(null)
            }
            return instance
        }

        @JvmStatic
        fun areAdsEnabled(): Boolean {
            // False when no instance exists.
            return getInstance() != null && getInstance()!!.adsEnabled
        }

        @JvmStatic
        fun getConfigs(): Configs {
            // Falls back to a fresh Configs, which still reads through getInstance().
            return if (getInstance()?.configs != null) {
                getInstance()!!.configs!!
            } else Configs()
        }

        /** The property form of getConfigs()/setConfigs(), as Kotlin callers read and assign it. */
        var configs: Configs
            /**
             * The JvmName avoids a JVM signature clash with the getConfigs and setConfigs
             * functions of the same shape.
             */
            @JvmName("configsProperty") get() = getConfigs()
            @JvmName("configsProperty") set(value) = setConfigs(value)

        @JvmStatic
        fun useTestIds(): Boolean {
            // True in debuggable builds, or in release builds whose testIds string resource equals
            // "1".
            return getInstance() != null && getInstance()!!.useTestIds
        }

        @JvmOverloads
        fun init(context: Context?, reload: Boolean = false): RemoteConfigHelper? {
            // E.g. an instance built seven hours ago is rebuilt on the next call even without
            // reload, while one built an hour ago is reused.
            val needReload = reload
                    || (instance != null && System.currentTimeMillis() - instance!!.lastReload > TimeUnit.HOURS.toMillis(
                6
            ))
            if ((instance == null || needReload)) {
                startInMs = Calendar.getInstance().timeInMillis
                synchronized(RemoteConfigHelper::class.java) {
                    // Rechecked under the lock so concurrent callers do not both build an instance
                    // when it is null.
                    if (instance == null || needReload) {
                        if (context != null) {
                            FirebaseApp.initializeApp(
                                context
                            )
                        }
                        // The debug flag comes from the application's FLAG_DEBUGGABLE; a null
                        // context counts as a release build.
                        val isDebug =
                            context != null && context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
                        var useTestIds = isDebug
                        // A release build can still opt into test ids through a string resource
                        // named testIds set to "1"; a missing resource gives 0 and is skipped.
                        if (!isDebug && context != null) { //in production mode with debug!!!
                            @SuppressLint("DiscouragedApi") val resTestIds =
                                context.resources.getIdentifier(
                                    "testIds",
                                    "string",
                                    context.packageName
                                )
                            if (resTestIds != 0) {
                                val extraTestIds = context.getString(resTestIds)
                                if (extraTestIds != null && extraTestIds == "1") {
                                    useTestIds = true
                                    Log.w(TAG, "debug mode in release")
                                }
                            }
                        }
                        val previous = instance
                        instance = RemoteConfigHelper(isDebug, useTestIds)
                        // A reload keeps what callers set on the instance it replaces: disabled
                        // ads, a turned-off debug dump and swapped-in configs.
                        previous?.let {
                            instance!!.adsEnabled = it.adsEnabled
                            // Debug stays on only if the new build is debuggable and it was not
                            // turned off on the old instance.
                            instance!!.isDebug = isDebug && it.isDebug
                            instance!!.configs = it.configs
                        }
                    }
                }
            }
            if (instance != null) {
                // Runs on every call, even when no rebuild happened, so the latest context
                // replaces the previous one.
                instance!!.context = WeakReference(context)
            }
            return instance
        }

        /**
         * First, it is necessary to call init(context) to initialize config controller and set default local values
         */
        fun init(
            context: Context?,
            listener: OnCompleteListener<Void?>?
        ): RemoteConfigHelper? {
            Log.d(TAG, "start remote configs init...")
            // A non-null listener forces a rebuild, so a fresh fetch happens whose completion
            // reaches this listener.
            init(context, listener != null)
            // Replaces any earlier listener, and a null listener clears it.
            instance!!.listener = listener
            return instance
        }

        /**
         * Goes through init first, so an instance older than six hours is rebuilt before the flag
         * is set.
         */
        fun setAdsEnabled(c: Context?, adsEnabled: Boolean) {
            init(c)
            if (getInstance() != null) {
                getInstance()!!.adsEnabled = adsEnabled
            }
            // Turning ads off also stops the debug comparison dump.
            if (!adsEnabled && getInstance() != null) {
                getInstance()!!.isDebug = false
            }
        }

        /**
         * Ignored when no instance can be obtained; the replacement is carried over when init
         * rebuilds the instance.
         */
        fun setConfigs(configs: Configs) {
            if (getInstance() != null) {
                getInstance()!!.configs = configs
            }
        }

        /**
         * Only clears isDebug, which stops the comparison dump; the fetch interval set at
         * construction is unchanged until a rebuild.
         */
        fun useFirebaseValuesInDebugMode(c: Context?) {
            init(c)
            if (getInstance() != null) {
                getInstance()!!.isDebug = false
            }
        }
    }
}
