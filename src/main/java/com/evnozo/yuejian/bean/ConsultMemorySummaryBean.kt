/*
 * Groups an optional summary content with an optional switcher state, both defaulting to null.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class ConsultMemorySummaryBean(
    val summary: ConsultMemorySummaryContentBean? = null,
    val switcher: ConsultMemorySwitcherBean? = null
)
