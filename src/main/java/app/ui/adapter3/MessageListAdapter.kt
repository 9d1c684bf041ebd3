/*
 * Binds message list rows with their type, content and formatted time, and picks a layout from
 * interactType and whether imageUrl is present. Taps on nsv_content are delivered as child clicks.
 */
package app.ui.adapter3

import adapter.BaseAdapter
import android.widget.ImageView
import app.common.util.DateFormatUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synonor.common.utils.setNetImage
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.ItemMessageBean

/**
 * 消息列表
 */
class MessageListAdapter : BaseAdapter<ItemMessageBean>(R.layout.item_message_list) {
    init {
        addChildClickViewIds(R.id.nsv_content)
    }

    override fun convert(holder: BaseViewHolder, item: ItemMessageBean) {
        // Only the row at position 0 shows view_top.
        holder.setGone(R.id.view_top, holder.layoutPosition != 0)
        holder.setText(R.id.tv_message_type, item.messageType)
        holder.setText(R.id.tv_message_content, item.messageContent)
        // A null createTime is passed to the formatter as 0L instead of being skipped.
        holder.setText(R.id.tv_time, DateFormatUtils.format(item.createTime ?: 0L, "yyyy-MM-dd HH:mm"))
        // With type 0, an image shows the preview and ll_content; with no image, only ll_jump
        // stays visible. Types 1 and 2 always show ll_content and csl_jump, and show suv_jump and
        // the preview only when imageUrl is set. Any other value changes no visibility, so a
        // recycled row keeps its earlier state.
        when (item.interactType) {
            0 -> {
                if (!item.imageUrl.isNullOrEmpty()) {
                    holder.setGone(R.id.ll_jump, true)
                    holder.setGone(R.id.ll_content, false)
                    holder.setGone(R.id.csl_jump, true)
                    holder.setGone(R.id.suv_jump, false)
                    holder.getView<ImageView>(R.id.iv_preview).setNetImage(item.imageUrl)
                } else {
                    holder.setGone(R.id.ll_jump, false)
                    holder.setGone(R.id.ll_content, true)
                    holder.setGone(R.id.csl_jump, true)
                    holder.setGone(R.id.suv_jump, true)
                }
            }

            1, 2 -> {
                holder.setGone(R.id.ll_jump, true)
                holder.setGone(R.id.ll_content, false)
                if (!item.imageUrl.isNullOrEmpty()) {
                    holder.setGone(R.id.suv_jump, false)
                    holder.setGone(R.id.csl_jump, false)
                    holder.setGone(R.id.ll_content, false)
                    holder.getView<ImageView>(R.id.iv_preview).setNetImage(item.imageUrl)
                } else {
                    holder.setGone(R.id.suv_jump, true)
                    holder.setGone(R.id.csl_jump, false)
                    holder.setGone(R.id.ll_content, false)
                }
            }
        }
    }

}
