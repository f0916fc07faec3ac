/*
 * Runs two starts in one Robolectric process against LocalServer: first a fresh user's, then a
 * returning user's with a stored cookie and the tutorial flag. walk builds SplashActivity, settles
 * for 3 s and saves the screen as a PNG. It then builds the next activity the app queued, with its
 * intent, for up to six screens. Native graphics mode makes draw produce real pixels, and the
 * finally block writes the log and stops the server even when a step throws.
 */
package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import app.prefs.SharedPrefsApi
import jp.co.welrefen.netkeiba.ui.splash.SplashActivity
import localserver.LocalServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (not a test: surefire runs it only when asked by name). It does what
 * Android does at start: the manifest's Application, then the launcher activity, against the local
 * backend replacement; it follows each activity the app starts, and writes a PNG of every screen it
 * reaches plus what it printed to target/start/.
 */
@RunWith(org.robolectric.RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    /**
     * The start.out property picks the folder; it is created at construction so snapshots can
     * write straight into it.
     */
    private val out = File(System.getProperty("start.out", "target/start")).apply { mkdirs() }
    private val log = StringBuilder()

    private fun say(line: String) {
        println(line)
        log.append(line).append('\n')
    }

    /** Lets the main looper and the app's background work (HTTP, Rx, coroutines) settle. */
    private fun settle(ms: Long = 3000) {
        // Always waits the whole time, even when nothing is pending.
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    private fun snapshot(activity: Activity, name: String) {
        val view = activity.window.decorView
        // A view that has not been laid out measures 0, which createBitmap rejects, so 1080 by
        // 1920 is used instead.
        val width = view.width.takeIf { it > 0 } ?: 1080
        val height = view.height.takeIf { it > 0 } ?: 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File(out, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        say("screen $name: ${activity.javaClass.simpleName} -> ${File(out, "$name.png")}")
    }

    @Test
    fun start() {
        LocalServer.start(LocalServer.DEFAULT_PORT)
        try {
            val app = RuntimeEnvironment.getApplication()
            say("application: ${app.javaClass.name}")
            Host.installProviders()
            walk(app, "")
            // The second start is a returning user's: logged in (the nkauth cookie that the login
            // web view saves) with the tutorial done, so the splash goes straight to MainActivity.
            val prefs = SharedPrefsApi(app, com.squareup.moshi.Moshi.Builder().build())
            prefs.putString("COOKIE", "nkauth=free-session")
            prefs.putBoolean("PREFS_SHOW_TUTORIAL", true)
            android.webkit.CookieManager.getInstance().setCookie(app.getString(jp.co.welrefen.netkeiba.R.string.link_start_first), "nkauth=free-session")
            // The login- prefix keeps this walk's files, e.g. login-01-SplashActivity.png, from
            // overwriting the first walk's.
            walk(app, "login-")
        } finally {
            LocalServer.stop()
            File(out, "start.log").writeText(log.toString())
        }
    }

    private fun walk(app: android.app.Application, prefix: String) {
            var controller: org.robolectric.android.controller.ActivityController<out Activity> =
                Robolectric.buildActivity(SplashActivity::class.java).setup()
            var step = 1
            // Six screens at most, so a start that keeps opening activities still ends.
            while (step <= 6) {
                settle()
                val activity = controller.get()
                snapshot(activity, prefix + "%02d-%s".format(step, activity.javaClass.simpleName))
                // No queued intent means the app stayed on this screen, which ends the walk.
                var next: Intent = shadowOf(app).nextStartedActivity ?: break
                // A permission request is shown by the system, not by one of the app's activities.
                while (next.component == null) next = shadowOf(app).nextStartedActivity ?: break
                // Reached when the queue ran out while skipping intents that name no activity.
                if (next.component == null) break
                say("started: ${next.component?.className} ${next.extras?.keySet() ?: ""}")
                @Suppress("UNCHECKED_CAST")
                val cls = Class.forName(next.component!!.className) as Class<out Activity>
                // Passing the intent lets the new activity see the extras and data it was started
                // with.
                controller = Robolectric.buildActivity(cls, next).setup()
                step++
            }
    }
}
