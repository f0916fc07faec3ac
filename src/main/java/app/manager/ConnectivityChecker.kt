/*
 * Reports whether the active network offers any of three accepted transports, and keeps
 * process-wide flags in its companion that callers elsewhere read and write.
 */
package app.manager

import android.content.Context
import android.net.ConnectivityManager

class ConnectivityChecker(context: Context) {
    companion object {
        @JvmField
        var cachedFlagB: Boolean = false

        /** Set by the splash and home screens when the configuration changes. */
        @JvmField
        var configurationChanged: Boolean = false

        @JvmField
        var cachedFlag: Boolean = false
    }
    val context: Context

    init {
        this.context = context
    }

    fun isNetworkAvailable(): Boolean {
        val cm = this.context.getSystemService("connectivity") as ConnectivityManager
        val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)
        // Returns false when no network is active, because the capabilities are then null; having
        // any one of the three transports is enough.
        return capabilities != null && (capabilities.hasTransport(1) || capabilities.hasTransport(0) || capabilities.hasTransport(4))
    }

    /** A screen left because of lost connectivity restarts from the splash once it is back. */
    fun needsRestart(): Boolean = isNetworkAvailable()
}
