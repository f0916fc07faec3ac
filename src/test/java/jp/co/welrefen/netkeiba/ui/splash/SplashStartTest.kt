package jp.co.welrefen.netkeiba.ui.splash

import android.os.Looper
import app.prefs.SharedPrefsApi
import jp.co.welrefen.netkeiba.ui.home.HomeActivity
import localserver.LocalServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Jobs 1-3 from the app's start: Application, splash, config fetch, routing. */
@RunWith(RobolectricTestRunner::class)
class SplashStartTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = LocalServer.start(LocalServer.DEFAULT_PORT)
        @AfterClass @JvmStatic fun stopServer() = LocalServer.stop()
    }

    @Test
    fun freshInstallFetchesTheConfigAndGoesToHome() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val end = System.currentTimeMillis() + 15000
        while (shadowOf(app).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(HomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        val prefs = SharedPrefsApi(app, com.squareup.moshi.Moshi.Builder().build())
        assertTrue(prefs.getString("CONFIG_GLOBAL_NAVIGATION").isNotEmpty())
    }
}
