package app.common.util

import android.content.Context
import android.net.ConnectivityManager

/** Session-level checks that list pages make before each request. */
object UserSession {

    /** True when the active network is connected. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(): Boolean {
        val cm = AppContext.get().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        return cm.activeNetworkInfo?.isConnected == true
    }
}
