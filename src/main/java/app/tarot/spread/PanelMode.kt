package app.tarot.spread

/** How the tarot spread panel shows: hidden, active, or offered (locked with a pass, available, enabled). */
enum class PanelMode { HIDDEN, ACTIVE, AVAILABLE_LOCKED, AVAILABLE, ENABLED }

/** The input's stage; INITIAL is the first question of a consultation. */
enum class InputMode { INITIAL }
