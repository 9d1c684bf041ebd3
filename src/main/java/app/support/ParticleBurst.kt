/*
 * Plays particle effects around an anchor view inside a container, tied to the host activity's
 * lifecycle coroutine scope. playBurst posts one 12-particle emission, stores its emitter in
 * animator and supplies a 3-second timer whose end cancels whatever emitter that field holds.
 * playRepeatedBursts posts a 6-particle emission every 4 seconds while its coroutine is active.
 * Each of those emissions gets a 12-second animator whose BurstEndListener cancels that same
 * emitter. Both use RandomMotion for paths, and both do nothing when host is null.
 */
package app.support

import androidx.core.content.ContextCompat

import app.ui.base.BaseActivity
import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.lifecycle.coroutineScope
import kotlin.math.cos
import kotlin.math.sin
import kotlin.random.Random
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import particles.ParticleAnimation
import particles.ParticleEmitter
import particles.Particles
import particles.PathGenerator
import particles.RandomPathGenerator
import particles.Shape

class ParticleBurst(
    val host: BaseActivity?,
    private val container: ViewGroup,
    private val anchor: View,
) {
    /**
     * Set only by playBurst. A second playBurst before the first timer ends replaces the emitter
     * that timer will cancel.
     */
    private var animator: ParticleEmitter? = null

    private fun buildBurstAnimator(particles: ParticleEmitter): ValueAnimator {
        // The animated values are not read here; only the end after 12000 ms matters, through
        // BurstEndListener.
        return ValueAnimator.ofInt(0, 100).apply {
            repeatCount = 0
            duration = 12000L
            interpolator = LinearInterpolator()
            addListener(BurstEndListener(particles))
        }
    }

    private fun buildTimerAnimator(): ValueAnimator {
        return ValueAnimator.ofInt(0, 1).apply {
            repeatCount = 0
            duration = 3000L
            interpolator = LinearInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    // Reads the field when the timer ends, not when it was built, and does nothing
                    // if it is still null.
                    this@ParticleBurst.animator?.cancel()
                }

                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {}
            })
        }
    }

    private fun createMotion(): PathGenerator {
        return RandomMotion()
    }

    fun playBurst() {
        host?.let { activity ->
            activity.lifecycle.coroutineScope.launch {
                // Emitter creation is deferred to the container's message queue instead of running
                // directly inside the coroutine.
                container.post {
                    animator = Particles.with(activity, container)
                    animator!!
                        .color(ContextCompat.getColor(activity, com.evnozo.yuejian.R.color.white_60))
                        .particleNum(12)
                        .anchor(anchor)
                        .shape(Shape.CIRCLE)
                        .radius(1, 2)
                        .anim(ParticleAnimation.with(
                            { buildTimerAnimator() },
                            { createMotion() }
                        ))
                        .start()
                }
            }
        }
    }

    fun playRepeatedBursts() {
        host?.let { activity ->
            activity.lifecycle.coroutineScope.launch {
                // Stops once the lifecycle scope is cancelled; delay also throws on cancellation.
                // If each 12 s animator runs from its post, emissions at 0, 4 and 8 s overlap, so
                // up to three run at once.
                while (isActive) {
                    container.post {
                        Particles.with(activity, container).run {
                            color(ContextCompat.getColor(activity, com.evnozo.yuejian.R.color.white_60))
                                .particleNum(6)
                                .anchor(anchor)
                                .shape(Shape.CIRCLE)
                                .radius(1, 2)
                                .anim(ParticleAnimation.with(
                                    { buildBurstAnimator(this) },
                                    { createMotion() }
                                ))
                                .start()
                        }
                    }
                    delay(4000L)
                }
            }
        }
    }

    private class BurstEndListener(private val particles: ParticleEmitter) : Animator.AnimatorListener {
        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            particles.cancel()
        }

        override fun onAnimationRepeat(animation: Animator) {}

        override fun onAnimationStart(animation: Animator) {}
    }

    private class RandomMotion : RandomPathGenerator() {
        /**
         * Drawn once per instance, uniformly from -1.0 up to but not including 1.0.
         */
        private val angle = Random.nextDouble(-1.0, 1.0)
        private val radius = Random.nextDouble(-1.0, 1.0)

        // Turns the distance travelDistance() * factor along the direction travelDirection() into x and y offsets
        override fun writeOffset(factor: Float, time: Long, outCoord: IntArray) {
            // Example: travelDistance() = 100, factor = 0.5 and travelDirection() = 0 give (50, 0); toInt
            // truncates toward zero, so 49.9 becomes 49.
            val distance = (travelDistance() * factor).toDouble()
            val direction = travelDirection().toDouble()
            val cosValue = cos(direction) * distance
            val sinValue = distance * sin(direction)
            // x takes the cosine and y the sine of the direction in radians. Example: direction
            // π/2 and distance 100 give cos·100 ≈ 6e-15, which truncates to 0, and y = 100.
            outCoord[0] = cosValue.toInt()
            outCoord[1] = sinValue.toInt()
        }
    }
}
