/*
 * Picks one of two mechanisms by API level, in both startMonitoring and unregister, so the same
 * path is used to register and to undo it. Both paths deliver states through callback, which the
 * owning screen sets before starting. isConnected is the shared test that the broadcast path runs
 * on each update.
 */
package app.analytics

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import app.billing.callbacks.SwitchLambda

/**
 * Watches connectivity for a screen and reports it through [callback]: from P on through the
 * default network callback (a NetworkStateCallback of type 2, made on first use by SwitchLambda 12),
 * before P through the CONNECTIVITY_ACTION broadcast [receiver].
 */
class NetworkMonitor(val context: Context) {

    /** Receives each state; null while no screen listens. */
    var callback: ((ConnectionState) -> Unit)? = null

    /**
     * Lazy, so the callback object is made only when a P-or-later branch first reads
     * networkCallback. The getter's cast assumes SwitchLambda 12 yields a NetworkCallback.
     */
    private val networkCallbackInstance: Lazy<Any?> = lazy(SwitchLambda(this, 12))

    val networkCallback: ConnectivityManager.NetworkCallback
        get() = networkCallbackInstance.value as ConnectivityManager.NetworkCallback

    /** Before P: reports the state after every connectivity broadcast. */
    val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // callback is read at delivery time, so a screen that sets it to null stops getting
            // states even while the receiver stays registered.
            callback?.invoke(
                if (isConnected(this@NetworkMonitor.context)) ConnectionState.CONNECTED else ConnectionState.DISCONNECTED
            )
        }
    }

    /**
     * Registers the callback (P and later) or the receiver (before P). With no active network at
     * registration, DISCONNECTED is reported at once.
     */
    fun startMonitoring() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // With no default network, registering may report nothing at first, so the offline
            // state is sent here before registration.
            if (connectivityManager.activeNetwork == null) {
                callback?.invoke(ConnectionState.DISCONNECTED)
            }
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
        } else {
            context.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        }
    }

    /** Undoes the registration; does nothing when nothing is registered. */
    fun unregister() {
        // Both unregister calls throw IllegalArgumentException for something never registered, so
        // one catch covers both API paths.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                connectivityManager.unregisterNetworkCallback(networkCallback)
            } else {
                context.unregisterReceiver(receiver)
            }
        } catch (e: IllegalArgumentException) {
            // Not registered (a screen that never started monitoring).
        }
    }

    companion object {
        /** True when the active network can reach the internet. */
        @JvmStatic
        fun isConnected(context: Context): Boolean {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // With no active network, activeNetwork is null and no capabilities come back, so the
            // == true test yields false instead of throwing.
            val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        }
    }
}
