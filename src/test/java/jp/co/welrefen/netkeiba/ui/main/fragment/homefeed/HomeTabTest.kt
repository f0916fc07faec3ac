package jp.co.welrefen.netkeiba.ui.main.fragment.homefeed

import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.Fragment
import jp.co.welrefen.base.entity.CymevoResult
import jp.co.welrefen.netkeiba.R
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.main.MainStart
import jp.co.welrefen.netkeiba.ui.main.MainStart.settleUntil
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.tab.lorrelor.LorreLorFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.tab.top.TopFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.webview.WebviewFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.racelist.RaceListFragment
import jp.co.welrefen.netkeiba.ui.modules.heldofweek.HeldOfWeekFragment
import jp.co.welrefen.netkeiba.ui.modules.racelive.RaceLiveFragment
import jp.co.welrefen.netkeiba.ui.modules.slidetop.SlideTopFragment
import jp.co.welrefen.netkeiba.ui.modules.topics.TopicsFragment
import localserver.LocalServer
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.time.Duration
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.net.URL

/** The HOME tab (jobs 20-25, 30) from the app's start, on the local server's data. */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest {

    private var main: ActivityController<MainActivity>? = null

    @Before fun startServer() = LocalServer.start(LocalServer.DEFAULT_PORT)

    @After fun stop() {
        main?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        LocalServer.stop()
    }

    private fun openHome(session: String = "free-session"): HomeFeedFragment {
        main = MainStart.openMain(session)
        return main!!.get().supportFragmentManager.findFragmentByTag("HomeFeedFragment") as HomeFeedFragment
    }

    private fun HomeFeedFragment.page(index: Int): Fragment? =
        childFragmentManager.fragments.firstOrNull { it.arguments?.let { a -> a.getInt("position", -1) == index || a.getInt("POSITION", -1) == index } == true }

    private inline fun <reified T : Fragment> TopFragment.child(id: Int) = childFragmentManager.findFragmentById(id) as T

    private fun server(path: String) = URL("http://localhost:${LocalServer.DEFAULT_PORT}$path").readText()

    @Test
    fun pagerTabsFollowTheStoredNavigationConfig() {
        val home = openHome()
        // The server's global_navigation: top (native), race (native), news (web).
        val tabs = home.homeFeedBinding.tabLayout
        assertEquals(listOf("Top", "Race", "News"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        settleUntil { home.childFragmentManager.fragments.size == 3 }
        assertEquals(TopFragment::class.java, home.page(0)?.javaClass)
        assertEquals(LorreLorFragment::class.java, home.page(1)?.javaClass)
        assertEquals(WebviewFragment::class.java, home.page(2)?.javaClass)
    }

    @Test
    fun aDeepLinkSelectsItsTabAndTabsWithACacheGoStale() {
        val home = openHome()
        home.openNavigation("http://localhost:8089/web/news", "")
        // openNavigation moves the pager a moment later (postDelayed): let the clock run.
        assertTrue(settleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); home.homeFeedBinding.viewPager.currentItem == 2 })
        val model = home.homeFeedViewModel
        // "top" has cache "1" (seconds), "news" cache "0": only the first has a refresh interval.
        assertTrue(model.hasRefreshInterval(0))
        assertFalse(model.hasRefreshInterval(2))
        assertFalse(model.isStale(2))
        model.markFetched(0)
        assertFalse(model.isStale(0))
        model.lastFetchTimes[0] = System.currentTimeMillis() - 1000
        assertTrue(model.isStale(0))
    }

    @Test
    fun topPageShowsHeadlinesAnnouncementsAndThePremiumPromo() {
        val top = openHome().pageAdapter.topFragment!!
        val slide = top.child<SlideTopFragment>(R.id.fragment_slide_top)
        val free = JSONObject(server("/v1.0/headline?premium=0")).getInt("count")
        assertTrue(settleUntil { slide.slideTopPageAdapter.items.size == free })
        val header = slide.slideTopBinding.headerBinding
        assertTrue(settleUntil { header.announcementRcv.adapter!!.itemCount > 0 })
        assertEquals(View.VISIBLE, header.announcementRcv.visibility)
        // A free member (status 0) gets the premium-service promo, not the super-premium one.
        assertTrue(settleUntil { header.btnInfoSuperPremiumService.visibility == View.GONE })
        assertEquals(View.VISIBLE, header.btnInfoPremiumService.visibility)
    }

    @Test
    fun premiumStatusLoadsThePaidHeadlinesAndHidesTheAds() {
        val top = openHome("premium-session").pageAdapter.topFragment!!
        val slide = top.child<SlideTopFragment>(R.id.fragment_slide_top)
        val paid = JSONObject(server("/v1.0/headline?premium=1")).getInt("count")
        assertTrue(settleUntil { slide.slideTopPageAdapter.items.size == paid })
        assertTrue(settleUntil { top.topBinding.adFrameTop.visibility == View.GONE })
    }

    @Test
    fun superPremiumTwelveMonthMembersGetNeitherPromoButton() {
        val top = openHome("super-session").pageAdapter.topFragment!!
        val header = top.child<SlideTopFragment>(R.id.fragment_slide_top).slideTopBinding.headerBinding
        // Status 432 hides both; the buttons start shown (the free and premium levels keep one).
        assertTrue(settleUntil { header.btnInfoPremiumService.visibility == View.GONE })
        assertEquals(View.GONE, header.btnInfoSuperPremiumService.visibility)
    }

    @Test
    fun tickerShowsTheFlashResults() {
        val top = openHome().pageAdapter.topFragment!!
        val live = top.child<RaceLiveFragment>(R.id.fragment_race_live)
        val flash = JSONObject(server("/v1.1/flash"))
        val races = flash.getJSONArray("jra").length() + flash.getJSONArray("nar").length()
        assertTrue(flash.getJSONArray("jra").length() > 0)
        // JRA then NAR results, in one list.
        assertTrue(settleUntil { live.raceLiveAdapter.itemCount == races })
    }

    @Test
    fun topicsShowTheNews() {
        val top = openHome().pageAdapter.topFragment!!
        val topics = top.child<TopicsFragment>(R.id.fragmentTopic)
        val count = JSONArray(server("/v1.0/topicks")).length()
        assertTrue(settleUntil { topics.adapter.itemCount == count })
    }

    @Test
    fun aMeetingTapOpensTheRaceListForThatMeeting() {
        val activity = openHome().let { main!!.get() }
        val top = (activity.supportFragmentManager.findFragmentByTag("HomeFeedFragment") as HomeFeedFragment).pageAdapter.topFragment!!
        val week = top.child<HeldOfWeekFragment>(R.id.fragment_held_of_week)
        assertTrue(settleUntil { week.viewModel.scheduleResult.value != null })
        val meeting = (week.viewModel.scheduleResult.value as CymevoResult).cymevoList!!.first().cymevo!!.first()
        week.clickOnRace(meeting)
        assertTrue(settleUntil { activity.supportFragmentManager.fragments.any { it is RaceListFragment && it.isResumed } })
        val list = activity.supportFragmentManager.fragments.first { it is RaceListFragment }
        assertEquals(meeting.cymevoId, list.requireArguments().getString("EXTRA_CYMEVO_ID"))
    }

    @Test
    fun aWebTabLoadsItsNavigationUrl() {
        val home = openHome()
        home.homeFeedBinding.viewPager.currentItem = 2
        val web = home.page(2) as WebviewFragment
        assertTrue(settleUntil { shadowOf(web.webviewBinding.webView as WebView).lastLoadedUrl == "http://localhost:8089/web/news" })
    }
}
