/*
 * Supplies the base list presenter with one unpaged chat-record request for an optional key, and
 * rewraps each response so its data sits inside a ConditionBean.
 */
package app.fortune

import app.auth.NetworkServiceInitializer
import app.list.BaseListPresenter
import app.refresh.ConsultView
import com.synonor.base.model.ConditionBean
import com.synonor.network.responseHandle.BaseResponse

class ConditionListLoader(
    view: ConsultView,
    private val key: String?,
) : BaseListPresenter(view) {

    /**
     * page and pageSize are unused, so every page repeats the same request. The four zeros fill
     * ConditionBean's leading positional arguments.
     */
    override fun createCall(page: Int, pageSize: Int) = NetworkServiceInitializer.getNewService()
        .getHoleChatRecords(key)
        .map { response ->
            BaseResponse(
                msg = response.msg,
                data = ConditionBean(
                    0,
                    0,
                    0,
                    0,
                    data = response.data,
                ),
                code = response.code,
                success = response.success,
            )
        }
}
