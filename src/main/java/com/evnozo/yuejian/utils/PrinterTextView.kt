/*
 * Holds settings for typewriter-style printing: startPrinting checks and records the text, speed
 * and cursor, and setPrintText and printWithDefaultCursor feed it the defaults. The timer is
 * cancelled and cleared when the view leaves the window.
 */
package com.evnozo.yuejian.utils

import android.content.Context
import android.util.AttributeSet
import kotlin.jvm.functions.Function0
import java.util.Timer

class PrinterTextView : androidx.appcompat.widget.AppCompatTextView {
    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Cancelled and set to null by stopTimer, which onDetachedFromWindow calls before the
     * superclass detach.
     */
    private var timer: Timer? = null

    /**
     * Inside this class, text means this field and not TextView's displayed text; it holds the
     * last accepted print string.
     */
    private var text: String? = null

    var onPrinterProgressListener: Function0<Unit>? = null
    var onPrinterCompleteListener: Function0<Unit>? = null


    private val defaultCursor = "_"
    private val defaultSpeed = 80

    private var speed = defaultSpeed
    private var cursor = defaultCursor

    override fun getTopFadingEdgeStrength() = super.getTopFadingEdgeStrength()

    override fun getBottomFadingEdgeStrength() = 0f


    fun printWithDefaultCursor(text: String?, speed: Int) {
        startPrinting(text, speed, defaultCursor)
    }

    fun startPrinting(
        text: String?, speed: Int,
        cursor: String?
    ) {
        // Any rejected argument returns early and keeps the previous text, speed and cursor; a
        // negative speed is accepted.
        if (text == null || text.isEmpty() || speed == 0 || cursor == null || cursor.isEmpty()) {
            return
        }
        this.text = text
        this.speed = speed
        this.cursor = cursor
    }

    private fun stopTimer() {
        timer?.cancel()
        timer = null
    }

    override fun onDetachedFromWindow() {
        stopTimer()
        super.onDetachedFromWindow()
    }


    /**
     * Uses the "_" cursor and the default speed of 80.
     */
    fun setPrintText(text: String?) {
        printWithDefaultCursor(text, defaultSpeed)
    }
}
