/*
 * Renders diary records in a load-more list, each with an optional date header, a time, trimmed
 * text, a horizontal image strip and a reply block. Whether a date header shows depends on
 * comparing a record's time with the time of the record before it, so each row's look depends on
 * its neighbour. Record time, date text and relative day all come from DiaryDateUtils. Taps on the
 * image area, either from the inner image adapter or a tap on the strip itself, report the whole
 * record through onImageAreaClick. selectedTimeIds switches rows between the associate and
 * unassociate states, and changing it rebinds every row.
 */
package app.insight

import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.BaseMultiItemAdapter
import viewbinding.bind
import viewbinding.binding
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.ItemDiaryBean
import com.evnozo.yuejian.databinding.ItemDiaryRecordLayoutBinding
import com.evnozo.yuejian.main.DiaryDateUtils

/**
 * Diary record list. Only item type 1 gets the record layout; any other item type becomes an empty
 * placeholder view (the list's empty view, headers and footers are the base adapter's).
 */
class DiaryRecordAdapter(
    private val onImageAreaClick: (ItemDiaryBean) -> Unit,
) : BaseMultiItemAdapter<ItemDiaryBean>(), LoadMoreModule {

    init {
        addItemType(1, R.layout.item_diary_record_layout)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == 1) {
            // Attaches the view binding so holder.binding() can fetch it later; placeholder
            // holders carry none, which is why bindItem returns early for other types.
            super.onCreateDefViewHolder(parent, viewType).bind(DiaryBindingFactory)
        } else {
            BaseViewHolder(
                View(parent.context).apply {
                    // A 0x0 size keeps rows of unknown types from taking any space.
                    layoutParams = RecyclerView.LayoutParams(0, 0)
                },
            )
        }
    }

    override fun convert(holder: BaseViewHolder, item: ItemDiaryBean) {
        bindItem(holder, item)
    }

    private fun bindItem(holder: BaseViewHolder, data: ItemDiaryBean) {
        if (data.itemType != 1) return
        val binding: ItemDiaryRecordLayoutBinding = holder.binding()
        val time = getRecordTime(data)
        // bindingAdapterPosition includes header rows, so subtracting headerLayoutCount gives the
        // data index and -1 gives the previous record. With one header, a row at position 3 is
        // data index 2 and its previous record is index 1; the first record gets index -1, so prev
        // is null.
        val prev = this.data.getOrNull(holder.bindingAdapterPosition - headerLayoutCount - 1)
        bindDateHeader(binding, time, prev?.let { getRecordTime(it) })
        bindItemContent(binding, data, time)
    }

    private fun bindDateHeader(binding: ItemDiaryRecordLayoutBinding, time: Long?, prevTime: Long?) {
        val show = DiaryDateUtils.shouldShowHeader(time, prevTime)
        binding.dateHeader.visibility = if (show) View.VISIBLE else View.GONE
        // If the header is hidden or the time is null, the date texts are left unset.
        if (!show || time == null) return

        val formatted = DiaryDateUtils.formatDate(time)
        // formatDate's result must contain '月' followed by '日'; the month is the text before '月'
        // and the day is the text between the two. If either character is missing, indexOf returns
        // -1 and substring throws.
        val monthEnd = formatted.indexOf('月')
        binding.tvDateMonth.text = formatted.substring(0, monthEnd)
        binding.tvDateDay.text = formatted.substring(monthEnd + 1, formatted.indexOf('日'))
        // This is compared against the current clock, so a row bound before midnight keeps its
        // label until it is rebound. OTHER shows a blank label.
        binding.tvDateRelative.text = when (DiaryDateUtils.relativeDay(time, System.currentTimeMillis())) {
            DiaryDateUtils.RelativeDay.TODAY -> context.getString(R.string.text_today)
            DiaryDateUtils.RelativeDay.YESTERDAY -> context.getString(R.string.text_yesterday)
            DiaryDateUtils.RelativeDay.OTHER -> ""
        }
    }

    private fun bindItemContent(
        binding: ItemDiaryRecordLayoutBinding,
        data: ItemDiaryBean,
        time: Long?,
    ) {
        binding.tvTime.text = time?.let(DiaryDateUtils::formatTime).orEmpty()

        val content = data.userInput.orEmpty().trim()
        binding.tvContent.text = content
        binding.tvContent.visibility = if (content.isEmpty()) View.GONE else View.VISIBLE

        val imagePaths = getImagePaths(data)
        binding.rvImages.visibility = if (imagePaths.isEmpty()) View.GONE else View.VISIBLE
        // Reuses the inner adapter on recycled rows; the horizontal layout manager is installed
        // only when a new adapter is created.
        val adapter = (binding.rvImages.adapter as? ImageAdapter) ?: ImageAdapter().also {
            binding.rvImages.layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false,
            )
            binding.rvImages.adapter = it
        }
        // The listener is replaced on every bind so that it reports the record currently bound,
        // not a recycled one.
        adapter.setClickListener { onImageAreaClick(data) }
        adapter.setNewData(imagePaths.toMutableList())
        // Resets the horizontal offset a recycled row would otherwise keep.
        binding.rvImages.scrollToPosition(0)
        bindImageClickListeners(binding, data)

        val answer = data.answer.orEmpty().trim()
        binding.replyView.visibility = if (answer.isNotEmpty()) View.VISIBLE else View.GONE
        binding.tvReplyAnswer.text = answer
        val selected = data.timeId in selectedTimeIds
        with(binding.tvReplyStatus) {
            text = this@DiaryRecordAdapter.context.getString(if (selected) R.string.text_unassociate else R.string.text_associate)
            setTextColor(ContextCompat.getColor(this@DiaryRecordAdapter.context, if (selected) R.color.white else R.color.grey_9EA3B8))
        }
        binding.ivReplyArrow.setImageResource(if (selected) R.drawable.ic_arrow_top_grey else R.drawable.ic_arrow_bottom_grey)
    }

    private fun bindImageClickListeners(
        binding: ItemDiaryRecordLayoutBinding,
        bean: ItemDiaryBean,
    ) {
        // A tap on the strip is detected by hand. DOWN records the start point, MOVE marks the
        // gesture as a drag once it leaves the touch slop, and UP without a drag calls
        // performClick, which fires the listener set below. Returning false leaves the
        // RecyclerView free to scroll.
        val rvImages = binding.rvImages
        val touchSlop = ViewConfiguration.get(rvImages.context).scaledTouchSlop
        // Squared distances avoid a square root. With a slop of 8px the limit is 64, so a move of
        // (5,6) gives 61 and still counts as a tap.
        val touchSlopSquared = touchSlop * touchSlop
        // These locals are captured by the touch lambda and persist between events. Each rebind
        // installs a new lambda with fresh state.
        var downX = 0f
        var downY = 0f
        // 是否记录到了 DOWN
        var hasDown = false
        var moved = false
        rvImages.setOnClickListener { onImageAreaClick(bean) }
        rvImages.setOnTouchListener { view, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.x
                    downY = event.y
                    hasDown = true
                    moved = false
                }

                MotionEvent.ACTION_MOVE -> {
                    val deltaX = event.x - downX
                    val deltaY = event.y - downY
                    if (deltaX * deltaX + deltaY * deltaY > touchSlopSquared) {
                        moved = true
                    }
                }

                MotionEvent.ACTION_UP -> {
                    if (hasDown && !moved) {
                        view.performClick()
                    }
                    hasDown = false
                }

                MotionEvent.ACTION_CANCEL -> {
                    // A cancelled gesture must not end in a click, so the recorded DOWN is
                    // dropped.
                    hasDown = false
                }
            }
            false
        }
    }

    /**
     * Trimmed, non-blank entries of timeImageList win. Only when none remain does it fall back to
     * a non-blank imageUrl, otherwise it returns an empty list. Example: [" ", null, " a.jpg"]
     * gives ["a.jpg"].
     */
    private fun getImagePaths(data: ItemDiaryBean): List<String> = data.timeImageList
        .orEmpty()
        .mapNotNull { it?.trim()?.takeIf(String::isNotEmpty) }
        .takeIf { it.isNotEmpty() }
        ?: listOfNotNull(data.imageUrl?.trim()?.takeIf(String::isNotEmpty))

    /**
     * A null result means the record has no usable time, which leaves the time text empty and the
     * header texts unset.
     */
    private fun getRecordTime(data: ItemDiaryBean): Long? = DiaryDateUtils.recordTime(
        data.createTime,
        data.timeStamp,
        data.timeLogSecond,
    )

    object DiaryBindingFactory : (View) -> ItemDiaryRecordLayoutBinding {
        override fun invoke(view: View): ItemDiaryRecordLayoutBinding {
            return ItemDiaryRecordLayoutBinding.bind(view)
        }
    }

    var selectedTimeIds: Set<String> = emptySet()
        set(timeIds) {
            // Assigning an equal set skips the full-list refresh.
            if (field == timeIds) return
            field = timeIds
            notifyDataSetChanged()
        }
}
