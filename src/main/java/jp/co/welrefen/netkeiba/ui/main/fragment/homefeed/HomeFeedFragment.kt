/*
 * Shows the navigation tabs from mainViewModel.navigationList in a ViewPager and coordinates back
 * presses, return to home and deep-link tab switches. The tab history is
 * HomeFeedViewModel.backStack, and that view model is scoped to the activity, so the history
 * outlives this fragment's view. handleBack first lets a visible webview consume back, then pops
 * the history and moves the pager to the previous index. onViewCreated must run before handleBack,
 * resetToHomeTab or openNavigation, because they read the lateinit homeFeedBinding and
 * pageAdapter.
 */
package jp.co.welrefen.netkeiba.ui.main.fragment.homefeed

import ads.AdFragment
import ads.BaseActivity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.binding.FragmentHomeFeedBinding
import com.google.android.material.tabs.o_2
import dagger.hilt.android.AndroidEntryPoint
import homefeed.helpers.HomeFeedClickListener
import homefeed.helpers.HomeFeedLiveDataObserver
import homefeed.helpers.HomeFeedPageChangeListener
import homefeed.helpers.ScrollToTabRunnable
import jp.co.welrefen.netkeiba.R
import jp.co.welrefen.netkeiba.platform.NetkeibaApplication
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.main.MainViewModel
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.tab.lorrelor.LorreLorFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.tab.top.TopFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.webview.WebviewFragment
import navigation.NavigationPagerAdapter
import util.FragmentUtils

@AndroidEntryPoint
class HomeFeedFragment : Hilt_HomeFeedFragment() {

    val mainViewModel: MainViewModel by activityViewModels()
    val homeFeedViewModel: HomeFeedViewModel by viewModels({ requireActivity() })

    lateinit var homeFeedBinding: FragmentHomeFeedBinding
    lateinit var pageAdapter: NavigationPagerAdapter
    var selectedTabIndex = DEFAULT_INDEX

    private fun handleBack(): Boolean {
        // Check if the webview can handle back first
        val currentFragment = (pageAdapter.primaryFragment as? WebviewFragment)
        if (currentFragment?.handleBackPressed() == true) {
            return true
        }

        // The first entry is never removed, so back at the root returns false. Example: with stack
        // [0, 2, 4], 4 is dropped, the pager moves to page 2 and true is returned; with [0], false
        // lets the caller handle back.
        val stack = homeFeedViewModel.backStack
        if (stack.size > 1) {
            stack.removeAt(stack.lastIndex)
            val target = stack.last()
            homeFeedBinding.viewPager.setCurrentItem(target, true)
            homeFeedBinding.appBarLayout.setExpanded(true)
            return true
        }
        return false
    }

    /** UI */

    fun resetToHomeTab(smoothScroll: Boolean) {
        // When tabLiveData has no value this becomes the text "null", which is then used as the
        // tag.
        val activeTabId = mainViewModel.tabLiveData.value?.index.toString()
        // The home page is reset only when popFragmentsByTag returns false: the pager goes to
        // index 0, the app bar expands and the top page's onScrollRefresh is called with false.
        if (!popFragmentsByTag(activeTabId)) {
            if (homeFeedBinding.viewPager.currentItem != DEFAULT_INDEX) {
                homeFeedBinding.viewPager.setCurrentItem(DEFAULT_INDEX, true)
            }

            homeFeedBinding.appBarLayout.setExpanded(true)
            pageAdapter.topFragment?.onScrollRefresh(false)
        }
        (pageAdapter.primaryFragment as? WebviewFragment)?.webviewBinding?.webView?.onResume()
    }

    /**
     * AdFragment
     */
    override fun handleBackPressed(): Boolean {
        // Finds the last visible fragment in the activity's manager whose tag contains the active
        // tab index as text.
        val currentPrimary = activity
            ?.supportFragmentManager
            ?.fragments
            ?.lastOrNull {
                it.isVisible && it.tag?.contains(mainViewModel.tabLiveData.value?.index.toString()) == true
            }
        // The tag "HomeFeedFragment" means this fragment itself is on top, so its own tab history
        // handles back.
        if (currentPrimary?.tag == "HomeFeedFragment") {
            return handleBack()
        }
        // An AdFragment on top that does not consume back is handed to pushFragment, and true is
        // still returned.
        if (currentPrimary is AdFragment && !currentPrimary.handleBackPressed()) {
            pushFragment(currentPrimary)
        }
        if (currentPrimary == null){
            return handleBack()
        }
        return true
    }

    /**
     * Lifecycle UI
     */

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        homeFeedBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_home_feed,
            container,
            false
        )
        homeFeedBinding.apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = mainViewModel
        }

        return homeFeedBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // pageAdapter is assigned only in this branch; handleBack, resetToHomeTab and openNavigation
        // read it.
        if (activity?.supportFragmentManager != null) {
            val navigations = mainViewModel.navigationList
            pageAdapter = NavigationPagerAdapter(childFragmentManager, navigations)

            homeFeedBinding.viewPager.apply {
                adapter = pageAdapter
                // Allowing as many off-screen pages as there are tabs keeps every tab's page
                // attached while switching; the limit is 0 when the list is null.
                offscreenPageLimit = mainViewModel.navigationList?.size ?: 0
            }

            homeFeedBinding.tabLayout.apply {
                setupWithViewPager(homeFeedBinding.viewPager)
            }

            mainViewModel.navigationList?.forEachIndexed { index, navigation ->
                if (navigation.isNew?.let { FragmentUtils.isPositiveNumber(it) } == true) {
                    homeFeedBinding.tabLayout.getTabAt(index)?.apply {
                        setIcon(R.drawable.ic_new)
                        (this.view.getChildAt(0)?.layoutParams as? LinearLayout.LayoutParams)?.apply {
                            rightMargin = resources.getDimensionPixelSize(R.dimen.space_5)
                        }.also { layoutParams ->
                            this.view.getChildAt(0)?.layoutParams = layoutParams
                        }
                    }
                }
            }
        }

        homeFeedBinding.viewPager.addOnPageChangeListener(HomeFeedPageChangeListener(this))

        homeFeedBinding.firstButton.setOnClickListener(HomeFeedClickListener(this, 0))
        homeFeedBinding.secondButton.setOnClickListener(HomeFeedClickListener(this, 1))
        homeFeedBinding.thirdButton.setOnClickListener(HomeFeedClickListener(this, 2))

        homeFeedBinding.tabLayout.addOnTabSelectedListener(o_2(this, 1))

        // Each emission re-handles the activity's current intent; the emitted value itself is not
        // used.
        NetkeibaApplication.liveData.observe(viewLifecycleOwner) { data ->
            (activity as? MainActivity)?.apply {
                handleNotificationIntent(intent)
            }
        }


        mainViewModel.refreshEvent.observe(viewLifecycleOwner, HomeFeedLiveDataObserver(this, 0))
        mainViewModel.informationLiveData.observe(viewLifecycleOwner, HomeFeedLiveDataObserver(this, 1))

        // Each time the view is created, the main activity's inner back and its notification
        // intent are handled.
        if (activity is BaseActivity) {
            (activity as MainActivity).handleInnerBack()
            (activity as MainActivity).handleNotificationIntent((activity as MainActivity).intent)
        }

        // Tabs with a positive cache interval count as fetched now, so isStale returns false for
        // them until that many seconds pass.
        mainViewModel.navigationList?.forEachIndexed { index, navigation ->
            if (navigation.cache?.let { FragmentUtils.isPositiveNumber(it) } == true) {
                homeFeedViewModel.lastFetchTimes[index] = System.currentTimeMillis()
            }
        }
    }

    fun openNavigation(urlDeepLink: String, idTab: String) {
        // The primary page is read before the switch, so webviewFragment is the page of the tab
        // being left; its onResume is called even when no navigation item matches.
        val webviewFragment = pageAdapter.primaryFragment as? WebviewFragment
        webviewFragment?.webviewBinding?.webView?.onResume()
        val navItem = mainViewModel.findNavigationResponse(urlDeepLink, idTab) ?: return

        // indexOf gives -1 when the item is not in the list and null when the list is null.
        val targetIndex =
            mainViewModel.navigationList?.indexOf(navItem)
        val currentIndex = homeFeedBinding.viewPager.currentItem

        if (targetIndex != null && currentIndex == targetIndex) {
            // Reselecting the top or race tab with no url refreshes the shown page instead of
            // reloading it.
            val isNetKeibaHome = navItem.url.isNullOrBlank() &&
                    (navItem.id == "top" || navItem.id == "race")
            if (isNetKeibaHome) {
                val current = pageAdapter.primaryFragment
                if (current is TopFragment) {
                    current.onScrollRefresh(true)
                } else if (current is LorreLorFragment) {
                    current.refreshOrScrollToTop(true)
                }
            }
        }

        // The current tab's page (webviewFragment) handles the url at once; another tab's page
        // reads it when the switch selects that tab.
        val r = object : Runnable {
            override fun run() {
                ScrollToTabRunnable(targetIndex, homeFeedBinding, webviewFragment, urlDeepLink, this@HomeFeedFragment).run()
                homeFeedBinding.appBarLayout.setExpanded(true)
            }
        }
        // The switch is posted to the pager with a 10 ms delay, so it runs on the UI thread after
        // openNavigation returns.
        homeFeedBinding.viewPager.postDelayed(r, 10)
    }

    companion object {

        private const val DEFAULT_INDEX = 0

    }

}
