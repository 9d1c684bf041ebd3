/*
 * Lays out alternating content cards. Each card has a title, an optional body text and a nested
 * list of sub-items drawn by InnerContentAdapter, all themed by one style number. Row parity picks
 * the card background variant, which side the decorative image is pinned to and how the title is
 * aligned; a separate four-image cycle picks the image itself. The nested list is rebuilt on every
 * bind and does not scroll on its own.
 */
package app.caldelio.adapter

import androidx.core.content.ContextCompat

import divider.DividerDecorationBuilder
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synonor.common.utils.ConstraintUtil
import com.synonor.common.utils.applyVerticalGradient
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.ItemSubContentDataBean
import adapter.BaseAdapter

/**
 * style follows the same grouping as InnerContentAdapter and is passed on unchanged to each nested
 * list.
 */
class SubContentAdapter(private val style: Int?) : BaseAdapter<Any>(R.layout.item_adapter_sub_content) {

    /**
     * Decorative images cycled by position: row 0 gets the first, row 5 the second (5 % 4 = 1) and
     * row 7 the fourth.
     */
    private val backgroundDrawables = intArrayOf(
        R.drawable.draw_content_5,
        R.drawable.draw_content_6,
        R.drawable.draw_content_7,
        R.drawable.draw_content_8
    )

    fun convertItem(holder: BaseViewHolder, item: ItemSubContentDataBean) {
        holder.setText(R.id.tv_content_title, item.title)
        holder.setText(R.id.tv_content, item.content)
        // The title line shows only on the first card. The body text is hidden when content is
        // null or empty.
        holder.setGone(R.id.iv_title_line, holder.layoutPosition != 0)
        holder.setGone(R.id.tv_content, item.content.isNullOrEmpty())
        // Returning true consumes every touch on the nested list, so it never scrolls or handles
        // taps itself.
        holder.getView<RecyclerView>(R.id.rv_content).setOnTouchListener { _, _ ->
            true
        }
        val rvContent = holder.getView<RecyclerView>(R.id.rv_content)
        rvContent.layoutManager = LinearLayoutManager(rvContent.context, LinearLayoutManager.VERTICAL, false)
        // A new layout manager and a new inner adapter with the same style replace the old ones on
        // every bind, and item.items becomes the nested list.
        val adapter = InnerContentAdapter(style)
        adapter.setList(item.items)
        rvContent.adapter = adapter
        // The divider, which also appears before the first sub-item, is added only once per
        // RecyclerView. Decorations stay on a recycled view and would otherwise pile up with each
        // bind.
        if (rvContent.itemDecorationCount == 0) {
            rvContent.addItemDecoration(
                DividerDecorationBuilder.ItemDecorationBuilderStep(rvContent.context)
                    .color(ContextCompat.getColor(rvContent.context, R.color.vice_color))
                    .size(R.dimen.dp_12)
                    .showFirstDivider()
                    .build()
            )
        }
        // Even positions get the theme's first background and odd positions its second; for
        // example, row 3 under style 1 gets moonstyle_2. With a null or out-of-range style, the
        // background and title colours stay as they were.
        when (style) {
            0, 4, 8 -> {
                if (holder.layoutPosition % 2 == 0) {
                    holder.setBackgroundResource(R.id.layout_root, R.drawable.sunstyle)
                } else {
                    holder.setBackgroundResource(R.id.layout_root, R.drawable.sunstyle_2)
                }
                holder.getView<AppCompatTextView>(R.id.tv_content_title).applyVerticalGradient(
                    ContextCompat.getColor(context, R.color.main_color),
                    ContextCompat.getColor(context, R.color.tri_color),
                )
            }

            1, 5, 9 -> {
                if (holder.layoutPosition % 2 == 0) {
                    holder.setBackgroundResource(R.id.layout_root, R.drawable.moonstyle)
                } else {
                    holder.setBackgroundResource(R.id.layout_root, R.drawable.moonstyle_2)
                }
                holder.getView<AppCompatTextView>(R.id.tv_content_title).applyVerticalGradient(
                    ContextCompat.getColor(context, R.color.main_color),
                    ContextCompat.getColor(context, R.color.red),
                )
            }

            2, 6, 10 -> {
                if (holder.layoutPosition % 2 == 0) {
                    holder.setBackgroundResource(R.id.layout_root, R.drawable.risingsun_3)
                } else {
                    holder.setBackgroundResource(R.id.layout_root, R.drawable.risingsun_4)
                }
                holder.getView<AppCompatTextView>(R.id.tv_content_title).applyVerticalGradient(
                    ContextCompat.getColor(context, R.color.main_color),
                    ContextCompat.getColor(context, R.color.end_color),
                )
            }

            3, 7, 11 -> {
                if (holder.layoutPosition % 2 == 0) {
                    holder.setBackgroundResource(R.id.layout_root, R.drawable.planet_5)
                } else {
                    holder.setBackgroundResource(R.id.layout_root, R.drawable.planet_6)
                }
                holder.getView<AppCompatTextView>(R.id.tv_content_title).applyVerticalGradient(
                    ContextCompat.getColor(context, R.color.main_color),
                    ContextCompat.getColor(context, R.color.start_color),
                )
            }
        }
        holder.setBackgroundResource(
            R.id.iv_bg,
            backgroundDrawables[holder.layoutPosition % backgroundDrawables.size]
        )
        // Constraints are rewritten on every bind. Even rows pin the image's end to the
        // container's end and start-align the title; odd rows pin its start to the container's
        // start and end-align the title. Consecutive cards therefore mirror each other.
        ConstraintUtil(holder.getView(R.id.cl_content))
            .begin()
            .apply {
                if (holder.layoutPosition % 2 == 0) {
                    End_to_End_of(R.id.iv_bg, R.id.cl_content)
                    holder.getView<AppCompatTextView>(R.id.tv_content_title).gravity = Gravity.START
                } else {
                    Start_toStartof(R.id.iv_bg, R.id.cl_content)
                    holder.getView<AppCompatTextView>(R.id.tv_content_title).gravity = Gravity.END
                }
            }
            .commit()
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Items are held as Any, so each must be an ItemSubContentDataBean or this cast throws.
        convertItem(holder, item as ItemSubContentDataBean)
    }

}
