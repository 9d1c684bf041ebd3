package app.tarot.spread

/** Sizes of a photographed spread's picture on its result row. */
object ResultImageHelper {
    data class ImageSize(val width: Int, val height: Int)

    private const val MAX_WIDTH = 196
    private const val MAX_HEIGHT = 110

    /** Fits a [width] x [height] bitmap into the 196 x 110 dp box, keeping its proportions. */
    fun fitSize(width: Int, height: Int): ImageSize {
        if (width <= 0 || height <= 0) return ImageSize(MAX_WIDTH, MAX_HEIGHT)
        val scale = minOf(MAX_WIDTH.toFloat() / width, MAX_HEIGHT.toFloat() / height)
        return ImageSize((width * scale).toInt(), (height * scale).toInt())
    }

    /** A picture may be retaken while it is not yet tied to another conversation than [conversationId]. */
    fun matchesConversation(picture: String?, conversationId: String?): Boolean =
        !picture.isNullOrBlank() && (conversationId.isNullOrBlank() || picture.contains(conversationId))
}
