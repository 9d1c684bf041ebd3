/*
 * Holds one relationship record with every field nullable, and derives display values by falling
 * back across paired fields such as predestinationId and id, or relationship and relation.
 * Per-item scores stay as raw JSON and are parsed on each read of scoreItems, which displayScore
 * also uses when neither overall score is set.
 */
package com.evnozo.yuejian.relationship.bean

import annotation.AnalyticsModel
import com.google.gson.JsonElement
import relationship.AlleriaScoreParser

@AnalyticsModel
data class RelationshipAlleriaRecordDTO(
    val id: String? = null,
    val predestinationId: String? = null,
    val userId: String? = null,
    val relationship: String? = null,
    val relation: String? = null,
    val relationshipName: String? = null,
    val relationshipDescription: String? = null,
    val relationshipScore: Int? = null,
    val score: Int? = null,
    val relationshipScores: JsonElement? = null,
    val relationshipChallenge: String? = null,
    val relationshipAdvice: String? = null,
    val source: String? = null,
    val state: String? = null,
    val status: String? = null,
    val profiles: List<RelationshipAlleriaProfileDTO>? = null
) {
    /**
     * A blank predestinationId such as "  " falls through to id, and if both are missing the
     * result is an empty string.
     */
    val displayId: String
        get() = predestinationId.orEmpty().ifBlank { id.orEmpty() }

    val displayRelationship: String
        get() = relationship.orEmpty().ifBlank { relation.orEmpty().ifBlank { "亲密关系" } }

    val displayRelationshipName: String
        get() = relationshipName.orEmpty().ifBlank { "关系合盘" }

    // Falls back to the highest per-item score when no overall score is present
    val displayScore: Int
        get() = relationshipScore
            ?: score
            ?: scoreItems.maxOfOrNull { it.score }
            ?: 0

    /**
     * This is not cached, so each access parses relationshipScores again.
     */
    val scoreItems: List<RelationshipAlleriaScoreItem>
        get() = AlleriaScoreParser.parseItems(relationshipScores)

    /**
     * A null source makes both source checks false.
     */
    val isAppSource: Boolean
        get() = source.equals("app", ignoreCase = true)

    val isWechatSource: Boolean
        get() = source.equals("wechat", ignoreCase = true)
}
