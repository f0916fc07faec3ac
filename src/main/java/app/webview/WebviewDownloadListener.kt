/*
 * Turns a web view download into an image saved through MainActivity. The file is named after the
 * page's race_id query parameter and the current time, and a download that comes too soon after an
 * accepted tap is ignored.
 */
package app.webview

import android.net.Uri
import android.webkit.DownloadListener
import app.resources2.StringIds
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.main.fragment.webview.CommonWebviewFragment
import kotlinx.coroutines.c0_2

class WebviewDownloadListener(commonWebviewFragment: CommonWebviewFragment) : DownloadListener {
    val fragment: CommonWebviewFragment

    init {
        this.fragment = commonWebviewFragment
    }

    override fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
        try {
            // Ignore a download that follows the previous click within 700 ms
            val isRepeatedClick: Boolean
            if (System.currentTimeMillis() - c0_2.n > 0L && System.currentTimeMillis() - c0_2.n < 700) {
                isRepeatedClick = true
            } else {
                c0_2.n = System.currentTimeMillis()
                isRepeatedClick = false
            }
            if (!isRepeatedClick) {
                // A page URL without race_id leaves raceId empty, and a fragment not attached to
                // MainActivity saves nothing.
                val queryParameter = Uri.parse(fragment.urlLoaded).getQueryParameter("race_id")
                fragment.raceId = queryParameter ?: ""
                val mainActivity = fragment.activity as? MainActivity
                if (mainActivity != null) {
                    // For raceId 123, the name is racing.example_123_ followed by the millisecond
                    // time and .png.
                    val fileName = "racing.example_" + fragment.raceId + "_" + System.currentTimeMillis() + ".png"
                    mainActivity.saveBase64Image(url!!, mimetype!!, fileName)
                }
            }
        } catch (e: Exception) {
            // Any exception, including a null url or mimetype reaching !!, shows the
            // download-failed message instead of crashing.
            fragment.showMessage(fragment.getString(StringIds.text_download_failed))
        }
    }
}
