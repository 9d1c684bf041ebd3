/*
 * Renders payment channel rows and highlights exactly one: the row whose layout position equals
 * the stored selected position gets the color_fbd363 stroke and a checked box, and every other row
 * gets the line-colored stroke and an unchecked box.
 */
package app.ui.adapter2

import adapter.BaseAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synonor.common.widget.view.widget.RoundConstraintLayout
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.PayChannelBean
import android.widget.CheckBox
import res.ResourceUtils

class PayChannelAdapter: BaseAdapter<PayChannelBean>(R.layout.adapter_pay_item) {

    /**
     * Defaults to 0, so the first row starts selected; changing it through setSelectedPosition
     * does not rebind rows, and the highlight moves only on the next convert.
     */
    private var selectedPosition = 0

    private var footerText: String? = null
    fun setFooterText(text: String?) {
        this.footerText = text
    }

    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
    }

    override fun convert(holder: BaseViewHolder, item: PayChannelBean) {
        // A null resId falls back to 0.
        holder.setBackgroundResource(R.id.cl_background, item.resId ?: 0)
        holder.setText(R.id.tv_channel_name, item.channelName)
        // The count hint shows only for the "xing_coin" channel type.
        holder.setGone(R.id.tv_num_hint, !("xing_coin" == item.channelType))
        holder.setText(R.id.tv_num, (item.selriNorBalance ?: "").toString())

        holder.setText(R.id.tv_num, footerText ?: "")

        val rcl = holder.getView<RoundConstraintLayout>(R.id.rcl_pay)
        val cb = holder.getView<CheckBox>(R.id.cb_select)

        if (selectedPosition == holder.layoutPosition) {
            rcl.delegate.setStrokeColor(ResourceUtils.getColor(context, R.color.color_fbd363))
            cb.isChecked = true
        } else {
            rcl.delegate.setStrokeColor(ResourceUtils.getColor(context, R.color.color_line))
            cb.isChecked =false
        }

    }

}
