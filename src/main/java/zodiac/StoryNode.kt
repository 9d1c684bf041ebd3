package zodiac

/**
 * One ending of pair.json: [a] and [b] are the two moon signs (0..11, a ≤ b), [end] the ending's words, [lines]
 * its paragraphs; [draft] marks an ending not yet final.
 * Plain value holder; every property is read-only once constructed.
 */
class StoryNode(
    val id: String,
    val a: Int,
    val b: Int,
    val end: String,
    val lines: List<DialogueLine>,
    val draft: Boolean,
)
