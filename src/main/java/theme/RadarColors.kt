package theme

/**
 * Fill of the relationship radar: a radial purple gradient whose radius follows the scored edge,
 * and the score-to-radius mapping (score 0..100 maps to 0..radius).
 */
object RadarColors {
    private val COLORS = intArrayOf(0x33EDC1FF, 0x99EDC1FF.toInt())
    private val POSITIONS = floatArrayOf(0f, 1f)

    fun gradientColors(): IntArray = COLORS

    fun gradientPositions(): FloatArray = POSITIONS

    fun scoreRatio(radius: Float, score: Int): Float = radius * score.coerceIn(0, 100) / 100f

    /** The edge radius at [fraction] of the way from the start vertex's score to the end vertex's. */
    fun segmentValue(radius: Float, startScore: Int, endScore: Int, fraction: Float): Float {
        val start = scoreRatio(radius, startScore)
        return start + (scoreRatio(radius, endScore) - start) * fraction
    }

    /** The gradient radius of one slice: the longer of its two edge radii. */
    fun segmentBlend(radius: Float, startScore: Int, endScore: Int, startFraction: Float, endFraction: Float): Float =
        maxOf(
            segmentValue(radius, startScore, endScore, startFraction),
            segmentValue(radius, startScore, endScore, endFraction)
        )
}
