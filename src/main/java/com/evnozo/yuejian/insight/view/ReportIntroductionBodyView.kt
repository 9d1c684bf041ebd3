/*
 * Builds a report introduction layout in code on each populate call. The frame is cleared, an
 * optional full-width image is added and kept at a 375:357 width-to-height ratio by a layout
 * listener, then a vertical container gets one inflated row per item and a fixed footer notice.
 * Rows are numbered from 01, hide their icon when the URL is null or empty, and hide the divider
 * on the last row.
 */
package com.evnozo.yuejian.insight.view

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.synonor.common.utils.setNetImage
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.ReportIntroductionItemBean
import app.common.util.DensityUtils
import java.util.Locale

/**
 * 报告介绍页正文列表
 */
class ReportIntroductionBodyView(context: Context) : FrameLayout(context) {

    /**
     * The height comes from this frame's width, not the image's: a 1080 px width gives 1080 × 357
     * / 375 = 1028 px.
     */
    private fun updateImageAspect(
        image: AppCompatImageView,
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        val widthPx = width
        val targetHeight = (widthPx * 357f / 375f).toInt()
        // Assigning layoutParams requests another layout, which fires this listener again, so the
        // height is set only when it differs; otherwise layout would keep repeating.
        if (image.layoutParams.height != targetHeight) {
            image.layoutParams = image.layoutParams.apply {
                height = targetHeight
            }
        }
    }

    fun populate(items: List<ReportIntroductionItemBean>, imageRes: Int?) {
        // Removes earlier children so repeated calls replace the content instead of stacking it.
        removeAllViews()

        imageRes?.let { imageResId ->
            val image = AppCompatImageView(context).apply {
                setImageResource(imageResId)
                scaleType = ImageView.ScaleType.FIT_XY
            }
            // Starts at height 0; the listener sets the real height once the frame has been laid
            // out with a width.
            addView(image, LayoutParams(LayoutParams.MATCH_PARENT, 0))
            // Registered on the frame itself, so the ratio is reapplied after every layout of this
            // view.
            addOnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                updateImageAspect(
                    image,
                    view,
                    left,
                    top,
                    right,
                    bottom,
                    oldLeft,
                    oldTop,
                    oldRight,
                    oldBottom
                )
            }
        }

        val listContainer = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
        }
        addView(listContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        items.forEachIndexed { index, item ->
            val itemView = android.view.LayoutInflater.from(context).inflate(
                R.layout.item_report_introduction,
                listContainer,
                false
            )
            itemView.findViewById<ReportNumberView>(R.id.numberView)!!.apply {
                // One-based and zero-padded: index 0 shows 01, index 11 shows 12; Locale.ROOT
                // keeps the digits ASCII whatever the device locale.
                number = String.format(Locale.ROOT, "%02d", index + 1)
            }
            itemView.findViewById<TextView>(R.id.categoryView)!!.text = item.category.orEmpty()
            itemView.findViewById<TextView>(R.id.questionView)!!.text = item.question.orEmpty()
            itemView.findViewById<AppCompatImageView>(R.id.iconView)!!.apply {
                // Null and empty URLs both hide the icon, but setNetImage is still called with the
                // value.
                visibility = if (item.iconUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
                setNetImage(item.iconUrl)
            }
            // The divider is hidden only on the last row, so lines appear between rows; a single
            // item shows none.
            itemView.findViewById<View>(R.id.lineView)!!.visibility =
                if (index == items.lastIndex) View.GONE else View.VISIBLE
            listContainer.addView(itemView)
        }

        val footer = AppCompatTextView(context).apply {
            text = "预览是免费的。完整报告的价格和会员可用权益，会在解锁时显示。报告生成后，可以在「已购报告」里反复看"
            textSize = 10f
            setTextColor(Color.parseColor("#68686D"))
            setLineSpacing(DensityUtils.dpToPx(3f).toFloat(), 1f)
        }
        // The footer goes inside the list container after the last row, with 20 dp side margins
        // and a 16 dp top gap.
        val footerParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            setMargins(DensityUtils.dpToPx(20f), DensityUtils.dpToPx(16f), DensityUtils.dpToPx(20f), 0)
        }
        listContainer.addView(footer, footerParams)
    }
}
