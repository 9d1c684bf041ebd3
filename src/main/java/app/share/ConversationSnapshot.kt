package app.share

import app.common.util.DensityUtils

/**
 * The size of a shared table image: the page is laid out in units 390 wide (the header, the
 * question, the spread, the footer) and drawn at the screen's density.
 */
object ConversationSnapshot {
    private const val PAGE_WIDTH = 390f
    private const val FOOTER_HEIGHT = 84f

    data class Size(val width: Int, val height: Int, val logicalHeight: Float)

    /** [contentHeight] of the spread placed [top] units down, with the footer below it. */
    fun measure(contentHeight: Float, top: Float): Size {
        val logicalHeight = top + contentHeight + FOOTER_HEIGHT
        val width = DensityUtils.dpToPx(PAGE_WIDTH).coerceAtLeast(1)
        return Size(width, (logicalHeight * width / PAGE_WIDTH).toInt().coerceAtLeast(1), logicalHeight)
    }
}
