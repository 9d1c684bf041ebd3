/*
 * Holds an installation's identifier together with its secret.
 */
package com.evnozo.yuejian.jpush

import annotation.AnalyticsModel

@AnalyticsModel
data class PushInstallation(
    val id: String,
    val secret: String,
)
