/*
 * Routes ConnectivityManager network events to a delegate chosen by type: 0 hands a Runnable to
 * FragmentUtils.runTask, 1 writes the current network type into MainActivity's view model, and 2
 * reports connection state through a NetworkMonitor callback. Each branch casts the delegate, so
 * it must have the class its type expects.
 */
package app.network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import app.analytics.ConnectionState
import app.analytics.NetworkMonitor
import util.FragmentUtils
import app.model2.NetworkType
import jp.co.welrefen.netkeiba.ui.main.MainActivity

class NetworkStateCallback(
    val delegate: Any,
    val type: Int
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        // Type 0 only posts the delegate's refresh (the ad SDK's network monitor, whose task 17
        // is not part of this build) to the main thread and skips super; the same happens on
        // loss.
        when (type) {
            0 -> {
                FragmentUtils.runTask(delegate as Runnable)
            }
            1 -> {
                // For type 1, availability alone changes nothing; networkType is set only when
                // capabilities arrive or the network is lost.
                super.onAvailable(network)
            }
            // callback is nullable, so a monitor with no listener gets no CONNECTED event.
            2 -> {
                super.onAvailable(network)
                (delegate as NetworkMonitor).callback?.invoke(ConnectionState.CONNECTED)
            }
            else -> {
                super.onAvailable(network)
            }
        }
    }

    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
        when (type) {
            1 -> {
                super.onCapabilitiesChanged(network, capabilities)
                (delegate as MainActivity).run {
                    // Wi-Fi is checked before cellular, so a network offering both is reported as
                    // WIFI; Wi-Fi Aware also counts as WIFI, and any other transport, such as
                    // Ethernet, stores null.
                    val networkType = when {
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                            NetworkType.WIFI.value
                        }
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE) -> {
                            NetworkType.WIFI.value
                        }
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                            NetworkType.CELLULAR.value
                        }
                        else -> {
                            null
                        }
                    }
                    mainViewModel.networkType = networkType
                }
            }
            else -> {
                super.onCapabilitiesChanged(network, capabilities)
            }
        }
    }

    override fun onLost(network: Network) {
        when (type) {
            0 -> {
                FragmentUtils.runTask(delegate as Runnable)
            }
            // Loss always stores OFFLINE, whatever transport the lost network used.
            1 -> {
                super.onLost(network)
                (delegate as MainActivity).mainViewModel.networkType = NetworkType.OFFLINE.value
            }
            else -> {
                super.onLost(network)
                (delegate as NetworkMonitor).callback?.invoke(ConnectionState.DISCONNECTED)
            }
        }
    }
}
