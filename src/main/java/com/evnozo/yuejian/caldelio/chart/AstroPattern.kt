/*
 * Describes one titled chart pattern with a required id, type and title.
 */
package com.evnozo.yuejian.caldelio.chart

import annotation.AnalyticsModel

/**
 * Missing lists stay null rather than empty, so members, apexes and tails need null checks before
 * iterating.
 */
@AnalyticsModel
data class AstroPattern(
    val id: String,
    val type: String,
    val title: String,
    val members: List<String>?,
    val house: Int?,
    val sign: Int?,
    val rarityText: String?,
    val element: String?,
    val modality: String?,
    val apexes: List<String>?,
    val tails: List<String>?,
    val orb: Double?
)
