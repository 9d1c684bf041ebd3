/*
 * Report card holding a type string and its attributes, both null unless supplied.
 */
package com.evnozo.yuejian.relationship.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class RelationshipExplorationReportCardDTO(
    // 卡片类型
    val contentType: String? = null,
    /* 关系探索卡片对象 */
    val contentAttributes: RelationshipExplorationReportAttributesDTO? = null,
)
