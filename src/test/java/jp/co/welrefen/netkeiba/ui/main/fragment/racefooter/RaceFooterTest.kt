/*
 * Exercises the race footer, and the race card inside it, against the local server. It checks the
 * header's race number, name and distance, the guide that opens and closes, sharing through a
 * chooser, and closing. It also checks the sub-menu tab marking, the five menu tabs and the page
 * each loads, the capture panel and hot detail row, a time index link from an in-app page, and the
 * date and track sheets. Most tests start with RaceScreens.main and openRaceCard, then find views
 * by id or by their words and wait on the main looper for each effect. Taps that follow other taps
 * come after RaceScreens.userPause, so the app's 700 ms guard lets them through.
 */
package jp.co.welrefen.netkeiba.ui.main.fragment.racefooter

import android.content.Intent
import jp.co.welrefen.netkeiba.R
import jp.co.welrefen.netkeiba.ui.main.fragment.racefooter.RaceScreens.RACE
import jp.co.welrefen.netkeiba.ui.main.fragment.racefooter.RaceScreens.footer
import jp.co.welrefen.netkeiba.ui.main.fragment.racefooter.RaceScreens.raceCard
import jp.co.welrefen.netkeiba.ui.main.fragment.racefooter.RaceScreens.waitUntil
import localserver.LocalServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.shownRows
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.onScreen
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.texts
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The race footer container (race card, share, close) and the race card's sub-pages. */
@RunWith(RobolectricTestRunner::class)
class RaceFooterTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = LocalServer.start(LocalServer.DEFAULT_PORT)
        @AfterClass @JvmStatic fun stopServer() = LocalServer.stop()
    }

    /** The app's shared last-tap time is left at 0 for the next test, whose clock starts anew. */
    @After fun forgetTaps() { kotlinx.coroutines.c0_2.n = 0L }

    @Test
    fun raceFooterShowsTheServersRaceSharesItsLinkAndCloses() {
        val main = RaceScreens.main()
        RaceScreens.openRaceCard(main)
        // data.json: the 11th race, the Kanto Cup (G3), over 2000 m.
        val header = raceCard(main)!!.binding
        // The wait needs both the texts and tvRaceNumber being shown. Set text alone does not
        // prove the header is visible.
        assertTrue(waitUntil { header.tvRaceNumber.text.toString() == "11R" && header.tvRaceNumber.isShown && header.tvDistance.text.toString() == "2000m" })
        assertEquals("Kanto Cup G3", header.tvRaceName.text.toString())
        // One header: the one with the date and track pickers.
        assertTrue(header.tvDateNew.onScreen() && !header.tvDate.isShown)
        // The guide's first section opens and closes its text.
        val cardView = raceCard(main)!!.requireView()
        val guideText = main.getString(R.string.race_horse_guide_question_text)
        assertTrue(waitUntil { cardView.findViewById<android.view.View>(R.id.rl_question)?.onScreen() == true })
        val guide = cardView.findViewById<android.view.View>(R.id.rl_question)!!
        // The guide's text is absent before the first tap, so the two later waits show that each
        // tap toggles it.
        assertTrue(guideText !in cardView.texts())
        guide.performClick()
        assertTrue(waitUntil { guideText in cardView.texts() })
        guide.performClick()
        assertTrue(waitUntil { guideText !in cardView.texts() })
        RaceScreens.userPause()
        footer(main)!!.requireBinding().imvShare.performClick()
        // The share tap starts a chooser, and the send intent travels inside it as EXTRA_INTENT.
        // That is why it is unwrapped before its action and text are checked.
        val chooser = shadowOf(RaceScreens.app).nextStartedActivity
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains(RACE))
        footer(main)!!.requireBinding().imageClose.performClick()
        // footer returns null once no RaceFooterFragment is attached, so this confirms that the
        // close removed it.
        assertTrue(waitUntil { footer(main) == null })
    }

    @Test
    fun aTappedSubMenuTabIsMarkedInPlaceOfTheFirst() {
        val main = RaceScreens.main()
        RaceScreens.openRaceCard(main)
        val tabs = raceCard(main)!!.binding.root.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rcv_sub_menu)!!
        assertTrue(waitUntil { tabs.shownRows().size > 1 })
        // The marked tab's word is white on its background, the others grey.
        fun marked() = tabs.shownRows().map { ((it as android.view.ViewGroup).getChildAt(0) as android.widget.TextView).currentTextColor == main.getColor(R.color.white) }
        // Before any tap, the first two rows read true, false. After row 1 is tapped they must
        // read false, true.
        assertEquals(listOf(true, false), marked().take(2))
        RaceScreens.userPause()
        tabs.shownRows()[1].performClick()
        assertTrue(waitUntil { marked().take(2) == listOf(false, true) })
    }

    @Test
    fun raceCardOpenedAtTheNewspaperMenuLoadsTheRacesNewspaper() {
        val main = RaceScreens.main()
        // As a web page's race link with an id5 menu opens it.
        main.openRaceFooter(RACE, "", app.model.enums.Id5Menu.ID5_NEWSPAPER.value)
        val expected = main.getString(R.string.link_race_new_newspaper, RACE)
        // The wait keeps polling while _binding is null. It passes once the newspaper web view has
        // loaded the race's newspaper link.
        assertTrue(waitUntil { raceCard(main)?._binding?.let { shadowOf(it.webviewNewspaper).lastLoadedUrl } == expected })
    }

    @Test
    fun eachRaceCardMenuLoadsItsPageForTheRaceShown() {
        val main = RaceScreens.main()
        RaceScreens.openRaceCard(main)
        val card = raceCard(main)!!
        val b = card.binding
        // The five menu tabs are the root views of the card's menuDialog bindings.
        val tabs = listOf(b.menuDialog1, b.menuDialog2, b.menuDialog3, b.menuDialog4, b.menuDialog5).map { it.root }
        // Each tab is found by its words, as the user finds it.
        for ((word, page) in listOf(R.string.race_table_expected to (b.webviewExpected to R.string.link_menu_expected_id5),
            R.string.text_buy_odds to (b.webviewOddsBuy to R.string.link_menu_buy_odds_id5),
            R.string.text_data_analytics to (b.webviewDataAnalysis to R.string.link_menu_data_analytics_list_top_v4_id5),
            R.string.text_result_refund to (b.webviewFooter to R.string.link_menu_result_refund_id5),
            R.string.race_horse_text_eleven to (b.webviewFooter to R.string.link_webview_common_footer))) {
            RaceScreens.userPause()
            // single fails if the label is found in no tab or in more than one, so the five labels
            // must differ.
            val item = tabs.single { main.getString(word) in it.texts() }
            // Checking the height as well as isShown makes sure the tab is laid out, not just
            // attached.
            assertTrue(item.isShown && item.height > 0)
            item.performClick()
            val expected = main.getString(page.second, RACE)
            assertTrue(expected, waitUntil { shadowOf(page.first).lastLoadedUrl == expected })
        }
        // "Entries" shows the entry table.
        assertTrue(card.requireView().findViewById<android.view.View>(R.id.fragment_race_horse_table)!!.isShown)
    }

    @Test
    fun theCapturePanelOpensItsMenusAPickShowsItsPageAndTheDetailRowShowsTheHotDetail() {
        val main = RaceScreens.main()
        RaceScreens.openRaceCard(main)
        val card = raceCard(main)!!
        fun view(id: Int) = card.requireView().findViewById<android.view.View>(id)!!
        val menus = view(R.id.ll_content_capture)
        val pedigree = view(R.id.mv_pedigree)
        assertTrue(waitUntil { view(R.id.btn_race_capture).onScreen() })
        // The pedigree item is hidden until the capture button is tapped, and then it must be on
        // screen.
        assertTrue(!pedigree.isShown)
        view(R.id.btn_race_capture).performClick()
        assertTrue(waitUntil { pedigree.onScreen() })
        RaceScreens.userPause()
        pedigree.performClick()
        // Only race_id is kept as the query, so any other parameter in the resource is dropped
        // from the expected URL.
        val url = "${main.getString(R.string.link_menu_pedigree_id5).substringBefore('?')}?race_id=$RACE"
        val footerPage = card.binding.webviewFooter
        // The capture menus must be hidden once the pick has loaded its page.
        assertTrue(waitUntil { shadowOf(footerPage).lastLoadedUrl == url && !menus.isShown })
        // The web engine reports the page finished; the race card then shows it.
        shadowOf(footerPage).webViewClient.onPageFinished(footerPage, url)
        assertTrue(waitUntil { footerPage.isShown })
        // The detail row opens the hot detail page, and a second tap closes it.
        val detailRow = view(R.id.rl_show_detail)
        val hotDetail = view(R.id.ll_content_webview)
        // The hot detail starts hidden. One tap shows it, with its URL among those loaded under
        // it, and the second tap hides it.
        assertTrue(detailRow.onScreen() && !hotDetail.isShown)
        detailRow.performClick()
        assertTrue(waitUntil { hotDetail.isShown })
        assertTrue("${main.getString(R.string.link_webview_hot_detail).substringBefore('?')}?race_id=$RACE" in RaceScreens.loadedUrls(hotDetail))
        detailRow.performClick()
        assertTrue(waitUntil { !hotDetail.isShown })
    }

    @Test
    fun anInAppPagesTimeIndexLinkShowsTheRacesTimeIndex() {
        val main = RaceScreens.main()
        // The live link opens in a CommonWebviewFragment, whose web view is captured once that
        // fragment has a view.
        main.openUrl(main.getString(R.string.link_live))
        lateinit var web: android.webkit.WebView
        assertTrue(waitUntil { main.supportFragmentManager.fragments.filterIsInstance<jp.co.welrefen.netkeiba.ui.main.fragment.webview.CommonWebviewFragment>()
            .firstOrNull { it.view != null }?.also { web = it.commonWebviewBinding.webview } != null })
        RaceScreens.userPause()
        // The client is handed a time index link as if the page had followed it. The page then
        // loaded in the race card differs from that link only in its pid parameter.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://race.sp.horsesite.example/?pid=speed&race_id=$RACE")
        val page = "https://race.sp.horsesite.example/?pid=appli_speed&race_id=$RACE"
        // The wait keeps polling while the footer, the card or its binding is missing. It passes
        // only when the time index web view has both loaded the page and is shown.
        assertTrue(waitUntil { raceCard(main)?._binding?.webviewTimeIndex?.let { shadowOf(it).lastLoadedUrl == page && it.isShown } == true })
    }

    @Test
    fun theDateAndTrackSheetsCloseOnAPickAndTheCardShowsThePickedRace() {
        val main = RaceScreens.main()
        RaceScreens.openRaceCard(main)
        val card = raceCard(main)!!
        // Finds the sheet by its tag and returns its list's laid-out rows. While the sheet, its
        // view or its list is missing, it returns an empty list.
        fun rows(tag: String, list: Int) = (main.supportFragmentManager.findFragmentByTag(tag) as androidx.fragment.app.DialogFragment?)
            ?.view?.findViewById<androidx.recyclerview.widget.RecyclerView>(list)?.shownRows().orEmpty()
        // data.json: the meeting runs on 12/13 and 12/19, at Nakayama and Hanshin.
        for ((opener, pick) in listOf(Triple(card.binding.rlDateNew, "DateBottomSheetFragment", R.id.rcv_date) to ("12月19日" to "Year End Sprint G3"),
            Triple(card.binding.rlHeldRacetrackNew, "RaceBottomSheetFragment", R.id.rcv_race) to ("Hanshin" to "Osaka Winter Cup G1"))) {
            RaceScreens.userPause()
            assertTrue(opener.first.onScreen())
            opener.first.performClick()
            // Every row must be on screen before the pick, so the tap lands on a laid-out row.
            assertTrue(waitUntil { rows(opener.second, opener.third).let { it.isNotEmpty() && it.all { r -> r.onScreen() } } })
            rows(opener.second, opener.third).first { pick.first in it.texts() }.performClick()
            // The sheet must be gone and the card's title changed. On failure, the expected race
            // name is the message.
            assertTrue(pick.second, waitUntil { main.supportFragmentManager.findFragmentByTag(opener.second) == null &&
                card.binding.tvRaceName.text.toString() == pick.second })
        }
    }
}
