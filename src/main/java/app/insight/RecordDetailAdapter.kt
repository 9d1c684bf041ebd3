/*
 * Renders a conversation record where each item is either an AI reply or the user's own entry,
 * told apart by roles being "ai". AI rows get a square AI face avatar and a title chosen by data
 * position. User rows get a round network avatar and a fixed title. The name colour is shared, and
 * the content colour follows the role.
 */
package app.insight

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synonor.common.utils.setNetImage
import com.synonor.common.widget.view.widget.RoundedImageView
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.ItemRecordDetailBean

class RecordDetailAdapter :
    BaseQuickAdapter<ItemRecordDetailBean, BaseViewHolder>(
        R.layout.list_item_record_detail
    ) {

    private fun bindRecord(
        holder: BaseViewHolder,
        item: ItemRecordDetailBean
    ) {
        val isAi = item.roles == "ai"
        // Subtracts the header count so the first data row gets index 0 whether or not headers
        // exist. For example, with one header, adapter position 1 gives 0.
        val aiIndex = holder.bindingAdapterPosition - headerLayoutCount

        holder.getView<RoundedImageView>(R.id.ivAvatar).run {
            // The avatar is set on every bind, whatever the role, so a recycled view never keeps a
            // stale image or shape.
            if (isAi) {
                setOval(false)
                setImageResource(R.drawable.ic_ai_face)
                holder.setText(
                    R.id.tvName,
                    context.getString(
                        if (aiIndex == 0) {
                            // Only an AI item at data index 0 is titled as the result; an AI item
                            // further down is titled as a supplement, even if only user rows come
                            // before it.
                            R.string.s_interpreted_result
                        } else {
                            R.string.s_interpretation_supplement
                        }
                    )
                )
            } else {
                setOval(true)
                setNetImage(item.userImage)
                holder.setText(R.id.tvName, context.getString(R.string.s_my_cast))
            }
        }
        holder.setTextColor(R.id.tvName, ContextCompat.getColor(context, R.color.theme_time))
        // A null content shows as empty text instead of keeping a recycled row's old text.
        holder.setText(R.id.tvContent, item.content ?: "")
        holder.setTextColor(
            R.id.tvContent,
            ContextCompat.getColor(context, if (isAi) R.color.text_inverse else R.color.global_text_secondary)
        )
    }

    override fun convert(
        holder: BaseViewHolder,
        item: ItemRecordDetailBean
    ) {
        bindRecord(holder, item)
    }
}
