/*
 * Mirrors the gateway error body; only success false with a non-blank code counts as an error.
 */
package com.evnozo.yuejian.consult.zaltatec.network

import annotation.AnalyticsModel

@AnalyticsModel
internal data class ZaltatecTransportErrorEnvelope(
  val success: Boolean? = null,
  val code: String? = null,
  val message: String? = null,
)
