/*
 * Shows a list of plain strings, setting each as the text of R.id.text in layout_tag_view.
 */
package app.tarot.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnozo.yuejian.R

class TextAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_tag_view) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.text, item)
    }
}
