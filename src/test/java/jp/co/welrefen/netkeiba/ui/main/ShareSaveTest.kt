/*
 * Checks saving a page's image through the browser page's download listener, using a data URL
 * instead of a network download. Robolectric has no media store, so MediaStoreProvider stands in:
 * each insert becomes a row, and openFile opens the file named by that row under a media root.
 * Native graphics are used so undecodable bytes fail as they would on a device. toldMessage reads
 * the message of the shared LoadingDialog once it shows. That is why the dialog is reset before
 * each test.
 */
package jp.co.welrefen.netkeiba.ui.main

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.graphics.Bitmap
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.util.Base64
import jp.co.welrefen.netkeiba.ui.main.MainStart.settleUntil
import jp.co.welrefen.netkeiba.ui.main.fragment.webview.CommonWebviewFragment
import kotlinx.coroutines.c0_2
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
import java.io.ByteArrayOutputStream
import java.io.File

/** From a browser page: a page's base64 image is saved to Pictures. */
/** Native graphics, so that bytes which are no image fail to decode as on a device. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class ShareSaveTest {

    /** Android's media store, which Robolectric leaves out: rows are files under Pictures/. */
    class MediaStoreProvider : ContentProvider() {
        /**
         * Row ids are the map size plus one, so they run from 1 in insert order; with no deletes,
         * no id is reused.
         */
        val rows = mutableMapOf<Long, ContentValues>()
        /**
         * The media root sits beside the app's files dir, not inside it.
         */
        val root get() = File(context!!.filesDir.parentFile, "media")
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            // Stores a copy, so later changes the caller makes to its values do not reach the row.
            rows[rows.size + 1L] = ContentValues(values)
            // The returned id equals the new size, which is the key just stored.
            return ContentUris.withAppendedId(uri, rows.size.toLong())
        }
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
            // getValue throws for an id that was never inserted.
            val row = rows.getValue(ContentUris.parseId(uri))
            // Builds RELATIVE_PATH, "/", DISPLAY_NAME under the root; a row of Pictures and a.png
            // maps to media/Pictures/a.png.
            val file = File(root, row.getAsString(MediaStore.Images.Media.RELATIVE_PATH) + "/" + row.getAsString(MediaStore.Images.Media.DISPLAY_NAME))
            // Creates the folders, since nothing else makes them before the file is opened.
            file.parentFile!!.mkdirs()
            // parseMode turns the caller's mode string, such as "w", into open flags.
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode))
        }
        /**
         * The remaining calls are unused by the save path and return null or zero.
         */
        override fun query(u: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) = null
        override fun getType(uri: Uri) = null
        override fun delete(u: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    private var main: ActivityController<MainActivity>? = null

    @Before fun startServer() {
        LocalServer.start(LocalServer.DEFAULT_PORT)
        // LoadingDialog.dialog is static; clearing it keeps toldMessage from reading a dialog left
        // by an earlier test.
        dialog.LoadingDialog.dialog = null
    }

    /** The message the user is told once the save has ended. */
    private fun toldMessage(): String {
        // Waits until a dialog is showing, then reads its standard message view.
        settleUntil { dialog.LoadingDialog.dialog?.isShowing == true }
        return dialog.LoadingDialog.dialog!!.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString()
    }

    @After fun stop() {
        main?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        LocalServer.stop()
    }

    /** A 3x2 PNG as a page hands it over: a data URL. */
    private val image: String = ByteArrayOutputStream().let {
        Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        "data:image/png;base64," + Base64.encodeToString(it.toByteArray(), Base64.NO_WRAP)
    }

    private fun openPage(url: String): CommonWebviewFragment {
        // Opens a fresh shell per test; teardown destroys it.
        main = MainStart.openMain()
        val activity = main!!.get()
        activity.openUrl(url)
        var page: CommonWebviewFragment? = null
        settleUntil {
            page = activity.supportFragmentManager.findFragmentByTag("CommonWebviewFragment1") as? CommonWebviewFragment
            page?.let { shadowOf(it.commonWebviewBinding.webview).getJavascriptInterface("NetkeibaWebView") } != null
        }
        return page!!
    }

    @Test
    fun aDownloadedImageIsSavedToPicturesUnderTheRacesName() {
        // Registered under the media store's authority, so the app's inserts reach this provider;
        // the handle gives the tests its root and rows.
        val media = Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        // The race_id in the page URL reappears in the saved file's name.
        val page = openPage("http://localhost:8089/web/link_race_capture?race_id=202606050411")
        c0_2.n = 0L
        shadowOf(page.commonWebviewBinding.webview).downloadListener
            .onDownloadStart(image, "", "", "image/png", image.length.toLong())
        // Waits for a single file with content, since the file exists before its bytes are
        // written.
        settleUntil { (media.root.resolve("Pictures").listFiles()?.singleOrNull()?.length() ?: 0) > 0 }
        val saved = media.root.resolve("Pictures").listFiles()!!.single()
        // The name carries the race_id and a run of digits before .png.
        assertTrue(saved.name, saved.name.matches(Regex("racing\\.example_202606050411_\\d+\\.png")))
        assertEquals("image/png", media.rows.values.single().getAsString(MediaStore.Images.Media.MIME_TYPE))
        assertTrue(saved.length() > 0)
        assertEquals(page.getString(jp.co.welrefen.netkeiba.R.string.text_download_success), toldMessage())
    }

    @Test
    fun anImageThatDoesNotDecodeIsReportedAsFailed() {
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        val page = openPage("http://localhost:8089/web/link_race_capture?race_id=202606050411")
        c0_2.n = 0L
        shadowOf(page.commonWebviewBinding.webview).downloadListener
            .onDownloadStart("data:image/png;base64,bm90IGFuIGltYWdl", "", "", "image/png", 20L)
        assertEquals(page.getString(jp.co.welrefen.netkeiba.R.string.text_download_failed), toldMessage())
    }
}
