/*
 * Pages through the condition list for a fixed conditionKey, which is passed unchanged, even when
 * null, on every page request.
 */
package message.list

import app.list.BaseListPresenter
import app.auth.NetworkServiceInitializer
import app.refresh.ConsultView

internal class ConditionPageLoader(
    view: ConsultView,
    private val conditionKey: String?,
) : BaseListPresenter(view) {

    public override fun createCall(pageIndex: Int, pageSize: Int) =
        NetworkServiceInitializer.getNewService().getConditionList(
            conditionKey = conditionKey,
            pageIndex = pageIndex,
            size = pageSize,
        )
}
