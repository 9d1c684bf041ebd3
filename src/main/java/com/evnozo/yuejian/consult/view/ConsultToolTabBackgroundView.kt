package com.evnozo.yuejian.consult.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.tarot.spread.ConsultTool
import com.evnozo.yuejian.R

/** The backdrop of the tool tabs, tinted in the colour of the selected tool. */
class ConsultToolTabBackgroundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    fun selectTool(tool: ConsultTool, animate: Boolean) {
        val color = ContextCompat.getColor(context, when (tool) {
            ConsultTool.TAROT -> R.color.consult_text_tab_blue
            ConsultTool.ZALTATEC -> R.color.consult_text_tab_green
            ConsultTool.ASTROLOGY -> R.color.consult_text_tab_purple
            ConsultTool.ALLERIA -> R.color.consult_text_tab_pink
        })
        if (animate) animate().alpha(1f).start()
        setBackgroundColor(color)
    }

    fun setInteractionEnabled(enabled: Boolean) {
        isEnabled = enabled
        isClickable = enabled
    }
}
