/*
 * Lays out a header: a vertical column with a hero block (optional nickname and a headline) above
 * a ZodiacBoard, plus a fading portrait pinned to the top end. bind fills it, rebuilding the hero
 * views on each call, showing or hiding the portrait and handing the cells and click callback to
 * the board. onLayout then moves the portrait so its bottom sits heroOverlap below the hero.
 */
package com.evnozo.yuejian.caldelio.chart

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import com.synonor.common.utils.BundledTypeface
import com.evnozo.yuejian.R

internal class ZodiacFirstScreen(context: Context) : FrameLayout(context) {

    private val portraitHeight = dp(181)
    private val heroOverlap = dp(36)
    private val portrait = PortraitImageView(context).apply {
        scaleType = ImageView.ScaleType.FIT_END
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
    }
    private val textColumn = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
    }
    val hero = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.BOTTOM
        // Keeps hero.bottom + heroOverlap at least portraitHeight, so onLayout never lifts the
        // portrait's top above this frame; bottom gravity pushes short text down.
        minimumHeight = portraitHeight - heroOverlap
    }
    val board = ZodiacBoard(context)

    init {
        clipChildren = false
        addView(portrait, LayoutParams(dp(138), portraitHeight, Gravity.TOP or Gravity.END).apply {
            marginEnd = -dp(12)
        })
        addView(textColumn, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        textColumn.addView(hero, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
        ))
        textColumn.addView(board, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
        ).apply { topMargin = dp(12) })
    }

    fun bind(
        nickname: String,
        headline: String,
        portraitRes: Int?,
        cells: List<ZodiacContent.Cell>,
        onCell: (Int) -> Unit,
    ) {
        hero.removeAllViews()
        portrait.visibility = if (portraitRes == null) GONE else VISIBLE
        // With null the previous image stays set but hidden.
        portraitRes?.let(portrait::setImageResource)
        // Blank nicknames get no line; the 128dp end margin clears the portrait, which covers 138
        // - 12 = 126dp at the end.
        if (!nickname.isBlank()) {
            hero.addView(createText(context, "@$nickname", 13f).apply {
                setTextColor(COLOR_SUBTITLE)
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
            }, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
            ).apply { marginEnd = dp(128) })
        }
        createText(context, headline, if (resources.configuration.screenWidthDp < 365) 21f else 24f).apply {
            typeface = BundledTypeface.getFont(context, R.font.yuanxiang)
            setTextColor(COLOR_TITLE)
            includeFontPadding = false
            setLineSpacing(dp(1).toFloat(), 1f)
            setPadding(0, dp(3), 0, 0)
        }.also {
            hero.addView(it, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
            ).apply { marginEnd = dp(66) })
        }
        board.bindCells(cells, onCell)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // 人像底边落在标题区底边再往下 heroOverlap 处
        val end = hero.bottom + heroOverlap
        // hero.bottom is in textColumn coordinates, which match this frame's since textColumn sits
        // at the top; the offset is reapplied after every super.onLayout, which returns the
        // portrait to the top.
        portrait.offsetTopAndBottom(end - portrait.bottom)
    }
}
