/*
 * Runs one of four jobs on a race table fragment, chosen by the integer `action` given at
 * construction. Action 0 does the first setup of the screen: click and menu listeners, the tab
 * strip, the race menu list, LiveData observers, WebViews and the WebView client. It then loads
 * the footer and reloads the race. Action 0 also posts action 1 with a 301 ms delay; action 1
 * loads the content for whichever tab the view model has selected and usually pushes a history
 * entry first. Action 2 clears the header-hidden flag, and any other value reloads the race and
 * posts `refreshRunnable` again after 30 seconds. Every branch first returns when the fragment has
 * no context or no binding, because these runs are posted and may fire after the view is gone.
 */
package app.racetable

import android.net.Uri
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.enums.Id5Menu
import app.model.enums.NewsTab
import app.model.enums.TabCode
import app.model.enums.YosoTab
import ads.LiveDataDispatcher
import jp.co.welrefen.base.entity.ItemMenu
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.main.fragment.racetable.RaceTableFragment
import app.billing.ObserverFunctionAdapter
import app.resources2.DrawableIds
import app.resources2.StringIds

/**
 * Holds the target fragment and the action code that picks the branch in `run`: 0, 1 or 2, with
 * every other value going to the `else` branch.
 */
class RaceTableRunnable(
    val fragment: RaceTableFragment,
    val action: Int
) : Runnable {
    /**
     * Only one branch runs per call, and none of them throw on a detached fragment because each
     * starts with the same guard.
     */
    override fun run() {
        when (action) {
            0 -> {
                // A null context means the fragment is detached, and a null `_binding` means its
                // view is destroyed. Touching `binding` in either state would fail, so the setup
                // is skipped.
                if (fragment.context == null || fragment._binding == null) return
                with(fragment.binding) {
                    // These views all share the fragment as their click listener, so the fragment
                    // itself must tell them apart by the clicked view.
                    rlDateNew.setOnClickListener(fragment)
                    tvTabIpat.setOnClickListener(fragment)
                    rlHeldRacetrackNew.setOnClickListener(fragment)
                    imageView1.setOnClickListener(fragment)
                    constraintLayout1.setOnClickListener(fragment)
                    relativeLayout1.setOnClickListener(fragment)
                    rlShowDetail.setOnClickListener(fragment)
                    imgMenuTable.setOnClickListener(fragment)
                    tvPreviousRace.setOnClickListener(fragment)
                    tvPreviousRaceNew.setOnClickListener(fragment)
                    tvNextRace.setOnClickListener(fragment)
                    tvNextRaceNew.setOnClickListener(fragment)
                    tvTabBulletinBoard.setOnClickListener(fragment)
                    imgDetail.setOnClickListener(fragment)
                    imgCloud.setOnClickListener(fragment)
                    rlRaceMenuItem1.setOnClickListener(fragment)
                    lnRaceMenuItem2.setOnClickListener(fragment)

                    // All twelve menu views report their menu clicks to the fragment through its
                    // menu-click listener.
                    menuView1.setOnMenuClickListener(fragment)
                    menuView2.setOnMenuClickListener(fragment)
                    menuView3.setOnMenuClickListener(fragment)
                    menuView4.setOnMenuClickListener(fragment)
                    menuView5.setOnMenuClickListener(fragment)
                    menuView6.setOnMenuClickListener(fragment)
                    menuView7.setOnMenuClickListener(fragment)
                    menuView8.setOnMenuClickListener(fragment)
                    menuView9.setOnMenuClickListener(fragment)
                    menuView10.setOnMenuClickListener(fragment)
                    menuView11.setOnMenuClickListener(fragment)
                    menuView12.setOnMenuClickListener(fragment)
                    lnRaceMenuItem3.setOnClickListener(fragment)
                }
                // Passes the fragment's sub menu list to the layout's date list variable, so the
                // binding can render it.
                fragment.binding.setDateList(fragment.subMenuList)

                // The eight labels are kept in this order, and each label's index in the list is
                // the position the tab selector uses for it.
                val tabs = mutableListOf<String>(
                    fragment.getString(StringIds.text_normal),
                    fragment.getString(StringIds.text_horse_racing_newspaper_sub_menu),
                    fragment.getString(StringIds.text_race_main_tab_menu_one),
                    fragment.getString(StringIds.text_race_main_sub_menu_two),
                    fragment.getString(StringIds.text_time_index),
                    fragment.getString(StringIds.text_race_main_tab_menu_four),
                    fragment.getString(StringIds.text_race_main_tab_menu_three),
                    fragment.getString(StringIds.text_bulletin_paddock)
                )

                val rvTabSelector = fragment.binding.recyclerView
                rvTabSelector.adapter = fragment.tabSelector
                rvTabSelector.layoutManager = LinearLayoutManager(fragment.context, LinearLayoutManager.HORIZONTAL, false)
                // The items are cleared before being added, so running setup again does not
                // duplicate the labels. `notifyDataSetChanged` is called because the whole list
                // was replaced.
                fragment.tabSelector.items.clear()
                fragment.tabSelector.items.addAll(tabs)
                fragment.tabSelector.notifyDataSetChanged()

                // The selector starts on the position given by `NewsTab.TAB_IPAT`; action 1 may
                // later move it to `TAB_NORMAL`.
                fragment.tabSelector.currentPosition = NewsTab.TAB_IPAT.value
                rvTabSelector.setOnScrollChangeListener(RaceTableScrollListener(fragment, rvTabSelector, 0))
                fragment.binding.imgPrevious.setOnClickListener(
                    RaceTableClickListener(
                        fragment,
                        5
                    )
                )
                fragment.binding.imgNext.setOnClickListener(
                    RaceTableClickListener(
                        fragment,
                        6
                    )
                )

                // Eight race menu entries. The first is the only one with its fourth argument
                // true, and the fourth is the only one with its third argument true. The last
                // three pass 0 instead of a drawable id.
                fragment.listMenu = mutableListOf(
                    // Phần tử 1
                    ItemMenu(
                        fragment.getString(StringIds.race_horse_text_eleven),
                        DrawableIds.ic_out_of_clock,
                        false,
                        true
                    ),

                    // Phần tử 2
                    ItemMenu(
                        fragment.getString(StringIds.race_table_expected),
                        DrawableIds.ic_goal,
                        false,
                        false
                    ),

                    // Phần tử 3
                    ItemMenu(
                        fragment.getString(StringIds.text_buy_odds),
                        DrawableIds.ic_odd_table,
                        false,
                        false
                    ),

                    ItemMenu(
                        fragment.getString(StringIds.text_data_analytics),
                        DrawableIds.ic_data_analysis,
                        true,
                        false
                    ),
                    ItemMenu(
                        fragment.getString(StringIds.text_result_refund),
                        DrawableIds.ic_table, false, false
                    ),
                    ItemMenu(
                        fragment.getString(StringIds.text_race_main_tab_menu_one),
                        0, false, false
                    ),
                    ItemMenu(
                        fragment.getString(StringIds.text_race_main_tab_menu_two),
                        0, false, false
                    ),
                    ItemMenu(
                        fragment.getString(StringIds.text_time_index),
                        0, false, false
                    ),
                )

                // Hands the menu list to the binding; `listMenu` must be assigned before this
                // call, or the binding gets the previous list.
                fragment.binding.setRaceList(fragment.listMenu)

                fragment.binding.setRaceTableViewModel(fragment.raceTableViewModel)
                // The three updaters are set to false before their observers are registered below.
                // LiveData hands its latest value to an observer once it becomes active, so those
                // observers still receive false.
                fragment.raceTableViewModel.tabUpdater.postValue(false)
                fragment.raceTableViewModel.rowUpdater.postValue(false)
                fragment.raceTableViewModel.cellUpdater.postValue(false)
                // Resets the three arrow icons to their down state for the fresh screen.
                fragment.binding.imgDownUpRaceMenu.setBackgroundResource(
                    DrawableIds.ic_down_race_menu_info
                )
                fragment.binding.imgIconDownDateNew.setBackgroundResource(
                    DrawableIds.ic_popup_down_horse
                )
                fragment.binding.imgIconDownRacetrackNew.setBackgroundResource(
                    DrawableIds.ic_popup_down_horse
                )
                // Each include gets the code of the raceList item it shows (menuDialog4 shows item 0,
                // menuDialog1 item 3). The header bar and the bottom bar above use codes 5 and 6.
                fragment.binding.menuDialog4.root.setOnClickListener(RaceTableClickListener(fragment, 0))
                fragment.binding.menuDialog2.root.setOnClickListener(RaceTableClickListener(fragment, 1))
                fragment.binding.menuDialog3.root.setOnClickListener(RaceTableClickListener(fragment, 2))
                fragment.binding.menuDialog1.root.setOnClickListener(RaceTableClickListener(fragment, 3))
                fragment.binding.menuDialog5.root.setOnClickListener(RaceTableClickListener(fragment, 4))
                // Pull-to-refresh gestures on `refreshLayout` go to a `RaceTableListener` for this
                // fragment.
                fragment.binding.refreshLayout.setOnRefreshListener(RaceTableListener(fragment))
                // Uses `viewLifecycleOwner`, so this observer is removed when the fragment's view
                // is destroyed, not when the fragment is. Setup that runs again on a new view
                // therefore does not stack observers.
                fragment.mainViewModel.currentFragmentTag.observe(fragment.viewLifecycleOwner, RaceTableObserver(fragment, 1))
                // Three callbacks on the embedded table fragment are routed back to this fragment
                // through handler objects, each with its own code.
                fragment.galnoVelTableFragment.onOddsClick = RaceTableAction(fragment, 1)
                fragment.galnoVelTableFragment.onOddsIntervalChanged = RaceTableActionHandler(fragment, 1)
                fragment.galnoVelTableFragment.onUrlSelected = RaceTableFunction(fragment, 0)

                with(fragment.raceTableViewModel) {
                    // `ObserverFunctionAdapter` wraps `RaceTableActionHandler` code 2, so changes
                    // to `tabActive` reach that handler.
                    tabActive.observe(
                        fragment.viewLifecycleOwner,
                        ObserverFunctionAdapter(9, RaceTableActionHandler(fragment, 2))
                    )

                    // Events from the view model are passed to `LiveDataDispatcher` code 7, along
                    // with the fragment and the view model itself.
                    eventLiveData.observe(fragment.viewLifecycleOwner, LiveDataDispatcher(7, fragment, this))

                    // Each updater and cache LiveData gets its own `RaceTableObserver` code, from
                    // 2 to 6. Code 1 is already taken by the `currentFragmentTag` observer above.
                    tabUpdater.observe(fragment.viewLifecycleOwner, RaceTableObserver(fragment, 2))
                    rowUpdater.observe(fragment.viewLifecycleOwner, RaceTableObserver(fragment, 3))
                    cellUpdater.observe(fragment.viewLifecycleOwner, RaceTableObserver(fragment, 4))
                    rowCache.observe(fragment.viewLifecycleOwner, RaceTableObserver(fragment, 5))
                    cellCache.observe(fragment.viewLifecycleOwner, RaceTableObserver(fragment, 6))
                }
                // Khởi tạo tất cả các WebView
                fragment.setupWebView(fragment.binding.webviewFooter)
                // All eight WebViews go through the same `setupWebView` call before the shared
                // `webViewClient` is configured below.
                fragment.setupWebView(fragment.binding.webviewNewspaper)
                fragment.setupWebView(fragment.binding.webviewTimeIndex)
                fragment.setupWebView(fragment.binding.webviewExpected)
                fragment.setupWebView(fragment.binding.webviewOddsBuy)
                fragment.setupWebView(fragment.binding.webviewDataAnalysis)
                fragment.setupWebView(fragment.binding.webviewTraining)
                fragment.setupWebView(fragment.binding.webviewStableComment)
                // Set Fragment cho custom WebViewClient
                fragment.webViewClient.setNavigationHandler(fragment)
                fragment.webViewClient.callback = fragment
                // The handler's result is cast to Boolean, so code 3 of `RaceTableActionHandler`
                // must return a Boolean for every URL, or the cast throws.
                fragment.webViewClient.urlFilter = { RaceTableActionHandler(fragment, 3)(it) as Boolean }
                // Action 1 runs 301 ms later on `lnParent`'s queue, so the tab content loads after
                // this setup finishes, including the footer load and race reload below.
                fragment.binding.lnParent.postDelayed(RaceTableRunnable(fragment, 1), 301)

                val raceId = fragment.raceId
                // The current URL is reused only when the default tab is selected and `currentUrl`
                // is not blank; then it gets the "shutuba" prefix. Otherwise the footer link
                // template is filled in with `raceId`. For example, default tab with a blank URL
                // gives the template link, and any other tab ignores `currentUrl` entirely.
                val footerUrl = if (fragment.raceTableViewModel.selectedTab == TabCode.TAB_DEFAULT.value) {
                    if (fragment.currentUrl.isBlank()) {
                        String.format(
                            fragment.getString(StringIds.link_webview_common_footer),
                            raceId
                        )
                    } else {
                        RaceTableFragment.appendAppliPrefix("shutuba", fragment.currentUrl)
                    }
                } else {
                    String.format(
                        fragment.getString(StringIds.link_webview_common_footer),
                        raceId
                    )
                }
                // The second argument is false here, as it is in action 1's normal-tab branch.
                fragment.loadFooter(footerUrl, false)

                // Reloads with only the race id, so `reloadRace`'s other parameters keep their
                // defaults. Compare the `else` branch, which passes them explicitly.
                fragment.reloadRace(raceId)
            }

            1 -> {
                // Action 1 is normally reached through the 301 ms post, by which time the view may
                // already be destroyed.
                if (fragment.context == null || fragment._binding == null) return
                // Branches are tried in order against values from `Id5Menu` and `YosoTab`, so if
                // two constants shared a value, the earlier branch would win. A value that matches
                // nothing loads nothing and only sets `debugLogging`.
                if (fragment.raceTableViewModel.selectedTab == -1) {
                    // With no tab selected (-1), only a history entry is recorded and the strip is
                    // moved to the normal position. Here `removeRfParam` runs before the "shutuba"
                    // prefix is added, and a blank URL is stored as null.
                    fragment.pushHistory(
                        fragment.raceTableViewModel.pendingEvents,
                        Triple(
                            TabCode.LL_OUT_OF_CLOCK.value,
                            if (fragment.currentUrl.isNotBlank())
                                RaceTableFragment.appendAppliPrefix("shutuba", fragment.raceTableViewModel.removeRfParam(fragment.currentUrl))
                            else null
                            ,
                            fragment.raceId
                        )
                    )
                    fragment.tabSelector.setSelectedPosition( NewsTab.TAB_NORMAL.value)
                } else if (fragment.raceTableViewModel.selectedTab == Id5Menu.ID5_NORMAL.value) {
                    // The normal tab always loads the common footer for `raceId`, ignoring
                    // `currentUrl`, and stores a null URL in history.
                    fragment.pushHistory(
                        fragment.raceTableViewModel.pendingEvents,
                        Triple(TabCode.LL_OUT_OF_CLOCK.value, null, fragment.raceId)
                    )
                    fragment.loadFooter(
                        String.format(
                            fragment.getString(StringIds.link_webview_common_footer),
                            fragment.raceId
                        ), false
                    )

                } else if (fragment.raceTableViewModel.selectedTab == Id5Menu.ID5_NEWSPAPER.value) {
                    // A blank `currentUrl` falls back to the newspaper template for `raceId`;
                    // otherwise the URL gets the "newspaper" prefix. History stores the URL with
                    // its rf parameter removed, while the load gets the full URL.
                    val newspaperUrl = if (fragment.currentUrl.isBlank()) {
                        String.format(
                            fragment.getString(StringIds.link_race_new_newspaper),
                            fragment.raceId
                        )
                    } else {
                        RaceTableFragment.appendAppliPrefix("newspaper", fragment.currentUrl)
                    }
                    fragment.pushHistory(
                        fragment.raceTableViewModel.pendingEvents,
                        Triple(
                            TabCode.TAB_NEWS_PAPER.value,
                            fragment.raceTableViewModel.removeRfParam(newspaperUrl),
                            fragment.raceId
                        )
                    )
                    fragment.loadNewspaper(newspaperUrl)
                } else if (fragment.raceTableViewModel.selectedTab == Id5Menu.ID5_TIME_INDEX.value) {
                    // Same pattern as the newspaper tab, using the time index template and the
                    // "speed" prefix.
                    val timeIndex = if (fragment.currentUrl.isBlank()) {
                        String.format(
                            fragment.getString(StringIds.link_race_new_time_index),
                            fragment.raceId
                        )
                    } else {
                        RaceTableFragment.appendAppliPrefix("speed", fragment.currentUrl)
                    }
                    fragment.pushHistory(
                        fragment.raceTableViewModel.pendingEvents,
                        Triple(
                            TabCode.TAB_TIME_INDEX.value,
                            fragment.raceTableViewModel.removeRfParam(timeIndex),
                            fragment.raceId
                        )
                    )
                    fragment.loadTimeIndex(timeIndex)
                } else if (fragment.raceTableViewModel.selectedTab == Id5Menu.ID5_MENU_EXPECTED.value) {
                    // Same pattern again, with the "mark_list" prefix; the page loads into
                    // `webviewExpected` through `loadTab`.
                    val mark = if (fragment.currentUrl.isBlank()) {
                        String.format(
                            fragment.getString(StringIds.link_menu_expected_id5),
                            fragment.raceId
                        )
                    } else {
                        RaceTableFragment.appendAppliPrefix("mark_list", fragment.currentUrl)
                    }
                    fragment.pushHistory(
                        fragment.raceTableViewModel.pendingEvents,
                        Triple(
                            TabCode.LL_EXPECTED.value,
                            fragment.raceTableViewModel.removeRfParam(mark),
                            fragment.raceId
                        )
                    )
                    fragment.loadTab(
                        fragment.binding.webviewExpected,
                        mark,
                        TabCode.LL_EXPECTED.value
                    )

                } else if (fragment.raceTableViewModel.selectedTab == Id5Menu.ID5_MENU_BUY_ODDS.value) {
                    // Odds buy, result refund and race capture push no history here; their load
                    // methods receive the raw `currentUrl`.
                    fragment.loadOddsBuy(fragment.raceId, fragment.currentUrl)
                } else if (fragment.raceTableViewModel.selectedTab == Id5Menu.ID5_MENU_DATA_ANALYTICS.value) {
                    val currentUrlTrim = fragment.currentUrl
                    // `lastPathSegment` is null when the URL has no path, for example when it is
                    // blank. "data" is then used as the prefix.
                    val segment = Uri.parse(currentUrlTrim).lastPathSegment
                    // Any URL containing "appli" anywhere is used unchanged. Otherwise it is
                    // prefixed with its own last path segment, so a path ending in "/analysis" is
                    // prefixed with "analysis".
                    val urlIp2 = if (currentUrlTrim.contains("appli")) currentUrlTrim
                    else RaceTableFragment.appendAppliPrefix(segment ?: "data", currentUrlTrim)
                    fragment.pushHistory(
                        fragment.raceTableViewModel.pendingEvents,
                        Triple(
                            TabCode.LL_DATA_ANALYSIS.value,
                            fragment.raceTableViewModel.removeRfParam(urlIp2),
                            fragment.raceId
                        )
                    )
                    // Only the history entry uses `urlIp2`; `checkDataLink` receives the
                    // unmodified `currentUrl`.
                    fragment.checkDataLink(fragment.currentUrl)

                } else if (fragment.raceTableViewModel.selectedTab == Id5Menu.ID5_MENU_RESULT_REFUND.value) {

                    fragment.loadResultLink(fragment.raceId, fragment.currentUrl)
                } else if (fragment.raceTableViewModel.selectedTab == Id5Menu.ID5_MENU_RACE_CAPTURE.value) {
                    fragment.loadRaceCaptureLink(fragment.raceId, fragment.raceTableViewModel.raceDate, fragment.currentUrl)
                } else if (fragment.raceTableViewModel.selectedTab == Id5Menu.ID5_MENU_TRAINING.value) {
                    // Matches the no-tab branch: the rf parameter is removed before the "oikiri"
                    // prefix, and a blank URL becomes null in history.
                    fragment.pushHistory(
                        fragment.raceTableViewModel.pendingEvents,
                        Triple(
                            TabCode.TAB_TRAINING.value,
                            if (fragment.currentUrl.isNotBlank())
                                RaceTableFragment.appendAppliPrefix("oikiri", fragment.raceTableViewModel.removeRfParam(fragment.currentUrl))
                            else null,
                            fragment.raceId
                        )
                    )
                    fragment.loadTrainingLink(fragment.raceId, fragment.raceTableViewModel.raceVenue, fragment.currentUrl, false)
                } else if (fragment.raceTableViewModel.selectedTab == Id5Menu.ID5_MENU_STABLE_COMMENT.value) {
                    // Same pattern with the stable comment template and the "comment" prefix; the
                    // page loads into `webviewStableComment`.
                    val commentUrl = if (fragment.currentUrl.isBlank()) {
                        String.format(
                            fragment.getString(StringIds.link_menu_stable_comment_id5),
                            fragment.raceId
                        )
                    } else {
                        RaceTableFragment.appendAppliPrefix("comment", fragment.currentUrl)
                    }
                    fragment.pushHistory(
                        fragment.raceTableViewModel.pendingEvents,
                        Triple(
                            TabCode.TAB_STABLE_COMMENT.value,
                            fragment.raceTableViewModel.removeRfParam(commentUrl),
                            fragment.raceId
                        )
                    )
                    fragment.loadTab(
                        fragment.binding.webviewStableComment,
                        commentUrl,
                        TabCode.TAB_STABLE_COMMENT.value
                    )

                } else if (fragment.raceTableViewModel.selectedTab == Id5Menu.ID5_MENU_IPAT.value) {
                    (fragment.activity as? MainActivity)?.let {
                        // Opens the IPAT link in a browser only when the host activity is a
                        // `MainActivity`; otherwise nothing happens. This tab records no history.
                        it.openInBrowser(
                            String.format(
                                fragment.getString(StringIds.link_menu_ipat_cooperation),
                                fragment.raceId
                            )
                        )
                    }
                } else if (fragment.raceTableViewModel.selectedTab == Id5Menu.ID5_MENU_BULLETIN_BOARD.value) {
                    // Same pattern with the bulletin board template and the "bbs" prefix. The page
                    // loads through `loadFooterPage` with true as the last argument.
                    val bux = if (fragment.currentUrl.isBlank()) {
                        String.format(
                            fragment.getString(StringIds.link_menu_bulletin_board_id5),
                            fragment.raceId
                        )
                    } else {
                        RaceTableFragment.appendAppliPrefix("bbs", fragment.currentUrl)
                    }
                    fragment.pushHistory(
                        fragment.raceTableViewModel.pendingEvents,
                        Triple(
                            TabCode.TAB_BULLETIN_BOARD.value,
                            fragment.raceTableViewModel.removeRfParam(bux),
                            fragment.raceId
                        )
                    )
                    fragment.loadFooterPage(bux, TabCode.TAB_BULLETIN_BOARD.value,true)
                }
                else if(fragment.raceTableViewModel.selectedTab == YosoTab.TAB_YOSO_MARK_LIST.value){
                    // The four `YosoTab` branches differ only in the constant passed. None of them
                    // pushes history, and all pass false as the last argument.
                    fragment.loadYoso(fragment.raceId, fragment.currentUrl,YosoTab.TAB_YOSO_MARK_LIST, false)
                }
                else if(fragment.raceTableViewModel.selectedTab == YosoTab.TAB_YOSO_LIST.value){
                    fragment.loadYoso(fragment.raceId, fragment.currentUrl,YosoTab.TAB_YOSO_LIST, false)

                }
                else if(fragment.raceTableViewModel.selectedTab == YosoTab.TAB_YOSO_SENSHIMON.value){
                    fragment.loadYoso(fragment.raceId, fragment.currentUrl,YosoTab.TAB_YOSO_SENSHIMON, false)
                }
                else if(fragment.raceTableViewModel.selectedTab == YosoTab.TAB_YOSO_COLUMN.value){
                    fragment.loadYoso(fragment.raceId, fragment.currentUrl,YosoTab.TAB_YOSO_COLUMN, false)
                }
                // Reached after every branch, including when no tab matched, but not when the
                // guard returned early.
                fragment.debugLogging = true
            }

            2 -> {
                if (fragment.context == null || fragment._binding == null) return
                // Sets the view model's header-hidden flag to false, so the header is shown again.
                fragment.raceTableViewModel.isHeaderHidden.set(false)
            }

            else -> {
                // Every action other than 0, 1 and 2 lands here, so any unknown code triggers a
                // reload.
                if (fragment.context == null || fragment._binding == null) return

                // Unlike setup, this reload passes the three flags and `triple` explicitly: true,
                // false, false and null.
                fragment.reloadRace(
                    fragment.raceId,
                    true,
                    false,
                    false,
                    triple = null
                )

                // Posts `refreshRunnable` again 30 000 ms (30 s) later, but only when `handler` is
                // non-null. If `refreshRunnable` is null at that point, the `!!` throws.
                fragment.handler?.postDelayed(fragment.refreshRunnable!!, 30000)
            }
        }
    }
}
