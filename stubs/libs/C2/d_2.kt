// Stand-in for the particle-burst library's random path generator base (scrambled name C2.d_2; not served here):
// each instance gets a random travel distance [b] (pixels, up to the range the emitter sets) and direction [c]
// (radians); subclasses turn them into coordinates in [a].
package C2

import kotlin.math.PI
import kotlin.random.Random

abstract class d_2 : c_2 {
    private val share = Random.nextFloat()
    private val direction = (Random.nextDouble() * 2 * PI).toFloat()
    private var range = 0f

    /** Called by the emitter with the largest distance a particle may travel. */
    fun setRange(maxDistance: Float) {
        range = maxDistance
    }

    /** Distance travelled at factor 1. */
    fun b(): Float = share * range

    /** Direction in radians. */
    fun c(): Float = direction
}
