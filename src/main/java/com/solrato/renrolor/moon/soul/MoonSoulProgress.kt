/*
 * Turns one animator progress value into the intro's visual state by writing straight into the
 * activity's reveal and stage fields. Progress times span gives milliseconds, and each field maps
 * its own window to 0..1 through the activity's interpolator. Because the fraction is clamped, a
 * value holds at its end once t passes its window. Fade-outs scale their captured start alpha by
 * the remaining fraction, and moon fields run from captured start values to their targets.
 */
package com.solrato.renrolor.moon.soul

/**
 * Giriş animasiyasının bir addımı: progress × span zaman oxuna çevrilir.
 *
 *   0     - 350    introA sönür
 *   0     - 400    accentHalo
 *   300   - 1100   bloom
 *   500   - 1250   moon mövqeyi və ölçüsü
 *   0     - 600    moon alpha → 1
 *   0     - 300    headerA sönür
 *   1000  - 1400   barA
 */
class MoonSoulProgress(
    private val span:       Float,
    private val activity:   MoonSoulActivity,
    private val introA:     Float,
    private val moonXFrom:  Float,
    private val moonXTo:    Float,
    private val moonYFrom:  Float,
    private val moonYTo:    Float,
    private val scaleFrom:  Float,
    private val scaleTo:    Float,
    private val moonAFrom:  Float,
    private val headerA:    Float,
) : (Float) -> Unit {

    // t-ni [start, end] aralığında 0..1-ə sıxıb activity-nin interpolator-u ilə keçirir
    private fun interpolateClamped(t: Float, start: Float, end: Float): Float =
        activity.interpolator.getInterpolation(((t - start) / (end - start)).coerceIn(0f, 1f))

    override fun invoke(progress: Float) {
        val t = progress * span
        activity.reveal.introA        = introA * (1 - interpolateClamped(t, 0f, 350f))
        activity.stage.accentHalo     = interpolateClamped(t, 0f, 400f)
        activity.stage.bloom          = interpolateClamped(t, 300f, 1100f)
        // One shared fraction drives moon x, y and scale so they move together; at t = 875 the raw
        // fraction is (875 − 500) / 750 = 0.5 before interpolation.
        val p = interpolateClamped(t, 500f, 1250f)
        activity.stage.moonX          = activity.lerp(moonXFrom,  moonXTo,  p)
        activity.stage.moonY          = activity.lerp(moonYFrom,  moonYTo,  p)
        activity.stage.moonScale      = activity.lerp(scaleFrom,  scaleTo,  p)
        activity.stage.moonA          = activity.lerp(moonAFrom,  1f, interpolateClamped(t, 0f, 600f))
        activity.stage.headerA        = headerA * (1 - interpolateClamped(t, 0f, 300f))
        activity.reveal.barA          = interpolateClamped(t, 1000f, 1400f)
    }
}
