/*
 * Mutable state for one entry: an optional device, an empty signature, and two flags that start as
 * false.
 */
package com.evnozo.yuejian.jpush

import annotation.AnalyticsModel

@AnalyticsModel
data class PushRecord(
    var device: PushDevice? = null,
    var signature: String = "",
    var needsRecovery: Boolean = false,
    var mustRevoke: Boolean = false,
)
