/*
 * Holds raw device and app attributes as nullable strings, so any field may be missing and readers
 * must supply fallbacks.
 */
package app.analytics

data class RuntimeHeaderSnapshot(
    val deviceId: String?,
    val deviceModel: String?,
    val osVersion: String?,
    val appVersionName: String?,
    val appVersionCode: String?,
    val networkType: String?,
    val timeZone: String?,
    val acceptLanguage: String?,
    val carrier: String?
)
