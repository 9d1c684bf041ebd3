/*
 * Returns the app version code as text, using the long provider from Android P on and the legacy
 * int before it; any exception yields -1.
 */
package app.analytics

import android.os.Build

internal object VersionCodes {
    fun resolveVersionCode(
        sdkInt: Int,
        legacyVersionCode: Int,
        longVersionCodeProvider: () -> Number
    ): String {
        return runCatching {
            if (sdkInt >= Build.VERSION_CODES.P) {
                longVersionCodeProvider().toLong().toString()
            } else {
                legacyVersionCode.toString()
            }
        }.getOrDefault("-1")
    }
}
