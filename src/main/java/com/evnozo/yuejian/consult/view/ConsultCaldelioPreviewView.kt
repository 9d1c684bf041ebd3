package com.evnozo.yuejian.consult.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.webkit.WebView

/** Shows a chart's SVG, as the consult page received it, scaled to the view's width. */
class ConsultCaldelioPreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    init {
        setBackgroundColor(Color.TRANSPARENT)
    }

    /** Null or blank clears the view. */
    fun setSvgContent(svg: String?) {
        val body = if (svg.isNullOrBlank()) "" else svg
        loadDataWithBaseURL(
            null,
            "<html><body style=\"margin:0\"><div style=\"width:100%\">$body</div>" +
                "<style>svg{width:100%;height:auto}</style></body></html>",
            "text/html",
            "utf-8",
            null
        )
    }
}
