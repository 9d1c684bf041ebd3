/*
 * Renders tab titles as a strip. The row at selectedPosition is fully opaque and bold, while the
 * others are half transparent and medium weight.
 */
package analysis

import com.evnozo.yuejian.R
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synonor.common.utils.BundledTypeface

class TabTitleAdapter() : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_tab_title) {

    /** 当前选中项的位置 */
    var selectedPosition: Int = 0

    override fun convert(holder: BaseViewHolder, item: String) {
        val view = holder.getView<AppCompatTextView>(R.id.txtTitle)
        view.text = item
        // selectedPosition has no setter logic, so callers must trigger a rebind after changing
        // it.
        view.alpha = if (selectedPosition == holder.layoutPosition) 1.0f else 0.5f
        // The edge gaps are hidden on the first and last rows; with a single title, both are
        // hidden.
        holder.setGone(R.id.gapLeft,  holder.layoutPosition == 0 )
        holder.setGone(R.id.gapRight, holder.layoutPosition == data.size - 1)
        view.typeface = BundledTypeface.getFont(context, if (selectedPosition == holder.layoutPosition) R.font.noto_sans_sc_bold else R.font.noto_sans_sc_medium)
    }
}
