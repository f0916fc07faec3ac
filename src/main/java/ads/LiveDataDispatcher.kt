/*
 * Routes LiveData changes to screen-specific handlers, one observer class serving many screens,
 * with the handler picked by caseIndex. Each case casts owner and extra to the types it expects,
 * so a dispatcher must be built with the pair matching its index, or the cast throws
 * ClassCastException on the first change. Cases mostly copy the new value into bindings, child
 * view models or pager state. Some also start repository requests. Any state kept between changes
 * lives in owner, in extra (such as a Ref.BooleanRef), or in the view models they reach.
 */
package ads

import android.view.View
import androidx.lifecycle.Observer
import app.compare.SwitchComparator
import app.galnovel.ui.RaceShareObserver
import app.model.enums.MembershipLevel
import jp.co.welrefen.base.entity.CymevoResult
import jp.co.welrefen.base.entity.OtherDateItem
import jp.co.welrefen.base.entity.OtherJyoItem
import jp.co.welrefen.base.entity.Race
import jp.co.welrefen.base.entity.GalnoVel
import jp.co.welrefen.base.entity.RaceLiveResult
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import app.main.getMainViewModel
import jp.co.welrefen.netkeiba.ui.main.MainViewModel
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.tab.top.TopFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.racefooter.RaceFooterFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.racefooter.RaceTableViewModel
import jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.fragment.GalnoVelPageFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.fragment.GalnoVelPageViewModel
import jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.GalnoVelModeFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.GalnoVelModeViewModel
import jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.GalnoVelShareViewModel
import jp.co.welrefen.netkeiba.ui.main.fragment.racetable.RaceTableFragment
import jp.co.welrefen.netkeiba.ui.modules.heldofweek.HeldOfWeekFragment
import jp.co.welrefen.netkeiba.ui.modules.racelive.RaceLiveFragment
import jp.co.welrefen.netkeiba.ui.modules.tabracehorse.dataanalysis.DataAnalysisFragment
import kotlin.jvm.internal.Ref
import app.main.MainViewModelCallback
import app.race.odds.OddsWebViewSetup
import app.race.odds.RaceTableLoadAction
import galnovel.ui.GalnoVelPagerAdapter
import app.racetable.MaxWidthLayoutListener
import app.resources2.DimenRes
import app.resources2.DrawableIds
import app.resources2.IntegerResourceIds
import app.resources2.StringIds
import util.StringUtils

/**
 * Observer that runs one of several handlers, chosen by [caseIndex], with the captured
 * [owner] and [extra] objects.
 */
@Suppress("UNCHECKED_CAST", "KotlinRedundantDiagnosticSuppress")
class LiveDataDispatcher(
    val caseIndex: Int,
    val owner: Any?,
    val extra: Any?
) : Observer<Any?> {

    /**
     * The same instance handles every change for its observed LiveData, so anything held in extra
     * persists across calls and is seen by every later change.
     */
    override fun onChanged(value: Any?) {
        // Any index not matched by cases 0 through 7, including negatives, falls to the data
        // analysis branch.
        when (caseIndex) {
            // Single-event delivery
            0 -> {
                val event = owner as SingleEventLiveData<*>
                val observer = extra as Observer<Any?>
                // compareAndSet lets exactly one delivery through per armed flag. The first
                // change that flips hasValue from true to false reaches the wrapped observer, and
                // later changes are dropped until hasValue is set to true again.
                if (event.hasValue.compareAndSet(true, false)) {
                    observer.onChanged(value)
                }
            }
            // Ad container visibility
            1 -> {
                val activity = owner as MainActivity
                val vm = extra as MainViewModel
                // A null value returns early and leaves the container's current visibility as it
                // is, instead of hiding it.
                val visible = value as Boolean? ?: return
                // The ad container shows only when the value is true and the user is not logged
                // in. A logged-in user or a false value gives GONE.
                activity.mainBinding.adViewContainer.visibility =
                    if (visible && !vm.isUserLoggedIn()) View.VISIBLE else View.GONE
            }
            // Race live result on the top tab
            2 -> {
                val fragment = owner as TopFragment
                val raceLiveFragment = extra as RaceLiveFragment
                // The pull-to-refresh spinner stops before the result is forwarded, and postValue
                // hands the result to the live race child's LiveData for delivery on the main
                // thread.
                fragment.topBinding.swipeRefresh.isRefreshing = false
                val race = value as RaceLiveResult
                raceLiveFragment.viewModel.liveRaces.postValue(race)
            }
            // Held-of-week result on the top tab
            3 -> {
                val fragment = owner as TopFragment
                val heldOfWeekFragment = extra as HeldOfWeekFragment
                // Same pattern as the live race case: stop the spinner, then post the schedule
                // result to the held-of-week child.
                fragment.topBinding.swipeRefresh.isRefreshing = false
                val result = value as CymevoResult
                heldOfWeekFragment.viewModel.scheduleResult.postValue(result)
            }
            // Top tab selection
            4 -> {
                val fragment = owner as TopFragment
                val isFirstLoad = extra as Ref.BooleanRef
                val index = value as Int?
                if (index != fragment.topViewModel.position) {
                    fragment.internalWebviewFragment.pauseVideo()
                    return
                }
                // isFirstLoad is shared across calls through the Ref. The first selection of this
                // tab does the full fetch, footer load and fetched mark, and every later selection
                // takes the resume path instead.
                if (!isFirstLoad.element) {
                    isFirstLoad.element = true
                    fragment.fetchTopData(true)
                    fragment.loadFooter()
                    fragment.homeFeedViewModel.markFetched(fragment.topViewModel.position)
                } else {
                    fragment.mainViewModel.showUpdateLiveData.postValue(
                        fragment.mainViewModel.isTabUrlAllowed(tab = "top")
                    )
                    fragment.internalWebviewFragment.resumeVideo()
                    
                    val sessionId = fragment.mainViewModel.sessionId
                    // A full refresh runs only when the session id is non-empty, differs from the
                    // stored date and no refresh is running. If isRefreshing.get() returns null,
                    // the comparison with false fails and refreshIfNeeded is used.
                    if (sessionId.isNotEmpty() && fragment.topViewModel.currentDate != sessionId && fragment.topViewModel.isRefreshing.get() == false) {
                        // The date and tab id are updated before refresh, so a repeated selection
                        // with the same session id goes to refreshIfNeeded instead of refreshing
                        // again.
                        fragment.topViewModel.currentDate = sessionId
                        fragment.mainViewModel.currentTabId = sessionId
                        fragment.topBinding.swipeRefresh.isRefreshing = false
                        fragment.refresh(isCymevoUpdateNeeded = true, isHomeFeedRefresh = true)
                    } else {
                        fragment.refreshIfNeeded()
                    }
                }
            }
            // Horse list for the race horse mode pager
            5 -> {
                val fragment = owner as GalnoVelModeFragment
                val vm = extra as GalnoVelModeViewModel
                val horses = value as List<GalnoVel>?
                fragment.perfTrace?.stop()
                fragment.perfTrace = null
                // Page state is reset before the empty check, so a null or empty list still clears
                // the previous pager state and then returns, leaving rootLayout visibility
                // unchanged.
                fragment.resetPageState()
                if (horses.isNullOrEmpty()) return
                
                // This keeps one unchecked flag per horse, so isLoadedMoreList indexes line up with
                // horses.
                fragment.horseModeViewModel.isLoadedMoreList.apply {
                    clear()
                    horses.forEach { _ -> add(false) }
                }

                // The pager, horse list and repository requests are set up only when a selected
                // race id is present. Otherwise only the pending-select step below runs.
                val title = vm.selectedRaceId.get()
                if (title != null) {
                    // At most the first three horses give ids, and horses without an id are
                    // dropped. For example, five horses where the second has no id give two ids.
                    val allowedHorseIds = horses
                        .take(if (horses.size >= 3) 3 else horses.size)
                        .mapNotNull { it.horseId }
                        .toMutableList()
                        
                    fragment.horseModeViewModel.horses = horses.toMutableList()
                    
                    fragment.pagerAdapter = GalnoVelPagerAdapter(
                        title,
                        fragment.raceId,
                        horses,
                        allowedHorseIds,
                        fragment.childFragmentManager,
                        fragment.viewLifecycleOwner.lifecycle,
                    ).also { it.headerTraining = fragment.horseModeViewModel.trainingHeader }
                    fragment.binding.viewPager.adapter = fragment.pagerAdapter
                    
                    // MainViewModel
                    val mainViewModel = fragment.mainViewModel
                    // Each request is subscribed with a callback tagged by an index, and the same
                    // observer is then passed to f_2.U together with the owning view model's
                    // compositeDisposable.
                    val kishuObservable = mainViewModel.repository.fetchJockey(fragment.raceId)
                    val kishuObserver = MainViewModelCallback(mainViewModel, 4)
                    kishuObservable.subscribeWith(kishuObserver)
                    kotlinx.coroutines.internal.f_2.U(mainViewModel.compositeDisposable, kishuObserver)

                    // GalnoVelShareViewModel
                    val resultShareViewModel = fragment.shareViewModel
                    // Four requests for the same raceId go to the shared view model, each with its
                    // own RaceShareObserver index: 0 for result driver, 1 for blinder pair, 3 for
                    // blinder driver and 2 for start order.
                    val resultObservable = resultShareViewModel.repository.getResultDriver(fragment.raceId)
                    val resultObserver = RaceShareObserver(resultShareViewModel, 0)
                    resultObservable.subscribeWith(resultObserver)
                    kotlinx.coroutines.internal.f_2.U(resultShareViewModel.compositeDisposable, resultObserver)

                    val blinderPairShareViewModel = fragment.shareViewModel
                    val blinderPairObservable = blinderPairShareViewModel.repository.getBlinderPair(fragment.raceId)
                    val blinderPairObserver = RaceShareObserver(blinderPairShareViewModel, 1)
                    blinderPairObservable.subscribeWith(blinderPairObserver)
                    kotlinx.coroutines.internal.f_2.U(blinderPairShareViewModel.compositeDisposable, blinderPairObserver)

                    val blinderDriverShareViewModel = fragment.shareViewModel
                    val blinderDriverObservable = blinderDriverShareViewModel.repository.getBlinderDriver(fragment.raceId)
                    val blinderDriverObserver = RaceShareObserver(blinderDriverShareViewModel, 3)
                    blinderDriverObservable.subscribeWith(blinderDriverObserver)
                    kotlinx.coroutines.internal.f_2.U(blinderDriverShareViewModel.compositeDisposable, blinderDriverObserver)

                    val startOrderShareViewModel = fragment.shareViewModel
                    val startOrderObservable = startOrderShareViewModel.repository.getStartOrderPair(fragment.raceId)
                    val startOrderObserver = RaceShareObserver(startOrderShareViewModel, 2)
                    startOrderObservable.subscribeWith(startOrderObserver)
                    kotlinx.coroutines.internal.f_2.U(startOrderShareViewModel.compositeDisposable, startOrderObserver)
                }

                // Pending Select Logic; positions are offset by 100 rounds of the adapter's list
                if (!fragment.horseModeViewModel.pendingSelect) {
                    fragment.horseModeViewModel.pendingSelect = false
                    // indexOfFirst returns -1 when no horse matches selectedHorseId, which gives a
                    // position one before the start of the hundredth round (499 for 5 horses).
                    val index = horses.indexOfFirst { it.horseId == fragment.selectedHorseId }
                    fragment.pagerAdapter?.let { adapter ->
                        fragment.binding.viewPager.setCurrentItem(adapter.items.size * 100 + index, false)
                    }
                } else {
                    // The flag is cleared before the stored index is applied. A null
                    // selectedIndexLiveData value leaves the pager position unchanged.
                    fragment.horseModeViewModel.pendingSelect = false
                    fragment.horseModeViewModel.selectedIndexLiveData.value?.let { index ->
                        fragment.pagerAdapter?.let { adapter ->
                            fragment.binding.viewPager.setCurrentItem(adapter.items.size * 100 + index, false)
                        }
                    }
                }
                // The root layout is made visible only after the pager and position are set. An
                // empty list returns earlier and never reaches this line.
                fragment.binding.rootLayout.visibility = View.VISIBLE
            }
            // Tab selection on a race horse page
            6 -> {
                val fragment = owner as GalnoVelPageFragment
                val vm = extra as GalnoVelPageViewModel
                val tabType = value as String
                // Nothing is shown until shared results have loaded and the page has arguments
                // with a horse id.
                val horses = fragment.shareViewModel.resultsLiveData.value ?: return
                val requestedHorseId = vm.horseArguments?.horseId ?: return
                val raceList = GalnoVelPageFragment.findResultsById(requestedHorseId, horses)
                // The binding gets a null result item when no result matches the requested id.
                fragment.binding.setResultItem(horses.firstOrNull { it.horseId == requestedHorseId })
                fragment.showHorseTab(tabType, fragment.position, raceList)
            }
            // Race info for the race table
            7 -> {
                val fragment = owner as RaceTableFragment
                val vm = extra as RaceTableViewModel
                // The value carries the race, a win5 flag and an optional saved tab triple. A null
                // triple or null race returns before any view is touched.
                val raceTriple = value as Triple<Race?, Boolean, Triple<Int, String?, String>?>?
                val race = raceTriple?.first ?: return
                fragment.performanceTrace?.stop()
                
                // A race with empty id, name and state, while the current id contains
                // "race_movie", is treated as a movie page. For example, "x_race_movie" becomes
                // "x_race_movie_old", the footer closes if this fragment sits in it, and nothing
                // else in this case runs.
                if (race.raceId.isNullOrEmpty() && race.raceName.isNullOrEmpty() && race.state.isNullOrEmpty() && vm.currentRaceId.contains("race_movie")) {
                    val newId = vm.currentRaceId.replace("race_movie", "race_movie_old")
                    val act = fragment.activity as MainActivity
                    val parentFragment = fragment.parentFragment
                    if (parentFragment is RaceFooterFragment) {
                        parentFragment.closeFooter()
                    }
                    // The id is set and then at once set back to null. setValue delivers to active
                    // observers during the call, so they receive the id once and the LiveData is
                    // not left holding it.
                    act.getMainViewModel().raceLiveData.value = newId
                    act.getMainViewModel().raceLiveData.value = null
                    return
                }

                val horseTableFragment = fragment.galnoVelTableFragment
                val isRowSelected = vm.isRowSelected
                val isWin5Event = raceTriple.second
                horseTableFragment.apply {
                    raceId = race.raceId ?: ""
                    eventName = Pair(race.tokubetsuRace ?: "", race.state ?: "")
                    viewModel.raceState.set(
                        race.state?.ifBlank { null } ?: "0"
                    )
                    // eventName was just assigned a non-null Pair, so the web view setup always
                    // runs here, with the row selection and win5 flag passed into the load action.
                    eventName?.let { pair ->
                        OddsWebViewSetup.setUpWebView(
                            binding!!.syncUserOddsKeyWebView,
                            webViewClient,
                            this,
                            cookieSharedPrefsDataSource,
                            RaceTableLoadAction(this, isRowSelected, pair, isWin5Event)
                        )
                    }
                    viewModel.userStatus = race.souteiRelease
                    viewModel.loadUser(raceId)
                }
                
                fragment.binding.refreshLayout.isRefreshing = false
                fragment.binding.setRace(race)

                // Available width is screen width minus rest_width, less space_44 more for win5
                // races. For example, with 1080 px, a rest width of 200 and a space of 44 it is
                // 836, held in a Ref for the layout listener.
                val routeWidth = Ref.FloatRef()
                routeWidth.element = fragment.resources.displayMetrics.widthPixels - fragment.resources.getDimension(DimenRes.rest_width)
                if (race.win5 == "1") routeWidth.element -= fragment.resources.getDimension(DimenRes.space_44)
                fragment.binding.lnRaceInfo.viewTreeObserver.addOnGlobalLayoutListener(
                    MaxWidthLayoutListener(fragment, routeWidth)
                )
                
                val memberStatus = fragment.mainViewModel.userInfoLiveData.value?.status
                vm.eventLiveData.value?.first?.let {
                    // Free members always see the empty view. Basic and premium members see it
                    // unless jyokenCd is "999", since a null code already differs from "999". Any
                    // other status hides it.
                    vm.isEmptyVisible.set(
                        when (memberStatus) {
                            MembershipLevel.FREE_MEMBER.value -> true
                            MembershipLevel.BASIC_MEMBER.value, MembershipLevel.PREMIUM_MEMBER.value -> it.jyokenCd != "999" || it.jyokenCd == null
                            else -> false
                        }
                    )
                }
                
                race.otherDate?.let { listDate ->
                    val newList = ArrayList<OtherDateItem>()
                    newList.addAll(listDate)
                    // The current race's date is added with the trailing true flag before sorting,
                    // so it takes its place among the other dates.
                    newList.add(OtherDateItem(race.cymevoDate, race.youbi, race.youbiCd, race.raceId, true))
                    val sortedList = newList.sortedWith(SwitchComparator(7)).toMutableList()
                    // The week label is appended after sorting, so it always stays last. Any
                    // weekId other than "0" or "1" adds no label.
                    when (race.weekId) {
                        "0" -> sortedList.add(OtherDateItem(fragment.getString(StringIds.text_keisai_date_0), null, "", ""))
                        "1" -> sortedList.add(OtherDateItem(fragment.getString(StringIds.text_keisai_date_1), null, "", ""))
                    }
                    fragment.listDate = sortedList
                }
                
                race.otherJyo?.let { listJyo ->
                    val newList = ArrayList<OtherJyoItem>().apply {
                        // The current venue goes first, flagged true, and then every item gets a
                        // priority from its position in the resource list, one-based, so the
                        // second entry gets 2. Items whose name is not in the list keep their
                        // existing priority.
                        add(OtherJyoItem(race.jyo, race.jyoCd, race.raceId, true))
                        addAll(listJyo)
                        val jyoList = fragment.requireContext().resources.getStringArray(IntegerResourceIds.otherJyoList)
                            .mapIndexed { index, jyo -> Pair(jyo, index + 1) }
                        forEach { other -> jyoList.find { it.first == other.jyo }?.let { other.priority = it.second } }
                    }
                    fragment.listRace = newList.sortedWith(SwitchComparator(8)).toMutableList()
                }
                
                // Previous and next race ids are stored in baseUrl and shareUrl, with an empty
                // string when there is no neighbouring race.
                vm.baseUrl = race.previousRace?.raceId ?: ""
                vm.shareUrl = race.nextRace?.raceId ?: ""
                
                val tenkoCd = race.tenkoCd
                if (!tenkoCd.isNullOrBlank()) {
                    fragment.binding.imgCloud.visibility = View.VISIBLE
                    // Codes "1" to "6" map to four icons, with 3 and 4 sharing rain and 5 and 6
                    // sharing snow. Any other code or a blank one hides the icon but keeps its
                    // space (INVISIBLE).
                    when (tenkoCd) {
                        "1" -> fragment.binding.imgCloud.setImageResource(DrawableIds.ic_sun)
                        "2" -> fragment.binding.imgCloud.setImageResource(DrawableIds.ic_cloud)
                        "3", "4" -> fragment.binding.imgCloud.setImageResource(DrawableIds.ic_rain)
                        "5", "6" -> fragment.binding.imgCloud.setImageResource(DrawableIds.ic_snow)
                        else -> fragment.binding.imgCloud.visibility = View.INVISIBLE
                    }
                } else {
                    fragment.binding.imgCloud.visibility = View.INVISIBLE
                }
                
                val shibaBaba = race.shibaBaba
                val dirtBaba = race.dirtBaba
                // The going text is updated only when at least one of dirt and turf is known, dirt
                // first. When both are null, the previous text stays.
                if (dirtBaba != null || shibaBaba != null) {
                    fragment.binding.tvWeather.text = StringUtils.join(dirtBaba, " ", shibaBaba)
                }
                
                if (raceTriple.third != null) {
                    // A saved tab is restored only after the race has been bound, and loading is
                    // hidden last once every view update above has run.
                    fragment.restoreTab(raceTriple.third!!)
                }
                fragment.raceTableViewModel.isLoadingVisible.set(false)
            }
            // Data analysis expansion
            else -> {
                val fragment = owner as DataAnalysisFragment
                val vm = extra as GalnoVelShareViewModel
                val isExpanded = value as Boolean
                // Only a true value expands the views, and posting false afterwards resets the
                // flag, so each later true expands again. A false value does nothing.
                if (isExpanded) {
                    fragment.updateExpandViews(true)
                    vm.expanded.postValue(false)
                }
            }
        }
    }
}
