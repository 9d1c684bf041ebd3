/*
 * Renders a touchpoint message as a card through a custom measure and layout pass. onFinishInflate
 * caches the child views, and bind copies the message's text, colours, button choice and image
 * onto them. onMeasure stores the tops of the plate, artwork, scroll area and actions in fields,
 * and onLayout only reads those fields, so positions always reflect the latest measure. The bottom
 * template and the image mode change the corner radii, sizes, offsets and handle visibility, so
 * the layout must be inflated before bind or measure runs.
 */
package com.evnozo.yuejian.touchpoint

import android.content.Context
import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible

import com.evnozo.yuejian.R

import util.dp
import util.sp

import app.touchpoint.TouchpointRouter

import com.synonor.common.widget.view.widget.RoundFrameLayout

import androidx.core.view.ViewCompat

import androidx.core.widget.TextViewCompat

/**
 * 触点卡片视图。
 */
internal class TouchpointCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    private lateinit var plate: RoundFrameLayout
    private lateinit var artwork: AppCompatImageView
    private lateinit var scroll: View
    private lateinit var actions: View
    private lateinit var handle: View
    private var bottomStyle: Boolean = false
    private var imageMode: String = "none"
    private var scrollTop: Int = 0
    private var plateTop: Int = 0
    private var artworkTop: Int = 0
    private var actionsTop: Int = 0
    private var horizontalInset: Int = 0
    /**
     * Defaults to 85% of the screen height, for example 1700 px on a 2000 px screen; the setter
     * requests layout because onMeasure caps the card height by this value.
     */
    var availableHeight: Int = resources.displayMetrics.heightPixels * 85 / 100
        set(value) {
            field = value
            requestLayout()
        }
    /**
     * onMeasure reads this only for the bottom template, where the bottom padding grows to clear
     * the system inset.
     */
    var systemBottomInset: Int = 0
        set(value) {
            field = value
            requestLayout()
        }

    /**
     * 绑定输入数据并驱动页面刷新。
     * @param message 消息。
     * @param drawable 绘图对象。
     */
    fun bind(message: TouchpointMessage, drawable: Drawable?) {
        bottomStyle = message.template == "standard_bottom"
        imageMode = message.content.imageMode
        plate.delegate.setBackgroundColors(resources.getIntArray(if (bottomStyle) R.array.touchpoint_bottom_plate_colors else R.array.touchpoint_plate_colors))
        if (bottomStyle) {
            // The bottom template squares off the plate's bottom corners.
            plate.delegate.setCornerRadiusBL(0)
            plate.delegate.setCornerRadiusBR(0)
        }
        artwork.isVisible = imageMode != "none"
        artwork.setImageDrawable(drawable)
        // The outline rounds only the artwork's top corners, and clipping applies only in
        // background mode.
        artwork.outlineProvider = RoundOutlineProvider()
        artwork.clipToOutline = imageMode == "background"
        // The handle shows only for the bottom template when the image is not inline.
        handle.isVisible = bottomStyle && imageMode != "inline"
        findViewById<AppCompatTextView>(R.id.touchpoint_title)!!.apply {
            text = message.content.title
            textSize = 20f
            ViewCompat.setAccessibilityHeading(this, true)
        }
        findViewById<AppCompatTextView>(R.id.touchpoint_body)!!.apply {
            text = message.content.body
            TextViewCompat.setLineHeight(this, 20f.sp())
        }
        // The result chooses the layout: true shows a dismiss button and a primary button, false
        // shows only the single dismiss button, so the visibilities below are complementary.
        val needsAction = TouchpointRouter.needsAction(message)
        findViewById<AppCompatTextView>(R.id.touchpoint_dismiss)!!.apply {
            isVisible = needsAction
            text = message.dismissText
            textSize = if (bottomStyle) 18f else 16f
            minHeight = (if (bottomStyle) 54f else 44f).dp()
            minimumHeight = minHeight
        }
        findViewById<AppCompatTextView>(R.id.touchpoint_primary)!!.apply {
            // When requiresUpdate is set, the update string replaces the message's primaryText.
            text = if (message.requiresUpdate) context.getString(R.string.touchpoint_update) else message.primaryText
            textSize = if (bottomStyle) 18f else 16f
            setBackgroundResource(if (bottomStyle) R.drawable.bg_touchpoint_bottom_primary else R.drawable.bg_touchpoint_primary)
            minHeight = (if (bottomStyle) 54f else 44f).dp()
            minimumHeight = minHeight
            isVisible = needsAction
        }
        findViewById<AppCompatTextView>(R.id.touchpoint_single_dismiss)!!.apply {
            text = message.dismissText
            textSize = if (bottomStyle) 18f else 16f
            setBackgroundResource(if (bottomStyle) R.drawable.bg_touchpoint_bottom_secondary else R.drawable.bg_touchpoint_secondary)
            minHeight = (if (bottomStyle) 54f else 44f).dp()
            minimumHeight = minHeight
            isVisible = !needsAction
        }
        // Measurement depends on bottomStyle, imageMode and the drawable's size, so a new measure
        // is needed after binding.
        requestLayout()
    }

    /**
     * 布局加载完成后获取子视图。
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        // Each lookup uses !!, so the inflated layout must contain all five ids or inflation
        // fails.
        plate = findViewById<RoundFrameLayout>(R.id.touchpoint_plate)!!
        artwork = findViewById<AppCompatImageView>(R.id.touchpoint_artwork)!!
        scroll = findViewById<View>(R.id.touchpoint_scroll)!!
        actions = findViewById<View>(R.id.touchpoint_actions)!!
        handle = findViewById<View>(R.id.touchpoint_handle)!!
    }

    /**
     * 按测量结果摆放子视图。
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // In inline mode plateTop is above zero, which lets the artwork rise above the plate's top
        // edge.
        plate.layout(0, plateTop, measuredWidth, measuredHeight)
        artwork.layout(0, artworkTop, measuredWidth, artworkTop + artwork.measuredHeight)
        // The 24dp inset on each side matches the width onMeasure gave the scroll area, which is
        // width minus twice basePadding.
        val scrollLeft = 24f.dp()
        scroll.layout(
            scrollLeft,
            scrollTop,
            measuredWidth - scrollLeft,
            scrollTop + scroll.measuredHeight,
        )
        actions.layout(
            horizontalInset,
            actionsTop,
            measuredWidth - horizontalInset,
            actionsTop + actions.measuredHeight,
        )
        // The handle is centred horizontally, 12dp below the plate's top, and is laid out even
        // when it is hidden.
        handle.layout(
            (measuredWidth - handle.measuredWidth) / 2,
            plateTop + 12f.dp(),
            (measuredWidth - handle.measuredWidth) / 2 + handle.measuredWidth,
            plateTop + 12f.dp() + handle.measuredHeight,
        )
    }

    /**
     * 根据可用高度测量卡片及其子视图。
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // When the height is UNSPECIFIED the cap is availableHeight, otherwise the smaller of that
        // and the spec size.
        val maxHeight = minOf(
            availableHeight,
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                availableHeight
            } else {
                MeasureSpec.getSize(heightMeasureSpec)
            },
        )
        val basePadding = 24f.dp()
        horizontalInset = if (bottomStyle) 16f.dp() else 20f.dp()
        val bottomPadding = if (bottomStyle) {
            // Example at density 3: with a 48 px inset, max(72, 48 + 48) gives 96 px of padding.
            maxOf(basePadding, systemBottomInset + 16f.dp())
        } else {
            basePadding
        }
        val actionsGap = 36f.dp()
        // Actions are measured first because their height feeds into the total height.
        actions.measure(
            MeasureSpec.makeMeasureSpec(maxOf(width - horizontalInset * 2, 0), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
        )
        // The ratio of the real width to a 375dp or 335dp design width scales the inline offsets.
        val scale = width.toFloat() / if (bottomStyle) 375f.dp() else 335f.dp()
        val drawable = artwork.drawable
        val imageHeight = if (imageMode == "none" || drawable == null || drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) {
            0
        } else {
            // Height keeps the drawable's aspect ratio, for example width 1080 with a 750x600
            // drawable gives 864.
            kotlin.math.round(width.toDouble() * drawable.intrinsicHeight / drawable.intrinsicWidth).toInt()
        }
        val inlineHeight = (105f.dp() * scale).toInt()
        // In inline mode only inlineHeight of the image overlaps the plate. Example: inlineHeight
        // 315 and imageHeight 864 give plateTop 549 and artworkTop 0. A 200 px image gives
        // plateTop 0 and artworkTop 115.
        plateTop = if (imageMode == "inline") {
            maxOf(imageHeight - inlineHeight, 0)
        } else {
            0
        }
        artworkTop = if (imageMode == "inline") plateTop + inlineHeight - imageHeight else 0
        scrollTop = if (imageMode == "inline") {
            // The standard template pulls the text up 40dp*scale into the image, and the result is
            // clamped at zero.
            maxOf(plateTop + inlineHeight - if (bottomStyle) 0 else (40f.dp() * scale).toInt(), 0)
        } else {
            if (bottomStyle) 90f.dp() else 36f.dp()
        }
        // This first pass has no height limit, so it finds the content's natural height.
        scroll.measure(
            MeasureSpec.makeMeasureSpec(maxOf(width - basePadding * 2, 0), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
        )
        val contentBottom = scrollTop + scroll.measuredHeight + actionsGap
        // If the natural height exceeds maxHeight, the card is capped and the scroll area absorbs
        // the loss.
        val totalHeight = minOf(
            contentBottom + actions.measuredHeight + bottomPadding,
            maxHeight,
        )
        // Actions stay pinned just above the bottom padding, whatever the card height.
        actionsTop = totalHeight - bottomPadding - actions.measuredHeight
        val remainingHeight = maxOf(actionsTop - actionsGap - scrollTop, 0)
        // The second pass gives the scroll area exactly the space left between scrollTop and the
        // actions gap, and never less than zero.
        scroll.measure(
            MeasureSpec.makeMeasureSpec(maxOf(width - basePadding * 2, 0), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(remainingHeight, MeasureSpec.EXACTLY),
        )
        plate.measure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(maxOf(totalHeight - plateTop, 0), MeasureSpec.EXACTLY),
        )
        // With no usable image, imageHeight is 0 and the artwork gets zero height.
        artwork.measure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(imageHeight, MeasureSpec.EXACTLY),
        )
        handle.measure(
            MeasureSpec.makeMeasureSpec(30f.dp(), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(4f.dp(), MeasureSpec.EXACTLY),
        )
        setMeasuredDimension(width, totalHeight)
    }

    /**
     * Supplies the artwork's outline, which is used for clipping only in background mode.
     */
    private class RoundOutlineProvider : ViewOutlineProvider() {
        /**
         * 圆角矩形向下多延伸一个半径，只让顶部两角呈圆角。
         */
        override fun getOutline(view: View, outline: Outline) {
            val radius = 24f.dp()
            outline.setRoundRect(0, 0, view.width, view.height + radius, radius.toFloat())
        }
    }
}
