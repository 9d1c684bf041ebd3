package app.analytics

/**
 * Source of the device and app values sent as runtime headers.
 */
fun interface DeviceInfoSource {
    fun getDeviceInfo(): RuntimeHeaderSnapshot
}
