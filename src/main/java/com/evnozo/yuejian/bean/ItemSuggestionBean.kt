/*
 * Holds one named suggestion and its text content.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class ItemSuggestionBean(
    val name: String?,
    val content: String?
)
