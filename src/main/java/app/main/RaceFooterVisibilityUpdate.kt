/*
 * Suspending helper that waits 100 ms when showing, hands the ad view container to f_2.D0 if
 * updates are flagged and nobody is logged in, then sets race footer visibility.
 */
package app.main

import android.view.View
import androidx.fragment.app.Fragment
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.main.fragment.racefooter.RaceFooterFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.internal.f_2

suspend fun raceFooterVisibilityUpdate(show: Boolean, activity: MainActivity, f: Fragment) {
    if (show)
        delay(100)
    if (activity.getMainViewModel().showUpdateLiveData.value == true && !activity.getMainViewModel().isUserLoggedIn()) {
        f_2.D0(activity.mainBinding.adViewContainer)
    }
    // Hidden while the memo fragment is visible; f must be a RaceFooterFragment or the cast
    // throws.
    activity.mainBinding.layoutFooter.layoutRaceFooter.visibility =
        if ((f as RaceFooterFragment).findMemoFragment()?.isVisible == true) View.GONE else View.VISIBLE
}
