package app.touchpoint

/** What a touchpoint state update records; the memory-intro card is the one kind the app writes. */
enum class ThrottleKind {
    MEMORY_INTRO,
}
