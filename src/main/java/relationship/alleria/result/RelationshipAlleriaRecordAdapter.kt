/*
 * Fills match-history rows through view binding: onCreateDefViewHolder attaches the binding once
 * per new holder, and convert reads it back on each bind. Wherever profile data is missing,
 * convert substitutes a fallback.
 */
package relationship.alleria.result

import android.view.View
import app.core.ProfileType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnozo.yuejian.R
import com.evnozo.yuejian.databinding.ItemRelationshipAlleriaRecordBinding
import com.evnozo.yuejian.relationship.bean.RelationshipAlleriaRecordDTO
import com.synonor.common.utils.LoginUtils
import com.synonor.common.utils.setNetImage
import viewbinding.bindView
import viewbinding.getViewBinding
import android.view.ViewGroup

/** One row per past match: both avatars and names, the relationship, the score and its summary. */
class RelationshipAlleriaRecordAdapter :
    BaseQuickAdapter<RelationshipAlleriaRecordDTO, BaseViewHolder>(R.layout.item_relationship_alleria_record) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        super.onCreateDefViewHolder(parent, viewType).bindView(ItemRelationshipAlleriaRecordBinding::bind)

    override fun convert(holder: BaseViewHolder, item: RelationshipAlleriaRecordDTO) {
        val binding: ItemRelationshipAlleriaRecordBinding = holder.getViewBinding()
        val profiles = item.profiles.orEmpty()
        // Self is the User profile, else the first; the other side is the first non-User one other than self, else the second.
        val self = profiles.firstOrNull { it.profileType == ProfileType.User.value } ?: profiles.firstOrNull()
        // Example: two User profiles [U1, U2] give self U1, and with no non-User left, other falls
        // back to U2. A single profile leaves other null, which shows the default avatar and "TA".
        // The !== check compares identity, so only the exact self object is excluded.
        val other = profiles.firstOrNull { it !== self && it.profileType != ProfileType.User.value } ?: profiles.getOrNull(1)
        binding.ivFirstAvatar.setNetImage(self?.avatarUrl ?: LoginUtils.userAvatar, R.drawable.default_avatar)
        binding.ivSecondAvatar.setNetImage(other?.avatarUrl, R.drawable.default_avatar)
        // A blank nickname counts as missing, so "  " with no other name renders "我和TA".
        val selfName = self?.nickname?.takeIf { it.isNotBlank() } ?: "我"
        val otherName = other?.nickname?.takeIf { it.isNotBlank() } ?: "TA"
        binding.tvName.text = "${selfName}和$otherName"
        binding.tvRelationship.text = item.displayRelationship
        binding.tvScore.text = item.displayScore.toString()
        binding.tvDesc.text = item.relationshipDescription.orEmpty()
        // GONE rather than INVISIBLE, so a row without the marker reserves no space for it.
        binding.ivSourceMarker.visibility = if (item.isWechatSource) View.VISIBLE else View.GONE
    }
}
