/*
 * Pairs a nullable title with nullable content text.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class FortuneNewBean(
    val title: String?,
    val content: String?
)
