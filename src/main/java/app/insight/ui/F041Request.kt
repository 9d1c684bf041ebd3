package app.insight.ui

import com.evnozo.yuejian.insight.f041.F041Shelf
import report.F041Shelves

/**
 * Tags a shelf request with its scope, generation and friend, so a response can be checked against
 * the current state before it is used.
 */
data class F041Request(
    val scopeKey: String,
    val requestId: Int,
    val profileId: String? = null
) {
    fun isProfileNotFound(code: String?): Boolean {
        return profileId != null && code == "C_USER_PROFILE_PROFILE_NOT_FOUND"
    }

    /**
     * scope must equal both pageScope and liveScope. A null friendId matches only a null
     * liveFriendId.
     */
    fun matches(pageScope: String, liveScope: String, liveGeneration: Int, liveFriendId: String?): Boolean {
        return scopeKey == pageScope && scopeKey == liveScope && requestId == liveGeneration && profileId == liveFriendId
    }

    fun shelfMatches(candidate: F041Shelf?, guest: Boolean): Boolean {
        val view = when {
            guest -> if (profileId == null) "SELF" else "FRIEND"
            else -> "GUEST"
        }
        return candidate?.view == view && candidate.friendProfileId == profileId
    }

    /**
     * Falls back to the empty shelf when the candidate is null, has null groups, or carries
     * another view or friend id.
     */
    fun shelfOrDefault(candidate: F041Shelf?, guest: Boolean): F041Shelf =
        if (candidate != null && candidate.groups != null && shelfMatches(candidate, guest)) {
            candidate
        } else {
            F041Shelves.empty()
        }
}
