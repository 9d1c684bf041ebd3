package app.analysis.text

/** Splits a persona name into its title and the rare marker ("稀有", bracketed or not) that it may carry. */
object PersonaTitleParser {

    private val RARE_MARK = Regex("""[【\[(（]?稀有[】\])）]?[·・:：\s]*""")

    fun parse(raw: String?): ZodiacPersonalityTitle {
        val text = raw?.trim().orEmpty()
        val rare = RARE_MARK.containsMatchIn(text)
        val title = RARE_MARK.replace(text, "").trim().takeIf { it.isNotEmpty() }
        return ZodiacPersonalityTitle(title, rare)
    }
}
