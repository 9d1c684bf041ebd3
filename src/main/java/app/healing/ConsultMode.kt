package app.healing

/** What the centre button of the main screen opens: the healing chat (audit mode) or a consult. */
enum class ConsultMode {
    HEALING,
    CONSULT,
}
