/*
 * Shows a planet reading as a list of two row kinds: type 1 holds a title and a description, and
 * type 2 holds a nested list of aspects. Holders are created with a view binding attached for
 * their type. bindExplain later fetches that binding according to the item's index, so each item's
 * index has to equal the view type it was created with. All type 2 rows share one lazily created
 * PlanetAspectAdapter.
 */
package analysis

import com.chad.library.adapter.base.module.LoadMoreModule

import divider.DividerDecorationBuilder
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.PlanetExplainBean
import com.evnozo.yuejian.databinding.ItemPlanetBottomBinding
import com.evnozo.yuejian.databinding.ItemPlanetHeadBinding
import viewbinding.ViewBindingHelper

class PlanetExplainAdapter : BaseMultiItemQuickAdapter<PlanetExplainBean, BaseViewHolder>(), LoadMoreModule {
    private val aspectAdapter by lazy { PlanetAspectAdapter() }

    /**
     * Registers a layout per view type; 1 and 2 are the same values that bindExplain matches on
     * model.index.
     */
    init {
        addItemType(1, R.layout.item_planet_head)
        addItemType(2, R.layout.item_planet_bottom)
    }

    /**
     * Types other than 1 and 2 get a plain holder with no binding, and bindExplain writes nothing
     * for them.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // 按 viewType 区分标题与底部列表两种布局，并为其绑定对应的 ViewBinding。
        return when (viewType) {
            1 -> {
                ViewBindingHelper.bind(super.onCreateDefViewHolder(parent, viewType)) { view ->
                    ItemPlanetHeadBinding.bind(view)
                }
            }

            2 -> {
                ViewBindingHelper.bind(super.onCreateDefViewHolder(parent, viewType)) { view ->
                    ItemPlanetBottomBinding.bind(view)
                }
            }

            else -> super.onCreateDefViewHolder(parent, viewType)
        }
    }

    override fun convert(holder: BaseViewHolder, item: PlanetExplainBean) {
        bindExplain(holder, item)
    }

    /**
     * 绑定行星解读数据。
     *
     * @param holder ViewHolder
     * @param model 行星解读数据
     */
    private fun bindExplain(holder: BaseViewHolder, model: PlanetExplainBean) {
        val index = model.index
        when (index) {
            1 -> {
                val binding = ViewBindingHelper.getBinding<ItemPlanetHeadBinding>(holder)
                binding.apply {
                    tvTitle.text = model.subject
                    tvDes.text = model.analysis
                }
            }

            2 -> {
                val binding = ViewBindingHelper.getBinding<ItemPlanetBottomBinding>(holder)
                binding.apply {
                    recyclerView.adapter = aspectAdapter
                    // Every bind replaces the shared adapter's items with this row's aspects.
                    aspectAdapter.setNewInstance(model.aspects)
                    // A recycled row is bound many times, so the divider is added only while the
                    // list has no decoration yet; this stops dividers from stacking up on each
                    // rebind.
                    if (recyclerView.itemDecorationCount == 0) {
                        recyclerView.addItemDecoration(
                            DividerDecorationBuilder.ItemDecorationBuilderStep(recyclerView.context)
                                .color(ContextCompat.getColor(recyclerView.context, R.color.color_line))
                                .size(R.dimen.dp_15)
                                .showLastDivider()
                                .build()
                        )
                    }
                }
            }
        }
    }

    companion object
}
