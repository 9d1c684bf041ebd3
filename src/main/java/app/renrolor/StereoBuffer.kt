package app.renrolor

import kotlin.math.abs

/** Stereo sample buffer with separate left and right channels. */
class StereoBuffer(val l: FloatArray, val r: FloatArray) {
    val size: Int get() = l.size

    /** Scales both channels so the loudest sample reaches [peak]. */
    fun normalize(peak: Float): StereoBuffer {
        // The tiny floor avoids division by zero. A silent buffer stays silent.
        var max = 1e-9f
        // r must be at least as long as l.
        for (i in l.indices) {
            max = maxOf(max, maxOf(abs(l[i]), abs(r[i])))
        }
        val gain = peak / max
        for (i in l.indices) {
            l[i] *= gain
            r[i] *= gain
        }
        return this
    }

    /** Interleaved 16-bit PCM, clamped to [-1, 1]. */
    fun toPcm(): ShortArray {
        val out = ShortArray(l.size * 2)
        for (i in l.indices) {
            // Clamping before scaling keeps the value within Short range.
            out[i * 2] = (l[i].coerceIn(-1f, 1f) * 32767).toInt().toShort()
            out[i * 2 + 1] = (r[i].coerceIn(-1f, 1f) * 32767).toInt().toShort()
        }
        return out
    }
}
