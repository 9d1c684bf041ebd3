/*
 * Lists tarot spread options and marks the one whose code equals selectedCode, which is fixed at
 * construction. The marked row shows tv_selected on a color_333333 background; the others hide it
 * and use color_F7F7F7.
 */
package app.tarot.adapter

import androidx.core.content.ContextCompat
import app.consult.TarotSpreadOption
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synonor.common.widget.view.widget.RoundConstraintLayout
import com.evnozo.yuejian.R

class SelectionAdapter(private val selectedCode: String) :
    BaseQuickAdapter<TarotSpreadOption, BaseViewHolder>(R.layout.item_selection) {

    override fun convert(holder: BaseViewHolder, item: TarotSpreadOption) {
        // If no option's code matches, no row is marked; if several match, all of them are.
        val isSelected = item.code == selectedCode
        holder.setText(R.id.tv_option_title, item.nameResId)
        holder.setText(R.id.tv_option_desc, item.descriptionResId)
        holder.setImageResource(R.id.iv_cover, item.cardArrayResId)
        holder.setGone(R.id.tv_selected, !isSelected)
        holder.getView<RoundConstraintLayout>(R.id.cl_root).delegate.setBackgroundColor(
            ContextCompat.getColor(
                context,
                if (isSelected) R.color.color_333333 else R.color.color_F7F7F7
            )
        )
    }
}
