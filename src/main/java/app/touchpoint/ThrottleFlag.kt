package app.touchpoint

/** The flag a touchpoint state update sets with its kind. */
enum class ThrottleFlag {
    MEMORY_ENABLED,
}
