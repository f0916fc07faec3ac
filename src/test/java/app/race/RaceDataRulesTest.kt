/*
 * Tests the data rules of RaceRepository, RemoteApi and GalnoVelTableViewModel as the app's Hilt
 * graph builds them, against a local server restarted around each test. Meetings are fetched by
 * date and cached per key with a timestamp. Bookmarks and my races are checked per session. The
 * entry table is checked for which odds columns fill under each state. The table view model is
 * loaded the way the app's load action runs it, to check the count of odds views and the gating on
 * sign-in. Every request is awaited through AppGraph.await.
 */
package app.race

import app.api3.RemoteApi
import app.race.data.RaceRepository
import app.race.odds.RaceTableObserver
import app.user.UserRepository
import jp.co.welrefen.base.entity.CymevoResult
import jp.co.welrefen.base.entity.GalnoVel
import jp.co.welrefen.base.entity.MyRaces
import jp.co.welrefen.base.entity.OddsResponse
import jp.co.welrefen.base.entity.UserInfor
import jp.co.welrefen.netkeiba.ui.modules.racetable.GalnoVelTableViewModel
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Rules of meetings, bookmarks and my races, and of the entry table and odds, through the
 * repositories and view model the app's object graph builds, on the local server's data.
 */
@RunWith(RobolectricTestRunner::class)
class RaceDataRulesTest {

    @Before fun startServer() = LocalServer.start(LocalServer.DEFAULT_PORT)
    @After fun stopServer() = LocalServer.stop()

    /**
     * Read from the component on every access; the cache checks below only pass if each access
     * yields the repository that holds the cache.
     */
    private val races get() = AppGraph.component.provider50.get() as RaceRepository

    /**
     * The first two arguments are empty, so the cache key is a Triple of two empty strings and the
     * date; force bypasses the cache.
     */
    private fun cymevo(date: String, force: Boolean = false) =
        AppGraph.await<CymevoResult>(races.observeCymevoUpdates("", "", date, force)).data!!

    @Test
    fun meetingsAreAnsweredByDateAndCachedPerKeyForAMinute() {
        val saturday = cymevo("20261219")
        // The requested day answers with itself as both groupId and activeDate.
        assertEquals("20261219" to "20261219", saturday.groupId to saturday.activeDate)
        val lastWeek = cymevo("20261213")
        // Another day can fall in a group whose id differs from the day asked for, while
        // activeDate still echoes the request.
        assertEquals("20261212" to "20261213", lastWeek.groupId to lastWeek.activeDate)
        // Within the minute the same key returns the very same cached object.
        assertSame(saturday, cymevo("20261219"))
        val forced = cymevo("20261219", force = true)
        // A forced fetch returns a new object instead of the cached one.
        assertNotSame(saturday, forced)
        val key = Triple("", "", "20261219")
        // Backdates the entry by 60 001 ms, just past the minute, so the next unforced call misses
        // the cache and returns yet another object.
        races.cache[key] = races.cache[key]!!.copy(second = System.currentTimeMillis() - 60_001L)
        assertNotSame(forced, cymevo("20261219"))
    }

    private fun bookmarkedRaces(session: String): List<String?> {
        val result = AppGraph.await<CymevoResult>(races.observeCymevoDetail("20261219", "", "", session, true)).data!!
        // Flattens the result from meetings to races and keeps the ids of the bookmarked races.
        return result.cymevoList!!.flatMap { it.cymevo!! }.flatMap { it.race!! }.filter { it.isBookmark }.map { it.raceId }
    }

    @Test
    fun bookmarksAndMyRacesBelongToTheSession() {
        assertEquals(listOf("202606050510"), bookmarkedRaces("premium-session"))
        assertEquals(emptyList<String>(), bookmarkedRaces("free-session"))
        // An empty session gets no bookmarks, the same as free-session.
        assertEquals(emptyList<String>(), bookmarkedRaces(""))
        val mine = AppGraph.await<MyRaces>(races.fetchGroupStatus("premium-session", "20261219")).data!!
        // premium-session has one race in its my-races list, and free-session gets an empty list.
        assertEquals(listOf("202606050511"), mine.raceIdList)
        assertEquals(emptyList<String>(), AppGraph.await<MyRaces>(races.fetchGroupStatus("free-session", "20261219")).data!!.raceIdList)
    }

    private fun table(raceId: String, state: String): List<GalnoVel> {
        val api = AppGraph.component.remoteApiProvider.get() as RemoteApi
        // Signed out (empty session), with state passed as the last argument.
        val result = AppGraph.await<Pair<List<GalnoVel>, OddsResponse?>>(api.postComment(raceId, "0", "", true, null, state))
        return result.data!!.first
    }

    @Test
    fun oddsGoToForecastColumnsBeforeTheRaceAndToFinalOnesAfter() {
        val open = table("202606050510", "10")
        // With state "10", yosoOdds holds the four values and odds is null for every horse.
        assertEquals(listOf("2.4", "4.1", "6.8", "12.5"), open.map { it.yosoOdds })
        assertEquals(listOf(null, null, null, null), open.map { it.odds })
        val finished = table("202606050410", "50")
        // With state "50", the same values move to odds, ninki ranks them 1 to 4, and yosoOdds is
        // empty.
        assertEquals(listOf("2.4", "4.1", "6.8", "12.5"), finished.map { it.odds })
        assertEquals(listOf("1", "2", "3", "4"), finished.map { it.ninki })
        assertEquals(listOf(null, null, null, null), finished.map { it.yosoOdds })
    }

    /** The table's load as RaceTableLoadAction runs it: horses and odds, with the stored odds key. */
    private fun load(model: GalnoVelTableViewModel, raceId: String) {
        // Cleared first, so the wait ends only once RaceTableObserver posts the new horses.
        model.horsesLiveData.value = null
        val nkAuth = model.cookieSharedPrefsDataSource.getNkAuth()
        // Passes the odds key saved by an earlier load, if any, so repeated loads share one key.
        model.raceRepository.submitPurchase(raceId, "0", nkAuth, false, model.cookieSharedPrefsDataSource.getUserOddsKey(), "init", "10")
            .subscribeWith(RaceTableObserver(model, false, raceId, false))
        AppGraph.until { model.horsesLiveData.value != null }
    }

    @Test
    fun aFreeUserSpendsOddsViewsUnderOneOddsKey() {
        AppGraph.login("free-session")
        val model = AppGraph.viewModel(GalnoVelTableViewModel::class.java)
        load(model, "202606050510")
        // The first load leaves 4 views; the second, under the same key, leaves 3.
        assertEquals(4, model.remainingViewCount.value)
        val key = model.cookieSharedPrefsDataSource.getUserOddsKey()!!
        load(model, "202606050510")
        assertEquals(3, model.remainingViewCount.value)
        // The second response carries the key that the first load stored.
        assertEquals(key, model.oddsResponse!!.userKey)
    }

    @Test
    fun theRestrictedTabShowsThreeHorsesUntilAUserIsSignedIn() {
        AppGraph.login("free-session")
        val model = AppGraph.viewModel(GalnoVelTableViewModel::class.java)
        // The second value of tabPair, "20", selects the restricted tab.
        model.tabPair = "0" to "20"
        load(model, "202606050511")
        // Before the user is known, only three of the race's four horses are returned.
        assertEquals(3, model.horsesLiveData.value!!.size)
        // Until the table knows its user, it counts as signed out (auto-refresh is refused).
        assertEquals(false to false, model.isLoggedIn() to model.isPremium())
        val user = AppGraph.await<UserInfor>((AppGraph.component.userRepositoryProvider.get() as UserRepository).getUserInfo("free-session", true))
        model.userInfoLiveData.value = user.data
        // With userInfoLiveData holding the free user, the same race now gives all four horses;
        // isLoggedIn turns true while isPremium stays false.
        load(model, "202606050511")
        assertEquals(4, model.horsesLiveData.value!!.size)
        assertEquals(true to false, model.isLoggedIn() to model.isPremium())
    }
}
