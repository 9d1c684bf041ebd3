package text

object StringHelper {
    /** Returns [text] with every occurrence of [remove] taken out. */
    fun strip(text: String, remove: String): String = text.replace(remove, "")
}
