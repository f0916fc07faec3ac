/*
 * Opens HomeActivity through a deep link carrying a target URL while the tutorial is not done,
 * then taps Next through the four pages. On each page the test checks the picture and the button
 * label, and it collects the picture colours to show that the pages differ. The last tap must
 * store the tutorial flag, hand the target URL to MainActivity and finish HomeActivity.
 */
package jp.co.welrefen.netkeiba.ui.tutorial

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Looper
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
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
import tutorial.TutorialViewHolder
import java.net.URLEncoder
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.onScreen

/** A signed-in user who has not seen the tutorial pages through it to MainActivity. */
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
        // Runs the pending fragment transaction so the tutorial can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        val tutorial = home.supportFragmentManager.findFragmentByTag("TutorialFragment") as TutorialFragment
        val next = tutorial.requireView().findViewById<Button>(R.id.buttonNext)!!
        // ViewPager2 keeps its pages in a RecyclerView as its first child, and that is how the
        // page holders are reached.
        val pages = tutorial.binding!!.viewPager.getChildAt(0) as RecyclerView
        val pictures = mutableSetOf<Int?>()
        // Each page shows its own picture, and the button its word, laid out with a size.
        fun seePage(page: Int, word: Int) {
            val picture = (pages.findViewHolderForAdapterPosition(page) as TutorialViewHolder).binding.imageView
            assertTrue(picture.onScreen())
            pictures += (picture.drawable as GradientDrawable).color?.defaultColor
            assertTrue(next.onScreen())
            assertEquals(app.getString(word), next.text.toString())
        }
        seePage(0, R.string.next_tutorial)
        for (page in 1..3) {
            next.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // Taps before the last one only turn the page; no activity may start yet.
            assertNull(shadowOf(app).nextStartedActivity)
            seePage(page, if (page == 3) R.string.start_netkeiba else R.string.next_tutorial)
        }
        // currentPage counts from 0, so three taps from page 0 leave it at 3.
        assertEquals(3, tutorial.tutorialViewModel.currentPage.get())
        // Four distinct colours in the set mean that no two of pages 0 to 3 share a picture.
        assertEquals(4, pictures.size)
        next.performClick()
        assertTrue(prefs.getBoolean("PREFS_SHOW_TUTORIAL"))
        val main = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertEquals(target, main.getStringExtra("tap_location_url"))
        assertTrue(home.isFinishing)
    }
}
