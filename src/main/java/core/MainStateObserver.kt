/*
 * Observer that maps an ads-allowed flag plus the current user info to the banner container's
 * visibility.
 */
package core

import android.view.View
import androidx.lifecycle.Observer
import app.rx2.UrlParser
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.main.MainViewModel

/**
 * Observes MainViewModel.showUpdateLiveData, whether the banner area may show ads on the current
 * screen (mode 1, the only one MainActivity uses). The banner container is hidden when it may not;
 * when it may, it is shown to logged-out users, and to logged-in users unless their status turns
 * ads off (the rule MainObserver applies when the user info arrives).
 */
class MainStateObserver(
    private val mode: Int,
    private val activity: MainActivity,
    private val model: MainViewModel
) : Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        val container = activity.mainBinding.adViewContainer
        if (!value) {
            container.visibility = View.GONE
            return
        }
        // User info is read when the flag changes; an update to the user info alone does not rerun
        // this observer.
        val user = model.userInfoLiveData.value
        // A logged-in user whose info is still null sees the banner; for example, logged in with
        // user null gives VISIBLE.
        container.visibility =
            if (model.isUserLoggedIn() && user != null && UrlParser.isAdsDisabled(user)) View.GONE else View.VISIBLE
    }
}
