/*
 * Builds one sign cell for the bottom sheet as a rounded vertical column: an icon badge, the cell
 * label, and a small line made of the domain, the body name and the short sign name. The
 * screen-reader text is built once from those same pieces and set on the whole cell. The icon and
 * both texts are marked not important for accessibility, so the cell is read as a single item. The
 * constructor's isHighlighted only changes the label's size and gradient. Background, stroke and
 * selected state start unhighlighted and are switched through setHighlighted.
 */
package com.evnozo.yuejian.caldelio.chart

import app.core.SpanUtils

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.RippleDrawable
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import com.synonor.common.utils.BundledTypeface
import com.synonor.common.widget.view.widget.RoundFrameLayout
import com.synonor.common.widget.view.widget.RoundLinearLayout
import com.synonor.common.widget.view.widget.RoundTextView
import com.evnozo.yuejian.R

/**
 * 底部弹窗里的单个星座格子
 */
internal class ZodiacItemView(
    context: Context,
    cell: ZodiacContent.Cell,
    isHighlighted: Boolean,
) : RoundLinearLayout(context) {

    /**
     * Fill, stroke and isSelected change together so the look and the selected state stay in step;
     * the stroke width and corner radius are set once in init.
     */
    fun setHighlighted(highlighted: Boolean) {
        delegate.setBackgroundColor(if (highlighted) 0x1AE7B3F9 else 0x0AF5F5F5)
        delegate.setStrokeColor(if (highlighted) 0x99E7B3F9.toInt() else 0x0FF5F5F5)
        isSelected = highlighted
    }

    init {
        orientation = VERTICAL

        // 17 when highlighted, else 16; only nameView's size choice reads this value.
        val highlightedTextSize = when {
            isHighlighted -> 17
            else -> 16
        }

        gravity = Gravity.CENTER
        setPadding(dp(4), 0, dp(4), 0)
        delegate.setCornerRadius(12)
        delegate.setStrokeWidth(1f)
        // Called in init so each cell starts with the unhighlighted fill and stroke, whatever
        // isHighlighted is.
        setHighlighted(false)
        // Clips drawing, including the ripple foreground, to the view's outline.
        clipToOutline = true
        // With null content and a null mask the ripple is unbounded, so the outline clip above is
        // what keeps it inside the cell.
        foreground = RippleDrawable(
            ColorStateList.valueOf(0x15E7B3F9),
            null,
            null,
        )
        // The cell itself is focusable and important for accessibility, so it is announced once
        // through the contentDescription built above.
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        isFocusable = true

        // 顶部星座图标 + 中部名称 + 底部描述。
        val signCodeNormalized = cell.data.signCode?.trim()?.lowercase().orEmpty()

        val signNameRaw = signCodeNormalized
        // indexOf gives -1 for an unknown code, and the label for that case is whatever
        // getSignLabel returns; a trailing "座" is then removed.
        val signSimpleName = CaldelioLookup.getSignLabel(signNameRaw.let {
            CaldelioLookup.signNames.indexOf(it)
        }).removeSuffix("座")
        // Example: domain "A", body name "B" and short sign "C" give "A · BC"; the domain comes
        // first, which the medium-typeface span below relies on.
        val placementDescription = "${cell.domain} · ${
            CaldelioLookup.getBodyName(cell.id)
        }$signSimpleName"
        contentDescription = "${cell.label}，$placementDescription"

        val glyphView = androidx.appcompat.widget.AppCompatImageView(context).apply {
            setImageResource(getSignIconRes(signCodeNormalized))
            setPadding(dp(4), dp(4), dp(4), dp(4))
            scaleType = android.widget.ImageView.ScaleType.FIT_CENTER
            // 星座图标是装饰，文字区块已经提供描述，避免屏读重复朗读。
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }

        val iconBadge = RoundFrameLayout(context).apply {
            delegate.setCornerRadius(11)
            setBackgroundColor(0x12F5F5F5)

            addView(
                glyphView,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
        }

        // The badge is a fixed 22 dp square, and the glyph fills it inside its 4 dp padding.
        addView(
            iconBadge,
            LayoutParams(
                dp(22),
                dp(22)
            )
        )

        val nameView = RoundTextView(context).apply {
            text = cell.label
            setTextColor(COLOR_TITLE)
            typeface = BundledTypeface.getFont(context, R.font.harmonyos_sans_sc_regular)
            letterSpacing = 0.02f
            // These values are auto-size maxima: 17 sp when highlighted, 15 sp for labels of five
            // or more characters, and 16 sp otherwise.
            applyTextStyle(
                this,
                when {
                    isHighlighted -> highlightedTextSize
                    cell.label.length >= 5 -> 15
                    else -> 16
                }
            )
            if (isHighlighted) {
                setTextGradientColors(intArrayOf(COLOR_TITLE, COLOR_HIGHLIGHT))
                setTextGradientAngle(0f)
            }
        }
        // The fixed 22 dp height, together with the width, bounds the space that auto-size fits
        // the label into.
        addView(
            nameView,
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                dp(22)
            ).apply { topMargin = dp(5) }
        )

        val signTextRaw = placementDescription
        val signNameView = createText(context, signTextRaw, 11f).apply {
            setTextColor(COLOR_SUBTITLE)
            typeface = android.graphics.Typeface.DEFAULT

            // Runs only when there is a domain prefix to emphasise.
            if (cell.domain.isNotEmpty()) {
                SpanUtils.highlightSubstring(
                    context,
                    this,
                    signTextRaw,
                    cell.domain,
                    R.color.colorPrimary
                )

                // Rebuilds from the current text so any spans already on it are copied by
                // SpannableString; the medium typeface then covers 0 to domain.length, which is
                // exactly the domain prefix of placementDescription.
                val spannable = android.text.SpannableString(text)
                val mediumTypeface = android.graphics.Typeface.create("sans-serif-medium", android.graphics.Typeface.NORMAL)
                spannable.setSpan(
                    app.core.StyledTypefaceSpan("", mediumTypeface),
                    0,
                    cell.domain.length,
                    android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                text = spannable
            }

            // Styling runs after the spans are set, with an 11 sp maximum that matches the 11f
            // passed to createText.
            applyTextStyle(this, 11)
        }
        addView(
            signNameView,
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                dp(15)
            ).apply { topMargin = dp(2) }
        )
    }
}
