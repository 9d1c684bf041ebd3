// Stand-in for the particle-burst library's ParticleAnimation (not served here): pairs the factory of the animator
// that drives a burst with the factory of each particle's path generator.
package particles

import android.animation.ValueAnimator

class ParticleAnimation private constructor(
    val animator: () -> ValueAnimator,
    val pathGenerator: () -> PathGenerator,
) {
    /** Companion: [with] pairs the animator factory with the path generator factory. */
    companion object {
        fun with(animator: () -> ValueAnimator, pathGenerator: () -> PathGenerator): ParticleAnimation = ParticleAnimation(animator, pathGenerator)
    }
}
