/*
 * Checks the race card's entry table against a local server: the runners and odds sort, the
 * premium modal when free odds views run out, premium forecasts and auto-refresh, and marks stored
 * by the server. Tables are opened through RaceScreens.openEntryTable on an activity from
 * RaceScreens.main with a session name, and waitUntil polls for the views. The server runs once
 * for the whole class, so what one test stores, such as view counts and marks, stays for the next.
 */
package jp.co.welrefen.netkeiba.ui.main.fragment.racefooter

import app.hilt.fragment.PremiumPopupFragment
import jp.co.welrefen.netkeiba.R
import jp.co.welrefen.netkeiba.ui.main.fragment.racefooter.RaceScreens.RACE
import jp.co.welrefen.netkeiba.ui.main.fragment.racefooter.RaceScreens.openEntryTable
import jp.co.welrefen.netkeiba.ui.main.fragment.racefooter.RaceScreens.waitUntil
import localserver.LocalServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URL

/** The race card's entry table, its odds and marks, from the local server. */
@RunWith(RobolectricTestRunner::class)
class EntryTableTest {

    /**
     * Started once before the class and stopped after it, not per test.
     */
    companion object {
        @BeforeClass @JvmStatic fun startServer() = LocalServer.start(LocalServer.DEFAULT_PORT)
        @AfterClass @JvmStatic fun stopServer() = LocalServer.stop()
    }

    /** The app's shared last-tap time is left at 0 for the next test, whose clock starts anew. */
    @After fun forgetTaps() { kotlinx.coroutines.c0_2.n = 0L }

    /**
     * The runners in adapter order, without the header row.
     */
    private fun runners(table: jp.co.welrefen.netkeiba.ui.modules.racetable.GalnoVelTableFragment) =
        table.galnoVelTableAdapter.horseList.drop(1) // row 0 is the header

    private fun premiumModalUrl(main: jp.co.welrefen.netkeiba.ui.main.MainActivity): String? {
        // The waitUntil result is ignored; if no popup appears, the method returns null and the
        // assertion compares against it.
        waitUntil(3000) { main.supportFragmentManager.findFragmentByTag("PremiumPopupFragment") != null }
        return (main.supportFragmentManager.findFragmentByTag("PremiumPopupFragment") as PremiumPopupFragment?)
            ?.arguments?.getString("EXTRA_POP_UP_URL")
    }

    @Test
    fun entryTableListsTheRacesHorsesWithOddsAndSortsByOdds() {
        val table = openEntryTable(RaceScreens.main())
        assertEquals(setOf("Quiet Storm", "Golden Field", "North Star", "River Song"), runners(table).map { it.horseName }.toSet())
        table.binding!!.sortBButton.performClick()
        // Waits for the sort to put River Song first; the odds must then be in ascending order.
        waitUntil(3000) { runners(table).firstOrNull()?.horseName == "River Song" }
        assertEquals(listOf("2.4", "4.1", "6.8", "12.5"), runners(table).map { it.odds })
    }

    @Test
    fun freeUserWithNoOddsViewsLeftGetsThePremiumModal() {
        // At least four views of this race's odds today already; opening the table is the fifth.
        while (!Regex("\"view_count\":\"([4-9]|\\d\\d)\"").containsMatchIn(
                URL("http://localhost:8089/v1.1/race/$RACE/odds?action=init&premium=0&baken_type=1").readText())) Unit
        // The loop above repeats the odds request until the returned view_count is 4 to 9 or has
        // two digits; it has no other exit.
        val main = RaceScreens.main()
        val table = openEntryTable(main)
        // No odds views are left for this free member.
        assertTrue(table.viewModel.remainingViewCount.value!! <= 0)
        RaceScreens.userPause()
        // The header row's odds update button (TableButtonClickListener kind 5).
        app.model.TableButtonClickListener(table.galnoVelTableAdapter, 5).onClick(null)
        // The popup's URL argument must be the premium information modal link.
        assertEquals(main.getString(R.string.link_premium_information_modal), premiumModalUrl(main))
    }

    @Test
    fun aPremiumUserSeesTheForecastOfEveryRunnerAndTurnsOnAutoRefresh() {
        val main = RaceScreens.main("premium-session")
        val table = openEntryTable(main)
        assertTrue(waitUntil { RaceScreens.horseRows(table).size == 4 })
        // data.json: the forecast popularity of the open race's runners, sent to premium members only.
        assertEquals(setOf("1", "2", "3", "4"), RaceScreens.horseRows(table).map { it.popularText.text.toString() }.toSet())
        // The preference is set off and the switch unchecked first, so the click alone turns both
        // on.
        RaceScreens.prefs.putBoolean("KEY_UPDATE_ODD_INTERVAL_STATE", false)
        val switch = table.binding!!.tableModeSwitch
        switch.isChecked = false
        switch.performClick()
        assertTrue(switch.isChecked)
        assertTrue(RaceScreens.prefs.getBoolean("KEY_UPDATE_ODD_INTERVAL_STATE"))
        // No premium popup appears for a premium member.
        assertEquals(null, main.supportFragmentManager.findFragmentByTag("PremiumPopupFragment"))
    }

    @Test
    fun aMarkTappedOnARowIsStoredByTheServerAndTheMarkModeCookieIsWritten() {
        val main = RaceScreens.main()
        val table = openEntryTable(main)
        assertTrue(waitUntil { RaceScreens.horseRows(table).any { it.nameCheckBox.text == "Golden Field" } })
        val row = RaceScreens.horseRows(table).first { it.nameCheckBox.text == "Golden Field" }
        // The runner's seq, which the server's stored mark must carry.
        val seq = table.galnoVelTableAdapter.horseList.first { it.horseName == "Golden Field" }.seq
        row.ivMark.performClick()
        // The row shows its mark options; the second one is mark 1.
        assertTrue(waitUntil { RaceScreens.horseRows(table).first { it.nameCheckBox.text == "Golden Field" }.tickOptionImage.isShown })
        RaceScreens.horseRows(table).first { it.nameCheckBox.text == "Golden Field" }.ivMarkOption1.performClick()
        assertTrue(waitUntil {
            // Polls the server's marks for this race until one has this seq with mark "1".
            Regex("\"seq\":\"$seq\",\"mark\":\"1\"").containsMatchIn(URL("http://localhost:8089/v1.1/race/$RACE/mark?user_session=free-session").readText())
        })
        // The header's mode switch writes the mark cookie that the race card reads back.
        val header = androidx.databinding.DataBindingUtil.getBinding<app.binding.BaseRaceOddsBinding>(table.binding!!.horseList.getChildAt(0))!!
        // The mode after the tap is the opposite of the stored MODE_HORSE_TABLE value; if marking,
        // the cookie must hold MARK, otherwise CHECK.
        val marking = !RaceScreens.prefs.getBoolean("MODE_HORSE_TABLE")
        header.tvSwitchMode.performClick()
        val expected = if (marking) app.model.enums.MarkType.MARK.value else app.model.enums.MarkType.CHECK.value
        assertEquals(expected, app.netutil.NetUtils.getMarkMode(main, RACE, table.cookieSharedPrefsDataSource))
    }
}
