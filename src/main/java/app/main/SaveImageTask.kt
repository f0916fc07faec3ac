/*
 * Decoding and compressing run in whatever context calls run, and only the last step switches to
 * Dispatchers.Main to clear the overlay and show the message.
 */
package app.main

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import app.resources2.StringIds
import java.io.File
import java.io.FileOutputStream
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves a page's base64 image (MainActivity.saveBase64Image) to the shared Pictures folder as
 * [name]: through MediaStore from Android 10 on, below it straight into the public Pictures
 * directory (WRITE_EXTERNAL_STORAGE is granted by then). [type] is the image's mime type; a PNG
 * mime type keeps PNG, anything else is written as JPEG. The saving overlay is cleared and the
 * result shown on the main thread.
 */
class SaveImageTask(
    private val activity: MainActivity,
    private val base64: String,
    private val type: String,
    private val name: String
) {

    suspend fun run() {
        // Any exception from decoding or writing becomes false, so the user always gets one of the
        // two messages. Examples are bad base64, which makes Base64.decode throw
        // IllegalArgumentException, and an I/O error.
        val saved = try {
            // A data-URL prefix up to the first comma is dropped; input without a comma is decoded
            // whole.
            val bytes = Base64.decode(base64.substringAfter(","), Base64.DEFAULT)
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            // decodeByteArray returns null for bytes that are not an image; that counts as a
            // failed save without reaching write.
            bitmap != null && write(bitmap)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        withContext(Dispatchers.Main) {
            // postValue queues the update even though this block already runs on the main thread.
            activity.mainViewModel.isSavingImage.postValue(false)
            if (saved) {
                activity.showMessage(activity.getString(StringIds.text_download_success))
            } else {
                activity.showMessage(activity.getString(StringIds.text_download_failed))
            }
        }
    }

    private fun write(bitmap: Bitmap): Boolean {
        // Any type containing png in any case, such as image/PNG, picks PNG; an empty or unknown
        // type falls through to JPEG.
        val isPng = type.contains("png", ignoreCase = true)
        val format = if (isPng) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
        val mimeType = if (isPng) "image/png" else "image/jpeg"
        // Android 10 (Q) and later save through MediaStore; older versions write the file
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, name)
                put(MediaStore.Images.Media.MIME_TYPE, mimeType)
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
            val resolver = activity.contentResolver
            // A null from insert means no row was created, so the save fails here.
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
            // A null stream gives false, and use closes the stream even when compress throws. PNG
            // ignores the quality of 100.
            return resolver.openOutputStream(uri)?.use { bitmap.compress(format, 100, it) } ?: false
        }
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        // The result of mkdirs is ignored; if the folder is missing, FileOutputStream throws and
        // run reports failure.
        dir.mkdirs()
        // An existing file with the same name is truncated and overwritten.
        return FileOutputStream(File(dir, name)).use { bitmap.compress(format, 100, it) }
    }
}
