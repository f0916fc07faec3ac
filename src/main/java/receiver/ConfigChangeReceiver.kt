/*
 * One receiver class serves both activities, which are told apart by kind. The activity is kept as
 * Any and is cast only on the 404 path.
 */
package receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import ads.BaseActivity
import app.error.ErrorCode
import app.manager.ConnectivityChecker

/**
 * Registered at runtime for ACTION_CONFIGURATION_CHANGED by HomeActivity (kind 5) and
 * MainActivity (kind 6); either way it flags the change on the shared ConnectivityChecker state,
 * as the activities' onConfigurationChanged do. MainActivity also registers it with the local
 * broadcast manager for "broadcast.404", which the HTTP stack and the web view client send for a
 * not-found answer: kind 6 then shows the 404 message (once while a dialog is already showing).
 */
class ConfigChangeReceiver(
    private val activity: Any,
    private val kind: Int
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent fails both checks, so nothing happens. The configuration flag is static
        // and is set whatever the kind. Only kind 6 reaches the BaseActivity cast, so a 404 for
        // kind 5 is dropped.
        if (intent?.action == Intent.ACTION_CONFIGURATION_CHANGED) {
            ConnectivityChecker.configurationChanged = true
        } else if (intent?.action == "broadcast.404" && kind == 6) {
            (activity as BaseActivity).showMessage(ErrorCode.ERROR_404.message)
        }
    }
}
