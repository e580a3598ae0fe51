/*
 * Turns connectivity callbacks into Boolean values for a flow producer: onAvailable sends true,
 * and losing, lost or unavailable networks send false. Each send runs in its own coroutine
 * launched in the producer scope, so a suspended send does not block the callback thread.
 */
package com.evvirio.hospital.utils

import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

class OnlineCallback(private val producerScope: ProducerScope<Boolean>) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        producerScope.launch { producerScope.send(true) }
    }

    override fun onLosing(network: Network, maxMsToLive: Int) {
        producerScope.launch { producerScope.send(false) }
    }

    override fun onLost(network: Network) {
        producerScope.launch { producerScope.send(false) }
    }

    override fun onUnavailable() {
        producerScope.launch { producerScope.send(false) }
    }
}
