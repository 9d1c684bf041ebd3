/*
 * Holds mutable per-day touchpoint bookkeeping: show count, pull and show times, limits, the
 * cached message and history.
 */
package com.evnozo.yuejian.touchpoint

/**
 * Every field is var, so holders update it in place; only day has no default.
 */
data class TouchpointState(
    var day: Long,
    var count: Int = 0,
    var lastPull: Long? = null,
    var lastShown: Long? = null,
    var dailyLimit: Int = 1,
    var intervalSeconds: Long = 1800,
    var cached: TouchpointMessage? = null,
    var history: List<TouchpointMessage> = emptyList(),
    var confirmedInvalidations: Map<String, String> = emptyMap()
)
