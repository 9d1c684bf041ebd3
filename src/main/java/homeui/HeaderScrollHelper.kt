package homeui

/**
 * The home header's collapse rules: where a half-scrolled header settles, how much it shows while
 * scrolled, and when the list's top edge fades.
 */
object HeaderScrollHelper {
    /** A header scrolled less than half its height opens again; past half it closes. */
    fun snapTarget(scrolledTop: Int, range: Int): Int = if (scrolledTop * 2 < range) 0 else range

    /** Fully shown at 0, gone once scrolled by its whole height. */
    fun alphaFor(scroll: Int, range: Int): Float = (1f - scroll.toFloat() / range.coerceAtLeast(1)).coerceIn(0f, 1f)

    /** The top edge fades once content has moved under the top padding. */
    fun shouldFadeTop(firstVisiblePosition: Int, scrollTop: Int, paddingTop: Int): Boolean =
        firstVisiblePosition > 0 || scrollTop < paddingTop
}
