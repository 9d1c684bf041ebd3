/*
 * Binds a strip of day cells showing a day number and a week label, sized so that five cells fit
 * across the screen after 112dp of margins. Each bind measures the cell unconstrained to find its
 * natural height, then forces the computed width onto it. Two independent checks style each cell:
 * whether it sits at selectedPosition (tips_text colour, otherwise light_red) and whether it sits
 * at position 2 (dot shown and separator hidden). The companion holds the five offsets -2..2
 * around a centre day, matching the centre slot at position 2.
 */
package app.insight

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import adapter.BaseAdapter
import app.common.util.DensityUtils
import app.common.util.ScreenUtils
import app.common.util.ViewPaddingUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.ItemTimeBean

class DateStripAdapter : BaseAdapter<ItemTimeBean>(R.layout.item_time_layout) {
    /**
     * Starts at 2, the centre slot, so the centre cell is first drawn selected. Assigning it
     * triggers no notify, so callers must refresh the affected rows themselves.
     */
    var selectedPosition = 2
    override fun convert(holder: BaseViewHolder, item: ItemTimeBean) {
        bindDay(holder, item)
    }

    private fun bindDay(holder: BaseViewHolder, item: ItemTimeBean) {
        val itemView = holder.getView<ConstraintLayout>(R.id.clContent)
        holder.setText(R.id.tvDay, item.day.toString())
        holder.setText(R.id.tvWeek, item.week.toString())
        //测量高度
        val calculate = itemView.let {
            // A zero-size UNSPECIFIED spec lets the layout report its content height; that height
            // is reused as the cell height below.
            val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            it.measure(widthSpec, heightSpec)
            it.measuredHeight
        }
        val measurement = ScreenUtils.screenWidth()
        //设置宽度
        ViewPaddingUtils.setViewDimensions(itemView, (measurement.minus(DensityUtils.dp(112f))) / 5, 0f, calculate)
        if (holder.layoutPosition == selectedPosition) {
            if (isCenterPosition(selectedPosition)) {
                // The separator goes INVISIBLE, keeping its space, while setGone(..., false) makes
                // the dot visible.
                holder.setVisible(R.id.view, false)
                holder.setGone(R.id.tvDot, false)
                holder.getView<AppCompatTextView>(R.id.tvDot).setTextColor(ContextCompat.getColor(context, R.color.tips_text))
                holder.getView<AppCompatTextView>(R.id.tvDay).setTextColor(ContextCompat.getColor(context, R.color.tips_text))
                holder.getView<AppCompatTextView>(R.id.tvWeek).setTextColor(ContextCompat.getColor(context, R.color.tips_text))
            } else {
                holder.setVisible(R.id.view, true)
                // Off-centre cells hide the dot entirely, so its colour is not set here.
                holder.setGone(R.id.tvDot, true)
                holder.getView<AppCompatTextView>(R.id.tvDay).setTextColor(ContextCompat.getColor(context, R.color.tips_text))
                holder.getView<AppCompatTextView>(R.id.tvWeek).setTextColor(ContextCompat.getColor(context, R.color.tips_text))
            }
        } else {
            if (isCenterPosition(holder.layoutPosition)) {
                holder.setVisible(R.id.view, false)
                holder.setGone(R.id.tvDot, false)
                holder.getView<AppCompatTextView>(R.id.tvDot).setTextColor(ContextCompat.getColor(context, R.color.light_red))
                holder.getView<AppCompatTextView>(R.id.tvDay).setTextColor(ContextCompat.getColor(context, R.color.light_red))
                holder.getView<AppCompatTextView>(R.id.tvWeek).setTextColor(ContextCompat.getColor(context, R.color.light_red))
            } else {
                holder.setVisible(R.id.view, true)
                holder.setGone(R.id.tvDot, true)
                holder.getView<AppCompatTextView>(R.id.tvDay).setTextColor(ContextCompat.getColor(context, R.color.light_red))
                holder.getView<AppCompatTextView>(R.id.tvWeek).setTextColor(ContextCompat.getColor(context, R.color.light_red))
            }
        }
    }

    companion object WindowHelper {
        val windowOffsets = listOf(-2, -1, 0, 1, 2)

        fun isCenterPosition(position: Int): Boolean = position == 2

        /**
         * Replaces the contents in place, keeping the same list object, and does not notify any
         * adapter.
         */
        fun <T> replaceWindow(target: MutableList<T>, dateWindow: List<T>) {
            target.clear()
            target.addAll(dateWindow)
        }
    }
}
