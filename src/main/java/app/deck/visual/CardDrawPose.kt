package app.deck.visual

/** Mutable draw pose of a card. */
data class CardDrawPose(
    var x: Float = 0f,
    var y: Float = 0f,
    var rotation: Float = 0f,
    var scale: Float = 1f,
)
