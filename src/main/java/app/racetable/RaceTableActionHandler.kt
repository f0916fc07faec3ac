/*
 * Routes one callback entry point to one of several behaviours chosen by the constructor's type,
 * and each behaviour reads and changes the shared RaceTableFragment. Type 0 builds a URL for a
 * menu tab id from a string resource and the race id. It then either records that URL in the view
 * model's urlPages history and loads it in a fragment web view, loads it through race capture with
 * no history entry, or passes it to MainActivity.openUrl. Types 1 and 2 schedule refreshes, and
 * type 2 also shows or hides the tab action bar. Type 3 adds data analysis URLs to the history and
 * returns a Boolean, and any other type attaches ad views once; all other branches return Unit.
 */
package app.racetable

import android.view.View
import com.amazon.device.ads.DTBAdRequest
import com.google.android.gms.ads.AdSize
import app.model.enums.RaceSubPage
import app.model.enums.TabCode
import app.race.tabs.RaceTab
import app.resources2.StringIds
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.main.fragment.racetable.RaceTableFragment
import kotlinx.coroutines.internal.f_2

/**
 * Callbacks used by [RaceTableFragment].
 * type 0 = menu item selection, type 1 and 2 = refresh state updates,
 * type 3 = URL update while the data analysis page is shown, other types = ad loading
 */
class RaceTableActionHandler(
    val fragment: RaceTableFragment,
    val type: Int
) : Function1<Any?, Any> {

    /**
     * The param is read as a Number for type 0, a Boolean for type 1, an Int? for type 2, a
     * String? for type 3 and a MainActivity otherwise, so a null or wrongly typed argument throws
     * at the non-nullable casts.
     */
    override fun invoke(param: Any?): Any = when (type) {
        0 -> {
            val tabId = (param as Number).toInt()
            // Tabs are matched by equality checks in order, so if two RaceTab entries shared a
            // value the first branch would win, and an id that matches no entry does nothing.
            when {
                tabId == RaceTab.HORSE_RACING_NEWSPAPER.value -> {
                    val label = fragment.getString(StringIds.link_race_new_newspaper)
                    // String.format puts raceId into the resource's first placeholder; with raceId
                    // "R1" and a resource holding one %s, the url is that text with "R1" in its
                    // place, and String.format ignores surplus arguments.
                    val url = String.format(label, fragment.raceId)
                    // The (tabId, url, raceId) Triple goes onto urlPages; only the newspaper,
                    // training time, stable comment, time index and bulletin board branches record
                    // history.
                    fragment.pushHistory(fragment.raceTableViewModel.urlPages, Triple(tabId, url, fragment.raceId))
                    fragment.loadNewspaper(url)
                }
                tabId == RaceTab.TRAINING_TIME.value -> {
                    val label = fragment.getString(StringIds.link_menu_training_time_id5_default)
                    val url = String.format(label, fragment.raceId)
                    fragment.pushHistory(fragment.raceTableViewModel.urlPages, Triple(tabId, url, fragment.raceId))
                    fragment.loadTrainingLink(fragment.raceId, "", url, false)
                }
                tabId == RaceTab.STABLE_COMMENT.value -> {
                    val label = fragment.getString(StringIds.link_menu_stable_comment_id5)
                    val url = String.format(label, fragment.raceId)
                    fragment.pushHistory(fragment.raceTableViewModel.urlPages, Triple(tabId, url, fragment.raceId))
                    // Stable comment pages load into their own web view under the
                    // TAB_STABLE_COMMENT code.
                    fragment.loadTab(fragment.binding.webviewStableComment, url, TabCode.TAB_STABLE_COMMENT.value)
                }
                tabId == RaceTab.TIME_INDEX.value -> {
                    val label = fragment.getString(StringIds.link_race_new_time_index)
                    val url = String.format(label, fragment.raceId)
                    fragment.pushHistory(fragment.raceTableViewModel.urlPages, Triple(tabId, url, fragment.raceId))
                    fragment.loadTimeIndex(url)
                }
                tabId == RaceTab.BULLETIN_BOARD.value -> {
                    val label = fragment.getString(StringIds.link_menu_bulletin_board_id5)
                    val url = String.format(label, fragment.raceId)
                    fragment.pushHistory(fragment.raceTableViewModel.urlPages, Triple(tabId, url, fragment.raceId))
                    fragment.loadFooterPage(url, TabCode.TAB_BULLETIN_BOARD.value, true)
                }
                // Paddock, pedigree, time-you-have, tone deviation and battle table pages all go
                // through loadRaceCapture and add no history entry.
                tabId == RaceTab.BULLETIN_PADDOCK.value -> {
                    val label = fragment.getString(StringIds.link_menu_bulletin_paddock_id5)
                    val url = String.format(label, fragment.raceId)
                    fragment.loadRaceCapture(url)
                }
                // If the activity is not a MainActivity or is null, the url is still built but
                // nothing opens; the branches below skip building it in that case.
                tabId == RaceTab.IPAT_COOPERATION.value -> {
                    val label = fragment.getString(StringIds.link_menu_ipat_cooperation)
                    val url = String.format(label, fragment.raceId)
                    (fragment.activity as? MainActivity)?.openUrl(url)
                }
                tabId == RaceTab.DEPOSITS_AND_WITHDRAWALS.value -> {
                    (fragment.activity as? MainActivity)?.let { activity ->
                        val label = fragment.getString(StringIds.link_deposits_and_withdrawals)
                        activity.openUrl(String.format(label, fragment.raceId))
                    }
                }
                tabId == RaceTab.VOTING_INTRODUCTION.value -> {
                    (fragment.activity as? MainActivity)?.let { activity ->
                        val label = fragment.getString(StringIds.link_voting_introduction)
                        activity.openUrl(String.format(label, fragment.raceId))
                    }
                }
                // My balance and the reference video use their resource text unformatted, so the
                // race id is not part of those URLs.
                tabId == RaceTab.MY_BALANCE.value -> {
                    (fragment.activity as? MainActivity)?.let { activity ->
                        activity.openUrl(fragment.getString(StringIds.link_my_balance))
                    }
                }
                tabId == RaceTab.PAST_RESULT.value -> {
                    (fragment.activity as? MainActivity)?.let { activity ->
                        val label = fragment.getString(StringIds.link_menu_past_result)
                        // The empty string fills a second placeholder if the resource has one.
                        activity.openUrl(String.format(label, fragment.raceId, ""))
                    }
                }
                tabId == RaceTab.PEDIGREE.value -> {
                    val label = fragment.getString(StringIds.link_menu_pedigree_id5)
                    val url = String.format(label, fragment.raceId)
                    fragment.loadRaceCapture(url)
                }
                tabId == RaceTab.TIME_YOU_HAVE.value -> {
                    val label = fragment.getString(StringIds.link_menu_time_you_have_id5)
                    val url = String.format(label, fragment.raceId)
                    fragment.loadRaceCapture(url)
                }
                tabId == RaceTab.TONE_DEVIATION_VALUE.value -> {
                    val label = fragment.getString(StringIds.link_menu_tone_deviation_id5)
                    val url = String.format(label, fragment.raceId)
                    fragment.loadRaceCapture(url)
                }
                tabId == RaceTab.BATTLE_TABLE.value -> {
                    val label = fragment.getString(StringIds.link_menu_battle_table_id5)
                    val url = String.format(label, fragment.raceId)
                    fragment.loadRaceCapture(url)
                }
                tabId == RaceTab.SPECIAL_FEATURE.value -> {
                    (fragment.activity as? MainActivity)?.let { activity ->
                        val label = fragment.getString(StringIds.link_menu_special_feature)
                        activity.openUrl(String.format(label, fragment.raceId))
                    }
                }
                tabId == RaceTab.OTHER_ONE.value -> {
                    (fragment.activity as? MainActivity)?.let { activity ->
                        val label = fragment.getString(StringIds.link_menu_other_one)
                        activity.openUrl(String.format(label, fragment.raceId))
                    }
                }
                tabId == RaceTab.OTHER_TWO.value -> {
                    (fragment.activity as? MainActivity)?.let { activity ->
                        val label = fragment.getString(StringIds.link_menu_other_two)
                        activity.openUrl(String.format(label, fragment.raceId))
                    }
                }
                tabId == RaceTab.REFERENCE_VIDEO.value -> {
                    (fragment.activity as? MainActivity)?.let { activity ->
                        activity.openUrl(fragment.getString(StringIds.link_race_reference_video_race_table))
                    }
                }
                tabId == RaceTab.HORSE_RACING_SPECIALTY_PAPER.value -> {
                    (fragment.activity as? MainActivity)?.let { activity ->
                        val label = fragment.getString(StringIds.link_menu_horse_racing_specialty_paper)
                        activity.openUrl(String.format(label, fragment.raceId))
                    }
                }
            }
            // Unit is returned whether or not any tab matched.
            Unit
        }
        1 -> {
            fragment.scheduleRefresh(param as Boolean)
            Unit
        }
        2 -> {
            // A null id equals no TabCode value, so it leads to a refresh with false and a hidden
            // action view.
            val id = param as Int?
            if (id == TabCode.LL_OUT_OF_CLOCK.value) {
                // For LL_OUT_OF_CLOCK the refresh flag follows the table mode switch; the !!
                // throws if that table fragment's binding is null.
                fragment.scheduleRefresh(fragment.galnoVelTableFragment.binding!!.tableModeSwitch.isChecked)
            } else {
                fragment.scheduleRefresh(false)
            }
            // TAB_RACECAPTURE counts only while the footer web view shows the bulletin paddock
            // page; for example, with the footer on a pedigree page the result is false and the
            // bar is hidden.
            val showTabActionView = id == TabCode.LL_OUT_OF_CLOCK.value ||
                id == TabCode.TAB_TRAINING.value ||
                id == TabCode.TAB_STABLE_COMMENT.value ||
                (id == TabCode.TAB_RACECAPTURE.value &&
                    RaceTableFragment.isPageOf(fragment.binding.webviewFooter.url, RaceSubPage.BULLETIN_PADDOCK)) ||
                id == TabCode.TAB_IPAT.value ||
                id == TabCode.TAB_BULLETIN_BOARD.value ||
                id == TabCode.TAB_NEWS_PAPER.value ||
                id == TabCode.TAB_TIME_INDEX.value
            // GONE, unlike INVISIBLE, also frees the bar's space in the layout.
            fragment.binding.relativeLayout2.visibility = if (showTabActionView) View.VISIBLE else View.GONE
            Unit
        }
        3 -> {
            // Records the new URL only while the data analysis page is on top of the history
            val url = param as String?
            if (url == null) {
                // A null URL returns false and leaves the history unchanged.
                false
            } else {
                // peek reads the top entry without removing it; a top entry that is not a Triple
                // makes this cast throw.
                val historyEntry = fragment.raceTableViewModel.urlPages.peek() as Triple<*, *, *>?
                if (historyEntry != null && (historyEntry.first as Number).toInt() == TabCode.LL_DATA_ANALYSIS.value) {
                    // The pushed entry again starts with LL_DATA_ANALYSIS, so each later URL
                    // change on that page passes the check and adds one more entry.
                    fragment.pushHistory(fragment.raceTableViewModel.urlPages, Triple(TabCode.LL_DATA_ANALYSIS.value, url, fragment.raceId))
                    // currentUrl changes only here, after the history entry is added.
                    fragment.raceTableViewModel.currentUrl = url
                    true
                } else {
                    false
                }
            }
        }
        else -> {
            // Loads the ad views once
            val activity = param as MainActivity
            // Because mapNotNull always yields a list, adViews is non-null after the first run,
            // even if no ad view was returned, so later calls never load ads again.
            if (fragment.adViews == null) {
                // The top ad uses the activity's ad size and goes into frameLayout1.
                val topAdConfig = AdConfig(
                    fragment.getString(StringIds.netkeiba_shutuba_top),
                    "gad",
                    activity.adSize,
                    fragment.binding.frameLayout1
                )
                fragment.mainViewModel
                // Ad network in use; "gam" selects the GAM ad unit
                val adNetwork = "gad"
                // The order of configs is kept in adViews: the top ad first, then the medium
                // rectangle in frameLayout2.
                val adConfigs = listOf(
                    topAdConfig,
                    AdConfig(
                        fragment.getString(
                            if (adNetwork == "gam") StringIds.netkeiba_race_001_gam else StringIds.netkeiba_race_001
                        ),
                        if (adNetwork == "gam") "gam" else "gad",
                        AdSize.MEDIUM_RECTANGLE,
                        fragment.binding.frameLayout2
                    )
                )
                // takeAdView may return null, and those configs are dropped, so adViews can hold
                // fewer entries than adConfigs.
                fragment.adViews = adConfigs.mapNotNull { config ->
                    activity.viewTreeHelper.takeAdView(config.adUnitId, config.adType, config.adSize)?.also { adView ->
                        if (fragment.binding.frameLayout1 == config.viewContainer) {
                            // The value f_2.r returns for the activity and the ad height is used
                            // as the height, and toInt drops any fraction.
                            val heightPx = f_2.r(activity, config.adSize.height)
                            val layoutParams = config.viewContainer.layoutParams
                            layoutParams.height = heightPx.toInt()
                            // Assigning layoutParams back makes the view apply the new height;
                            // only changing the field would not request a new layout.
                            config.viewContainer.layoutParams = layoutParams
                        }
                        // The ad view is added after the container is sized, so it appears at the
                        // new height.
                        config.viewContainer.addView(adView)
                        (adView.tag as? DTBAdRequest)?.let { adRequest ->
                            activity.viewTreeHelper.startApsRequestWithLifecycle(
                                adRequest,
                                fragment.viewLifecycleOwner
                            )
                        }
                    }
                }.toMutableList()
            }
            Unit
        }
    }
}
