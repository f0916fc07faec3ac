/*
 * Tab selection writes HomeFeedFragment's index and its view-model back stack, reselection asks
 * the visible page to refresh, and unselection does nothing.
 */
package com.google.android.material.tabs

import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.HomeFeedFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.tab.lorrelor.LorreLorFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.tab.top.TopFragment

/**
 * The app's own tab listener, kept under the shrunk name its caller imports (not a Material
 * class). Kind 1: HomeFeedFragment's tab bar. A selected tab becomes the pager's selected index
 * and the top of the home feed's back stack; a reselected native tab scrolls to top and refreshes.
 */
class o_2(private val target: Any, private val kind: Int) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Any kind other than 1 leaves the event unhandled.
        if (kind != 1) return
        val fragment = target as HomeFeedFragment
        fragment.selectedTabIndex = tab.position
        // The stack records tab positions in visit order. For example, with [0, 2], Back pops to
        // [0] and selects tab 0, which already tops the stack, so nothing is added.
        val stack = fragment.homeFeedViewModel.backStack
        // handleBack pops before selecting the previous tab, so that tab is already on top.
        if (stack.lastOrNull() != tab.position) {
            stack.add(tab.position)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
        if (kind != 1) return
        val fragment = target as HomeFeedFragment
        // Any other fragment type, or no primary fragment at all, makes reselection do nothing.
        when (val current = fragment.pageAdapter.primaryFragment) {
            is TopFragment -> current.onScrollRefresh(true)
            is LorreLorFragment -> current.refreshOrScrollToTop(true)
        }
    }
}
