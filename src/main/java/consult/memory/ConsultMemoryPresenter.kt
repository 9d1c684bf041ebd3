/*
 * Loads the consultation memory summary and turns it into a one-page list. When the response
 * reports memory enabled, createCall writes the cached touchpoint memory state back.
 * toListResponse then maps the response through MemoryUiStateFactory and ConsultMemoryItemFactory
 * into items.
 */
package consult.memory

import app.auth.NetworkServiceInitializer
import app.list.BaseListPresenter
import app.refresh.ConsultView
import app.touchpoint.TouchpointStore
import com.synonor.base.model.ConditionBean
import com.synonor.network.responseHandle.BaseResponse
import com.evnozo.yuejian.bean.ConsultMemorySummaryBean
import com.evnozo.yuejian.bean.ConsultMemorySummaryContentBean
import com.evnozo.yuejian.bean.ConsultMemorySwitcherBean
import io.reactivex.rxjava3.core.Observable

internal class ConsultMemoryPresenter(view: ConsultView) : BaseListPresenter(view) {
    override fun createCall(
        page: Int,
        pageSize: Int,
    ): Observable<BaseResponse<ConditionBean<ConsultMemoryListItem>?>> {
        // Captured before the request, so the value written back later is the state cached at call
        // time.
        val previousEnabled = TouchpointStore.getCachedState()
        return NetworkServiceInitializer
            .newService
            .getConsultMemorySummary()
            .doOnNext {
                if (it.success == true && it.data?.switcher?.enabled == true) {
                    // Memory is on: write back the state captured before the request.
                    TouchpointStore.updateMemoryState(previousEnabled)
                }
            }
            .map { response -> response.toListResponse() }
    }
    private fun BaseResponse<ConsultMemorySummaryBean>.toListResponse(): BaseResponse<ConditionBean<ConsultMemoryListItem>?> {
        val summary = when {
            success == true -> data
            // A missing switcher becomes a disabled, ungenerated summary instead of a failure. A
            // successful response with null data also ends in DISABLED_EMPTY.
            code == "USER_SWITCHER_NOT_FOUND" -> ConsultMemorySummaryBean(
                summary = ConsultMemorySummaryContentBean(generated = false),
                switcher = ConsultMemorySwitcherBean(enabled = false),
            )

            else -> return BaseResponse(msg, null, code, false)
        }
        val state = MemoryUiStateFactory.buildUiState(summary)
        val items = ConsultMemoryItemFactory.createItems(state)
        // All items go into a single ConditionBean sized by items.size, so page and pageSize are
        // not used.
        return BaseResponse(msg, ConditionBean(1, items.size, 1, items.size, data = items.toMutableList()), null, true)
    }
}
