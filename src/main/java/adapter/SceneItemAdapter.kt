/*
 * Binds each ItemSceneBean to one row of the item_walking_tab_scene layout, filling the title and
 * summary text and loading the background image from the network into ivImage.
 */
package adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synonor.common.utils.setNetImage
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.ItemSceneBean

class SceneItemAdapter : BaseQuickAdapter<ItemSceneBean, BaseViewHolder>(R.layout.item_walking_tab_scene) {

    override fun convert(holder: BaseViewHolder, item: ItemSceneBean) {
        holder.setText(R.id.tvTitle, item.title)
            .setText(R.id.tvSummary, item.summary)
        holder.getView<ImageView>(R.id.ivImage).setNetImage(item.background)
    }
}
