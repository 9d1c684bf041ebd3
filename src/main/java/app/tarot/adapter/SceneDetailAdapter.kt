/*
 * Binds scene rows, each with a network image, a gradient title, the first recommended tool name,
 * a description and a nested list of recommended questions. Each row's inner RecyclerView keeps
 * its own RecommendProblemAdapter. Clicks in it go to clickListener along with that inner adapter,
 * the view and the position.
 */
package app.tarot.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synonor.common.utils.applyLinearGradient
import com.synonor.common.utils.setNetImage
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.SceneDetailBean
import divider.DividerDecorationBuilder

class SceneDetailAdapter :
    BaseQuickAdapter<SceneDetailBean, BaseViewHolder>(R.layout.item_scene_detail) {

    /**
     * Receives the inner adapter that was tapped, so a position can be read against that adapter's
     * own list.
     */
    var clickListener: ((RecommendProblemAdapter, View, Int) -> Unit)? = null
    /**
     * One inner adapter is created lazily. Each bound row keeps its own RecommendProblemAdapter,
     * whose list convert replaces with that row's recommendQueries.
     */
    val adapter: RecommendProblemAdapter by lazy {
        RecommendProblemAdapter().apply {
            setOnItemClickListener { _, view, position ->
                clickListener?.invoke(this@SceneDetailAdapter.adapter, view, position)
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: SceneDetailBean) {
        holder.getView<AppCompatImageView>(R.id.tv_icon).setNetImage(item.background)
        holder.getView<AppCompatTextView>(R.id.tv_title).apply {
            // The gradient runs from color_D29560 to color_96714D at 90 degrees.
            applyLinearGradient(
                ContextCompat.getColor(this@SceneDetailAdapter.context, R.color.color_D29560),
                ContextCompat.getColor(this@SceneDetailAdapter.context, R.color.color_96714D),
                90f,
            )
            text = item.title
        }
        // Only the first recommended tool is shown. For a null or empty list, tv_tool is cleared.
        item.recommendTools?.takeIf { it.isNotEmpty() }?.let {
            holder.setText(R.id.tv_tool, it[0].name)
        } ?: holder.setText(R.id.tv_tool, "")
        holder.setText(R.id.tv_desc, item.content)
        holder.getView<RecyclerView>(R.id.rv_problem).apply {
            // A recycled row reuses the adapter already on its RecyclerView, and only a
            // RecyclerView without one gets a new adapter with a forwarding listener. Inside that
            // listener this is the new inner adapter.
            val rowAdapter = (adapter as? RecommendProblemAdapter) ?: RecommendProblemAdapter().apply {
                setOnItemClickListener { _, view, position ->
                    clickListener?.invoke(this, view, position)
                }
            }.also { adapter = it }
            rowAdapter.setList(item.recommendQueries)
            // The check keeps a recycled RecyclerView from stacking another divider decoration on
            // each bind.
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    DividerDecorationBuilder.ItemDecorationBuilderStep(context)
                        .color(ContextCompat.getColor(context, R.color.color_F7F7F7))
                        .size(R.dimen.dimen_8)
                        .showFirstDivider()
                        .showLastDivider()
                        .build()
                )
            }
        }
    }

}
