package app.core

/**
 * Whose astrology profile a record is: the user's own (User) or a friend's (Friend). [value] is
 * the profileType text the server sends and expects.
 */
enum class ProfileType(val value: String) {
    User("user"),
    Friend("friend");

    val code: String get() = value
    val type: String get() = value

    fun value(): String = value
    fun code(): String = value
}
