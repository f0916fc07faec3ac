package app.prefs

/** Reads and writes the auth keys through the app's shared [SharedPrefsApi]. */
class AuthSharedPrefsImpl(override val prefsApi: SharedPrefsApi) : AuthSharedPrefs
