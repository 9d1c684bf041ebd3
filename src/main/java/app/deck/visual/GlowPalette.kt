package app.deck.visual

import kotlin.math.exp
import kotlin.math.roundToInt

object GlowPalette {
    /** Four glow layers, each with a radius, offset, drift, color and opacity. */
    val radii: FloatArray = floatArrayOf(256f, 183f, 129f, 110f)
    val offsets: FloatArray = floatArrayOf(0.25f, -0.5f, 0.9f, 0f)
    val drifts: FloatArray = floatArrayOf(0.15f, 0.25f, -0.3f, 0f)
    val colors: IntArray = intArrayOf(0x6534A4, 0xCDBCFF, 0xE9DCFF, 0xF4EEFF)
    val opacities: FloatArray = floatArrayOf(0.063f, 0.075f, 0.184f, 0.32f)
    val unitSteps: FloatArray = FloatArray(17) { it / 16f }

    /**
     * Weight is exp(-2.9 * (2u)^2): 1 at u = 0, about 0.055 at u = 0.5, about 0.00001 at u = 1.
     */
    private val gaussianWeights: FloatArray = FloatArray(17) { unitSteps[it].let { unit -> exp(-2.9f * (unit * 2f) * (unit * 2f)) } }

    /**
     * Fill a 17-entry preallocated color ramp for one layer, with alpha
     * following a Gaussian falloff of the layer's scaled opacity.
     */
    fun fillGlowColors(layerIndex: Int, out: IntArray) {
        require(layerIndex in colors.indices)
        require(out.size == unitSteps.size)
        // The layer opacity is scaled by 0.58. For layer 3, 0.32 * 0.58 = 0.1856 gives a centre
        // alpha of 47.
        val rgb = colors[layerIndex]; val layerOpacity = opacities[layerIndex] * 0.58f
        // The listed colors have a zero top byte, so OR-ing puts the alpha in bits 24 to 31
        // without touching the RGB.
        for (i in out.indices) out[i] = (toAlphaByte(gaussianWeights[i] * layerOpacity) shl 24) or rgb
    }

    fun copyUnitSteps(out: FloatArray) {
        require(out.size == unitSteps.size)
        unitSteps.copyInto(out)
    }

    private fun toAlphaByte(opacity: Float): Int = (opacity.coerceIn(0f, 1f) * 255f).roundToInt()
}
