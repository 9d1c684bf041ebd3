/*
 * Uses the same card layout as the star-coin adapter, fed from the newer product bean. The unit
 * label comes from the product name and the gift line from a count held as text.
 */
package app.ui.adapter

import app.common.util.DensityUtils
import app.common.util.ScreenUtils
import app.common.util.ViewPaddingUtils
import adapter.BaseAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synonor.common.widget.view.widget.RoundConstraintLayout
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.ItemProductBeanNew
import res.ResourceUtils
import text.StringHelper

class ProductNewItemAdapter : BaseAdapter<ItemProductBeanNew>(R.layout.item_product) {

    private var selectedPosition: Int = 0

    fun setSelectedPosition(pos: Int) {
        selectedPosition = pos
    }

    override fun convert(holder: BaseViewHolder, item: ItemProductBeanNew) {
        val width = (ScreenUtils.getScreenWidth() - DensityUtils.dp2px(56f)) / 3
        ViewPaddingUtils.setSizeWithRatio(holder.getView(R.id.rcl_item), width, 0.8773585f, 0)
        holder.setText(R.id.tv_count, item.quantity.toString())
        // The quantity's text is passed with the name to StringHelper.strip; a null name gives an
        // empty label.
        holder.setText(R.id.tv_xingbi,
            item.productName?.let { StringHelper.strip(it, item.quantity.toString()) } ?: "")
        holder.setText(R.id.tv_price, "售价${item.price}元")
        // Read as (parsed Int, or 0) != 0: "5" and "-3" show the line, while null or non-numeric
        // text hides it.
        holder.setVisible(R.id.tv_give,
            if (item.giftedQuantity?.toIntOrNull() ?: 0 != 0) true else false)
        // This text is set whether or not the line is visible.
        holder.setText(R.id.tv_give, "含赠送${item.giftedQuantity}星币")

        val container = holder.getView<RoundConstraintLayout>(R.id.rcl_item)
        // As in the other product adapters, selection is compared with layoutPosition on each
        // bind.
        if (selectedPosition == holder.layoutPosition) {
            container.delegate.setSelectedBgColor(ResourceUtils.getColor(context, R.color.red))
            holder.setTextColor(R.id.tv_count, ResourceUtils.getColor(context, R.color.red))
        } else {
            container.delegate.setSelectedBgColor(ResourceUtils.getColor(context, R.color.bg_gray))
            holder.setTextColor(R.id.tv_count, ResourceUtils.getColor(context, R.color.cl_3d3d3d))
        }
    }
}
