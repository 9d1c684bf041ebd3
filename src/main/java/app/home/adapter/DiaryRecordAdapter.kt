/*
 * Binds diary records to a list row: a time, the user's text, a pair of gradient color sets and a
 * dot picked by emotion, and up to three network image covers. BaseMultiItemQuickAdapter creates
 * holders per view type. Only type 1 gets the inflated diary layout and its binding; convert then
 * reads that binding back through getViewBinding. Every bind rewrites all colors, images and
 * visibilities, because holders are recycled and a row must not keep the previous record's look.
 * Edit, retest and delete taps are reported through the adapter's child click listener.
 */
package app.home.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synonor.common.utils.setNetImage
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.ItemDiaryBean
import com.evnozo.yuejian.databinding.ItemDiaryRecordLayoutBinding
import app.common.util.AppContext
import util.DateUtils
import viewbinding.bindHolder
import viewbinding.getViewBinding

/**
 * Items give their view type to the multi-item base class, and LoadMoreModule adds the base
 * library's load-more support to this adapter.
 */
class DiaryRecordAdapter : BaseMultiItemQuickAdapter<ItemDiaryBean, BaseViewHolder>(), LoadMoreModule {
    init {
        // View type 1 is the only type with a registered layout; onCreateDefViewHolder below
        // handles every other type itself.
        addItemType(1, R.layout.item_diary_record_layout)
        // Registering these ids lets the base adapter forward taps on the three action views to
        // its child click listener, so the host can tell which action was chosen.
        addChildClickViewIds(R.id.tv_edit, R.id.tv_retest, R.id.tv_delete)
    }

    /**
     * For type 1 the base class inflates item_diary_record_layout, and bindHolder is handed
     * DiaryBinder; this pairs with getViewBinding in convert, which expects a binding of that
     * layout on the holder.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        if (viewType == 1) {
            val baseViewHolder = super.onCreateDefViewHolder(parent, viewType)
            return baseViewHolder.bindHolder(DiaryBinder)
        }
        // Other view types get an empty, zero-sized view
        val view = View(parent.context).apply {
            // With 0 by 0 layout params the row takes no space, so items of an unregistered type
            // are kept in the data but show nothing.
            layoutParams = RecyclerView.LayoutParams(0, 0)
        }
        return BaseViewHolder(view)
    }

    /**
     * Binding depends on item.timeLogType, not on the view type. A record whose timeLogType is
     * anything other than 1 leaves the holder untouched.
     */
    override fun convert(holder: BaseViewHolder, item: ItemDiaryBean) {
        holder.apply {
            when(item.timeLogType){
                1 -> {
                    // Reads back the ItemDiaryRecordLayoutBinding tied to this holder at creation
                    // time.
                    val viewBinding = holder.getViewBinding<ItemDiaryRecordLayoutBinding>()
                    // A null timeLogSecond clears tvTime.
                    item.timeLogSecond?.let {
                        viewBinding.tvTime.text = DateUtils.formatSecond(it)
                    } ?: run { viewBinding.tvTime.text = "" }
                    // Set on every bind, so a recycled row never shows an older record's text.
                    viewBinding.tvContent.text = item.userInput
                    // The match is on the exact, case-sensitive string, and a null emotion falls
                    // to else. Each branch sets the same five properties, so nothing from the
                    // emotion previously bound to this holder survives.
                    when(item.emotion){
                        "Excited" -> {
                            // For "Excited", topLeft and rightBottom both get the excited start
                            // array and the matching end array, and showDot gets the emoji_excited
                            // color as its image. The other named emotions follow the same pattern
                            // with their own resources.
                            viewBinding.topLeft.delegate.startColors = AppContext.resources.getIntArray(R.array.shape_radio_diary_excited)
                            viewBinding.topLeft.delegate.endColors = AppContext.resources.getIntArray(R.array.shape_end_radio_diary_excited)
                            viewBinding.showDot.setImageResource(R.color.emoji_excited)
                            viewBinding.rightBottom.delegate.startColors = AppContext.resources.getIntArray(R.array.shape_radio_diary_excited)
                            viewBinding.rightBottom.delegate.endColors = AppContext.resources.getIntArray(R.array.shape_end_radio_diary_excited)
                        }
                        "Frustrated" -> {
                            viewBinding.topLeft.delegate.startColors = AppContext.resources.getIntArray(R.array.shape_radio_diary_frustrated)
                            viewBinding.topLeft.delegate.endColors = AppContext.resources.getIntArray(R.array.shape_end_radio_diary_frustrated)
                            viewBinding.showDot.setImageResource(R.color.emoji_frustrated)
                            viewBinding.rightBottom.delegate.startColors = AppContext.resources.getIntArray(R.array.shape_radio_diary_frustrated)
                            viewBinding.rightBottom.delegate.endColors = AppContext.resources.getIntArray(R.array.shape_end_radio_diary_frustrated)
                        }
                        "Calm" -> {
                            viewBinding.topLeft.delegate.startColors = AppContext.resources.getIntArray(R.array.shape_radio_diary_calm)
                            viewBinding.topLeft.delegate.endColors = AppContext.resources.getIntArray(R.array.shape_end_radio_diary_calm)
                            viewBinding.showDot.setImageResource(R.color.emoji_calm)
                            viewBinding.rightBottom.delegate.startColors = AppContext.resources.getIntArray(R.array.shape_radio_diary_calm)
                            viewBinding.rightBottom.delegate.endColors = AppContext.resources.getIntArray(R.array.shape_end_radio_diary_calm)
                        }
                        "Anxious" -> {
                            viewBinding.topLeft.delegate.startColors = AppContext.resources.getIntArray(R.array.shape_radio_diary_anxious)
                            viewBinding.topLeft.delegate.endColors = AppContext.resources.getIntArray(R.array.shape_end_radio_diary_anxious)
                            viewBinding.showDot.setImageResource(R.color.emoji_anxious)
                            viewBinding.rightBottom.delegate.startColors = AppContext.resources.getIntArray(R.array.shape_radio_diary_anxious)
                            viewBinding.rightBottom.delegate.endColors = AppContext.resources.getIntArray(R.array.shape_end_radio_diary_anxious)
                        }
                        "Angry" -> {
                            viewBinding.topLeft.delegate.startColors = AppContext.resources.getIntArray(R.array.shape_radio_diary_angry)
                            viewBinding.topLeft.delegate.endColors = AppContext.resources.getIntArray(R.array.shape_end_radio_diary_angry)
                            viewBinding.showDot.setImageResource(R.color.emoji_angry)
                            viewBinding.rightBottom.delegate.startColors = AppContext.resources.getIntArray(R.array.shape_radio_diary_angry)
                            viewBinding.rightBottom.delegate.endColors = AppContext.resources.getIntArray(R.array.shape_end_radio_diary_angry)
                        }
                        "Grateful" -> {
                            viewBinding.topLeft.delegate.startColors = AppContext.resources.getIntArray(R.array.shape_radio_diary_grateful)
                            viewBinding.topLeft.delegate.endColors = AppContext.resources.getIntArray(R.array.shape_end_radio_diary_grateful)
                            viewBinding.showDot.setImageResource(R.color.emoji_grateful)
                            viewBinding.rightBottom.delegate.startColors = AppContext.resources.getIntArray(R.array.shape_radio_diary_grateful)
                            viewBinding.rightBottom.delegate.endColors = AppContext.resources.getIntArray(R.array.shape_end_radio_diary_grateful)
                        }
                        "Happy" -> {
                            viewBinding.topLeft.delegate.startColors = AppContext.resources.getIntArray(R.array.shape_radio_diary_happy)
                            viewBinding.topLeft.delegate.endColors = AppContext.resources.getIntArray(R.array.shape_end_radio_diary_happy)
                            viewBinding.showDot.setImageResource(R.color.emoji_happy)
                            viewBinding.rightBottom.delegate.startColors = AppContext.resources.getIntArray(R.array.shape_radio_diary_happy)
                            viewBinding.rightBottom.delegate.endColors = AppContext.resources.getIntArray(R.array.shape_end_radio_diary_happy)
                        }
                        "Sad" -> {
                            viewBinding.topLeft.delegate.startColors = AppContext.resources.getIntArray(R.array.shape_radio_diary_sad)
                            viewBinding.topLeft.delegate.endColors = AppContext.resources.getIntArray(R.array.shape_end_radio_diary_sad)
                            viewBinding.showDot.setImageResource(R.color.emoji_sad)
                            viewBinding.rightBottom.delegate.startColors = AppContext.resources.getIntArray(R.array.shape_radio_diary_sad)
                            viewBinding.rightBottom.delegate.endColors = AppContext.resources.getIntArray(R.array.shape_end_radio_diary_sad)
                        }
                        "Confident" -> {
                            viewBinding.topLeft.delegate.startColors = AppContext.resources.getIntArray(R.array.shape_radio_diary_confident)
                            viewBinding.topLeft.delegate.endColors = AppContext.resources.getIntArray(R.array.shape_end_radio_diary_confident)
                            viewBinding.showDot.setImageResource(R.color.emoji_confident)
                            viewBinding.rightBottom.delegate.startColors = AppContext.resources.getIntArray(R.array.shape_radio_diary_confident)
                            viewBinding.rightBottom.delegate.endColors = AppContext.resources.getIntArray(R.array.shape_end_radio_diary_confident)
                        }
                        "Pensive" -> {
                            viewBinding.topLeft.delegate.startColors = AppContext.resources.getIntArray(R.array.shape_radio_diary_pensive)
                            viewBinding.topLeft.delegate.endColors = AppContext.resources.getIntArray(R.array.shape_end_radio_diary_pensive)
                            viewBinding.showDot.setImageResource(R.color.emoji_pensive)
                            viewBinding.rightBottom.delegate.startColors = AppContext.resources.getIntArray(R.array.shape_radio_diary_pensive)
                            viewBinding.rightBottom.delegate.endColors = AppContext.resources.getIntArray(R.array.shape_end_radio_diary_pensive)
                        }
                        else -> {
                            // An unrecognized emotion uses the unknown array as both start and end
                            // colors, so both decorations get one color set instead of a start/end
                            // pair.
                            viewBinding.topLeft.delegate.startColors = AppContext.resources.getIntArray(R.array.shape_radio_diary_unknown)
                            viewBinding.topLeft.delegate.endColors = AppContext.resources.getIntArray(R.array.shape_radio_diary_unknown)
                            // Resource id 0 leaves showDot with no image, so a dot from a recycled
                            // row is cleared.
                            viewBinding.showDot.setImageResource(0)
                            viewBinding.rightBottom.delegate.startColors = AppContext.resources.getIntArray(R.array.shape_radio_diary_unknown)
                            viewBinding.rightBottom.delegate.endColors = AppContext.resources.getIntArray(R.array.shape_radio_diary_unknown)
                        }
                    }
                    // Copied into a local val so the smart cast after the null check holds for the
                    // indexed reads below.
                    val timeImageList = item.timeImageList
                    // A null or empty list hides all three covers and both spacers with GONE, so
                    // they take no space at all.
                    if (timeImageList.isNullOrEmpty()){
                        viewBinding.ivImgCover1.visibility = View.GONE
                        viewBinding.spacer1.visibility = View.GONE
                        viewBinding.ivImgCover2.visibility = View.GONE
                        viewBinding.spacer2.visibility = View.GONE
                        viewBinding.ivImgCover3.visibility = View.GONE
                    }else{
                        // The cases are checked from the largest count down, so each list matches
                        // exactly one branch. Covers are filled in list order, left to right.
                        when{
                            // Only the first three URLs are shown. For a five-image list, indexes
                            // 0, 1 and 2 load into covers 1 to 3, and indexes 3 and 4 are ignored.
                            timeImageList.size >= 3 -> {
                                viewBinding.ivImgCover1.visibility = View.VISIBLE
                                viewBinding.spacer1.visibility = View.VISIBLE
                                viewBinding.ivImgCover2.visibility = View.VISIBLE
                                viewBinding.spacer2.visibility = View.VISIBLE
                                viewBinding.ivImgCover3.visibility = View.VISIBLE
                                // setNetImage is given the URL and R.drawable.bg_radio_2 for each
                                // cover.
                                viewBinding.ivImgCover1.setNetImage(timeImageList[0], R.drawable.bg_radio_2)
                                viewBinding.ivImgCover2.setNetImage(timeImageList[1], R.drawable.bg_radio_2)
                                viewBinding.ivImgCover3.setNetImage(timeImageList[2], R.drawable.bg_radio_2)
                            }
                            timeImageList.size >= 2 -> {
                                viewBinding.ivImgCover1.visibility = View.VISIBLE
                                viewBinding.spacer1.visibility = View.VISIBLE
                                viewBinding.ivImgCover2.visibility = View.VISIBLE
                                // With two images the unused spacer and third cover are INVISIBLE,
                                // not GONE, so they still take their layout space while nothing is
                                // drawn in it.
                                viewBinding.spacer2.visibility = View.INVISIBLE
                                viewBinding.ivImgCover3.visibility = View.INVISIBLE
                                viewBinding.ivImgCover1.setNetImage(timeImageList[0], R.drawable.bg_radio_2)
                                viewBinding.ivImgCover2.setNetImage(timeImageList[1], R.drawable.bg_radio_2)
                            }
                            // Given the empty check above, this is the one-image case. Only cover
                            // 1 is visible, and the other four views keep their space but are not
                            // drawn.
                            timeImageList.size >= 1 -> {
                                viewBinding.ivImgCover1.visibility = View.VISIBLE
                                viewBinding.spacer1.visibility = View.INVISIBLE
                                viewBinding.ivImgCover2.visibility = View.INVISIBLE
                                viewBinding.spacer2.visibility = View.INVISIBLE
                                viewBinding.ivImgCover3.visibility = View.INVISIBLE
                                viewBinding.ivImgCover1.setNetImage(timeImageList[0], R.drawable.bg_radio_2)
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * An object that implements the function type, so one shared instance turns a row view into
     * its binding for every holder of type 1.
     */
    object DiaryBinder : (View) -> ItemDiaryRecordLayoutBinding {
        override fun invoke(view: View): ItemDiaryRecordLayoutBinding {
            // Binds to a view that has already been inflated from item_diary_record_layout and
            // does not inflate anything itself.
            val binding = ItemDiaryRecordLayoutBinding.bind(view)
            return binding
        }
    }
}
