/*
 * Carries one tool call's arguments; every field defaults to zero or null.
 */
package com.evnozo.yuejian.consult.zaltatec.model

import annotation.AnalyticsModel

@AnalyticsModel
data class ZaltatecToolCallArgumentsDTO(
  val draw_card_count: Int = 0,
  val question: String? = null,
  val draw_anchor_card_code: String? = null,
  val draw_anchor_card_name: String? = null,
)
