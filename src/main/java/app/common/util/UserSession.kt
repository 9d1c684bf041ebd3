package app.common.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** Session-level checks that list pages make before each request. */
object UserSession {

    /** True when the active network reports internet access. */
    @JvmStatic
    fun isNetworkAvailable(): Boolean {
        val cm = AppContext.get().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
