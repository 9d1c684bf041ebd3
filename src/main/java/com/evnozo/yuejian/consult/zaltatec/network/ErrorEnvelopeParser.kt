package com.evnozo.yuejian.consult.zaltatec.network

import app.common.util.JsonUtils
import com.evnozo.yuejian.consult.zaltatec.agui.AgUiEvent

internal object ErrorEnvelopeParser {
  // Yields a run error only for an envelope that reports success == false with a non-blank code.
  fun parseBusinessError(bodyText: String?): AgUiEvent.RunError? {
    if (bodyText.isNullOrBlank()) return null
    val envelope =
      runCatching { JsonUtils.fromJson(bodyText, ZaltatecTransportErrorEnvelope::class.java) }
        .getOrElse { return null } ?: return null
    val code = envelope.code?.takeIf { it.isNotBlank() } ?: return null
    if (envelope.success == false) {
      return AgUiEvent.RunError(code, envelope.message)
    }
    return null
  }
}
