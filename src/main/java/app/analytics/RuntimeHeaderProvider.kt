/*
 * Builds the per-request device and app headers from a device info snapshot and a request id
 * generator. Every null or blank value is replaced by a fixed fallback, so each listed header is
 * always present. A carrier header is added only when the network type is not wifi.
 */
package app.analytics

import android.content.Context
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.UUID

internal class RuntimeHeaderProvider(
    private val snapshotProvider: DeviceInfoSource,
    private val requestIdProvider: () -> String = { UUID.randomUUID().toString().replace("-", "") }
) {
    // Uses the application context and the default generator, which yields a fresh 32-character
    // UUID string without dashes on each call.
    constructor(context: Context) : this(
        snapshotProvider = DeviceInfoProvider(context.applicationContext)
    )

    fun buildHeaders(): Map<String, String> {
        val snapshot = snapshotProvider.getDeviceInfo()
        val headers = linkedMapOf(
            "X-Request-Id" to requestIdProvider().valueOrDefault("unknown"),
            "X-Device-Id" to snapshot.deviceId.valueOrDefault("unknown"),
            "X-Device-Model" to snapshot.deviceModel.valueOrDefault("unknown"),
            "X-Os-Type" to "android",
            "X-OS-Version" to snapshot.osVersion.valueOrDefault("unknown"),
            "X-App-Version-Name" to snapshot.appVersionName.valueOrDefault("unknown"),
            "X-App-Version-Code" to snapshot.appVersionCode.valueOrDefault("-1"),
            "X-Network-Type" to snapshot.networkType.valueOrDefault("no"),
            "X-Time-Zone" to snapshot.timeZone.valueOrDefault("unknown"),
            "Accept-Language" to snapshot.acceptLanguage.valueOrDefault("unknown"),
            "X-Track-Protocol" to "1.0",
            "X-Track-SDK" to "android-1.0.0"
        )

        // The carrier is only reported when not on wifi.
        if (headers["X-Network-Type"] != "wifi") {
            // Network type falls back to no, so an unknown type also gets a carrier. Spaces are
            // percent-encoded, turning My Carrier into My%20Carrier rather than the form-style
            // My+Carrier.
            snapshot.carrier
                .takeIf { !it.isNullOrBlank() }
                ?.let { carrier ->
                    headers["X-Carrier"] = URLEncoder.encode(carrier, StandardCharsets.UTF_8.name())
                        .replace("+", "%20")
                }
        }
        return headers
    }

    private fun String?.valueOrDefault(defaultValue: String): String {
        return this?.takeIf { it.isNotBlank() } ?: defaultValue
    }

}
