package tab

import app.tarot.spread.ConsultTool

/** Maps the main screen's intent extras to its tabs. */
object TabBadge {
    /** The main screen's tab count: home, insight, diary, mine. */
    private const val TAB_COUNT = 4

    /** The tab to select for a page position, or null when no tab stands at it. */
    fun forCount(position: Int): Int? = position.takeIf { it in 0 until TAB_COUNT }

    /** No extra means no tool; a given extra names the tool, TAROT when the name is unknown. */
    fun consultToolFor(hasExtra: Boolean, name: String?): ConsultTool? =
        if (hasExtra) ConsultTool.fromName(name) else null
}
