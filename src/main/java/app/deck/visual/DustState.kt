package app.deck.visual

/**
 * Mutable dust mote state: start and current position, drift, size and
 * alpha over its elapsed time and duration.
 */
internal data class DustState(
    var active: Boolean = false,
    var startX: Float = 0f,
    var startY: Float = 0f,
    var x: Float = 0f,
    var y: Float = 0f,
    var deltaX: Float = 0f,
    var deltaY: Float = 0f,
    var size: Float = 0f,
    var alpha: Float = 0f,
    var elapsed: Float = 0f,
    var duration: Float = 0f,
    var peakAlpha: Float = 0f,
)
