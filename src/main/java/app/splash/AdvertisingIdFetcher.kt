/*
 * Reads the device advertising ID through Play services and passes it to a suspending callback, or
 * an empty string when Play services are unavailable.
 */
package app.splash

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import jp.co.welrefen.netkeiba.ui.splash.SplashActivity

/** 広告IDを取得し、コールバックで通知する。GooglePlay が使えない場合や取得に失敗した場合は空文字を通知する。 */
class AdvertisingIdFetcher(
    private val activity: SplashActivity,
    private val callback: suspend (String) -> Unit
) {
    suspend fun fetch() {
        if (GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(activity) != ConnectionResult.SUCCESS
        ) {
            callback("")
            return
        }
        try {
            val id = AdvertisingIdClient.getAdvertisingIdInfo(activity.applicationContext).id
            // A null id leads to no callback at all.
            if (id != null) {
                callback(id)
            }
        } catch (e: Exception) {
            callback("")
        }
    }
}
