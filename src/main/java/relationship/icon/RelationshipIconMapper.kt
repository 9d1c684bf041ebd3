/*
 * Picks a relationship's badge drawable by exact name match.
 */
package relationship.icon

import com.evnozo.yuejian.R

/** The badge drawn beside a match's relationship name. */
object RelationshipIconMapper {
    /**
     * Null and any unlisted name fall back to the intimacy badge.
     */
    fun iconFor(relationship: String?): Int = when (relationship) {
        "家人" -> R.drawable.ic_relationship_family_select
        "朋友" -> R.drawable.ic_relationship_friend_select
        "其他" -> R.drawable.ic_relationship_other_select
        else -> R.drawable.ic_relationship_intimacy_select
    }
}
