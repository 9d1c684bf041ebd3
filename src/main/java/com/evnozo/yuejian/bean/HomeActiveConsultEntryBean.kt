/*
 * Immutable holder for an active consult entry: conversation, room type, remaining milliseconds
 * and optional used minutes.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class HomeActiveConsultEntryBean(
    val conversationId: String,
    val chatRoomType: Int,
    val remainingMillis: Long,
    val useTimeMinutes: Long?,
    val hasRemainingTime: Boolean
)
