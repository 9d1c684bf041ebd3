package com.evnozo.yuejian.jpush

import analytics.AnalyticsModel

/**
 * The fields are var, so a record in PushSnapshot.records can change in place.
 */
@AnalyticsModel
data class PushRecord(
    var device: PushDevice? = null,
    var signature: String = "",
    var needsRecovery: Boolean = false,
    var mustRevoke: Boolean = false,
)
