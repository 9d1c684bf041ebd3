package app.support

import androidx.core.content.ContextCompat

import C2.c_2
import C2.d_2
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

class ParticleBurst(
    val host: BaseActivity?,
    private val container: ViewGroup,
    private val anchor: View,
) {
    private var animator: w2.a_2? = null

    private fun buildBurstAnimator(particles: w2.a_2): ValueAnimator {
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
                    // The field is read when the 3000 ms timer ends, so it cancels whichever
                    // emitter playBurst stored last.
                    this@ParticleBurst.animator?.cancel()
                }

                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {}
            })
        }
    }

    private fun createMotion(): c_2 {
        return RandomMotion()
    }

    fun playBurst() {
        // With a null host neither method plays anything.
        host?.let { activity ->
            activity.lifecycle.coroutineScope.launch {
                container.post {
                    // The field is set only once the posted runnable runs; until then the timer's
                    // cancel finds null and does nothing.
                    animator = w2.c_2.a.a(activity, container)
                    animator!!
                        .b(ContextCompat.getColor(activity, com.evnozo.yuejian.R.color.white_60))
                        .a(12)
                        .f(anchor)
                        .c(A2.e_2.CIRCLE)
                        .d(1, 2)
                        .e(x2.a_2.h.b(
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
                while (isActive) {
                    container.post {
                        w2.c_2.a.a(activity, container).run {
                            // Inside run, this is the new emitter, so each 12000 ms animator
                            // cancels its own emitter rather than the shared field.
                            b(ContextCompat.getColor(activity, com.evnozo.yuejian.R.color.white_60))
                                .a(6)
                                .f(anchor)
                                .c(A2.e_2.CIRCLE)
                                .d(1, 2)
                                .e(x2.a_2.h.b(
                                    { buildBurstAnimator(this) },
                                    { createMotion() }
                                ))
                                .start()
                        }
                    }
                    // With a 4000 ms gap and 12000 ms per burst, up to three bursts overlap (12000
                    // / 4000 = 3). The loop stops when the lifecycle scope is cancelled.
                    delay(4000L)
                }
            }
        }
    }

    private class BurstEndListener(private val particles: w2.a_2) : Animator.AnimatorListener {
        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            particles.cancel()
        }

        override fun onAnimationRepeat(animation: Animator) {}

        override fun onAnimationStart(animation: Animator) {}
    }

    private class RandomMotion : d_2() {
        private val angle = Random.nextDouble(-1.0, 1.0)
        private val radius = Random.nextDouble(-1.0, 1.0)

        // Turns the distance b() * factor along the direction c() into x and y offsets
        override fun a(factor: Float, time: Long, outCoord: IntArray) {
            // Example: b() = 100, factor = 0.5 and c() = 0 give (50, 0); toInt truncates toward
            // zero, so 49.9 becomes 49.
            val distance = (b() * factor).toDouble()
            val direction = c().toDouble()
            val cosValue = cos(direction) * distance
            val sinValue = distance * sin(direction)
            outCoord[0] = cosValue.toInt()
            outCoord[1] = sinValue.toInt()
        }
    }
}
