/*
 * Pairs an optional message id with an optional tool call, both null by default.
 */
package com.evnozo.yuejian.consult.zaltatec.model

import androidx.annotation.Keep

@Keep
data class ZaltatecPendingInteractionDTO(
    val messageId: String? = null,
    val toolCall: ZaltatecToolCallDTO? = null
)
