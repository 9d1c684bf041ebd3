/*
 * One named score entry, where score can be changed and interpretation may be absent.
 */
package com.evnozo.yuejian.relationship.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class RelationshipAlleriaScoreItem(
    val key: String,
    var score: Int,
    val name: String,
    val interpretation: String? = null
)
