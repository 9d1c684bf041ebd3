/*
 * Carries one non-null enabled flag, so every caller must supply it.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class ConsultMemorySwitcherUpdateCmd(
    val enabled: Boolean
)
