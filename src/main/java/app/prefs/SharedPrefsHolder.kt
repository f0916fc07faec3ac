/*
 * Holds a SharedPrefsApi and implements RaceApi, declaring no members of its own.
 */
package app.prefs

import app.prefs.SharedPrefsApi

class SharedPrefsHolder(val prefsApi: SharedPrefsApi) :RaceApi {
}
