/*
 * Reports internet connectivity in two ways: a one-off check of the active network, and a flow.
 * The flow registers a network callback for each collector, emits the current state first and then
 * each change, and unregisters when collection stops. Consecutive equal values are dropped before
 * they reach collectors.
 */
package com.evvirio.hospital.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import android.net.NetworkCapabilities

class NetworkMonitor(context: Context) {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    fun isCurrentlyConnected(): Boolean {
        // Either lookup can return null, for example when there is no active network, and both
        // cases count as offline. Only the internet capability is checked.
        val network = connectivityManager.activeNetwork ?: return false
        val caps = connectivityManager.getNetworkCapabilities(network) ?: return false
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * Cold Flow that emits true/false whenever connectivity changes.
     */
    val isOnline: Flow<Boolean> = callbackFlow {
        val callback = OnlineCallback(this)

        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()

        // The callback is registered before the initial state is read, so a change just after that
        // read still reaches the callback.
        connectivityManager.registerNetworkCallback(request, callback)

        // Emit initial state immediately
        trySend(isCurrentlyConnected())

        // Unregister when the flow is closed
        awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()
}
