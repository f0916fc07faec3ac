/*
 * Checks where HomeActivity sends a launch, depending on which flags and cookies are stored: the
 * notification tutorial, the login web view with its start page, or MainActivity. The login web
 * view is driven by load, which stands in for the WebView engine: it fetches pages from the local
 * server, copies their cookies into the app's WebView cookie store and fires the page-load
 * callbacks, so the app reacts as it would to a real load. The local server runs once for the
 * whole class. Permission prompts are answered by calling onRequestPermissionsResult directly.
 */
package jp.co.welrefen.netkeiba.ui.home

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.widget.Button
import android.widget.ImageView
import app.cookie.NetkeibaCookieManager
import android.webkit.WebView
import app.prefs.SharedPrefsApi
import app.session.SessionManager2
import com.squareup.moshi.Moshi
import jp.co.welrefen.netkeiba.R
import jp.co.welrefen.netkeiba.ui.home.fragment.NotificationTutorialFragment
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.main.fragment.webviewcustom.LoginWebViewFragment
import jp.co.welrefen.netkeiba.ui.tutorial.TutorialFragment
import localserver.LocalServer
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.onScreen

/** HomeActivity routes a launch to the notification tutorial, the login web view or MainActivity. */
@RunWith(RobolectricTestRunner::class)
class HomeRouteTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = SharedPrefsApi(app, Moshi.Builder().build())

    companion object {
        // One server for the whole class, started before the first test and stopped after the
        // last.
        @BeforeClass @JvmStatic fun startServer() = LocalServer.start(LocalServer.DEFAULT_PORT)
        @AfterClass @JvmStatic fun stopServer() = LocalServer.stop()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Idles after setup so the fragment transactions posted during start have run before the test
     * looks.
     */
    private fun startHome(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { idle() }

    /** The WebView's cookie store as the app holds it (the process has one; each test's sandbox makes another). */
    private val cookies get() = NetkeibaCookieManager.instance!!.webViewCookieManager

    /** What the WebView's engine does for a page: fetch it, keep its cookies, report the load to the app's clients. */
    private fun load(webView: WebView, url: String): String {
        // The page is fetched over HTTP because the shadow WebView loads nothing itself; its text
        // is returned so tests can read the links.
        val connection = URL(url).openConnection() as HttpURLConnection
        val page = connection.inputStream.use { String(it.readBytes()) }
        // Set-Cookie headers are matched regardless of case and stored for this URL, as the engine
        // would store them.
        connection.headerFields.filterKeys { it.equals("Set-Cookie", true) }.values.flatten().forEach { cookies.setCookie(url, it) }
        // The URL is loaded only when the web view shows another one, so a reload of the current
        // page does not add a second load.
        if (url != webView.url) webView.loadUrl(url)
        shadowOf(webView).performSuccessfulPageLoadClientCallbacks()
        // Progress 100 signals a finished load to the chrome client, after the client callbacks.
        shadowOf(webView).webChromeClient!!.onProgressChanged(webView, 100)
        idle()
        return page
    }

    @Test
    fun freshInstallIsRoutedThroughTheNotificationTutorialToTheStartPage() {
        val home = startHome()
        // With no preferences stored, the first screen is the notification tutorial.
        val first = home.supportFragmentManager.findFragmentById(R.id.main_container)
        assertTrue(first is NotificationTutorialFragment)
        // The page shows its two pictures and a Next button with its word, each laid out with a size.
        val page = first!!.requireView()
        for (id in listOf(R.id.imageView2, R.id.image_notification_permisson_dialog)) {
            val picture = page.findViewById<ImageView>(id)!!
            assertTrue(picture.onScreen() && picture.drawable != null)
        }
        val next = page.findViewById<Button>(R.id.buttonNext)!!
        assertTrue(next.onScreen())
        assertEquals(home.getString(R.string.next_tutorial), next.text.toString())
        next.performClick()
        idle()
        val login = home.supportFragmentManager.findFragmentById(R.id.main_container) as LoginWebViewFragment
        // Next replaces the tutorial with the login web view, which loads the first start page.
        assertEquals(home.getString(R.string.link_start_first), shadowOf(login.commonWebviewBinding.webView).lastLoadedUrl)
    }

    @Test
    fun loginPageAsksForNotificationsAndStoresTheAnswer() {
        // With the notification tutorial marked as shown, startup goes straight to the login web
        // view, which asks for the permission.
        prefs.putBoolean("PREFS_SHOW_NOTIFICATION_TUTORIAL", true)
        val home = startHome()
        val request = shadowOf(home).lastRequestedPermission
        assertEquals(102, request.requestCode)
        assertArrayEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions)
        // The preference stays false until the request has been answered.
        assertFalse(prefs.getBoolean("PREFS_REQUEST_NOTIFICATION_PERMISSION"))
        home.onRequestPermissionsResult(102, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertTrue(prefs.getBoolean("PREFS_REQUEST_NOTIFICATION_PERMISSION"))
    }

    @Test
    fun signingInOnTheStartPageSavesTheCookieAndOpensTheTutorial() {
        prefs.putBoolean("PREFS_SHOW_NOTIFICATION_TUTORIAL", true)
        val home = startHome()
        val login = home.supportFragmentManager.findFragmentById(R.id.main_container) as LoginWebViewFragment
        val webView = login.commonWebviewBinding.webView
        val start = load(webView, home.getString(R.string.link_start_first))
        // The user picks the free session on the start page; the signed-in page links back to the app.
        val signIn = Regex("href=\"([^\"]*nkauth=free-session)\"").find(start)!!.groupValues[1]
        // The link is resolved against the web view's current URL, since it may be relative.
        val signedIn = load(webView, URL(URL(webView.url), signIn).toString())
        val next = Regex("href=\"(ndapp://[^\"]*)\"").find(signedIn)!!.groupValues[1]
        // The signed-in page's ndapp link is handled by the app and not loaded as a page.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, next))
        idle()
        // The app answers the ndapp link by reloading the web view exactly once.
        assertEquals(1, shadowOf(webView).reloadInvocations)
        // The shadow does not perform the reload, so it is run here, which delivers the cookie and
        // the finished load.
        load(webView, webView.url!!)
        // The cookie from the WebView store is saved to preferences, and its nkauth value is the
        // session.
        assertEquals("free-session", SessionManager2.parseNkAuth(prefs.getString("COOKIE")))
        assertTrue(home.supportFragmentManager.fragments.any { it is TutorialFragment })
    }

    @Test
    fun theStartPageLoginLinkOpensTheBrowser() {
        prefs.putBoolean("PREFS_SHOW_NOTIFICATION_TUTORIAL", true)
        val home = startHome()
        val webView = (home.supportFragmentManager.findFragmentById(R.id.main_container) as LoginWebViewFragment).commonWebviewBinding.webView
        load(webView, home.getString(R.string.link_start_first))
        val loginLink = home.getString(R.string.link_start_login)
        // The app handles the login link itself and hands it to an outside browser.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, loginLink))
        val browser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(loginLink, browser.dataString)
    }

    @Test
    fun signedInUserWithTheTutorialDoneGoesToMainWithTheLinkedPage() {
        prefs.putString("COOKIE", "nkauth=free-session")
        prefs.putBoolean("PREFS_SHOW_TUTORIAL", true)
        val target = app.getString(R.string.link_news_more)
        val link = Intent(app, HomeActivity::class.java)
            .setData(Uri.parse("http://localhost:8089/web/open?url=" + URLEncoder.encode(target, "UTF-8")))
        val home = Robolectric.buildActivity(HomeActivity::class.java, link).setup().get()
        val main = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // MainActivity receives the target page in EXTRA_IPAT_HISTORY, and Home finishes after
        // starting it.
        assertEquals(target, main.getStringExtra("EXTRA_IPAT_HISTORY"))
        assertTrue(home.isFinishing)
    }

    @Test
    fun mainScreenAsksForNotificationsAndStoresTheAnswer() {
        start.Host.installProviders()
        prefs.putString("COOKIE", "nkauth=free-session")
        prefs.putBoolean("PREFS_SHOW_TUTORIAL", true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(102, request.requestCode)
        main.onRequestPermissionsResult(102, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        // A denial also stores true, so the preference records that the question was answered, not
        // that it was granted.
        assertTrue(prefs.getBoolean("PREFS_REQUEST_NOTIFICATION_PERMISSION"))
    }
}
