package utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** True while the device has a network connection that reaches the internet. */
val Context.isNetworkAvailable: Boolean
    get() {
        val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
