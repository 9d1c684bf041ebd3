/*
 * Carries registration data for an installation's push token with the binding version it expects.
 * The platform is fixed as ANDROID by default.
 */
package com.evnozo.yuejian.jpush

import annotation.AnalyticsModel

@AnalyticsModel
data class PushRegister(
    val installationId: String,
    val expectedBindingVersion: Long,
    val appId: String,
    val pushToken: String,
    val permissionStatus: String,
    val appVersion: String,
    val platform: String = "ANDROID",
)
