/*
 * Builds one report card view in code. It inflates a rounded container and stacks the cover image,
 * its overlays, a bottom-anchored text column and an optional badge. Sizes depend on cardSize,
 * with ROW, LARGE and any other value laid out differently, and some text metrics also depend on
 * groupType. badgeKey and badgeView hold the badge currently shown, so bindCard can be called
 * again to replace only the badge and refresh the description. dispatchDraw clips the rounded
 * corners itself when drawing without hardware acceleration.
 */
package com.evnozo.yuejian.insight.f041

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import com.synonor.common.widget.view.widget.RoundFrameLayout
import com.evnozo.yuejian.R
import app.insight.ui.loadCoverBlur
import app.common.util.DensityUtils
import kotlin.math.ceil
import kotlin.math.roundToInt

class F041CardView(context: Context, card: F041Card, groupType: String) : FrameLayout(context) {
    /**
     * The container is inflated without attaching and is added with match-parent size in init.
     */
    val cardContainer: RoundFrameLayout = LayoutInflater.from(context)
        .inflate(R.layout.insight_item_f041_card, this, false) as RoundFrameLayout

    /**
     * Holds the badge view currently in cardContainer, so bindCard can remove it before adding a
     * replacement.
     */
    var badgeView: F041ReportBadgeView? = null

    /**
     * Starts null, so a first bind with no badge adds nothing.
     */
    var badgeKey: String? = null

    init {
        addView(cardContainer, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // On hardware canvases this outline clip rounds the corners; dispatchDraw covers the other
        // case.
        cardContainer.clipToOutline = true

        val coverView = AppCompatImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            // A non-zero local resource wins over the remote cover URL.
            if (card.localCoverRes != 0) setImageResource(card.localCoverRes)
            else loadCoverBlur(this, card.coverImageUrl)
        }
        val isRow = card.cardSize == "ROW"
        val isLarge = card.cardSize == "LARGE"
        // ROW gives a 60×60 dp thumbnail inset 10 dp, LARGE a full-width 122 dp cover, and every
        // other size a 92 dp cover.
        val coverHeight = when {
            isRow -> 60
            isLarge -> 122
            else -> 92
        }
        val coverParams = LayoutParams(if (isRow) dp(60) else LayoutParams.MATCH_PARENT, dp(coverHeight)).apply {
            if (isRow) {
                leftMargin = dp(10)
                topMargin = dp(10)
            }
        }
        cardContainer.addView(coverView, coverParams)
        // The overlay copies the cover's params, so it covers exactly the cover area, including
        // the ROW margins.
        cardContainer.addView(
            View(context).apply { setBackgroundResource(R.drawable.f041_cover_overlay) },
            LayoutParams(coverParams),
        )
        if (!isRow) {
            // The top margin aligns the gradient with the cover's bottom edge, e.g. LARGE gives
            // 122 − 94 = 28 dp.
            val bottomHeight = if (isLarge) 94 else 70
            cardContainer.addView(
                View(context).apply { setBackgroundResource(R.drawable.f041_cover_bottom_overlay) },
                LayoutParams(LayoutParams.MATCH_PARENT, dp(bottomHeight)).apply { topMargin = dp(coverHeight - bottomHeight) },
            )
        }

        val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // Tags are dropped for ROW cards and when blank.
        card.tag?.takeIf { it.isNotBlank() && !isRow }?.let { tag ->
            content.addView(
                createTextView(tag, 12, ""),
                LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, dp(16)).apply { bottomMargin = dp(4) },
            )
        }
        content.addView(
            createTextView(card.title, if (card.cardSize == "LARGE") 19 else 16, "").apply {
                typeface = ResourcesCompat.getFont(context, R.font.cn_semi_bold)
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                // The title shrinks in 1 px steps down to 60% of its set size, e.g. a 48 px title
                // can shrink to ceil(28.8) = 29 px.
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    this,
                    ceil(textSize * 0.6f).toInt(),
                    textSize.roundToInt(),
                    1,
                    TypedValue.COMPLEX_UNIT_PX,
                )
                gravity = Gravity.CENTER_VERTICAL
                // Cards with a tag, ROW cards and PAIR groups get 24 dp; every other combination
                // gets 21.5 dp.
                minHeight = DensityUtils.dpToPx(
                    if (isRow || !card.tag.isNullOrBlank()) 24f
                    else if (groupType == "PAIR") 24f else 21.5f,
                )
            },
            LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT),
        )
        card.subtitle?.takeIf(String::isNotEmpty)?.let { subtitle ->
            val subtitleColor = if (groupType != "PAIR" && groupType != "FRIEND") "" else ""
            content.addView(
                createTextView(subtitle, 12, subtitleColor).apply {
                    // Uses at least 18 dp, or the font's own line spacing if larger, so scaled
                    // fonts are not cut off.
                    val height = maxOf(dp(18), paint.getFontMetricsInt(null))
                    TextViewCompat.setLineHeight(this, height)
                    minHeight = height
                    gravity = Gravity.BOTTOM
                },
                LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply { topMargin = dp(4) },
            )
        }
        cardContainer.addView(
            content,
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
                .apply {
                    // The ROW left margin of 82 dp clears the 10 dp inset plus the 60 dp
                    // thumbnail.
                    leftMargin = dp(if (isRow) 82 else 16)
                    rightMargin = dp(16)
                    bottomMargin = dp(16)
                },
        )

        // Adding the badge here means the init always shows the card's initial badge through the
        // same path later rebinds use.
        bindCard(card)
        contentDescription = listOfNotNull(card.title, card.subtitle, card.badge).joinToString("")
    }

    fun bindCard(card: F041Card) {
        // A rebind with an unchanged badge keeps the existing badge view.
        if (badgeKey != card.badge) {
            badgeView?.let(cardContainer::removeView)
            badgeKey = card.badge
            badgeView = card.badge?.let { F041ReportBadgeView(context, it) }
            badgeView?.let {
                cardContainer.addView(
                    it,
                    LayoutParams(LayoutParams.WRAP_CONTENT, dp(if (card.badge == "") 20 else 22)).apply { leftMargin = dp(12); topMargin = dp(12) },
                )
            }
        }
        contentDescription = listOfNotNull(card.title, card.subtitle, card.badge).joinToString("")
    }

    fun dp(value: Int) = DensityUtils.dpToPx(value)

    /**
     * The size is taken in sp, and font padding is off so heights follow the dp values set by
     * callers.
     */
    fun createTextView(text: String?, size: Int, color: String): AppCompatTextView = AppCompatTextView(context).apply {
        this.text = text
        textSize = size.toFloat()
        // The first commit's card colours are blank: a blank colour keeps the default text colour.
        if (color.isNotBlank()) setTextColor(Color.parseColor(color)) else setTextColor(Color.WHITE)
        includeFontPadding = false
    }

    // Software layers ignore the outline clip, so the rounded corners are clipped by hand.
    public override fun dispatchDraw(canvas: Canvas) {
        if (canvas.isHardwareAccelerated) {
            super.dispatchDraw(canvas)
            return
        }
        // Clips to the full view bounds with the container's corner radius.
        val radius = cardContainer.delegate.getCornerRadius().toFloat()
        val clipPath = Path().apply { addRoundRect(0f, 0f, width.toFloat(), height.toFloat(), radius, radius, Path.Direction.CW) }
        // Saving and restoring keeps the clip from leaking into later drawing on the same canvas.
        val save = canvas.save()
        canvas.clipPath(clipPath)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(save)
    }
}
