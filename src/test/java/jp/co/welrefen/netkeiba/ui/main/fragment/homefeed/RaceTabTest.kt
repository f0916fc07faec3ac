package jp.co.welrefen.netkeiba.ui.main.fragment.homefeed

import jp.co.welrefen.base.entity.CymevoResult
import jp.co.welrefen.netkeiba.R
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.main.MainStart
import jp.co.welrefen.netkeiba.ui.main.MainStart.settleUntil
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.tab.lorrelor.LorreLorFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.racelist.RaceListFragment
import jp.co.welrefen.netkeiba.ui.modules.guideracelist.CalnoRelListFragment
import jp.co.welrefen.netkeiba.ui.modules.obdemex.ObdeMexFragment
import jp.co.welrefen.netkeiba.ui.modules.solvoto.SolvoToFragment
import localserver.LocalServer
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import java.net.URL

/** The race tab of HOME (jobs 26-29) and the race list (31), from the app's start on the local server's data. */
@RunWith(RobolectricTestRunner::class)
class RaceTabTest {

    private var main: ActivityController<MainActivity>? = null

    @Before fun startServer() = LocalServer.start(LocalServer.DEFAULT_PORT)

    @After fun stop() {
        main?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        LocalServer.stop()
    }

    private fun server(path: String) = URL("http://localhost:${LocalServer.DEFAULT_PORT}$path").readText()

    /** Opens the app signed in and selects the "race" page of the home pager. */
    private fun openRaceTab(session: String = "free-session"): LorreLorFragment {
        main = MainStart.openMain(session)
        val home = main!!.get().supportFragmentManager.findFragmentByTag("HomeFeedFragment") as HomeFeedFragment
        // The race page is first filled along with the top page; selecting it once that load went
        // stale (its navigation cache is 1 s) refreshes it, with the user's registered races. The
        // pages keep their fetch times in their own HomeFeedViewModel (scoped to HomeFeedFragment),
        // not in HomeFeedFragment's activity-scoped one.
        val pages = { home.childFragmentManager.fragments.firstOrNull { it is LorreLorFragment } as LorreLorFragment? }
        settleUntil { pages()?.homeFeedViewModel?.run { lastFetchTimes[1] != null && isStale(1) } == true }
        home.homeFeedBinding.viewPager.currentItem = 1
        settleUntil { home.childFragmentManager.fragments.any { it is LorreLorFragment && it.isResumed } }
        return home.childFragmentManager.fragments.first { it is LorreLorFragment } as LorreLorFragment
    }

    private fun ObdeMexFragment.loaded() = settleUntil { obdeMexViewModel.cymevoResultLiveData.value != null && pagerAdapter!!.count > 0 }

    @Test
    fun raceTabShowsTheDaysAndMeetingsOfTheWeek() {
        val week = openRaceTab().childFragmentManager.findFragmentById(R.id.fragment_race_week) as ObdeMexFragment
        assertTrue(week.loaded())
        val cymevo = JSONObject(server("/v1.1/cymevo"))
        val days = cymevo.getJSONArray("cymevo_list")
        assertEquals(days.length(), week.raceAdapter.itemCount)
        val active = (0 until days.length()).map { days.getJSONObject(it) }.first { it.getString("cymevo_date") == cymevo.getString("active_date") }
        assertEquals(active.getJSONArray("cymevo").length(), week.cymevoAdapter.itemCount)
        assertEquals(active.getJSONArray("cymevo").length(), week.pagerAdapter!!.count)
    }

    @Test
    fun registeredRacesOfTheUserAreLoadedForMyRaces() {
        val week = openRaceTab("premium-session").childFragmentManager.findFragmentById(R.id.fragment_race_week) as ObdeMexFragment
        assertTrue(week.loaded())
        val group = (week.obdeMexViewModel.cymevoResultLiveData.value as CymevoResult).groupId
        val mine = JSONObject(server("/v1.1/myrace?user_session=premium-session&group_id=$group")).getJSONArray("race_list")
        assertTrue(mine.length() > 0)
        assertTrue(settleUntil { week.obdeMexViewModel.progressState.value?.raceIdList == (0 until mine.length()).map { mine.getString(it) } })
    }

    @Test
    fun featureRacesShowThePickup() {
        val features = openRaceTab().childFragmentManager.findFragmentById(R.id.fragment_race_feature) as SolvoToFragment
        val pickup = JSONArray(server("/v1.1/pickup")).length()
        assertTrue(pickup > 0)
        assertTrue(settleUntil { features.raceAdapter.itemCount == pickup })
    }

    @Test
    fun guidePanelOpensAndClosesOnTap() {
        val guide = openRaceTab().childFragmentManager.findFragmentById(R.id.fragment_guide_race_list) as CalnoRelListFragment
        guide.binding.relativeLayout.performClick()
        assertTrue(settleUntil { guide.binding.imageView.rotation == 180f })
        guide.binding.relativeLayout.performClick()
        assertTrue(settleUntil { guide.binding.imageView.rotation == 0f })
    }

    @Test
    fun raceListShowsTheMeetingItWasOpenedFor() {
        openRaceTab()
        val activity = main!!.get()
        val meetings = JSONObject(server("/v1.1/cymevo")).getJSONArray("cymevo_list").getJSONObject(0).getJSONArray("cymevo")
        val meeting = meetings.getJSONObject(meetings.length() - 1).getString("cymevo_id")
        activity.openRaceList("", meeting, "")
        assertTrue(settleUntil { activity.supportFragmentManager.fragments.any { it is RaceListFragment && it.isResumed } })
        val list = activity.supportFragmentManager.fragments.first { it is RaceListFragment } as RaceListFragment
        val week = list.childFragmentManager.findFragmentById(R.id.fragment_race_week) as ObdeMexFragment
        assertTrue(week.loaded())
        assertEquals(meeting, (week.obdeMexViewModel.cymevoResultLiveData.value as CymevoResult).activeCymevo)
        assertEquals(meetings.length(), week.pagerAdapter!!.count)
    }
}
