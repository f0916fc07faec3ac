/*
 * Suspending helper that waits 100 ms only when showing, hands the ad view container to f_2.D0 if
 * updates are flagged and nobody is logged in, then shows the bottom container.
 */
package app.main

import android.view.View
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.internal.f_2

suspend fun adContainerUpdate(activity: MainActivity, show: Boolean) {
    if (show)
        delay(100)
    if (activity.getMainViewModel().showUpdateLiveData.value == true && !activity.getMainViewModel().isUserLoggedIn()) {
        f_2.D0(activity.mainBinding.adViewContainer)
    }
    activity.mainBinding.bottomContainer.visibility = View.VISIBLE
}
