// Stand-in for the particle-burst library's emitter (not served here): start() adds a view over [container] and
// draws [particleNum] particles of colour [color] and radius [radius] (dp) that leave the centre of the anchor
// [anchor] along their path generators while the animation's animator runs, fading out; cancel() stops and removes it.
package particles

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import kotlin.random.Random

class ParticleEmitter internal constructor(private val activity: Activity, private val container: ViewGroup) {
    private var color = Color.WHITE
    private var count = 10
    private var anchor: View? = null
    private var shape = Shape.CIRCLE
    private var minRadius = 1
    private var maxRadius = 2
    private var animation: ParticleAnimation? = null
    private var animator: ValueAnimator? = null
    private var view: View? = null

    fun color(color: Int) = apply { this.color = color }

    fun particleNum(count: Int) = apply { this.count = count }

    fun anchor(anchor: View) = apply { this.anchor = anchor }

    fun shape(shape: Shape) = apply { this.shape = shape }

    /** radius range in dp */
    fun radius(min: Int, max: Int) = apply { minRadius = min; maxRadius = max }

    fun anim(animation: ParticleAnimation) = apply { this.animation = animation }

    fun start() {
        val animation = animation ?: return
        val density = activity.resources.displayMetrics.density
        val centre = IntArray(2)
        anchor?.let { a ->
            val anchorPos = IntArray(2).also { a.getLocationInWindow(it) }
            val containerPos = IntArray(2).also { container.getLocationInWindow(it) }
            centre[0] = anchorPos[0] - containerPos[0] + a.width / 2
            centre[1] = anchorPos[1] - containerPos[1] + a.height / 2
        } ?: run { centre[0] = container.width / 2; centre[1] = container.height / 2 }
        val range = maxOf(container.width, container.height) / 2f
        val particles = List(count) {
            Particle(animation.pathGenerator().also { (it as? RandomPathGenerator)?.setRange(range) },
                (minRadius + Random.nextFloat() * (maxRadius - minRadius)) * density)
        }
        val overlay = ParticleView(activity, particles, centre, color, shape)
        container.addView(overlay, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        view = overlay
        animator = animation.animator().also { anim ->
            anim.addUpdateListener {
                overlay.update(it.animatedFraction, it.currentPlayTime)
            }
            anim.start()
        }
    }

    fun cancel() {
        animator?.cancel()
        animator = null
        view?.let { container.removeView(it) }
        view = null
    }

    private class Particle(val path: PathGenerator, val radius: Float) {
        val coord = IntArray(2)
    }

    private class ParticleView(
        context: Context,
        private val particles: List<Particle>,
        private val centre: IntArray,
        color: Int,
        private val shape: Shape,
    ) : View(context) {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }
        private val baseAlpha = Color.alpha(color)
        private var factor = 0f

        fun update(factor: Float, time: Long) {
            this.factor = factor
            particles.forEach { it.path.writeOffset(factor, time, it.coord) }
            invalidate()
        }

        override fun onDraw(canvas: Canvas) {
            paint.alpha = (baseAlpha * (1f - factor)).toInt()
            for (p in particles) {
                val x = centre[0] + p.coord[0].toFloat()
                val y = centre[1] + p.coord[1].toFloat()
                if (shape == Shape.CIRCLE) canvas.drawCircle(x, y, p.radius, paint)
                else canvas.drawRect(x - p.radius, y - p.radius, x + p.radius, y + p.radius, paint)
            }
        }
    }
}
