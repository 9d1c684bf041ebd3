package com.evnozo.yuejian.consult.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.evnozo.yuejian.R

/** A message bubble; the last bubble of a group draws a small tail at its bottom-left corner. */
class ConsultMessageBubbleLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private var tailVisible = true
    private val tailPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.consult_text_normal)
    }
    private val tail = Path()

    init {
        setWillNotDraw(false)
    }

    fun setTailVisible(visible: Boolean) {
        if (tailVisible == visible) return
        tailVisible = visible
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!tailVisible || height == 0) return
        val size = resources.displayMetrics.density * 6
        tail.reset()
        tail.moveTo(0f, height.toFloat())
        tail.lineTo(size, height - size)
        tail.lineTo(size * 2, height.toFloat())
        tail.close()
        canvas.drawPath(tail, tailPaint)
    }
}
