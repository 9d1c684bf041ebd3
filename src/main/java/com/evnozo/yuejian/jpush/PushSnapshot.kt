/*
 * Holds one installation and its records, keyed by string and kept in insertion order.
 */
package com.evnozo.yuejian.jpush

import annotation.AnalyticsModel

@AnalyticsModel
data class PushSnapshot(
    val installation: PushInstallation,
    val records: MutableMap<String, PushRecord> = linkedMapOf(),
)
