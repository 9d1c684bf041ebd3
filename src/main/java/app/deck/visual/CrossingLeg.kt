package app.deck.visual

/** The leg of a crossing a shuffled card is on; [ShuffleCardState] holds it, nothing reads it yet. */
internal class CrossingLeg
