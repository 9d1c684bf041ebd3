/*
 * Pairs a content type string with its ContentAttributesBean, both nullable.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class RecommendDataContentBean(
    val contentType: String?,
    val contentAttributes: ContentAttributesBean?,
)
