package app.alleria

import app.auth.NetworkServiceInitializer
import app.list.BaseListPresenter
import app.refresh.ConsultView
import io.reactivex.rxjava3.core.Observable
import com.synonor.base.model.ConditionBean
import com.synonor.network.responseHandle.BaseResponse
import com.evnozo.yuejian.relationship.bean.RelationshipAlleriaRecordDTO

/**
 * Loads one page of alleria records; pageIndex and pageSize go to the service unchanged.
 */
class AlleriaPagePresenter(view: ConsultView) : BaseListPresenter(view) {

    override fun createCall(pageIndex: Int, pageSize: Int): Observable<BaseResponse<ConditionBean<RelationshipAlleriaRecordDTO>>> {
        return NetworkServiceInitializer.newService.getAlleriaRecords(pageIndex, pageSize)
    }
}
