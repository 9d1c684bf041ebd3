package app.deck.visual

/** A drawn card's element, UNKNOWN where the card names none; it picks the card's colour and particles. */
enum class CardElement { FIRE, WATER, AIR, EARTH, UNKNOWN }
