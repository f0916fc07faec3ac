/*
 * Runs the advertising ID lookup on the IO dispatcher and suspends the caller until it finishes,
 * so the callback also runs there.
 */
package app.splash

import jp.co.welrefen.netkeiba.ui.splash.SplashActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** IO スレッドで [AdvertisingIdFetcher] を起動する。 */
class AdvertisingIdLauncher(
    private val activity: SplashActivity,
    private val callback: suspend (String) -> Unit
) {
    suspend fun launch() {
        withContext(Dispatchers.IO) {
            AdvertisingIdFetcher(activity, callback).fetch()
        }
    }
}
