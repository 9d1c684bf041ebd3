/*
 * Does the same binding as the compact planet row, but into item_planet2, where the icon view is
 * imgPlanet. It sets the subject, house name and interpretation, plus the Planet icon from the
 * planet code.
 */
package analysis

import com.evnozo.yuejian.R
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnozo.yuejian.bean.ItemPlanetBean
import app.core.Planet

class PlanetInterpretationAdapter : BaseQuickAdapter<ItemPlanetBean, BaseViewHolder>(R.layout.item_planet2) {



    override fun convert(holder: BaseViewHolder, item: ItemPlanetBean) {
        holder.setText(R.id.txtTitle, item.subject)
        holder.setText(R.id.txtHouse, item.house?.name)
        holder.setText(R.id.txtDesc, item.planet?.interpretation)
        // Resource 0 is passed when the code is null or matches no Planet.
        holder.getView<AppCompatImageView>(R.id.imgPlanet).setImageResource(Planet.fromCode(item.planet?.code)?.iconRes ?: 0)

    }

}
