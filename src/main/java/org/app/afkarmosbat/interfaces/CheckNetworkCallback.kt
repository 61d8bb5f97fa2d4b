/*
 * Receives the one result of a network check: VPN, online or offline.
 */
package org.app.afkarmosbat.interfaces

interface CheckNetworkCallback {
    fun onVpn()
    fun onConnected()
    fun onDisconnected()
}
