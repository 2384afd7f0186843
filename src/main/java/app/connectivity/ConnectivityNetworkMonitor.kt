/*
 * Tracks whether any network offers internet access and pushes each change to a listener.
 * Construction registers a callback for internet-capable networks, and its onAvailable and onLost
 * events recompute the overall state and report it. isConnected answers on demand by querying
 * current capabilities instead. shutdown must be called to unregister the callback.
 */
package app.connectivity

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

@SuppressLint("MissingPermission")
class ConnectivityNetworkMonitor(
    private val connectivityManager: ConnectivityManager,
    private val listener: NetworkMonitor.NetworkStateListener
) : NetworkMonitor {

    /**
     * Every event is forwarded without comparing against the previous state, so the listener may
     * hear the same value twice in a row.
     */
    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            notifyState(network, true)
        }

        override fun onLost(network: Network) {
            val lostNetwork = network
            notifyState(lostNetwork, false)
        }
    }

    /**
     * Registration in init means each instance stays subscribed until shutdown is called.
     */
    init {
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build(),
            callback
        )
    }

    // The changed network uses the state reported by the callback; all others are queried.
    private fun notifyState(changedNetwork: Network, connected: Boolean) {
        val isOnline = connectivityManager.allNetworks.any { network ->
            if (network == changedNetwork) {
                connected
            } else {
                hasInternetCapability(network)
            }
        }

        listener.onStateChanged(isOnline)
    }

    override fun isConnected(): Boolean {
        return connectivityManager.allNetworks.any { network ->
            hasInternetCapability(network)
        }
    }

    private fun hasInternetCapability(network: Network): Boolean {
        // A network for which no capabilities are reported counts as having no internet access.
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false

        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    override fun shutdown() {
        connectivityManager.unregisterNetworkCallback(callback)
    }
}
