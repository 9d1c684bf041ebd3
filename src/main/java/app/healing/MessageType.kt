package app.healing

/** The kind of a healing chat row; its ordinal is the adapter's view type. */
enum class MessageType {
    USER,
    ASSISTANT,
    HEALING_REPLY,
    LOADING,
    RETRY,
}
