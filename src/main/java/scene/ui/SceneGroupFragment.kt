/*
 * Shows the scene groups as a refreshable list with no load-more. SceneGroupDataSource is wired in
 * as the presenter and SceneGroupAdapter as the adapter. A tapped scenario opens SceneDetailDialog
 * in the child fragment manager with its id.
 */
package scene.ui

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.common.util.ToastUtils
import divider.DividerDecorationBuilder
import api.ApiError
import app.list.BaseListFragment
import dialogs.SceneDetailDialog
import com.evnozo.yuejian.R
import com.evnozo.yuejian.home.scene.SceneGroupBean

class SceneGroupFragment : BaseListFragment<SceneGroupBean, SceneGroupDataSource, SceneGroupAdapter>() {

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        return DividerDecorationBuilder.ItemDecorationBuilderStep(requireContext())
            .color(ContextCompat.getColor(requireContext(), R.color.app_color_EFEF))
            .size(R.dimen.vw_4)
            .inset()
            .build()
    }

    override fun showError(error: ApiError?) {
        // Keep the already loaded list and only report the error
        if (error != null && error.code != "1008" && adapter.data.isNotEmpty()) {
            // Ends the pending refresh with a false flag so the indicator stops even though the
            // data is kept.
            refreshLayout?.finishRefresh(false)
            error.msg?.let {
                // A blank or null message shows no toast, but the refresh is still ended.
                if (it.isNotBlank()) {
                    ToastUtils.show(it)
                }
            }
            return
        }
        // A null error, code "1008" or an empty list falls through to the base error handling.
        super.showError(error)
    }

    /**
     * All groups arrive in one response, so there is no further page to load.
     */
    override fun isLoadMoreEnabled(): Boolean = false

    override fun isRefreshable(): Boolean = true

    override fun createAdapter(): SceneGroupAdapter {
        return SceneGroupAdapter { scenarioId ->
            SceneDetailDialog.showDialog(childFragmentManager, scenarioId)
        }
    }

    override fun createPresenter(): SceneGroupDataSource {
        return SceneGroupDataSource(this)
    }

}
