/*
 * Decides whether a "new" badge is shown and keeps its state through a BadgeStore, which defaults
 * to PreferenceUtils. The first call records the current version code. The badge shows until
 * markNewBadgeSeen sets the seen flag or a newer version code arrives. Callers can pass their own
 * store in place of the preferences.
 */
package app.randomtip

import app.common.util.PreferenceUtils

object NewBadgeTracker {

    private const val KEY_MARKED_SEEN = "f039_new_badge_seen"
    private const val KEY_NEW_SINCE_VERSION = "f039_new_badge_since_version"

    fun shouldShowNewBadge(
        store: BadgeStore = DefaultBadgeStore,
        currentVersionCode: Int = 72
    ): Boolean {
        // The seen flag is checked first, so once it is set the badge stays hidden for every
        // version.
        if (store.getBoolean(KEY_MARKED_SEEN, false)) return false

        val newSinceVersion = store.getInt(KEY_NEW_SINCE_VERSION, -1)
        // -1 marks a missing value. Example: the first call at 72 stores 72 and returns true, a
        // later call at 72 returns true, and a call at 73 returns false.
        if (newSinceVersion < 0) {
            // No version stored yet: remember the current one and show the badge
            store.putInt(KEY_NEW_SINCE_VERSION, currentVersionCode)
            return true
        }
        // Show the badge while the current version is not newer than the stored one
        return currentVersionCode <= newSinceVersion
    }

    fun markNewBadgeSeen(store: BadgeStore = DefaultBadgeStore) {
        store.putBoolean(KEY_MARKED_SEEN, true)
    }

    /**
     * Keys and default values pass straight through to the store, and DefaultBadgeStore forwards
     * each call to PreferenceUtils.
     */
    interface BadgeStore {
        fun getInt(key: String, default: Int): Int
        fun putInt(key: String, value: Int)
        fun getBoolean(key: String, default: Boolean): Boolean
        fun putBoolean(key: String, value: Boolean)
    }

    private object DefaultBadgeStore : BadgeStore {
        override fun getInt(key: String, default: Int): Int = PreferenceUtils.getInt(key, default)
        override fun putInt(key: String, value: Int) = PreferenceUtils.putInt(key, value)
        override fun getBoolean(key: String, default: Boolean): Boolean =
            PreferenceUtils.getBoolean(key, default)

        override fun putBoolean(key: String, value: Boolean) =
            PreferenceUtils.putBoolean(key, value)
    }
}
