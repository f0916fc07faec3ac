/*
 * Checks the race footer's bottom bar against the local server. After the race card opens, the
 * memo tab must load the race's memo page in a sheet that can then be dismissed. The my-balance
 * tab must then load the race's balance page in the footer pager's second page, and the race card
 * tab must move the pager back to its first page. Each effect is awaited with
 * RaceScreens.waitUntil, which runs the main looper between polls. RaceScreens.userPause comes
 * before taps that must get past the app's 700 ms guard.
 */
package jp.co.welrefen.netkeiba.ui.main.fragment.racefooter

import jp.co.welrefen.netkeiba.R
import jp.co.welrefen.netkeiba.ui.main.fragment.myshuushi.MyValremexFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.racefooter.RaceScreens.RACE
import jp.co.welrefen.netkeiba.ui.main.fragment.racefooter.RaceScreens.footer
import jp.co.welrefen.netkeiba.ui.main.fragment.racefooter.RaceScreens.raceCard
import jp.co.welrefen.netkeiba.ui.main.fragment.racefooter.RaceScreens.waitUntil
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.onScreen
import localserver.LocalServer
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The race footer's memo, my-balance and race card tabs, tapped in MainActivity's footer bar. */
@RunWith(RobolectricTestRunner::class)
class FooterTabsTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = LocalServer.start(LocalServer.DEFAULT_PORT)
        @AfterClass @JvmStatic fun stopServer() = LocalServer.stop()
    }

    @Test
    fun memoTabOpensTheRacesMemoAndMyBalanceTabLoadsTheRacesBalance() {
        val main = RaceScreens.main()
        RaceScreens.openRaceCard(main)
        val bar = main.mainBinding.vRaceFooter
        // Race card, My balance and Memo share the bar, each with a width.
        assertTrue(waitUntil { listOf(bar.tabRaceInformation, bar.tabMyValremex, bar.tabEvteFen).all { it.onScreen() } })

        RaceScreens.userPause()
        bar.tabEvteFen.performClick()
        val memoUrl = main.getString(R.string.link_race_memo_new_footer_id5, RACE)
        assertTrue(waitUntil { footer(main)?.findMemoFragment()?.binding?.let { shadowOf(it.webViewEvteFen).lastLoadedUrl } == memoUrl })
        // The sheet is dismissed, and its removal is awaited, before the balance tab is tapped.
        // This way findMemoFragment and the next tab do not overlap.
        footer(main)!!.findMemoFragment()!!.dismissMemoSheet()
        assertTrue(waitUntil { footer(main)?.findMemoFragment() == null })

        bar.tabMyValremex.performClick()
        val balanceUrl = main.getString(R.string.link_my_valremex_race_footer, RACE)
        // Page 1 of the footer pager is read as the balance page. While that page does not exist
        // yet, the cast gives null and the wait keeps polling.
        assertTrue(waitUntil {
            (footer(main)?.pagerAdapter?.getFragmentAt(1) as MyValremexFragment?)
                ?.let { shadowOf(it.binding.myValremexWebview).lastLoadedUrl } == balanceUrl
        })
        RaceScreens.userPause()
        bar.tabRaceInformation.performClick()
        // Index 0 of the data pager is the race card, so a current item of 0 shows that the tap
        // moved the pager back.
        assertTrue(waitUntil { footer(main)!!.requireBinding().dataPager.currentItem == 0 })
    }
}
