/*
 * Implementations only expose the store; both keys are read and written through prefsApi.
 */
package app.prefs

/**
 * The stored credentials that go into every API request (ACCESS_TOKEN) and the advertising id
 * (ADVERTISING_ID) that the splash screen saves.
 */
interface AuthSharedPrefs {
    val prefsApi: SharedPrefsApi
}
