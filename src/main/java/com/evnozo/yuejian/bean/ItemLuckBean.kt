/*
 * Holds nullable code, name and content strings, none of which can be reassigned.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class ItemLuckBean(
    val code: String?,
    val name: String?,
    val content: String?
)
