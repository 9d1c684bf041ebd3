/*
 * Renders a horizontal strip of calendar days and marks one row as selected. Each bind sets the
 * week and day text from the item's dateTime, sizes the cell to one sixth of the screen width left
 * after 156dp, and picks the look from two facts: whether the row is the selected one and whether
 * it is row 2, which always acts as today. selectedPosition is the only state, it starts at row 2,
 * and the setter only stores it, so callers must refresh rows after changing it.
 */
package app.insight

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import app.common.util.ScreenUtils
import app.common.util.dp
import app.common.util.setLayoutSize
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.ItemCalendarBean

class CalendarAdapter(
    list: MutableList<ItemCalendarBean>?
) : BaseQuickAdapter<ItemCalendarBean, BaseViewHolder>(
    R.layout.list_item_calendar,
    list
) {

    /**
     * Starts on row 2, so before any selection the today row counts as selected.
     */
    private var selectedPosition = 2

    private fun bindCalendarDay(
        holder: BaseViewHolder,
        item: ItemCalendarBean
    ) {
        // Only the first row shows ivLine; every other row hides it.
        holder.setGone(R.id.ivLine, holder.layoutPosition != 0)
        holder.setText(R.id.tvWeek, item.dateTime.toString("E"))
        holder.setText(R.id.tvDay, item.dateTime.toString("d"))
        // measure(0, 0) passes unspecified specs so measuredHeight holds the content height before
        // setLayoutSize reuses it. The width is (screen width − 156dp) / 6: on a 1080px screen at
        // density 3 that is (1080 − 468) / 6 = 102px.
        holder.getView<ConstraintLayout>(R.id.main).run {
            measure(0, 0)
            setLayoutSize(
                (ScreenUtils.screenWidth() - 156f.dp) / 6,
                0f,
                measuredHeight
            )
        }

        // The item at position 2 shows the today label instead of the selection frame
        if (holder.layoutPosition == selectedPosition) {
            // When the selection is still on today, the frame stays hidden (invisible, keeping its
            // space) and the today label turns secondary instead.
            if (selectedPosition == 2) {
                holder.setVisible(R.id.flSelected, false)
                holder.setGone(R.id.tvToday, false)
                holder.getView<AppCompatTextView>(R.id.tvToday)
                    .setTextColor(ContextCompat.getColor(context, R.color.global_text_secondary))
            } else {
                // Any other selected row shows the frame, hides the today label and uses the
                // secondary colour for both texts.
                holder.setVisible(R.id.flSelected, true)
                holder.setGone(R.id.tvToday, true)
                holder.getView<AppCompatTextView>(R.id.tvDay)
                    .setTextColor(ContextCompat.getColor(context, R.color.global_text_secondary))
                holder.getView<AppCompatTextView>(R.id.tvWeek)
                    .setTextColor(ContextCompat.getColor(context, R.color.global_text_secondary))
            }
        } else {
            // The today row, while not selected, keeps its label visible in the primary colour.
            if (holder.layoutPosition == 2) {
                holder.setVisible(R.id.flSelected, false)
                holder.setGone(R.id.tvToday, false)
                holder.getView<AppCompatTextView>(R.id.tvToday)
                    .setTextColor(ContextCompat.getColor(context, R.color.text_primary))
            } else {
                // Plain rows hide both markers and reset both texts to the primary colour, so
                // recycled holders lose an earlier selection's colours.
                holder.setVisible(R.id.flSelected, false)
                holder.setGone(R.id.tvToday, true)
                holder.getView<AppCompatTextView>(R.id.tvDay)
                    .setTextColor(ContextCompat.getColor(context, R.color.text_primary))
                holder.getView<AppCompatTextView>(R.id.tvWeek)
                    .setTextColor(ContextCompat.getColor(context, R.color.text_primary))
            }
        }
    }

    override fun convert(
        holder: BaseViewHolder,
        item: ItemCalendarBean
    ) {
        bindCalendarDay(holder, item)
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    /**
     * Does not notify the adapter; the old and new rows keep their look until they are rebound.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }
}
