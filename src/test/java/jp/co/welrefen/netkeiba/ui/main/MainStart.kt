/*
 * Shared start-up helpers for the main-shell tests. signIn writes the session cookie and the
 * tutorial flag. openMain runs the splash so the app config is fetched, then builds MainActivity
 * from the intent the splash started. It waits for the home feed to resume and for the user's info
 * to be applied. settleUntil is the polling loop everything else builds on, and nextStarted and
 * started read Robolectric's queue of started intents.
 */
package jp.co.welrefen.netkeiba.ui.main

import android.content.Intent
import android.os.Looper
import app.prefs.SharedPrefsApi
import com.squareup.moshi.Moshi
import jp.co.welrefen.netkeiba.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The app's start for a signed-in user (free-session, tutorial done): the splash fetches the app
 * config from the local server and starts MainActivity, which is then opened with that intent.
 */
object MainStart {

    /**
     * A getter, so each test's own application is used.
     */
    val app get() = RuntimeEnvironment.getApplication()

    /**
     * A new wrapper on each access over the same stored prefs.
     */
    val prefs get() = SharedPrefsApi(app, Moshi.Builder().build())

    fun signIn(session: String = "free-session") {
        start.Host.installProviders()
        // The session name goes into the cookie; the same helper serves free, premium and deleted
        // users.
        prefs.putString("COOKIE", "nkauth=$session")
        prefs.putBoolean("PREFS_SHOW_TUTORIAL", true)
    }

    /** Loops the main looper (letting the app's HTTP/Rx work run) until [done] or 15 s. */
    fun settleUntil(done: () -> Boolean): Boolean {
        // Polls for up to 15 s in 20 ms sleeps, each after idling the main looper; returns the
        // last check, false on a timeout.
        val end = System.currentTimeMillis() + 15000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return done()
    }

    /** The next activity the app started (waits for it). */
    fun nextStarted(): Intent? {
        // peek leaves the intent queued, so the wait does not consume the intent that is returned
        // next.
        settleUntil { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity
    }

    /** Whether the app started an activity of [className] (the other started intents are dropped). */
    fun started(className: String): Boolean {
        settleUntil { shadowOf(app).peekNextStartedActivity() != null }
        // Pops and drops every intent whose class differs, returning false once the queue is
        // empty; it only waits for the first intent, so one started later is not seen.
        while (true) {
            val intent = shadowOf(app).nextStartedActivity ?: return false
            if (intent.component?.className == className) return true
        }
    }

    /** Splash -> MainActivity, as a signed-in start goes; returns the opened main shell. */
    fun openMain(session: String = "free-session"): ActivityController<MainActivity> {
        signIn(session)
        // setup runs the splash's whole lifecycle, which fetches the config and starts
        // MainActivity.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val intent = nextStarted()
        assertEquals(MainActivity::class.java.name, intent?.component?.className)
        // The splash is torn down before the shell is built from its intent.
        splash.pause().stop().destroy()
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        // The home feed being resumed marks the shell as shown.
        settleUntil { main.get().supportFragmentManager.findFragmentByTag("HomeFeedFragment")?.isResumed == true }
        // The signed-in user's info arrives and rebuilds the tabs once; the home feed resets 800 ms
        // later (MainActivity.reloadHomeFeedDelayed), before the test acts on it.
        settleUntil { main.get().mainViewModel.lastCheckMillis != -1L && !main.get().mainViewModel.isInitialized }
        // Advances the looper's clock by 800 ms rather than waiting in real time, so the delayed
        // feed reload runs now.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(800))
        return main
    }
}
