package app.deck.visual

/** The steps of the interpret-loading reveal: entering, waiting for the result, the result arriving, finished. */
enum class InterpretPhase { ENTERING, WAITING, RESULT_ARRIVING, FINISHED }
