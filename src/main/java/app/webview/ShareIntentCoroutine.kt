/*
 * Builds an ACTION_SEND intent that carries the image URI as data and stream, with the title as
 * text, and opens the system chooser.
 */
package app.webview

import android.content.Intent
import android.net.Uri
import jp.co.welrefen.netkeiba.ui.main.fragment.webview.CommonWebviewFragment

class ShareIntentCoroutine(
    private val fragment: CommonWebviewFragment,
    private val imageUri: Uri,
    private val type: String,
    private val title: String
) {

    fun run() {
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            setDataAndType(imageUri, type)
            putExtra(Intent.EXTRA_TEXT, title)
            putExtra(Intent.EXTRA_STREAM, imageUri)
            // Lets the chosen app read the content URI without holding its own permission.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        fragment.startActivity(Intent.createChooser(intent, null))
    }
}
