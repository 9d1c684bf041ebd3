package app.core

/** The four elements by the chart API's lowercase code. */
enum class Element(val code: String) {
    Fire("fire"),
    Earth("earth"),
    Air("air"),
    Water("water")
}
