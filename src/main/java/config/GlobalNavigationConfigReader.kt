/*
 * Reads the global navigation list from a JSON string kept in shared preferences. It parses that
 * string with the prefs API's Moshi instance into a list of GlobalNavigationResponse.
 */
package config

import java.lang.reflect.ParameterizedType

import com.squareup.moshi.Types
import jp.co.welrefen.base.entity.GlobalNavigationResponse
import app.prefs.SharedPrefsApi

class GlobalNavigationConfigReader(
    val prefsApi: SharedPrefsApi
) : ConfigPrefs {

    /**
     * This Moshi type describes a list of GlobalNavigationResponse and is built once, on first
     * access.
     */
    val responseType: ParameterizedType? by lazy {
        val type =
            Types.newParameterizedType(MutableList::class.java, GlobalNavigationResponse::class.java)
        type
    }

    @Suppress("UNCHECKED_CAST")
    override fun loadGlobalNavigation(): List<GlobalNavigationResponse>? {
        var result: Any? = null
        try {
            val json = prefsApi.getString("CONFIG_GLOBAL_NAVIGATION")
            result = prefsApi.moshi.adapter<Any>(responseType ?: MutableList::class.java).fromJson(json)
        } catch (e: Exception) {
            // a missing or unparsable stored config leaves the result null
        }
        // The cast is unchecked. A null result, including stored JSON null, is returned as null.
        return result as List<GlobalNavigationResponse>?
    }
}
