/*
 * Saves the advertising ID to prefs and waits 300 ms. It then subscribes a result callback to the
 * app config fetch and passes that observer with the session store to f_2.U.
 */
package app.splash

import app.ui.lambdas.ViewModelResultCallback
import jp.co.welrefen.netkeiba.ui.splash.SplashActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.internal.f_2

class SplashStartCoroutine(
    private val activity: SplashActivity
) {
    suspend fun start(gaid: String) {
        activity.viewModel.authSharedPrefs.prefsApi.putString("ADVERTISING_ID", gaid)
        delay(300L)
        // The fetch is skipped when the activity has no base context after the delay.
        if (activity.baseContext != null) {
            val viewModel = activity.viewModel
            val observable =
                viewModel.splashRepository.fetchAppConfig()
            val observer =
                ViewModelResultCallback(viewModel, 2)
            observable.subscribeWith(observer)
            f_2.U(
                viewModel.sessionStore,
                observer,
            )
        }
    }
}
