/*
 * Bundles one zodiac personality result: a schema version plus persona, summary, grid, partner,
 * house energy and share card sections, all of them nullable.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel
import com.evnozo.yuejian.caldelio.chart.AstroHeadline

/**
 * The last four properties default to null, so constructor calls may leave them out.
 */
@AnalyticsModel
data class ZodiacPersonalityV2Bean(
    val schemaVersion: String?,
    val timePrecision: ZodiacTimePrecisionBean?,
    val persona: ZodiacPersonaBean?,
    val summary: ZodiacSummaryBean?,
    val grid: ZodiacGridBean?,
    val partners: ZodiacPartnersBean?,
    val houseEnergy: ZodiacHouseEnergyBean?,
    val shareCard: ZodiacShareCardBean?,
    val headline: AstroHeadline? = null,
    val gridLabels: Map<String, String>? = null,
    val mcCell: ZodiacGridItemBean? = null,
    val northNodeCell: ZodiacGridItemBean? = null,
)
