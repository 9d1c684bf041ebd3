/*
 * Shows diary records of several kinds in one list. init ties each view type to a layout,
 * onCreateDefViewHolder attaches the matching ViewBinding to each new holder, and convert reads
 * that binding back and fills it from an ItemDiaryBean, choosing branches by timeLogType. Type 2
 * records host a nested horizontal list of tarot cards, and attachTapListener makes a tap on that
 * list act as a tap on the whole row. The adapter also takes LoadMoreModule for paged loading.
 */
package app.home.adapter

import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synonor.common.utils.setNetImage
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.ItemDiaryBean
import com.evnozo.yuejian.databinding.ItemRecordCaldelioDialogueBinding
import com.evnozo.yuejian.databinding.ItemRecordHealDialogueBinding
import com.evnozo.yuejian.databinding.ItemRecordTarotDialogueBinding
import decoration.DividerDecoration.DecorationBuilder
import util.DateUtils
import viewbinding.bindHolder
import viewbinding.binding

class DiaryRecordAdapter2 : BaseMultiItemQuickAdapter<ItemDiaryBean, BaseViewHolder>(), LoadMoreModule {

    init {
        // Types 2 and 7 share the tarot layout, and 6, 8 and 9 share the caldelio layout. Shared
        // layouts mean recycled views carry state between those types.
        addItemType(4, R.layout.item_record_heal_dialogue)
        addItemType(2, R.layout.item_record_tarot_dialogue)
        addItemType(7, R.layout.item_record_tarot_dialogue)
        addItemType(6, R.layout.item_record_caldelio_dialogue)
        addItemType(8, R.layout.item_record_caldelio_dialogue)
        addItemType(9, R.layout.item_record_caldelio_dialogue)
    }

    /**
     * A view type with no case here gets the plain holder, which has no binding for convert to
     * fetch. Every type registered in init has a case.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = super.onCreateDefViewHolder(parent, viewType)
        return when (viewType) {
            4 -> holder.bindHolder { ItemRecordHealDialogueBinding.bind(it) }
            2 -> holder.bindHolder { ItemRecordTarotDialogueBinding.bind(it) }
            7 -> holder.bindHolder { ItemRecordTarotDialogueBinding.bind(it) }
            6 -> holder.bindHolder { ItemRecordCaldelioDialogueBinding.bind(it) }
            8 -> holder.bindHolder { ItemRecordCaldelioDialogueBinding.bind(it) }
            9 -> holder.bindHolder { ItemRecordCaldelioDialogueBinding.bind(it) }
            else -> holder
        }
    }

    /**
     * Two when blocks run in turn on timeLogType, and at most one branch matches: 4 is handled
     * only by the first, and 2, 6, 7, 8 and 9 only by the second. Any other value leaves the
     * recycled row as it was.
     */
    override fun convert(holder: BaseViewHolder, item: ItemDiaryBean) {
        // 统一处理不同类型的日记内容

        when (item.timeLogType) {
            4 -> {
                // Fetches the binding stored by onCreateDefViewHolder. The generic type must be
                // the one bound for view type 4.
                val binding = holder.binding<ItemRecordHealDialogueBinding>()
                binding.ivTypeIcon.setBackgroundResource(R.mipmap.ic_heal_dialogue_icon)
                binding.viewGroupType.setBackgroundResource(R.drawable.bg_gradient_diary_blue_f3)
                binding.ivImageIP.setBackgroundResource(R.drawable.ic_image_girl)
                binding.ivTypeText.setText(context.getString(R.string.diary_name_text_8))
                item.timeLogSecond?.let { binding.tvTime.setText(DateUtils.formatSecond(it)) }
                binding.tvTitle.text = item.userInput
            }
        }

        when (item.timeLogType) {
            //2塔罗神谕-图片、7塔罗神谕-照片，使用布局：item_record_tarot_dialogue
            2, 7 -> {
                val binding = holder.binding<ItemRecordTarotDialogueBinding>()
                binding.ivTypeIcon.setBackgroundResource(R.mipmap.ic_tarot_dialogue_icon)
                binding.viewGroupType.setBackgroundResource(R.drawable.bg_gradient_diary_blue_f3)
                binding.ivImageIP.setBackgroundResource(R.drawable.ic_image_wiza)
                binding.ivTypeText.setText(context.getString(R.string.diary_name_text_2))
                item.timeLogSecond?.let { binding.tvTime.setText(DateUtils.formatSecond(it)) }
                binding.tvTitle.text = item.userInput

                when (item.timeLogType) {
                    2 -> {
                        // Both visibilities are set in each branch because a recycled tarot row
                        // may come from the other type with the opposite state.
                        binding.recyclerView.visibility = View.VISIBLE
                        binding.ivPhotoView.visibility = View.GONE
                        // binding相关设置recycleView
                        binding.recyclerView.apply {
                            // A new layout manager and a new TarotCardAdapter are created on every
                            // bind, replacing whatever the recycled view held.
                            layoutManager = LinearLayoutManager(
                                context,
                                LinearLayoutManager.HORIZONTAL,
                                false
                            )
                            // 设置适配器
                            adapter = TarotCardAdapter().apply {
                                setList(item.tarotImageList)
                            }
                            // 添加分割线
                            if (itemDecorationCount == 0) {
                                addItemDecoration(
                                    DecorationBuilder(context)
                                        .setColor(ContextCompat.getColor(context, R.color.Color_E8E8F2))
                                        .setSize(R.dimen.dp_8)
                                        .build()
                                )
                            }
                            // 设置点击穿透：事件不拦截，点击转发给上层View（继续分发）。
                            attachTapListener(holder.itemView)
                        }
                    }
                    7 -> {
                        binding.recyclerView.visibility = View.GONE
                        binding.ivPhotoView.visibility = View.VISIBLE
                        // Type 7 shows a single network image from imageUrl instead of the card
                        // list.
                        binding.ivPhotoView.setNetImage(item.imageUrl)
                    }
                }
                binding.tvDes.text = item.content
            }
            //6星盘解读-自己、8星盘解读-他人、9星盘解读-合盘
            6, 8, 9 -> {
                val binding = holder.binding<ItemRecordCaldelioDialogueBinding>()
                binding.viewGroupType.setBackgroundResource(R.drawable.bg_gradient_diary_blue_f6)
                item.timeLogSecond?.let { binding.tvTime.setText(DateUtils.formatSecond(it)) }
                binding.tvTitle.text = item.userInput

                when(item.timeLogType){
                    6, 8 -> {
                        binding.ivTypeIcon.setBackgroundResource(R.mipmap.ic_caldelio_other_icon)
                        binding.ivImageIP.setBackgroundResource(R.drawable.ic_image_angel)
                        binding.ivTypeText.setText(context.getString(R.string.diary_name_text_3))

                        // otherGroup is hidden here and shown for type 9, so every branch sets it
                        // for views recycled among types 6, 8 and 9.
                        binding.otherGroup.visibility = View.GONE
                        // This when sets the avatar as a side effect and also yields the title.
                        // Type 6 shows mainImageUrl with the self title. Type 8 shows
                        // targetImageUrl with the other title, formatted with targetName, which
                        // becomes an empty string when it is null.
                        binding.tvTargetName.text = when (item.timeLogType) {
                            6 -> {
                                binding.myAvatar.setNetImage(item.mainImageUrl)
                                context.getString(R.string.caldelio_history_name_self_title)
                            }
                            else -> {
                                binding.myAvatar.setNetImage(item.targetImageUrl)
                                context.getString(R.string.caldelio_history_name_other_title, item.targetName.orEmpty())
                            }
                        }
                    }
                    9 -> {
                        binding.ivTypeIcon.setBackgroundResource(R.mipmap.ic_caldelio_mixed_icon)
                        binding.ivImageIP.setBackgroundResource(R.drawable.ic_mixed_image)
                        binding.ivTypeText.setText(context.getString(R.string.diary_name_text_4))

                        binding.otherGroup.visibility = View.VISIBLE
                        // Type 9 fills both avatars: myAvatar gets mainImageUrl and otherAvatar
                        // gets targetImageUrl.
                        binding.myAvatar.setNetImage(item.mainImageUrl)
                        binding.otherAvatar.setNetImage(item.targetImageUrl)
                        binding.tvTargetName.text = context.getString(R.string.caldelio_history_name_together_title, item.targetName.orEmpty())
                    }
                }
                binding.tvDes.text = item.content
            }
        }
    }

    /**
     * Extension on the view that receives touches, so inside it `context` resolves to that view's
     * context rather than the adapter's. startX and startY are captured by the listener closure,
     * so they persist from the DOWN to the UP of a gesture.
     */
    fun View.attachTapListener(targetView: View) {
        var startX = 0f
        var startY = 0f
        val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    startX = event.x
                    startY = event.y
                }
                MotionEvent.ACTION_UP -> {
                    // A tap is an UP within the touch slop of the DOWN point, compared by squared
                    // distance to avoid a square root. With a slop of 8 px, a move of 3 by 4 gives
                    // 25 < 64 and clicks, while 6 by 6 gives 72 and counts as a drag.
                    val dx = event.x - startX
                    val dy = event.y - startY
                    // 判断是否是点击
                    if (dx * dx + dy * dy < touchSlop * touchSlop) {
                        // Runs the row's own click handling as if the row itself had been tapped.
                        targetView.performClick()
                    }
                }
            }
            // false表示只监听不拦截，事件继续分发
           false
        }
    }

}
