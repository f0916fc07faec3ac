/*
 * A Runnable that, when run, asks the activity to refresh the tab fragment named by
 * RaceFooterFragment's simple class name.
 */
package app.main

import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.main.fragment.racefooter.RaceFooterFragment

class ShowRaceFooterTask(val activity: MainActivity) :Runnable {
    override fun run() {
        activity.refreshTabFragment(RaceFooterFragment::class.java.simpleName)
    }
}
