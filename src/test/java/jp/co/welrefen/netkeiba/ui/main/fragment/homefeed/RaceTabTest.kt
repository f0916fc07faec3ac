/*
 * Drives HOME's race tab and the race list under Robolectric against a local server: the week's
 * days and tracks, race rows and their marks, past results, feature races, the guide panel, and
 * the list's banner and footer. openRaceTab opens the app with a session and taps the race tab;
 * openRaceListFromTheTicker reaches the race list through the top page's ticker instead. Both save
 * the activity controller in main, which the activity getter and teardown read. Extensions on
 * ObdeMexFragment find race rows on the meeting page in view, and expected values come from the
 * same endpoints the app calls.
 */
package jp.co.welrefen.netkeiba.ui.main.fragment.homefeed

import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.AdView
import jp.co.welrefen.netkeiba.R
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.main.MainStart
import jp.co.welrefen.netkeiba.ui.main.MainStart.settleUntil
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.tab.lorrelor.LorreLorFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.racefooter.RaceFooterFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.racelist.RaceListFragment
import jp.co.welrefen.netkeiba.ui.modules.guideracelist.CalnoRelListFragment
import jp.co.welrefen.netkeiba.ui.modules.internalwebview.InternalWebviewFragment
import jp.co.welrefen.netkeiba.ui.modules.obdemex.ObdeMexFragment
import jp.co.welrefen.netkeiba.ui.modules.obdemex.RaceFragment
import jp.co.welrefen.netkeiba.ui.modules.racelive.RaceLiveFragment
import jp.co.welrefen.netkeiba.ui.modules.solvoto.SolvoToFragment
import localserver.LocalServer
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.net.URL
import java.time.Duration

/** The race tab of HOME and the race list, from the app's start on the local server's data. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text is measured, so rows and labels have their real sizes
class RaceTabTest {

    /**
     * Set by the open helpers; the activity getter throws while it is null.
     */
    private var main: ActivityController<MainActivity>? = null

    /**
     * Each test gets its own server, stopped again after it.
     */
    @Before fun startServer() {
        kotlinx.coroutines.c0_2.n = 0L // the app's tap guard; an earlier test's tap may be recent
        LocalServer.start(LocalServer.DEFAULT_PORT)
    }

    /**
     * The activity is paused, stopped and destroyed in order, unless it is already destroyed.
     */
    @After fun stop() {
        main?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        LocalServer.stop()
    }

    private fun server(path: String) = URL("http://localhost:${LocalServer.DEFAULT_PORT}$path").readText()

    /**
     * Turns a JSON array of objects into a list, in array order.
     */
    private fun JSONArray.objects() = (0 until length()).map { getJSONObject(it) }

    private val activity get() = main!!.get()

    /** Lets the looper's clock run [ms] (the screens' delayed loads and animations). */
    private fun letTimePass(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Opens the app signed in (letting its start settle) and taps the "race" tab of the home pager. */
    private fun openRaceTab(session: String = "free-session"): LorreLorFragment {
        main = MainStart.openMain(session)
        val home = activity.supportFragmentManager.findFragmentByTag("HomeFeedFragment") as HomeFeedFragment
        // The tab is shown within its cache time (1 s): selecting it does not refresh it, so what
        // shows is what its first load brought.
        (home.childFragmentManager.fragments.first { it is LorreLorFragment } as LorreLorFragment).homeFeedViewModel.markFetched(1)
        // Tapping the tab's view goes through the tab layout's own selection, as a user tap would.
        home.homeFeedBinding.tabLayout.getTabAt(1)!!.view.performClick()
        // Waits until the race page has resumed; the same fragment is then looked up again and
        // returned.
        assertTrue(settleUntil { home.childFragmentManager.fragments.any { it is LorreLorFragment && it.isResumed } })
        return home.childFragmentManager.fragments.first { it is LorreLorFragment } as LorreLorFragment
    }

    /**
     * The week module in the fragment_race_week container; used on both the race tab and the race
     * list, which both hold one.
     */
    private val Fragment.week get() = childFragmentManager.findFragmentById(R.id.fragment_race_week) as ObdeMexFragment

    /** The race rows of the meeting page in view. */
    private fun ObdeMexFragment.raceRow(name: String) =
        (childFragmentManager.fragments.firstOrNull { it is RaceFragment && it.isResumed } as RaceFragment?)?.binding?.list?.rowWith(name)

    /**
     * True once every given race's name is in a row of the resumed meeting page; pages of the
     * pager that are not resumed are not searched.
     */
    private fun ObdeMexFragment.shows(races: List<JSONObject>) = settleUntil { races.all { raceRow(it.getString("race_name")) != null } }

    private fun JSONObject.races() = getJSONArray("race").objects()

    @Test
    fun raceTabShowsTheWeeksDaysAndTracksAndATrackTapShowsItsRacesAndARaceOpensItsCard() {
        val week = openRaceTab().week
        val cymevo = JSONObject(server("/v1.1/cymevo"))
        val days = cymevo.getJSONArray("cymevo_list").objects()
        // The meetings of the day whose cymevo_date equals the response's active_date, which the
        // tab opens on.
        val meetings = days.first { it.getString("cymevo_date") == cymevo.getString("active_date") }.getJSONArray("cymevo").objects()
        // One shown row per day of the week.
        assertTrue(settleUntil { week.binding.raceListView.shownRows().size == days.size })
        assertTrue(settleUntil { meetings.all { week.binding.raceTabView.rowWith(it.getString("jyo")) != null } })
        // The first meeting's races show without any tap.
        assertTrue(week.shows(meetings.first().races()))
        // Another track: its races show.
        week.binding.raceTabView.rowWith(meetings[1].getString("jyo"))!!.performClick()
        // Lets the page change run before polling for the second meeting's races.
        letTimePass(500)
        assertTrue(week.shows(meetings[1].races()))
        val race = meetings[1].races().first()
        week.raceRow(race.getString("race_name"))!!.performClick()
        assertTrue(settleUntil { activity.opened<RaceFooterFragment>() != null })
        assertEquals(race.getString("race_id"), activity.opened<RaceFooterFragment>()!!.requireArguments().getString("EXTRA_RACE_ID"))
        // An upcoming race opens its card with an empty full link, while a finished race (see
        // aPastRaceOpensItsResults) gets its result link.
        assertEquals("", activity.opened<RaceFooterFragment>()!!.requireArguments().getString("EXTRA_FULL_LINK"))
    }

    @Test
    fun myRacesAreMarkedWhenTheRaceTabIsFirstShown() {
        val week = openRaceTab("premium-session").week
        val group = JSONObject(server("/v1.1/cymevo")).getString("group_id")
        // The premium member's race ids for the week's group; the test needs at least one.
        val mine = JSONObject(server("/v1.1/myrace?user_session=premium-session&group_id=$group")).getJSONArray("race_list")
        assertTrue(mine.length() > 0)
        // Every race of every meeting of every day, flattened in server order.
        val races = JSONObject(server("/v1.1/cymevo")).getJSONArray("cymevo_list").objects().flatMap { it.getJSONArray("cymevo").objects() }.flatMap { it.races() }
        val myRace = races.first { it.getString("race_id") == mine.getString(0) }
        // The first meeting holds the user's race; its row shows the my-race mark, the others none.
        assertTrue(settleUntil { week.raceRow(myRace.getString("race_name"))?.findViewById<View>(R.id.img_my_race)?.onScreen() == true })
        // The view model keeps the server's my-race ids in the same order.
        assertEquals((0 until mine.length()).map { mine.getString(it) }, week.obdeMexViewModel.progressState.value?.raceIdList)
        // Another race whose row is on the page in view; its my-race mark must be hidden.
        val other = races.first { it.getString("race_id") != myRace.getString("race_id") && week.raceRow(it.getString("race_name")) != null }
        assertFalse(week.raceRow(other.getString("race_name"))!!.findViewById<View>(R.id.img_my_race)!!.onScreen())
    }

    @Test
    fun aPastRaceOpensItsResults() {
        val week = openRaceTab().week
        val cymevo = JSONObject(server("/v1.1/cymevo"))
        // The previous week's button opens its race list; its races are over (state 50).
        assertTrue(settleUntil { week.binding.prevButton.onScreen() && week.obdeMexViewModel.cymevoResultLiveData.value?.previousGroupId != null })
        week.binding.prevButton.performClick()
        assertTrue(settleUntil { activity.opened<RaceListFragment>() != null })
        // The previous week's data, looked up by the previous_group_id of the current week.
        val past = JSONObject(server("/v1.1/cymevo?group_id=${cymevo.getString("previous_group_id")}"))
        val meeting = past.getJSONArray("cymevo_list").objects().flatMap { it.getJSONArray("cymevo").objects() }.first { it.getString("cymevo_id") == past.getString("active_cymevo") }
        // The first race of the active meeting with state "50".
        val race = meeting.races().first { it.getString("state") == "50" }
        val list = activity.opened<RaceListFragment>()!!.week
        assertTrue(list.shows(listOf(race)))
        // Reset again because the previous-week tap just before is recent.
        kotlinx.coroutines.c0_2.n = 0L
        list.raceRow(race.getString("race_name"))!!.performClick()
        assertTrue(settleUntil { activity.opened<RaceFooterFragment>() != null })
        val card = activity.opened<RaceFooterFragment>()!!.requireArguments()
        assertEquals(race.getString("race_id"), card.getString("EXTRA_RACE_ID"))
        // The expected link is the race-result string up to its first '?' (all of it if there is
        // none), then "?race_id=" and the race's id.
        assertEquals("${activity.getString(R.string.link_race_result).substringBefore('?')}?race_id=${race.getString("race_id")}", card.getString("EXTRA_FULL_LINK"))
    }

    @Test
    fun aFeatureRaceTabShowsItsPageAndThePageOpensThatRace() {
        // The feature module in the race tab's fragment_race_feature container.
        val features = openRaceTab().childFragmentManager.findFragmentById(R.id.fragment_race_feature) as SolvoToFragment
        val pickup = JSONArray(server("/v1.1/pickup")).objects()
        // At least two pickup races are needed, since the second one is tapped.
        assertTrue(pickup.size > 1)
        val tabs = features.binding.pageRecycler
        assertTrue(settleUntil { tabs.shownRows().size == pickup.size })
        tabs.shownRows()[1].performClick()
        // The pager's current page (where its scroll ends) is the second race's.
        val pager = features.binding.viewPager
        // The current page is the child whose left edge sits at currentItem times the pager width:
        // with currentItem 1 and width 1080, the child at left 1080.
        val page = { (0 until pager.childCount).map { pager.getChildAt(it) }.firstOrNull { it.left == pager.currentItem * pager.width } }
        assertTrue(settleUntil { page()?.texts()?.contains(pickup[1].getString("race_name")) == true })
        // The race table area must be on screen before it is clicked.
        page()!!.findViewById<View>(R.id.ll_race_table)!!.also { assertTrue(it.onScreen()) }.performClick()
        assertTrue(settleUntil { activity.opened<RaceFooterFragment>() != null })
        assertEquals(pickup[1].getString("race_id"), activity.opened<RaceFooterFragment>()!!.requireArguments().getString("EXTRA_RACE_ID"))
    }

    @Test
    fun guidePanelOpensAndClosesOnTap() {
        // The panel starts closed: its text is off screen.
        val guide = openRaceTab().childFragmentManager.findFragmentById(R.id.fragment_guide_race_list) as CalnoRelListFragment
        val text = guide.binding.linearLayout
        assertFalse(text.onScreen())
        guide.binding.relativeLayout.performClick()
        // Open means the arrow image turned to 180 degrees and the text shown; a second tap turns
        // it back to 0 and hides the text.
        assertTrue(settleUntil { guide.binding.imageView.rotation == 180f && text.onScreen() })
        assertTrue(text.texts().contains(activity.getString(R.string.home_guide_text)))
        guide.binding.relativeLayout.performClick()
        assertTrue(settleUntil { guide.binding.imageView.rotation == 0f && !text.onScreen() })
    }

    /** The top page's ticker "more" opens the race list of this week's meetings. */
    private fun openRaceListFromTheTicker(session: String): RaceListFragment {
        // Opens the app, waits for the ticker's "more" on the top page, taps it and returns the
        // resumed race list.
        main = MainStart.openMain(session)
        val home = activity.supportFragmentManager.findFragmentByTag("HomeFeedFragment") as HomeFeedFragment
        val live = home.pageAdapter.topFragment!!.childFragmentManager.findFragmentById(R.id.fragment_race_live) as RaceLiveFragment
        assertTrue(settleUntil { live.raceLiveBinding.moreCentral.onScreen() })
        live.raceLiveBinding.moreCentral.performClick()
        assertTrue(settleUntil { activity.opened<RaceListFragment>() != null })
        return activity.opened<RaceListFragment>()!!
    }

    @Test
    fun raceListShowsTheMeetingsRacesWithTheUsersBookmarksAndMyRacesAndItsFooter() {
        val list = openRaceListFromTheTicker("premium-session")
        val cymevo = JSONObject(server("/v1.1/cymevo"))
        val meeting = cymevo.getJSONArray("cymevo_list").objects().flatMap { it.getJSONArray("cymevo").objects() }.first { it.getString("cymevo_id") == cymevo.getString("active_cymevo") }
        val group = cymevo.getString("group_id")
        // The member's bookmarked race ids for the week's group, as strings.
        val marked = JSONObject(server("/v1.1/bookmark?user_session=premium-session&group_id=$group")).getJSONArray("race_list").let { a -> (0 until a.length()).map { a.getString(it) } }
        val mine = JSONObject(server("/v1.1/myrace?user_session=premium-session&group_id=$group")).getJSONArray("race_list").let { a -> (0 until a.length()).map { a.getString(it) } }
        // The active meeting must hold a bookmarked race, or the icon check would not test
        // bookmarks.
        assertTrue(meeting.races().any { it.getString("race_id") in marked })
        assertTrue(list.week.shows(meeting.races()))
        // Whether the given icon of a race's row is on screen; the row must exist.
        val icon = { race: JSONObject, id: Int -> list.week.raceRow(race.getString("race_name"))!!.findViewById<View>(id)!!.onScreen() }
        // Each race shows its my-race icon exactly when its id is in the my-race list, and its
        // bookmark icon exactly when it is bookmarked.
        assertTrue(settleUntil { meeting.races().all { icon(it, R.id.img_my_race) == it.getString("race_id") in mine && icon(it, R.id.img_bookmark) == it.getString("race_id") in marked } })
        // The same 1100 ms the free member's banner test waits, so the empty area below is not
        // just a banner still to come.
        letTimePass(1100)
        // A premium member gets no banner area.
        assertEquals(View.GONE, list.binding!!.containerLayout.visibility)
        assertEquals(0, list.binding!!.containerLayout.childCount)
        val footer = list.childFragmentManager.findFragmentById(R.id.webview_footer_race_list) as InternalWebviewFragment
        // The footer web view loads the race list's common footer URL.
        assertTrue(settleUntil { shadowOf(footer.binding.internalWebview as WebView).lastLoadedUrl == activity.getString(R.string.link_webview_common_footer_race_list) })
    }

    @Test
    fun raceListBannerAreaHoldsABannerForAMemberWithAds() {
        // A free session: this member is served ads.
        val list = openRaceListFromTheTicker("free-session")
        letTimePass(1100)
        val area = list.binding!!.containerLayout
        assertTrue(settleUntil { area.onScreen() && area.childCount == 1 })
        // The single child is an AdView whose ad unit id is the netkeiba_race_002 string.
        assertEquals(activity.getString(R.string.netkeiba_race_002), (area.getChildAt(0) as AdView).adUnitId)
    }
}
