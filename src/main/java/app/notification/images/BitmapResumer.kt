/*
 * Resumes a suspended coroutine with whichever bitmap, possibly null, an invocation of this
 * callback receives.
 */
package app.notification.images

import android.graphics.Bitmap
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class BitmapResumer(
    private val continuation: CancellableContinuation<Bitmap?>
) : Function1<Bitmap?, Unit> {
    override fun invoke(bitmap: Bitmap?) {
        continuation.resume(bitmap)
    }
}
