/*
 * Shows a planet with up to two zodiac signs and an interpretation, coloring each sign name by its
 * element. Sign and planet icons are found by code. elementColor maps the four element codes to
 * the same text colors that ElementScoreAdapter uses, with a fallback color for any other code.
 */
package analysis

import androidx.core.content.ContextCompat
import app.core.Element
import app.core.Planet
import app.core.ZodiacSign
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.ItemMergeSignAnalysis

class SignAnalysisAdapter :
    BaseQuickAdapter<ItemMergeSignAnalysis, BaseViewHolder>(R.layout.item_sign_analysis) {
    override fun convert(holder: BaseViewHolder, item: ItemMergeSignAnalysis) {
        bindSignAnalysis(holder, item)
    }

    private fun bindSignAnalysis(holder: BaseViewHolder, model: ItemMergeSignAnalysis) {
        // With null or empty signs, both sign slots are left untouched and keep whatever a
        // recycled row showed before.
        model.signs?.takeIf { it.isNotEmpty() }?.let { list ->
            holder.setText(R.id.tvSign1, list[0].name)
            val sign1 = ZodiacSign.findByCode(list[0].code)
            holder.setBackgroundResource(R.id.imgSign1, sign1?.resId() ?: 0)
            holder.setTextColor(R.id.tvSign1, elementColor(list[0].element?.code))
            // A third or later sign is ignored.
            if (list.size > 1) {
                holder.setText(R.id.tvSign2, list[1].name)
                val sign2 = ZodiacSign.findByCode(list[1].code)
                holder.setBackgroundResource(R.id.imgSign2, sign2?.resId() ?: 0)
                holder.setTextColor(R.id.tvSign2, elementColor(list[1].element?.code))
            } else {
                holder.setText(R.id.tvSign2, "")
                holder.setBackgroundResource(R.id.imgSign2, 0)
                holder.setTextColor(R.id.tvSign2, elementColor(null))
            }
        }
        val planet = model.planet
        val planetEnum = Planet.findByCode(planet?.code)
        // A planet code that matches nothing passes 0, which removes the icon background.
        holder.setBackgroundResource(R.id.imgIcon, planetEnum?.resId() ?: 0)
        holder.setText(R.id.tvPlanet, planet?.name)
        holder.setText(R.id.tvDetail, model.interpretation)
    }

    /**
     * Any code other than fire, water, air or earth, including null, returns the fallback color.
     */
    private fun elementColor(code: String?): Int {
        return when (code) {
            Element.Fire.code -> {
                ContextCompat.getColor(context, R.color.FFFF5C2B)
            }
            Element.Water.code -> {
                ContextCompat.getColor(context, R.color.FF2191FF)
            }
            Element.Air.code -> {
                ContextCompat.getColor(context, R.color.FF00A984)
            }
            Element.Earth.code -> {
                ContextCompat.getColor(context, R.color.FFD4910D)
            }
            else -> {
                ContextCompat.getColor(context, R.color.FF333333)
            }
        }
    }
}
