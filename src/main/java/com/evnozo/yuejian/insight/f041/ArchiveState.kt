package com.evnozo.yuejian.insight.f041

import com.evnozo.yuejian.bean.ItemProfileBean

/**
 * Which archive profile the Insight page shows (null = the own profile) and a newly created
 * profile that the archive has still to list.
 */
class ArchiveState {
    enum class Action { REPLACE, RETAIN, NONE }

    class Resolution(val action: Action, val error: String? = null)

    private var active: String? = null
    private var pending: String? = null

    fun activeId(): String? = active

    fun pendingId(): String? = pending

    fun markCreated(id: String) {
        pending = id
    }

    fun needsReload(): Boolean = pending != null

    /** Selects [id]; false when it is already selected. */
    fun select(id: String?): Boolean {
        if (active == id) return false
        active = id
        return true
    }

    fun reset() {
        active = null
        pending = null
    }

    /** Matches the loaded archive against the selection and says what the shelf must do. */
    fun resolve(profiles: List<ItemProfileBean>): Resolution {
        val ids = profiles.map { it.profileId }
        pending?.let { created ->
            if (created !in ids) return Resolution(Action.NONE, "档案读取失败，点此重试")
            pending = null
            active = created
            return Resolution(Action.REPLACE)
        }
        if (active != null && active !in ids) {
            active = null
            return Resolution(Action.REPLACE)
        }
        return Resolution(Action.RETAIN)
    }
}
