/*
 * One click handler for the live TV screen whose action code picks the effect: 0 opens the
 * netkeirin top link, 1 switches to the home tab and refreshes its feed, and any other value shows
 * header info. Every branch acts only when the fragment's activity is a MainActivity, so otherwise
 * a click does nothing.
 */
package livetv.listeners

import android.view.View
import app.main.MainTab
import app.resources2.StringIds
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.main.fragment.livetv.LiveTVFragment

class LiveTVClickListener(
    val fragment: LiveTVFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(action){
            0 -> { // Open the netkeirin top link
                val activity = fragment.activity
                if(activity is MainActivity){
                    // The link text is read through the fragment's context, and the !! throws
                    // NullPointerException if that context is null.
                    activity.openUrl(
                        fragment.context?.resources?.getString(StringIds.link_header_top_netkeirin)!!
                    )
                }
            }
            1 -> { // Go to the home tab
                val activity = fragment.activity
                if(activity is MainActivity){
                    val mainActivity = activity
                    mainActivity.selectTab(MainTab.HOME, true)
                    mainActivity.refreshHomeFeed()
                }
            }
            else -> { // Show header info
                val activity = fragment.activity
                val mainActivity = if(activity is MainActivity){
                    activity
                }else{
                    null
                }
                mainActivity?.showHeaderInfo()
            }
        }

    }
}
