// Stand-in for the Skeleton library's ViewSkeletonScreen (com.ethanhua.skeleton, not served here).
package com.ethanhua.skeleton

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat

/**
 * In this stub the default shimmer colour is the platform's darker_gray resource, unlike the
 * Skeleton library, whose default is its own shimmer colour resource; the shimmer here is a
 * gradient band drawn by a private frame rather than the library's shimmer layout.
 */
class ViewSkeletonScreen private constructor(private val builder: Builder) : SkeletonScreen {
    private val target = builder.view
    private var placeholder: View? = null

    override fun show() {
        val parent = target.parent as? ViewGroup ?: return
        if (placeholder != null) return
        val skeleton = LayoutInflater.from(target.context).inflate(builder.layout, parent, false)
        val shown = if (builder.shimmer) {
            ShimmerFrame(target.context, ContextCompat.getColor(target.context, builder.color), builder.angle, builder.duration)
                .apply { addView(skeleton) }
        } else skeleton
        val index = parent.indexOfChild(target)
        shown.id = target.id
        parent.removeViewAt(index)
        parent.addView(shown, index, target.layoutParams)
        placeholder = shown
    }

    override fun hide() {
        val shown = placeholder ?: return
        placeholder = null
        (shown as? ShimmerFrame)?.stop()
        val parent = shown.parent as? ViewGroup ?: return
        val index = parent.indexOfChild(shown)
        parent.removeViewAt(index)
        parent.addView(target, index, shown.layoutParams)
    }

    class Builder(internal val view: View) {
        internal var layout = 0
        internal var shimmer = true
        internal var angle = 20
        internal var duration = 1000
        internal var color = android.R.color.darker_gray

        fun load(layoutRes: Int) = apply { layout = layoutRes }
        fun shimmer(on: Boolean) = apply { shimmer = on }
        fun angle(degrees: Int) = apply { angle = degrees }
        fun duration(millis: Int) = apply { duration = millis }
        fun color(colorRes: Int) = apply { color = colorRes }
        fun show(): ViewSkeletonScreen = ViewSkeletonScreen(this).also { it.show() }
    }

    /** Draws a band of [color] tilted by [angle] that sweeps over the placeholder every [duration] ms. */
    private class ShimmerFrame(context: Context, color: Int, private val angle: Int, duration: Int) : FrameLayout(context) {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val band = color
        private var progress = 0f
        private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
            this.duration = duration.toLong()
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener { progress = it.animatedValue as Float; invalidate() }
        }

        init {
            setWillNotDraw(false)
        }

        override fun onAttachedToWindow() {
            super.onAttachedToWindow()
            animator.start()
        }

        override fun onDetachedFromWindow() {
            stop()
            super.onDetachedFromWindow()
        }

        fun stop() = animator.cancel()

        override fun dispatchDraw(canvas: Canvas) {
            super.dispatchDraw(canvas)
            if (width == 0) return
            val clear = band and 0x00FFFFFF
            val w = width.toFloat()
            val shader = LinearGradient(0f, 0f, w / 2, 0f, intArrayOf(clear, band, clear), null, Shader.TileMode.CLAMP)
            shader.setLocalMatrix(Matrix().apply {
                setRotate(angle.toFloat())
                postTranslate(-w / 2 + progress * (w * 1.5f), 0f)
            })
            paint.shader = shader
            canvas.drawRect(0f, 0f, w, height.toFloat(), paint)
        }
    }
}
