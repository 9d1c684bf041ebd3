/*
 * Cleans the position names of tarot cards and checks whether a list is consistent in having or
 * lacking them. sanitizePositionName turns CR, LF and tab into spaces and deletes the listed
 * punctuation. normalizeWhitespace then collapses runs of spaces and trims. The list functions
 * apply this to every card.
 */
package app.diary.edit

import com.synonor.common.bean.ItemTarotCard

object PositionNameUtils {
    private val SPACES_PATTERN: Regex = Regex(" {2,}")
    private val BRACKET_PATTERN: Regex = Regex("[;()<>:]")

    fun normalizePositionNames(cards: List<ItemTarotCard>): List<ItemTarotCard> {
        val normalized = ArrayList<ItemTarotCard>(cards.size)
        for (card in cards) {
            val normalizedName: String = normalizeWhitespace(card.positionName)
            // Builds a new list in the same order, holding copies with the cleaned name; a name
            // that is blank after cleaning becomes null.
            normalized.add(card.copy(positionName = normalizedName.ifEmpty { null }))
        }
        return normalized
    }

    /** True when either every card has a position name or none has one. */
    fun hasMixedPositionNames(cards: List<ItemTarotCard>): Boolean {
        var hasValue: Boolean = false
        var hasBlank: Boolean = false
        for (card in cards) {
            val normalizedName: String = normalizeWhitespace(card.positionName)
            // For names "Past" and "  ", both flags end true, so the result is false. An empty
            // list leaves both flags false and gives true.
            hasValue = hasValue or (normalizedName.length > 0)
            hasBlank = hasBlank or (normalizedName.length == 0)
        }
        return !hasValue || !hasBlank
    }

    fun normalizeWhitespace(value: CharSequence?): String {
        val sanitizedValue: String = sanitizePositionName(value)
        // For example, " a(b)\n\n c " becomes " ab   c " after sanitizing, then " ab c ", then "ab
        // c".
        val normalizedSpaces: String = SPACES_PATTERN.replace(sanitizedValue, " ")
        return normalizedSpaces.trim()
    }

    fun sanitizePositionName(value: CharSequence?): String {
        val rawValue: String = if (value == null) "" else value.toString()
        val newlineNormalized: String = rawValue.replace('\r', ' ').replace('\n', ' ').replace('\t', ' ')
        return BRACKET_PATTERN.replace(newlineNormalized, "")
    }
}
