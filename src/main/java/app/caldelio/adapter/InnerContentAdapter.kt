/*
 * Renders one titled text block per ItemSubContentDataBean and themes it from the style number
 * given at construction. It uses the same four-way grouping as the chart adapter: 0/4/8, 1/5/9,
 * 2/6/10 and 3/7/11 each pick a background image, a pair of gradient colour arrays for the rounded
 * root and a title gradient. The chart adapter's detail panel and SubContentAdapter each create a
 * new instance per bind and give it a list of sub-items.
 */
package app.caldelio.adapter

import androidx.core.content.ContextCompat

import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synonor.common.utils.applyVerticalGradient
import com.synonor.common.widget.view.widget.RoundConstraintLayout
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.ItemSubContentDataBean
import app.common.util.AppContext
import adapter.BaseAdapter

/**
 * style is matched like a sunConstellationNumber. Null or a value outside 0..11 matches no branch,
 * so such rows get only their texts and line visibility.
 */
class InnerContentAdapter(private val style: Int?) : BaseAdapter<Any>(R.layout.item_adapter_inner_content) {

    fun convertItem(holder: BaseViewHolder, item: ItemSubContentDataBean) {
        holder.setText(R.id.tv_inner_title, item.title)
        holder.setText(R.id.tv_inner_msg, item.content)
        val layout = holder.getView<RoundConstraintLayout>(R.id.layout_inner_root)
        // setGone hides the view when its flag is true, so only the row at position 0 shows the
        // separator line. A three-row list shows it once, at the top.
        holder.setGone(R.id.iv_inner_line, holder.layoutPosition != 0)
        when (style) {
            0, 4, 8 -> {
                holder.setBackgroundResource(R.id.iv_inner_bg, R.drawable.inner_content_sun)
                // The rounded root takes whole start and end colour arrays from resources, read
                // again for each row.
                layout.delegate.startColors = AppContext.getResources().getIntArray(R.array.sun_inner_gradient_start)
                layout.delegate.endColors = AppContext.getResources().getIntArray(R.array.sun_inner_gradient_end)
                holder.getView<AppCompatTextView>(R.id.tv_inner_title).applyVerticalGradient(
                    ContextCompat.getColor(context, R.color.main_color),
                    ContextCompat.getColor(context, R.color.tri_color),
                )
            }

            1, 5, 9 -> {
                holder.setBackgroundResource(R.id.iv_inner_bg, R.drawable.inner_content_moon)
                layout.delegate.startColors = AppContext.getResources().getIntArray(R.array.moon_inner_gradient_start)
                layout.delegate.endColors = AppContext.getResources().getIntArray(R.array.moon_inner_gradient_end)
                holder.getView<AppCompatTextView>(R.id.tv_inner_title).applyVerticalGradient(
                    ContextCompat.getColor(context, R.color.main_color),
                    ContextCompat.getColor(context, R.color.red),
                )
            }

            2, 6, 10 -> {
                holder.setBackgroundResource(R.id.iv_inner_bg, R.drawable.inner_content_rising_sun)
                layout.delegate.startColors =
                    AppContext.getResources().getIntArray(R.array.rising_sun_inner_gradient_start)
                layout.delegate.endColors = AppContext.getResources().getIntArray(R.array.rising_sun_inner_gradient_end)
                holder.getView<AppCompatTextView>(R.id.tv_inner_title).applyVerticalGradient(
                    ContextCompat.getColor(context, R.color.main_color),
                    ContextCompat.getColor(context, R.color.end_color),
                )
            }

            3, 7, 11 -> {
                holder.setBackgroundResource(R.id.iv_inner_bg, R.drawable.inner_content_planet)
                layout.delegate.startColors = AppContext.getResources().getIntArray(R.array.planet_inner_gradient_start)
                layout.delegate.endColors = AppContext.getResources().getIntArray(R.array.planet_inner_gradient_end)
                holder.getView<AppCompatTextView>(R.id.tv_inner_title).applyVerticalGradient(
                    ContextCompat.getColor(context, R.color.main_color),
                    ContextCompat.getColor(context, R.color.start_color),
                )
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Items are held as Any, so each must be an ItemSubContentDataBean or this cast throws.
        convertItem(holder, item as ItemSubContentDataBean)
    }

}
