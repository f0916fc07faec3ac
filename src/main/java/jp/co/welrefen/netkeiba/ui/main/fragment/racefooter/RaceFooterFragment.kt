/*
 * Shows a race footer: a pager of race pages with close, back and share buttons, which can be
 * stacked over another footer. Launch arguments fill the fragment-scoped RaceTableViewModel, while
 * the activity-scoped MainViewModel's eventLiveData selects the pager page, and raceLiveData is
 * pushed back into it only while isFirstLoad marks this footer as topmost. Opening a footer clears
 * isFirstLoad on the one beneath, and destroying it hands that footer its flag, tab and
 * registration state back through the shared model. Back presses walk footerHistory before the
 * footer closes, and updateActionState posts whether the update action is shown.
 */
package jp.co.welrefen.netkeiba.ui.main.fragment.racefooter

import android.content.Intent
import app.extensions.hideKeyboard
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.TabsBindingBase
import app.model.enums.Id5Menu
import app.model.enums.MemoTab
import app.model.enums.TabCode
import app.model.enums.YosoTab
import app.ui.lambdas.TabSelectionHandler
import kotlin.jvm.internal.Ref
import jp.co.welrefen.base.ui.widget.webview.CustomWebView
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.main.MainViewModel
import jp.co.welrefen.netkeiba.ui.main.fragment.myshuushi.MyValremexFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.evtefen.EvteFenFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.racetable.RaceTableFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.c0_2
import kotlinx.coroutines.launch
import app.main.MainTab
import app.main.ShowRaceFooterTask
import ui.pager.MainTabPagerAdapter
import jp.co.welrefen.netkeiba.R
import util.FragmentUtils

class RaceFooterFragment : Hilt_RaceFooterFragment(), View.OnClickListener {

    /**
     * Scoped to this fragment, so each stacked footer keeps its own race state, history and flags;
     * other footers reach it with viewModels(ownerProducer).
     */
    val viewModel: RaceTableViewModel by viewModels()
    /**
     * Shared with the activity and every footer; its LiveData fields carry the selected page,
     * registration state and popup or update signals between them.
     */
    val model: MainViewModel by activityViewModels()

    /**
     * Set in onCreateView and cleared in onDestroyView; use requireBinding, which throws between
     * those two points.
     */
    var binding: TabsBindingBase? = null

    /**
     * Built in onActivityCreated and nulled in onDestroyView, so any lookup through it outside the
     * view lifecycle finds no page.
     */
    var pagerAdapter: MainTabPagerAdapter? = null

    /**
     * Copies the launch arguments into the view model; a missing string becomes "" and a missing
     * int becomes 0, so selectedTab defaults to page 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            viewModel.pageUrl = bundle.getString("EXTRA_RACE_ID") ?: ""
            viewModel.currentRaceId = bundle.getString("EXTRA_FULL_LINK") ?: ""
            viewModel.selectedTab = bundle.getInt("EXTRA_KEY_DEEP_LINK_NATIVE")
            viewModel.raceDate = bundle.getString("EXTRA_YOSOKA_ID") ?: ""
            viewModel.raceVenue = bundle.getString("EXTRA_TYPE_TRAINING") ?: ""
            // The race card reads the race as raceId and the opened link as currentUrl.
            viewModel.raceId = viewModel.pageUrl
            viewModel.currentUrl = viewModel.currentRaceId

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_race_footer, container, false)
        requireBinding().lifecycleOwner = viewLifecycleOwner
        return binding!!.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The footer shown underneath this one stops reacting while this one is open
        val fragment = FragmentUtils.findInActivity(requireActivity(), {
            it is RaceFooterFragment && it !== this
        }) as RaceFooterFragment?
        if (fragment != null) {
            // Local delegate that resolves the ViewModel owned by the other footer rather than
            // creating one for this fragment.
            val footerViewModel: RaceTableViewModel by viewModels(ownerProducer = { fragment })
            footerViewModel.isFirstLoad = false
        }
        requireBinding().apply {
            imageClose.setOnClickListener(this@RaceFooterFragment)
            imageBack.setOnClickListener(this@RaceFooterFragment)
            imvShare.setOnClickListener(this@RaceFooterFragment)

            pagerAdapter = MainTabPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)

            dataPager.apply {
                // Swiping is off, so pages change only through eventLiveData.
                isUserInputEnabled = false
                adapter = pagerAdapter
                // Keeping every page offscreen keeps each child fragment alive, so getFragmentAt
                // can reach any page while another one is shown.
                offscreenPageLimit = adapter!!.itemCount
            }
        }
        // Sets the starting page before the observers below are attached; they still receive this
        // current value once the view lifecycle starts.
        model.eventLiveData.value = arguments?.getInt("EXTRA_FOOTER_INDEX")
        model.checkUpdateLiveData.value = false


        // Captured by the observer below so a repeated id does not reset the pager; for example 2,
        // 2, 0 calls setCurrentItem only for 2 and then 0.
        var lastTab = 0
        model.eventLiveData.observe(viewLifecycleOwner, { id ->
            if (id != null && id != lastTab) {
                requireBinding().dataPager.setCurrentItem(id, false)
                lastTab = id
            }
        })

        // Switches the footer's tabs (pager pages and the memo sheet) and records the tab in
        // raceLiveData.
        model.eventLiveData.observe(viewLifecycleOwner, TabSelectionHandler(this, Ref.IntRef()))

        // Any footer posting true here, as onDestroyView does, makes this footer recompute its
        // update action.
        model.messageLiveData.observe(viewLifecycleOwner, {
            if (it == true) updateActionState(this@RaceFooterFragment)
        })

        // Mirrors this race's registration flag into the shared model: registered "1" gives true,
        // any other value or a null message gives false.
        viewModel.messageLiveData.observe(viewLifecycleOwner, {
            model.checkUpdateLiveData.value = it?.registered == "1"
        })

        val raceTableViewModel = viewModel
        raceTableViewModel.raceLiveData.observe(viewLifecycleOwner, {
            // Only the topmost footer follows raceLiveData: a footer opened above clears
            // isFirstLoad here, and closing it sets the flag back. TabSelectionHandler writes
            // raceLiveData from eventLiveData, so the same value is not sent back (that would
            // dispatch eventLiveData again without end).
            if (raceTableViewModel.isFirstLoad && model.eventLiveData.value != it) model.eventLiveData.value = it
        })

        /**
         * this is run block when open footer
         */
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // Dispatchers.Main is not immediate, so this runs on a later main-thread pass after
            // onActivityCreated returns.
            updateActionState(this@RaceFooterFragment)
        }
    }

    /**
     * Each branch is picked by the id of the clicked view, and any other id is ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imageClose -> {
                goHome()
            }
            R.id.imageBack -> {
                hideKeyboard()
                halidateTabs()
            }
            R.id.imvShare -> {
                // A share tap within 700 ms of the last accepted tap is dropped, and the time of
                // each accepted tap is stored for the next check.
                val timeMin: Long = 700
                if (System.currentTimeMillis() - c0_2.n > 0 && System.currentTimeMillis() - c0_2.n < timeMin) {
                    return
                }
                c0_2.n = System.currentTimeMillis()

                var link: String? = null

                val tableFragment = pagerAdapter?.getFragmentAt(requireBinding().dataPager.currentItem) as RaceTableFragment?
                val webView: CustomWebView? = try {
                    // Uses the current page's web view only when it has a non-empty url; any
                    // exception while reading it counts as having no web view.
                    tableFragment?.getCurrentWebView()?.takeIf {
                        it.url.isNullOrEmpty().not()
                    }
                } catch (e: Exception) { null }

                // Exactly one branch sets link; only the visible web view branch can produce a
                // title, and a title equal to the url or to about:blank is dropped.
                val title: String? = when {
                    webView != null -> {
                        link = webView.url
                        // A blank page keeps the real link in its tag
                        if (link == "about:blank") {
                            link = webView.tag as? String
                            null
                        } else {
                            webView.takeIf { it.visibility == View.VISIBLE }?.title?.takeIf {
                                it != "about:blank" && it != link
                            }
                        }

                    }
                    // On the default tab the stored full link is shared, rewritten to the
                    // appli_shutuba form unless it already starts with appli_.
                    viewModel.selectedTab == TabCode.TAB_DEFAULT.value && viewModel.currentRaceId.isNotBlank() -> {
                        link = viewModel.currentRaceId.let {
                            if (it.startsWith("appli_")) it else it.replace("shutuba", "appli_shutuba")
                        }
                        null
                    }
                    else -> {
                        // Fallback link: the common footer link resource formatted with pageUrl.
                        link = String.format(
                                getString(R.string.link_webview_common_footer),
                                viewModel.pageUrl)
                        null
                    }
                }
                // Strips the app-only prefix in both cases, e.g. ".../appli_odds" becomes
                // ".../odds".
                link = link?.replace("appli_", "")?.replace("Appli_", "")

                // The site name is removed from the title and a non-empty title goes on its own
                // line, e.g. "Race A - racing-portal.example" and link L give "Race A\nL"; without
                // a title only the link is sent.
                val textToShare: String = (title?.replace("- racing-portal.example", "")?.replace("racing-portal.example", "")?.trim() ?: "").let {
                    if (it.isNotEmpty()) "$it\n" else it
                } + (link ?: "")
                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_SEND
                sendIntent.putExtra(Intent.EXTRA_TEXT, textToShare)
                sendIntent.type = getString(R.string.action_type)
                // The chooser is given a null title, so the system shows its default one.
                startActivity(Intent.createChooser(sendIntent, null))
            }
        }
    }

    /**
     * Restoration runs only while the activity's fragment manager is alive, since the other
     * footer's state is of no use during activity teardown.
     */
    override fun onDestroyView() {
        if (!requireActivity().supportFragmentManager.isDestroyed) {
            // Hand the state back to the footer shown underneath this one
            val fragment = FragmentUtils.findInActivity(requireActivity(), {
                it is RaceFooterFragment && it !== this
            }) as RaceFooterFragment?
            if (fragment != null) {
                val footerViewModel: RaceTableViewModel by viewModels(ownerProducer = { fragment })
                // Puts the lower footer's last tab and registration state back into the shared
                // model before it becomes topmost again.
                model.eventLiveData.value = footerViewModel.raceLiveData.value
                model.checkUpdateLiveData.value = footerViewModel.messageLiveData.value?.registered == "1"
                // Lets the lower footer's raceLiveData observer drive eventLiveData again.
                footerViewModel.isFirstLoad = true
                // Posts true only when the activity's last fragment is a footer, so that footer's
                // messageLiveData observer refreshes its update action.
                model.messageLiveData.postValue(activity?.supportFragmentManager?.fragments?.last() is RaceFooterFragment)
            }
        }
        // The adapter is cleared from the pager before unbinding so the pager releases it together
        // with the binding.
        pagerAdapter = null
        requireBinding().dataPager.adapter = null
        binding?.unbind()
        binding = null
        super.onDestroyView()
    }

    /**
     * Pops back to the fragments tagged with the current main tab's index, or HOME when no tab is
     * set, then posts ShowRaceFooterTask after 100 ms and asks for the popup.
     */
    fun goHome() {
        val current: String = model.tabLiveData.value?.index?.toString()
                ?: MainTab.HOME.index.toString()
        popFragmentsByTag(current)
        val delay: Long = 100
        (activity as? MainActivity)?.run {
            view?.postDelayed(ShowRaceFooterTask(this), delay)
        }
        model.showPopupLiveData.postValue(true)
    }

    /**
     * Removes only this footer; the update flag is posted from a coroutine on this fragment's
     * lifecycleScope.
     */
    fun closeFooter() {
        removeFragment(this)
        lifecycleScope.launch {
            model.showUpdateLiveData.postValue(true)
        }
        model.showPopupLiveData.postValue(true)
    }

    override fun handleBackPressed(): Boolean {
        // Always consumes back: an open memo sheet is dismissed first, otherwise the press goes
        // through the footer history.
        val memoFragment = findMemoFragment()
        if (memoFragment != null && memoFragment.isVisible) {
            memoFragment.dismissMemoSheet()
        } else {
            halidateTabs()
        }
        return true
    }

    /**
     * footerHistory holds pairs whose first value is a pager index. With more than one entry it
     * drops the head and goes to the next entry's page; on the same page the page itself handles
     * back, and the race table closes the footer when it cannot go back.
     */
    fun halidateTabs() {
        viewModel.footerHistory.let {
            if (it.size > 1) {
                val fillMode = requireBinding().dataPager.currentItem
                // peek cannot be null here because the size was above one before poll.
                it.poll()
                val previous = it.peek()!!
                if (previous.first != fillMode) {
                    // isTableReady is true only while eventLiveData dispatches, since setValue
                    // notifies the active observers before returning.
                    viewModel.isTableReady = true
                    model.eventLiveData.value = previous.first
                    viewModel.isTableReady = false
                } else {
                    // Page indexes without a branch here do nothing on back.
                    when (fillMode) {
                        MemoTab.RACE_INFORMATION.index -> {
                            val tableFragment = pagerAdapter?.getFragmentAt(MemoTab.RACE_INFORMATION.index) as RaceTableFragment?
                            if (tableFragment != null && !tableFragment.navigateBack()) {
                                closeFooter()
                            }
                        }
                        MemoTab.MY_VALREMEX.index -> {
                            (pagerAdapter?.getFragmentAt(MemoTab.MY_VALREMEX.index) as MyValremexFragment?)?.handleBackPressed()
                        }
                    }
                }
            } else {
                // Only one entry left: close the footer unless the visible table handles the back itself
                val tableFragment = childFragmentManager.fragments.findLast {
                    it.isVisible && it is RaceTableFragment
                } as RaceTableFragment?
                if (tableFragment == null || !tableFragment.navigateBack()) {
                    closeFooter()
                }
            }
        }
    }

    fun findMemoFragment(): EvteFenFragment? {
        return FragmentUtils.findInFragment(this, {
            it is EvteFenFragment
        }) as? EvteFenFragment
    }

    /**
     * Throws when called before onCreateView or after onDestroyView.
     */
    fun requireBinding(): TabsBindingBase {
        return binding ?: throw IllegalStateException("Trying to access the binding outside of the view lifecycle.")
    }

    /**
     * For the pages inside this footer: opens id5 menu tabMenu (or the footer page menuIndex) for
     * raceId, as the companion [navigateTo] does.
     */
    fun navigateTo(
        raceId: String,
        yosoka: String = "",
        url: String = "",
        tabMenu: Int = -1,
        type: String = "",
        menuIndex: Int = MemoTab.RACE_INFORMATION.index
    ) = Companion.navigateTo(this, raceId, yosoka, url, tabMenu, type, menuIndex)

    companion object {
        const val defaultIndex = 0

        /**
         * Opens the given id5 menu in the race table when this footer already shows the race,
         * otherwise asks MainActivity to open a footer for it.
         */
        @JvmStatic
        fun navigateTo(
            fragment: RaceFooterFragment,
            raceId: String = "",
            yosoka: String = "",
            url: String = "",
            index: Int = -1,
            type: String = "",
            tabIndex: Int = MemoTab.RACE_INFORMATION.index
        ) {
            // pageUrl holds the race id from the launch arguments, so a match means this footer
            // already shows that race and the request goes to page 0.
            if (raceId == fragment.viewModel.pageUrl) {
                val child: RaceTableFragment? = (fragment.pagerAdapter?.getFragmentAt(0) as RaceTableFragment?)
                // Index values from Id5Menu and YosoTab share one when; the first matching branch
                // wins, and an unmatched index such as -1 calls nothing but still switches the
                // page below.
                when (index) {
                    Id5Menu.ID5_NORMAL.value -> {
                        child?.onEvent(raceId)
                    }
                    Id5Menu.ID5_NEWSPAPER.value -> {
                        child?.onSave(raceId, url)
                    }
                    Id5Menu.ID5_TIME_INDEX.value -> {
                        child?.setItem(raceId, url)
                    }
                    Id5Menu.ID5_MENU_EXPECTED.value -> {
                        child?.onEventData(raceId, url)
                    }
                    Id5Menu.ID5_MENU_BUY_ODDS.value -> {
                        child?.onSwitch(raceId, url)
                    }
                    Id5Menu.ID5_MENU_DATA_ANALYTICS.value -> {
                        child?.evaluateScript(raceId, url)
                    }
                    Id5Menu.ID5_MENU_RESULT_REFUND.value -> {
                        child?.openUrl(raceId, url)
                    }
                    Id5Menu.ID5_MENU_RACE_CAPTURE.value -> {
                        if (yosoka.isBlank()) {
                            child?.callFunction(raceId, url)
                        } else {
                            child?.showDialog(raceId, yosoka, url)
                        }
                    }
                    Id5Menu.ID5_MENU_TRAINING.value -> {
                        child?.onResponse(raceId, type, url)
                    }
                    Id5Menu.ID5_MENU_STABLE_COMMENT.value -> {
                        child?.removeValue(raceId, url)
                    }
                    Id5Menu.ID5_MENU_IPAT.value -> {
                        child?.onOpenFile(raceId)
                    }
                    Id5Menu.ID5_MENU_BULLETIN_BOARD.value -> {
                        child?.logMessage(raceId, url)
                    }
                    YosoTab.TAB_YOSO_MARK_LIST.value -> {
                        child?.sendRequest(raceId, url, YosoTab.TAB_YOSO_MARK_LIST)
                    }
                    YosoTab.TAB_YOSO_COLUMN.value -> {
                        child?.sendRequest(raceId, url, YosoTab.TAB_YOSO_COLUMN)
                    }
                    YosoTab.TAB_YOSO_LIST.value -> {
                        child?.sendRequest(raceId, url, YosoTab.TAB_YOSO_LIST)
                    }
                    YosoTab.TAB_YOSO_SENSHIMON.value -> {
                        child?.sendRequest(raceId, url, YosoTab.TAB_YOSO_SENSHIMON)
                    }
                }
                // Switches to the requested page even when no menu action ran.
                fragment.model.eventLiveData.value = tabIndex
            } else if (fragment.activity is MainActivity) {
                (fragment.activity as? MainActivity)?.openRaceFooter(raceId, url, index, yosoka, type, tabIndex)

            }


        }

        // Hides the update action when the open memo sheet or the current web page has an excluded
        // url, or when the race table's next pending event is odds buying or a race capture marked
        // KEY_NO_SHOW; otherwise it is shown.
        @JvmStatic
        fun updateActionState(fragment: RaceFooterFragment) {
            var isShow = true
            val memoFragment = fragment.findMemoFragment()
            if (memoFragment != null) {
                if (fragment.model.isExcludedUrl(memoFragment.loadedUrl)) isShow = false
            } else {
                when (val child = fragment.pagerAdapter?.getFragmentAt(fragment.requireBinding().dataPager.currentItem)) {
                    is RaceTableFragment -> {
                        // Only the head of pendingEvents is checked; an empty queue keeps the
                        // action shown.
                        child.raceTableViewModel.pendingEvents.apply {
                            if (this.isNotEmpty()) {
                                if (peek().first == TabCode.LL_ODDS_BUY.value || (peek().first == TabCode.TAB_RACECAPTURE.value && peek().second == "KEY_NO_SHOW")) {
                                    isShow = false
                                }
                            }
                        }
                    }
                    is MyValremexFragment -> {
                        if (fragment.model.isExcludedUrl(child.currentUrl)) isShow = false
                    }
                }
            }
            // postValue delivers on the main thread later, and several posts before delivery keep
            // only the last value.
            fragment.model.showUpdateLiveData.postValue(isShow)
        }
    }
}
