/*
 * Checks the sheets and popups that web content opens. An app-scheme link in the race list page
 * opens the race menu sheet. Each of its items closes it and opens the race's page, and a push
 * intent also closes it and opens the push's page. The horse-mode bookmark popup's close link
 * makes horse mode read the server's bookmarks again. Web pages are driven by calling the WebView
 * client's shouldOverrideUrlLoading and the chrome client's progress callback, because
 * Robolectric's WebView loads nothing. The bookmark is posted to the local server over HTTP before
 * the close link is sent.
 */
package jp.co.welrefen.netkeiba.ui.main.fragment.racefooter

import android.view.View
import app.billing.callbacks.LorreLorMenuBottomSheet
import jp.co.welrefen.netkeiba.R
import jp.co.welrefen.netkeiba.ui.main.fragment.racefooter.RaceScreens.RACE
import jp.co.welrefen.netkeiba.ui.main.fragment.racefooter.RaceScreens.waitUntil
import jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.GalnoVelModeFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.fragment.GalnoVelPageFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.fragment.PopupLikeFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.webview.CommonWebviewFragment
import localserver.LocalServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The race menu sheet a web page opens (and a tapped push closes), and the bookmark popup of horse mode. */
@RunWith(RobolectricTestRunner::class)
class RaceSheetsTest {

    /**
     * The server runs for the whole class. JUnit 4 needs these methods to be static.
     */
    companion object {
        @BeforeClass @JvmStatic fun startServer() = LocalServer.start(LocalServer.DEFAULT_PORT)
        @AfterClass @JvmStatic fun stopServer() = LocalServer.stop()
    }

    /** The race list's web page, loaded in the in-app browser. */
    private fun openRaceListPage(main: jp.co.welrefen.netkeiba.ui.main.MainActivity): android.webkit.WebView {
        main.openUrl("http://localhost:8089/web/link_race_list")
        assertTrue(waitUntil { main.supportFragmentManager.fragments.any { it is CommonWebviewFragment && it.view != null } })
        // The last attached CommonWebviewFragment is taken, and its web view is reported as fully
        // loaded before use.
        val web = main.supportFragmentManager.fragments.filterIsInstance<CommonWebviewFragment>().last().commonWebviewBinding.webview
        RaceScreens.finishLoading(web)
        return web
    }

    @Test
    fun raceMenuFromAWebPageOpensEachItemsPageForTheRace() {
        val main = RaceScreens.main()
        val web = openRaceListPage(main)
        for ((item, link) in listOf(R.id.mv_expected to R.string.link_menu_expected,
            R.id.mv_buy_odds to R.string.link_menu_buy_odds, R.id.mv_data_analytics to R.string.link_menu_data_analytics)) {
            RaceScreens.userPause()
            // A true result means the client handled the app-scheme link itself rather than
            // letting the web view load it. The sheet is reopened for each item, because every
            // pick closes it.
            assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "ndapp://open_race_menu?race_id=$RACE"))
            lateinit var sheet: LorreLorMenuBottomSheet
            assertTrue(waitUntil { (main.supportFragmentManager.findFragmentByTag("RaceMenuBottomSheetFragment") as LorreLorMenuBottomSheet?)
                ?.takeIf { it.view != null }?.also { sheet = it } != null })
            sheet.requireView().findViewById<View>(item)!!.performClick()
            // String.format fills the link's placeholder with RACE.
            val expected = String.format(main.getString(link), RACE)
            // The sheet's removal and the page load are checked in one wait, and the expected URL
            // is the failure message.
            assertTrue(expected, waitUntil {
                main.supportFragmentManager.findFragmentByTag("RaceMenuBottomSheetFragment") == null &&
                    RaceScreens.pageOpened(main, expected)
            })
        }
    }

    @Test
    fun aTappedPushClosesTheRaceMenuSheetAndOpensItsPage() {
        kotlinx.coroutines.c0_2.n = 0L
        // The controller is kept, which RaceScreens.main does not return, so that a new intent can
        // be delivered later.
        val controller = jp.co.welrefen.netkeiba.ui.main.MainStart.openMain()
        val main = controller.get()
        val web = openRaceListPage(main)
        RaceScreens.userPause()
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "ndapp://open_race_menu?race_id=$RACE"))
        // isResumed confirms the sheet is fully up before the push arrives.
        assertTrue(waitUntil { main.supportFragmentManager.findFragmentByTag("RaceMenuBottomSheetFragment")?.isResumed == true })
        val pushUrl = "http://localhost:8089/web/link_premium"
        // The intent goes through the controller's newIntent, carrying the page to open and a send
        // number as extras.
        controller.newIntent(android.content.Intent(main, main.javaClass).putExtra("tap_location_url", pushUrl).putExtra("send_no", "79"))
        // The push's page must be loaded in a browser fragment that is resumed, not in one left
        // behind.
        assertTrue(waitUntil {
            main.supportFragmentManager.findFragmentByTag("RaceMenuBottomSheetFragment") == null &&
                main.supportFragmentManager.fragments.filterIsInstance<CommonWebviewFragment>()
                    .any { it.isResumed && shadowOf(it.commonWebviewBinding.webview).lastLoadedUrl == pushUrl }
        })
    }

    @Test
    fun bookmarkPopupLoadsTheHorsesPageAndClosingItRereadsTheServersBookmarks() {
        val main = RaceScreens.main()
        main.openGalnoVelMode(RACE, "2022000106")
        lateinit var mode: GalnoVelModeFragment
        assertTrue(waitUntil { (main.supportFragmentManager.findFragmentByTag("GalnoVelModeFragment1") as GalnoVelModeFragment?)
            ?.takeIf { it.viewBinding != null && shadowOf(it.viewBinding.webView).lastLoadedUrl != null }?.also { mode = it } != null })
        RaceScreens.finishLoading(mode.viewBinding.webView)
        assertTrue(waitUntil { mode.horseModeViewModel.horseListLiveData.value?.size == 4 })
        lateinit var page: GalnoVelPageFragment
        // The page is accepted only if it shows the tapped horse. This proves that horse mode
        // opened on that horse.
        assertTrue(waitUntil { (mode.childFragmentManager.findFragmentByTag("f${mode.viewBinding.viewPager.currentItem}") as GalnoVelPageFragment?)
            ?.takeIf { it.view != null && it.pageViewModel.horseArguments?.horseId == "2022000106" }?.also { page = it } != null })

        page.binding.imvFavourite.performClick()
        lateinit var popup: PopupLikeFragment
        assertTrue(waitUntil { mode.childFragmentManager.fragments.filterIsInstance<PopupLikeFragment>().firstOrNull()
            ?.takeIf { it.view != null }?.also { popup = it } != null })
        val popupWeb = popup.requireView().findViewById<android.webkit.WebView>(R.id.webview)!!
        // The popup's web view has already been asked to load the like link formatted with the
        // horse id, before any finish is reported.
        assertEquals(String.format(main.getString(R.string.link_popup_like), "2022000106"), shadowOf(popupWeb).lastLoadedUrl)

        RaceScreens.finishLoading(popupWeb)
        // The popup's page bookmarks the horse on the server, then sends its close link.
        val post = java.net.URL("http://localhost:8089/v1.1/race/$RACE/bookmark?user_session=free-session&horse_id=2022000106")
            .openConnection() as java.net.HttpURLConnection
        post.requestMethod = "POST"
        // The server must answer 200 before the close link is sent, so the bookmarks read
        // afterwards can include the horse.
        assertEquals(200, post.responseCode)
        assertTrue(shadowOf(popupWeb).webViewClient.shouldOverrideUrlLoading(popupWeb, "ndapp://bookmark_popup_close"))
        // Waits for both the popup's removal and a loaded bookmark value, then checks that the
        // popup container is gone.
        assertTrue(waitUntil { mode.childFragmentManager.fragments.none { it is PopupLikeFragment } &&
            mode.galnoVelModeViewModel.bookmarkLiveData.value != null })
        assertEquals(View.GONE, mode.viewBinding.popupContainer.visibility)
        // The bookmark list read back holds only this horse.
        assertEquals(listOf("2022000106"), mode.galnoVelModeViewModel.bookmarkLiveData.value!!.horseList)
        // The icon is compared by the drawable resource it was created from, which Robolectric's
        // shadow records.
        assertTrue(waitUntil { shadowOf(page.binding.imvFavourite.drawable).createdFromResId == app.resources2.DrawableIds.icon_like_horse })
    }
}
