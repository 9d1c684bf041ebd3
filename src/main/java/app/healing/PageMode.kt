package app.healing

/** A new healing talk, or an old one shown read-only. */
enum class PageMode {
    NEW,
    READ_ONLY,
}
