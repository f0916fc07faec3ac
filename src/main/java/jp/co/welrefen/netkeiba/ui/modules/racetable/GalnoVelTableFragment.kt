/*
 * Shows a race's horses in a RecyclerView table and lets the user re-sort it by odds or by three
 * other keys. The list and its sort state live in GalnoVelTableViewModel; RaceTableViewModel is
 * shared with the parent fragment and MainViewModel with the activity. onCreateView inflates the
 * binding, and onActivityCreated then runs initHorseList, which builds the adapter, wires the
 * buttons and WebView, and starts the observers. Each sort reads horsesLiveData, hands a sorted
 * list to the adapter and records lastSortType, which the refresh button uses to replay that sort.
 * onDestroyView takes all of this apart and nulls the binding, so requireBinding fails from then
 * on.
 */
package jp.co.welrefen.netkeiba.ui.modules.racetable

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.animation.ViewHeightUpdateListener
import app.binding.RaceTableBaseBinding
import app.compare.SwitchComparator
import app.manager.ConnectivityChecker
import app.resources2.LayoutIds
import app.session.SessionManager2
import app.sharedprefs.SharedPrefsHolder
import app.race.odds.HorseOddsComparator
import app.race.odds.OddsBaseComparator
import app.race.odds.GalnoVelClickListener
import app.race.odds.GalnoVelEventObserver
import app.race.odds.GalnoVelObserver
import app.race.odds.TableModeCheckedListener
import app.race.odds.WrapContentAnimatorListener
import app.model.OnClickSortListener
import app.model.GalnoVelTableAdapter
import app.model.GalnoVelTableListener
import app.api2.DispatchLambda
import app.webclient.WebViewController
import javax.inject.Inject
import jp.co.welrefen.base.entity.GalnoVel
import jp.co.welrefen.netkeiba.ui.main.MainViewModel
import jp.co.welrefen.netkeiba.ui.main.fragment.racefooter.RaceTableViewModel
import jp.co.welrefen.netkeiba.ui.main.fragment.racetable.RaceTableFragment
import kotlinx.coroutines.c0_2
import androidx.core.os.bundleOf
import app.hilt.fragment.PremiumPopupFragment
import util.FragmentUtils

class GalnoVelTableFragment: Hilt_GalnoVelTableFragment(), GalnoVelTableListener, OnClickSortListener {

    /**
     * Non-null only from onCreateView until onDestroyView; code should read it through
     * requireBinding so a late access fails with a clear message.
     */
    var binding: RaceTableBaseBinding? = null

    private val horseViewModel: GalnoVelTableViewModel by viewModels()

    val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Scoped to the parent fragment, so this table and the parent share one instance;
     * requireParentFragment throws if the fragment has no parent.
     */
    val raceTableViewModel: RaceTableViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * Assigned only in initHorseList, which is why onDestroyView checks isInitialized before
     * touching it.
     */
    lateinit var galnoVelTableAdapter: GalnoVelTableAdapter

    var onCloseCallback: (() -> Unit)? = null
    var onSelect: ((GalnoVel) -> Unit)? = null
    var onUrlSelected: ((String, Int) -> Any?)? = null
    /** Called when a premium user (or one with free views left) taps the odds. */
    var onOddsClick: (() -> Any?)? = null
    /** Called with the new state after a logged-in user switches the odds auto-update. */
    var onOddsIntervalChanged: ((Boolean) -> Any?)? = null

    @Inject
    lateinit var raceSharedPrefsDataSource: SharedPrefsHolder

    @Inject
    lateinit var cookieSharedPrefsDataSource: SessionManager2

    @Inject
    lateinit var connectivityChecker: ConnectivityChecker

    @Inject
    lateinit var webViewClient: WebViewController

    /** The race whose horses the table shows; set by the race card before the table loads. */
    var raceId: String = ""
    /** The race id the horse table was last loaded for ("" until known). */
    var raceIdHorse: String = ""
    /** The race's (tokubetsu race, state) pair, sent with the odds request. */
    var eventName: Pair<String, String>? = null

    val viewModel: GalnoVelTableViewModel
        get() = horseViewModel

    private var pendingUrl: String = ""
    private var tabPair: Pair<String, String>? = Pair("", "")

    /**
     * onCreateView has already run by this point, so the binding exists when initHorseList reads
     * it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initHorseList()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.fragment_race_horse_table,
            container,
            false
        )

        requireBinding().apply {
            // Binding to the view's lifecycle rather than the fragment's stops bound LiveData from
            // updating views after onDestroyView.
            lifecycleOwner = viewLifecycleOwner
            setHorseTableViewModel(horseViewModel)
        }

        // ensure raceTableViewModel is initialized
        raceTableViewModel

        return requireBinding().root
    }

    private fun initHorseList() {
        requireBinding().horseList.setNestedScrollingEnabled(false)
        galnoVelTableAdapter = GalnoVelTableAdapter(this, this, raceSharedPrefsDataSource, horseViewModel).also {
            it.onItemsChanged = DispatchLambda(this, 8)
        }

        requireBinding().refreshButton.setOnClickListener {
            // Maps the stored sort code back to its sort: 1 key10, 2 key9, 4 odds, and 3 or the
            // initial 0 key11. With isRefresh true the direction repeats. For example,
            // sortByKey9(false) with isAscending9 true sorts ascending and flips the flag to
            // false; a refresh then computes !false = true and sorts ascending again.
            when (horseViewModel.lastSortType) {
                1 -> sortByKey10(true)
                2 -> sortByKey9(true)
                4 -> sortByOdds(true)
                else -> sortByKey11(true)
            }
        }
        requireBinding().tableModeSwitch.setOnCheckedChangeListener(TableModeCheckedListener(this))

        requireBinding().sortAButton.setOnClickListener {
            sortByKey11(false)
        }

        requireBinding().sortBButton.setOnClickListener {
            sortByOdds(false)
        }

        requireBinding().sortCButton.setOnClickListener {
            sortByKey9(false)
        }

        requireBinding().sortDButton.setOnClickListener {
            sortByKey10(false)
        }

        requireBinding().sortEButton.setOnClickListener(GalnoVelClickListener(this, 5))

        requireBinding().footerButton.setOnClickListener(GalnoVelClickListener(this, 6))

        requireBinding().horseList.apply {
            setHasFixedSize(true)
            adapter = galnoVelTableAdapter
            // With no item animator, a re-sorted list is redrawn at once, without change
            // animations.
            itemAnimator = null
        }

        requireBinding().syncUserOddsKeyWebView.apply {
            this@GalnoVelTableFragment.webViewClient.attach(this, activity)

            settings.apply {
                // Scripts and DOM storage are on for the pages this WebView loads, while file
                // access is turned off.
                javaScriptEnabled = true
                domStorageEnabled = true
                allowFileAccess = false
                useWideViewPort = true
                loadWithOverviewMode = true
            }
        }

        // observers
        horseViewModel.apply {
            // All observers use viewLifecycleOwner, so they are removed when the view is destroyed
            // and added again when it is recreated.
            horsesLiveData.observe(viewLifecycleOwner, GalnoVelObserver(this@GalnoVelTableFragment, this, 0))
            singleEvent.observe(viewLifecycleOwner, GalnoVelEventObserver(this@GalnoVelTableFragment, 0))
            userInfoLiveData.observe(viewLifecycleOwner, GalnoVelObserver(this@GalnoVelTableFragment, this, 1))
            errorLiveData.observe(viewLifecycleOwner, GalnoVelEventObserver(this@GalnoVelTableFragment, 1))
        }

        mainViewModel.horseMarkLiveData.observe(viewLifecycleOwner, GalnoVelEventObserver(this, 2))

        raceTableViewModel.messageLiveData.observe(viewLifecycleOwner, GalnoVelEventObserver(this, 3))
    }

    /**
     * True when every horse has a non-blank umaban. An empty list also gives true, because all()
     * holds on no elements.
     */
    fun isOddsMode(horses: List<GalnoVel>) =
        horses.map { it.umaban }.all { !it.isNullOrBlank() }

    /**
     * The WebView is destroyed while the binding still exists. The adapter is emptied and detached
     * from the RecyclerView before the binding is unbound and nulled, and super runs last.
     */
    override fun onDestroyView() {
        destroyWebView(requireBinding().syncUserOddsKeyWebView)
        onCloseCallback = null
        onSelect = null
        onUrlSelected = null

        // The view can be destroyed before initHorseList has run, leaving the adapter unset.
        if (::galnoVelTableAdapter.isInitialized) {
            galnoVelTableAdapter.let {
                it.horseList.clear()
                it.oddsUpdateTime = -1L
                it.onItemsChanged = null
            }
        }

        tabPair = null

        requireBinding().horseList.adapter = null

        binding?.unbind()
        binding = null

        super.onDestroyView()
    }

    override fun onCellClick(index: Int, url: String) {
        // ignore clicks that follow the previous one within 700 ms
        if (System.currentTimeMillis() - c0_2.n > 0L && System.currentTimeMillis() - c0_2.n < 700)
            return

        // The time is stored only for accepted clicks, so a burst of taps is measured from the
        // last click that went through.
        c0_2.n = System.currentTimeMillis()

        requireBinding().noticeView.visibility = View.GONE

        // The index is set before the callback runs, so the callback already sees the new
        // selection.
        horseViewModel.selectedIndex.set(index)
        onUrlSelected?.invoke(url, index)
    }

    /** Opens the premium information modal (PremiumPopupFragment) on [url]. */
    fun showPremiumModal(url: String) {
        // The URL goes to the popup under "EXTRA_POP_UP_URL"; when the fragment has no activity,
        // nothing is shown.
        val popup = PremiumPopupFragment()
        popup.arguments = bundleOf("EXTRA_POP_UP_URL" to url)
        activity?.supportFragmentManager?.let { popup.show(it, "PremiumPopupFragment") }
    }

    override fun showPopup(message: String?) {
        // A null message becomes an empty string; a detached fragment has no context and shows
        // nothing.
        context?.let { FragmentUtils.showAlert(it, message.orEmpty()) }
    }

    override fun sortByOdds(isRefresh: Boolean) {
        if (horseViewModel.horsesLiveData.value.isNullOrEmpty())
            return

        val horses = horseViewModel.horsesLiveData.value ?: return

        // Sorting needs every horse to have usable odds (not empty, "0" or "0.0") or every horse
        // to have usable yosoOdds (not empty or "0.0"). For example, one horse with odds "0.0" and
        // an empty yosoOdds makes both checks false, and the table keeps its order and direction
        // flag.
        val horseListAllTestOdds = horses.all {
            !TextUtils.isEmpty(it.odds) && it.odds != "0" && it.odds != "0.0"
        }
        val horseListAllTestYosoOdds = horses.all {
            !TextUtils.isEmpty(it.yosoOdds) && it.yosoOdds != "0.0"
        }

        if (!horseListAllTestOdds && !horseListAllTestYosoOdds)
            return

        // Mutates the shared GalnoVel objects in place, before sorting.
        horseViewModel.horsesLiveData.value?.forEach {
            it.isShowTickOption = false
        }

        // The flag was flipped after the last click, so a refresh inverts it back to repeat the
        // direction the user last saw.
        val isAscending = if (isRefresh) !horseViewModel.isOddsAscending else horseViewModel.isOddsAscending
        var oddsSort: List<GalnoVel> = emptyList()
        horseViewModel.horsesLiveData.value?.let { current ->
            oddsSort = if (isAscending) {
                // The copy is sorted into a new list. The ascending branch passes 0 to both
                // comparators and the descending branch passes 1; both also get the fragment and
                // the unsorted list.
                ArrayList(current).sortedWith(
                    HorseOddsComparator(
                        OddsBaseComparator(horseListAllTestOdds, 0),
                        this,
                        current,
                        0
                    )
                )
            } else {
                ArrayList(current).sortedWith(
                    HorseOddsComparator(
                        OddsBaseComparator(horseListAllTestOdds, 1),
                        this,
                        current,
                        1
                    )
                )
            }
        }

        galnoVelTableAdapter.setHorseList(oddsSort)
        // Code 4 makes the refresh button call sortByOdds.
        horseViewModel.lastSortType = 4

        if (!isRefresh)
            // Only a user-chosen sort flips the direction, so the next tap on the same button
            // reverses the order.
            horseViewModel.isOddsAscending = !horseViewModel.isOddsAscending
    }

    override fun sortByKey11(isRefresh: Boolean) {
        if (horseViewModel.horsesLiveData.value.isNullOrEmpty())
            return

        // The descending order is the ascending result reversed, so items that compare equal also
        // appear in reverse order.
        val firstList = horseViewModel.horsesLiveData.value?.sortedWith(SwitchComparator(11))
        firstList?.let {
            val isAscending = if (isRefresh) !horseViewModel.isAscending11 else horseViewModel.isAscending11
            val oddsSort = if (isAscending) {
                firstList
            } else {
                firstList.reversed()
            }

            galnoVelTableAdapter.setHorseList(oddsSort)
            // Code 3 matches the refresh button's else branch, as does the initial 0.
            horseViewModel.lastSortType = 3

            if (!isRefresh)
                horseViewModel.isAscending11 = !horseViewModel.isAscending11
        }
    }

    override fun sortByKey9(isRefresh: Boolean) {
        if (horseViewModel.horsesLiveData.value.isNullOrEmpty())
            return

        // Same flow as sortByKey11, but with comparator key 9, the isAscending9 flag and code 2.
        val secondList = horseViewModel.horsesLiveData.value?.sortedWith(SwitchComparator(9))
        secondList?.let {
            val isAscending = if (isRefresh) !horseViewModel.isAscending9 else horseViewModel.isAscending9
            val oddsSort = if (isAscending) {
                secondList
            } else {
                secondList.reversed()
            }

            galnoVelTableAdapter.setHorseList(oddsSort)
            horseViewModel.lastSortType = 2

            if (!isRefresh)
                horseViewModel.isAscending9 = !horseViewModel.isAscending9
        }
    }

    override fun sortByKey10(isRefresh: Boolean) {
        if (horseViewModel.horsesLiveData.value.isNullOrEmpty())
            return

        // Same flow again, with key 10, the isAscending10 flag and code 1.
        val thirdList = horseViewModel.horsesLiveData.value?.sortedWith(SwitchComparator(10))
        thirdList?.let {
            val isAscending = if (isRefresh) !horseViewModel.isAscending10 else horseViewModel.isAscending10
            val oddsSort = if (isAscending) {
                thirdList
            } else {
                thirdList.reversed()
            }

            galnoVelTableAdapter.setHorseList(oddsSort)
            horseViewModel.lastSortType = 1

            if (!isRefresh)
                horseViewModel.isAscending10 = !horseViewModel.isAscending10
        }
    }

    /**
     * Throws IllegalStateException when called before onCreateView or after onDestroyView.
     */
    private fun requireBinding(): RaceTableBaseBinding {
        return checkNotNull(binding) {
            "Trying to access the binding outside of the view lifecycle."
        }
    }

    companion object {
        // Animates the view from its measured height to toHeight
        @JvmStatic
        fun animateHeight(
            view: TextView,
            toHeight: Int,
            onAnimationEnd: () -> Unit,
        ) {
            val set = AnimatorSet()
            set.interpolator = AccelerateDecelerateInterpolator()
            // Starts from measuredHeight, so a view that has not been measured yet animates up
            // from 0. The interpolator is set on the AnimatorSet and applies to this single 200 ms
            // animation.
            val animation = ValueAnimator.ofInt(view.measuredHeight, toHeight)
            animation.duration = 200
            animation.addUpdateListener(ViewHeightUpdateListener(1, view))
            // This listener receives both the callback and the view, so onAnimationEnd is handed
            // over to it for when the animation ends.
            animation.addListener(WrapContentAnimatorListener(onAnimationEnd, view))
            set.play(animation)
            set.start()
        }
    }
}
