/*
 * Shows one horse's page inside the horse mode: a header with the horse's mark, check and
 * favourite state, a row of tabs whose content lives in child module fragments, and a list of the
 * horse's past races with a load-more button. onCreate reads the race id, page position, race
 * state, top-three list and training data from the arguments, and onCreateView copies this page's
 * entry from the parent-scoped galnoVelDataSource into its own GalnoVelArguments. From that copy
 * it derives the check and mark state. onViewCreated wires the click listeners and LiveData
 * observers, and the results observers feed updateRaceResults. Tab clicks go through selectTab,
 * which calls hideTabFragments and showTabFragment. Scroll callbacks move the parent
 * GalnoVelModeFragment's header and pager. Mark changes are written to the shared data source,
 * published on MainViewModel.horseMarkLiveData and submitted through the page view model, and
 * onDestroyView resets the tab state and removes the module children.
 */
package jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.fragment

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.webbridge.PageStateListener
import app.model.enums.MarkType
import app.model.enums.MarkValue
import app.model.enums.RaceTab
import app.galnovel.ui.NestedScrollCallback
import galnovel.ui.GalnoVelAdapter
import galnovel.ui.GalnoVelItemListener
import app.resources2.BooleanResourceIds
import app.resources2.LayoutIds
import app.resources2.StringIds
import app.resources2.ViewIds
import app.dalvimex.GalnoVelObserver
import app.dalvimex.FavoriteCheckObserver
import app.dalvimex.RacePageActionLambda
import app.binding.GalnoVelBinding
import javax.inject.Inject
import jp.co.welrefen.base.entity.GalnoVelArguments
import jp.co.welrefen.base.entity.RaceResult
import jp.co.welrefen.base.entity.RaceResultResponseItem
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.main.MainViewModel
import jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.GalnoVelModeFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.GalnoVelModeViewModel
import jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.GalnoVelShareViewModel
import jp.co.welrefen.netkeiba.ui.modules.internalwebview.InternalWebviewFragment
import jp.co.welrefen.netkeiba.ui.modules.tabracehorse.GalnoVelModuleFragment
import jp.co.welrefen.netkeiba.ui.modules.tabracehorse.dataanalysis.DataAnalysisFragment
import jp.co.welrefen.netkeiba.ui.modules.tabracehorse.lineage.LineageFragment
import jp.co.welrefen.netkeiba.ui.modules.tabracehorse.stablereport.StableReportFragment
import jp.co.welrefen.netkeiba.ui.modules.tabracehorse.trainingtime.TrainingTimeFragment
import androidx.fragment.app.commit
import app.session.SessionManager2
import app.webview.bind.WebviewResultListener
import app.netutil.NetUtils
import io.reactivex.disposables.Disposable

/**
 * Receives view clicks, web results, past-race row clicks and the nested scroll view's start,
 * progress and finish callbacks, all handled on this one page object.
 */
class GalnoVelPageFragment : Hilt_GalnoVelPageFragment(),
    View.OnClickListener,
    WebviewResultListener,
    GalnoVelItemListener,
    PageStateListener {

    /**
     * Scoped to this page fragment, so each horse page keeps its own mark, check, tab and
     * favourite state.
     */
    val pageViewModel: GalnoVelPageViewModel by viewModels()
    /**
     * Activity-scoped and shared by every page, so a mark published on horseMarkLiveData is seen
     * outside this page.
     */
    val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Scoped to the parent fragment, so all pages of one horse mode share galnoVelDataSource,
     * isLoadedMoreList, selectedTab and the results LiveData; requireParentFragment throws if this
     * page is not nested in a fragment.
     */
    val galnoVelModeViewModel: GalnoVelModeViewModel by viewModels({ requireParentFragment() })

    /** The activity-scoped view model that holds the horse tabs' data for the whole horse mode. */
    val shareViewModel: GalnoVelShareViewModel by activityViewModels()

    /**
     * Passed to NetUtils.getMarkMode in onCreateView to decide whether the page opens in mark edit
     * mode.
     */
    @Inject
    lateinit var cookieSharedPrefsDataSource: SessionManager2

    /**
     * Assigned in onCreateView and cleared at the end of onDestroyView; code that may run outside
     * that window reads this field instead of binding.
     */
    private var bindingOrNull: GalnoVelBinding? = null
    val binding: GalnoVelBinding
        get() = bindingOrNull ?: error("Trying to access the binding outside of the view lifecycle.")

    /**
     * Replaced on every updateRaceResults call and released in onDestroyView.
     */
    private var adapter: GalnoVelAdapter? = null
    /**
     * This page's own copy of its data source entry; it is null before onCreateView and after
     * onDestroyView, which is why every use goes through a safe call.
     */
    private var horseArguments: GalnoVelArguments? = null
    /**
     * This is this page's index into galnoVelDataSource and isLoadedMoreList.
     */
    var position: Int = 0
    /**
     * Set in onAttach only when the parent fragment implements NestedScrollCallback; when it stays
     * null, the scroll callbacks change only this page.
     */
    private var nestedScrollCallback: NestedScrollCallback? = null
    /**
     * Raw "state_race_horse" argument, converted to an Int for the race-cancel binding in
     * onCreateView.
     */
    private var stateGalnoVel: String? = ""
    /**
     * Horse ids parsed from the "item_three_first" argument; updateRaceResults checks this horse's
     * id against them.
     */
    private val threeFirst = arrayListOf<String>()

    /**
     * Hides every module fragment whose tag is "GalnoVelModuleFragment" plus a tab value, one
     * transaction per tab; a tag with no fragment yet leaves that transaction empty. The
     * information tab has no module, so it is not listed.
     */
    fun hideTabFragments() {
        childFragmentManager.commit {
            childFragmentManager.findFragmentByTag("GalnoVelModuleFragment" + RaceTab.TAB_LINEAGE.value)
                ?.let { hide(it) }
        }

        childFragmentManager.commit {
            childFragmentManager.findFragmentByTag("GalnoVelModuleFragment" + RaceTab.TAB_DATA_ANALYSIS.value)
                ?.let { hide(it) }
        }

        childFragmentManager.commit {
            childFragmentManager.findFragmentByTag("GalnoVelModuleFragment" + RaceTab.TAB_TRAINING_TIME.value)
                ?.let { hide(it) }
        }

        childFragmentManager.commit {
            childFragmentManager.findFragmentByTag("GalnoVelModuleFragment" + RaceTab.TAB_STABLE_REPORT.value)
                ?.let { hide(it) }
        }

        childFragmentManager.commit {
            childFragmentManager.findFragmentByTag("GalnoVelModuleFragment" + RaceTab.TAB_BULLETIN_BOARD.value)
                ?.let { hide(it) }
        }
    }

    /**
     * Writes the mark to the shared data source entry found by horse number, not by page position,
     * so every entry with the same umaban changes. It then publishes the (umaban, mark) pair to
     * the activity. The tick layout is closed and the mark is submitted only when the race id is
     * known, and the submit also needs a horse number.
     */
    private fun setHorseMark(horseMark: String) {
        horseArguments?.let { race ->
            galnoVelModeViewModel.galnoVelDataSource.find { it.umaban == race.umaban }?.mark =
                horseMark
            val horseNumber = race.umaban
            mainViewModel.horseMarkLiveData.value = Pair(horseNumber, horseMark)
            pageViewModel.raceId?.let { raceId ->
                pageViewModel.customTickLayout.set(false)
                horseNumber?.let {
                    pageViewModel.submitMark(raceId, horseNumber, horseMark)
                }
            }
        }
    }

    /**
     * Selecting the tab that is already current does nothing. onDestroyView sets selectedTab to -1
     * so that the first selection after the view is rebuilt always runs.
     */
    private fun selectTab(tabCode: Int) {
        if (pageViewModel.selectedTab == tabCode) return
        // The parent view model keeps the choice so the other pages and a rebuilt page can start
        // on the same tab.
        galnoVelModeViewModel.selectedTab = tabCode
        pageViewModel.selectedTabData.set(tabCode)
        pageViewModel.selectedTab = tabCode

        // The information tab returns before any child fragment is hidden or shown.
        if (tabCode == RaceTab.TAB_INFORMATION.value) return
        hideTabFragments()
        // This tag must match the tags searched for in hideTabFragments, which are
        // "GalnoVelModuleFragment" followed by the tab value.
        showTabFragment("GalnoVelModuleFragment$tabCode")
    }

    /**
     * Applies the page view model's pending changes (mark, check, favourite, tab) to the header
     * views at once, instead of on the next frame.
     */
    private fun refreshHeader() {
        // A no-op when the view is gone, because bindingOrNull is null then.
        bindingOrNull?.executePendingBindings()
    }

    /*
    Set page mark.
     */
    private fun setPageMark(mark: String) {
        // The layout's mark image follows this observable; setHorseMark changes the stored and
        // submitted mark, while this changes only what the page shows.
        pageViewModel.markType.set(mark)
    }

    /**
     * Shows the module fragment for tag, or adds a new one when none exists. An existing module is
     * filled only once: the first time needsTabRestore is false, the flag is set and its content
     * is replaced with the fragment for the module view model's selected tab. A tag that matches a
     * fragment of another type makes the cast throw.
     */
    fun showTabFragment(tag: String) {
        val fragmentModule = childFragmentManager.findFragmentByTag(tag)
        if (fragmentModule != null) {
            childFragmentManager.commit { show(fragmentModule) }
            (fragmentModule as GalnoVelModuleFragment).apply {
                if (!needsTabRestore) {
                    needsTabRestore = true
                    // The tab is read from the module's own view model, not from the tag this
                    // method was called with.
                    val selectedTab = viewModel.selectedTabData.get()

                    // A selected tab that matches none of these branches leaves the module's
                    // content unchanged.
                    when (selectedTab) {

                        RaceTab.TAB_LINEAGE.value -> {
                            val horseId = viewModel.horseArguments?.horseId
                            val fragment =
                                LineageFragment().apply {
                                    arguments = bundleOf("horseId" to horseId)
                                }
                            // Each content fragment is tagged with its class's simple name, so one
                            // module holds at most one fragment per content type under that tag.
                            replaceFragment(fragment, LineageFragment::class.java.simpleName)
                        }

                        RaceTab.TAB_DATA_ANALYSIS.value -> {
                            val horseId = viewModel.horseArguments?.horseId
                            val fragment =
                                DataAnalysisFragment().apply {
                                    arguments = bundleOf("horseId" to horseId)
                                }
                            replaceFragment(fragment, DataAnalysisFragment::class.java.simpleName)
                        }

                        RaceTab.TAB_TRAINING_TIME.value -> {
                            val horseId = viewModel.horseArguments?.horseId
                            // The training data read from the "header_race_training" argument is
                            // handed on to the training tab.
                            val currentRaceTraining = viewModel.currentRaceTraining
                            val fragment =
                                TrainingTimeFragment().apply {
                                    arguments = bundleOf(
                                        "HORSE_ID" to horseId,
                                        "CURRENT_RACE_TRAINING" to currentRaceTraining
                                    )
                                }
                            replaceFragment(fragment, TrainingTimeFragment::class.java.simpleName)
                        }

                        RaceTab.TAB_STABLE_REPORT.value -> {
                            val horseId = viewModel.horseArguments?.horseId
                            val fragment =
                                StableReportFragment().apply {
                                    arguments = bundleOf("horseId" to horseId)
                                }
                            replaceFragment(fragment, StableReportFragment::class.java.simpleName)
                        }

                        RaceTab.TAB_BULLETIN_BOARD.value -> {
                            // The bulletin board page is a formatted link that takes the race id
                            // and the horse id in that order.
                            val url = String.format(
                                getString(StringIds.link_horse_mode_bulletin_board),
                                viewModel.raceId,
                                viewModel.horseArguments?.horseId
                            )
                            val fragment =
                                InternalWebviewFragment().apply {
                                    arguments = bundleOf("LINK_URL" to url)
                                }
                            // The web view tag carries the tab value, which keeps it apart from
                            // web views used by other tabs.
                            replaceFragment(
                                fragment,
                                "InternalWebviewFragment$selectedTab"
                            )
                        }
                    }
                }
            }
        } else {
            // Flagged true at creation, so when showTabFragment later finds this module under its
            // tag it only shows it and does not replace its content.
            val moduleFragment = GalnoVelModuleFragment().apply {
                needsTabRestore = true
            }
            // A commit after the host has saved its state throws IllegalStateException; it is
            // caught so the tab click does nothing instead of crashing.
            try {
                childFragmentManager.beginTransaction()
                    .add(ViewIds.race_horse_container, moduleFragment, tag)
                    .commit()
            } catch (e: IllegalStateException) {
                // The fragment is not added once the state has been saved.
            }
        }
    }

    override
    /**
     * Reads the page's arguments before any view exists, so onCreateView can rely on raceId,
     * position and stateGalnoVel.
     */
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            stateGalnoVel = it.getString("state_race_horse")
            pageViewModel.raceId = it.getString("item_race_id")
            position = it.getInt("position")
            // The value is a list written as text in brackets. For example, "[101, 202]" loses its
            // first and last characters and is split on ", " into "101" and "202". "[]" gives one
            // empty entry, and text shorter than two characters makes substring throw.
            it.getString("item_three_first")?.let { item ->

                val stringWithoutBrackets = item.substring(1, item.length - 1)
                val listStrings = stringWithoutBrackets.trim().split(", ")

                // Cleared first so a second onCreate on the same instance does not add the ids
                // twice.
                threeFirst.run {
                    clear()
                    addAll(listStrings)
                }
            }
            // The training data is kept on the page view model for the training tab's arguments.
            pageViewModel.currentRaceTraining = it.getParcelable(
                "header_race_training"
            )
        }
    }

    override
    fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root itself.
        bindingOrNull = DataBindingUtil.inflate(
            inflater,
            LayoutIds.fragment_page_race_horse_mode,
            container,
            false
        )
        // Ties the layout's LiveData bindings to the view lifecycle, so they stop updating once
        // the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setPageViewModel(pageViewModel)

        // The position comes from the arguments and must be a valid index into
        // galnoVelDataSource, or this throws.
        val horseArgument = galnoVelModeViewModel.galnoVelDataSource[position]
        // The values are copied into a separate GalnoVelArguments, so the isChecked and isEditMode
        // changes below apply to this page's object and not to the data source entry.
        horseArguments =
            GalnoVelArguments(
                horseArgument.seq,
                horseArgument.umaban,
                horseArgument.wakuban,
                horseArgument.horseId,
                horseArgument.horseName,
                horseArgument.sex,
                horseArgument.age,
                horseArgument.tozai,
                horseArgument.sireId,
                horseArgument.sireName,
                horseArgument.mareId,
                horseArgument.mareName,
                horseArgument.bmsId,
                horseArgument.bmsName,
                horseArgument.jockeyCd,
                horseArgument.jockeyName,
                horseArgument.futan,
                horseArgument.trainerCd,
                horseArgument.trainerName,
                horseArgument.ownerCd,
                horseArgument.ownerName,
                horseArgument.breederCd,
                horseArgument.breederName,
                horseArgument.trainerSyozoku,
                horseArgument.weight,
                horseArgument.weightFugo,
                horseArgument.weightSa,
                horseArgument.ijyoCd,
                horseArgument.ninki,
                horseArgument.odds,
                horseArgument.yosoNinki,
                horseArgument.yosoOdds,
                horseArgument.isChecked,
                horseArgument.isEditMode,
                horseArgument.isFavourite,
                horseArgument.mark
            )
        binding.setGalnoVel(horseArguments)
        // The race binding gets the shared data source entry itself, while the galnoVel binding
        // gets the page's copy.
        binding.setRace(galnoVelModeViewModel.galnoVelDataSource[position])
        // stateGalnoVel must hold a number or be null here. A null stays null, but any other
        // non-numeric text makes toInt throw.
        binding.setIsRaceCancel(stateGalnoVel?.toInt())
        // The odds type is null until the parent has an odds response.
        binding.setOddText(galnoVelModeViewModel.oddsResponse?.oddsType)
        // The page view model gets the same copy, so its mark and check updates act on this page's
        // object.
        pageViewModel.horseArguments = horseArguments
        // An ijyoCd of "1", "2" or "3" marks the horse as cancelled; any other value, including
        // null, does not.
        horseArguments?.let { model ->
            pageViewModel.isCancelled.set(
                "1" == model.ijyoCd || "2" == model.ijyoCd || "3" == model.ijyoCd
            )

            // horse mark
            model.isEditMode = NetUtils.getMarkMode(
                requireContext(),
                model.horseId,
                cookieSharedPrefsDataSource
            ) == MarkType.MARK.value
            // The mark area is shown whatever mark state follows.
            binding.layoutMark.visibility = View.VISIBLE

            // Marks 1 to 5 and 98 count as checked, while 0 and 99 count as unchecked. Any other
            // value, such as a null mark, is shown as unchecked with mark 0, but the stored mark
            // is left as it is.
            when (model.mark) {
                MarkValue.MARK_0.value -> {
                    model.isChecked = false
                    pageViewModel.checked.set(model.isChecked)
                    setPageMark(MarkValue.MARK_0.value)
                }

                MarkValue.MARK_1.value -> {
                    model.isChecked = true
                    pageViewModel.checked.set(model.isChecked)
                    setPageMark(MarkValue.MARK_1.value)
                }

                MarkValue.MARK_2.value -> {
                    model.isChecked = true
                    pageViewModel.checked.set(model.isChecked)
                    setPageMark(MarkValue.MARK_2.value)
                }

                MarkValue.MARK_3.value -> {
                    model.isChecked = true
                    pageViewModel.checked.set(model.isChecked)
                    setPageMark(MarkValue.MARK_3.value)
                }

                MarkValue.MARK_4.value -> {
                    model.isChecked = true
                    pageViewModel.checked.set(model.isChecked)
                    setPageMark(MarkValue.MARK_4.value)
                }

                MarkValue.MARK_5.value -> {
                    model.isChecked = true
                    pageViewModel.checked.set(model.isChecked)
                    setPageMark(MarkValue.MARK_5.value)
                }

                MarkValue.MARK_98.value -> {
                    model.isChecked = true
                    pageViewModel.checked.set(model.isChecked)
                    setPageMark(MarkValue.MARK_98.value)
                }

                MarkValue.MARK_99.value -> {
                    model.isChecked = false
                    pageViewModel.checked.set(model.isChecked)
                    setPageMark(MarkValue.MARK_99.value)
                }

                else -> {
                    model.isChecked = false
                    pageViewModel.checked.set(model.isChecked)
                    setPageMark(MarkValue.MARK_0.value)
                }
            }

            // The binding is set again so the isChecked and isEditMode values changed above reach
            // the layout.
            binding.setGalnoVel(model)
        }

        // The root is inflated but not attached; click listeners and observers are set in
        // onViewCreated.
        return binding.root
    }

    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every listener is this fragment, so onClick tells the views apart by id.
        binding.run {
            tvHorseName.setOnClickListener(this@GalnoVelPageFragment)
            tabInformation.setOnClickListener(this@GalnoVelPageFragment)
            tabLineage.setOnClickListener(this@GalnoVelPageFragment)
            tabBulletinBoard.setOnClickListener(this@GalnoVelPageFragment)
            imvCheck.setOnClickListener(this@GalnoVelPageFragment)
            imvMark.setOnClickListener(this@GalnoVelPageFragment)
            imvTickOption1.setOnClickListener(this@GalnoVelPageFragment)
            imvTickOption2.setOnClickListener(this@GalnoVelPageFragment)
            imvTickOption3.setOnClickListener(this@GalnoVelPageFragment)
            imvTickOption4.setOnClickListener(this@GalnoVelPageFragment)
            imvTickOption5.setOnClickListener(this@GalnoVelPageFragment)
            imvTickOption6.setOnClickListener(this@GalnoVelPageFragment)
            imvTickOption7.setOnClickListener(this@GalnoVelPageFragment)
            imvTickOption8.setOnClickListener(this@GalnoVelPageFragment)
            tabDataAnalysis.setOnClickListener(this@GalnoVelPageFragment)
            tabTrainingTime.setOnClickListener(this@GalnoVelPageFragment)
            tabStableReport.setOnClickListener(this@GalnoVelPageFragment)
            tvSireName.setOnClickListener(this@GalnoVelPageFragment)
            tvTrainerName.setOnClickListener(this@GalnoVelPageFragment)
            tvMareName.setOnClickListener(this@GalnoVelPageFragment)
            tvOwnerName.setOnClickListener(this@GalnoVelPageFragment)
            tvBmsName.setOnClickListener(this@GalnoVelPageFragment)
            tvBreederName.setOnClickListener(this@GalnoVelPageFragment)
            btnLoadMore.setOnClickListener(this@GalnoVelPageFragment)
            tvJockey.setOnClickListener(this@GalnoVelPageFragment)
            imvFavourite.setOnClickListener(this@GalnoVelPageFragment)
            // An empty scroll listener replaces any listener set earlier on this scroll view.
            nestedScrollRace.setOnScrollChangeListener(
                NestedScrollView.OnScrollChangeListener { _, _, _, _, _ -> }
            )

            // postValue delivers on the main thread later, so nested scrolling is enabled after
            // this call returns.
            mainViewModel.isEnableNestedScrollLiveData.postValue(true)
            // Runs when there is no user info, or when its user id is blank. The horse stream for
            // this race is fetched with the stored auth cookie, and FavoriteCheckObserver handles
            // the result.
            if (mainViewModel.userInfoLiveData.value?.userId?.toString().isNullOrBlank()) {
                val model = pageViewModel
                val cookie = model.userDataSource.getNkAuth()
                val observer = model.horseRepository.streamLive(model.raceId.orEmpty(), cookie, false)
                    .subscribeWith(FavoriteCheckObserver(model, 0))
                // subscribeWith returns the observer it was given, which is kept in the view
                // model's composite disposable.
                model.compositeDisposable.add(observer as Disposable)
            }

            // Posted to the root view's queue, so the mark request runs after onViewCreated has
            // returned.
            root.post { pageViewModel.getHorseRaceMark() }
            pageViewModel.getUserStatus()

            // Both branches stop the progress indicator; the favourite flag follows the value, so
            // true shows a favourite and false clears it.
            galnoVelModeViewModel.favoriteLiveData.observe(
                viewLifecycleOwner, Observer {
                    if (it) {
                        pageViewModel.isProgressing.set(false)
                        pageViewModel.isFavorite.set(it)
                    } else {
                        pageViewModel.isProgressing.set(false)
                        pageViewModel.isFavorite.set(false)
                    }
                }
            )

            // The server's bookmarked horses (re-read when the bookmark popup closes) set the like
            // icon and the race tables' rows.
            galnoVelModeViewModel.bookmarkLiveData.observe(viewLifecycleOwner) { RacePageActionLambda(this@GalnoVelPageFragment, 1).invoke(it?.horseList) }

            mainViewModel.userInfoLiveData.observe(
                viewLifecycleOwner, Observer {
                    // Only an empty user id clears the favourite; null user info makes the left
                    // side null, and "".equals(null) is false, so the flag stays.
                    if ("".equals(it?.userId?.toString(), ignoreCase = true)) pageViewModel.isFavorite.set(false)
                }
            )
            mainViewModel.isLoginSuccess.observe(
                viewLifecycleOwner,
                Observer {
                    // A successful login checks the favourite again for this page.
                    if (it) pageViewModel.checkFavorite()
                }
            )
            pageViewModel.toastValue.observe(
                viewLifecycleOwner,
                Observer {
                    // Zero means no message, so only a non-zero resource value is shown as a
                    // snackbar.
                    if (it != 0) {
                        view.showSnackbar(it)
                    }
                }
            )
            // Any visibility other than GONE counts as in progress; for example, VISIBLE and
            // INVISIBLE both show the progress state.
            galnoVelModeViewModel.favoriteProgressLiveData.observe(
                viewLifecycleOwner, Observer { progress ->
                    pageViewModel.isProgressing.set(progress != View.GONE)
                }
            )
            // Only this horse's entry is taken from the race's results; when none matches, null is
            // passed and updateRaceResults just hides the divider lines.
            galnoVelModeViewModel.raceResultsLiveData.observe(
                viewLifecycleOwner, Observer { results ->
                    val horseId = horseArguments?.horseId.orEmpty()
                    // The page position is passed as the index into isLoadedMoreList, so the
                    // load-more state survives the adapter being rebuilt.
                    updateRaceResults(horseId, position, findResultsById(horseId, results))
                }
            )
            // The horse's record (runs, wins) and past races, once the race's results arrive.
            shareViewModel.resultsLiveData.observe(viewLifecycleOwner, GalnoVelObserver(this@GalnoVelPageFragment, 2))
            // This fragment receives the scroll view's onScrollStart, onProgress and onFinish
            // calls, which drive the parent's header and pager.
            nestedScrollRace.setDrawNestedListener(this@GalnoVelPageFragment)
            // The results list does not scroll on its own, so scrolling is handled by the outer
            // nested scroll view.
            tvRaceResult.isNestedScrollingEnabled = false

            // Brings the page's tab observable in line with the tab chosen on another page; only
            // the observable is set, and pageViewModel.selectedTab keeps its value.
            val selectedTab = pageViewModel.selectedTabData.get()
            if (selectedTab == null || selectedTab != galnoVelModeViewModel.selectedTab) {
                pageViewModel.selectedTabData.set(galnoVelModeViewModel.selectedTab)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateRaceResults(
        horseId: String,
        currentCount: Int,
        raceResults: List<RaceResult>?
    ) {
        // The divider lines show only when there is at least one result; null and an empty list
        // both hide them.
        binding.viewTopLine.visibility = if (!raceResults.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.viewBottomLine.visibility = if (!raceResults.isNullOrEmpty()) View.VISIBLE else View.GONE

        // With null results nothing past the divider lines changes, and the previous adapter and
        // button state stay.
        raceResults?.let { results ->
            val isTablet = resources.getBoolean(BooleanResourceIds.isTablet)
            // True when this horse's id is one of the ids parsed from "item_three_first".
            pageViewModel.threeFirst.set(threeFirst.any { it == horseArguments?.horseId })
            // A new adapter is built on every call. It receives the tablet flag, this page as the
            // row click listener, the horse id, the top-three flag, and whether the font scale is
            // at most 1.
            pageViewModel.threeFirst.get()
                ?.let {
                    adapter = GalnoVelAdapter(
                        isTablet, this@GalnoVelPageFragment, horseId, it,
                        resources.configuration.fontScale <= 1f
                    )
                }
            binding.tvRaceResult.adapter = adapter
            // items holds the first five results unless the adapter reports dataUpdated, while
            // pendingItems always holds all of them. For example, 8 results give 5 items and 8
            // pending items.
            adapter?.run {
                items.clear()
                pendingItems.clear()
                if (!dataUpdated) {
                    results.forEachIndexed { index, result -> if (index < 5) items.add(result) }
                }
                pendingItems.addAll(results)
                notifyDataSetChanged()
            }
            // The position must be a valid index into isLoadedMoreList, or this throws. A page
            // that has already loaded more shows the full list again at once, with the button
            // hidden.
            if (galnoVelModeViewModel.isLoadedMoreList[currentCount]) {
                binding.btnLoadMore.visibility = View.GONE
                adapter?.commitItems()
            } else binding.btnLoadMore.visibility = if (results.size > 5) View.VISIBLE else View.GONE
        }
    }

    /**
     * Shows the horse's past races as the results observer does ([pageIndex] is the page position
     * that keeps the load-more state), then selects the tab whose RaceTab value [tabType] holds. A
     * tabType that is not a number leaves the tab as it is.
     */
    fun showHorseTab(tabType: String, pageIndex: Int, raceList: List<RaceResult>?) {
        updateRaceResults(horseArguments?.horseId.orEmpty(), pageIndex, raceList)
        tabType.toIntOrNull()?.let { selectTab(it) }
    }

    /*
    * Scrolls the page back to the top.
    */
    override fun onWebResult(screenCode: Int, position: String) {
        // This position parameter is the callback's text and hides the page's position field;
        // blank text leaves the scroll where it is.
        if (position.isNotBlank()) {
            // The scroll is animated from its current scrollY to 0 over 200 ms.
            ObjectAnimator.ofInt(binding.nestedScrollRace, "scrollY", binding.nestedScrollRace.scrollY, 0)
                .apply {
                    duration = 200
                }
                .start()
        }
    }

    override fun onDestroyView() {
        // The listeners are cleared so the scroll view holds no reference back to this fragment
        // after the view is gone.
        binding.nestedScrollRace.clearAnimation()
        binding.nestedScrollRace.setOnTouchListener(null)
        binding.nestedScrollRace.setDrawNestedListener(null)
        // Accessing the binding fails outside of the view lifecycle.
        binding
        // Pending binding changes are applied while the binding still exists.
        refreshHeader()

        // -1 matches no tab, so the first selectTab call on a rebuilt view always runs; 0 is
        // written to the observable.
        pageViewModel.run {
            selectedTab = -1
            selectedTabData.set(0)
        }
        // The count is read once before the loop. Each removal is a separate commit that the
        // fragment manager runs later, so the fragments list does not shrink while the loop reads
        // it.
        val numberChildFragments = childFragmentManager.fragments.size

        for (i in 0 until numberChildFragments) {

            if (childFragmentManager.fragments[i] is GalnoVelModuleFragment) {

                // commitAllowingStateLoss lets the removal go ahead even when the host has already
                // saved its state.
                childFragmentManager.beginTransaction().remove(
                    childFragmentManager.fragments[i]
                ).commitAllowingStateLoss()
            }
        }

        // Drops the parsed top-three ids; a page that gets a new view keeps the list empty unless
        // onCreate runs again.
        threeFirst.clear()
        adapter?.run {
            pendingItems.clear()
            items.clear()
        }
        adapter = null
        // Detaching the adapter and layout manager means the list no longer refers to the released
        // adapter.
        binding.tvRaceResult.run {
            layoutManager = null
            adapter = null
        }
        nestedScrollCallback = null
        horseArguments = null
        // The binding is cleared last because every earlier step in this method reads it.
        bindingOrNull = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Clears everything written to the bundle, including the superclass's entries. A recreated
        // page builds its state again from its arguments and the shared view models.
        outState.clear()
    }

    override
    fun onScrollStart() {
        // nestedScrollCallback is set only from a parent that implements NestedScrollCallback, and
        // it is used as a GalnoVelModeFragment. Any other implementer makes this cast throw.
        nestedScrollCallback?.let { (it as GalnoVelModeFragment).binding.viewPager.isUserInputEnabled = true }
        // The parent's header is restored with an offset of 0f.
        nestedScrollCallback?.let { (it as GalnoVelModeFragment).restoreHeader(0f) }
    }

    override fun onFinish() {
        // The parent hides its header when the scroll finishes.
        nestedScrollCallback?.let { (it as GalnoVelModeFragment).hideHeader() }
    }

    /**
     * While the page scrolls, swiping the parent pager is turned off and focus is cleared from the
     * scroll view's children.
     */
    override fun onProgress(y: Int) {
        binding.nestedScrollRace.clearFocus()
        nestedScrollCallback?.let { (it as GalnoVelModeFragment).binding.viewPager.isUserInputEnabled = false }
        nestedScrollCallback?.let {
            val fragment = it as GalnoVelModeFragment
            // On the first page (currentPage 0) the parent's layout is never moved.
            if (fragment.horseModeViewModel.currentPage != 0) {
                val layoutParams = fragment.binding.rootLayout.layoutParams as RelativeLayout.LayoutParams
                // mHeight is taken once, on the first progress with mHeight 0, as y minus the
                // current top margin. For example, y 300 with margin 0 stores 300, and a later y
                // of 250 gives a margin of -50.
                if (fragment.horseModeViewModel.mHeight == 0) fragment.horseModeViewModel.mHeight = y - layoutParams.topMargin
                layoutParams.topMargin = y - fragment.horseModeViewModel.mHeight
                // The changed params are assigned back only when the margin is above
                // maxHeightHeader; the params object was already changed in place, but only the
                // assignment requests a new layout.
                if (layoutParams.topMargin > fragment.horseModeViewModel.maxHeightHeader) {
                    fragment.binding.rootLayout.layoutParams = layoutParams
                }
                fragment.binding.rootLayout.invalidate()
            }
        }
    }

    /*
    * A tapped past race row opens that race's result page.
    */
    override fun onItemClicked(raceResult: RaceResult) {
        (activity as? MainActivity)?.apply {
            // A race with no id opens the result link with an empty id.
            openUrl(getString(StringIds.link_race_result, raceResult.raceId.orEmpty()))
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent is checked before the cast, so the cast cannot fail here; a parent of another
        // kind leaves nestedScrollCallback null.
        if (parentFragment is NestedScrollCallback) nestedScrollCallback =
            requireParentFragment() as NestedScrollCallback
    }

    override
    fun onClick(view: View?) {
        // The views are matched by id in this order, and an id that matches no branch only flushes
        // the bindings at the end.
        if (view?.id == ViewIds.tv_horseName) {
            (activity as? MainActivity)?.apply {
                val formattedUrl = getString(
                    StringIds.link_database_race_horse_mode,
                    horseArguments?.horseId.orEmpty()
                )
                // The horse name link is the only one opened with the extra false argument.
                openUrl(formattedUrl, false)
            }
        } else if (view?.id == ViewIds.btn_basic_information) {
            // Each tab button goes through selectTab, which ignores a tap on the tab that is
            // already selected.
            selectTab(RaceTab.TAB_INFORMATION.value)
        } else if (view?.id == ViewIds.btn_lineage) {
            selectTab(RaceTab.TAB_LINEAGE.value)
        } else if (view?.id == ViewIds.btn_bulletin_board) {
            selectTab(RaceTab.TAB_BULLETIN_BOARD.value)
        } else if (view?.id == ViewIds.btn_data_analysis) {
            selectTab(RaceTab.TAB_DATA_ANALYSIS.value)
        } else if (view?.id == ViewIds.btn_training_time) {
            selectTab(RaceTab.TAB_TRAINING_TIME.value)
        } else if (view?.id == ViewIds.btn_stable_report) {
            selectTab(RaceTab.TAB_STABLE_REPORT.value)
        } else if (view?.id == ViewIds.btn_sirename) {
            (activity as? MainActivity)?.apply {
                val formattedUrl = getString(
                    StringIds.link_horse_mode_sirename,
                    horseArguments?.sireId.orEmpty()
                )
                openUrl(formattedUrl)
            }
        } else if (view?.id == ViewIds.btn_trainername) {
            (activity as? MainActivity)?.apply {
                val formattedUrl = getString(
                    StringIds.link_horse_mode_trainer,
                    horseArguments?.trainerCd.orEmpty()
                )
                openUrl(formattedUrl)
            }
        } else if (view?.id == ViewIds.btn_marename) {
            (activity as? MainActivity)?.apply {
                // The mare link uses the sire link template, filled with the mare's id.
                val formattedUrl = getString(
                    StringIds.link_horse_mode_sirename,
                    horseArguments?.mareId.orEmpty()
                )
                openUrl(formattedUrl)
            }
        } else if (view?.id == ViewIds.btn_ownername) {
            (activity as? MainActivity)?.apply {
                val formattedUrl = getString(
                    StringIds.link_horse_mode_owner,
                    horseArguments?.ownerCd.orEmpty()
                )
                openUrl(formattedUrl)
            }
        } else if (view?.id == ViewIds.btn_bmsname) {
            (activity as? MainActivity)?.apply {
                // The broodmare sire link also uses the sire template, filled with the bms id.
                val formattedUrl = getString(
                    StringIds.link_horse_mode_sirename,
                    horseArguments?.bmsId.orEmpty()
                )
                openUrl(formattedUrl)
            }
        } else if (view?.id == ViewIds.btn_breedername) {
            (activity as? MainActivity)?.apply {
                val formattedUrl = getString(
                    StringIds.link_horse_mode_breeder,
                    horseArguments?.breederCd.orEmpty()
                )
                openUrl(formattedUrl)
            }
        } else if (view?.id == ViewIds.btn_load_more) {
            // Hides the button and shows the full list, then records the choice by page position
            // so a rebuilt adapter for this page starts fully loaded.
            binding.btnLoadMore.visibility = View.GONE
            adapter?.commitItems()
            galnoVelModeViewModel.isLoadedMoreList[position] = true
        } else if (view?.id == ViewIds.imv_checked) {
            // Toggles the quick check. An unchecked horse gets mark 98 and a checked one gets mark
            // 0, and the page mark image is left as it was.
            horseArguments?.let { horseArguments ->
                val markType: String

                if (!horseArguments.isChecked) {
                    markType = MarkValue.MARK_98.value
                    horseArguments.isChecked = true
                    pageViewModel.checked.set(horseArguments.isChecked)
                } else {
                    markType = MarkValue.MARK_0.value
                    horseArguments.isChecked = false
                    pageViewModel.checked.set(horseArguments.isChecked)
                }
                // race result
                galnoVelModeViewModel.galnoVelDataSource.find { it.umaban == horseArguments.umaban }
                    ?.mark = markType
                // mark setting
                val horseNumber = horseArguments.umaban
                mainViewModel.horseMarkLiveData.value = Pair(horseNumber, markType)
                val raceId = pageViewModel.raceId
                if (raceId != null && horseNumber != null) {
                    // The mark is submitted only when both the race id and the horse number are
                    // known; the local and published changes happen either way.
                    pageViewModel.submitMark(raceId, horseNumber, markType)
                }
            }
        } else if (view?.id == ViewIds.imv_check_option) {
            // Opens the tick option layout; choosing an option through setHorseMark closes it, but
            // only when the race id is known.
            pageViewModel.customTickLayout.set(true)
        } else if (view?.id == ViewIds.imv_tick_option_1) {
            // The eight tick options map, in order, to marks 0, 1, 2, 3, 4, 5, 98 and 99. Each one
            // is stored and submitted, then shown on the page.
            setHorseMark(MarkValue.MARK_0.value)
            setPageMark(MarkValue.MARK_0.value)
        } else if (view?.id == ViewIds.imv_tick_option_2) {
            setHorseMark(MarkValue.MARK_1.value)
            setPageMark(MarkValue.MARK_1.value)
        } else if (view?.id == ViewIds.imv_tick_option_3) {
            setHorseMark(MarkValue.MARK_2.value)
            setPageMark(MarkValue.MARK_2.value)
        } else if (view?.id == ViewIds.imv_tick_option_4) {
            setHorseMark(MarkValue.MARK_3.value)
            setPageMark(MarkValue.MARK_3.value)
        } else if (view?.id == ViewIds.imv_tick_option_5) {
            setHorseMark(MarkValue.MARK_4.value)
            setPageMark(MarkValue.MARK_4.value)
        } else if (view?.id == ViewIds.imv_tick_option_6) {
            setHorseMark(MarkValue.MARK_5.value)
            setPageMark(MarkValue.MARK_5.value)
        } else if (view?.id == ViewIds.imv_tick_option_7) {
            setHorseMark(MarkValue.MARK_98.value)
            setPageMark(MarkValue.MARK_98.value)
        } else if (view?.id == ViewIds.imv_tick_option_8) {
            setHorseMark(MarkValue.MARK_99.value)
            setPageMark(MarkValue.MARK_99.value)
        } else if (view?.id == ViewIds.textJockey) {
            (activity as? MainActivity)?.apply {
                val formattedUrl = getString(
                    StringIds.link_jockey,
                    horseArguments?.jockeyCd.orEmpty()
                )

                openUrl(formattedUrl)
            }
        } else if (view?.id == ViewIds.buttonLike) {
            (parentFragment as? GalnoVelModeFragment)?.let {
                it.setEnableViewPager2(true)
            }
            // The bookmark (like) popup opens in the horse mode's popup container.
            parentFragmentManager.commit {
                RacePageActionLambda(this@GalnoVelPageFragment, 7).invoke(this)
            }
        }
        // Accessing the binding fails outside of the view lifecycle.
        binding
        // Every click ends by applying the changed observables to the views at once.
        refreshHeader()
    }

    companion object {
        /**
         * Not read by any code in this file.
         */
        const val DEFAULT_INDEX = 0

        /**
         * Returns the race results of the first entry whose horseId equals id. It returns null
         * when none matches, which is not the same as a match with an empty list, and an empty
         * input list also gives null.
         */
        @JvmStatic
        fun findResultsById(id: String, raceResults: List<RaceResultResponseItem>): List<RaceResult>? {
            for (raceResult in raceResults) {
                if (raceResult.horseId == id) {
                    return raceResult.raceResults
                }
            }
            return null
        }
    }
}
