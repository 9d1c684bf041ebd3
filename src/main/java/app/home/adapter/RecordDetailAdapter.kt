/*
 * Renders a record's conversation, one row per message, with a different avatar, name and text
 * styling for "ai" and "user" messages. Message text is built as a colored question tag followed
 * by the content, and TextSpanHelper colors the two ranges found by indexOf. Each row also shows
 * its creation time. When the last position is bound, onLastItemListener reports whether that
 * message came from the ai.
 */
package app.home.adapter

import androidx.core.content.ContextCompat
import app.support.TextSpanHelper
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synonor.common.utils.setNetImage
import com.synonor.common.widget.view.widget.RoundedImageView
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.ItemRecordDetailBean
import util.DateUtils

class RecordDetailAdapter : BaseQuickAdapter<ItemRecordDetailBean, BaseViewHolder>(R.layout.item_record_detail) {
    /**
     * Called each time the row at the last adapter position is bound, with true when that item's
     * role is "ai". It can therefore fire again on rebinds or scrolls.
     */
    var onLastItemListener: ((isAi: Boolean) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: ItemRecordDetailBean) {
        holder.apply {
            val ivRole = getView<RoundedImageView>(R.id.iv_role)
            val tvContent = getView<AppCompatTextView>(R.id.tv_content)
            // Only the exact roles "ai" and "user" get avatar, name and content set up. Any other
            // role skips straight to the time and the last-item check.
            when (item.roles) {
                "ai" -> {
                    ivRole.isOval = false
                    ivRole.setImageResource(R.drawable.ic_mine_back_icon)
                    setText(R.id.tv_role_name, context.getString(R.string.app_name))
                    setTextColor(R.id.tv_role_name, ContextCompat.getColor(context, R.color.text_color_black))

                    val color1 = R.color.text_color_black
                    val color2 = R.color.text_color_black
                    val startTag = context.getString(R.string.coming_questions)
                    // A null content becomes the text "null" inside this template. For a
                    // 3-character tag, userName "Ann" and content "hi", the text has 9 characters:
                    // the tag spans 0 to 3 and the content spans 7 to 9.
                    val text = "${startTag}${item.userName} ${item.content}"
                    val startIndex = text.indexOf(startTag)
                    // The content range starts at the first match of the content in the full text.
                    // When content is null, indexOf("") gives 0 and the length term gives 0, so
                    // the content span is empty.
                    val endIndex = text.indexOf(item.content ?: "")
                    TextSpanHelper.setTwoColorText(context, tvContent, R.color.sub_text_color, color1, color2, startIndex, startIndex + startTag.length, endIndex, endIndex + (item.content?.length ?: 0), text)
                }

                "user" -> {
                    ivRole.isOval = true
                    ivRole.setNetImage(item.userImage)
                    setText(R.id.tv_role_name, item.userName)
                    setTextColor(R.id.tv_role_name, ContextCompat.getColor(context, R.color.sub_text_color))

                    val color1 = R.color.gray
                    val color2 = R.color.gray
                    val startTag = context.getString(R.string.coming_questions)
                    // The layout of this text comes from the join_name_content format, with the
                    // tag and the content as its arguments. The index lookups below then find both
                    // pieces inside the formatted result.
                    val text = context.getString(R.string.join_name_content, startTag, item.content)
                    val startIndex = text.indexOf(startTag)
                    val endIndex = text.indexOf(item.content ?: "")
                    TextSpanHelper.setTwoColorText(context, tvContent, R.color.sub_text_color, color1, color2, startIndex, startIndex + startTag.length, endIndex, endIndex + (item.content?.length ?: 0), text)
                }
            }

            // The date is followed by the full weekday name, as set by EEEE in the pattern.
            setText(R.id.message_time, DateUtils.formatTime(item.createSecond, "yyyy-MM-dd HH:mm:ss EEEE"))
            //最后一条回调
            if (layoutPosition == itemCount - 1) {
                onLastItemListener?.invoke(item.roles == "ai")
            }
        }
    }
}
