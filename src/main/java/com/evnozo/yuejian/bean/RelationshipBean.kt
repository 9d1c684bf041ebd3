/*
 * Holds a relationship title and a distance, both as nullable strings.
 */
package com.evnozo.yuejian.bean

data class RelationshipBean(
    val relationshipTitle: String?,
    val distance: String?
)
