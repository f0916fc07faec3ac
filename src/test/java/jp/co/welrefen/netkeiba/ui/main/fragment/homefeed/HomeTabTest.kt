/*
 * Drives the app's HOME screen under Robolectric against a local HTTP server, checking the pager's
 * tabs, deep links, the top page's modules and a web tab's link handling. Each test opens
 * MainActivity through MainStart.openMain with a session name that sets the member level, finds
 * the HomeFeedFragment by its tag, and polls with settleUntil until the views match. Expected
 * values are read from the same server endpoints the app loads, so the assertions follow the
 * server's data rather than fixed text. The activity controller is kept in main so that teardown
 * can wind the activity down before the server stops.
 */
package jp.co.welrefen.netkeiba.ui.main.fragment.homefeed

import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.Fragment
import jp.co.welrefen.netkeiba.R
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.main.MainStart
import jp.co.welrefen.netkeiba.ui.main.MainStart.settleUntil
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.tab.lorrelor.LorreLorFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.tab.top.TopFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.webview.WebviewFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.racehorselocal.GalnoVelLocalFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.webview.CommonWebviewFragment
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.net.URL

/** The HOME tab from the app's start, on the local server's data. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text is measured, so rows and labels have their real sizes
class HomeTabTest {

    /**
     * Set by openHome; it stays null when a test fails before opening the app, which is why
     * teardown goes through ?.let.
     */
    private var main: ActivityController<MainActivity>? = null

    /**
     * Runs before every test, so each test starts its own server on the default port; the
     * after-method stops it again so the next start finds the port free.
     */
    @Before fun startServer() {
        kotlinx.coroutines.c0_2.n = 0L // the app's tap guard; an earlier test's tap may be recent
        LocalServer.start(LocalServer.DEFAULT_PORT)
    }

    @After fun stop() {
        // Winds the lifecycle down in order (pause, stop, destroy) and skips it when the activity
        // is already destroyed.
        main?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        LocalServer.stop()
    }

    /**
     * The default session is a free member; other tests pass "premium-session" or "super-session"
     * to get another member status. The non-null cast fails the test at once if no fragment
     * carries the home tag.
     */
    private fun openHome(session: String = "free-session"): HomeFeedFragment {
        main = MainStart.openMain(session)
        return main!!.get().supportFragmentManager.findFragmentByTag("HomeFeedFragment") as HomeFeedFragment
    }

    /**
     * Matches a pager page by the index stored in its arguments, under either "position" or
     * "POSITION"; the -1 default and the == true test mean that a fragment without the key or
     * without arguments never matches.
     */
    private fun HomeFeedFragment.page(index: Int): Fragment? =
        childFragmentManager.fragments.firstOrNull { it.arguments?.let { a -> a.getInt("position", -1) == index || a.getInt("POSITION", -1) == index } == true }

    /**
     * Finds a module of the top page by its container id; the cast throws if that container holds
     * another type.
     */
    private inline fun <reified T : Fragment> TopFragment.child(id: Int) = childFragmentManager.findFragmentById(id) as T

    /**
     * Reads an endpoint's body synchronously on the test thread, for the expected values.
     */
    private fun server(path: String) = URL("http://localhost:${LocalServer.DEFAULT_PORT}$path").readText()

    /**
     * Collects one string field from every object, in order: [{"caption":"a"},{"caption":"b"}]
     * with key "caption" gives [a, b].
     */
    private fun JSONArray.strings(key: String) = (0 until length()).map { getJSONObject(it).getString(key) }

    @Test
    fun pagerTabsFollowTheStoredNavigationConfig() {
        val home = openHome()
        // The server's global_navigation: top (native), race (native), news (web).
        val tabs = home.homeFeedBinding.tabLayout
        assertEquals(listOf("Top", "Race", "News"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // Waits until the child manager holds exactly three fragments, one per tab, before
        // checking each page's type by its index.
        settleUntil { home.childFragmentManager.fragments.size == 3 }
        assertEquals(TopFragment::class.java, home.page(0)?.javaClass)
        assertEquals(LorreLorFragment::class.java, home.page(1)?.javaClass)
        assertEquals(WebviewFragment::class.java, home.page(2)?.javaClass)
    }

    @Test
    fun aDeepLinkSelectsItsTabAndTabsWithACacheGoStale() {
        val home = openHome()
        // The tab name is empty here, so only the URL can pick the tab; the assertion below
        // expects index 2, the news tab.
        home.openNavigation("http://localhost:8089/web/news", "")
        // openNavigation moves the pager a moment later (postDelayed): let the clock run.
        assertTrue(settleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); home.homeFeedBinding.viewPager.currentItem == 2 })
        val model = home.homeFeedViewModel
        // "top" has cache "1" (seconds), "news" cache "0": only the first has a refresh interval.
        assertTrue(model.hasRefreshInterval(0))
        assertFalse(model.hasRefreshInterval(2))
        // The news tab has no refresh interval, so it is not stale even though it was never marked
        // fetched.
        assertFalse(model.isStale(2))
        // Records now as tab 0's fetch time, so inside its 1-second cache it is not stale.
        model.markFetched(0)
        assertFalse(model.isStale(0))
        // Backdating the fetch by 1000 ms makes its age at least the whole cache time, and tab 0
        // turns stale.
        model.lastFetchTimes[0] = System.currentTimeMillis() - 1000
        assertTrue(model.isStale(0))
    }

    @Test
    fun aDeepLinkOpensInTheTabItSelects() {
        val home = openHome()
        val link = "http://localhost:8089/web/news_1"
        home.openNavigation(link, "news")
        // Opened from the native top page: the news tab is shown and its web page loads the link.
        assertTrue(settleUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            home.homeFeedBinding.viewPager.currentItem == 2 &&
                (home.pageAdapter.primaryFragment as? WebviewFragment)?.webviewBinding?.webView?.let { shadowOf(it).lastLoadedUrl } == link
        })
    }

    @Test
    fun topPageShowsHeadlinesAnnouncementsAndThePremiumPromo() {
        // topFragment!! fails the test if the top page has not been created yet.
        val top = openHome().pageAdapter.topFragment!!
        val slide = top.child<SlideTopFragment>(R.id.fragment_slide_top)
        val captions = JSONObject(server("/v1.0/headline?premium=0")).getJSONArray("headline").strings("caption")
        // A slide counts as in view when its left edge equals the pager's scrollX and it is on
        // screen; at least one of its texts must be a caption from the free headline list.
        val pager = slide.slideTopBinding.viewPager
        // The page in view shows one of the free headlines.
        assertTrue(settleUntil {
            (0 until pager.childCount).map { pager.getChildAt(it) }.any { it.left == pager.scrollX && it.onScreen() && it.texts().any { t -> t in captions } }
        })
        val header = slide.slideTopBinding.headerBinding
        // Only the first announcement title is checked; it must appear in a shown row of the
        // header's list.
        val notice = JSONObject(server("/v1.0/announcement?platform=a")).getJSONArray("announcement").strings("title").first()
        assertTrue(settleUntil { header.announcementRcv.rowWith(notice) != null })
        // A free member (status 0) gets the premium-service promo, not the super-premium one.
        assertTrue(settleUntil { header.btnInfoSuperPremiumService.visibility == View.GONE })
        // Checked once without polling, after the wait above has let the header settle.
        assertTrue(header.btnInfoPremiumService.onScreen())
    }

    @Test
    fun premiumStatusLoadsThePaidHeadlinesAndHidesTheAds() {
        val top = openHome("premium-session").pageAdapter.topFragment!!
        val slide = top.child<SlideTopFragment>(R.id.fragment_slide_top)
        // The expected size is the premium headline response's "count" field, and the slide
        // adapter must hold exactly that many items.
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
        // Checked directly, once the wait on the premium button shows the header has applied the
        // status.
        assertEquals(View.GONE, header.btnInfoSuperPremiumService.visibility)
    }

    @Test
    fun tickerShowsTheFlashResultsAndItsMoreOpensTheRaceList() {
        // The home fragment from openHome is dropped; the activity is kept to find fragments it
        // opens later.
        val activity = openHome().let { main!!.get() }
        val top = (activity.supportFragmentManager.findFragmentByTag("HomeFeedFragment") as HomeFeedFragment).pageAdapter.topFragment!!
        val live = top.child<RaceLiveFragment>(R.id.fragment_race_live)
        val flash = JSONObject(server("/v1.1/flash"))
        val races = flash.getJSONArray("jra").strings("race_name") + flash.getJSONArray("nar").strings("race_name")
        // Guards that the fixture has JRA races. The poll below needs as many shown rows as JRA
        // plus NAR races, with each race name found in some row.
        assertTrue(flash.getJSONArray("jra").length() > 0)
        // JRA then NAR results, in one list: a row for each race.
        assertTrue(settleUntil { live.raceLiveBinding.liveRecycler.shownRows().map { it.texts() }.let { rows -> rows.size == races.size && races.all { r -> rows.any { r in it } } } })
        // The "more" tap must open a resumed RaceListFragment; opened() finds it among the
        // activity's fragments.
        live.raceLiveBinding.moreCentral.performClick()
        assertTrue(settleUntil { activity.opened<RaceListFragment>() != null })
    }

    @Test
    fun topicsShowTheNewsAndARowOpensItsPage() {
        val activity = openHome().let { main!!.get() }
        val top = (activity.supportFragmentManager.findFragmentByTag("HomeFeedFragment") as HomeFeedFragment).pageAdapter.topFragment!!
        val topics = top.child<TopicsFragment>(R.id.fragmentTopic)
        // This endpoint's body is a top-level JSON array, not an object.
        val list = JSONArray(server("/v1.0/topicks"))
        val titles = list.strings("title")
        val rows = topics.view!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerTopic)!!
        // The shown row count must equal the title count, and every title must be in some row.
        assertTrue(settleUntil { rows.shownRows().size == titles.size && titles.all { rows.rowWith(it) != null } })
        rows.rowWith(titles.first())!!.performClick()
        assertTrue(settleUntil { activity.opened<CommonWebviewFragment>() != null })
        // The first row's page gets the first item's url under URL_LOADED_KEY, so row order
        // follows the server's order.
        assertEquals(list.getJSONObject(0).getString("url"), activity.opened<CommonWebviewFragment>()!!.requireArguments().getString("URL_LOADED_KEY"))
    }

    @Test
    fun aMeetingTapOpensTheRaceListForThatMeeting() {
        val activity = openHome().let { main!!.get() }
        val top = (activity.supportFragmentManager.findFragmentByTag("HomeFeedFragment") as HomeFeedFragment).pageAdapter.topFragment!!
        val week = top.child<HeldOfWeekFragment>(R.id.fragment_held_of_week)
        val days = JSONObject(server("/v1.1/cymevo")).getJSONArray("cymevo_list")
        // The first meeting of the first day in the server's list.
        val meeting = days.getJSONObject(0).getJSONArray("cymevo").getJSONObject(0)
        // The week's first day, with its meetings in a row beside one another.
        val cards = { week.heldOfWeekBinding.recyclerView.shownRows().firstOrNull()?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.held_race_rcv_child) }
        // cards is a lambda so the nested list is looked up again on each poll: the first shown
        // outer row and its held_race_rcv_child recycler, whose rows are matched by the meeting's
        // "jyo" text.
        assertTrue(settleUntil { cards()?.rowWith(meeting.getString("jyo")) != null })
        cards()!!.rowWith(meeting.getString("jyo"))!!.performClick()
        assertTrue(settleUntil { activity.opened<RaceListFragment>() != null })
        // The tapped meeting's cymevo_id reaches the race list as its EXTRA_CYMEVO_ID argument.
        assertEquals(meeting.getString("cymevo_id"), activity.opened<RaceListFragment>()!!.requireArguments().getString("EXTRA_CYMEVO_ID"))
    }

    @Test
    fun aWebTabLoadsItsNavigationUrlAndItsLocalHorseLinkOpensTheHorse() {
        val home = openHome()
        // Clicks the third tab's view, as a user would, instead of setting the pager's item.
        home.homeFeedBinding.tabLayout.getTabAt(2)!!.view.performClick()
        assertTrue(settleUntil { home.page(2)?.view != null })
        val web = (home.page(2) as WebviewFragment).webviewBinding.webView as WebView
        // The web tab loads the news navigation URL from the stored navigation config.
        assertTrue(settleUntil { shadowOf(web).lastLoadedUrl == "http://localhost:8089/web/news" })
        // A horse of a local race, as the page links it.
        val link = "https://nar.sp.horsesite.example/modal/horse.html?race_id=202644121411&horse_id=2022000102"
        // A true return means the WebView does not load the link itself; the app opens a native
        // screen for it instead.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, link))
        val activity = main!!.get()
        assertTrue(settleUntil { activity.opened<GalnoVelLocalFragment>()?.view?.onScreen() == true })
        val horse = activity.opened<GalnoVelLocalFragment>()!!.requireArguments()
        // The race_id and horse_id query values reach the horse screen unchanged, as its
        // EXTRA_RACE_ID and EXTRA_HORSE_ID arguments.
        assertEquals("202644121411", horse.getString("EXTRA_RACE_ID"))
        assertEquals("2022000102", horse.getString("EXTRA_HORSE_ID"))
    }
}
