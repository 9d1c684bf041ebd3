/*
 * Lists planets with a name and an icon looked up by planet code, dimming every row except the one
 * at selectedPosition. The selection is plain state read during binding, so callers set it with
 * setSelectedPosition and then refresh rows to see the change.
 */
package analysis

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.core.Planet
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.ItemPlanetBean

class PlanetAdapter : BaseQuickAdapter<ItemPlanetBean, BaseViewHolder>(R.layout.item_planet) {
    /**
     * Compared against each holder's layout position; it starts at 0, so the first row is
     * highlighted until it is changed.
     */
    private var selectedPosition = 0

    override fun convert(holder: BaseViewHolder, item: ItemPlanetBean) {
        bindPlanet(holder, item)
    }

    /**
     * 绑定行星列表项。
     *
     * @param holder ViewHolder
     * @param model 行星项数据
     */
    private fun bindPlanet(holder: BaseViewHolder, model: ItemPlanetBean) {
        holder.setText(R.id.tvLabel, model.planet?.name)
        val planet = Planet.findByCode(model.planet?.code)
        // When no planet matches the code, resource 0 is passed instead of an icon.
        holder.getView<AppCompatImageView>(R.id.imgIcon).setImageResource(planet?.resId() ?: 0)
        if (selectedPosition == holder.layoutPosition) {
            // 通过 alpha 区分当前选中项与其他项。
            holder.getView<AppCompatTextView>(R.id.tvLabel).alpha = 1f
            holder.getView<AppCompatImageView>(R.id.imgIcon).alpha = 1f
            holder.getView<AppCompatImageView>(R.id.imgLine).alpha = 1f
        } else {
            holder.getView<AppCompatTextView>(R.id.tvLabel).alpha = .3f
            holder.getView<AppCompatImageView>(R.id.imgIcon).alpha = .3f
            holder.getView<AppCompatImageView>(R.id.imgLine).alpha = .3f
        }
    }

    /**
     * Only stores the index; no rows are notified, so the highlight moves once the affected rows
     * are rebound.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }
}
