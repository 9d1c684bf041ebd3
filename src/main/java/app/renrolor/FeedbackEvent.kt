package app.renrolor

import java.util.Random
import kotlin.math.PI
import kotlin.math.exp
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin

/**
 * Short synthesized accents, each mixed into the left and right channels of a [StereoBuffer].
 * Distinct events differ by contour and note choice.
 */
sealed class FeedbackEvent : (StereoBuffer) -> Unit {

    /** Two soft high notes. */
    object HighChimes : FeedbackEvent() {
        override fun invoke(buffer: StereoBuffer) {
            SoundGenerator.tone(buffer, SoundGenerator.midiToHz(88.0), 0.01, 0.08f, 0.0f, 1.4)
            SoundGenerator.tone(buffer, SoundGenerator.midiToHz(81.0), 0.00, 0.04f, 0.0f, 1.4)
        }
    }

    /** Quick ascending sweep, panned from left to right. */
    object Arpeggio : FeedbackEvent() {
        override fun invoke(buffer: StereoBuffer) {
            val notes = intArrayOf(69, 71, 74, 76, 78, 81, 83, 86, 88) // A major pentatonic
            for ((i, midi) in notes.withIndex()) {
                val t0 = 0.05 + 0.22 * i
                // f runs from 0 to 1 across the nine notes, so the level peaks at 0.10 on the
                // middle note and the pan spans -0.7 to 0.7.
                val f = i / (notes.size - 1f)
                SoundGenerator.tone(buffer, SoundGenerator.midiToHz(midi.toDouble()), t0,
                    0.05f + 0.05f * sin(PI.toFloat() * f), -0.7f + 1.4f * f, 1.8)
            }
        }
    }

    /** Two notes, the second one later and panned to the other side. */
    object LowChord : FeedbackEvent() {
        override fun invoke(buffer: StereoBuffer) {
            SoundGenerator.tone(buffer, SoundGenerator.midiToHz(81.0), 0.02, 0.10f, -0.2f, 2.4)  // A5
            SoundGenerator.tone(buffer, SoundGenerator.midiToHz(88.0), 0.14, 0.07f, 0.25f, 2.0)  // E6
        }
    }

    /** Short soft down-chirp. */
    object DownChirp : FeedbackEvent() {
        override fun invoke(buffer: StereoBuffer) {
            val startHz = 1700.0
            val decay = 0.012
            // 2205 samples at 44100 Hz are 0.05 s, so the pitch falls from 1700 to 1400 Hz and the
            // envelope drops to about 1.5%. The buffer must hold at least 2205 samples.
            for (i in 0 until 2205) {
                val t = i / 44100.0
                val hz = startHz - 6000.0 * t
                val env = exp(-t / decay)
                val v = (sin(2.0 * PI * hz * t) * env * 0.30).toFloat()
                buffer.l[i] += v
                buffer.r[i] += v
            }
        }
    }

    /** Knock with a low falling tail and two high notes. */
    object KickAndPads : FeedbackEvent() {
        override fun invoke(buffer: StereoBuffer) {
            SoundGenerator.kick(buffer, SoundGenerator.midiToHz(62.0), 0.0, 0.08f)   // D4
            // Low sine tail with a falling pitch.
            for (i in 0 until 26460) {
                // 26460 samples are 0.6 s, so the pitch falls from 60 to 51 Hz and the envelope
                // drops to about 3.6%. The buffer must be at least that long.
                val t = i / 44100.0
                val f = 60.0 - 15.0 * t
                val env = exp(-t / 0.18)
                val v = (sin(2 * PI * f * t) * env * 0.50).toFloat()
                buffer.l[i] += v
                buffer.r[i] += v
            }
            SoundGenerator.tone(buffer, SoundGenerator.midiToHz(86.0), 0.06, 0.04f, -0.4f, 2.5)
            SoundGenerator.tone(buffer, SoundGenerator.midiToHz(93.0), 0.12, 0.03f, 0.4f, 2.2)
        }
    }

    /** Two-note bright spark (E6, then B5). */
    object PluckPair : FeedbackEvent() {
        override fun invoke(buffer: StereoBuffer) {
            SoundGenerator.tone(buffer, SoundGenerator.midiToHz(88.0), 0.02, 0.07f, 0.2f, 2.8, 0.15)
            SoundGenerator.tone(buffer, SoundGenerator.midiToHz(83.0), 0.20, 0.05f, -0.3f, 2.8, 0.2)
        }
    }

    /** Three ascending notes, panned from left to right. */
    object RisingTriad : FeedbackEvent() {
        override fun invoke(buffer: StereoBuffer) {
            val notes = intArrayOf(74, 78, 81) // D major
            notes.forEachIndexed { i, midi ->
                val pan = -0.3f + 0.3f * i
                SoundGenerator.tone(buffer, SoundGenerator.midiToHz(midi.toDouble()), 0.02 + 0.09 * i,
                    0.08f, pan, 2.2)
            }
        }
    }

    /** Four-note run. */
    object FallingQuad : FeedbackEvent() {
        override fun invoke(buffer: StereoBuffer) {
            val notes = intArrayOf(69, 74, 76, 81) // A, D, E, A
            for ((i, midi) in notes.withIndex()) {
                // Onsets are 0.02 to 0.35, and pans step from -0.6 to 0.6.
                SoundGenerator.tone(buffer, SoundGenerator.midiToHz(midi.toDouble()), 0.02 + 0.11 * i,
                    0.07f, -0.6f + 0.4f * i, 2.0)
            }
        }
    }

    /** Swelling plucked noise followed by held high notes. */
    object NoiseBass : FeedbackEvent() {
        override fun invoke(buffer: StereoBuffer) {
            // A fixed seed gives the same noise, and so the same event, on every call.
            val rng = Random(3L)

            // Plucked-string body excited by noise, swelling and then faded out.
            val bass = PluckSynth()
            // 71442 samples are 1.62 s, the minimum buffer length this loop needs.
            for (i in 0 until 71442) {
                val t = i / 44100.0
                if (i % 16 == 0) {
                    // Re-strike every 16 samples with a pitch rising from 250 Hz.
                    bass.strike(250.0 * 10.0.pow(t / 1.6), 1.4)
                }
                // x reaches 1 at 1.6 s, where the strike pitch has risen tenfold to 2500 Hz and
                // the left gain has reached 1.0.
                val x = t / 1.6
                val cGain = x.pow(2.2) * (1.0 - SoundGenerator.fade(1.55, 1.62, t))
                val v = (bass.tick(rng.nextFloat() * 3.4 - 1.7) * cGain * 0.5).toFloat()
                val gainL = x.toFloat() * 0.4f + 0.6f                  // left brightens over the event
                buffer.l[i] += v * gainL
                buffer.r[i] += v
            }

            // Held high notes, alternately panned.
            val raNotes = intArrayOf(62, 69, 76, 78) // D, A, E, F#
            for ((ai, midi) in raNotes.withIndex()) {
                val hz = SoundGenerator.midiToHz(midi.toDouble())
                val t0 = 1.55
                val atk = 0.25
                val ra = 1.1
                // Sample 68355 is 1.55 s, equal to t0, so t starts at 0. Gain ramps up linearly
                // over atk, then decays.
                for (i in 68355 until buffer.size) {
                    val t = i / 44100.0 - t0
                    val e = min(1.0, t / atk) * exp(-t / ra)
                    // The note index also serves as a phase offset in radians, so the four notes
                    // do not start in phase.
                    val s = (sin(2 * PI * hz * t + ai) * e * 0.06).toFloat()
                    buffer.l[i] += s * (if (ai % 2 == 0) 1.2f else 0.8f)
                    buffer.r[i] += s * (if (ai % 2 == 0) 0.8f else 1.2f)
                }
            }
        }
    }

    /** The shared bass line. */
    object BaseLine : FeedbackEvent() {
        override fun invoke(buffer: StereoBuffer) = SoundGenerator.bassLine(buffer)
    }

    /** The kinds of sound the pages play: each renders one [event] into a buffer of [seconds]. */
    enum class FeedbackKind(val event: FeedbackEvent, val seconds: Double) {
        TAP(DownChirp, 0.1),
        RING(HighChimes, 1.5),
    }
}
