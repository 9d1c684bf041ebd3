/*
 * Binds each planet aspect item as two texts; PlanetExplainAdapter uses it as the nested list
 * inside its type 2 rows.
 */
package analysis

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.ItemPlanetAspectsBean

class PlanetAspectAdapter :
    BaseQuickAdapter<ItemPlanetAspectsBean, BaseViewHolder>(R.layout.item_planet_aspect) {
    override fun convert(holder: BaseViewHolder, item: ItemPlanetAspectsBean) {
        bindAspect(holder, item)
    }

    /**
     * 绑定行星 - 相位关系项。
     *
     * @param holder ViewHolder
     * @param model 行星相位关系数据
     */
    private fun bindAspect(holder: BaseViewHolder, model: ItemPlanetAspectsBean) {
        // subject goes into tvLabel and analysis goes into tvTitle.
        holder.setText(R.id.tvLabel, model.subject)
        holder.setText(R.id.tvTitle, model.analysis)
    }
}
