/*
 * Binds star-coin products into three-across cards showing quantity, sale price and any gifted
 * coins, highlighting the selected position in red.
 */
package app.ui.adapter

import app.common.util.DensityUtils
import app.common.util.ScreenUtils
import app.common.util.ViewPaddingUtils
import adapter.BaseAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synonor.common.widget.view.widget.RoundConstraintLayout
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.ItemProductBean
import res.ResourceUtils

class ProductItemAdapter : BaseAdapter<ItemProductBean>(R.layout.item_product) {

    private var selectedPosition: Int = 0

    fun setSelectedPosition(pos: Int) {
        selectedPosition = pos
    }

    override fun convert(holder: BaseViewHolder, item: ItemProductBean) {
        // A null anywhere in the chain, or a quantity of zero or less, leaves this null and hides
        // the gift line.
        val xingCoin = item.complimentary?.xingCoin?.quantity?.toInt()?.takeIf { it > 0 }

        val width = (ScreenUtils.getScreenWidth() - DensityUtils.dp2px(56f)) / 3
        ViewPaddingUtils.setSizeWithRatio(holder.getView(R.id.rcl_item), width, 0.8773585f, 0)
        holder.setText(R.id.tv_count, (item.quantity ?: "").toString())
        holder.setText(R.id.tv_xingbi, "星币")
        // Null quantity or price renders as empty text, so a null price gives 售价元.
        holder.setText(R.id.tv_price, "售价${item.price ?: ""}元")
        holder.setVisible(R.id.tv_give, xingCoin != null)
        holder.setText(R.id.tv_give, if (xingCoin != null) "含赠送${xingCoin}星币" else "")

        val container = holder.getView<RoundConstraintLayout>(R.id.rcl_item)
        // The highlight is decided on each bind from layoutPosition, so a new selection needs the
        // old and new rows rebound.
        if (selectedPosition == holder.layoutPosition) {
            container.delegate.setSelectedBgColor(ResourceUtils.getColor(context, R.color.red))
            holder.setTextColor(R.id.tv_count, ResourceUtils.getColor(context, R.color.red))
        } else {
            container.delegate.setSelectedBgColor(ResourceUtils.getColor(context, R.color.bg_gray))
            holder.setTextColor(R.id.tv_count, ResourceUtils.getColor(context, R.color.cl_3d3d3d))
        }
    }
}
