/*
 * Reports connectivity from the active network's capabilities. The result is true only when the
 * network has a Wi-Fi, cellular or Ethernet transport. It is false when no capabilities are
 * available.
 */
package app.platform

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.service.NetworkChecker

class NetworkStateChecker(
    private val connectivityManager: ConnectivityManager
) : NetworkChecker {
    override fun isConnected(): Boolean {
        val network =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                ?: return false

        return network.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            network.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
            network.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }
}
