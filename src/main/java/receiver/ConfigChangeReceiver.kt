package receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.manager.ConnectivityChecker

/**
 * Registered at runtime for ACTION_CONFIGURATION_CHANGED by HomeActivity (kind 5) and
 * MainActivity (kind 6); either way it flags the change on the shared ConnectivityChecker state,
 * as the activities' onConfigurationChanged do.
 */
class ConfigChangeReceiver(
    private val activity: Any,
    private val kind: Int
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == Intent.ACTION_CONFIGURATION_CHANGED) {
            ConnectivityChecker.configurationChanged = true
        }
    }
}
