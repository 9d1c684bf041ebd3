/*
 * Shows one friend per row (avatar, name, sign text and relationship), with a checkbox that is
 * ticked only on the row whose layout position equals selectedPosition.
 */
package app.caldelio.adapter

import android.widget.CheckBox
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synonor.common.utils.setNetImage
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.ItemFriendsInfoDTOList
import adapter.BaseAdapter

class FriendsInfoAdapter : BaseAdapter<Any>(R.layout.item_friends_information) {

    /**
     * Position of the ticked row. The starting value -1 matches no row. A new value shows only on
     * rows that are bound again afterwards.
     */
    var selectedPosition: Int = -1

    fun bindFriendsInfo(baseViewHolder: BaseViewHolder, item: ItemFriendsInfoDTOList?) {
        if (item != null) {
            baseViewHolder.getView<ImageView>(R.id.touPic).setNetImage(item.tagImageUrl)
            baseViewHolder.setText(R.id.txtName, item.targetUserName)
            baseViewHolder.setText(R.id.txtAll, item.tagNewConstellation)
            baseViewHolder.setText(R.id.txtRelation, item.relationship)
            if (selectedPosition == baseViewHolder.layoutPosition) {
                baseViewHolder.getView<CheckBox>(R.id.checkBox).isChecked = true
            } else {
                baseViewHolder.getView<CheckBox>(R.id.checkBox).isChecked = false
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Items are held as Any, so each must be an ItemFriendsInfoDTOList or this cast throws.
        // bindFriendsInfo leaves the row untouched for null.
        bindFriendsInfo(holder, item as ItemFriendsInfoDTOList?)
    }
}
