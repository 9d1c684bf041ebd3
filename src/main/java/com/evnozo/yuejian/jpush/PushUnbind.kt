/*
 * Names an installation to unbind and the binding version it is expected to have.
 */
package com.evnozo.yuejian.jpush

import annotation.AnalyticsModel

@AnalyticsModel
data class PushUnbind(
    val installationId: String,
    val expectedBindingVersion: Long,
)
