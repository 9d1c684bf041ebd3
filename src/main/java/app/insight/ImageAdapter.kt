/*
 * Shows a list of image URLs, loading each into ivImage with bg_empty_cards as the fallback
 * drawable. Every row shares one optional click callback that gets no position, so any tap gives
 * the same result.
 */
package app.insight

import com.chad.library.adapter.base.BaseQuickAdapter
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synonor.common.utils.setNetImage
import com.evnozo.yuejian.R

class ImageAdapter : BaseQuickAdapter<String, BaseViewHolder>(
    R.layout.list_item_image
) {

    private var clickListener: (() -> Unit)? = null

    private fun bindImage(
        holder: BaseViewHolder,
        item: String
    ) {
        holder.getView<ImageView>(R.id.ivImage).run {
            setNetImage(item, R.drawable.bg_empty_cards)
        }
        // The listener is read when the tap happens, so setClickListener works for rows bound
        // earlier, and a null listener makes taps do nothing.
        holder.itemView.setOnClickListener {
            clickListener?.invoke()
        }
    }

    fun setClickListener(listener: (() -> Unit)?) {
        clickListener = listener
    }

    override fun convert(
        holder: BaseViewHolder,
        item: String
    ) {
        bindImage(holder, item)
    }
}
