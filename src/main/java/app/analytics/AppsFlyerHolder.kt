/*
 * Holds no AppsFlyer state of its own: appsFlyer is a getter that reads the library's shared
 * singleton on every access, so every holder sees the same instance.
 */
package app.analytics

import android.content.Context
import app.prefs.SharedPrefsApi
import com.appsflyer.AppsFlyerLib

/**
 * Gives screens the AppsFlyer instance with the application context its events are logged with
 * (tutorial pages, setting_push). [prefs] is the store the app's AppsFlyer state is kept in.
 */
class AppsFlyerHolder(val context: Context, val prefs: SharedPrefsApi) {

    val appsFlyer: AppsFlyerLib
        get() = AppsFlyerLib.getInstance()
}
