/*
 * Binds a grid of domain choices, three per row across the screen width minus 88dp, with one
 * highlighted cell. Selection is a stored adapter position compared with each holder's
 * layoutPosition, and -1 means nothing is selected. The selected cell gets selectIconRes, bold
 * yellow text and a gold background; the other cells get iconRes, normal tips_text text and a pink
 * background.
 */
package app.insight

import android.graphics.Typeface
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import adapter.BaseAdapter
import app.common.util.DensityUtils
import app.common.util.ScreenUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synonor.common.widget.view.widget.RoundConstraintLayout
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.ItemDomainBean

///领域选择
class DomainGridAdapter : BaseAdapter<ItemDomainBean>(R.layout.item_domain_layout2) {
    private var selectedPosition: Int = -1
    override fun convert(holder: BaseViewHolder, item: ItemDomainBean) {
        bindDomainItem(holder, item)
    }

    private fun bindDomainItem(holder: BaseViewHolder, item: ItemDomainBean) {
        // 计算宽度
        val layoutParams = holder.itemView.layoutParams
        // Example: 1080px with dp(88f)=264 at density 3 gives (1080-264)/3 = 272px.
        layoutParams.width = (ScreenUtils.screenWidth() - DensityUtils.dp(88f)) / 3
        holder.itemView.layoutParams = layoutParams
        // 设置数据
        holder.setText(R.id.tvText, item.str)
        val rnContent = holder.getView<RoundConstraintLayout>(R.id.clContent)
        if (holder.layoutPosition == selectedPosition) {
            // A null icon becomes resource 0, which clears the icon background.
            holder.setBackgroundResource(R.id.ivIcon, item.selectIconRes ?: 0)
            holder.setTextColor(R.id.tvText, ContextCompat.getColor(context, R.color.yellow_FFE08A))

            holder.getView<AppCompatTextView>(R.id.tvText).setTypeface(null, Typeface.BOLD)
            rnContent.run {
                delegate.setBackgroundColor(ContextCompat.getColor(this@DomainGridAdapter.context, R.color.gold_E2A877))
            }
        } else {
            holder.setBackgroundResource(R.id.ivIcon, item.iconRes ?: 0)
            holder.setTextColor(R.id.tvText, ContextCompat.getColor(context, R.color.tips_text))
            holder.getView<AppCompatTextView>(R.id.tvText).setTypeface(null, Typeface.NORMAL)
            rnContent.run {
                delegate.setBackgroundColor(ContextCompat.getColor(this@DomainGridAdapter.context, R.color.text_E1B4CB))
            }
        }
    }

    /**
     * Only stores the position and does not notify, so the caller must refresh the old and new
     * cells.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

}
