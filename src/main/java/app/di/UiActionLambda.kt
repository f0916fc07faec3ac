package app.di

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import app.resources2.StringIds
import jp.co.welrefen.base.entity.AppConfigAndroid
import jp.co.welrefen.netkeiba.platform.NetkeibaApplication
import jp.co.welrefen.netkeiba.ui.home.HomeActivity
import jp.co.welrefen.netkeiba.ui.splash.SplashActivity
import kotlin.jvm.internal.Lambda

/**
 * Shared no-argument action selected by [action]:
 * 0 opens [HomeActivity] with a deep link carrying the given URL,
 * 1 limits a text view to one line and enables a view,
 * any other value opens the configured URL from the splash screen.
 */
class UiActionLambda(
    @JvmField val action: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        // Any action other than 0 or 1 expects a SplashActivity target and an AppConfigAndroid
        // argument.
        when (action) {
            0 -> {
                // Action 0 requires the application as target and a String argument; other types
                // throw ClassCastException.
                val context: Context = target as NetkeibaApplication
                val intent = Intent(context.applicationContext, HomeActivity::class.java)
                val url = argument as String
                // NEW_TASK is needed because the start comes from an application context, not an
                // activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // The same URL travels twice, as an extra and as the url query parameter of the
                // deep link.
                intent.putExtra("tap_location_url", url)
                intent.data = Uri.Builder()
                    .scheme(context.getString(StringIds.deeplink_scheme))
                    .authority(context.getString(StringIds.deeplink_host))
                    .appendQueryParameter("url", url)
                    .build()
                context.startActivity(intent)
            }
            // Action 1 expects a TextView target and a View argument.
            1 -> {
                (target as TextView).maxLines = 1
                (argument as View).isEnabled = true
            }
            else -> {
                (target as SplashActivity)
                    .startActivity(Intent("android.intent.action.VIEW", Uri.parse((argument as AppConfigAndroid).store)))
            }
        }
    }
}
