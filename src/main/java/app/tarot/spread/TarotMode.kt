package app.tarot.spread

/** How a tarot question is asked: without cards, with cards drawn in the app, or with a photo of a laid-out spread. */
enum class TarotMode { WITHOUT_CARD, DRAWN, PHOTO }
