package info

/**
 * A titled item with two values (a tab's title with its unselected and selected icons).
 */
interface ValueHolder {
    fun getTitle(): String

    fun getPrimaryValue(): Int

    fun getSecondaryValue(): Int
}
