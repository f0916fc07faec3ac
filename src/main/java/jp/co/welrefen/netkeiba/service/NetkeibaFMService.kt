/*
 * Turns incoming push messages into notifications and forwards new push tokens. onMessageReceived
 * picks the activity to open from login and tutorial state and copies the message fields into that
 * intent. It then fills small and large RemoteViews, creates a channel whose id and importance
 * follow getNotificationPriority, and hands the builder to notifyBlocking. Each message overwrites
 * thumbnailUrl, largeImageUrl and showNotification, and getNotificationPriority and notifyBlocking
 * read them afterwards, so they must be set before those calls. onNewToken registers the token
 * with Pinpoint, when a manager is available, and with AppsFlyer.
 */
package jp.co.welrefen.netkeiba.service

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.appsflyer.AppsFlyerLib
import com.bumptech.glide.Glide
import com.google.firebase.messaging.RemoteMessage
import jp.co.welrefen.netkeiba.ui.home.HomeActivity
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.splash.SplashActivity
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import app.manager.ConnectivityChecker
import messaging.BaseMessagingService
import app.notification.images.BitmapResumer
import app.notification.images.ImageLoadCallback
import app.notification.images.LargeImageNotifier
import app.notification.images.SmallImageNotifier
import app.netutil.NetUtils
import app.resources2.DrawableIds
import app.resources2.LayoutIds
import app.resources2.StringIds
import app.resources2.ViewIds
import app.session.SessionManager2
import util.StringUtils
import app.userinfo.UserInfoStore
import util.FragmentUtils

class NetkeibaFMService : BaseMessagingService() {

    lateinit var cookieSharedPrefsDataSource: SessionManager2
    lateinit var userSharedPrefsDataSource: UserInfoStore

    lateinit var smallRemoteViews: RemoteViews

    lateinit var largeRemoteViews: RemoteViews

    @JvmField
    var thumbnailUrl: String? = null

    @JvmField
    var largeImageUrl: String? = null

    @JvmField
    var showNotification: Boolean = false

    // Lowers the priority while the app is in the foreground, unless the message asks to be shown
    fun getNotificationPriority(): Int {
        // The app counts as foregrounded when a running process named like this package has
        // IMPORTANCE_FOREGROUND; a null applicationContext yields false.
        val isForegrounded = applicationContext?.let { context ->
            val activityManager =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

            val currentPackageName = context.packageName
            activityManager.runningAppProcesses.any { foregroundProc ->
                foregroundProc.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                        currentPackageName == foregroundProc.processName
            }
        } ?: false

        // From Android O the result is a channel importance, and before O it is a builder
        // priority, so the two branches return different constant ranges. The result feeds the
        // channel id, the channel importance and setPriority. Example: on O and later, with the
        // app in front and show not "1", it returns IMPORTANCE_LOW (2); otherwise it returns
        // IMPORTANCE_HIGH (4).
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            var priority = NotificationManager.IMPORTANCE_HIGH
            if (isForegrounded && !showNotification) {
                priority = NotificationManager.IMPORTANCE_LOW
            }

            priority
        } else {
            var priority = Notification.PRIORITY_HIGH
            if (isForegrounded && !showNotification) {
                priority = Notification.PRIORITY_LOW
            }

            priority
        }
    }

    companion object {
        val DEFAULT_CODE = 0

        /**
         * Bridges the callback-style loadBitmap to a suspend call: the continuation goes to
         * BitmapResumer, and the caller stays suspended until that continuation is resumed.
         */
        suspend fun NetkeibaFMService.awaitBitmap(url: String) = suspendCancellableCoroutine<Bitmap?> { cont ->
            loadBitmap(url, BitmapResumer(cont))
        }
    }

    /**
     * submit() starts the Glide load asynchronously and the returned future is not kept, so the
     * outcome reaches callback only through the ImageLoadCallback listener.
     */
    fun loadBitmap(url: String, callback: (Bitmap?) -> Unit) {
        Glide.with(this)
            .asBitmap()
            .load(url)
            .listener(ImageLoadCallback(callback, 0))
            .submit()
    }

    // This function is called when message is received.
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // Messages with this key return here, before any state is changed, so they never produce a
        // notification.
        if (remoteMessage.data.containsKey("af-uinstall-tracking")) {
            return
        }
        // The flag ends true only on the logged-in path; the else branch below resets it to false.
        ConnectivityChecker.cachedFlag = true

        // Login is judged by whether the stored cookie string contains the substring nkauth.
        val nkauthPresent = cookieSharedPrefsDataSource.sharedPrefsApi.getString("COOKIE").contains("nkauth")

        var intentOrigin = if (nkauthPresent && userSharedPrefsDataSource.sharedPrefsApi.getBoolean("TUTORIAL_COMPLETE")) {
            // ログイン済みは通常通りホーム画面　起動準備に切り替え
            Intent(
                this,
                MainActivity::class.java
            )
        } else {
            // 未ログイン 初回起動時はオンボーディング画面　起動準備に切り替え
            ConnectivityChecker.cachedFlag = false
            // With no appli value the splash screen opens; otherwise the home screen opens.
            if (cookieSharedPrefsDataSource.getAppli() == null) {
                Intent(
                    this,
                    SplashActivity::class.java
                )
            } else {
                Intent(this, HomeActivity::class.java)
            }
        }

        showNotification = false
        val data = remoteMessage.data

        var url: String? = data["tap_location_url"]
        url = url?.let {
            FragmentUtils.normalizeUrl(it)
        }
        // An empty send_no, like an empty title below, is turned into null, so the extra carries
        // null rather than an empty string.
        var sendNo: String? = data["send_no"]
        sendNo = sendNo?.let {
            if (it.isEmpty()) {
                null
            } else {
                it
            }
        }
        var titleStr: String? = data["title"]
        titleStr = titleStr?.let {
            if (it.isEmpty()) {
                null
            } else {
                it
            }
        }
        // The body falls back to the message key when body is missing.
        val bodyStr: String? = data["body"] ?: data["message"]
        // A missing badge becomes an empty string, which selects the non-badge branch below. Any
        // present value, even "0" or "abc", selects the badge branch.
        val badgeNum: String? = data["badge"] ?: ""
        // These fields are set from every message. A missing key leaves them null.
        thumbnailUrl = data["thumbnail_img_url"]
        largeImageUrl = data["large_img_url"]

        // Only the exact string "1" keeps high priority while the app is in front.
        showNotification = data["show"]?.let { "1" == it } ?: false
        intentOrigin.putExtra("title", titleStr)
        intentOrigin.putExtra("body", bodyStr)
        intentOrigin.putExtra("tap_location_url", url)
        intentOrigin.putExtra("send_no", sendNo)

        // 一度スタックしている履歴用のアクティビティをクリアする起動優先フラグ
        intentOrigin.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
        // FLAG_UPDATE_CURRENT makes a matching existing PendingIntent take this message's extras.
        val flags =
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT

        // Newlines are flattened only for the small layout; the large layout gets the raw title
        // and body.
        val titleText = titleStr?.replace("\n", " ")
        val bodyText = bodyStr?.replace("\n", " ")

        smallRemoteViews = RemoteViews(packageName, LayoutIds.notification_small)
        if (titleStr.isNullOrEmpty()) {
            smallRemoteViews.setViewVisibility(ViewIds.txtTitle, View.GONE)
        } else {
            smallRemoteViews.setTextViewText(ViewIds.txtTitle, titleText)
        }

        if (bodyStr.isNullOrEmpty()) {
            smallRemoteViews.setViewVisibility(ViewIds.txtBody, View.GONE)
        } else {
            smallRemoteViews.setTextViewText(ViewIds.txtBody, bodyText)
        }

        // The thumbnail view is only hidden here; any image is loaded later in notifyBlocking.
        if (thumbnailUrl.isNullOrEmpty()) {
            smallRemoteViews.setViewVisibility(ViewIds.imgSmall, View.GONE)
        }

        largeRemoteViews = RemoteViews(packageName, LayoutIds.notification_large)
        if (titleStr.isNullOrEmpty()) {
            largeRemoteViews.setViewVisibility(ViewIds.txtTitle, View.GONE)
        } else {
            largeRemoteViews.setTextViewText(ViewIds.txtTitle, titleStr)
        }
        // Unlike the title, the body view is never hidden, even when the body is null.
        largeRemoteViews.setTextViewText(ViewIds.txtBody, bodyStr)

        // Example: an absent badge gives "" and a separate notification for each message, while
        // badge "3" gives the shared badge notification with count 3.
        if (badgeNum.isNullOrEmpty()) {
            // The millisecond clock truncated to Int gives a request code that differs for each
            // message, so earlier notifications keep their own PendingIntent.
            val pendingIntent =
                PendingIntent.getActivity(this, System.currentTimeMillis().toInt(), intentOrigin, flags)

            // Before Android O the priority is a PRIORITY_ constant and never equals
            // IMPORTANCE_LOW, so the name there is always " high".
            val priorityName = if (NotificationManager.IMPORTANCE_LOW != getNotificationPriority()) {
                " high"
            } else {
                " low"
            }
            // The numeric priority is appended, so low and high messages land in separate
            // channels, e.g. the channel resource id plus "4" or "2" on Android O and later.
            val channelId = getString(StringIds.default_notification_channel_id) + getNotificationPriority()
            val channelName = StringUtils.combine(getString(StringIds.app_name), priorityName)
            val defaultSoundUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Creates NotificationChannel
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationChannel =
                    NotificationChannel(channelId, channelName, getNotificationPriority()).apply {
                        enableLights(true)
                        enableVibration(true)
                        lockscreenVisibility = Notification.VISIBILITY_PRIVATE
                    }
                notificationManager.createNotificationChannel(notificationChannel)
            }

            // A time-based id posts each message as its own notification instead of replacing the
            // previous one.
            val NOTIFY_ID = System.currentTimeMillis().toInt()
            val notificationBuilder = NotificationCompat.Builder(this, channelId)
                .setSmallIcon(DrawableIds.ic_notification)
                .setContentTitle(titleStr)
                .setContentText(bodyStr)
                .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                .setCustomContentView(smallRemoteViews)
                .setCustomBigContentView(largeRemoteViews)
                .setPriority(getNotificationPriority())
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)
            notifyBlocking(NOTIFY_ID, notificationManager, notificationBuilder)
        } else {
            var num = 0
            try {
                // Zero, negative or unparsable values leave num at 0.
                val tmpID = badgeNum.toInt()
                if (tmpID > 0) {
                    num = tmpID
                }
            } catch (e: Exception) {
                // an invalid badge value leaves the count at 0
            }
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The id ends in " high" or " low", leading space included, so each priority gets its
            // own badge channel.
            var mChannelId = "CHANNEL_ID_ICON_HEADER"
            val priorityName = if (NotificationManager.IMPORTANCE_LOW != getNotificationPriority()) {
                " high"
            } else {
                " low"
            }
            mChannelId += priorityName

            val mChannelName = "Notification badge"
            val mChannelName2 = mChannelName + priorityName

            // The request code and notification id 9999991 are fixed, so each badge message
            // replaces the previous badge notification and, through FLAG_UPDATE_CURRENT, its tap
            // extras.
            val pendingIntent = PendingIntent.getActivity(this, 9999991, intentOrigin, flags)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationChannel =
                    NotificationChannel(mChannelId, mChannelName2, getNotificationPriority())
                // This channel explicitly allows the launcher badge; the count shown comes from
                // setNumber.
                notificationChannel.setShowBadge(true)
                notificationManager.createNotificationChannel(notificationChannel)
            }
            val notificationBuilder = NotificationCompat.Builder(this, mChannelId)
                .setSmallIcon(DrawableIds.ic_notification)
                .setContentTitle(titleStr)
                .setContentText(bodyStr)
                .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                .setCustomContentView(smallRemoteViews)
                .setCustomBigContentView(largeRemoteViews)
                .setPriority(getNotificationPriority())
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(pendingIntent)
                .setNumber(num)
            notifyBlocking(9999991, notificationManager, notificationBuilder)
        }
    }

    /**
     * Chooses how to post based on which image URLs the current message set. With no image it
     * notifies at once. With exactly one image it starts an asynchronous load and passes the
     * builder to the matching notifier as callback, so this method does not call notify itself in
     * that case.
     */
    fun notifyBlocking(id: Int, manager: NotificationManager, builder: NotificationCompat.Builder) {
        when {
            largeImageUrl.isNullOrEmpty() && thumbnailUrl.isNullOrEmpty() -> {
                builder.apply { manager.notify(id, build()) }
            }
            largeImageUrl.isNullOrEmpty() && !thumbnailUrl.isNullOrEmpty() -> {
                loadBitmap(thumbnailUrl!!, SmallImageNotifier(this, manager, id, builder))
            }
            thumbnailUrl.isNullOrEmpty() && !largeImageUrl.isNullOrEmpty() -> {
                loadBitmap(largeImageUrl!!, LargeImageNotifier(this, manager, id, builder))
            }
            else -> {
                // Both images: wait for them on this thread before notifying
                runBlocking {
                    // The else branch is reached only when both URLs are non-empty, so toString()
                    // sees real strings. The two loads run one after the other while the calling
                    // thread is blocked.
                    val smallBitmap = awaitBitmap(thumbnailUrl.toString())
                    val largeBitmap = awaitBitmap(largeImageUrl.toString())
                    // Both notifiers get the same id and builder, with the small image applied
                    // first and then the large one.
                    SmallImageNotifier(this@NetkeibaFMService, manager, id, builder).invoke(smallBitmap)
                    LargeImageNotifier(this@NetkeibaFMService, manager, id, builder).invoke(largeBitmap)
                }
            }
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        val applicationContext = this.applicationContext
        // The safe calls skip Pinpoint registration when no manager or client is available, and
        // AppsFlyer is updated either way.
        NetUtils.getPinpointManager(applicationContext)?.notificationClient?.registerDeviceToken(token)
        AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, token)
    }
}
