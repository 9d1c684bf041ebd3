/*
 * Binds purchase-record rows. The title is shown plain or with its action label highlighted in the
 * center-type color, the time line shows payInfo, and the head icon depends on the center type.
 */
package app.vip

import com.evnozo.yuejian.R
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.core.SpanUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnozo.yuejian.bean.VipRecordBean
import com.evnozo.yuejian.vip.VipCenterType
import adapter.BaseAdapter

class VipRecordAdapter : BaseAdapter<VipRecordBean>(R.layout.item_vip_pay_information) {

    override fun convert(holder: BaseViewHolder, item: VipRecordBean) {
        val title = holder.getView<AppCompatTextView>(R.id.tvTitleAll)
        val btnColor = if (item.centerType == VipCenterType.SVIP) {
            R.color.color7B5F39
        } else {
            R.color.color5988E4
        }
        // A blank action label, including one that holds only whitespace, keeps the title plain.
        // SVIP records use one highlight color and every other type uses the other.
        if (item.actionLabel.isBlank()) {
            title.text = item.title
        } else {
            SpanUtils.highlightSubstring(context, title, item.title, item.actionLabel, btnColor)
        }
        holder.setText(R.id.tvTime, item.payInfo)

        holder.getView<AppCompatImageView>(R.id.ivVipHead).setImageResource(
            if (item.centerType == VipCenterType.SVIP) R.drawable.ic_vip_svip_record
            else R.drawable.ic_vip_vip_record
        )
    }
}
