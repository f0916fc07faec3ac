/*
 * Covers the push path from the messaging service to the screen and the server. receive runs the
 * service on a data message and reads back the notifications; the tests then follow each
 * notification's content intent into MainActivity, which reports the tap and posts the push
 * setting to the local server, checked by GET requests on the same paths. Asynchronous work is
 * awaited with until, which keeps the main looper moving. login seeds a signed-in state in
 * preferences; the server is started before and stopped after each test.
 */
package jp.co.welrefen.netkeiba.service

import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import app.prefs.SharedPrefsApi
import com.appsflyer.AppsFlyerLib
import com.google.firebase.messaging.RemoteMessage
import com.squareup.moshi.Moshi
import jp.co.welrefen.netkeiba.ui.home.HomeActivity
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.main.fragment.webview.CommonWebviewFragment
import jp.co.welrefen.netkeiba.ui.splash.SplashActivity
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.net.URL

/**
 * Pushes: a data message becomes a notification whose tap opens the right screen with the
 * push's url; a new token goes to Pinpoint and AppsFlyer; MainActivity reports the tap
 * (POST /v1.0/push_open) and opens the url; the push setting is posted with the FCM token
 * (POST /v1.0/push_setting) and kept by the server; a page asks whether notifications are on and
 * opens their settings (ndapp://check_push_enabled, ndapp://open_push_setting).
 */
@RunWith(RobolectricTestRunner::class)
class PushTest {

    /**
     * Getters, so each access reaches the current test's application and preferences.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = SharedPrefsApi(app, Moshi.Builder().build())
    /**
     * A page on the local server that the pushes link to.
     */
    private val pageUrl = "http://localhost:8089/web/link_news_more"

    @Before fun startServer() = LocalServer.start(LocalServer.DEFAULT_PORT)
    @After fun stopServer() = LocalServer.stop()

    private fun until(done: () -> Boolean): Boolean {
        // Polls for up to 10 seconds, running the main looper's queued work and then sleeping 50
        // ms, so callbacks posted by the app get to run.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // Returns the final check, so the caller's assertion fails if the deadline passed first.
        return done()
    }

    /**
     * A GET on the local server returns what it has recorded for that path.
     */
    private fun server(path: String) = URL("http://localhost:8089$path").readText()

    private fun login() {
        // A session cookie plus both tutorial flags, the state the routing treats as a signed-in
        // user who has finished the tutorial.
        prefs.putString("COOKIE", "nkauth=free-session")
        prefs.putBoolean("PREFS_SHOW_TUTORIAL", true)
        prefs.putBoolean("TUTORIAL_COMPLETE", true)
    }

    /** The notifications posted after the messaging service (as the manifest declares it) handles [data]. */
    private fun receive(data: Map<String, String>) = Robolectric.setupService(NetkeibaFMService::class.java).let {
        // The message comes from an FCM sender with data only, the kind the service turns into a
        // notification itself.
        it.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").setData(data).build())
        // The shadow returns every notification posted in this test, not only this message's, so
        // callers select by title.
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
    }

    /** The screen that the tap on the notification titled [title] opens. */
    private fun tapTarget(title: String) =
        shadowOf(receive(mapOf("title" to title)).single { it.extras.getString("android.title") == title }.contentIntent).savedIntent.component?.className

    @Test
    fun dataMessagePostsANotificationThatOpensMainWithItsUrl() {
        login()
        // Only one notification exists in this test, so single() also checks that no extra one was
        // posted.
        val notification = receive(mapOf("title" to "Result", "body" to "Race 11", "tap_location_url" to pageUrl, "send_no" to "77")).single()
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component?.className)
        assertEquals(pageUrl, tap.getStringExtra("tap_location_url"))
        // The tap intent carries the push's url and send number through to MainActivity.
        assertEquals("77", tap.getStringExtra("send_no"))
        assertEquals("Result", notification.extras.getString("android.title"))
    }

    @Test
    fun uninstallPingsPostNothingAndSignedOutTapsGoToSplashOrHome() {
        // An AppsFlyer uninstall-tracking message is consumed without posting anything.
        assertTrue(receive(mapOf("af-uinstall-tracking" to "true")).isEmpty())
        // No login: Splash before the app config is stored, Home once it is.
        assertEquals(SplashActivity::class.java.name, tapTarget("a"))
        // Running Splash stores the APPLI config, which changes where a signed-out tap goes.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        until { prefs.getString("APPLI").isNotEmpty() }
        assertEquals(HomeActivity::class.java.name, tapTarget("b"))
    }

    @Test
    fun badgeMessageUsesTheBadgeChannelAndItsCount() {
        login()
        val manager = app.getSystemService(NotificationManager::class.java)
        // While the app is in the foreground the badge channel is the low one, unless show is "1".
        receive(mapOf("title" to "Info", "badge" to "3"))
        // The badge push is posted under a fixed id, so the later push replaces it and can be read
        // back by the same id.
        assertEquals("CHANNEL_ID_ICON_HEADER low", shadowOf(manager).getNotification(9999991).channelId)
        receive(mapOf("title" to "Info", "badge" to "4", "show" to "1"))
        val badge = shadowOf(manager).getNotification(9999991)
        // The badge count from the data becomes the notification's number.
        assertEquals(4, badge.number)
        assertEquals("CHANNEL_ID_ICON_HEADER high", badge.channelId)
    }

    @Test
    fun tappedPushesAreReportedAndASecondOneOpensOverThePageAndItsPopup() {
        start.Host.installProviders()
        login()
        kotlinx.coroutines.c0_2.n = 0L // the popup's tap guard may hold an earlier test's time
        val tap = Intent(app, MainActivity::class.java).putExtra("tap_location_url", pageUrl).putExtra("send_no", "77")
        val controller = Robolectric.buildActivity(MainActivity::class.java, tap).setup()
        val main = controller.get()
        // The server's record of the tap must name the send number and the url from the intent.
        assertTrue(until { server("/v1.0/push_open?user_session=free-session").contains("77") })
        assertTrue(server("/v1.0/push_open?user_session=free-session").contains(pageUrl))
        assertTrue(until { main.supportFragmentManager.fragments.any { it is CommonWebviewFragment && it.isResumed } })
        // The page shows its image popup, then the user taps a second push.
        val webView = main.supportFragmentManager.fragments.filterIsInstance<CommonWebviewFragment>().last().commonWebviewBinding.webview
        val popup = "ndapp://open_popupimage?url=" + Uri.encode("$pageUrl?popup=1") + "&imgpath=" + Uri.encode("http://localhost:8089/web/banner.png")
        // Returning true means the app took over the ndapp call instead of loading it.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, popup))
        assertTrue(until { main.supportFragmentManager.findFragmentByTag("PopupImageFragment")?.isResumed == true })
        val secondUrl = "http://localhost:8089/web/link_premium"
        val second = receive(mapOf("title" to "Second", "tap_location_url" to secondUrl, "send_no" to "79"))
            .single { it.extras.getString("android.title") == "Second" }
        // The second tap reaches the running activity as a new intent, not as a new activity.
        controller.newIntent(shadowOf(second.contentIntent).savedIntent)
        // The popup is closed, the tap reported, and the second page shown.
        assertTrue(until { server("/v1.0/push_open?user_session=free-session").contains("79") })
        assertTrue(until {
            main.supportFragmentManager.findFragmentByTag("PopupImageFragment") == null &&
                main.supportFragmentManager.fragments.filterIsInstance<CommonWebviewFragment>()
                    .any { it.isResumed && shadowOf(it.commonWebviewBinding.webview).lastLoadedUrl == secondUrl }
        })
    }

    @Test
    fun pushSettingIsPostedWithTheTokenAndKeptByTheServer() {
        start.Host.installProviders()
        login()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.syncPushSetting("fcm-token-1")
        // A failed read counts as empty, so polling goes on until the post has reached the server.
        assertTrue(until { runCatching { server("/v1.0/push_setting?user_session=free-session") }.getOrDefault("").contains("fcm-token-1") })
    }

    @Test
    fun aNewTokenIsHandedToPinpointAndAppsFlyer() {
        MainActivity.pinpointManager = null // built once per process; an earlier test's may be kept
        login()
        // AppsFlyer reports under its log tag the token it takes.
        AppsFlyerLib.getInstance().setDebugLog(true)
        try {
            Robolectric.setupService(NetkeibaFMService::class.java).onNewToken("fcm-token-2")
            assertTrue(ShadowLog.getLogs().any { it.msg.endsWith("Firebase Refreshed Token = fcm-token-2") })
        } finally {
            // Turned off again even when the check fails, so later tests get no AppsFlyer debug
            // logging.
            AppsFlyerLib.getInstance().setDebugLog(false)
        }
        // Pinpoint (configured by res/raw/awsconfiguration.json) registers it as this device's address.
        val pinpoint = MainActivity.pinpointManager!!
        // The new token must reach both the notification client and the current endpoint's
        // address.
        assertEquals("fcm-token-2", pinpoint.notificationClient.deviceToken)
        assertEquals("fcm-token-2", pinpoint.targetingClient.currentEndpoint().address)
    }

    @Test
    fun aPageLearnsWhetherNotificationsAreOnAndOpensTheirSettings() {
        start.Host.installProviders()
        login()
        val tap = Intent(app, MainActivity::class.java).putExtra("tap_location_url", pageUrl).putExtra("send_no", "78")
        val main = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
        assertTrue(until { main.supportFragmentManager.fragments.any { it is CommonWebviewFragment && it.isResumed } })
        val webView = main.supportFragmentManager.fragments.filterIsInstance<CommonWebviewFragment>().last().commonWebviewBinding.webview
        // Sends a URL through the web view's client and returns whether the app handled it.
        val follow = { url: String -> shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, url) }
        // The page's callback gets the answer, and follows the user's setting.
        assertTrue(follow("ndapp://check_push_enabled?callback_func=pushState"))
        // The answer reaches the page as a call to the function named in callback_func.
        assertEquals("pushState(true)", shadowOf(webView).lastEvaluatedJavascript)
        // With notifications turned off for the app, the same call must answer false.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        follow("ndapp://check_push_enabled?callback_func=pushState")
        assertEquals("pushState(false)", shadowOf(webView).lastEvaluatedJavascript)
        // The app's notification settings open.
        assertTrue(follow("ndapp://open_push_setting"))
        val settings = shadowOf(app).nextStartedActivity
        // The settings screen must open for this app's own package.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.action)
        assertEquals(app.packageName, settings.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }
}
