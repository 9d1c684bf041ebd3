/*
 * Pairs a detail page with its record as a ChatItem whose itemType reads the mutable type field.
 */
package com.evnozo.yuejian.relationship.bean

import annotation.AnalyticsModel
import timeline.ChatItem

@AnalyticsModel
data class RelationshipAlleriaResultItem(
    var type: Int,
    val detail: RelationshipAlleriaDetailPageDTO,
    val record: RelationshipAlleriaRecordDTO
) : ChatItem {
    override val itemType: Int get() {
        return type
    }
}
