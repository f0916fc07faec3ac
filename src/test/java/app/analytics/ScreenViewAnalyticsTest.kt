/*
 * One Robolectric test starts the app on a local server as a free user on Wi-Fi and waits for the
 * main shell's user info. It then checks two analytics outputs. The Crashlytics custom keys are
 * read by reflection for the app version. Opening the news tab must produce a screen-view line
 * under the FA log tag.
 */
package app.analytics

import android.os.Looper
import app.prefs.SharedPrefsApi
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.moshi.Moshi
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.splash.SplashActivity
import localserver.LocalServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * The start gives Crashlytics the app's version with its crash keys; a home tab opened in
 * the main shell logs its Firebase Analytics screen view.
 */
@RunWith(RobolectricTestRunner::class)
class ScreenViewAnalyticsTest {

    companion object {
        /**
         * One server serves the whole class, started before and stopped after all its tests.
         */
        @BeforeClass @JvmStatic fun startServer() = LocalServer.start(LocalServer.DEFAULT_PORT)
        @AfterClass @JvmStatic fun stopServer() = LocalServer.stop()
    }

    /**
     * Each round runs main-looper work due within 100 ms and sleeps. The final check is returned,
     * so a timeout gives false.
     */
    private fun waitUntil(timeoutMs: Long = 15000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(50)
        }
        return condition()
    }

    @Test
    fun theStartSendsTheAppVersionAndTheNewsTabLogsItsScreenView() {
        // The real firebase-analytics library reports each event it records under the "FA" tag.
        ShadowLog.setLoggable("FA", android.util.Log.VERBOSE)
        start.Host.installProviders()
        val cm = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager::class.java)!!
        val wifi = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI)
        // Robolectric's default network has no capabilities, so Wi-Fi is added to the active
        // network before the app checks connectivity.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, wifi)
        val app = RuntimeEnvironment.getApplication()
        val prefs = SharedPrefsApi(app, Moshi.Builder().build())
        prefs.putString("COOKIE", "nkauth=free-session")
        prefs.putBoolean("PREFS_SHOW_TUTORIAL", true)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // The splash's next activity is only recorded, so MainActivity is built from that intent.
        assertTrue(waitUntil { shadowOf(app).peekNextStartedActivity() != null })
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity)
            .setup().get()
        assertTrue(waitUntil { main.mainViewModel.userInfoLiveData.value != null })
        // The splash set the crash keys: the version is the manifest's, the one the app sends elsewhere.
        val keys = FirebaseCrashlytics::class.java.getDeclaredField("keys").apply { isAccessible = true }
            .get(FirebaseCrashlytics.getInstance()) as Map<*, *>
        assertEquals("5.4.19", keys["app_version"])
        main.openHomeFeed(idTab = "news")
        // The navigation entry's label is the screen name (MainObserver -> AnalyticsTracker).
        assertTrue(waitUntil {
            // Matches a substring of the library's log message, so a change in its wording fails
            // this wait.
            ShadowLog.getLogsForTag("FA").any { it.msg.contains("screen view with name, class: News, MainActivity") }
        })
    }
}
