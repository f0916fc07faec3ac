/*
 * Handles taps on an uncle row by opening a page in MainActivity. Mode FIRST formats a horse link
 * string with horseId, and any other mode formats a race link string with winRaceId. The activity
 * is reached by casting the adapter's listener to LineageFragment.
 */
package app.lineage

import android.view.View
import jp.co.welrefen.base.entity.Brother
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.modules.tabracehorse.lineage.LineageFragment
import app.resources2.StringIds

class UncleClickListener(
    private val adapter: UncleAdapter,
    private val uncle: Brother,
    private val mode: Int
) : View.OnClickListener {

    /**
     * Any mode besides FIRST falls into the race branch. When the fragment has no activity, or its
     * activity is not a MainActivity, the tap does nothing.
     */
    override fun onClick(v: View?) {
        when (mode) {
            FIRST -> {
                // The listener is always the hosting LineageFragment
                (adapter.listener as LineageFragment).apply {
                    if(this@apply.activity is MainActivity) {
                        (this@apply.activity as MainActivity).openUrl(
                            getString(StringIds.link_horse_mode_sirename)
                                .format(uncle.horseId)
                        )
                    }
                }
            }
            else -> {
                (adapter.listener as LineageFragment).apply {
                    if(this@apply.activity is MainActivity) {
                        (this@apply.activity as MainActivity).openUrl(
                            getString(StringIds.link_open_url_race_name)
                                .format(uncle.winRaceId)
                        )
                    }
                }
            }
        }
    }

    /**
     * UncleAdapter uses FIRST for tvTitle and SECOND for tvSubtitle.
     */
    companion object {
        const val FIRST = 0
        const val SECOND = 1
    }

}
