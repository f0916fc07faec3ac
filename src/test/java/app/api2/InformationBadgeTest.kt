/*
 * Drives MainViewModel through AppGraph against a local server restarted for every test. One check
 * reads the feed status navigation event per session. One traces whether the latest information
 * counts as new for several stored PREFS_LAST_INFORMATION values. One opens the information list
 * in MainActivity and checks that the seen id is stored and the badge cleared.
 */
package app.api2

import app.main.MainViewModelCallback
import app.prefs.SharedPrefsApi
import app.race.AppGraph
import jp.co.welrefen.base.entity.UserInfor
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.main.MainViewModel
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The badge's rules, through the app's MainViewModel and repositories on the local server: the feed
 * status badge follows the session's bookmarked runners, and the latest information counts as new
 * until the user's "userId-informationId" entry of PREFS_LAST_INFORMATION reaches its id.
 */
@RunWith(RobolectricTestRunner::class)
class InformationBadgeTest {

    /**
     * Started and stopped around each test rather than once per class, so every test meets the
     * server from a fresh start.
     */
    @Before fun startServer() = LocalServer.start(LocalServer.DEFAULT_PORT)
    @After fun stopServer() = LocalServer.stop()

    private fun feedStatus(session: String): String? {
        AppGraph.login(session)
        val model = AppGraph.viewModel(MainViewModel::class.java)
        model.loadInformation()
        // The event's value is the feed status string, "1" or "0" in the test below.
        AppGraph.until { model.navigationEvent.value != null }
        return model.navigationEvent.value
    }

    @Test
    fun feedStatusIsOnWhileABookmarkedHorseHasARaceToRun() {
        // premium-session bookmarked a horse entered in an open race; free-session bookmarked none.
        assertEquals("1", feedStatus("premium-session"))
        assertEquals("0", feedStatus("free-session"))
    }

    /** Whether the latest information (id 15 on the server) is new for user 1002, given what was seen. */
    private fun isNew(seen: String): Boolean? {
        (AppGraph.component.provider8.get() as SharedPrefsApi).putString("PREFS_LAST_INFORMATION", seen)
        val model = AppGraph.viewModel(MainViewModel::class.java)
        model.lastCheckMillis = 1002L // the signed-in user's id, as MainObserver stores it
        model.userRepository.fetchUser().subscribeWith(MainViewModelCallback(model, 3))
        AppGraph.until { model.informationLiveData.value != null }
        assertEquals("15", model.informationText)
        return model.informationLiveData.value
    }

    @Test
    fun latestInformationIsNewUntilTheUsersSeenIdReachesIt() {
        // Traced: "" has no entry for 1002, so id 15 is new. "1002-12" is below 15, so it is still
        // new. "1002-15" reaches it, so it is not new. The 1001 entries never count.
        assertEquals(true, isNew(""))
        assertEquals(true, isNew("[1001-15, 1002-12]"))
        assertEquals(false, isNew("[1001-12, 1002-15]"))
    }

    @Test
    fun openingTheListStoresTheSeenIdAndClearsTheBadge() {
        start.Host.installProviders()
        AppGraph.login("premium-session")
        val prefs = AppGraph.component.provider8.get() as SharedPrefsApi
        prefs.putBoolean("PREFS_SHOW_TUTORIAL", true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The signed-in user arriving in the shell starts the latest-information request.
        val user = AppGraph.await<UserInfor>(main.mainViewModel.userRepository.getUserInfo("premium-session", true))
        main.mainViewModel.userInfoLiveData.value = user.data
        AppGraph.until { main.mainViewModel.informationLiveData.value == true }
        main.openInformationList()
        // Opening the list writes the user's entry as 1002-15, the latest id for user 1002.
        assertEquals("[1002-15]", prefs.getString("PREFS_LAST_INFORMATION"))
        assertEquals(false, main.mainViewModel.informationLiveData.value)
    }
}
