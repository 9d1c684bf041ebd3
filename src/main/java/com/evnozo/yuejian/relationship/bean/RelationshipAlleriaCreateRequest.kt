/*
 * Create request holding profile entries; from defaults to FROM_APP unless the caller passes
 * another value.
 */
package com.evnozo.yuejian.relationship.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class RelationshipAlleriaCreateRequest(
    val profiles: List<RelationshipAlleriaProfileRequest>,
    val from: String = FROM_APP,
) {
    companion object {
        const val FROM_APP: String = "app"
    }
}
