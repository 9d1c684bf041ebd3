/*
 * Adapts the unpaged message-detail endpoint to BaseListPresenter by copying detailDTOList into a
 * ConditionBean while keeping msg, code and success. pageIndex and pageSize are ignored, so each
 * page request returns the same list, and missing data gives a null list.
 */
package message.list

import app.auth.NetworkServiceInitializer
import app.list.BaseListPresenter
import app.refresh.ConsultView
import com.synonor.base.model.ConditionBean
import com.synonor.network.responseHandle.BaseResponse

internal class MessageDetailPageLoader(
    view: ConsultView,
    private val detailId: String?,
) : BaseListPresenter(view) {

    // 把详情列表包装成分页结构，同时保留 msg/code/success
    public override fun createCall(pageIndex: Int, pageSize: Int) =
        NetworkServiceInitializer.getNewService()
            .getMessageDetail(detailId)
            .map { resp ->
                BaseResponse(
                    resp.msg,
                    ConditionBean(data = resp.data?.detailDTOList?.toMutableList()),
                    resp.code,
                    resp.success,
                )
            }
}
