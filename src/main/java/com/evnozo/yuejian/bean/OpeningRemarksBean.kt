/*
 * Pairs a nullable id with nullable prologue text; neither has a default, so both must be passed.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class OpeningRemarksBean(
    val id: String?,
    val prologue: String?//开场白
)
