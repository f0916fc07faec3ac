/*
 * Routes Glide load outcomes by kind. Kind 0 passes the bitmap, or null on failure, to a
 * Function1<Bitmap?, Unit>, such as the notifiers and resumer in this package. Any other kind
 * starts a delayed reveal on a fragment's view lifecycle scope. Both paths return false, so
 * Glide's own target handling still runs.
 */
package app.notification.images

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import jp.co.welrefen.netkeiba.ui.tutorial.TutorialFragment
import kotlinx.coroutines.launch
import tutorial.showViewAfterDelay
import tutorial.showViewAfterDelayTwo

// kind 0: target is a bitmap consumer; any other kind: target is a TutorialFragment
class ImageLoadCallback<T>(
    private val target: Any,
    private val kind: Int
) : RequestListener<T> {
    @Suppress("UNCHECKED_CAST")
    override fun onLoadFailed(e: GlideException?, model: Any?, glideTarget: Target<T>, isFirstResource: Boolean): Boolean {
        when (kind) {
            // Failure still calls the callback with null, so a waiting coroutine resumes and a
            // notifier still posts.
            0 -> (target as Function1<Bitmap?, Unit>).invoke(null)
            else -> {
                val fragment = target as TutorialFragment
                // Tied to the view lifecycle, so the delayed work is cancelled when the fragment's
                // view is destroyed.
                fragment.viewLifecycleOwner.lifecycleScope.launch { fragment.showViewAfterDelayTwo() }
            }
        }
        // false: Glide still hands the result to the target.
        return false
    }

    @Suppress("UNCHECKED_CAST")
    override fun onResourceReady(resource: T & Any, model: Any, glideTarget: Target<T>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        when (kind) {
            0 -> {
                // The cast assumes kind 0 requests load bitmaps.
                val bitmap = resource as Bitmap?
                (target as Function1<Bitmap?, Unit>).invoke(bitmap)
            }
            else -> {
                resource as Drawable?
                val fragment = target as TutorialFragment
                fragment.viewLifecycleOwner.lifecycleScope.launch { fragment.showViewAfterDelay() }
            }
        }
        return false
    }
}
