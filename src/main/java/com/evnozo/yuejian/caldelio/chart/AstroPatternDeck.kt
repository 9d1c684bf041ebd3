/*
 * Shows a chart's patterns as swipeable cards in a fixed-height pager and reports taps and page
 * turns to callbacks the host sets. The adapter rebuilds each card's children on every bind, so a
 * recycled card never keeps another pattern's rows. The outline follows the highlighted id, and
 * highlightPattern rebinds every card to move it.
 */
package com.evnozo.yuejian.caldelio.chart

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.synonor.common.widget.view.widget.RoundLinearLayout
import kotlin.jvm.internal.Ref

/**
 * The chart's patterns, one card a page: title, rarity, the one-line description ([describe]) and a
 * [AstroPatternMiniView] of its members. Tapping a card hands its pattern to [onSelect]; the card of
 * the highlighted pattern is outlined.
 */
class AstroPatternDeck(context: Context, private val chart: AstroChart, private val patterns: List<AstroPattern>) :
    FrameLayout(context) {

    var onSelect: ((AstroPattern) -> Unit)? = null
    var onPage: ((Int) -> Unit)? = null
    /**
     * Compared with each pattern's id whenever a card is bound.
     */
    private var highlighted: String? = null
    val pager = ViewPager2(context)

    init {
        pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = patterns.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(createRoundedLayout(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    setPadding(dp(16), dp(12), dp(16), dp(12))
                }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val pattern = patterns[position]
                (holder.itemView as RoundLinearLayout).apply {
                    // A recycled holder still carries the previous pattern's children, so they are
                    // cleared before the new ones are added.
                    removeAllViews()
                    addView(createText(context, pattern.title, 16f))
                    // The rarity and description rows are left out when absent, so cards can hold
                    // different numbers of rows.
                    pattern.rarityText?.let { addView(createText(context, it, 12f)) }
                    pattern.describe(chart.chart)?.let { addView(createText(context, it, 13f)) }
                    addView(AstroPatternMiniView(context, chart, pattern), LinearLayout.LayoutParams(dp(96), dp(96)))
                    isSelected = pattern.id == highlighted
                    // The stroke colour follows isSelected, which was set just above from the
                    // highlighted id.
                    delegate.setStrokeColor(if (isSelected) 0xFFEDC1FF.toInt() else 0x17F5F5F5)
                    setOnClickListener { onSelect?.invoke(pattern) }
                }
            }
        }
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                onPage?.invoke(position)
            }
        })
        // The pager is fixed at 200dp high, and each card is laid out to fill it.
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, dp(200)))
    }

    /** Outlines the card of pattern [id]; null outlines none. */
    fun highlightPattern(id: String?) {
        highlighted = id
        // A full refresh rebinds every card, which clears the old outline as well as drawing the
        // new one.
        pager.adapter?.notifyDataSetChanged()
    }
}

/** The learn button shows whether learn mode is on. */
fun AppCompatImageView.refreshLearnButton(learning: Ref.BooleanRef) {
    isSelected = learning.element
}
