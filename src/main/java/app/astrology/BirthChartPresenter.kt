/*
 * Fetches the birth-chart overview for a primary and an optional secondary id, and reshapes the
 * single response into a two-row list for the base list presenter, keeping the response's msg,
 * code and success flags.
 */
package app.astrology

import app.auth.NetworkServiceInitializer
import app.list.BaseListPresenter
import app.refresh.ConsultView
import com.synonor.base.model.ConditionBean
import com.synonor.network.responseHandle.BaseResponse
import com.evnozo.yuejian.bean.BirthChartBean
import io.reactivex.rxjava3.core.Observable
/**
 * 类用途：星盘 联网 合盘
 */
class BirthChartPresenter(view: ConsultView, var primaryId: String?, var secondaryId: String?) : BaseListPresenter(view) {


    /**
     * refresh and pageNum are not used, so every load sends the same request and yields the same
     * two rows.
     */
    override fun createCall(refresh: Int, pageNum: Int): Observable<BaseResponse<ConditionBean<BirthChartBean>>> {
        return NetworkServiceInitializer.getNewService().getBirthChartOverview(primaryId, secondaryId)
            .map {
                val datas = it.data
                val arrayList = ArrayList<BirthChartBean>()
                // Both rows carry the same chart fields and differ only in type, 1 or 2. When data
                // is null, both rows are still added with every field null.
                arrayList.add(BirthChartBean(type = 1, chartSvg = datas?.chartSvg, chartSvgUrl = datas?.chartSvgUrl, planetList = datas?.planetList, argumentLink = datas?.argumentLink))
                arrayList.add(BirthChartBean(type = 2, chartSvg = datas?.chartSvg, chartSvgUrl = datas?.chartSvgUrl, planetList = datas?.planetList,  argumentLink = datas?.argumentLink))
                BaseResponse(it.msg,
                    ConditionBean(
                        data = arrayList

                    ), it.code, it.success)
            }
    }
}
