/*
 * Requests a merged chart for the first two selected profiles and expands the single response into
 * typed list rows, each a separate copy of the data made by a Gson round trip. Rows of type 1 and
 * 2 are added on every call, as null entries when data is null. Type 4 and type 3 rows follow only
 * when relationship or lunar mansion analysis is present. Type 5 follows only outside audit mode
 * and when canMerge passes. Separate copies matter because each row sets its own type, so one
 * shared object would leave every row with the last type written.
 */
package app.astrology

import app.auth.NetworkServiceInitializer
import app.common.util.PreferenceUtils
import app.common.util.ToastUtils
import app.core.ProfileType
import app.list.BaseListPresenter
import app.refresh.ConsultView
import com.google.gson.Gson
import com.synonor.base.model.ConditionBean
import com.synonor.common.utils.LoginUtils
import com.synonor.network.responseHandle.BaseResponse
import com.evnozo.yuejian.bean.ItemProfileInParameterBean
import com.evnozo.yuejian.bean.MergeCaldelioInfoBean
import com.evnozo.yuejian.bean.ProfileBean
import com.evnozo.yuejian.bean.PartialFailureList
import io.reactivex.rxjava3.core.Observable
/**
 * 类用途：星盘 联网 合盘
 */
class MergeCaldelioPresenter(view: ConsultView) : BaseListPresenter(view) {
    /**
     * Only the first two entries are used. With a single entry, the second id and type stay null;
     * with a null or empty list, all four arguments are null.
     */
    var selectedProfiles: List<ItemProfileInParameterBean?>? = null

    override fun createCall(
        refresh: Int,
        pageNum: Int,
    ): Observable<BaseResponse<ConditionBean<MergeCaldelioInfoBean?>>> {
        val isAuditMode: Boolean = PreferenceUtils.getBoolean("key_audit_mode", false)


        val list = selectedProfiles
        var bean1Id: String? = null
        var bean1Type: String? = null
        var bean2Id: String? = null
        var bean2Type: String? = null
        if (!list.isNullOrEmpty()) {
            bean1Id = list[0]?.profileId
            bean1Type = list[0]?.profileType
            if (list.size > 1) {
                bean2Id = list[1]?.profileId
                bean2Type = list[1]?.profileType
            }
        }
        return NetworkServiceInitializer.getNewService().getAlleriaChart(bean1Id, bean1Type, bean2Id, bean2Type)
            .map {
                val data = it.data

                val reportProducts = data?.reportProducts
                if (reportProducts is PartialFailureList && reportProducts.hasFailure()) {
                    ToastUtils.showToast("部分报告数据异常，已隐藏")
                }
                // Each toJson then fromJson pass builds a new MergeCaldelioInfoBean, so setting
                // type on one row leaves the others unchanged.
                val gson = Gson()
                val tempList = ArrayList<MergeCaldelioInfoBean?>()
                tempList.add(data?.let {
                    gson.fromJson(gson.toJson(it), MergeCaldelioInfoBean::class.java)
                }?.also { it.type = 1 })
                tempList.add(data?.let {
                    gson.fromJson(gson.toJson(it), MergeCaldelioInfoBean::class.java)
                }?.also { it.type = 2 })
                // Rows are appended in the order 1, 2, 4, 3, 5, so the relationship analysis row
                // comes before the lunar mansion row.
                if (!data?.relationshipAnalysis.isNullOrEmpty()) {
                    tempList.add(data?.let {
                        gson.fromJson(
                            gson.toJson(it),
                            MergeCaldelioInfoBean::class.java
                        )
                    }?.also { it.type = 4 })// 关系分析
                }
                if (data?.lunarMansionAnalysis != null) {
                    // data is non-null here, because the check above only passes when
                    // data?.lunarMansionAnalysis is non-null.
                    tempList.add(gson.fromJson(
                        gson.toJson(data),
                        MergeCaldelioInfoBean::class.java
                    ).also { it.type = 3 })// 月宿分析
                }
                // In audit mode the && stops early, so canMerge is not evaluated.
                if (!isAuditMode && canMerge(data)) {
                    tempList.add(data?.let {
                        gson.fromJson(
                            gson.toJson(it),
                            MergeCaldelioInfoBean::class.java
                        )
                    }?.also { it.type = 5 })
                }

                BaseResponse(it.msg,
                    ConditionBean(
                        data = tempList

                    ), it.code, it.success)
            }
    }

    /**
     * A profile counts as the user's own when its type is the User value, or when its id equals
     * the logged-in account id. A null or blank account id never matches by id.
     */
    private fun isOwnProfile(profile: ProfileBean?): Boolean {
        val accountId = LoginUtils.accountId
        return profile?.profileType == ProfileType.User.value ||
                (!accountId.isNullOrBlank() && profile?.profileId == accountId)
    }

    /**
     * Requires exactly two profiles, at least one of them the user's own, and a non-empty
     * reportProducts. Example: two profiles, one of User type, with reports present gives true;
     * three profiles gives false; two profiles with no reports gives false.
     */
    private fun canMerge(alleriaInfo: MergeCaldelioInfoBean?): Boolean {
        if (alleriaInfo == null) {
            return false
        }
        val profiles = alleriaInfo.profiles
        if (profiles == null || profiles.size != 2 || profiles.isEmpty()) {
            return false
        }
        if (!profiles.any { isOwnProfile(it) }) {
            return false
        }
        return !alleriaInfo.reportProducts.isNullOrEmpty()
    }
}
