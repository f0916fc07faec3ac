/*
 * Loads the thumbnail and the large image at the same time, then sets each bitmap that arrived
 * into its remote views. After that it posts the notification once and clears both pending URLs.
 * awaitAll keeps the list order, so index 0 is the thumbnail and index 1 is the large image.
 * coroutineScope waits for both loads, so an exception in either one cancels the other and is
 * thrown from run.
 */
package app.notification.images

import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import jp.co.welrefen.netkeiba.R
import jp.co.welrefen.netkeiba.service.NetkeibaFMService
import jp.co.welrefen.netkeiba.service.NetkeibaFMService.Companion.awaitBitmap
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class NotificationUpdateCoroutine(
    private val service: NetkeibaFMService,
    private val manager: NotificationManager,
    private val notificationId: Int,
    private val builder: NotificationCompat.Builder
) {
    suspend fun run() {
        val images = coroutineScope {
            listOf(
                async { service.awaitBitmap(service.thumbnailUrl.toString()) },
                async { service.awaitBitmap(service.largeImageUrl.toString()) }
            ).awaitAll()
        }

        if (images.isNotEmpty() && images.size > 1) {
            images[0]?.takeIf { it != null }?.also { service.smallRemoteViews?.setImageViewBitmap(
                R.id.imgSmall, it) }
            images[1]?.takeIf { it != null }?.also { service.largeRemoteViews?.setImageViewBitmap(
                R.id.imgLarge, it) }
        }

        // Posted even when both images are null, so the notification still shows without pictures.
        manager.notify(notificationId, builder.build())
        service.thumbnailUrl = null
        service.largeImageUrl = null
    }
}
