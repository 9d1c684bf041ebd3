/*
 * Pairs a tool call's id and name with its parsed arguments; all optional.
 */
package com.evnozo.yuejian.consult.zaltatec.model

import annotation.AnalyticsModel

@AnalyticsModel
data class ZaltatecToolCallDTO(
  val id: String? = null,
  val name: String? = null,
  val arguments: ZaltatecToolCallArgumentsDTO? = null,
)
