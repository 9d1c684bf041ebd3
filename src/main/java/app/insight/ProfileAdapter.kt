/*
 * Shows a list of profiles, each with an avatar and a nickname tag, with at most one highlighted.
 * Selection is tracked by the pair of profile id and profile type, not by position, and a row
 * counts as selected only when both match. The click handler updates that pair, refreshes the
 * previously and newly selected rows by looking up their positions, then calls onProfileClick. A
 * selected row gets a 2dp gradient avatar border and a 26dp bold yellow tag; an unselected row
 * gets a 1dp grey border and a 22dp tag.
 */
package app.insight

import android.graphics.Typeface
import android.view.Gravity
import androidx.core.content.ContextCompat
import adapter.BaseAdapter
import app.common.util.DensityUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synonor.common.utils.setNetImage
import com.synonor.common.widget.view.widget.RoundTextView
import com.synonor.common.widget.view.widget.RoundedImageView
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.ItemProfileBean

class ProfileAdapter : BaseAdapter<ItemProfileBean>(R.layout.item_profile_layout) {
    private var selectedProfileId: String? = null
    private var selectedProfileType: String? = null
    var onProfileClick: ((ItemProfileBean) -> Unit)? = null
    override fun convert(holder: BaseViewHolder, item: ItemProfileBean) {
        bindItem(holder, item)
    }

    private fun bindItem(holder: BaseViewHolder, item: ItemProfileBean) {
        val selected =
            item.profileId == selectedProfileId && item.profileType == selectedProfileType
        val avatarView = holder.getView<RoundedImageView>(R.id.ivAvatar)
        val tagView = holder.getView<RoundTextView>(R.id.tvTag)
        avatarView.setNetImage(item.avatarUrl)
        holder.setText(R.id.tvTag, item.nickname)
        applySelectedState(avatarView, tagView, selected)
        holder.itemView.setOnClickListener {
            val previousId = selectedProfileId
            val previousType = selectedProfileType
            // Clicking the profile that is already selected does nothing, and the callback is not
            // called.
            if (previousId == item.profileId && previousType == item.profileType) return@setOnClickListener
            // The old position has to be found before the fields change, because afterwards the
            // old pair is no longer stored. It is -1 when nothing was selected yet.
            val previousPosition = findPosition(previousId, previousType)
            selectedProfileId = item.profileId
            selectedProfileType = item.profileType
            val currentPosition = findPosition(selectedProfileId, selectedProfileType)
            if (previousPosition >= 0) {
                notifyItemChanged(previousPosition)
            }
            if (currentPosition >= 0) {
                notifyItemChanged(currentPosition)
            }
            // The callback runs after both rows have been marked for rebinding.
            onProfileClick?.invoke(item)
        }
    }

    private fun applySelectedState(avatarView: RoundedImageView, tagView: RoundTextView, selected: Boolean) {
        tagView.isSelected = selected
        if (selected) {
            avatarView.setBorderGradientOrientation(0)
            avatarView.setBorderGradientColors(context.resources.getIntArray(R.array.yellow_F0C58F_FFE08A))
            tagView.setRoundBackgroundEnabled(false)
            tagView.setBackgroundResource(R.drawable.shape_yellow_round)
            tagView.setTextColor(ContextCompat.getColor(context, R.color.yellow_FFE08A))
        } else {
            // The gradient is cleared so the solid border colour applies on a recycled row that
            // was previously selected.
            avatarView.setBorderGradientColors(null)
            avatarView.setBorderColor(ContextCompat.getColor(context, R.color.grey_2A2E4A))
            tagView.setRoundBackgroundEnabled(true)
            tagView.setBackgroundColor(ContextCompat.getColor(context, R.color.text_313256))
            tagView.setTextColor(ContextCompat.getColor(context, R.color.half_tips_text))
        }
        applyAvatarBorder(avatarView, selected)
        applyTagSize(tagView, selected)
        tagView.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
    }

    private fun applyAvatarBorder(avatarView: RoundedImageView, selected: Boolean) {
        val borderWidth = if (selected) DensityUtils.dp(2f) else DensityUtils.dp(1f)
        avatarView.setBorderWidth(borderWidth.toFloat())
    }

    private fun applyTagSize(tagView: RoundTextView, selected: Boolean) {
        val tagHeight = if (selected) DensityUtils.dp(26f) else DensityUtils.dp(22f)
        // Only the taller selected tag gets 4dp of bottom padding, which shifts its text up.
        // Gravity and padding are reset on every bind because the views are recycled.
        val paddingBottom = if (selected) DensityUtils.dp(4f) else 0
        tagView.gravity = Gravity.CENTER
        tagView.setPadding(0, 0, 0, paddingBottom)
        val layoutParams = tagView.layoutParams
        layoutParams.height = tagHeight
        tagView.layoutParams = layoutParams
    }

    private fun findPosition(profileId: String?, profileType: String?): Int {
        // Returns the first matching row, or -1 when no row matches. Two null ids and types count
        // as a match.
        return data.indexOfFirst { item ->
            item.profileId == profileId && item.profileType == profileType
        }
    }

    /**
     * Neither setter notifies the adapter. Set both the id and the type before the rows bind,
     * because a row is selected only when both match.
     */
    fun setSelectedProfileId(profileId: String?) {
        selectedProfileId = profileId
    }

    fun setSelectedProfileType(profileType: String?) {
        selectedProfileType = profileType
    }
}
