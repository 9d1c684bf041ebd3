package zodiac

/**
 * Plain value holder; every property is read-only once constructed.
 */
class StoryNode(
    val id: String,
    val minIndex: Int,
    val maxIndex: Int,
    val end: String,
    val lines: List<DialogueLine>,
    val finished: Boolean,
)
