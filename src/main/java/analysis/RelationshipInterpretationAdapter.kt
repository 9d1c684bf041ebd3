/*
 * Binds a relationship entry's subject and interpretation text, and sets the icon background from
 * the planet matched by its code.
 */
package analysis

import app.core.Planet
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.RelationshipAnalysisBean

class RelationshipInterpretationAdapter : BaseQuickAdapter<RelationshipAnalysisBean, BaseViewHolder>(R.layout.item_relationship_interpretation) {
    override fun convert(holder: BaseViewHolder, item: RelationshipAnalysisBean) {
        holder.setText(R.id.tvTitle, item.subject)
        holder.setText(R.id.tvContent, item.interpretation)

        val bg = Planet.fromCode(item.planet?.code)
        // When no planet matches, resource 0 removes the background.
        holder.setBackgroundResource(R.id.ivIcon, bg?.backgroundRes ?: 0)
    }
}
