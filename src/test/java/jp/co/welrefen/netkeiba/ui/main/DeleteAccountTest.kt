/*
 * Drives account deletion from its two entry points under Robolectric, with the local server
 * running for each test. In the first, the web page hands its WebViewClient a delete link. In the
 * second, a signed-in start meets a server profile marked deleted. The first test seeds prefs and
 * a Room purchase, intercepts the link, checks the cleared stores, then replays the started intent
 * into HomeActivity to reach the success fragment. The second goes through MainStart and checks
 * the ACCOUNT_DELETE extra and the page handed to the tutorial fragment. until idles the main
 * looper between checks so the app's queued work can run.
 */
package jp.co.welrefen.netkeiba.ui.main

import android.os.Looper
import app.prefs.SharedPrefsApi
import com.squareup.moshi.Moshi
import jp.co.welrefen.base.db.billing.LocalPurchase
import jp.co.welrefen.netkeiba.ui.home.HomeActivity
import jp.co.welrefen.netkeiba.R
import jp.co.welrefen.netkeiba.ui.home.fragment.DeleteAccountSuccessFragment
import jp.co.welrefen.netkeiba.ui.home.fragment.NotificationTutorialFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.webview.CommonWebviewFragment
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

/**
 * The web page's ndapp://delete_account link clears the account on the device (Room
 * purchases, COOKIE, MONTHLY_GOODS_CD, PREFS_LAST_INFORMATION) and ends on the delete-success page;
 * a server user with is_deleted is cleared the same way at the shell's start.
 */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountTest {

    /**
     * A getter, so each use reads the current test's application instead of one captured when the
     * instance was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Built anew on every access over the same application, so values written before the app runs
     * and read after it see one store.
     */
    private val prefs get() = SharedPrefsApi(app, Moshi.Builder().build())
    private val successUrl = "https://regist.sp.horsesite.example/?pid=delete_user&act=complete"

    @Before fun startServer() = LocalServer.start(LocalServer.DEFAULT_PORT)
    @After fun stopServer() = LocalServer.stop()

    /**
     * Each round idles the main looper and then sleeps 50 ms, stopping when done holds or 10 s
     * have passed. It returns the final check, so a timeout gives false for assertTrue to report
     * instead of throwing.
     */
    private fun until(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        return done()
    }

    @Test
    fun deleteAccountLinkClearsTheAccountAndShowsTheSuccessPage() {
        // Called before any pref is written or activity built, in the same order MainStart.signIn
        // uses.
        start.Host.installProviders()
        prefs.putString("COOKIE", "nkauth=free-session")
        prefs.putBoolean("PREFS_SHOW_TUTORIAL", true)
        prefs.putString("MONTHLY_GOODS_CD", "monthly")
        prefs.putString("PREFS_LAST_INFORMATION", "[1001-15]")
        // setup() runs create, start and resume, so the view model and its purchase cache exist
        // only from here on.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val purchases = main.billingViewModel.localCacheBillingRepository
        // Stored through the repository owned by the activity's own view model, so the delete has
        // to empty this same store for findLocalPurchase to return null.
        purchases.saveLocalPurchase(LocalPurchase("order-1", "pkg", "monthly", "1700000000"))

        main.openUrl("http://localhost:8089/web/link_account")
        // Waits for the page fragment's view, because its binding's WebView is read next.
        assertTrue(until { main.supportFragmentManager.fragments.any { it is CommonWebviewFragment && it.view != null } })
        // last() picks the most recently added page fragment if more than one is present.
        val page = main.supportFragmentManager.fragments.filterIsInstance<CommonWebviewFragment>().last().commonWebviewBinding.webview
        // Calls the client directly instead of loading a page; the url parameter carries the
        // success page, which the success fragment must later load unchanged.
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "ndapp://delete_account?url=$successUrl")

        // nextStartedActivity removes the intent from the queue, so it is read once here and
        // reused below.
        val next = shadowOf(app).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component?.className)
        assertNull(purchases.findLocalPurchase("order-1"))
        assertEquals("", prefs.getString("COOKIE"))
        assertEquals("", prefs.getString("MONTHLY_GOODS_CD"))
        assertEquals("", prefs.getString("PREFS_LAST_INFORMATION"))

        // The popped intent is replayed into a fresh HomeActivity so its handling of the delete
        // extras runs.
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        assertTrue(until { home.supportFragmentManager.fragments.any { it is DeleteAccountSuccessFragment } })
        val success = home.supportFragmentManager.fragments.filterIsInstance<DeleteAccountSuccessFragment>().single()
        assertEquals(successUrl, shadowOf(success.requireBinding().webView).lastLoadedUrl)
    }

    /**
     * A server user with is_deleted "1" (the profile fetched at start -> MainObserver kind 4) is cleared at
     * the shell's start: deleteAccount(null) -> HomeActivity(ACCOUNT_DELETE), which with no success
     * URL routes on to the start page (through the notification tutorial on API 33+).
     */
    @Test
    fun aDeletedServerUserIsClearedAtStartAndRoutedToTheStartPage() {
        // The session whose server profile carries is_deleted, so deletion starts without any link
        // being followed.
        val main = MainStart.openMain("deleted-session")
        // MainActivity finishing is what shows the delete has run, so the test waits on that
        // before reading the started intent.
        assertTrue(MainStart.settleUntil { main.get().isFinishing })
        val next = MainStart.nextStarted()!!
        // The extra's key and its value are the same string.
        assertEquals("ACCOUNT_DELETE", next.getStringExtra("ACCOUNT_DELETE"))
        assertEquals("", prefs.getString("COOKIE"))
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        assertTrue(until { home.supportFragmentManager.fragments.any { it is NotificationTutorialFragment } })
        val start = home.supportFragmentManager.fragments.filterIsInstance<NotificationTutorialFragment>().single()
        // The page handed on is the start-page string resource, which is the route taken when no
        // success URL was given.
        assertEquals(home.getString(R.string.link_start_first), start.requireArguments().getString("BUNDLE_URL_LOAD_LOGIN"))
    }
}
