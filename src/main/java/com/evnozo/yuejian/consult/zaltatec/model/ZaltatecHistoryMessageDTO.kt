/*
 * Holds one history message as parsed from JSON; every field may be null, and content stays an
 * unparsed Gson JsonElement of any shape.
 */
package com.evnozo.yuejian.consult.zaltatec.model

import androidx.annotation.Keep
import com.google.gson.JsonElement

/**
 * Keep stops code shrinking from stripping or renaming this class.
 */
@Keep
data class ZaltatecHistoryMessageDTO(
    val messageId: String? = null,
    val role: String? = null,
    val type: String? = null,
    val messageType: String? = null,
    val content: JsonElement? = null,
    val createTime: Long? = null,
    val createdAt: Long? = null,
    val lastInterpretation: Boolean? = null,
    val analysisStatus: String? = null
)
