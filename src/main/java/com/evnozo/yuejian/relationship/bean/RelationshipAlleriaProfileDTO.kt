/*
 * Immutable profile record where every field is nullable and defaults to null, so callers may pass
 * any subset by name.
 */
package com.evnozo.yuejian.relationship.bean

import annotation.AnalyticsModel

/**
 * Birth and residence each come both as text and as a location object, passed separately.
 */
@AnalyticsModel
data class RelationshipAlleriaProfileDTO(
    val profileId: String? = null,
    val profileType: String? = null,
    val avatarUrl: String? = null,
    val nickname: String? = null,
    val gender: Int? = null,
    val relationship: String? = null,
    val birthDateTime: String? = null,
    val birthDate: String? = null,
    val birthTime: String? = null,
    val birthPlace: String? = null,
    val residencePlace: String? = null,
    val birthLocation: RelationshipAlleriaLocationDTO? = null,
    val residenceLocation: RelationshipAlleriaLocationDTO? = null,
)
