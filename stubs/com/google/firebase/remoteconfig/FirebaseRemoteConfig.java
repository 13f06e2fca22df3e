// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.FirebaseRemoteConfig), which
// cannot be had here. Keeps the defaults the app sets; fetch reads "remote" values from the local
// file named by the system property remoteconfig.file (key=value lines, java.util.Properties form;
// no property: no remote values), and activate puts them over the defaults. Each returned Task
// completes exactly once.
package com.google.firebase.remoteconfig;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;

public class FirebaseRemoteConfig {
    public static final int VALUE_SOURCE_STATIC = 0;
    public static final int VALUE_SOURCE_DEFAULT = 1;
    public static final int VALUE_SOURCE_REMOTE = 2;
    private static final String FILE_PROPERTY = "remoteconfig.file";

    private static final String TAG = "FirebaseRemoteConfig";
    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private Map<String, String> fetched;
    private Map<String, String> active = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> values) {
        defaults.clear();
        for (Map.Entry<String, Object> e : values.entrySet()) defaults.put(e.getKey(), String.valueOf(e.getValue()));
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        Log.d(TAG, "settings: minimum fetch interval " + settings.minimumFetchIntervalInSeconds + " s, timeout " + settings.fetchTimeoutInSeconds + " s");
        return Tasks.forResult(null);
    }

    /**
     * The minimum fetch interval is ignored here, so each call reads the file again; Firebase
     * instead answers from its cache when the last fetch is newer than that interval.
     */
    public synchronized Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        String path = System.getProperty(FILE_PROPERTY);
        Properties values = new Properties();
        if (path != null) {
            try (InputStream in = new FileInputStream(path)) {
                values.load(in);
            } catch (IOException e) {
                Log.w(TAG, "fetch: " + path + ": " + e);
                return Tasks.forException(e);
            }
        }
        fetched = new HashMap<>();
        for (String key : values.stringPropertyNames()) fetched.put(key, values.getProperty(key));
        Log.d(TAG, "fetched " + fetched.size() + " value(s) from " + path);
        return Tasks.forResult(null);
    }

    /** Completes with true when fetched values not yet active were activated. */
    public synchronized Task<Boolean> activate() {
        if (fetched == null) return Tasks.forResult(false);
        active = fetched;
        fetched = null;
        return Tasks.forResult(true);
    }

    public synchronized FirebaseRemoteConfigValue getValue(String key) {
        if (active.containsKey(key)) return new FirebaseRemoteConfigValue(active.get(key), VALUE_SOURCE_REMOTE);
        if (defaults.containsKey(key)) return new FirebaseRemoteConfigValue(defaults.get(key), VALUE_SOURCE_DEFAULT);
        return new FirebaseRemoteConfigValue("", VALUE_SOURCE_STATIC);
    }

    public String getString(String key) {
        return getValue(key).asString();
    }

    public boolean getBoolean(String key) {
        String s = getString(key).trim();
        // Only "true" and "1" (in any case) count as true here; Firebase also accepts t, yes, y
        // and on.
        return s.equalsIgnoreCase("true") || s.equals("1");
    }

    public long getLong(String key) {
        try {
            // A decimal such as "2.7" gives 2 here, through BigDecimal; Firebase reads only a
            // whole number and gives 0 for it.
            return new BigDecimal(getString(key).trim()).longValue();
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public double getDouble(String key) {
        try {
            return Double.parseDouble(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    public synchronized Set<String> getKeysByPrefix(String prefix) {
        Set<String> keys = new TreeSet<>();
        for (String key : getAll().keySet()) if (key.startsWith(prefix)) keys.add(key);
        return keys;
    }

    public synchronized Map<String, FirebaseRemoteConfigValue> getAll() {
        Map<String, FirebaseRemoteConfigValue> all = new HashMap<>();
        for (String key : defaults.keySet()) all.put(key, getValue(key));
        for (String key : active.keySet()) all.put(key, getValue(key));
        return all;
    }
}
