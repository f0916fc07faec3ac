/*
 * Handles clicks on the race table screen, with kind fixed at construction choosing the action.
 * Kinds 0 to 4 open a tab: they format a string resource with the race id into a URL, load it into
 * that tab's web view or footer, and push a (tab code, URL or null, race id) triple onto the view
 * model's urlPages history. Kinds 0 to 3 first drop pending loads. Kind 5 and any other value
 * scroll the recycler view to its top or bottom and hide the clicked button.
 */
package app.racetable

import android.view.View
import app.model.enums.TabCode
import app.resources2.StringIds
import jp.co.welrefen.netkeiba.ui.main.fragment.racetable.RaceTableFragment
import kotlinx.coroutines.c0_2

class RaceTableClickListener(val fragment: RaceTableFragment, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                fragment.removePendingLoads()

                // Ignore a click that comes within 700 ms of the last accepted one
                val isFastClick: Boolean
                // The stamp moves only on an accepted click, so a burst is timed from its first
                // accepted tap. For example, with the stamp at 1000, a click at 1500 gives 500,
                // which is ignored and leaves the stamp alone. A click at 1800 gives 800, which is
                // accepted and sets the stamp to 1800. A difference of zero or less also counts as
                // accepted.
                if (System.currentTimeMillis() - c0_2.n > 0L && System.currentTimeMillis() - c0_2.n < 700) {
                    isFastClick = true
                } else {
                    c0_2.n = System.currentTimeMillis()
                    isFastClick = false
                }

                if (!isFastClick) {
                    fragment.selectMenu(tab = TabCode.LL_OUT_OF_CLOCK.value)
                    val url = String.format(
                        format = fragment.getString(StringIds.link_webview_common_footer),
                        args = arrayOf(fragment.raceId)
                    )

                    fragment.loadFooter(url = url, isVerified = false)
                    fragment.pushHistory(
                        fragment.raceTableViewModel.urlPages,
                        Triple(TabCode.LL_OUT_OF_CLOCK.value, null, fragment.raceId)
                    )
                }
            }
            1 -> {
                fragment.removePendingLoads()

                val url = String.format(fragment.getString(StringIds.link_menu_expected_id5), fragment.raceId)
                fragment.loadTab(
                    view = fragment.binding.webviewExpected,
                    url = url,
                    tab = TabCode.LL_EXPECTED.value,
                    forceReload = false
                )

                fragment.pushHistory(
                    fragment.raceTableViewModel.urlPages,
                    Triple(TabCode.LL_EXPECTED.value, null, fragment.raceId)
                )
            }
            2 -> {
                fragment.removePendingLoads()

                //BuyOdds
                val oddsUrl = String.format(fragment.getString(StringIds.link_menu_buy_odds_id5), fragment.raceId)
                // Only this kind stores its URL in oddsUrl; the history triple also carries it, as
                // it does for kind 3, while kinds 0, 1 and 4 push null there.
                fragment.raceTableViewModel.oddsUrl.set(oddsUrl)

                val url = String.format(fragment.getString(StringIds.link_menu_buy_odds_id5), fragment.raceId)
                fragment.loadTab(
                    view = fragment.binding.webviewOddsBuy,
                    url = url,
                    tab = TabCode.LL_ODDS_BUY.value,
                    forceReload = false
                )
                fragment.pushHistory(
                    fragment.raceTableViewModel.urlPages,
                    Triple(TabCode.LL_ODDS_BUY.value, oddsUrl, fragment.raceId)
                )
            }
            3 -> {
                fragment.removePendingLoads()

                val formatUrl = String.format(
                    format = fragment.getString(StringIds.link_menu_data_analytics_list_top_v4_id5),
                    args = arrayOf(fragment.raceId)
                )

                fragment.loadTab(
                    view = fragment.binding.webviewDataAnalysis,
                    url = formatUrl,
                    tab = TabCode.LL_DATA_ANALYSIS.value,
                    forceReload = false
                )

                fragment.pushHistory(
                    fragment.raceTableViewModel.urlPages,
                    Triple(TabCode.LL_DATA_ANALYSIS.value, formatUrl, fragment.raceId)
                )

                // Point each pickup link at its item's vertical position, once per page
                val lastUrl = fragment.binding.webviewDataAnalysis.url
                // The script runs only when the web view already has a URL and isRacePreview is
                // still false. Setting the flag afterwards stops later clicks from rewriting the
                // links. For example, an item whose box top is 500 px gets a link with y=430.
                if (lastUrl != null && !fragment.raceTableViewModel.isRacePreview) {
                    fragment.webViewClient.evaluateJs(
                        fragment.binding.webviewDataAnalysis, """    var lists = $('#PickupList').children('li');
        lists.each(function() {
        var anchor = $(this).children('a');
        var id = anchor.data('pickup');
        var r = document.getElementById(id).getBoundingClientRect();
        var y = r.top - 70;
        anchor.attr('href', 'ndapp://scroll_top?y=' + y);
    });"""
                    )
                    fragment.raceTableViewModel.isRacePreview = true
                }
            }
            4 -> {
                // This kind goes through loadFooterTab with a loading indicator and doesn't clear
                // pending loads first. It also stores the same formatted URL in rawUrl.
                val formatUrl = String.format(
                    format = fragment.getString(StringIds.link_menu_result_refund_id5),
                    args = arrayOf(fragment.raceId)
                )

                fragment.loadFooterTab(
                    url = formatUrl,
                    tab = TabCode.LL_RESULT_REFUND.value,
                    showLoading = true
                )

                fragment.pushHistory(
                    fragment.raceTableViewModel.urlPages,
                    Triple(TabCode.LL_RESULT_REFUND.value, null, fragment.raceId)
                )

                fragment.raceTableViewModel.rawUrl.set(
                    String.format(
                        format = fragment.getString(StringIds.link_menu_result_refund_id5),
                        args = arrayOf(fragment.raceId)
                        )
                )
            }
            5 -> {
                //往上滑回到頂部
                fragment.binding.recyclerView.scrollToPosition(0)
                // The clicked view is the scroll button itself, so it hides once the jump is made.
                v.visibility = View.GONE
            }
            else -> {
                //往下滑回到底部
                val size = fragment.tabSelector.itemCount - 1
                fragment.binding.recyclerView.scrollToPosition(size)
                v.visibility = View.GONE
            }
        }
    }
}
