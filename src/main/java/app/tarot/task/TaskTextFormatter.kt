package app.tarot.task

import tarot.zaltatec.ZaltatecDeck

/** Texts of an AI task row (a supplementary draw the reading asks for). */
object TaskTextFormatter {
    /** The task's action: drawing [count] more cards. */
    fun kindLabel(count: Int): String = "补抽${count}张牌"

    /** The subject: the anchor's name, else the name the deck gives its card code. */
    fun subjectText(subject: String?, anchorCode: String): String =
        subject ?: ZaltatecDeck.findCard(anchorCode)?.displayName.orEmpty()

    /** The drawn cards named as the deck names them, joined for the success line; empty when none. */
    fun selectionText(cardCodes: List<String>): String =
        cardCodes.mapNotNull { ZaltatecDeck.findCard(it)?.displayName }.joinToString("、")
}
