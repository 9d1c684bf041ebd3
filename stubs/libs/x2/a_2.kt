// Stand-in for the particle-burst library's ParticleAnimation (scrambled name x2.a_2; not served here): pairs the
// factory of the animator that drives a burst with the factory of each particle's path generator.
package x2

import C2.c_2
import android.animation.ValueAnimator

class a_2 private constructor(
    val animator: () -> ValueAnimator,
    val pathGenerator: () -> c_2,
) {
    /** Companion: [b] = with(animatorFactory, pathGeneratorFactory). */
    companion object h {
        fun b(animator: () -> ValueAnimator, pathGenerator: () -> c_2): a_2 = a_2(animator, pathGenerator)
    }
}
