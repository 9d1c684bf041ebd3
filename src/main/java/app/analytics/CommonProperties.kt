/*
 * Builds the shared header map by running RuntimeHeaderProvider on the application context.
 */
package app.analytics

import android.content.Context

object CommonProperties {
    fun getCommonProperties(context: Context): Map<String, Any?> {
        val appContext = context.applicationContext
        return RuntimeHeaderProvider(appContext).buildHeaders()
    }
}
