package com.evnozo.yuejian.insight.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The cover image at the top of a report's sales page. Reports with a local cover state (the
 * exploration reports, which have an introduction) show it cropped to fill the card.
 */
class ReportPreviewCoverView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /** How a report's cover is drawn: [blur] radius and [cover] (gradient mask height), in dp. */
    data class CoverState(val blur: Float, val cover: Float) {
        companion object {
            fun fromLocal(reportId: String?): CoverState? = when (reportId) {
                "report_self_exploration",
                "report_other_exploration",
                "report_relationship_exploration" -> CoverState(blur = 0f, cover = 120f)
                else -> null
            }
        }
    }

    /** A cover state crops the image to fill; without one the whole image shows at its ratio. */
    fun bindCover(state: CoverState?) {
        scaleType = if (state != null) ScaleType.CENTER_CROP else ScaleType.FIT_CENTER
        adjustViewBounds = state == null
    }
}
