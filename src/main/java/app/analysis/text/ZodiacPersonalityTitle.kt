package app.analysis.text

/**
 * 星座人格标题文案及稀有标记。
 */
data class ZodiacPersonalityTitle(
    val title: String?,
    val showRareTag: Boolean
)
