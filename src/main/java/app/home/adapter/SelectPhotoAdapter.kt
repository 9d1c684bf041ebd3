/*
 * Shows photo choices in two tile kinds. init ties layoutType 1 to the add layout and 2 to the
 * photo layout, and registers the camera, gallery and delete buttons for child click callbacks.
 * onCreateDefViewHolder attaches the ViewBinding, and convert fills photo tiles from url.
 */
package app.home.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synonor.common.utils.setNetImage
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.SelectPhotoBean
import com.evnozo.yuejian.databinding.ItemSelectPhotoAddBinding
import com.evnozo.yuejian.databinding.ItemSelectPhotoBinding
import viewbinding.bindHolder
import viewbinding.binding

class SelectPhotoAdapter : BaseMultiItemQuickAdapter<SelectPhotoBean, BaseViewHolder>(), LoadMoreModule {

    init {
        addItemType(1, R.layout.item_select_photo_add)
        addItemType(2, R.layout.item_select_photo)

        addChildClickViewIds(R.id.btn_camera,  R.id.btn_select_gallery, R.id.iv_delete)
    }

    /**
     * 为 ViewBinding 绑定 ViewHolder
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = super.onCreateDefViewHolder(parent, viewType)
        // Bindings are chosen here by view type but read back in convert by layoutType, so the two
        // must agree for each item.
        return when (viewType) {
            1 -> holder.bindHolder { ItemSelectPhotoAddBinding.bind(it) }
            2 -> holder.bindHolder { ItemSelectPhotoBinding.bind(it) }
            else -> holder
        }
    }

    /**
     * 统一处理不同类型的选择图片内容
     */
    override fun convert(holder: BaseViewHolder, item: SelectPhotoBean) {
        when (item.layoutType) {
            1 -> {
                // The add tile takes no data from the item; its buttons respond through the child
                // click ids registered in init.
                val binding = holder.binding<ItemSelectPhotoAddBinding>()
            }
            2 -> {
                val binding = holder.binding<ItemSelectPhotoBinding>()
                binding.ivCoverImage.setNetImage(item.url)
            }
        }
    }
}
