/*
 * Names one profile by id and type, both required and non-null.
 */
package com.evnozo.yuejian.relationship.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class RelationshipAlleriaProfileRequest(
    val profileId: String,
    val profileType: String,
)
