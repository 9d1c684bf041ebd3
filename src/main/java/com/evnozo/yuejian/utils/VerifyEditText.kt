package com.evnozo.yuejian.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Entry of a six-digit verification code, drawn as six boxes [itemMargin] pixels apart, one digit
 * in each. Filling the last box calls the [OnInputCompleteListener].
 */
class VerifyEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatEditText(context, attrs) {

    fun interface OnInputCompleteListener {
        fun onInputComplete(text: String?)
    }

    private val count = 6
    private val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * resources.displayMetrics.density
        color = Color.GRAY
    }
    private val digitPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private var listener: OnInputCompleteListener? = null

    /** The space between two boxes, in pixels. */
    var itemMargin: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    /** The code typed so far. */
    val content: String
        get() = text?.toString().orEmpty()

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(count))
        isCursorVisible = false
        setBackgroundColor(Color.TRANSPARENT)
        if (minHeight == 0) minHeight = (50 * resources.displayMetrics.density).toInt()
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                if (s?.length == count) listener?.onInputComplete(s.toString())
            }
        })
    }

    fun setOnInputCompleteListener(listener: OnInputCompleteListener?) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        val boxWidth = (width - paddingLeft - paddingRight - itemMargin * (count - 1)).toFloat() / count
        val half = boxPaint.strokeWidth / 2
        digitPaint.color = currentTextColor
        digitPaint.textSize = textSize
        val code = content
        for (i in 0 until count) {
            val left = paddingLeft + i * (boxWidth + itemMargin)
            canvas.drawRect(left + half, half, left + boxWidth - half, height - half, boxPaint)
            if (i < code.length) {
                val y = height / 2f - (digitPaint.descent() + digitPaint.ascent()) / 2
                canvas.drawText(code[i].toString(), left + boxWidth / 2, y, digitPaint)
            }
        }
    }
}
