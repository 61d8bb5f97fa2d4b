/*
 * Checks the device's active network and reports the result through a CheckNetworkCallback,
 * synchronously on the caller's thread, with exactly one callback per call.
 */
package org.app.afkarmosbat.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.app.afkarmosbat.interfaces.CheckNetworkCallback

object CheckNetworkConnection {

    /**
     * Calls back once for the active network: a VPN first, then one with internet, else none.
     */
    fun isOnline(context: Context, callback: CheckNetworkCallback) {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        when {
            capabilities == null -> callback.onDisconnected()
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> callback.onVpn()
            // A network that lacks the internet capability and is not a VPN falls to else and
            // counts as disconnected.
            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) -> callback.onConnected()
            else -> callback.onDisconnected()
        }
    }
}
