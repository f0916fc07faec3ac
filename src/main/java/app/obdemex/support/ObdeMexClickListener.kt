/*
 * Handles clicks on ObdeMexFragment controls, with kind choosing the action. Kind 0 opens the
 * previous group's race list, kind 1 opens the link_my_races page behind a 700 ms click guard, and
 * kind 2 opens the PDF for the selected date. Kind 3 and every other value switch to the previous
 * or next group. No branch navigates unless the fragment's activity is a MainActivity, and each
 * reads its ids from fragment.cymevoResult at click time.
 */
package app.obdemex.support

import android.view.View

import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.tab.lorrelor.LorreLorFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.racelist.RaceListFragment
import jp.co.welrefen.netkeiba.ui.modules.obdemex.ObdeMexFragment

import app.resources2.StringIds

import kotlinx.coroutines.c0_2

class ObdeMexClickListener constructor(
    val fragment: ObdeMexFragment,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // Unlike kind 3, this branch still passes an empty previousGroupId to
                // openRaceList; only null is skipped.
                if (fragment.activity is MainActivity) {
                    val result = fragment.cymevoResult
                    val groupId = result.previousGroupId
                    if (groupId != null) {
                        val mainActivity = fragment.activity as MainActivity
                        mainActivity.openRaceList(groupId, "", "")
                    }
                }
            }
            1 -> {
                // 700ms 以内の連続クリックは無視する
                var isDoubleClick = true
                // The click passes when currentTimeMillis minus c0_2.n is 0 or less, or at least
                // 700, and c0_2.n is then set to the current time. For example, a second tap 300
                // ms after a passing one gives 300, so it is dropped and c0_2.n stays unchanged; a
                // tap 800 ms later passes.
                if (System.currentTimeMillis() - c0_2.n <= 0L || System.currentTimeMillis() - c0_2.n >= 700) {
                    c0_2.n = System.currentTimeMillis()
                    isDoubleClick = false
                }
                if (!isDoubleClick) {
                    val mainActivity = fragment.activity as? MainActivity
                    if (mainActivity != null) {
                        // This route opens the link through openWebviewUrl, while the other
                        // branches use openUrl or openRaceList.
                        val url = fragment.getString(StringIds.link_my_races)
                        mainActivity.openWebviewUrl(url)
                    }
                }
            }
            2 -> {
                // 選択中の開催日の PDF を開く
                if (fragment.activity is MainActivity) {
                    val result = fragment.cymevoResult
                    val cymevoList = result.cymevoList
                    if (cymevoList != null) {
                        // When weekSelection holds no value, no PDF is opened.
                        val index = fragment.obdeMexViewModel.weekSelection.value
                        if (index != null) {
                            // weekSelection must be a valid position in cymevoList, or this
                            // throws.
                            val obdeMexDate = cymevoList[index.toInt()].cymevoDate
                            // The selected entry's cymevoDate is passed as the format argument of
                            // race_top_link_pdf to build the address.
                            val pdfUrl = fragment.getString(StringIds.race_top_link_pdf, obdeMexDate)
                            val finalUrl = String.format(pdfUrl)
                            val mainActivity = fragment.activity as MainActivity
                            mainActivity.openUrl(finalUrl)
                        }
                    }
                }
            }
            3 -> {
                if (fragment.activity is MainActivity) {
                    val result = fragment.cymevoResult
                    val groupId = result.previousGroupId
                    // A null or empty previous id ends the click without navigating.
                    if (groupId != null && groupId.isNotEmpty()) {
                        val prevGroupId = result.previousGroupId
                        if (prevGroupId != null) {
                            val parent = fragment.parentFragment
                            // Inside a RaceListFragment the group is switched in place: the view
                            // model's groupId is set and loadGroup is called. Any other parent
                            // opens the race list through MainActivity instead.
                            if (parent is RaceListFragment) {
                                val vm = parent.raceListViewModel
                                vm.groupId = prevGroupId
                                RaceListFragment.loadGroup(parent, prevGroupId)
                            } else {
                                val mainActivity = fragment.activity as MainActivity
                                mainActivity.openRaceList(prevGroupId, "", "")
                            }
                        }
                    }
                }
            }
            else -> {
                if (fragment.activity is MainActivity) {
                    val result = fragment.cymevoResult
                    val nextGroupId = result.nextGroupId
                    // A null or empty next id ends the click without navigating.
                    if (nextGroupId != null && nextGroupId.isNotEmpty()) {
                        val nextId = result.nextGroupId
                        if (nextId != null) {
                            // Unlike kind 3, only a RaceListFragment or LorreLorFragment parent
                            // reacts. Any other parent does nothing.
                            val parent = fragment.parentFragment
                            if (parent is RaceListFragment) {
                                val vm = parent.raceListViewModel
                                vm.groupId = nextId
                                RaceListFragment.loadGroup(parent, nextId)
                            }
                            val parent2 = fragment.parentFragment
                            // A LorreLorFragment parent opens the next group's race list through
                            // MainActivity instead of reloading in place.
                            if (parent2 is LorreLorFragment) {
                                val mainActivity = fragment.activity as MainActivity
                                mainActivity.openRaceList(nextId, "", "")
                            }
                        }
                    }
                }
            }
        }
    }
}
