package analysis

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.ItemSubLunarMansionItemBean

class MansionAdapter :
    BaseQuickAdapter<ItemSubLunarMansionItemBean, BaseViewHolder>(R.layout.item_mansion) {
    override fun convert(holder: BaseViewHolder, item: ItemSubLunarMansionItemBean) {
        bindMansion(holder, item)
    }

    private fun bindMansion(holder: BaseViewHolder, model: ItemSubLunarMansionItemBean) {
        // Names are cleared first and set only when the list is non-empty. The second name is set
        // only when there are at least two entries, and further entries are ignored.
        holder.setText(R.id.tvName1, "")
        holder.setText(R.id.tvName2, "")
        model.mansion?.takeIf { it.isNotEmpty() }?.let {
            holder.setText(R.id.tvName1, it[0].role)
            if (it.size > 1) {
                holder.setText(R.id.tvName2, it[1].role)
            }
        }
        // A null relationship sets both texts to null.
        model.relationship.let {
            holder.setText(R.id.tvLabel, it?.relationshipTitle)
            holder.setText(R.id.tvDesc, it?.distance)
        }
    }
}
