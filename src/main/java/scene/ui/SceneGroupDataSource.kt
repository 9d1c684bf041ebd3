/*
 * Loads scene groups for the list presenter by mapping the service response into a list page. The
 * page and limit arguments are not used, so every call, including a refresh, requests all groups.
 */
package scene.ui

import app.list.BaseListPresenter
import app.refresh.ConsultView
import app.auth.NetworkServiceInitializer
import com.synonor.base.model.ConditionBean
import com.synonor.network.responseHandle.BaseResponse
import io.reactivex.rxjava3.core.Observable
import com.evnozo.yuejian.home.scene.SceneGroupBean

class SceneGroupDataSource(view: ConsultView) : BaseListPresenter(view) {

    override fun createCall(
        page: Int,
        limit: Int
    ): Observable<BaseResponse<ConditionBean<SceneGroupBean>>> {
        return NetworkServiceInitializer.grpcService.getSceneGroups().map { response ->
            val list = SceneListMapper.map(response.data as List<*>)
            // All groups are delivered as one single page
            BaseResponse(
                response.msg,
                ConditionBean(1, list.size, 1, list.size, data = list),
                response.code,
                response.success
            )
        }
    }
}
