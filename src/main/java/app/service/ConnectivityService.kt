/*
 * Reports whether the device has a usable network by reading the capabilities of the currently
 * active network, and through noConnection shows a no-connection popup when none is found.
 * hasAnyNetwork and isWifiConnected each query ConnectivityManager afresh on every call, so their
 * results reflect the network at call time. noConnection and awaitConnection both rest on
 * hasAnyNetwork.
 */
package app.service

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log

class ConnectivityService(
    private val context: Context, private val popupService: PopupService
) {
    /**
     * Returns true after the popup has been shown when there is no network, and false with no
     * popup otherwise.
     */
    suspend fun noConnection(): Boolean {
        return if (hasAnyNetwork()) false
        else {
            popupService.showNoConnectionPopup()
            true
        }
    }

    /**
     * getNetworkCapabilities gives null when there is no active network, which yields false. Only
     * cellular, Wi-Fi and ethernet transports count; any other transport alone returns false.
     */
    @SuppressLint("MissingPermission")
    fun hasAnyNetwork(): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

        return if (capabilities != null) when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                Log.i("Internet", "NetworkCapabilities.TRANSPORT_CELLULAR")
                true
            }

            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                Log.i("Internet", "NetworkCapabilities.TRANSPORT_WIFI")
                true
            }

            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                Log.i("Internet", "NetworkCapabilities.TRANSPORT_ETHERNET")
                true
            }

            else -> false
        }
        else false
    }

    /**
     * A null capabilities object makes the ?. call yield null, and comparing that with == true
     * turns it into false.
     */
    @SuppressLint("MissingPermission")
    fun isWifiConnected(): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

        return if (capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true) {
            Log.i("Internet", "NetworkCapabilities.TRANSPORT_WIFI")
            true
        } else false
    }

    /** The name the download button uses for noConnection. */
    suspend fun awaitConnection(): Boolean = noConnection()
}
