/*
 * Binds domain chips and draws one of them as selected: the row whose layout position equals
 * selectedPosition gets the highlight fill, a purple stroke and a visible new tag, while every
 * other row gets a transparent fill, a grey stroke and a hidden tag.
 */
package app.insight

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synonor.common.widget.view.widget.RoundConstraintLayout
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.ItemDomainBean
import adapter.BaseAdapter

class DomainAdapter : BaseAdapter<ItemDomainBean>(R.layout.item_home_domain_layout) {

    /**
     * -1 matches no row, so by default nothing is highlighted.
     */
    var selectedPosition = -1

    override fun convert(holder: BaseViewHolder, item: ItemDomainBean) {
        holder.setText(R.id.tvDomainType, item.str)

        // 获取自定义圆角布局
        val roundLayout = holder.getView<RoundConstraintLayout>(R.id.cardRoot)

        // Both branches set fill, stroke and tag, so a recycled view never keeps the other state's
        // look.
        if (holder.layoutPosition == selectedPosition) {
            // --- 选中状态 ---
            // 背景色
            roundLayout.delegate.setBackgroundColor(ContextCompat.getColor(context, R.color.mask_tray))

            // 描边颜色
            roundLayout.delegate.setStrokeColor(ContextCompat.getColor(context, R.color.purple_v2))

            holder.setGone(R.id.imgNewTag, false)

        } else {
            // --- 未选中状态 ---
            // 背景：清掉背景图，设为透明
            roundLayout.delegate.setBackgroundDrawable(null)
            roundLayout.delegate.setBackgroundColor(Color.TRANSPARENT)

            // 描边颜色
            roundLayout.delegate.setStrokeColor(ContextCompat.getColor(context, R.color.cFF3B3B3B))

            holder.setGone(R.id.imgNewTag, true)
        }
    }
}
