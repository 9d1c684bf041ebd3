/*
 * Loads all profiles and splits off the first one whose type is User: it goes into the
 * ConditionBean's any slot and is removed from the list, which keeps the remaining profiles.
 */
package app.astrology

import app.auth.NetworkServiceInitializer
import app.core.ProfileType
import app.list.BaseListPresenter
import app.refresh.ConsultView
import com.synonor.base.model.ConditionBean
import com.synonor.network.responseHandle.BaseResponse
import com.evnozo.yuejian.bean.ItemProfileBean
import io.reactivex.rxjava3.core.Observable
/**
 * 类用途：合盘 我的命主
 */
class ProfileListPresenter(view: ConsultView) : BaseListPresenter(view) {


    override fun createCall(refresh: Int, pageNum: Int): Observable<BaseResponse<ConditionBean<ItemProfileBean>>> {
        return NetworkServiceInitializer.getNewService().getProfiles()
            .map {
                // When data is not an ArrayList, the as? cast yields null, and then both any and
                // data end up null.
                val datas = it.data as? ArrayList<ItemProfileBean>
                val userProfile = datas?.firstOrNull { it?.profileType == ProfileType.User.value }
                if (userProfile != null) {
                    // remove drops only the first matching element, so any later User-type
                    // profiles stay in the list.
                    datas?.remove(userProfile)
                }
                BaseResponse(it.msg,
                    ConditionBean(
                        any = userProfile,
                        data = datas
                    ), it.code, it.success)
            }
    }
}
