/*
 * Lists profiles for selection. Each row shows an avatar, nickname, birth date, time and place,
 * the relationship and an edit icon. It also has a checkbox whose state comes from
 * selectedProfileIds, and the checkbox is hidden when showCheckbox is false.
 */
package analysis

import com.evnozo.yuejian.R
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synonor.common.utils.setNetImage
import com.evnozo.yuejian.bean.ItemProfileBean
import app.common.util.DensityUtils
import app.common.util.ViewPaddingUtils

class ProfileSelectAdapter(val showCheckbox : Boolean) : BaseQuickAdapter<ItemProfileBean?, BaseViewHolder>(R.layout.item_profile_select) {

    /** 当前已选中的档案 ID 集合，用于同步 checkbox 状态 */
    var selectedProfileIds: Set<String> = emptySet()

    init {
        // Taps on the row's edit icon go to the child-click listener, not the item-click listener.
        addChildClickViewIds(R.id.tvEdit)
    }

    override fun convert(holder: BaseViewHolder, item: ItemProfileBean?) {
        // Null entries are skipped, so a recycled row keeps whatever it showed before.
        if (item == null) return
        holder.getView<ImageView>(R.id.imgAvatar).setNetImage(item.avatarUrl )
        holder.setText(R.id.txtNickname, item.nickname)

        val date = item.birthDate.orEmpty()
        val time = item.birthTime.orEmpty()
        // Province, city and county are joined with no separator, and a missing part becomes
        // empty; for example, province A, city B and a null county give AB.
        val location = "${item.birthLocation?.province.orEmpty()}${item.birthLocation?.city.orEmpty()}${item.birthLocation?.county.orEmpty()}"

        holder.setText(R.id.txtBirthInfo, "$date $time $location" )
        holder.setText(R.id.txtRelation, item.relationship)

        // This is set on every bind because rows are recycled. Changing selectedProfileIds alone
        // does not refresh rows already on screen.
        holder.getView<CheckBox>(R.id.checkBox).isChecked = selectedProfileIds.contains(item.profileId)
        ViewPaddingUtils.applyPadding(holder.getView<View>(R.id.tvEdit), DensityUtils.dp2px(12f))

        holder.setGone(R.id.checkBox,showCheckbox.not())
    }



}
