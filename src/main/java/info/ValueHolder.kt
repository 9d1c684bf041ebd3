package info

/** One tab of a tab strip: its title and two optional values (0 when unset). */
interface ValueHolder {
    fun getTitle(): String
    fun getPrimaryValue(): Int
    fun getSecondaryValue(): Int
}
