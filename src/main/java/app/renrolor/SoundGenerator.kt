package app.renrolor

import app.renrolor.FeedbackEvent.FeedbackKind
import kotlin.math.PI
import kotlin.math.exp
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin

/** Renders the moon pages' sounds as 44.1 kHz stereo: the [FeedbackEvent] accents and the looping music. */
object SoundGenerator {
    const val RATE = 44100

    /** Length of the music loop, in seconds: four bars of the bass line. */
    private const val MUSIC_SECONDS = 16.0

    private fun buffer(seconds: Double): StereoBuffer {
        val n = (seconds * RATE).toInt()
        return StereoBuffer(FloatArray(n), FloatArray(n))
    }

    /** The accent of [kind], its event rendered into a buffer of the kind's length. */
    fun eventSound(kind: FeedbackKind): StereoBuffer = buffer(kind.seconds).also { kind.event(it) }

    /** The background loop: the bass line with a reverb tail mixed in, normalized to leave room for accents. */
    fun music(): StereoBuffer {
        val dry = buffer(MUSIC_SECONDS).also { bassLine(it) }
        val wet = Smoother(0.84f, 0.2f).process(dry)
        for (i in 0 until dry.size) {
            dry.l[i] += wet.l[i] * 0.6f
            dry.r[i] += wet.r[i] * 0.6f
        }
        return dry.normalize(0.8f)
    }

    fun midiToHz(midi: Double): Double = 440.0 * 2.0.pow((midi - 69.0) / 12.0)

    /** 0 before [from], 1 after [to], a straight ramp between. */
    fun fade(from: Double, to: Double, t: Double): Double = ((t - from) / (to - from)).coerceIn(0.0, 1.0)

    /**
     * A sine note of [hz] starting at [t0] seconds: 5 ms attack, then it dies away (to -60 dB) over
     * [decay] seconds. [pan] runs from -1 (left) to 1 (right); [bright] adds that much of the octave
     * above.
     */
    fun tone(buffer: StereoBuffer, hz: Double, t0: Double, level: Float, pan: Float, decay: Double, bright: Double = 0.0) {
        val start = (t0 * RATE).toInt()
        val end = min(buffer.size, start + (decay * RATE).toInt())
        val gainL = level * min(1f, 1f - pan)
        val gainR = level * min(1f, 1f + pan)
        for (i in maxOf(start, 0) until end) {
            val t = (i - start).toDouble() / RATE
            val env = min(1.0, t / 0.005) * exp(-6.9 * t / decay)
            val v = ((sin(2 * PI * hz * t) + bright * sin(4 * PI * hz * t)) * env).toFloat()
            buffer.l[i] += v * gainL
            buffer.r[i] += v * gainR
        }
    }

    /** A knock at [t0]: a sine that drops an octave from [hz] in 40 ms and dies in 0.25 s, centred. */
    fun kick(buffer: StereoBuffer, hz: Double, t0: Double, level: Float) {
        val start = (t0 * RATE).toInt()
        val end = min(buffer.size, start + (0.25 * RATE).toInt())
        var phase = 0.0
        for (i in maxOf(start, 0) until end) {
            val t = (i - start).toDouble() / RATE
            phase += 2 * PI * hz * (0.5 + 0.5 * exp(-t / 0.04)) / RATE
            val v = (sin(phase) * exp(-t / 0.06) * level).toFloat()
            buffer.l[i] += v
            buffer.r[i] += v
        }
    }

    /** Low notes D2, A2, B2, G2, two seconds each, repeated over the whole buffer. */
    fun bassLine(buffer: StereoBuffer) {
        val roots = intArrayOf(38, 45, 47, 43)
        var step = 0
        while (step * 2.0 * RATE < buffer.size) {
            val midi = roots[step % roots.size].toDouble()
            tone(buffer, midiToHz(midi), step * 2.0, 0.25f, -0.1f, 2.4, 0.3)
            tone(buffer, midiToHz(midi + 19), step * 2.0 + 1.0, 0.05f, 0.3f, 1.6)
            step++
        }
    }
}
