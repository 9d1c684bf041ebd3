/*
 * Binds key-pack products into equal-width cards, three across, showing a key count or the
 * product's display name, a yuan price, an optional per-use price and tags. The selected position
 * is drawn in red and the rest in grey.
 */
package app.ui.adapter

import app.common.util.DensityUtils
import app.common.util.NumberFormatter
import app.common.util.ScreenUtils
import app.common.util.ViewPaddingUtils
import adapter.BaseAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synonor.common.widget.view.widget.RoundConstraintLayout
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.ItemProductBean
import res.ResourceUtils

class KeyProductAdapter : BaseAdapter<ItemProductBean>(R.layout.item_product_key) {

    private var selectedPosition: Int = 0

    /**
     * Only stores the index; rows show the change once they are rebound.
     */
    fun setSelectedPosition(pos: Int) {
        selectedPosition = pos
    }

    override fun convert(holder: BaseViewHolder, item: ItemProductBean) {
        // Screen width minus 56dp, split in three: if 56dp is 168px, a 1080px screen gives (1080 -
        // 168) / 3 = 304px.
        val width = (ScreenUtils.getScreenWidth() - DensityUtils.dp2px(56f)) / 3
        ViewPaddingUtils.setSizeWithRatio(holder.getView(R.id.rcl_item), width, 1.4150944f, 0)
        // The tag shows only at layout position 0.
        holder.setGone(R.id.tv_tag, holder.layoutPosition != 0)
        // A null key count falls back to the display name and also blanks the key unit label.
        holder.setText(R.id.tv_count, item.getKeyCount()?.toString() ?: item.displayName)
        holder.setText(R.id.tv_xingbi,
            if (item.getKeyCount() != null) "个钥匙" else "")
        holder.setText(R.id.tv_price, "¥${item.getPriceText() ?: ""}")

        // Per-use price, shown only for packs of more than one key
        holder.setGone(R.id.tv_price_unit, (item.getKeyCount()?.toInt() ?: 0).let { it <= 1 || item.price == null })
        // With price 30 and 10 keys, 30 / 10 = 3.0 is formatted with the pattern #.##; every
        // hidden case sets null text.
        holder.setText(R.id.tv_price_unit,
            item.getKeyCount()?.toInt()?.takeIf { it > 1 }?.let { count ->
                item.price?.let { p ->
                    val unitPrice = p.toDouble() / count
                    "≈${NumberFormatter.format(unitPrice, "#.##")}元/次"
                }
            })

        // Shown only for the 10-key pack
        holder.setGone(R.id.tv_recommend,
            item.id != "counsultant_quota:counsultant_quota_10")

        val container = holder.getView<RoundConstraintLayout>(R.id.rcl_item)
        if (selectedPosition == holder.layoutPosition) {
            container.delegate.setSelectedBgColor(ResourceUtils.getColor(context, R.color.red))
            holder.setTextColor(R.id.tv_count, ResourceUtils.getColor(context, R.color.red))
        } else {
            container.delegate.setSelectedBgColor(ResourceUtils.getColor(context, R.color.bg_gray))
            holder.setTextColor(R.id.tv_count, ResourceUtils.getColor(context, R.color.cl_3d3d3d))
        }
    }
}
