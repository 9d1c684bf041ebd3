package app.util.enums

/**
 * Returns a new [EnumEntries] instance wrapping the given [entries] array.
 */
public fun <T : Enum<T>> enumEntries(entries: Array<out T>): EnumEntries<T> = EnumEntriesList(entries)
