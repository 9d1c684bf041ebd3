package com.solrato.renrolor.moon.soul

/**
 * The soul pages' looks and the timing of the reveal's intro lines: each look is the stage's night gradient
 * (inner, middle, outer), its accent glow, and the reveal's text colour and highlight.
 */
object MoonLookRegistry {
    class Look(
        private val inner: Int,
        private val mid: Int,
        private val outer: Int,
        private val accent: Int,
        val color: Int,
        val highlight: Int,
    ) {
        fun innerColor(): Int = inner
        fun midColor(): Int = mid
        fun outerColor(): Int = outer
        fun accentColor(): Int = accent
    }

    private val looks = listOf(
        Look(0xFF2E3558.toInt(), 0xFF161A2E.toInt(), 0xFF07090F.toInt(), 0xFFE8D5A6.toInt(), 0xFFF6F0E8.toInt(), 0xFFE8D5A6.toInt()),
    )

    fun looks(): List<Look> = looks

    /** When each of the three intro lines and the reference line starts to appear, in ms. */
    fun startTimes(): LongArray = longArrayOf(0, 350, 700, 1050)

    /** Where those four lines sit, as fractions of the view's height. */
    fun yFractions(): FloatArray = floatArrayOf(0.277f, 0.337f, 0.397f, 0.88f)
}
