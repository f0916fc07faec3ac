/*
 * Robolectric tests that start the app against a local server whose data lacks the news tab's deep
 * link. They log in through the stored cookie and wait for the main shell to receive the user
 * info. A free user gets the overlay banner, top-page banners and a four-slot preload pool that
 * "no fill" empties, while a premium user requests nothing. The banner container hides on the news
 * tab and on premium pages. The last test also traces how the reload interval is derived from the
 * stored APPLI preference.
 */
package ads

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import app.prefs.SharedPrefsApi
import app.resources2.StringIds
import com.squareup.moshi.Moshi
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.HomeFeedFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.webview.WebviewFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.tab.top.TopFragment
import jp.co.welrefen.netkeiba.ui.splash.SplashActivity
import localserver.LocalServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Ads from the app's start (splash fetches APPLI and the navigation from the local server, then
 * MainActivity), and the rules that gate the ads: premium, ad-hidden URLs, navigation showAds, the
 * reload interval. The ad SDK stand-ins answer every load with "no fill".
 */
@RunWith(RobolectricTestRunner::class)
class AdLoadingTest {

    companion object {
        /**
         * Used twice: first removed from the server data as a deep link, then compared with the
         * web view's URL to know the news page opened.
         */
        const val NEWS = "http://localhost:8089/web/news"

        /** The server's data, but the news tab has no deep link: only its id finds its entry. */
        @BeforeClass @JvmStatic fun startServer() {
            val data = java.io.File.createTempFile("data", ".json").apply { deleteOnExit() }
            // The replace matches the exact text, spacing included. If the data file formats that
            // entry differently, nothing changes and news keeps its deep link.
            data.writeText(LocalServer.dataFile().toFile().readText().replace("\"deep_link\": [\"$NEWS\"]", "\"deep_link\": []"))
            LocalServer.start(LocalServer.DEFAULT_PORT, data.toPath())
        }
        @AfterClass @JvmStatic fun stopServer() = LocalServer.stop()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Besides idling the main looper 100 ms per round so delayed posts run, the loop sleeps in
     * real time for work outside it. The final condition() is returned, so a timeout gives false
     * rather than throwing.
     */
    private fun waitUntil(timeoutMs: Long = 15000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition() && System.currentTimeMillis() < end) {
            // Also runs what the app posted with a delay.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(50)
        }
        return condition()
    }

    /** Logged in with [session]: splash, then the activity it starts, once the user info is in. */
    private fun openMain(session: String): MainActivity {
        start.Host.installProviders()
        // The device is on Wi-Fi (Robolectric's default network reports no capabilities).
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, wifi)
        val prefs = SharedPrefsApi(app, Moshi.Builder().build())
        // The session string picks the user: with free-session the tests expect ads, with
        // premium-session none.
        prefs.putString("COOKIE", "nkauth=$session")
        prefs.putBoolean("PREFS_SHOW_TUTORIAL", true)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Robolectric records the activity the splash starts but does not launch it, so the test
        // builds MainActivity from that recorded intent.
        assertTrue(waitUntil { shadowOf(app).peekNextStartedActivity() != null })
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertTrue(waitUntil { main.mainViewModel.userInfoLiveData.value != null })
        return main
    }

    /**
     * Throws unless the home feed holds exactly one TopFragment child.
     */
    private fun topPage(main: MainActivity): TopFragment =
        main.supportFragmentManager.findFragmentByTag("HomeFeedFragment")!!
            .childFragmentManager.fragments.filterIsInstance<TopFragment>().single()

    @Test
    fun freeUserGetsTheOverlayBannerAndPreloadedSlotsThatNoFillDropsFromThePools() {
        val main = openMain("free-session")
        // The top page asked for its two banners and its native template; the native "no fill"
        // leaves the template without an ad.
        val top = topPage(main)
        assertTrue(waitUntil { top.adViews?.size == 2 })
        assertTrue(waitUntil { top.nativeTemplateViews!!.all { it.nativeAd == null } })
        assertTrue(waitUntil { main.adView != null })
        assertEquals(main.getString(StringIds.netkeiba_overlay_ads), main.adView!!.adUnitId)
        assertSame(main.mainBinding.adViewContainer, main.adView!!.parent)
        // The four slots of the pool were filled; each "no fill" took its view out again.
        val preLoader = main.viewTreeHelper
        // isInitialized is checked first because reading pools.value would itself create the
        // pools, which the premium test requires never happens.
        assertTrue(waitUntil { preLoader.pools.isInitialized() && preLoader.pools.value.size == 4 })
        assertTrue(waitUntil { preLoader.pools.value.values.all { it.isEmpty() } })
    }

    @Test
    fun premiumUserRequestsNoAd() {
        val main = openMain("premium-session")
        // idle runs what is queued now without moving the clock, so delayed work is not forced.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(topPage(main).adViews)
        assertNull(main.adView)
        assertFalse(main.viewTreeHelper.pools.isInitialized())
    }

    @Test
    fun adHiddenUrlAndNavigationShowAdsGateTheBannerAndAppliSetsTheReloadInterval() {
        kotlinx.coroutines.c0_2.n = 0L // a fresh process has no last tap; an earlier test's may be kept
        val main = openMain("free-session")
        val container = main.mainBinding.adViewContainer
        // The "news" entry of the navigation has show_ads "0" and no deep link, "top" has "1".
        // The user taps the tabs once the start has settled (its home-feed reset runs 800 ms late).
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        val home = main.supportFragmentManager.findFragmentByTag("HomeFeedFragment") as HomeFeedFragment
        // Tab 2 opens the news page, as the wait below checks, and tab 0 brings back top.
        home.homeFeedBinding.tabLayout.getTabAt(2)!!.view.performClick()
        assertTrue(waitUntil { (home.pageAdapter.primaryFragment as? WebviewFragment)?.webviewBinding?.webView?.url == NEWS })
        assertEquals(View.GONE, container.visibility)
        home.homeFeedBinding.tabLayout.getTabAt(0)!!.view.performClick()
        assertTrue(waitUntil { container.visibility == View.VISIBLE })
        // APPLI's ads_deny_url (from the server) lists the premium pages.
        main.openUrl(main.getString(StringIds.link_premium))
        assertTrue(waitUntil { container.visibility == View.GONE })
        // The reload interval: APPLI's ads_reload_interval_sec, never below 20 s, else 45 s.
        val model = main.mainViewModel
        // 60 comes from the server's APPLI data and is above the 20 s floor.
        assertEquals(60, model.getRefreshInterval())
        val prefs = SharedPrefsApi(app, Moshi.Builder().build())
        // Traced cases: " 20 " is read as 20 once trimmed and meets the floor. "19" is below it,
        // "soon" is not a number, and null is missing, so all three fall back to 45.
        for ((value, expected) in listOf("\" 20 \"" to 20, "\"19\"" to 45, "\"soon\"" to 45, "null" to 45)) {
            prefs.putString("APPLI", "{\"ads_reload_interval_sec\":$value}")
            // The raw value is the assertion message, so a failure names its case.
            assertEquals(value, expected, model.getRefreshInterval())
        }
    }
}
