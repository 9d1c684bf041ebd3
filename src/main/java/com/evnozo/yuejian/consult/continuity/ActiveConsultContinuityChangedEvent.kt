/*
 * Immutable value carrying a conversation ID, separate local and remote change flags, and history
 * record types, empty by default.
 */
package com.evnozo.yuejian.consult.continuity

import annotation.AnalyticsModel

@AnalyticsModel
data class ActiveConsultContinuityChangedEvent(
    val conversationId: String,
    val localSnapshotChanged: Boolean,
    val remoteContentChanged: Boolean,
    val historyRecordTypes: Set<Int> = emptySet(),
)
