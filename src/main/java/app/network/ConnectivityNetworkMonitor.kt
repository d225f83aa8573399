/*
 * Exposes internet reachability as a cold Flow<Boolean> built on ConnectivityManager callbacks.
 * Each collection registers a NetworkCallback for internet-capable networks, sends the active
 * network's current state, then keeps reporting until the collector cancels, when awaitClose
 * unregisters the callback. Conflated buffering means a slow collector sees only the latest value.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.core.content.getSystemService
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow

class ConnectivityNetworkMonitor(
    private val context: Context
) : NetworkMonitor {

    private val onlineFlow: Flow<Boolean> = callbackFlow {
        val connectivityManager = context.getSystemService<ConnectivityManager>()
        // Without the system service the flow emits false once and completes.
        if (connectivityManager == null) {
            channel.trySend(false)
            channel.close()
            return@callbackFlow
        }

        val callback = ConnectivityCallback(this)

        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()

        connectivityManager.registerNetworkCallback(request, callback)

        val activeNetwork = connectivityManager.activeNetwork
            ?.let(connectivityManager::getNetworkCapabilities)
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

        channel.trySend(activeNetwork)

        awaitClose {
            connectivityManager.unregisterNetworkCallback(callback)
        }
    }.buffer(Channel.CONFLATED)

    override fun observeOnline(): Flow<Boolean> = onlineFlow

    private class ConnectivityCallback(
        private val scope: ProducerScope<Boolean>
    ) : ConnectivityManager.NetworkCallback() {

        /**
         * Tracks every available network, so losing one still reports online while another
         * remains; e.g. wifi and cellular up, wifi lost leaves one, emitting true.
         */
        private val networks = mutableSetOf<Network>()

        override fun onAvailable(network: Network) {
            networks += network
            // Any newly available network counts as online.
            scope.channel.trySend(true)
        }

        override fun onLost(network: Network) {
            networks -= network
            scope.channel.trySend(networks.isNotEmpty())
        }
    }
}
