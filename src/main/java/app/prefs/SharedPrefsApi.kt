/*
 * Every write goes through apply, so the value is in memory at once and reaches disk in the
 * background. A read right after a put therefore already sees the new value.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import com.squareup.moshi.Moshi

/**
 * The app's one key-value store over SharedPreferences. A missing key reads as "" or false, so
 * callers test isBlank()/isEmpty() instead of null. [moshi] parses the JSON kept under some keys
 * (the stored global navigation, the appli).
 */
class SharedPrefsApi(context: Context, val moshi: Moshi) {

    /** The preferences file itself, for callers that read or edit other value types (Int ...). */
    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * The same object as sharedPreferences under a short private name.
     */
    private val prefs: SharedPreferences
        get() = sharedPreferences

    /**
     * The elvis keeps the result non-null for Kotlin callers even if the platform returns null.
     */
    fun getString(key: String, defaultValue: String = ""): String =
        prefs.getString(key, defaultValue) ?: defaultValue

    /**
     * A key stored with another type makes getBoolean throw ClassCastException.
     */
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean =
        prefs.getBoolean(key, defaultValue)

    fun putString(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    /**
     * Removing a key that is absent changes nothing.
     */
    fun remove(key: String) {
        prefs.edit().remove(key).apply()
    }

    /** Same as [putString]; the cookie store writes through this name. */
    fun put(key: String, value: String) {
        putString(key, value)
    }

    companion object {
        /**
         * Renaming this file would start every install with empty preferences, because the old
         * values stay in the old file.
         */
        const val PREFS_NAME = "netkeiba_prefs"
    }
}
