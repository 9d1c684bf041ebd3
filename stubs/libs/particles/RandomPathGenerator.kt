// Stand-in for the particle-burst library's random path generator base (not served here): each instance gets a
// random travel distance [travelDistance] (pixels, up to the range the emitter sets) and direction [travelDirection]
// (radians); subclasses turn them into coordinates in [writeOffset].
package particles

import kotlin.math.PI
import kotlin.random.Random

abstract class RandomPathGenerator : PathGenerator {
    private val share = Random.nextFloat()
    private val direction = (Random.nextDouble() * 2 * PI).toFloat()
    private var range = 0f

    /** Called by the emitter with the largest distance a particle may travel. */
    fun setRange(maxDistance: Float) {
        range = maxDistance
    }

    /** Distance travelled at factor 1. */
    fun travelDistance(): Float = share * range

    /** Direction in radians. */
    fun travelDirection(): Float = direction
}
