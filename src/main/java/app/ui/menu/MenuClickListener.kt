/*
 * One listener class serves several menu buttons, and the action code fixed at construction
 * chooses what a click does.
 */
package app.ui.menu

import android.view.View
import app.main.MainTab
import app.resources2.StringIds
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.main.fragment.menu.MenuFragment

class MenuClickListener(
    private val fragment: MenuFragment,
    private val action: Int,
) : View.OnClickListener {
    /**
     * Actions 0 and 1 run only when the fragment's activity is a MainActivity; with another host
     * or no activity the click does nothing. Any other code, such as 2, calls showHeaderInfo
     * through a safe cast.
     */
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                if (fragment.activity is MainActivity) {
                    val currentActivity = fragment.activity as MainActivity
                    // Action 0 switches to the home tab and then opens a URL from a string
                    // resource. Action 1 instead asks for a home reload and refreshes the feed.
                    currentActivity.selectTab(MainTab.HOME)
                    currentActivity.openUrl(fragment.context?.resources?.getString(StringIds.link_header_top_netkeirin)!!)
                }
            }

            1 -> {
                if (fragment.activity is MainActivity) {
                    val currentActivity = fragment.activity as MainActivity
                    currentActivity.selectTab(MainTab.HOME, needReloadHome = true)
                    currentActivity.refreshHomeFeed()
                }
            }

            else -> (fragment.activity as? MainActivity)?.showHeaderInfo()
        }
    }
}
