/*
 * Bitmap callback run when the large image load finishes. A non-null bitmap is set into the large
 * remote views, then the notification is rebuilt and posted.
 */
package app.notification.images

import android.app.NotificationManager
import android.graphics.Bitmap
import androidx.core.app.NotificationCompat
import jp.co.welrefen.netkeiba.R
import jp.co.welrefen.netkeiba.service.NetkeibaFMService

class LargeImageNotifier(
    private val service: NetkeibaFMService,
    private val manager: NotificationManager,
    private val notificationId: Int,
    private val builder: NotificationCompat.Builder
) : Function1<Bitmap?, Unit> {
    override fun invoke(bitmap: Bitmap?) {
        bitmap?.takeIf { it != null }?.let { service.largeRemoteViews?.setImageViewBitmap(
            R.id.imgLarge, it) }
        // Runs even for a null bitmap, so a failed load still shows the notification without the
        // image.
        manager.notify(notificationId, builder.build())
        service.largeImageUrl = null
    }
}
