/*
 * Decodes a base64 image string into a bitmap, writes it as a PNG into the app cache and turns
 * that file into a FileProvider content URI. The URI is then handed to ShareIntentCoroutine on the
 * main thread. ShareImageHandler runs it on an IO coroutine.
 */
package app.webview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import androidx.core.content.FileProvider
import jp.co.welrefen.netkeiba.ui.main.fragment.webview.CommonWebviewFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class SaveImageCoroutine(
    private val fragment: CommonWebviewFragment,
    private val base64Data: String,
    private val type: String,
    private val title: String
) {

    suspend fun run() {

        // A detached fragment has no context, so nothing is saved or shared.
        val context: Context = fragment.context ?: return

        val bmp = try {
            // Drops any data-URL prefix up to the first comma; with no comma the whole string is
            // decoded.
            val base64DataString = base64Data.substringAfter(",")
            val imageBytes = Base64.decode(base64DataString, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
        } catch (e: Exception) {
            null
        }

        val imageUri: Uri? = try {
            val imageFolder = File(context.cacheDir, "images")
            imageFolder.delete()
            imageFolder.mkdirs()
            // Every call overwrites the same image.png.
            val file = File(imageFolder, "image.png")
                FileOutputStream(file).use { fos ->
                    bmp?.compress(Bitmap.CompressFormat.PNG, 100, fos)
                }
            FileProvider.getUriForFile(
                context,
                context.applicationContext.packageName + ".fileprovider",
                file
            )
        } catch (e: IOException) {
            null
        }
        if (imageUri == null) return
        // startActivity must run on the main thread.
        withContext(Dispatchers.Main) {
            ShareIntentCoroutine(fragment, imageUri, type, title).run()
        }
    }
}
