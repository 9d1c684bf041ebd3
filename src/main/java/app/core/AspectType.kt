package app.core

/** The major aspects by the chart API's lowercase code. */
enum class AspectType(val code: String) {
    Conjunction("conjunction"),
    Sextile("sextile"),
    Square("square"),
    Trine("trine"),
    Opposition("opposition")
}
