/*
 * Binds each scene group row: the category title plus a nested two-column grid of scenarios. Taps
 * in the grid pass the scenario id to the constructor's callback. The nested RecyclerView is set
 * up once per view holder, and later binds only replace its data.
 */
package scene.ui

import androidx.recyclerview.widget.RecyclerView
import app.common.util.DensityUtils
import app.core.GridSpacingItemDecoration
import adapter.BaseAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnozo.yuejian.R
import com.evnozo.yuejian.home.scene.SceneGroupBean

class SceneGroupAdapter(private val onSceneClick: (String) -> Unit) :
    BaseAdapter<SceneGroupBean>(R.layout.item_scene_group) {
    // Shared by the nested lists of all groups
    private val sharedPool = RecyclerView.RecycledViewPool()

    override fun convert(holder: BaseViewHolder, item: SceneGroupBean) {
        holder.setText(R.id.scene_category, item.category.orEmpty())

        val rv = holder.getView<RecyclerView>(R.id.scene_items)
        // A recycled holder already carries its SceneItemAdapter, so the setup below runs only on
        // the first bind of that view.
        var adapter = rv.adapter as? SceneItemAdapter
        if (adapter == null) {
            adapter = SceneItemAdapter { onSceneClick(it) }
            rv.adapter = adapter
            // Sharing one pool lets item views from one group's grid be reused by another group's
            // grid.
            rv.setRecycledViewPool(sharedPool)
            rv.itemAnimator = null
            // Prevents a second spacing decoration from stacking on the same view.
            if (rv.itemDecorationCount == 0) {
                rv.addItemDecoration(
                    GridSpacingItemDecoration(
                        2,
                        DensityUtils.dpToPx(16f),
                        DensityUtils.dpToPx(16f)
                    )
                )
            }
        }

        // A null scenario list clears the grid instead of leaving the previous group's items.
        val items = item.scenarios?.toMutableList() ?: mutableListOf()
        adapter.setNewData(items)
    }
}
