/*
 * Exercises the download, play and delete calls that a browser page's JS bridge exposes, with the
 * local server serving the video files. openPage opens the main shell through MainStart, loads a
 * page, and waits until the bridge is registered. The tests then call the bridge's methods
 * directly. The first test holds the server's video responses to watch the limit of three running
 * downloads, then releases them one at a time. The second downloads a video, plays it through
 * VideoPlayerActivity and deletes it. The controller is kept in main so teardown can destroy the
 * activity before stopping the server.
 */
package jp.co.welrefen.netkeiba.ui.main

import android.widget.VideoView
import app.webview.WebviewJsBridge
import jp.co.welrefen.netkeiba.R
import jp.co.welrefen.netkeiba.ui.main.MainStart.settleUntil
import jp.co.welrefen.netkeiba.ui.main.fragment.webview.CommonWebviewFragment
import jp.co.welrefen.netkeiba.ui.videoplayer.VideoPlayerActivity
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File

/** From a browser page: its JS bridge downloads videos (three at a time) and plays a saved one. */
@RunWith(RobolectricTestRunner::class)
class DownloadsTest {

    /**
     * Stays null until openPage runs, and teardown skips it then.
     */
    private var main: ActivityController<MainActivity>? = null

    @Before fun startServer() = LocalServer.start(LocalServer.DEFAULT_PORT)

    @After fun stop() {
        // Tears the activity down only if it is not already destroyed, so a test that ended it
        // itself does not fail during cleanup.
        main?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        LocalServer.stop()
    }

    /**
     * Where a finished download is expected: the movies folder under filesDir, named by the id
     * plus .mp4.
     */
    private fun movie(id: String) = File(MainStart.app.filesDir, "movies/$id.mp4")

    /** The main shell with a browser page open; its page's JS bridge ("NetkeibaWebView"). */
    private fun openPage(): Pair<CommonWebviewFragment, WebviewJsBridge> {
        main = MainStart.openMain()
        val activity = main!!.get()
        activity.openUrl(activity.getString(R.string.link_header_info_list))
        var page: CommonWebviewFragment? = null
        settleUntil {
            // Polls for the first page fragment's tag and its registered interface; on early
            // rounds either may still be missing, so both are re-read each time.
            page = activity.supportFragmentManager.findFragmentByTag("CommonWebviewFragment1") as? CommonWebviewFragment
            page?.let { shadowOf(it.commonWebviewBinding.webview).getJavascriptInterface("NetkeibaWebView") } != null
        }
        return page!! to shadowOf(page!!.commonWebviewBinding.webview).getJavascriptInterface("NetkeibaWebView") as WebviewJsBridge
    }

    /**
     * Takes the bare id, while the file name given to the bridge carries the .mp4 extension.
     */
    private fun url(id: String) = "http://localhost:8089/videos/$id.mp4"

    @Test
    fun aFourthDownloadWaitsUntilTheThreeRunningOnesHaveFinished() {
        val (page, bridge) = openPage()
        // While videos are held, requests reach the server but get no body until releaseVideo(id)
        // is called for that id.
        LocalServer.holdVideos(true)
        val ids = listOf("movie101", "movie102", "movie103", "movie104")
        ids.forEach { bridge.downloadvideo("$it.mp4", url(it)) }
        // Waits for three requests, not four: the fourth download is meant to stay queued.
        settleUntil { LocalServer.videoRequests().size == 3 }
        // Sorted because the three start together and may reach the server in any order.
        assertEquals(ids.take(3), LocalServer.videoRequests().sorted())
        // All four ids sit in the queue, the running ones included, so its size counts both
        // running and waiting downloads.
        assertEquals(4, page.mainViewModel.downloadQueue.size)

        // Each finished download is reported to the page; the fourth starts once all three are done.
        for (id in ids.take(3)) {
            // Still exactly three requests before each release, showing the fourth has not started
            // while any of the first three runs.
            assertEquals(3, LocalServer.videoRequests().size)
            LocalServer.releaseVideo(id)
            // A download counts as done once its file exists and its entry has left the queue.
            assertTrue(settleUntil { movie(id).exists() && page.mainViewModel.downloadQueue.none { it.nameVideo == id } })
        }
        assertTrue(settleUntil { LocalServer.videoRequests().size == 4 })
        LocalServer.releaseVideo("movie104")
        assertTrue(settleUntil { movie("movie104").exists() })
        // The size checks that the whole body the local server sends was written, not just a
        // created file.
        assertEquals(4096L, movie("movie104").length())
    }

    @Test
    fun aSavedVideoPlaysInThePlayerAndCanBeDeleted() {
        val (_, bridge) = openPage()
        bridge.downloadvideo("movie101.mp4", url("movie101"))
        assertTrue(settleUntil { movie("movie101").exists() })

        // playVideo takes the id without its extension.
        bridge.playVideo("movie101")
        val intent = MainStart.nextStarted()!!
        assertEquals(VideoPlayerActivity::class.java.name, intent.component?.className)
        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup().get()
        val video: VideoView = player.binding.videoView
        // The player is given the saved file's path, not the server URL.
        assertEquals(movie("movie101").path, shadowOf(video).videoPath)

        bridge.deletevideo("movie101.mp4")
        // Checked at once, without settling, so deletevideo must remove the file before it
        // returns.
        assertFalse(movie("movie101").exists())
    }
}
