/*
 * Handles clicks for one of seven actions, chosen by nCase, which is fixed at construction, and
 * reads its state from the GalnoVelTableFragment f. Depending on the case, it invokes f's odds or
 * URL callbacks, opens a URL through MainActivity, or drives navigation in the parent
 * RaceTableFragment by loading a view and then recording a history or page entry. Cases 1 to 3
 * cast f.parentFragment to RaceTableFragment, so f must be hosted there. Cases 4 and 5 call
 * requireActivity, so f must be attached.
 */
package app.race.odds

import android.text.TextUtils
import android.view.View
import app.main.MainTab
import app.model.enums.PageCode
import app.model.enums.TabCode
import app.resources2.StringIds
import app.error.ErrorCode
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.main.fragment.racetable.RaceTableFragment
import jp.co.welrefen.netkeiba.ui.modules.racetable.GalnoVelTableFragment
import kotlinx.coroutines.c0_2
import util.StringUtils

class GalnoVelClickListener(val f: GalnoVelTableFragment, val nCase: Int): View.OnClickListener {
    override fun onClick(v: View) {
        when (nCase) {
            0->{
                // Premium users always reach the odds. Other users reach them only while
                // remainingViewCount is above zero: a count of 3 calls onOddsClick, while 0 or
                // less shows the premium modal, or a no-internet error when offline.
                if (f.viewModel.isPremium()) {
                    f.onOddsClick?.invoke()
                } else {
                    val viewCount = f.viewModel.remainingViewCount.value!!
                    if (viewCount <= 0) {
                        if (f.connectivityChecker.isNetworkAvailable()) {
                            var isClicked = false
                            // A click arriving 1 to 699 ms after the time stored in c0_2.n is
                            // dropped. Any other click stores the current time there and shows the
                            // modal, so a quick second tap does not open it twice.
                            if (System.currentTimeMillis() - c0_2.n in 1..699) {
                                isClicked = true
                            } else {
                                c0_2.n = System.currentTimeMillis()
                            }
                            if (!isClicked) {
                                val url = f.getString(StringIds.link_premium_information_modal)
                                f.showPremiumModal(url)
                            }
                        } else {
                            // No error is shown when f is detached and has no context.
                            f.context?.let {
                                //The no network condition  prevails now
                                StringUtils.showError(ErrorCode.NO_INTERNET, it)
                            }
                        }
                    } else {
                        f.onOddsClick?.invoke()
                    }
                }

            }
            1->{
                // Does nothing without a race id or outside MainActivity.
                if (TextUtils.isEmpty(f.raceId)) {
                    return
                }
                if (f.activity !is MainActivity) {
                    return
                }
                val viewModel = f.viewModel
                // An oddsType of "yoso" opens the buy-odds page in the parent's webviewOddsBuy.
                // Any other type, including a missing response, hides the race capture and loads
                // the data page as a race capture. Each branch then pushes a history entry with
                // the parent's race id.
                if (viewModel.oddsResponse?.oddsType == "yoso") {
                    val racesFragment = f.parentFragment as RaceTableFragment
                    val webView = racesFragment.binding.webviewOddsBuy
                    val url = String.format(racesFragment.getString(StringIds.link_menu_buy_odds_id5), racesFragment.getRaceId())
                    val tab = TabCode.LL_ODDS_BUY
                    racesFragment.loadTab(webView, url, tab.value)
                    racesFragment.pushHistory(racesFragment.raceTableViewModel.urlPages, Triple(tab.value, null, racesFragment.getRaceId()))
                } else {
                    val racesFragment = f.parentFragment as RaceTableFragment
                    racesFragment.raceTableViewModel.isShowRaceCapture.postValue(false)
                    val url = String.format(racesFragment.getString(StringIds.link_menu_data_appli_myodds_v4_id5), racesFragment.getRaceId())
                    racesFragment.loadRaceCapture(url, true)
                    racesFragment.pushHistory(racesFragment.raceTableViewModel.urlPages, Triple(TabCode.TAB_RACECAPTURE.value, "KEY_NO_SHOW", racesFragment.getRaceId()))
                }
            }
            2->{
                val racesFragment = f.parentFragment as RaceTableFragment
                val tab = TabCode.TAB_NEWS_PAPER
                // The page entry holds no URL here, unlike case 3, which stores the time-index URL
                // in it.
                racesFragment.pushPage(Triple(tab.value, null, f.raceId))
                val url = String.format(f.getString(StringIds.link_race_new_newspaper), f.raceId)
                f.onUrlSelected?.invoke(url, tab.value)
            }
            3->{
                val racesFragment = f.parentFragment as RaceTableFragment
                val tab = TabCode.TAB_TIME_INDEX
                val historyUrl = String.format(f.getString(StringIds.link_race_new_time_index), f.raceId)
                racesFragment.pushPage(Triple(tab.value, historyUrl, f.raceId))
                val url = String.format(f.getString(StringIds.link_race_new_time_index), f.raceId)
                f.onUrlSelected?.invoke(url, tab.value)
            }
            4->{
                val activity = f.requireActivity()
                if (activity is MainActivity) {
                    // The RACE_TABLE page code is the format argument of the premium detail link.
                    val url = f.getString(StringIds.link_information_premium_detail, PageCode.RACE_TABLE.value)
                    activity.openUrl(url)
                }
            }
            5->{
                val mainActivity = f.requireActivity()
                if (mainActivity is MainActivity) {
                    val context = mainActivity
                    val url = context.getString(StringIds.link_premium_user_login)
                    context.openUrl(url)

                    // openUrl runs before the home tab is selected.
                    context.selectTab(MainTab.HOME)
                }
            }
            else->{
                // The yoso-mark page opens only when at least one horse in the adapter is checked;
                // otherwise a popup asks the user to choose one.
                if (f.galnoVelTableAdapter.horseList.any { it.isChecked }) {
                    val mainActivity = f.activity
                    if (mainActivity is MainActivity) {
                        val url = f.getString(StringIds.link_my_yoso_mark, f.raceId)
                        mainActivity.openUrl(url)
                    }

                } else {
                    val message = f.getString(StringIds.text_please_choose_yoso_mark)
                    f.showPopup(message)
                }
            }
        }
    }
}
