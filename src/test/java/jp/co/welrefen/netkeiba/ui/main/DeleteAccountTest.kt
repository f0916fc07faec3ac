package jp.co.welrefen.netkeiba.ui.main

import android.os.Looper
import app.prefs.SharedPrefsApi
import com.squareup.moshi.Moshi
import jp.co.welrefen.base.db.billing.LocalPurchase
import jp.co.welrefen.netkeiba.ui.home.HomeActivity
import jp.co.welrefen.netkeiba.ui.home.fragment.DeleteAccountSuccessFragment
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
 * Job 9: the web page's ndapp://delete_account link clears the account on the device (Room
 * purchases, COOKIE, MONTHLY_GOODS_CD, PREFS_LAST_INFORMATION) and ends on the delete-success page.
 */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = SharedPrefsApi(app, Moshi.Builder().build())
    private val successUrl = "https://regist.sp.horsesite.example/?pid=delete_user&act=complete"

    @Before fun startServer() = LocalServer.start(LocalServer.DEFAULT_PORT)
    @After fun stopServer() = LocalServer.stop()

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
        start.Host.installProviders()
        prefs.putString("COOKIE", "nkauth=free-session")
        prefs.putBoolean("PREFS_SHOW_TUTORIAL", true)
        prefs.putString("MONTHLY_GOODS_CD", "monthly")
        prefs.putString("PREFS_LAST_INFORMATION", "[1001-15]")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val purchases = main.billingViewModel.localCacheBillingRepository
        purchases.saveLocalPurchase(LocalPurchase("order-1", "pkg", "monthly", "1700000000"))

        main.openUrl("http://localhost:8089/web/link_account")
        assertTrue(until { main.supportFragmentManager.fragments.any { it is CommonWebviewFragment && it.view != null } })
        val page = main.supportFragmentManager.fragments.filterIsInstance<CommonWebviewFragment>().last().commonWebviewBinding.webview
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "ndapp://delete_account?url=$successUrl")

        val next = shadowOf(app).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component?.className)
        assertNull(purchases.findLocalPurchase("order-1"))
        assertEquals("", prefs.getString("COOKIE"))
        assertEquals("", prefs.getString("MONTHLY_GOODS_CD"))
        assertEquals("", prefs.getString("PREFS_LAST_INFORMATION"))

        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        assertTrue(until { home.supportFragmentManager.fragments.any { it is DeleteAccountSuccessFragment } })
        val success = home.supportFragmentManager.fragments.filterIsInstance<DeleteAccountSuccessFragment>().single()
        assertEquals(successUrl, shadowOf(success.requireBinding().webView).lastLoadedUrl)
    }
}
