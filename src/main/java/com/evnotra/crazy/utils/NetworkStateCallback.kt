/*
 * Turns ConnectivityManager network events into listener calls with (has network, is Wi-Fi),
 * always posted to the main looper so the listener runs on the main thread. Only validated
 * capability changes report connectivity. Lost and unavailable events report (false, false), and
 * the remaining overrides only delegate to super.
 */
package com.evnotra.crazy.utils

import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper

class NetworkStateCallback(onNetConnListener: (Boolean, Boolean) -> Unit) : ConnectivityManager.NetworkCallback() {

    private val listener = onNetConnListener
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
    }

    override fun onBlockedStatusChanged(network: Network, blocked: Boolean) {
        super.onBlockedStatusChanged(network, blocked)
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities)
        // Capability changes without NET_CAPABILITY_VALIDATED produce no listener call.
        if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) { //有网
            // This is true only for Wi-Fi transport, so a validated cellular or other network
            // reports (true, false).
            val connected = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
            mainHandler.post {
                listener.invoke(true, connected)
            }
        }
    }

    override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
        super.onLinkPropertiesChanged(network, linkProperties)
    }

    override fun onLosing(network: Network, maxMsToLive: Int) {
        super.onLosing(network, maxMsToLive)
    }

    override fun onLost(network: Network) {
        mainHandler.post {
            listener.invoke(false, false)
        }
        super.onLost(network)
    }

    override fun onUnavailable() {
        mainHandler.post {
            listener.invoke(false, false)
        }
        super.onUnavailable()
    }
}
