package search

/**
 * The consultation-history search keyword: how it is normalized, when a search may run without
 * one, and where it occurs in a record's text.
 */
object KeywordRules {
    /** The code the history list reports when a search page is opened without a keyword. */
    const val KEYWORD_REQUIRED = "CONSULT_HISTORY_KEYWORD_REQUIRED"

    /** The keyword trimmed; a blank or missing keyword is null. */
    fun normalize(keyword: String?): String? = keyword?.trim()?.takeIf { it.isNotEmpty() }

    fun normalizeKeyword(keyword: String?): String? = normalize(keyword)

    fun isKeywordAllowed(keywordRequired: Boolean, keyword: String?): Boolean =
        !keywordRequired || normalize(keyword) != null

    fun isNoMatchError(code: String?): Boolean = code == KEYWORD_REQUIRED

    /** Each occurrence of the keyword in [text], ignoring case, as inclusive index ranges that do not overlap. */
    fun findRanges(text: String, keyword: String?): List<IntRange> {
        val needle = normalize(keyword) ?: return emptyList()
        val ranges = ArrayList<IntRange>()
        var start = text.indexOf(needle, 0, ignoreCase = true)
        while (start >= 0) {
            ranges.add(start until start + needle.length)
            start = text.indexOf(needle, start + needle.length, ignoreCase = true)
        }
        return ranges
    }
}
