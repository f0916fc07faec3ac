/*
 * Helpers shared by the race screen tests. They start MainActivity for a session, run
 * Robolectric's main looper until a condition holds, wait out the tap guard and report a web page
 * as loaded. They also find the footer, race card, entry table and loaded URLs. Tests call main
 * first, then an open helper, then waitUntil around each check. Screens move forward only while
 * waitUntil or userPause idles the main looper. finishLoading must come after a screen has set up
 * its web view, because it needs the chrome client.
 */
package jp.co.welrefen.netkeiba.ui.main.fragment.racefooter

import android.os.Looper
import android.webkit.WebView
import app.prefs.SharedPrefsApi
import com.squareup.moshi.Moshi
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.main.fragment.racetable.RaceTableFragment
import jp.co.welrefen.netkeiba.ui.modules.racetable.GalnoVelTableFragment
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Opens the race screens the way the app does: MainActivity logged in, then its open* calls. */
object RaceScreens {
    /**
     * The race id every test opens, matched by the local server's data.
     */
    const val RACE = "202606050411" // Kanto Cup, 4 runners, in data.json

    /**
     * Read on each access rather than stored, since Robolectric creates a fresh application for
     * each test.
     */
    val app get() = RuntimeEnvironment.getApplication()
    /**
     * Built anew on each access, with a default Moshi instance.
     */
    val prefs get() = SharedPrefsApi(app, Moshi.Builder().build())

    /** The app's start for a signed-in user (splash, then MainActivity), once its home page knows the user. */
    fun main(session: String = "free-session"): MainActivity {
        // The app's shared last-tap time (700 ms throttle) starts at 0 in a new process; the
        // fake clock restarts with each test, so a time left by the previous test is cleared.
        kotlinx.coroutines.c0_2.n = 0L
        kotlinx.coroutines.c0_2.p = 0L
        // openMain returns once the user is known and the home feed's reset has run.
        return jp.co.welrefen.netkeiba.ui.main.MainStart.openMain(session).get()
    }

    /** Runs the main looper with its clock (the screens post delayed starts) until [done] or the timeout. */
    fun waitUntil(timeoutMs: Long = 10000, done: () -> Boolean): Boolean {
        // The timeout counts wall time, not the looper's clock. Each pass advances the looper 50
        // ms and sleeps 10 ms for real, so 10 000 ms of wall time allows several hundred passes.
        val end = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // The real sleep lets work on other threads move forward between passes.
            Thread.sleep(10)
        }
        // done is checked once more, so a condition that became true on the last pass still
        // counts.
        return done()
    }

    /** A user's next tap comes later than the app's 700 ms double-tap guard. */
    fun userPause() {
        // The do-while always idles at least once, 800 ms on the looper. It repeats while less
        // than 700 ms of wall time has passed since the value in c0_2.n. For example, with that
        // value 300 ms in the past, it idles again until 700 ms have passed.
        do shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))
        while (System.currentTimeMillis() - kotlinx.coroutines.c0_2.n < 700)
    }

    /** What the web engine does when a page has loaded (Robolectric's WebView loads nothing). */
    fun finishLoading(webView: WebView) {
        // The !! throws if the web view has no chrome client, so call it only after the screen has
        // set one.
        shadowOf(webView).webChromeClient!!.onProgressChanged(webView, 100)
    }

    /** Whether an in-app browser page of [activity] has loaded [url]. */
    fun pageOpened(activity: androidx.fragment.app.FragmentActivity, url: String) =
        activity.supportFragmentManager.fragments.filterIsInstance<jp.co.welrefen.netkeiba.ui.main.fragment.webview.CommonWebviewFragment>()
            .any { f -> f.view?.let { shadowOf(f.commonWebviewBinding.webview).lastLoadedUrl } == url }

    /**
     * When several footers are attached, the last is taken. When there is none, the result is
     * null.
     */
    fun footer(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<RaceFooterFragment>().lastOrNull()

    /**
     * Page 0 of the footer's pager is the race card. The result is null while the footer or that
     * page is missing.
     */
    fun raceCard(main: MainActivity) = footer(main)?.pagerAdapter?.getFragmentAt(0) as RaceTableFragment?

    /** Opens the race footer of [RACE] and waits for its race card to show the race. */
    fun openRaceCard(main: MainActivity) {
        main.openRaceFooter(RACE)
        // check throws IllegalStateException with the message if the card never shows the race's
        // name within the timeout.
        check(waitUntil { raceCard(main)?.binding?.race?.raceName == "Kanto Cup" }) { "the race card did not show the race" }
    }

    /** Opens the race card of [raceId] and waits for its entry table to load the race's horses. */
    fun openEntryTable(main: MainActivity, raceId: String = RACE): GalnoVelTableFragment {
        main.openRaceFooter(raceId)
        lateinit var table: GalnoVelTableFragment
        check(waitUntil {
            raceCard(main)?.let { card -> card.childFragmentManager.fragments.filterIsInstance<GalnoVelTableFragment>().firstOrNull()
                ?.takeIf { shadowOf(it.binding!!.syncUserOddsKeyWebView).lastLoadedUrl != null }?.also { table = it } } != null
        }) { "race card did not start its odds key sync" }
        // The table asks for its user as the race arrives; the sync page loads after that answer.
        check(waitUntil { table.viewModel.userInfoLiveData.value != null }) { "entry table did not load its user" }
        finishLoading(table.binding!!.syncUserOddsKeyWebView)
        check(waitUntil { table.galnoVelTableAdapter.itemCount > 1 }) { "entry table empty" }
        return table
    }
}

/** The entry table's horse rows laid out on screen (RecyclerView children of non-zero size, the header left out). */
fun RaceScreens.horseRows(table: GalnoVelTableFragment): List<app.binding.HorseItemBinding> {
    val list = table.binding!!.horseList
    // Children with no width or height are dropped first. Then every row whose data binding is not
    // a HorseItemBinding is dropped, which leaves out the header.
    return (0 until list.childCount).map { list.getChildAt(it) }.filter { it.width > 0 && it.height > 0 }
        .mapNotNull { androidx.databinding.DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(it) as? app.binding.HorseItemBinding }
}

/** The URLs loaded by the WebViews under [root]. */
fun RaceScreens.loadedUrls(root: android.view.View): List<String> {
    // Depth-first, parent before children, in child order. A WebView that has loaded nothing adds
    // no entry, and a WebView's own children are walked as well.
    val out = mutableListOf<String>()
    fun walk(v: android.view.View) {
        if (v is WebView) shadowOf(v).lastLoadedUrl?.let { out += it }
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(root)
    return out
}
