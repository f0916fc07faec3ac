/*
 * Routes a click by the mode fixed at construction. Mode 0 selects the home tab, mode 1 opens the
 * URL read from a string resource, and any other value shows header info, each through the hosting
 * MainActivity.
 */
package homefeed.helpers

import android.view.View
import app.main.MainTab
import app.resources2.StringIds
import ads.BaseActivity
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.HomeFeedFragment

internal class HomeFeedClickListener(private val fragment: HomeFeedFragment, private val mode: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // Modes 0 and 1 act only when the activity is a BaseActivity. The other branch uses as?
        // and does nothing when the activity is not a MainActivity.
        when (mode) {
            0 -> {
                if (fragment.activity is BaseActivity) {
                    (fragment.activity as MainActivity).selectTab(MainTab.HOME, true)
                }
            }

            1 -> {
                if (fragment.activity is BaseActivity) {
                    (fragment.activity as MainActivity).openUrl(
                        fragment.context?.resources!!
                            .getString(StringIds.link_header_top_netkeirin)
                    )
                }
            }

            else -> {
                (fragment.activity as? MainActivity)?.showHeaderInfo()
            }
        }
    }
}
