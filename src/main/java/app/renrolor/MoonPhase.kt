package app.renrolor

/** The eight moon phases in cycle order; [key] names a phase in data such as the poem list. */
enum class MoonPhase {
    NEW,
    WAXING_CRESCENT,
    FIRST_QUARTER,
    WAXING_GIBBOUS,
    FULL,
    WANING_GIBBOUS,
    LAST_QUARTER,
    WANING_CRESCENT;

    val key: String get() = name.lowercase()
}
