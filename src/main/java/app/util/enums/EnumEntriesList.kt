/*
 * Read-only list view over an enum constant array that looks up elements by ordinal and serializes
 * as EnumEntriesSerialized.
 */
package app.util.enums

import java.io.Serializable

class EnumEntriesList<T : Enum<T>>(private val entries: Array<out T>) :
    AbstractList<T>(), EnumEntries<T>, Serializable {

    private fun writeReplace(): Any = EnumEntriesSerialized(entries)

    override val size: Int get() = entries.size

    override fun contains(element: T): Boolean {
        // Assumes the array is indexed by ordinal; a constant from another set fails the equality
        // check.
        return entries.getOrNull(element.ordinal) == element
    }

    override fun get(index: Int): T {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) == element) ordinal else -1
    }

    /**
     * Each constant sits in one slot, so the last index equals the first.
     */
    override fun lastIndexOf(element: T): Int = indexOf(element)
}
