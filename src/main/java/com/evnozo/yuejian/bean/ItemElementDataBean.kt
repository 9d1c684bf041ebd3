/*
 * Immutable value holder pairing optional integer signs with an optional percent.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

/**
 * Either field may be null, so readers must check both.
 */
@AnalyticsModel
data class ItemElementDataBean(
    val signs: List<Int>?,
    val percent:Float?
)
