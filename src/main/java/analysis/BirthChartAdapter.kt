/*
 * Shows a birth chart as a list with two kinds of rows, chosen by `BirthChartBean.type`. Type 1 is
 * the head row: it holds the chart container, hands that container and its buttons to `listener`,
 * and shows the basic planet list. Type 2 shows the advanced planets in a two-column grid, spaced
 * by `BirthChartItemDecoration`. Both nested lists reuse one adapter each, so every bind replaces
 * that adapter's data. The head bind stores its container in `frameContainer`, and a click in the
 * advanced grid screenshots that container, so a head row must have been bound before such a
 * click.
 */
package analysis

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dalsavo.BirthChartFragment
import app.common.util.dp
import divider.DividerDecorationBuilder
import viewbinding.attachBinding
import viewbinding.getViewBinding
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synonor.common.utils.Bitmaputils
import com.synonor.common.utils.applyLinearGradient
import com.synonor.common.webview.SzxdServiceLoader
import com.synonor.common.webview.impl.IWebViewService
import com.synonor.common.widget.view.widget.RoundTextView
import com.evnozo.yuejian.R
import com.evnozo.yuejian.caldelio.PlanetDetailActivity
import com.evnozo.yuejian.bean.BirthChartBean
import com.evnozo.yuejian.databinding.ItemBirthChartHeadBinding
import com.evnozo.yuejian.databinding.ItemBirthChartPlanetBinding

/**
 * `subjectName` and `subjectBirthInfo` are mutable and read only when a planet is clicked, so a
 * change reaches the next detail screen without a rebind.
 */
class BirthChartAdapter(
    private val fragment: BirthChartFragment,
    var subjectName: String?,
    var subjectBirthInfo: String?
) :
    BaseMultiItemQuickAdapter<BirthChartBean, BaseViewHolder>(null), LoadMoreModule {
    init {
        // These two child views are registered with the base adapter so that taps on them reach
        // its child-click callback.
        addChildClickViewIds(R.id.btClick, R.id.btChatParameter)

        // These type numbers must match the `when` branches in `onCreateDefViewHolder` and
        // `convert`; any other type gets a holder without a view binding.
        addItemType(1, R.layout.item_birth_chart_head)
        addItemType(2, R.layout.item_birth_chart_planet)
    }

    /**
     * Each nested adapter is made once and shared by every row of its type.
     */
    private val advancedAdapter by lazy { PlanetInterpretationAdapter() }
    private val basicAdapter by lazy { PlanetCompactAdapter() }
    /**
     * Called on every head bind with the chart container, the chart SVG text (empty when null),
     * the parameter button and the click container.
     */
    var listener: ((FrameLayout, String, RoundTextView, FrameLayout) -> Unit)? = null
    /**
     * Stays null until a head row is bound; after that it holds the container from the most recent
     * head bind.
     */
    private var frameContainer: FrameLayout? = null

    /**
     * Attaching the binding here lets `convert` read it back with `getViewBinding` of the same
     * binding class.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            1 -> super.onCreateDefViewHolder(parent, viewType).attachBinding {
                ItemBirthChartHeadBinding.bind(it)
            }

            2 -> super.onCreateDefViewHolder(parent, viewType).attachBinding {
                ItemBirthChartPlanetBinding.bind(it)
            }

            else -> super.onCreateDefViewHolder(parent, viewType)
        }
    }

    override fun convert(holder: BaseViewHolder, item: BirthChartBean) {
        when (item.type) {
            1 -> {
                val binding = holder.getViewBinding<ItemBirthChartHeadBinding>()

                // When no service is found, `hostFragment` keeps its previous value; otherwise
                // each bind replaces it with a new fragment for the URL, or for "" when the URL is
                // null.
                val svcSetting = SzxdServiceLoader.load(IWebViewService::class.java)
                if (svcSetting != null) {
                    fragment.hostFragment = svcSetting.createFragment(item.chartSvgUrl ?: "", false)
                }
                val container = binding.frameContainer

                listener?.invoke(container, item.chartSvg ?: "", binding.btChatParameter, binding.btClick)

                val svga = binding.recyclerView
                svga.adapter = basicAdapter
                basicAdapter.setNewData(item.planetList?.basic)
                // A recycled view keeps its decorations, so adding one only when there are none
                // stops dividers from stacking on rebind.
                if (svga.itemDecorationCount == 0) {
                    svga.addItemDecoration(
                        DividerDecorationBuilder.ItemDecorationBuilderStep(svga.context)
                            .color(ContextCompat.getColor(svga.context, R.color.gray_999))
                            .size(R.dimen.dp_1)
                            .build()
                    )
                }
                frameContainer = binding.frameContainer
                // The container is captured and saved as "caldelio.jpg" before the detail screen
                // opens, with the clicked planet's code taken from the adapter's current data.
                basicAdapter.setOnItemClickListener { baseAdapter, view, position ->
                    val bm = Bitmaputils.screenShortView(binding.frameContainer)
                    Bitmaputils.saveBitmap(svga.context, bm, "caldelio.jpg")
                    PlanetDetailActivity.launch(
                        fragment.getBaseActivity(),
                        item.chartSvg,
                        item.chartSvgUrl,
                        binding.frameContainer,
                        basicAdapter.data[position].planet?.code,
                        subjectName,
                        subjectBirthInfo
                    )
                }
            }

            2 -> {
                val binding = holder.getViewBinding<ItemBirthChartPlanetBinding>()

                val tvTitle = binding.tvTitle
                tvTitle.applyLinearGradient(
                    ContextCompat.getColor(context, R.color.white_title),
                    ContextCompat.getColor(context, R.color.white_alpha_50),
                    90f
                )

                val recyclerView = binding.recyclerView
                // Each bind sets a new two-column layout manager; the even/odd logic of
                // `BirthChartItemDecoration` depends on exactly two columns.
                recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 2)

                recyclerView.adapter = advancedAdapter
                advancedAdapter.setNewData(item.planetList?.advanced)
                if (recyclerView.itemDecorationCount == 0) {
                    recyclerView.addItemDecoration(BirthChartItemDecoration())
                }

                // Unlike the head branch, this uses the container saved by the last head bind, not
                // a view of this row.
                advancedAdapter.setOnItemClickListener { baseAdapter, view, position ->
                    val bm = Bitmaputils.screenShortView(frameContainer!!)
                    Bitmaputils.saveBitmap(recyclerView.context, bm, "caldelio.jpg")
                    PlanetDetailActivity.launch(
                        fragment.getBaseActivity(),
                        item.chartSvg,
                        item.chartSvgUrl,
                        frameContainer!!,
                        advancedAdapter.data[position].planet?.code,
                        subjectName,
                        subjectBirthInfo
                    )
                }
            }
        }
    }

    // Two-column grid spacing: 16dp on the outer edges, 8dp on each inner side, 16dp above every row but the first.
    class BirthChartItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // The base call zeroes the rect, so any side not set below stays 0.
            super.getItemOffsets(outRect, view, parent, state)

            // Even positions are the left column and odd positions the right column. For example,
            // position 0 gets 16dp left, 8dp right and no top; position 3 gets 8dp left, 8dp...
            // rather, 8dp left, 16dp right and 16dp top.
            val pos = parent.getChildLayoutPosition(view)

            when (pos % 2) {
                0 -> {
                    outRect.left = 16f.dp
                    outRect.right = 8f.dp
                    if (pos != 0) {
                        outRect.top = 16f.dp
                    }
                }

                else -> {
                    outRect.left = 8f.dp
                    outRect.right = 16f.dp
                    if (pos != 1) {
                        outRect.top = 16f.dp
                    }
                }
            }
        }
    }
}
