/*
 * Opens the TV_LIVE, LIVE and MENU tabs from the tab bar and checks each tab's WebView page and
 * its hooks. openMain builds MainActivity directly without the splash. The LIVE test starts from
 * the splash instead so the app config is stored. tab clicks a bar button by view id and returns
 * the single fragment of the wanted type once its view exists. tapAndOpen feeds a link to the
 * page's WebViewClient and waits for a screen by class name. It then lets the tap guard and
 * delayed work pass before the next tap.
 */
package jp.co.welrefen.netkeiba.ui.main

import android.os.Looper
import android.webkit.WebView
import app.prefs.SharedPrefsApi
import app.resources2.ViewIds
import com.squareup.moshi.Moshi
import jp.co.welrefen.netkeiba.R
import jp.co.welrefen.netkeiba.ui.main.fragment.live.LiveFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.livetv.LiveTVFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.menu.MenuFragment
import jp.co.welrefen.netkeiba.ui.splash.SplashActivity
import app.ui.menu.MenuJsBridge
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The TV_LIVE, LIVE and MENU tabs of the main shell, opened from the tab bar. */
@RunWith(RobolectricTestRunner::class)
class OtherTabsTest {

    /**
     * A getter reading the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun startServer() = LocalServer.start(LocalServer.DEFAULT_PORT)
    @After fun stopServer() = LocalServer.stop()

    /**
     * Polls for up to 10 s, idling the main looper and sleeping 50 ms each round; returns the
     * final check.
     */
    private fun until(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        return done()
    }

    /**
     * Skips the splash, so no app config is fetched; the LIVE test needs that config and goes
     * through the splash instead.
     */
    private fun openMain(): MainActivity {
        start.Host.installProviders()
        val prefs = SharedPrefsApi(app, Moshi.Builder().build())
        prefs.putString("COOKIE", "nkauth=free-session")
        prefs.putBoolean("PREFS_SHOW_TUTORIAL", true)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * single() fails if more than one fragment of T is present, so each tab must add exactly one.
     */
    private inline fun <reified T> MainActivity.tab(tabButton: Int): T {
        findViewById<android.view.View>(tabButton)!!.performClick()
        until { supportFragmentManager.fragments.any { it is T && it.view != null } }
        return supportFragmentManager.fragments.filterIsInstance<T>().single()
    }

    /**
     * True once the WebView's last loaded URL equals the given one within the wait.
     */
    private fun loaded(web: WebView, url: String) = until { shadowOf(web).lastLoadedUrl == url }

    @Test
    fun tvTabShowsTheLivePageAndPausesItsVideoOnTabSwitch() {
        val main = openMain()
        val tv = main.tab<LiveTVFragment>(ViewIds.ll_live_tv)
        assertTrue(loaded(tv.webview, main.getString(R.string.link_tab_tv)))
        main.findViewById<android.view.View>(ViewIds.ll_home)!!.performClick()
        // Switching away from TV makes the app run tvPauseVideo() in the TV page, seen as the last
        // evaluated script.
        assertTrue(until { shadowOf(tv.webview).lastEvaluatedJavascript?.contains("tvPauseVideo()") == true })
    }

    /**
     * Taps [link] in the page and waits for [screen]; then lets 800 ms pass, in real time (the app's
     * 700 ms double-tap guard) and on the looper's clock (the screens' delayed work).
     */
    private fun MainActivity.tapAndOpen(web: WebView, link: String, screen: String): Boolean {
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, link)
        // Matched by simple class name, since the screen classes are not referenced here.
        val opened = until { supportFragmentManager.fragments.any { it.javaClass.simpleName == screen } }
        val guard = System.currentTimeMillis() + 800
        // Waits in real time for the 800 ms to pass, since the tap guard reads the system clock.
        until { System.currentTimeMillis() > guard }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(800))
        return opened
    }

    @Test
    fun liveTabShowsTheLivePageAndItsRaceLinkOpensTheRaceCard() {
        // From the app's start, so that the app config (its url lists) is stored.
        start.Host.installProviders()
        SharedPrefsApi(app, Moshi.Builder().build()).putString("COOKIE", "nkauth=free-session")
        SharedPrefsApi(app, Moshi.Builder().build()).putBoolean("PREFS_SHOW_TUTORIAL", true)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertTrue(until { shadowOf(app).peekNextStartedActivity() != null })
        // The intent the splash started is popped and used to build the shell.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val web = main.tab<LiveFragment>(ViewIds.ll_live).liveBinding.liveWebview
        assertTrue(loaded(web, main.getString(R.string.link_live)))
        // A race card link is taken by the app and opens the race footer screen.
        assertTrue(main.tapAndOpen(web, "https://race.sp.horsesite.example/race/shutuba.html?race_id=202606050410", "RaceFooterFragment"))
        // Its horse link opens horse mode; the race screen, closed meanwhile, finds its view gone in its delayed work.
        assertTrue(main.tapAndOpen(web, "https://race.sp.horsesite.example/modal/horse.html?race_id=202606050410&horse_id=2022000102", "GalnoVelModeFragment"))
    }

    @Test
    fun menuTabShowsTheMenuPageAndItsAndroidObjectReachesTheMenu() {
        val main = openMain()
        val menu = main.tab<MenuFragment>(ViewIds.ll_menu)
        assertTrue(loaded(menu.webview, main.getString(R.string.link_tab_menu)))
        // The menu page's bridge is registered under the Android name.
        val android = shadowOf(menu.webview).getJavascriptInterface("Android") as MenuJsBridge
        // Starting a sort makes the menu's WebView stop its parent from intercepting touches.
        android.onStartSortMenu()
        assertTrue(shadowOf(menu.menuBinding.menuWebView).disallowInterceptTouchEvent)
        // The shell naming the screen on top is no load error: no error dialog.
        assertNull(ShadowDialog.getLatestDialog())
    }
}
