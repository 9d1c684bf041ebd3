/*
 * Fills each row of item_astro_calendar_layout from an ItemAstroCalendarBean, putting its time
 * into tvTime and its title into tvTitle; it keeps no state.
 */
package app.insight

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.ItemAstroCalendarBean
import adapter.BaseAdapter

class AstroCalendarAdapter : BaseAdapter<ItemAstroCalendarBean>(R.layout.item_astro_calendar_layout) {

    override fun convert(holder: BaseViewHolder, item: ItemAstroCalendarBean) {
        holder.setText(R.id.tvTime, item.time)
        holder.setText(R.id.tvTitle, item.title)
    }

}
