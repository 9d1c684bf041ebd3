/*
 * Builds a status badge from a state label. The label chooses an inflated background layout, an
 * optional leading icon with a divider, the text and its colours, and a minimum size. The inflated
 * frame is the only direct child and hosts a centred row, and onMeasure forces that frame to the
 * badge's final size.
 */
package com.evnozo.yuejian.insight.f041

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.evnozo.yuejian.R
import app.common.util.DensityUtils

class F041ReportBadgeView(context: Context, state: String) : FrameLayout(context) {
    init {
        // Any unlisted label, including "上新", gets the basic background.
        val layoutRes = when (state) {
            "VIP 免费" -> R.layout.f041_report_badge_vip
            "推演中" -> R.layout.f041_report_badge_drafting
            "已解读" -> R.layout.f041_report_badge_read
            else -> R.layout.f041_report_badge_basic
        }
        // The parent supplies layout params, but attachToRoot is false, so the frame is added
        // explicitly with match-parent size.
        val badgeFrame = LayoutInflater.from(context).inflate(layoutRes, this, false) as FrameLayout
        addView(
            badgeFrame,
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        )
        val row = LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
        }
        // "上新" shows text only, with no icon, no margin and a smaller 43x20dp minimum.
        if (state != "上新") {
            // The icon is 20x8dp for "VIP 免费" and 12x12dp otherwise, and "已解读" falls to the
            // new-sparkle drawable.
            row.addView(AppCompatImageView(context).apply {
                setImageResource(
                    when (state) {
                        "VIP 免费" -> R.drawable.f041_ic_report_lock_gold
                        "推演中" -> R.drawable.f041_ic_report_sparkle
                        else -> R.drawable.f041_ic_report_sparkle_new
                    }
                )
            }, LinearLayout.LayoutParams(
                dpToPx(if (state == "VIP 免费") 10 * 2 else 12),
                dpToPx(if (state == "VIP 免费") 4 * 2 else 12)
            ))
            // Only the VIP badge gets a 1dp-wide, 8dp-tall divider with 4dp on each side, which
            // takes the place of the text's left margin.
            if (state == "VIP 免费") {
                row.addView(View(context).apply {
                    setBackgroundColor(Color.parseColor("#80F5D6AE"))
                }, LinearLayout.LayoutParams(dpToPx(1), dpToPx(4 * 2)).apply {
                    leftMargin = dpToPx(4)
                    rightMargin = dpToPx(4)
                })
            }
        }
        row.addView(AppCompatTextView(context).apply {
            // The VIP badge shows just "免费", and every other state shows its label verbatim.
            text = if (state == "VIP 免费") "免费" else state
            textSize = 12f
            setIncludeFontPadding(false)
            setTextColor(
                Color.parseColor(
                    when (state) {
                        "VIP 免费" -> "#F5D6AE"
                        "推演中" -> "#CDBCFF"
                        else -> "#EDC1FF"
                    }
                )
            )
        }, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            // The 4dp gap applies only when an icon sits directly before the text with no divider.
            if (state != "VIP 免费" && state != "上新") leftMargin = dpToPx(4)
        })
        badgeFrame.addView(row, LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT,
            Gravity.CENTER
        ))
        minimumWidth = dpToPx(if (state == "上新") 43 else 72)
        minimumHeight = dpToPx(if (state == "上新") 20 else 22)
    }

    /**
     * Child 0 is always the inflated frame, because init adds it before anything else.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Stretch the inflated background to the badge's final size.
        getChildAt(0).measure(
            MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY)
        )
    }

    /**
     * Integer dp conversion delegated to DensityUtils, used for every size and margin above.
     */
    fun dpToPx(value: Int): Int = DensityUtils.dpToPx(value)
}
