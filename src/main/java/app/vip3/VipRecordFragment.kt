/*
 * Hooks a list screen of VipRecordBean items into BaseListFragment by supplying its adapter, a
 * TileProvider presenter built on this fragment, and a spacing decoration.
 */
package app.vip3

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.util.DensityUtils
import app.list.BaseListFragment
import app.tiles.TileProvider
import app.vip.VipRecordAdapter
import com.evnozo.yuejian.bean.VipRecordBean

internal class VipRecordFragment :
    BaseListFragment<VipRecordBean, TileProvider, VipRecordAdapter>() {

    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        return VipRecordItemDecoration()
    }

    override fun createAdapter(): VipRecordAdapter {
        return VipRecordAdapter()
    }

    override fun createPresenter(): TileProvider {
        return TileProvider(this)
    }

    override fun initView(view: View) {
        super.initView(view)
    }

    class VipRecordItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // NO_POSITION means the view has no adapter position, so it gets no offsets.
            val position = parent.getChildAdapterPosition(view)
            // A missing adapter counts as zero items.
            val itemCount = parent.adapter?.itemCount ?: 0
            if (position == RecyclerView.NO_POSITION || itemCount <= 0) {
                outRect.setEmpty()
                return
            }
            // The first item gets 24dp above it, the last gets 24dp below, and the others get 16dp
            // below; a single item gets 24dp on both sides.
            outRect.top = if (position == 0) DensityUtils.dp2px(24f) else 0
            outRect.bottom = if (position == itemCount - 1) DensityUtils.dp2px(24f) else DensityUtils.dp2px(16f)
        }
    }
}
