/*
 * Mutable per-card motion state. CardShuffler reads its x, y and rotation in degrees for the
 * overlap test.
 */
package app.deck.visual

internal data class ShuffleCardState(
    var x: Float, var y: Float,
    var velocityX: Float, var velocityY: Float,
    var rotation: Float, var angularVelocity: Float,
    val anchorX: Float, val anchorY: Float,
    var gatherOffsetX: Float = 0f, var gatherOffsetY: Float = 0f,
    var gatherRotation: Float,
    var crossingLeg: CrossingLeg? = null,
)
