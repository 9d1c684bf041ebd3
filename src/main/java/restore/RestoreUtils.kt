package restore

/** Sizes for cards laid on their slots, by the Lenormand draw page as a card lands and when a saved draw is laid out again. */
object RestoreUtils {
    /** A card on a slot takes the slot's size (the draw view takes sizes in pixels, as the slots give them). */
    fun scale(size: Float): Float = size
}
