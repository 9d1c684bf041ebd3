/*
 * Describes a device's push binding and checks it for consistency.
 */
package com.evnozo.yuejian.jpush

import annotation.AnalyticsModel

@AnalyticsModel
data class PushDevice(
    val deviceId: String,
    val bindingVersion: Long,
    val environment: String,
    val userId: String?,
    val status: String,
) {
    val hasBinding: Boolean
        get() = status != "UNBOUND" && !userId.isNullOrEmpty()

    /**
     * The device must have a nonblank id, a positive version and a known environment. ACTIVE or
     * INVALID status needs a nonblank user, and UNBOUND needs no user.
     */
    fun valid(): Boolean =
        deviceId.isNotBlank() &&
            bindingVersion > 0 &&
            listOf("dev", "test", "prod").contains(environment) &&
            when (status) {
                "ACTIVE", "INVALID" -> !userId.isNullOrBlank()
                "UNBOUND" -> userId.isNullOrEmpty()
                else -> false
            }
}
