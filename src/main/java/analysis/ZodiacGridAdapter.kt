/*
 * Shows zodiac items in a grid with one spacer row and tracks a single selected id. setItems
 * stores the selection and wraps the beans through ZodiacGridUtils. Each content bind draws text,
 * an icon and a stroke style that depends on whether its id equals selectedId. Clicking a cell
 * moves the selection, redraws only the old and new cells, and then calls onZodiacItemClick.
 */
package analysis

import com.evnozo.yuejian.R
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synonor.common.widget.view.widget.RoundConstraintLayout
import com.evnozo.yuejian.bean.ZodiacGridItemBean

class ZodiacGridAdapter : BaseMultiItemQuickAdapter<ZodiacGridItem, BaseViewHolder>() {

    var selectedId: String? = null

    var onZodiacItemClick: ((ZodiacGridItemBean) -> Unit)? = null

    init {
        // These type codes must match the itemType values of ZodiacGridItem.Content and
        // SpacerItem.
        addItemType(1, R.layout.item_zodiac_item)
        addItemType(2, R.layout.item_zodiac_spacer)
    }

    override fun convert(holder: BaseViewHolder, item: ZodiacGridItem) {
        if (item is ZodiacGridItem.Content) {
            bindItem(holder, item.item)
        }
    }

    fun setItems(items: List<ZodiacGridItemBean>, selectedId: String?) {
        // The selection is assigned before setList so that the first bind already sees it.
        this.selectedId = selectedId
        setList(ZodiacGridUtils.toDisplayItems(items))
    }

    fun updateSelection(newSelectedId: String?) {
        if (selectedId == newSelectedId) return

        val oldIndex = indexOfItem(selectedId)
        selectedId = newSelectedId
        val newIndex = indexOfItem(newSelectedId)

        // Missing ids give -1 and are dropped, and distinct stops one row from being notified
        // twice.
        listOf(oldIndex, newIndex)
            .filter { it >= 0 }
            .distinct()
            .forEach { notifyItemChanged(it) }
    }

    fun indexOfItem(id: String?): Int {
        if (id.isNullOrBlank()) return -1

        data.forEachIndexed { index, item ->
            if ((item as? ZodiacGridItem.Content)?.item?.id == id) return index
        }
        return -1
    }

    private fun bindItem(holder: BaseViewHolder, item: ZodiacGridItemBean) {
        holder.setText(R.id.txtTitle, item.displayName.orEmpty())
        holder.setText(R.id.txtSubtitle, item.summary.orEmpty())

        bindStyle(holder, item.id)

        // 无图标时清除可能残留的图标
        val iconRes = ZodiacGridUtils.getSignIconRes(item.signCode)
        // Recycled rows may still hold an earlier icon; 0 means no sign icon was found.
        if (iconRes == 0) {
            holder.getView<AppCompatImageView>(R.id.imgRoot).setImageDrawable(null)
        } else {
            holder.setImageResource(R.id.imgRoot, iconRes)
        }

        holder.itemView.setOnClickListener {
            updateSelection(item.id)
            onZodiacItemClick?.invoke(item)
        }
    }

    private fun bindStyle(holder: BaseViewHolder, id: String?) {
        val style = ZodiacGridUtils.styleFor(id, selectedId)
        // The content layout's root must be a RoundConstraintLayout, or this cast throws.
        val layout = holder.itemView as RoundConstraintLayout
        layout.delegate.setStrokeWidth(style.strokeWidthDp)
        layout.delegate.setStrokeColors(style.strokeColorArrayRes?.let(context.resources::getIntArray))
        holder.setTextColor(
            R.id.txtSubtitle,
            ContextCompat.getColor(context, style.titleDescriptionColorRes)
        )
    }
}
