package zodiac

/** A paragraph of an ending, as pair.json holds it: plain text. */
typealias DialogueLine = String
