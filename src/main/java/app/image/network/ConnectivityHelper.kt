/*
 * Forwards Android network callbacks to AppHelper.onNetworkChanged, together with the network and
 * whether it now counts as online.
 */
package app.image.network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import app.media.AppHelper

/** Coil's network callback (internal to Coil): reports each network change to its observer. */
class ConnectivityHelper(private val observer: AppHelper) : ConnectivityManager.NetworkCallback() {
    /**
     * A newly available network is always reported online, and a lost one always offline.
     */
    override fun onAvailable(network: Network) = AppHelper.onNetworkChanged(observer, network, true)
    override fun onLost(network: Network) = AppHelper.onNetworkChanged(observer, network, false)
    /**
     * A capability change reports online only while the network has NET_CAPABILITY_INTERNET.
     */
    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) =
        AppHelper.onNetworkChanged(observer, network, capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET))
}
