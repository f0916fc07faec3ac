/*
 * Starts the app through MainStart and checks the main shell's tab bar, its MENU badge and the
 * race footer's tabs. It also covers two starts where MainActivity finishes at once: an empty
 * navigation config, and a second launcher start over a running task. shown requires the tagged
 * fragment to be of the expected type and visible. The tab test clicks each bar button and then
 * checks three things: the view model's tab, that only the chosen root fragment is visible, and
 * that its view is laid out on screen. The size qualifier gives the bar a screen to be laid out on
 * for the onScreen checks.
 */
package jp.co.welrefen.netkeiba.ui.main

import android.content.Intent
import androidx.fragment.app.Fragment
import app.main.MainTab
import app.model.enums.MemoTab
import jp.co.welrefen.netkeiba.ui.main.MainStart.settleUntil
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.HomeFeedFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.live.LiveFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.livetv.LiveTVFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.menu.MenuFragment
import jp.co.welrefen.netkeiba.ui.splash.SplashActivity
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.onScreen

/** From the app's start: the tab bar, the empty-config route back, the badge. */
@RunWith(RobolectricTestRunner::class)
class MainShellTest {

    /**
     * Set by the tests that open the full shell; teardown destroys it if still alive.
     */
    private var main: ActivityController<MainActivity>? = null

    @Before fun startServer() = LocalServer.start(LocalServer.DEFAULT_PORT)

    @After fun stop() {
        main?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        LocalServer.stop()
    }

    /**
     * A fragment under the tag that is hidden, or of another type, does not count as shown.
     */
    private inline fun <reified T : Fragment> MainActivity.shown(tag: String): Boolean =
        supportFragmentManager.findFragmentByTag(tag).let { it is T && it.isVisible }

    /**
     * The fixed screen size gives the tab bar and badge a real layout, which the onScreen checks
     * depend on.
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun tabBarSwitchesTheTabFragments() {
        // premium-session bookmarked a horse that has a race to run: its feed status lights the MENU badge.
        main = MainStart.openMain("premium-session")
        val activity = main!!.get()
        val bar = activity.mainBinding
        assertTrue(activity.shown<HomeFeedFragment>("HomeFeedFragment"))
        // The badge lights only after the feed status arrives from the server, so it is polled
        // for.
        assertTrue(settleUntil { bar.imgMenuBadge.onScreen() })

        // Each entry holds the clickable layout and its label, the tab expected in the view model,
        // and the root fragment's tag. The order starts away from HOME and ends on it, so every
        // click changes the tab.
        val tabs = listOf(
            Triple(bar.llLiveTv to bar.tvLiveTv, MainTab.TV_LIVE, "LiveTVFragment"),
            Triple(bar.llLive to bar.tvLive, MainTab.LIVE, "LiveFragment"),
            Triple(bar.llMenu to bar.tvMenu, MainTab.MENU, "MenuFragment"),
            Triple(bar.llHome to bar.tvHome, MainTab.HOME, "HomeFeedFragment")
        )
        for ((button, tab, tag) in tabs) {
            val (layout, label) = button
            // The tag is the failure message, naming the tab whose button is missing or
            // unlabelled.
            assertTrue(tag, layout.onScreen() && label.onScreen() && label.text.isNotBlank())
            layout.performClick()
            // Visibility changes only after the fragment transaction runs on the looper.
            settleUntil { activity.supportFragmentManager.findFragmentByTag(tag)?.isVisible == true }
            assertEquals(tab, activity.mainViewModel.tabLiveData.value)
            val visibleRoots = listOf("HomeFeedFragment", "LiveTVFragment", "LiveFragment", "MenuFragment")
                .filter { activity.supportFragmentManager.findFragmentByTag(it)?.isVisible == true }
            // Exactly one root fragment is visible after each switch.
            assertEquals(listOf(tag), visibleRoots)
            // Being visible is not the same as being laid out, so the test waits until the root
            // view is actually on screen.
            assertTrue(tag, settleUntil { activity.supportFragmentManager.findFragmentByTag(tag)!!.requireView().onScreen() })
        }
        val fm = activity.supportFragmentManager
        // After the loop every root fragment is still in the manager, so switching tabs keeps the
        // others rather than removing them.
        assertTrue(fm.findFragmentByTag("LiveTVFragment") is LiveTVFragment && fm.findFragmentByTag("LiveFragment") is LiveFragment && fm.findFragmentByTag("MenuFragment") is MenuFragment)

        // The race footer's tabs select the race detail section.
        bar.vRaceFooter.tabEvteFen.performClick()
        // eventLiveData carries the chosen MemoTab's index.
        assertEquals(MemoTab.RACE_MEMO.index, activity.mainViewModel.eventLiveData.value)
        bar.vRaceFooter.tabMyValremex.performClick()
        assertEquals(MemoTab.MY_VALREMEX.index, activity.mainViewModel.eventLiveData.value)
    }

    @Test
    fun anEmptyNavigationConfigGoesBackToTheSplash() {
        MainStart.signIn()
        // An empty JSON array as the stored navigation config.
        MainStart.prefs.putString("CONFIG_GLOBAL_NAVIGATION", "[]")
        // finish() in onCreate: Android goes straight on to onDestroy, so only onCreate runs.
        val created = Robolectric.buildActivity(MainActivity::class.java).create()
        assertTrue(created.get().isFinishing)
        // started scans the started intents for the splash and drops any others on the way.
        assertTrue(MainStart.started(SplashActivity::class.java.name))
        // Ends the created activity's lifecycle, since teardown only handles main.
        created.destroy()
    }

    @Test
    fun aSecondLauncherStartOverTheRunningTaskJustCloses() {
        main = MainStart.openMain()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val second = Robolectric.buildActivity(MainActivity::class.java, launch)
        // Marks the second activity as not the task's root, which together with the launcher
        // intent makes it finish in onCreate.
        shadowOf(second.get()).setIsTaskRoot(false)
        assertTrue(second.create().get().isFinishing)
        second.destroy()
        // The second activity is gone while the first shell keeps running.
        assertTrue(second.get().isDestroyed && !main!!.get().isFinishing)
    }
}
