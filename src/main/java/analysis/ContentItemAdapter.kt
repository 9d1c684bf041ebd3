/*
 * Binds each `ItemContentBean` into the item layout by writing its title and its content into two
 * text views.
 */
package analysis

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.ItemContentBean

class ContentItemAdapter : BaseQuickAdapter<ItemContentBean, BaseViewHolder>(R.layout.item_content) {
    override fun convert(holder: BaseViewHolder, item: ItemContentBean) {
        holder.setText(R.id.tvTitle, item.title)
        holder.setText(R.id.tvContent, item.content)
    }
}
