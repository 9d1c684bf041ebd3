package app.ui.adapter3

import com.chad.library.adapter.base.BaseQuickAdapter
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synonor.common.utils.setNetImage
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.ItemReportBean

/**
 * 精华报告
 */
class ReportAdapter : BaseQuickAdapter<ItemReportBean, BaseViewHolder>(R.layout.item_report) {
    override fun convert(holder: BaseViewHolder, item: ItemReportBean) {
        holder.setText(R.id.tv_title, item.title)
        val iv_cover = holder.getView<AppCompatImageView>(R.id.iv_cover)
        // Both branches hide the same four views and show the subtitle. They differ only in the
        // subtitle text.
        if (item.profiles.isNullOrEmpty()) {
            holder.setGone(R.id.iv_user, true)
            holder.setGone(R.id.tv_add, true)
            holder.setGone(R.id.iv_head, true)
            holder.setGone(R.id.tv_description, true)
            holder.setGone(R.id.tv_sub_title, false)
            holder.setText(R.id.tv_sub_title, item.subTitle)
        } else {
            holder.setGone(R.id.tv_description, true)
            holder.setGone(R.id.iv_user, true)
            holder.setGone(R.id.tv_add, true)
            holder.setGone(R.id.iv_head, true)
            holder.setGone(R.id.tv_sub_title, false)
            // One profile shows its nickname. Two or more show the first two joined by "&", and
            // the rest are ignored.
            if ((item.profiles?.size ?: 0) < 2) {
                holder.setText(R.id.tv_sub_title, item.profiles?.get(0)?.nickname)
            } else {
                holder.setText(
                    R.id.tv_sub_title,
                    item.profiles?.get(0)?.nickname + "&" + item.profiles?.get(1)?.nickname
                )
            }
        }
        // Only PROCESSING shows these views. Other statuses leave them as a reused row had them.
        if (item.status == "PROCESSING") {
            holder.setGone(R.id.cl_content, false)
            holder.setGone(R.id.ll_bg, false)
        }
        iv_cover.setNetImage(item.coverImageUrl)

    }

}
