/*
 * Supplies text views preset with the given text, a size in sp (16 by default) and a fixed light
 * colour, plus a dp-to-pixel shortcut.
 */
package com.evnozo.yuejian.caldelio.chart

import android.content.Context
import android.graphics.Color

import androidx.appcompat.widget.AppCompatTextView

import app.common.util.DensityUtils.dpToPx

fun createText(
    context: Context,
    value: CharSequence,
    size: Float = 16f,
): AppCompatTextView {
    return AppCompatTextView(context).apply {
        text = value
        textSize = size
        setTextColor(Color.rgb(246, 240, 255))
    }
}

fun dp(value: Int): Int = dpToPx(value)
