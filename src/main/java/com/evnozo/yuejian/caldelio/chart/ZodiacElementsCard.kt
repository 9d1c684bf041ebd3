/*
 * Shows a card with a title, detail text and a ZodiacElementAura, plus an explanation tooltip
 * floating over the content just below the title. The tooltip is a sibling of the content layout
 * in this FrameLayout, so showing it changes only visibility, alpha and offset, not layout;
 * onLayout repositions it after each pass. The expanded flag drives it: title clicks toggle it,
 * tooltip clicks and dismissIfTouchOutside close it, and setShareRendering closes it instantly and
 * rebuilds the title without the info icon.
 */
package com.evnozo.yuejian.caldelio.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ReplacementSpan
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView

import com.synonor.common.utils.BundledTypeface
import com.synonor.common.widget.view.widget.RoundLinearLayout
import com.evnozo.yuejian.R

import androidx.core.content.ContextCompat

import androidx.core.view.ViewCompat

import androidx.core.view.updatePadding

/**
 * 四象卡片：标题、说明文字与四象图；点标题可展开或收起"四象"的解释。
 */
internal class ZodiacElementsCard(
    context: Context,
    private val content: ZodiacElements,
) : FrameLayout(context) {

    /** 标题；点一下切换"四象"的解释卡片 */
    private val title: AppCompatTextView
    private val contentLayout: RoundLinearLayout
    private val explanation: LinearLayout
    /**
     * Target state, set as soon as a transition starts, so it can already be false while a
     * fade-out is running.
     */
    private var expanded = false

    /**
     * Animated calls that don't change the state return early; with animate false the state is
     * applied even if unchanged, which lets setShareRendering force a clean hidden state. Hiding
     * uses INVISIBLE, so the tooltip keeps its measured size for the offset in onLayout.
     */
    fun setExplanationShown(shown: Boolean, animate: Boolean = true) {
        if (animate && shown == expanded) return
        expanded = shown
        // Cancelling keeps the current alpha and offset and skips the old end action, so a quick
        // re-toggle continues from the current frame.
        explanation.animate().cancel()
        if (!animate) {
            explanation.visibility = if (shown) View.VISIBLE else View.INVISIBLE
            explanation.alpha = if (shown) 1f else 0f
            explanation.translationY = 0f
            return
        }
        // Only a fully hidden tooltip restarts 4dp above its spot; one caught mid-fade-out
        // reverses from where it is.
        if (shown && explanation.visibility != View.VISIBLE) {
            explanation.translationY = -dp(4).toFloat()
            explanation.visibility = View.VISIBLE
        }
        explanation.animate()
            .alpha(if (shown) 1f else 0f)
            .translationY(if (shown) 0f else -dp(4).toFloat())
            .setDuration(150L)
            .setInterpolator(DecelerateInterpolator())
            .withEndAction {
                // Re-checks expanded so a tooltip shown again meanwhile stays visible; INVISIBLE
                // also stops the transparent tooltip from taking touches.
                if (!expanded) {
                    explanation.visibility = View.INVISIBLE
                }
            }
            .start()
    }

    /**
     * x and y must be screen coordinates, since the bounds come from getLocationOnScreen; right
     * and bottom edges are exclusive.
     */
    fun isInsideView(view: View, x: Float, y: Float): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val left = location[0]
        val top = location[1]
        return x >= left && x < left + view.width && y >= top && y < top + view.height
    }

    /**
     * Title touches are ignored here so its own click listener toggles; otherwise a tap on it
     * would close and at once reopen the tooltip.
     */
    fun dismissIfTouchOutside(x: Float, y: Float) {
        if (expanded && !isInsideView(title, x, y) && !isInsideView(explanation, x, y)) {
            setExplanationShown(false)
        }
    }

    /**
     * The title's tail is kept on one line. If the title ends with the first item's name plus "人"
     * (e.g. "风人" when that item is named "风"), that tail is coloured with that item's element
     * colour. Otherwise the last 3 characters are kept together uncoloured.
     */
    private fun buildTitle(includeIcon: Boolean): CharSequence {
        // items must not be empty; first() throws otherwise.
        val first = content.items.first()
        // With no such match readable is null, so a 7-character title keeps 4 plain characters and
        // joins the last 3 without colour.
        val readable = "${first.name}人".takeIf { content.title.endsWith(it) }
        val nicknameLabel = readable ?: content.title.takeLast(3)
        return SpannableStringBuilder(content.title.dropLast(nicknameLabel.length)).apply {
            // Taken before the append so the colour span covers the whole joined tail, word
            // joiners included.
            val nicknameStart = length
            // 字间插入 WORD JOINER，避免结尾几个字被拆到两行
            append(nicknameLabel.toList().joinToString("\u2060"))
            readable?.let {
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, ZodiacElements.iconResIds[first.index])),
                    nicknameStart,
                    length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }
            if (includeIcon) {
                // A further word joiner ties the icon to the tail; U+FFFC is a placeholder that
                // InfoIconSpan draws over.
                append("\u2060")
                val iconStart = length
                append('\uFFFC')
                setSpan(
                    InfoIconSpan(),
                    iconStart,
                    length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }
        }
    }

    /**
     * Draws an outlined 16dp circle holding an i after 6dp of space; width is fixed at 22dp and
     * the font metrics are untouched, so line height follows the text.
     */
    private class InfoIconSpan : ReplacementSpan() {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textAlign = Paint.Align.CENTER
            strokeWidth = dp(1).toFloat()
            textSize = dp(10).toFloat()
        }

        override fun getSize(
            paint: Paint,
            text: CharSequence,
            start: Int,
            end: Int,
            fm: Paint.FontMetricsInt?,
        ) = dp(6) + dp(16)

        override fun draw(
            canvas: Canvas,
            text: CharSequence,
            start: Int,
            end: Int,
            x: Float,
            top: Int,
            y: Int,
            bottom: Int,
            paint: Paint,
        ) {
            val centerX = x + dp(6) + dp(16) / 2f
            // Centres on the text's ascent-to-descent band: with ascent -16 and descent 4, centerY
            // is the baseline minus 6.
            val centerY = y + (paint.ascent() + paint.descent()) / 2f
            this.paint.color = 0x3DF5F5F5
            this.paint.style = Paint.Style.STROKE
            canvas.drawCircle(centerX, centerY, (dp(16) - this.paint.strokeWidth) / 2f, this.paint)
            this.paint.style = Paint.Style.FILL
            this.paint.color = 0x85F5F5F5.toInt()
            // The baseline is shifted by this paint's own metrics so the letter is centred in the
            // circle.
            canvas.drawText("i", centerX, centerY - (this.paint.ascent() + this.paint.descent()) / 2f, this.paint)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // title.bottom is relative to contentLayout, hence adding contentLayout.top; the offset is
        // reapplied every pass because super.onLayout puts the tooltip back at its layout
        // position.
        super.onLayout(changed, left, top, right, bottom)
        // 解释卡片贴在标题下方
        explanation.offsetTopAndBottom(contentLayout.top + title.bottom + dp(6) - explanation.top)
    }

    /**
     * Disabling restores the icon but leaves the tooltip closed.
     */
    fun setShareRendering(enabled: Boolean) {
        if (enabled) setExplanationShown(false, animate = false)
        title.text = buildTitle(includeIcon = !enabled)
    }


    init {
        title = ChartViewFactory.createTextView(context, buildTitle(true), 18f).apply {
            typeface = BundledTypeface.getFont(context, R.font.yuanxiang)
            updatePadding(left = dp(26), right = dp(26))
            ViewCompat.setAccessibilityHeading(this, true)
            contentDescription = "${content.title}，什么是四象"
            setOnClickListener { setExplanationShown(!expanded) }
        }
        contentLayout = createRoundedLayout(context).apply {
            clipChildren = false
            clipToPadding = false
            setPadding(0, dp(22), 0, dp(4))
            addView(
                title,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                ).apply {
                    marginStart = dp(20)
                    marginEnd = dp(20)
                },
            )
            addView(
                createText(context, content.detail, 14f)
                .apply {
                setTextColor(0xBDF5F5F5.toInt())
                setLineSpacing(dp(5).toFloat(), 1f)
                },
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                ).apply {
                    topMargin = dp(8)
                    marginStart = dp(20)
                    marginEnd = dp(20)
                },
            )
            addView(
                ZodiacElementAura(context, content),
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    dp(220),
                ).apply {
                    topMargin = dp(18)
                },
            )
        }
        // Inflated against this view only to get fitting layout params; it is attached below with
        // explicit ones.
        explanation = LayoutInflater.from(context).inflate(R.layout.infoweb_tooltip, this, false) as LinearLayout
        explanation.addView(
            ChartViewFactory.createTextView(
                context,
                "十二星座按性格分成火、土、风、水四类，叫「四象」。看星盘里的行星多落在哪一类。",
                13f,
                0xDBF5F5F5.toInt(),
            ).apply { updatePadding(left = dp(20), right = dp(20)) },
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
            ),
        )
        // Starts hidden and transparent, matching expanded = false, so the first show runs the
        // fade and 4dp drop.
        explanation.visibility = View.INVISIBLE
        explanation.alpha = 0f
        explanation.setOnClickListener { setExplanationShown(false) }
        clipChildren = false
        clipToPadding = false
        addView(
            contentLayout,
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT,
            ),
        )
        addView(
            explanation,
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT,
            ).apply {
                marginStart = dp(16)
                marginEnd = dp(16)
            },
        )
    }
}
