package app.diary.edit

/**
 * Sizes the diary editor: the text box grows with its text until it would push the counter, the
 * photo strip and their gaps below the visible bottom, and scrolls from there on.
 */
object EditorLayoutCalculator {
    class Plan(private val height: Int, private val scrollable: Boolean) {
        fun height(): Int = height
        fun isScrollable(): Boolean = scrollable
    }

    /** The keyboard's height: how far the visible frame ends above the window's bottom, when more than [minVisibleInset] (less is a navigation bar). */
    fun computeImeHeight(windowBottom: Int, visibleBottom: Int, minVisibleInset: Int): Int {
        val hidden = windowBottom - visibleBottom
        return if (hidden > minVisibleInset) hidden else 0
    }

    /** The editor's top already lies below the header ([titleHeight]), which is why only the parts under it are subtracted. */
    fun calculate(
        contentHeight: Int,
        editorTop: Int,
        availableBottom: Int,
        counterHeight: Int,
        titleHeight: Int,
        imageListHeight: Int,
        counterGap: Int,
        imageGap: Int,
        bottomGap: Int,
        minEditorHeight: Int,
    ): Plan {
        val room = availableBottom - editorTop - counterHeight - imageListHeight - counterGap - imageGap - bottomGap
        val maxHeight = room.coerceAtLeast(minEditorHeight)
        return Plan(contentHeight.coerceIn(minEditorHeight, maxHeight), contentHeight > maxHeight)
    }
}
