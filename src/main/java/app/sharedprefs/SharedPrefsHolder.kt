package app.sharedprefs

import app.prefs.SharedPrefsApi

/**
 * Holds a [SharedPrefsApi] instance.
 */
class SharedPrefsHolder(val sharedPrefsApi: SharedPrefsApi)
