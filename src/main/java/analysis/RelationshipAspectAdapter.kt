/*
 * Binds one relationship row: the subject title, a planet background from `Planet.fromCode`, and a
 * flow layout holding one inflated chip per aspect. Each chip shows the aspect name, coloured by
 * its `AspectType` code, along with the planet's name and icon. The flow layout is cleared and its
 * spacing and alignment reset on every bind.
 */
package analysis

import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.common.util.dp
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.RelationshipAnalysisBean
import com.evnozo.yuejian.utils.AlternatingFlowLayout
import app.core.AspectType
import app.core.Planet

class RelationshipAspectAdapter : BaseQuickAdapter<RelationshipAnalysisBean, BaseViewHolder>(R.layout.item_relationship_aspect) {
    override fun convert(holder: BaseViewHolder, item: RelationshipAnalysisBean) {
        holder.setText(R.id.tvTitle, item.subject)

        // An unknown or null planet code gives resource 0, which clears the icon's background.
        val backgroundRes = Planet.fromCode(item.planet?.code)?.backgroundRes ?: 0
        holder.setBackgroundResource(R.id.ivIcon, backgroundRes)

        val layout = holder.getView<AlternatingFlowLayout>(R.id.aspect_layout)

        // A recycled holder still holds the previous item's chips, so they are removed before new
        // ones are added.
        layout.removeAllViews()

        layout.setLineSpacing(12f.dp)
        layout.setItemSpacing(12f.dp)
        layout.alignmentMode = AlternatingFlowLayout.AlignmentMode.LEFT

        layout.setConsumeTouchEvents(false)

        item.aspects?.forEach {
            // With a null parent, the root layout params in the XML are not applied, so the flow
            // layout sets the chip's params when it is added.
            val view = LayoutInflater.from(context).inflate(R.layout.item_relationship_aspect_text, null)
            val tvAngle = view.findViewById<AppCompatTextView>(R.id.tvTitle)!!
            val ivIcon = view.findViewById<AppCompatImageView>(R.id.ivIcon)!!
            val tvName = view.findViewById<AppCompatTextView>(R.id.tvName)!!

            val text = it.name
            tvAngle.text = text
            tvName.text = it.planet?.name
            ivIcon.setImageResource(Planet.fromCode(it.planet?.code)?.iconRes ?: 0)


            // Codes that match none of these branches leave the chip text in its default layout
            // colour, because each chip is freshly inflated.
            when(it.code) {
                AspectType.Conjunction.code -> {
                    tvAngle.setTextColor(ContextCompat.getColor(context, R.color.aspect_conjunction))
                }

                AspectType.Sextile.code -> {
                    tvAngle.setTextColor(ContextCompat.getColor(context, R.color.aspect_conjunction))
                }

                AspectType.Square.code -> {
                    tvAngle.setTextColor(ContextCompat.getColor(context, R.color.aspect_square))
                }

                AspectType.Opposition.code -> {
                    tvAngle.setTextColor(ContextCompat.getColor(context, R.color.aspect_opposition))
                }

                AspectType.Trine.code -> {
                    tvAngle.setTextColor(ContextCompat.getColor(context, R.color.aspect_trine))
                }
            }

            layout.addView(view)
        }
    }
}
