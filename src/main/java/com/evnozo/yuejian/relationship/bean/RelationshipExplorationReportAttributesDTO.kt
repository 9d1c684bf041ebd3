/*
 * Display attributes for a report card: product id, picture, titles and text lines, each nullable
 * and null by default.
 */
package com.evnozo.yuejian.relationship.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class RelationshipExplorationReportAttributesDTO(
    /* 商品ID */
    val reportProductId: String? = null,

    /* 图片 */
    val picture: String? = null,

    /* 标题 */
    val title: String? = null,

    /* 副标题 */
    val subtitle: String? = null,

    /* 文案 */
    val textItems: List<String>? = null,
)
