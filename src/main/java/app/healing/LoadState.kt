package app.healing

/** Where the healing dialogue stands: loading, waiting for input, requesting or typing a reply, or failed. */
enum class LoadState {
    OPENING_LOADING,
    HISTORY_LOADING,
    HISTORY_ERROR,
    READY,
    REQUESTING,
    TYPING,
    REPLY_FAILED,
    READ_ONLY,
}
