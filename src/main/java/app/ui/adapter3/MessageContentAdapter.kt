/*
 * Shows a mixed list of message parts, each either text or an image URL held in contentText. The
 * init block maps TYPE_TEXT and TYPE_IMAGE to their layouts. onCreateDefViewHolder attaches the
 * matching view binding to each new holder, and convert reads that binding back to set the text or
 * load the image.
 */
package app.ui.adapter3

import com.chad.library.adapter.base.module.LoadMoreModule

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter

import android.view.ViewGroup
import viewbinding.attachBinding
import viewbinding.getViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synonor.common.utils.setNetImage
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.MessageContentBean
import com.evnozo.yuejian.databinding.ItemMessageImageBinding
import com.evnozo.yuejian.databinding.ItemMessageTextBinding

/**
 * 消息历史
 */
class MessageContentAdapter : BaseMultiItemQuickAdapter<MessageContentBean, BaseViewHolder>(), LoadMoreModule {
    init {
        addItemType(TYPE_TEXT, R.layout.item_message_text)
        addItemType(TYPE_IMAGE, R.layout.item_message_image)
    }


    override fun convert(holder: BaseViewHolder, item: MessageContentBean) {
        // An itemType other than the two constants leaves the row unbound.
        when (item.itemType) {
            TYPE_TEXT -> holder.getViewBinding<ItemMessageTextBinding>().tvText.text = item.contentText
            TYPE_IMAGE -> holder.getViewBinding<ItemMessageImageBinding>().ivMessageCover.setNetImage(item.contentText)
        }

    }

    /**
     * The binding has to be attached here, at creation, because convert fetches it with
     * getViewBinding. An unknown viewType gets a plain holder with no binding.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            TYPE_TEXT -> super.onCreateDefViewHolder(parent, viewType).attachBinding(ItemMessageTextBinding::bind)
            TYPE_IMAGE -> super.onCreateDefViewHolder(parent, viewType).attachBinding(ItemMessageImageBinding::bind)
            else -> super.onCreateDefViewHolder(parent, viewType)
        }
    }

    /**
     * MessageDetailAdapter also uses these values when it builds the parts it passes in.
     */
    companion object {
        const val TYPE_TEXT = 1
        const val TYPE_IMAGE = 2
    }

}
