package jp.co.welrefen.netkeiba.ui.main.fragment.racefooter

import app.hilt.fragment.PremiumPopupFragment
import app.model.enums.MarkValue
import jp.co.welrefen.netkeiba.R
import jp.co.welrefen.netkeiba.ui.main.fragment.racefooter.RaceScreens.RACE
import jp.co.welrefen.netkeiba.ui.main.fragment.racefooter.RaceScreens.openEntryTable
import jp.co.welrefen.netkeiba.ui.main.fragment.racefooter.RaceScreens.waitUntil
import localserver.LocalServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URL

/** Jobs 34 and 35: the race card's entry table, its odds and marks, from the local server. */
@RunWith(RobolectricTestRunner::class)
class EntryTableTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = LocalServer.start(LocalServer.DEFAULT_PORT)
        @AfterClass @JvmStatic fun stopServer() = LocalServer.stop()
    }

    private fun runners(table: jp.co.welrefen.netkeiba.ui.modules.racetable.GalnoVelTableFragment) =
        table.galnoVelTableAdapter.horseList.drop(1) // row 0 is the header

    private fun premiumModalUrl(main: jp.co.welrefen.netkeiba.ui.main.MainActivity): String? {
        waitUntil(3000) { main.supportFragmentManager.findFragmentByTag("PremiumPopupFragment") != null }
        return (main.supportFragmentManager.findFragmentByTag("PremiumPopupFragment") as PremiumPopupFragment?)
            ?.arguments?.getString("EXTRA_POP_UP_URL")
    }

    @Test
    fun entryTableListsTheRacesHorsesWithOddsAndSortsByOdds() {
        val table = openEntryTable(RaceScreens.main())
        assertEquals(setOf("Quiet Storm", "Golden Field", "North Star", "River Song"), runners(table).map { it.horseName }.toSet())
        table.binding!!.sortBButton.performClick()
        waitUntil(3000) { runners(table).firstOrNull()?.horseName == "River Song" }
        assertEquals(listOf("2.4", "4.1", "6.8", "12.5"), runners(table).map { it.odds })
    }

    @Test
    fun freeUserWithNoOddsViewsLeftGetsThePremiumModal() {
        // At least four views of this race's odds today already; opening the table is the fifth.
        while (!Regex("\"view_count\":\"([4-9]|\\d\\d)\"").containsMatchIn(
                URL("http://localhost:8089/v1.1/race/$RACE/odds?action=init&premium=0&baken_type=1").readText())) Unit
        val main = RaceScreens.main()
        val table = openEntryTable(main)
        assertTrue(table.viewModel.remainingViewCount.value!! <= 0)
        RaceScreens.userPause()
        // The header row's odds update button (TableButtonClickListener kind 5).
        app.model.TableButtonClickListener(table.galnoVelTableAdapter, 5).onClick(null)
        assertEquals(main.getString(R.string.link_premium_information_modal), premiumModalUrl(main))
    }

    @Test
    fun autoRefreshIsRefusedForAUserTheTableDoesNotKnowAsLoggedIn() {
        val main = RaceScreens.main()
        val table = openEntryTable(main)
        RaceScreens.prefs.putBoolean("KEY_UPDATE_ODD_INTERVAL_STATE", true)
        table.binding!!.tableModeSwitch.isChecked = !table.binding!!.tableModeSwitch.isChecked
        table.binding!!.tableModeSwitch.isChecked = true
        assertFalse(table.binding!!.tableModeSwitch.isChecked)
        assertFalse(RaceScreens.prefs.getBoolean("KEY_UPDATE_ODD_INTERVAL_STATE"))
        assertEquals(main.getString(R.string.link_premium_information_modal_v5), premiumModalUrl(main))
    }

    @Test
    fun aMarkChosenInTheTableIsStoredByTheServer() {
        val main = RaceScreens.main()
        val table = openEntryTable(main)
        val row = table.galnoVelTableAdapter.horseList.indexOfFirst { it.horseName == "Golden Field" }
        table.galnoVelTableAdapter.updateMark(row, MarkValue.MARK_1)
        val seq = table.galnoVelTableAdapter.horseList[row].seq
        assertTrue(waitUntil {
            URL("http://localhost:8089/v1.1/race/$RACE/mark?user_session=free-session").readText().contains("\"seq\":\"$seq\"")
        })
    }
}
