/*
 * Binds each account-detail entry to an item_account_detail row: a title that joins stock title
 * and product type, the creation time, a signed and coloured quantity, and an icon chosen by
 * productId.
 */
package app.ui.adapter3

import androidx.core.content.ContextCompat

import adapter.BaseAdapter
import androidx.appcompat.widget.AppCompatTextView
import app.common.util.FlagParser
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.ItemAccountDetailBean

class AccountDetailAdapter : BaseAdapter<ItemAccountDetailBean>(R.layout.item_account_detail) {
    override fun convert(holder: BaseViewHolder, item: ItemAccountDetailBean) {
        holder.setText(R.id.tv_title, item.stockTitle + " · " + item.productType)
        holder.setText(R.id.tv_create_time, item.createTime)
        // FlagParser decides whether the entry is incoming. Incoming gets "+" and color_e8d798,
        // anything else gets "-" and color_ef2929, so a quantity of 5 shows as "+5" or "-5".
        val isCome = FlagParser.isTruthy(item.isCome)
        val prefix = if (isCome) "+" else "-"
        holder.setText(R.id.tv_num, prefix + item.quantity)
        holder.getView<AppCompatTextView>(R.id.tv_num).setTextColor(
            ContextCompat.getColor(context, if (isCome) R.color.color_e8d798 else R.color.color_ef2929)
        )
        // A productId outside 0..3 clears the background, so the row shows no icon.
        when (item.productId) {
            0 -> holder.setBackgroundResource(R.id.iv_icon, R.mipmap.user_ic_stone)
            1 -> holder.setBackgroundResource(R.id.iv_icon, R.mipmap.user_ic_bill)
            2 -> holder.setBackgroundResource(R.id.iv_icon, R.mipmap.user_ic_moon)
            3 -> holder.setBackgroundResource(R.id.iv_icon, R.mipmap.user_ic_pocket)
            else -> holder.setBackgroundResource(R.id.iv_icon, 0)
        }

    }
}
