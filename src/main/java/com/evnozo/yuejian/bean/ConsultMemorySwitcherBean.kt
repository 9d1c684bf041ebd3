/*
 * Describes a switcher by key, label and enabled flag, each nullable and defaulting to null.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class ConsultMemorySwitcherBean(
    val switcher: String? = null,
    val label: String? = null,
    val enabled: Boolean? = null
)
