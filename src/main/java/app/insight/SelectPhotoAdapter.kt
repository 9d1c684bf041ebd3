/*
 * Shows a list made of an add tile (type 1) and photo tiles (type 2), with load-more support.
 * onCreateDefViewHolder attaches the ViewBinding that matches the view type, and convert reads it
 * back through getViewBinding, so the type numbers and binding classes in both places must stay in
 * step. Photo tiles load item.url into their cover image.
 */
package app.insight

import android.view.ViewGroup
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synonor.common.utils.setNetImage
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.SelectPhotoBean
import com.evnozo.yuejian.databinding.ItemSelectPhotoAddBinding
import com.evnozo.yuejian.databinding.ItemSelectPhotoBinding
import viewbinding.attachBinding
import viewbinding.getViewBinding
import adapter.BaseMultiItemAdapter

class SelectPhotoAdapter : BaseMultiItemAdapter<SelectPhotoBean>(), LoadMoreModule {

    init {
        addItemType(1, R.layout.item_select_photo_add)
        addItemType(2, R.layout.item_select_photo)
        // Taps on these child views go to the child click listener, not the item click: the add tile's
        // icon, a photo's delete button and the photo itself.
        addChildClickViewIds(R.id.iv_image_add, R.id.bt_delete, R.id.iv_cover_image)
    }

    /**
     * 按 viewType 给创建出的 [BaseViewHolder] 绑定对应的 ViewBinding。
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        when (viewType) {
            1 -> {
                return super.onCreateDefViewHolder(parent, viewType).attachBinding {
                    ItemSelectPhotoAddBinding.bind(it)
                }
            }

            2 -> {
                return super.onCreateDefViewHolder(parent, viewType).attachBinding {
                    ItemSelectPhotoBinding.bind(it)
                }
            }

            else -> {
                // Any other view type gets a holder with no attached binding.
                return super.onCreateDefViewHolder(parent, viewType)
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: SelectPhotoBean) {
        // An item's layoutType must agree with the type its holder was created for, since the
        // binding read here is the one attached for that type.
        when (item.layoutType) {
            1 -> {
                val binding = holder.getViewBinding<ItemSelectPhotoAddBinding>()
            }

            2 -> {
                val binding = holder.getViewBinding<ItemSelectPhotoBinding>()
                binding.ivCoverImage.setNetImage(item.url)
            }
        }
    }
}
