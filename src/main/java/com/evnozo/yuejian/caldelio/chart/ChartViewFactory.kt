/*
 * Creates the small views that the chart panels build their rows from: a divider that
 * accessibility services skip, and text views styled by one shared extension.
 */
package com.evnozo.yuejian.caldelio.chart

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

object ChartViewFactory {
    fun createDivider(context: Context) = View(context).apply {
        setBackgroundColor(0x26F5F5F5)
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    fun createTextView(context: Context, label: CharSequence, size: Float, color: Int = 0xFFF5F5F5.toInt()) =
        AppCompatTextView(context).apply { styleText(label, size, color) }

    /**
     * Sets the size through textSize, which is in scaled pixels, and removes font padding so the
     * text sits vertically centered in its row.
     */
    fun AppCompatTextView.styleText(label: CharSequence, size: Float, color: Int) {
        text = label
        textSize = size
        setTextColor(color)
        includeFontPadding = false
        gravity = Gravity.CENTER_VERTICAL
    }
}
