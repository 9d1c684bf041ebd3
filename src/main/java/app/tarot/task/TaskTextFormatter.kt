package app.tarot.task

/** Texts of an AI task row (a supplementary draw the reading asks for). */
object TaskTextFormatter {
    /** The task's action: drawing [count] more cards. */
    fun kindLabel(count: Int): String = "补抽${count}张牌"

    /** The subject, with its detail in brackets when there is one. */
    fun subjectText(subject: String?, detail: String): String =
        if (detail.isBlank()) subject.orEmpty() else "${subject.orEmpty()}（$detail）"

    /** The drawn cards, joined for the success line; empty when none. */
    fun selectionText(cards: List<String>): String = cards.joinToString("、")
}
