/*
 * Binds each card of the nested tarot list in a diary row, loading tarotUrl into the card image.
 */
package app.home.adapter

import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synonor.common.bean.ItemTarotCard
import com.synonor.common.utils.setNetImage
import com.evnozo.yuejian.R
import app.util.CardStateHelper

/****
 * 塔罗牌图片列表适配器
 */
class TarotCardAdapter : BaseQuickAdapter<ItemTarotCard, BaseViewHolder>(R.layout.item_tarot_card) {
    override fun convert(holder: BaseViewHolder, item: ItemTarotCard) {
        val ivTypeIcon = holder.getView<AppCompatImageView>(R.id.iv_type_icon)
        // Cards not in the front state according to CardStateHelper turn 180 degrees. Front cards
        // are reset to 0 so recycled views drop an earlier rotation.
        ivTypeIcon.rotation = if (CardStateHelper.isFront(item.imagesState)) 0f else 180f
        ivTypeIcon.setNetImage(item.tarotUrl)
    }
}
