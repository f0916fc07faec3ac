package jp.co.welrefen.netkeiba.ui.tutorial

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import app.prefs.SharedPrefsApi
import com.squareup.moshi.Moshi
import jp.co.welrefen.netkeiba.R
import jp.co.welrefen.netkeiba.ui.home.HomeActivity
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URLEncoder

/** Job 7: a signed-in user who has not seen the tutorial pages through it to MainActivity. */
@RunWith(RobolectricTestRunner::class)
class TutorialTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun lastPageStoresTheFlagAndOpensMainWithTheLinkedPage() {
        val prefs = SharedPrefsApi(app, Moshi.Builder().build())
        prefs.putString("COOKIE", "nkauth=free-session")
        val target = app.getString(R.string.link_news_more)
        val link = Intent(app, HomeActivity::class.java)
            .setData(Uri.parse("http://localhost:8089/web/open?url=" + URLEncoder.encode(target, "UTF-8")))
        val home = Robolectric.buildActivity(HomeActivity::class.java, link).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val tutorial = home.supportFragmentManager.findFragmentByTag("TutorialFragment") as TutorialFragment
        val next = tutorial.requireView().findViewById<View>(R.id.buttonNext)!!
        repeat(3) {
            next.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertNull(shadowOf(app).nextStartedActivity)
        }
        assertEquals(3, tutorial.tutorialViewModel.currentPage.get())
        next.performClick()
        assertTrue(prefs.getBoolean("PREFS_SHOW_TUTORIAL"))
        val main = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertEquals(target, main.getStringExtra("tap_location_url"))
        assertTrue(home.isFinishing)
    }
}
