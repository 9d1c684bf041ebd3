/*
 * Shows widget entries in a multi-type list: type 0 rows are headers, and type 1 rows show a
 * title, a description, a banner of widget previews with an indicator, an in-use label and an add
 * button. Binding an entry installs the preview adapter and a page listener. The listener resizes
 * the banner to the current preview's aspect ratio, records the selected preview by adapter
 * position, and shows the label when a widget of that preview's provider is placed. The add button
 * opens the add-guide dialog for the recorded preview, and refreshInUseLabels re-checks visible
 * rows from the same map.
 */
package app.widget2

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import viewbinding.binding
import viewbinding.withBinding
import app.common.util.DensityUtils
import res.ResourceUtils
import app.widget.guide.WidgetAddGuideDialog
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.WidgetEntryBean
import com.evnozo.yuejian.bean.WidgetPreviewItem
import com.evnozo.yuejian.databinding.ItemWidgetEntryBinding
import com.evnozo.yuejian.databinding.ItemWidgetListHeaderBinding
import com.evnozo.yuejian.widget.DailyFortuneWidgetProvider
import com.evnozo.yuejian.widget.DiaryWidgetProvider
import com.evnozo.yuejian.widget.DiaryWidgetSmallProvider
import com.evnozo.yuejian.widget.QuoteWidgetProvider
import com.evnozo.yuejian.widget.ScoreWidgetProvider
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener

class WidgetListAdapter : BaseMultiItemQuickAdapter<WidgetEntryBean, BaseViewHolder>() {

    /**
     * View type 0 maps to the header layout and 1 to the entry layout; the same numbers are
     * checked in bindEntry and refreshInUseLabels.
     */
    init {
        addItemType(0, R.layout.item_widget_list_header)
        addItemType(1, R.layout.item_widget_entry)
    }

    /**
     * Attaches the matching view binding once, when the holder is created, so bindEntry can fetch
     * it with holder.binding; any other view type gets a plain holder.
     */
    override fun onCreateDefViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        val holder = super.onCreateDefViewHolder(parent, viewType)
        return when (viewType) {
            0 -> holder.withBinding { ItemWidgetListHeaderBinding.bind(it) }
            1 -> holder.withBinding { ItemWidgetEntryBinding.bind(it) }
            else -> holder
        }
    }

    override fun convert(
        holder: BaseViewHolder,
        item: WidgetEntryBean
    ) = bindEntry(holder, item)

    private fun bindEntry(holder: BaseViewHolder, item: WidgetEntryBean) {
        // Header rows need no binding work, so only entry rows go on.
        if (holder.itemViewType != 1) return

        val binding = holder.binding<ItemWidgetEntryBinding>()
        binding.tvTitle.text = item.title
        binding.tvDesc.text = item.desc
        val banner = binding.bannerHome
        val previews = item.previewItems
        banner.setAdapter(PreviewBannerAdapter(previews))
        val owner = banner.context as? LifecycleOwner
        // The banner follows the host's lifecycle when its context is a LifecycleOwner.
        banner.addBannerLifecycleObserver(owner)

        binding.indicatorBanner.apply {
            indicatorConfig.setSelectedColor(
                ResourceUtils.getColor(context, R.color.widget_guide_indicator_white))
            indicatorConfig.setNormalColor(
                ResourceUtils.getColor(context, R.color.widget_guide_indicator_gray_5c))
            indicatorConfig.setSelectedWidth(DensityUtils.dp(12f))
            indicatorConfig.setNormalWidth(DensityUtils.dp(5f))
            indicatorConfig.setHeight(DensityUtils.dp(5f))
            indicatorConfig.setIndicatorSpace(DensityUtils.dp(4f))
            // Sets the indicator to the preview count with page 0 selected before any page event
            // arrives.
            onPageChanged(previews.size, 0)
        }

        // Posted because the banner's width is 0 until layout. For example, a width of 1000 and a
        // ratio of 1.5 give a height of 1500; with no previews the ratio falls back to 1, which
        // gives a square.
        banner.post {
            val firstRatio = previews.getOrNull(0)?.aspectRatio ?: 1f
            setBannerHeight(banner, bannerHeight(banner, firstRatio))
        }

        // Rows with no valid adapter position stop here and get no page listener, in-use label or
        // add-button handler.
        val adapterPos = holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }
            ?: return
        // Starts a row at page 0 on every bind, matching the banner, which restarts at page 0.
        selectedPositions[adapterPos] = 0
        val initialSelected = selectedPositions[adapterPos] ?: 0
        updateInUseVisibility(binding.tvInUse, previews, initialSelected)
        banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Skips while the banner is unmeasured, or when there are fewer than two previews
                // to blend between.
                if (banner.width == 0 || previews.size < 2) return
                val count = previews.size
                // Looping positions can exceed the count, so modulo maps them back. For example,
                // with 3 previews, position 4 at offset 0.25 gives a ratio a quarter of the way
                // from preview 1's ratio to preview 2's.
                val left = position % count
                val right = (left + 1) % count
                // Interpolate the height between the two visible previews while swiping
                val ratio = previews[left].aspectRatio +
                    (previews[right].aspectRatio - previews[left].aspectRatio) * positionOffset
                setBannerHeight(banner, bannerHeight(banner, ratio))
            }

            override fun onPageSelected(position: Int) {
                currentPage = position
                binding.indicatorBanner.onPageSelected(position)
                // Turns the banner page into a preview index and stores it, so the add button and
                // refreshInUseLabels act on the preview being shown.
                val realPos = position % previews.size
                selectedPositions[adapterPos] = realPos
                val ratio = previews.getOrNull(realPos)?.aspectRatio ?: 1f
                setBannerHeight(banner, bannerHeight(banner, ratio))
                updateInUseVisibility(binding.tvInUse, previews, realPos)
            }

            override fun onPageScrollStateChanged(state: Int) = Unit
        })

        binding.btnAdd.setOnClickListener {
            val realPos = selectedPositions[adapterPos] ?: 0
            val sizeName = previews[realPos].sizeName
            val providerClass = previews[realPos].providerClass
            // The guide source follows the provider: the score, quote and daily-fortune providers,
            // and any unlisted class, give "fortune"; both diary providers give "diary".
            val isScore = providerClass == ScoreWidgetProvider::class.java
            val isQuote = providerClass == QuoteWidgetProvider::class.java
            val isDaily = providerClass == DailyFortuneWidgetProvider::class.java
            val isSmallDiary = providerClass == DiaryWidgetSmallProvider::class.java
            val isNormalDiary = providerClass == DiaryWidgetProvider::class.java
            val source = when {
                isScore || isQuote || isDaily -> "fortune"
                isSmallDiary || isNormalDiary -> "diary"
                else -> "fortune"
            }
            // The cast requires the banner's context to be a FragmentActivity and throws
            // otherwise.
            val manager = (banner.context as FragmentActivity).supportFragmentManager
            WidgetAddGuideDialog.show(manager, source, sizeName)
        }
    }

    /**
     * A widget counts as installed when AppWidgetManager reports at least one widget id for that
     * provider component.
     */
    private fun hasWidgetInstalled(context: Context, clazz: Class<*>): Boolean {
        val ids = AppWidgetManager.getInstance(context)
            .getAppWidgetIds(ComponentName(context, clazz))
        return ids.isNotEmpty()
    }

    /**
     * The height is the banner width times the preview's ratio, rounded by DensityUtils.round.
     */
    private fun bannerHeight(banner: Banner<*, *>, ratio: Float): Int =
        DensityUtils.round(banner.width * ratio)

    private fun updateInUseVisibility(
        tvInUse: TextView,
        previews: List<WidgetPreviewItem>,
        selected: Int
    ) {
        val context = tvInUse.context
        // An in-range index checks only that preview's provider. An out-of-range index checks
        // every preview instead, which yields false for an empty list.
        val inUse = if (selected in previews.indices) {
            hasWidgetInstalled(context, previews[selected].providerClass)
        } else {
            previews.any { hasWidgetInstalled(context, it.providerClass) }
        }
        // INVISIBLE keeps the label's space, so the row does not shift when the label toggles.
        tvInUse.visibility = if (inUse) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Re-checks only rows that have a live view holder; off-screen rows are skipped and get their
     * label on their next bind.
     */
    fun refreshInUseLabels() {
        data.forEachIndexed { index, item ->
            if (item.type == 0) return@forEachIndexed
            val holder = recyclerView.findViewHolderForAdapterPosition(index) ?: return@forEachIndexed
            if (holder.itemViewType != 1) return@forEachIndexed
            // Binds the item view again instead of reading the stored binding; both reach the same
            // tvInUse view.
            val binding = ItemWidgetEntryBinding.bind(holder.itemView)
            // Rows with no recorded selection fall back to preview 0.
            val selected = selectedPositions[index] ?: 0
            updateInUseVisibility(binding.tvInUse, item.previewItems, selected)
        }
    }

    /**
     * Adapter position to selected preview index; it is reset to 0 on each bind and shifts meaning
     * if items move.
     */
    private val selectedPositions = mutableMapOf<Int, Int>()
    private var currentPage = 0

    /**
     * The value is set on layoutParams.height without conversion, and requestLayout applies the
     * new height.
     */
    fun setBannerHeight(banner: Banner<*, *>, heightDp: Int) {
        val heightPx = heightDp
        val params = banner.layoutParams
        params.height = heightPx
        banner.requestLayout()
    }
}
