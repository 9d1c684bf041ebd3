package app.renrolor

import kotlin.math.PI
import kotlin.math.sin

/**
 * A resonant string body: a state-variable band-pass filter that rings at the struck pitch when
 * fed an excitation (noise), one sample per [tick]. Striking again retunes it without clearing
 * what is ringing.
 */
class PluckSynth {
    private var f = 0.0
    private var damp = 1.0
    private var low = 0.0
    private var band = 0.0

    /** Tunes the body to [hz]; a higher [q] rings longer and narrower. */
    fun strike(hz: Double, q: Double) {
        f = 2 * sin(PI * hz / SoundGenerator.RATE)
        damp = 1 / q
    }

    /** Feeds one input sample and returns the body's output. */
    fun tick(input: Double): Double {
        low += f * band
        val high = input - low - damp * band
        band += f * high
        return band
    }
}
