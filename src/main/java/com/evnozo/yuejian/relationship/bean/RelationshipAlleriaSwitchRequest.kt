/*
 * Request body holding a single non-null relationship string.
 */
package com.evnozo.yuejian.relationship.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class RelationshipAlleriaSwitchRequest(
    val relationship: String
)
