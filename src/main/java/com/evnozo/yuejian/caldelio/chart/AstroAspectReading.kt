/*
 * Analytics model holding an id and its optional text, which may be null.
 */
package com.evnozo.yuejian.caldelio.chart

import annotation.AnalyticsModel

@AnalyticsModel
data class AstroAspectReading(
    val id: String,
    val text: String?,
)
