package app.randomtip

/**
 * Which home rows show, in order. With fortune telling removed (the review build) home shows only
 * the healing row; otherwise the fortune pager comes first, the active consult right after it
 * (HomeAdapter.updateActiveConsult inserts it at 1), and the ticker and scene rows only when the
 * server sent items for them.
 */
object HomeSectionPolicy {
    fun sectionsFor(fortuneTellRemoved: Boolean, hasActivities: Boolean, hasScenes: Boolean): List<HomeSection> {
        if (fortuneTellRemoved) return listOf(HomeSection.HEALING)
        return buildList {
            add(HomeSection.FORTUNE_SPACER)
            add(HomeSection.ACTIVE_CONSULT)
            add(HomeSection.DISCOVERY)
            if (hasActivities) add(HomeSection.ACTIVITY_TICKER)
            add(HomeSection.DIARY)
            add(HomeSection.REPORTS)
            if (hasScenes) add(HomeSection.SCENES)
        }
    }
}
