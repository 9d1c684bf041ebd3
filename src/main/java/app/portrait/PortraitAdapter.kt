/*
 * Renders a portrait screen list with three row kinds: a portrait card, an analysis text row and a
 * tip row. The init block maps each type constant to a layout, onCreateDefViewHolder attaches the
 * matching view binding to each new holder, and convert reads that binding back and fills it from
 * the item, picked by item.type. The portrait card also reports through the fragment whether the
 * portrait is ready. It stores its views in public fields, so code holding the adapter can reach
 * the views of the card bound most recently.
 */
package app.portrait

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synonor.common.utils.applyVerticalGradient
import com.synonor.common.utils.setNetImage
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.PortraitDataBean
import com.evnozo.yuejian.databinding.ItemPortraitDesBinding
import com.evnozo.yuejian.databinding.ItemPortraitDesTipBinding
import com.evnozo.yuejian.databinding.ItemPortraitPhotoBinding
import com.evnozo.yuejian.utils.JumpingTextView
import module.ItemConverter
import jalritia.JalriTiaFragment
import viewbinding.bindView
import viewbinding.getViewBinding
import app.common.util.AppContext

/**
 * The fragment is kept for the adapter's lifetime and is asked for its unlock callback on every
 * portrait card bind.
 */
class PortraitAdapter(val mJalriTiaFragment: JalriTiaFragment) :
    BaseMultiItemQuickAdapter<PortraitDataBean, BaseViewHolder>(), ItemConverter {

    /**
     * These five fields are overwritten on each portrait card bind and stay null until the first
     * one. After that they point at the views of the last card bound.
     */
    var rootLayout: ConstraintLayout? = null
    var lottieView: LottieAnimationView? = null
    var loadingText: JumpingTextView? = null
    var unlockButton: FrameLayout? = null
    var noPortraitBackground: AppCompatImageView? = null

    /**
     * Each value is registered in init, given a binding in onCreateDefViewHolder and compared
     * against item.type in convert, so a new row kind needs all three places.
     */
    companion object {
        const val TYPE_INFERRED_PORTRAITS = 1
        const val TYPE_TOP_ANALYTICS = 2
        const val TYPE_BOTTOM_ANALYTICS = 3
    }
    
    init {
        addItemType(TYPE_INFERRED_PORTRAITS, R.layout.item_portrait_photo)
        addItemType(TYPE_TOP_ANALYTICS, R.layout.item_portrait_des)
        addItemType(TYPE_BOTTOM_ANALYTICS, R.layout.item_portrait_des_tip)
    }

    /**
     * Attaches the row's view binding to each new holder so convert can fetch it with
     * getViewBinding; view types without a branch get a plain holder.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
       return when(viewType) {
           TYPE_INFERRED_PORTRAITS -> super.onCreateDefViewHolder(parent, viewType).bindView { ItemPortraitPhotoBinding.bind(it) }
           TYPE_TOP_ANALYTICS -> super.onCreateDefViewHolder(parent, viewType).bindView { ItemPortraitDesBinding.bind(it) }
           TYPE_BOTTOM_ANALYTICS -> super.onCreateDefViewHolder(parent, viewType).bindView { ItemPortraitDesTipBinding.bind(it) }
           else -> super.onCreateDefViewHolder(parent, viewType)
       }
    }

    /**
     * Dispatches on item.type; a type with no branch leaves the holder untouched.
     */
    override fun convert(holder: BaseViewHolder, item: PortraitDataBean) {
        when (item.type) {
            TYPE_INFERRED_PORTRAITS -> {
                val binding: ItemPortraitPhotoBinding = holder.getViewBinding()
                rootLayout = binding.portraitRootView
                lottieView = binding.lottieView
                loadingText = binding.tvLoading
                unlockButton = binding.btUnlock
                noPortraitBackground = binding.ivNoPortraitBg
                // Status 5 shows the image group and hides the placeholder group and loading text.
                // Any other status only swaps the two groups and leaves tvLoading as it was. A
                // null or failing image URL falls back to the placeholder drawable.
                if (item.mateStatus == 5) {//已生成
                    binding.groupPortraitHead.visibility = View.VISIBLE
                    binding.groupNoPortraitHead.visibility = View.GONE
                    binding.tvLoading.visibility = View.GONE
                    binding.ivPortraitHead.setNetImage(item.soulmatesTopBean?.mateVisualization, errorRes = R.drawable.bg_pottrait_placeholder)
                } else {//未生成
                    binding.groupPortraitHead.visibility = View.GONE
                    binding.groupNoPortraitHead.visibility = View.VISIBLE
                }
                // Runs on each bind of this row, so the callback can fire repeatedly with the same
                // value while the list scrolls.
                mJalriTiaFragment.getUnlockCallback()?.invoke(item.mateStatus == 5)//5 头像生成成功
                // sun, moon and ascendant are used as indexes into both the icon array and the
                // name array, and a null clue or field falls back to index 0.
                var mateClue = item.soulmatesTopBean?.mateClue
                val typedArray =
                    context.resources.obtainTypedArray(R.array.star_sign_icon_1) // 获取 drawable 资源 ID 的数组
                // getResourceId returns its default 0 when the entry holds no resource, which
                // clears the background.
                binding.ivStarIcon10.setBackgroundResource(
                    typedArray.getResourceId(mateClue?.sun ?: 0, 0) // 根据索引获取资源 ID
                )
                binding.ivStarIcon11.setBackgroundResource(
                    typedArray.getResourceId(mateClue?.moon?:0, 0) // 根据索引获取资源 ID
                )
                binding.ivStarIcon12.setBackgroundResource(
                    typedArray.getResourceId(mateClue?.ascendant ?: 0, 0) // 根据索引获取资源 ID
                )
                // Recycling must come after the last getResourceId call, since a recycled
                // TypedArray cannot be read again.
                typedArray.recycle() // 回收 TypedArray

                // Get the array of constellation names
                val constellationNames = AppContext.getResources().getStringArray(R.array.star_sign_list)

                // Set TextViews with constellation names
                binding.tvStarName10.text =  "太阳" + constellationNames[mateClue?.sun ?: 0]
                binding.tvStarName11.text =  "月亮" + constellationNames[mateClue?.moon ?: 0]
                binding.tvStarName12.text =  "上升" + constellationNames[mateClue?.ascendant ?: 0]

                // Style the separator and star rounds by the group of the sun constellation
                var sun = mateClue?.sun
                if ((sun != null && sun == 0) || (sun != null && sun == 4) || (sun != null && sun == 8)) {
                    binding.ivLineSeparation.setBackgroundResource(R.drawable.ic_line_separation1)
                    binding.bgStarRound10.setBackgroundResource(R.drawable.bg_star_round1)
                    binding.bgStarRound11.setBackgroundResource(R.drawable.bg_star_round1)
                    binding.bgStarRound12.setBackgroundResource(R.drawable.bg_star_round1)
                    binding.iconStarRound10.setBackgroundResource(R.drawable.tubiao_feng1)
                    binding.iconStarRound11.setBackgroundResource(R.drawable.tubiao_feng1)
                    binding.iconStarRound12.setBackgroundResource(R.drawable.tubiao_feng1)
                } else if ((sun != null && sun == 1) || (sun != null && sun == 5) || (sun != null && sun == 9)) {
                    binding.ivLineSeparation.setBackgroundResource(R.drawable.ic_line_separation4)
                    binding.bgStarRound10.setBackgroundResource(R.drawable.bg_star_round4)
                    binding.bgStarRound11.setBackgroundResource(R.drawable.bg_star_round4)
                    binding.bgStarRound12.setBackgroundResource(R.drawable.bg_star_round4)
                    binding.iconStarRound10.setBackgroundResource(R.drawable.tubiao_tu1)
                    binding.iconStarRound11.setBackgroundResource(R.drawable.tubiao_tu1)
                    binding.iconStarRound12.setBackgroundResource(R.drawable.tubiao_tu1)
                } else if ((sun != null && sun == 2) || (sun != null && sun == 6) || (sun != null && sun == 10)) {
                    binding.ivLineSeparation.setBackgroundResource(R.drawable.ic_line_separation2)
                    binding.bgStarRound10.setBackgroundResource(R.drawable.bg_star_round2)
                    binding.bgStarRound11.setBackgroundResource(R.drawable.bg_star_round2)
                    binding.bgStarRound12.setBackgroundResource(R.drawable.bg_star_round2)
                    binding.iconStarRound10.setBackgroundResource(R.drawable.tubiao_huo1)
                    binding.iconStarRound11.setBackgroundResource(R.drawable.tubiao_huo1)
                    binding.iconStarRound12.setBackgroundResource(R.drawable.tubiao_huo1)
                } else if ((sun != null && sun == 3) || (sun != null && sun == 7) || (sun != null && sun == 11)) {
                    binding.ivLineSeparation.setBackgroundResource(R.drawable.ic_line_separation3)
                    binding.bgStarRound10.setBackgroundResource(R.drawable.bg_star_round3)
                    binding.bgStarRound11.setBackgroundResource(R.drawable.bg_star_round3)
                    binding.bgStarRound12.setBackgroundResource(R.drawable.bg_star_round3)
                    binding.iconStarRound10.setBackgroundResource(R.drawable.tubiao_shui1)
                    binding.iconStarRound11.setBackgroundResource(R.drawable.tubiao_shui1)
                    binding.iconStarRound12.setBackgroundResource(R.drawable.tubiao_shui1)
                }
            }

            // Text comes from soulmatesBottomBean, and if that bean is null both views get null
            // text. The gradient is applied to the title after its text is set.
            TYPE_TOP_ANALYTICS -> {
                val binding: ItemPortraitDesBinding = holder.getViewBinding()
                binding.tvTitle.text = item.soulmatesBottomBean?.title
                binding.tvContent.text = item.soulmatesBottomBean?.content
                binding.tvTitle.applyVerticalGradient(
                    ContextCompat.getColor(context, R.color.color_1AC3F9),
                    ContextCompat.getColor(context, R.color.color_1A66CF),
                )
            }

            // The tip row sets nothing from the item, so it shows its layout as inflated.
            TYPE_BOTTOM_ANALYTICS -> {
                val binding: ItemPortraitDesTipBinding = holder.getViewBinding()
            }
        }
    }
}
