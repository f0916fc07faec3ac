/*
 * After f_2.v(2000L), binds the billing lifecycle and, if a login was pending, opens the intent's
 * EXTRA_IPAT_HISTORY URL.
 */
package app.main

import jp.co.welrefen.netkeiba.ui.main.MainActivity
import kotlinx.coroutines.internal.f_2

class StartupIntentHandler(
    private val activity: MainActivity
) {

    suspend fun run() {
        f_2.v(2000L)
        activity.bindBillingLifecycle()
        if (activity.mainViewModel.isPendingLogin) {
            activity.mainViewModel.isPendingLogin = false
            f_2.v(200L)
            val intentUrl = activity.intent?.getStringExtra("EXTRA_IPAT_HISTORY")
            if (intentUrl != null) {
                // With no billing client, the flag is set back to true, so the pending login stays
                // recorded and the URL is not opened.
                if (activity.billingClientLifecycle == null) {
                    activity.mainViewModel.isPendingLogin = true
                } else {
                    activity.openUrl(intentUrl)
                }
            }
        }
    }
}
