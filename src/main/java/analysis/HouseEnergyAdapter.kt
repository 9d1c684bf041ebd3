/*
 * Binds house energy entries: the percentage text, the house name and the subject. It also shifts
 * the `rfSpace` view sideways according to the item's score.
 */
package analysis

import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synonor.common.widget.view.widget.RoundFrameLayout
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.ZodiacHouseEnergyItemBean

class HouseEnergyAdapter : BaseQuickAdapter<ZodiacHouseEnergyItemBean, BaseViewHolder>(R.layout.item_house_energy) {
    override fun convert(holder: BaseViewHolder, item: ZodiacHouseEnergyItemBean) {
        holder.setText(R.id.tvScore, "${item.displayPercent ?: 0}%")
        holder.setText(R.id.house, item.houseName)
        holder.setText(R.id.tvPlanetName, item.subject)

        val view = holder.getView<RoundFrameLayout>(R.id.rfSpace)

        val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
        // A ConstraintLayout bias runs from 0 (start) to 1 (end), so a score of 0.25 places the
        // view a quarter of the way along; a null score puts it at the start.
        layoutParams.horizontalBias = item.score ?: 0f
        view.layoutParams = layoutParams


    }
}
