/*
 * Forwards Android connectivity events to RequestHeaderInterceptor.scheduleNetworkChanged, passing
 * the shared ConnectivityManager, a boolean flag and a text label. The flag is false with
 * "available", true with "lost", and true with "capabilities_validated".
 */
package com.alronor.emotionvalue.network.interceptor

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

/**
 * 网络状态回调
 */
class NetworkChangeCallback(
    private val connectivityManager: ConnectivityManager
) : ConnectivityManager.NetworkCallback() {
    
    override fun onAvailable(network: Network) {
        RequestHeaderInterceptor.scheduleNetworkChanged(
            connectivityManager,
            false,
            "available"
        )
    }
    
    override fun onLost(network: Network) {
        RequestHeaderInterceptor.scheduleNetworkChanged(
            connectivityManager,
            true,
            "lost"
        )
    }
    
    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        val hasInternet = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        val isValidated = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // Forwards only when the network both offers internet and is validated.
        // onCapabilitiesChanged can fire several times for one network, and each qualifying call
        // forwards again.
        if (hasInternet && isValidated) {
            RequestHeaderInterceptor.scheduleNetworkChanged(
                connectivityManager,
                true,
                "capabilities_validated"
            )
        }
    }
}
