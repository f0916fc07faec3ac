/*
 * Drives SplashActivity under Robolectric against one LocalServer shared by the class, and a test
 * may override that server's app config first. Each test starts the splash, then polls the main
 * looper with settleUntil until a queued activity intent or a showing dialog appears. After each
 * test the live activity is destroyed and both config overrides are cleared.
 */
package jp.co.welrefen.netkeiba.ui.splash

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.cookie.NetkeibaCookieManager
import app.prefs.SharedPrefsApi
import jp.co.welrefen.netkeiba.R
import jp.co.welrefen.netkeiba.ui.home.HomeActivity
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.net.URI

/** From the app's start: Application, splash, config fetch, update/maintenance gate, routing. */
@RunWith(RobolectricTestRunner::class)
class SplashStartTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Null until startSplash runs; stop uses it to tear down whatever activity the test left
     * alive.
     */
    private var splash: ActivityController<SplashActivity>? = null

    companion object {
        @BeforeClass @JvmStatic fun startServer() = LocalServer.start(LocalServer.DEFAULT_PORT)
        @AfterClass @JvmStatic fun stopServer() = LocalServer.stop()
    }

    @After fun stop() {
        splash?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        LocalServer.setAppConfig(null, null)
    }

    private fun startSplash(): SplashActivity {
        // A process starts with no dialog kept; the tests before this one share the JVM.
        dialog.LoadingDialog.dialog = null
        // setup() runs create, start, resume and visible, so the splash has begun its config work
        // when this returns.
        splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        return splash!!.get()
    }

    /** Loops the main looper (and lets the app's HTTP/Rx work run) until [done] or 15 s. */
    private fun settleUntil(done: () -> Boolean) {
        // Reaching the 15 s deadline is not an error here; the loop just ends and the caller's
        // assertion then fails.
        val end = System.currentTimeMillis() + 15000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    private fun startedActivity(): String? {
        // peek leaves the intent queued for the next line to take; when none came within 15 s,
        // nextStartedActivity gives null.
        settleUntil { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity?.component?.className
    }

    private fun dialogMessage(dialog: Dialog) = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()

    @Test
    fun freshInstallFetchesTheConfigAndGoesToHome() {
        startSplash()
        assertEquals(HomeActivity::class.java.name, startedActivity())
        val prefs = SharedPrefsApi(app, com.squareup.moshi.Moshi.Builder().build())
        assertTrue(prefs.getString("CONFIG_GLOBAL_NAVIGATION").isNotEmpty())
        assertEquals("local-device", prefs.getString("API_COOKIE"))
        // The config's device cookie is set for the web views (root domain).
        val webCookies = NetkeibaCookieManager.instance!!.getCookie(URI(app.getString(R.string.link_start_first)))
        assertTrue(webCookies!!.contains("browser_appli[keiba]=local-device"))
    }

    @Test
    fun storedCookieWithTutorialDoneGoesToMain() {
        start.Host.installProviders()
        val prefs = SharedPrefsApi(app, com.squareup.moshi.Moshi.Builder().build())
        // The stored auth cookie plus the tutorial flag route this start to MainActivity rather
        // than HomeActivity.
        prefs.putString("COOKIE", "nkauth=free-session")
        prefs.putBoolean("PREFS_SHOW_TUTORIAL", true)
        startSplash()
        assertEquals(MainActivity::class.java.name, startedActivity())
    }

    @Test
    fun configRequiringANewerVersionShowsTheUpdateDialog() {
        // The first argument is the version the config requires, set above the app's own, so the
        // update gate stops routing.
        LocalServer.setAppConfig("5.5.0", null)
        val activity = startSplash()
        // The dialog follows the config response, so the test polls for it instead of reading it
        // at once.
        settleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Please update the app.", dialogMessage(dialog))
        assertEquals(activity.getString(R.string.go_to_google_play), dialog.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun maintenanceStatusOneShowsTheAlert() {
        // The second argument is the maintenance status; value 1 puts up the maintenance alert and
        // no activity starts.
        LocalServer.setAppConfig(null, "1")
        startSplash()
        settleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("Back soon.", dialogMessage(ShadowDialog.getLatestDialog()))
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun offlineShowsTheErrorDialogAndItsButtonFinishes() {
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setDefaultNetworkActive(false)
        val activity = startSplash()
        // Read without settling: with no active network the error dialog is already showing when
        // setup returns.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.error_content_load_error_splash), dialogMessage(dialog))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // AlertDialog hands button clicks to a handler, so the looper is idled before checking
        // that the activity finishes.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
