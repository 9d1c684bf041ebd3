/*
 * Detail page payload; the report card and the record each default to null when absent.
 */
package com.evnozo.yuejian.relationship.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class RelationshipAlleriaDetailPageDTO(
    /* 关系探索报告卡片 */
    val relationshipExplorationReportCard: RelationshipExplorationReportCardDTO? = null,
    /* 合盘记录 */
    val predestination: RelationshipAlleriaRecordDTO? = null,
)
