/*
 * Base class for the browser billing tests. Before each test it resets the process-wide billing
 * client and loading dialog, installs PlayStore and the providers, and stores the free-session
 * cookie. It then builds MainActivity, waits for billing to connect and opens the premium link in
 * CommonWebviewFragment. Subclasses drive the page through web and read results through store and
 * dialogTexts. waitUntil pumps the main looper, so the app's main-thread work moves on while a
 * test waits.
 */
package jp.co.welrefen.netkeiba.billing

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.prefs.SharedPrefsApi
import app.resources2.StringIds
import com.squareup.moshi.Moshi
import dialog.LoadingDialog
import jp.co.welrefen.base.billing.BillingClientLifecycle
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.main.fragment.webview.CommonWebviewFragment
import kotlinx.coroutines.c0_2
import localserver.LocalServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The in-app browser of MainActivity, signed in as free-session, with the real Play Billing library
 * bound to [PlayStore] (sells nothing; owns only what a test hands in) and the local server, which
 * refuses every purchase verification.
 */
abstract class BillingBrowser {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = LocalServer.start(LocalServer.DEFAULT_PORT)
        @AfterClass @JvmStatic fun stopServer() = LocalServer.stop()

        /**
         * PREMIUM is a purchase JSON for ORDER with the premium_monthly product and acknowledged
         * false.
         */
        const val ORDER = "GPA.3301-0001"
        const val PREMIUM = """{"orderId":"$ORDER","packageName":"jp.co.welrefen.netkeiba","productId":"premium_monthly",""" +
            """"purchaseTime":1765760000000,"purchaseState":0,"purchaseToken":"token-premium-1","acknowledged":false}"""
        /**
         * A purchase URL for web to hand to the page's WebViewClient.
         */
        const val BUY_PREMIUM = "ndapp://purchase?type=subscription&product_id=premium_monthly&goods_cd=G420"
    }

    lateinit var main: MainActivity
    lateinit var page: CommonWebviewFragment

    /**
     * Pumps the looper in 20 ms steps, 15 s at most by default; the final condition() call tells a
     * timeout (false) from success.
     */
    fun waitUntil(timeoutMs: Long = 15000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return condition()
    }

    @Before
    fun openBrowser() {
        // A new process: the shared billing client and the global dialog start out unset.
        BillingClientLifecycle.instance = null
        LoadingDialog.dialog = null
        // Installed before MainActivity is built, so the billing client the activity creates binds
        // to PlayStore.
        PlayStore.install()
        start.Host.installProviders()
        val app = RuntimeEnvironment.getApplication()
        // Written before MainActivity is built, so the activity starts with this cookie and this
        // tutorial flag.
        SharedPrefsApi(app, Moshi.Builder().build()).apply {
            putString("COOKIE", "nkauth=free-session")
            putBoolean("PREFS_SHOW_TUTORIAL", true)
        }
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The page is opened only after the billing connection reports true.
        assertTrue(waitUntil { main.billingClientLifecycle.connected.value == true })
        main.openWebview(app.getString(StringIds.link_premium))
        assertTrue(waitUntil {
            // The fragment is added asynchronously; the wait ends once it has a view, so
            // commonWebviewBinding can be read.
            main.supportFragmentManager.fragments.filterIsInstance<CommonWebviewFragment>().firstOrNull()?.view != null
        })
        page = main.supportFragmentManager.fragments.filterIsInstance<CommonWebviewFragment>().first()
    }

    @After
    fun forgetBillingClient() {
        BillingClientLifecycle.instance = null // the next test's app creates its own
    }

    /** The page navigates to [url]; the app's WebViewClient decides. */
    fun web(url: String) {
        // Taps closer than 700 ms are dropped by the app; a user's next tap comes later.
        waitUntil(1000) { System.currentTimeMillis() - c0_2.n >= 700 }
        val webView = page.commonWebviewBinding.webview
        // shouldOverrideUrlLoading must answer true, meaning the app handles the URL itself
        // instead of letting the WebView load it.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, url))
    }

    /**
     * Read from the current main on each access.
     */
    val store get() = main.billingViewModel.localCacheBillingRepository
    /** The messages of the dialogs showing (the global dialog may since hold another one). */
    fun dialogTexts() = org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }
        .mapNotNull { (it.findViewById<View>(android.R.id.message) as TextView?)?.text?.toString() }

}
