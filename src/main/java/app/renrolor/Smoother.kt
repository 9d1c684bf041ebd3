package app.renrolor

class Smoother(private val gain: Float, private val damping: Float) {

    fun process(src: StereoBuffer): StereoBuffer {
        // Freeverb 风格：8 个并联 lowpass-feedback-comb + 4 个串联全通混响器。
        val n = src.size
        val out = StereoBuffer(FloatArray(n), FloatArray(n))
        // Delay lengths in samples.
        val combLengths = intArrayOf(1116, 1188, 1277, 1356, 1422, 1491, 1557, 1617)
        val allpassLengths = intArrayOf(556, 441, 341, 225)
        // All filter state is created fresh on each call, so no tail carries over between buffers,
        // and anything past the last input sample is dropped.
        for (channel in 0 until 2) {
            // 右声道的延迟线略长，让两声道去相关。
            val spread = if (channel == 0) 0 else 23
            val dst = if (channel == 0) out.l else out.r
            val combBuffers = Array(8) { FloatArray(combLengths[it] + spread) }
            val combPos = IntArray(8)
            val combFilter = FloatArray(8)
            val allpassBuffers = Array(4) { FloatArray(allpassLengths[it] + spread) }
            val allpassPos = IntArray(4)
            val undamped = 1 - damping
            for (i in 0 until n) {
                // Both channels are mixed to mono and scaled by a fixed input gain of 0.015.
                val input = (src.l[i] + src.r[i]) * 0.015f
                var acc = 0f
                for (c in 0 until 8) {
                    val buf = combBuffers[c]
                    val pos = combPos[c]
                    val delayed = buf[pos]
                    // One-pole lowpass in the feedback path; damping 0 passes the delayed sample
                    // unchanged.
                    combFilter[c] = delayed * undamped + combFilter[c] * damping
                    // gain is the feedback amount; at 1 or above the stored energy does not decay.
                    buf[pos] = input + combFilter[c] * gain
                    var next = pos + 1
                    if (next == buf.size) next = 0
                    combPos[c] = next
                    // The sum uses the raw delayed samples, not the filtered ones.
                    acc += delayed
                }
                for (a in 0 until 4) {
                    val buf = allpassBuffers[a]
                    val pos = allpassPos[a]
                    val delayed = buf[pos]
                    // Allpass stage with a fixed coefficient of 0.5.
                    buf[pos] = acc + 0.5f * delayed
                    acc = delayed - acc
                    var next = pos + 1
                    if (next == buf.size) next = 0
                    allpassPos[a] = next
                }
                dst[i] = acc
            }
        }
        return out
    }
}
