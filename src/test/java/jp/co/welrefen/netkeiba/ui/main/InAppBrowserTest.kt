package jp.co.welrefen.netkeiba.ui.main

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import app.billing.callbacks.PopupDialogBottomSheetFragment
import app.dalvimex.PopupImageFragment
import app.webview.WebviewJsBridge
import jp.co.welrefen.netkeiba.R
import jp.co.welrefen.netkeiba.ui.main.MainStart.settleUntil
import jp.co.welrefen.netkeiba.ui.main.fragment.webview.CommonWebviewFragment
import kotlinx.coroutines.c0_2
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** From the main shell: the in-app browser, its ndapp:// popups, external links. */
@RunWith(RobolectricTestRunner::class)
class InAppBrowserTest {

    /**
     * Stays null until a test opens the shell; teardown only destroys a controller that was set
     * and is still alive.
     */
    private var main: ActivityController<MainActivity>? = null

    @Before fun startServer() = LocalServer.start(LocalServer.DEFAULT_PORT)

    @After fun stop() {
        main?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        LocalServer.stop()
    }

    /** MainActivity.openUrl on the HOME tab: the browser page it adds, once its WebView loaded. */
    private fun openPage(activity: MainActivity, url: String): CommonWebviewFragment {
        // The fragment is added asynchronously, so the wait below needs it both resumed and with a
        // URL loaded before the page is returned.
        activity.openUrl(url)
        settleUntil {
            (activity.supportFragmentManager.findFragmentByTag("CommonWebviewFragment1") as? CommonWebviewFragment)
                ?.let { it.isResumed && shadowOf(it.commonWebviewBinding.webview).lastLoadedUrl != null } == true
        }
        // Looked up again, because the polling lambda only returns whether the page is ready.
        return activity.supportFragmentManager.findFragmentByTag("CommonWebviewFragment1") as CommonWebviewFragment
    }

    /** The page's WebView follows a link: its own WebViewClient decides (true = handled by the app). */
    private fun follow(webView: WebView, url: String): Boolean =
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, url)

    @Test
    fun thePageLoadsItsUrlAndItsPopupLinksOpenTheSheetAndTheImage() {
        main = MainStart.openMain()
        val activity = main!!.get()
        val link = activity.getString(R.string.link_header_info_list)
        val page = openPage(activity, link)
        val webView = page.commonWebviewBinding.webview
        // The page's view parent is the HOME tab's container, which shows openUrl placed it in
        // that tab.
        assertEquals(R.id.home_container, (page.requireView().parent as View).id)
        assertEquals(link, shadowOf(webView).lastLoadedUrl)
        // The page's JS bridge is registered under the NetkeibaWebView name.
        assertTrue(shadowOf(webView).getJavascriptInterface("NetkeibaWebView") is WebviewJsBridge)

        // ndapp://open_popupimage: the image popup with its image and link.
        c0_2.n = 0L // the tap guard's last tap may be an earlier test's in this JVM
        val popupPage = "http://localhost:8089/web/popup_notice"
        val image = "http://localhost:8089/web/banner.png"
        // Both values are URLs with their own "?" and "&", so Uri.encode keeps them from splitting
        // the ndapp query; true means the app took the link instead of the WebView loading it.
        assertTrue(follow(webView, "ndapp://open_popupimage?url=" + Uri.encode(popupPage) + "&imgpath=" + Uri.encode(image)))
        // The popup is added asynchronously, so its tag is polled for.
        settleUntil { activity.supportFragmentManager.findFragmentByTag("PopupImageFragment") != null }
        val photo = activity.supportFragmentManager.findFragmentByTag("PopupImageFragment") as PopupImageFragment
        assertEquals(image, photo.imageUrl)
        assertEquals(popupPage, photo.linkUrl)

        // ndapp://open_popupbox: a sheet whose WebView loads the given page.
        photo.dismiss()
        c0_2.n = 0L // the popups share a 700 ms tap guard; this is a later tap
        // The height and bg_color values go along with the link, but only the page the sheet loads
        // is checked.
        assertTrue(follow(webView, "ndapp://open_popupbox?url=" + Uri.encode(popupPage) + "&height=60&bg_color=ffffff"))
        // Waits for the sheet's view, since its binding's WebView is read next.
        settleUntil { activity.supportFragmentManager.findFragmentByTag("PopupDialogBottomSheetFragment")?.view != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag("PopupDialogBottomSheetFragment") as PopupDialogBottomSheetFragment
        assertEquals(popupPage, shadowOf(sheet.binding.webview).lastLoadedUrl)
    }

    @Test
    fun anExternalLinkGoesToTheBrowser() {
        main = MainStart.openMain()
        val activity = main!!.get()
        // An outside address is not loaded in the app; openUrl hands it to the system as a view
        // intent.
        activity.openUrl("https://www.example.org/news?id=1")
        val intent = shadowOf(MainStart.app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://www.example.org/news?id=1", intent.dataString)
        // No page fragment was added for the outside link.
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("CommonWebviewFragment1"))
    }
}
