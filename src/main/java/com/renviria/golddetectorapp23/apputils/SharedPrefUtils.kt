package com.renviria.golddetectorapp23.apputils

import android.content.SharedPreferences
import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * Typed reads and writes on one SharedPreferences file. Lists and objects are stored as Gson JSON
 * strings, so reading them back needs the full generic type (a TypeToken's type).
 */
class SharedPrefUtils(private val sharedPreferences: SharedPreferences) {

    private val gson = Gson()

    fun setBoolean(key: String, value: Boolean) = sharedPreferences.edit().putBoolean(key, value).apply()

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = sharedPreferences.getBoolean(key, defaultValue)

    fun setInt(key: String, value: Int) = sharedPreferences.edit().putInt(key, value).apply()

    fun getInt(key: String, defaultValue: Int): Int = sharedPreferences.getInt(key, defaultValue)

    fun setLong(key: String, value: Long) = sharedPreferences.edit().putLong(key, value).apply()

    fun getLong(key: String, defaultValue: Long): Long = sharedPreferences.getLong(key, defaultValue)

    fun setFloat(key: String, value: Float) = sharedPreferences.edit().putFloat(key, value).apply()

    fun getFloat(key: String, defaultValue: Float): Float = sharedPreferences.getFloat(key, defaultValue)

    fun setString(key: String, value: String?) = sharedPreferences.edit().putString(key, value).apply()

    fun getString(key: String, defaultValue: String?): String? = sharedPreferences.getString(key, defaultValue)

    fun <T> setArrayList(key: String, list: ArrayList<T>) = setString(key, gson.toJson(list))

    /**
     * An empty list while nothing is stored under the key.
     */
    fun <T> getList(key: String, type: Type): List<T> =
        getString(key, null)?.let { gson.fromJson<List<T>>(it, type) } ?: emptyList()

    fun setObject(key: String, value: Any) = setString(key, gson.toJson(value))

    /**
     * The default while nothing is stored under the key.
     */
    fun <T> getObject(key: String, defaultValue: T, type: Type): T =
        getString(key, null)?.let { gson.fromJson<T>(it, type) } ?: defaultValue
}
