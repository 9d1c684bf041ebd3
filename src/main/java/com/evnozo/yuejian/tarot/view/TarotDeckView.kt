package com.evnozo.yuejian.tarot.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import kotlin.math.min
import kotlin.math.sin

/**
 * The deck on the shuffle pages: the card backs slide back and forth while the deck is shuffled;
 * a tap gathers them into one pile ([startGather]); [onGatherStarted] runs as the gather begins and
 * the finished callback when the pile stands.
 */
class TarotDeckView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    @set:JvmName("assignOnGatherStarted")
    var onGatherStarted: (() -> Unit)? = null
    private var onGatherFinished: (() -> Unit)? = null
    private var cardCount = 78
    private var back: Drawable? = null
    private var shuffleAnimator: ValueAnimator? = null
    private var gatherAnimator: ValueAnimator? = null
    private var phase = 0f
    private var spread = 1f
    private var gathering = false
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0x4B, 0x3A, 0x8C) }
    private val edge = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.rgb(0xE8, 0xC9, 0x7A)
        style = Paint.Style.STROKE
        strokeWidth = 2f
    }
    private val rect = RectF()

    fun setupDeck(count: Int, backResId: Int) {
        cardCount = count
        back = ContextCompat.getDrawable(context, backResId)
        invalidate()
    }

    fun setOnGatherStarted(listener: () -> Unit) {
        onGatherStarted = listener
    }

    fun setOnGatherFinished(listener: () -> Unit) {
        onGatherFinished = listener
    }

    /** Starts shuffling; [onFinished] runs once the deck has been gathered. */
    fun startShuffle(onFinished: () -> Unit) {
        onGatherFinished = onFinished
        startShuffleLoop()
    }

    private fun startShuffleLoop() {
        if (gathering || shuffleAnimator != null) return
        shuffleAnimator = ValueAnimator.ofFloat(0f, (2 * Math.PI).toFloat()).apply {
            duration = 1600L
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener { phase = it.animatedValue as Float; invalidate() }
            start()
        }
    }

    /** The user's tap: the shuffle stops and the cards gather into one pile. */
    fun refreshState() = startGather()

    fun startGather() {
        if (gathering) return
        gathering = true
        shuffleAnimator?.cancel()
        shuffleAnimator = null
        onGatherStarted?.invoke()
        gatherAnimator = ValueAnimator.ofFloat(spread, 0f).apply {
            duration = 400L
            addUpdateListener { spread = it.animatedValue as Float; invalidate() }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    if (gatherAnimator !== animation) return
                    gatherAnimator = null
                    onGatherFinished?.invoke()
                }
            })
            start()
        }
    }

    fun pause() {
        shuffleAnimator?.pause()
    }

    fun resume() {
        shuffleAnimator?.resume()
    }

    /** Stops every animation and drops the callbacks; the page is going away. */
    fun resetDeck() {
        shuffleAnimator?.cancel()
        shuffleAnimator = null
        val gather = gatherAnimator
        gatherAnimator = null
        gather?.cancel()
        onGatherStarted = null
        onGatherFinished = null
    }

    fun release() = resetDeck()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(width, resolveSize(width * 2 / 3, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cardHeight = height * 0.8f
        val cardWidth = min(cardHeight * 0.58f, width / 3f)
        val shown = min(cardCount, 12)
        for (i in 0 until shown) {
            val offset = spread * sin(phase + i * 0.7f) * (width - cardWidth) / 2.5f
            val left = (width - cardWidth) / 2f + offset
            val top = (height - cardHeight) / 2f - i * 1.5f
            rect.set(left, top, left + cardWidth, top + cardHeight)
            val drawable = back
            if (drawable != null) {
                drawable.setBounds(rect.left.toInt(), rect.top.toInt(), rect.right.toInt(), rect.bottom.toInt())
                drawable.draw(canvas)
            } else {
                canvas.drawRoundRect(rect, 12f, 12f, paint)
            }
            canvas.drawRoundRect(rect, 12f, 12f, edge)
        }
    }
}
