/*
 * Holds a pending interaction; only messageId and anchorCardName are optional, so the other four
 * must be supplied.
 */
package com.evnozo.yuejian.consult.zaltatec.model

import androidx.annotation.Keep

@Keep
data class ZaltatecPendingInteraction(
    val messageId: String? = null,
    val toolCallId: String,
    val drawCardCount: Int,
    val question: String,
    val anchorCardCode: String,
    val anchorCardName: String? = null
)
