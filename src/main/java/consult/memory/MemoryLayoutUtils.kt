package consult.memory

import kotlin.math.atan2

/** Sizes for the memory page's content block, in pixels on one screen coordinate system. */
object MemoryLayoutUtils {

    /**
     * The least height of the content block that keeps the rules block's bottom at the bottom of
     * the input area: the room from the content top to that bottom, less the rules block and the
     * item's space below the content block. Never negative.
     */
    fun calculateContentMinHeight(
        kbBottom: Int,
        rulesHeight: Int,
        contentTop: Int,
        itemBottom: Int,
        contentBottom: Int,
    ): Int = (kbBottom - rulesHeight - (itemBottom - contentBottom) - contentTop).coerceAtLeast(0)

    /** The tilt, in degrees, of an edge that leans by offset over the block's height; 0 for no height. */
    fun calculateIconRotation(height: Int, offset: Int): Float {
        if (height <= 0) return 0f
        return Math.toDegrees(atan2(offset.toDouble(), height.toDouble())).toFloat()
    }
}
