/*
 * Immutable record of an active consult's remaining time, optional use minutes, last exit type and
 * event ID, and optional home-dismissed exit ID. The version defaults to 1, and the timestamp is
 * taken when the object is constructed; `copy()` keeps the old timestamp unless one is passed.
 */
package com.evnozo.yuejian.consult.continuity

import annotation.AnalyticsModel

@AnalyticsModel
data class ActiveConsultSnapshot(
    val version: Int = 1,
    val conversationId: String,
    val remainingMillis: Long,
    val useTimeMinutes: Long?,
    val lastExitType: String,
    val lastExitEventId: Long,
    val homeDismissedExitEventId: Long? = null,
    val updatedAtMillis: Long = System.currentTimeMillis(),
)
