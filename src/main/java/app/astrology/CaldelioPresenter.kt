/*
 * Loads the chart overview for the profile held in profileType and profileId, and turns it into
 * list rows, one per section number from buildZodiacIds, each row carrying the whole overview. The
 * audit-mode flag is read from preferences once per call, before the request, and decides whether
 * section 5 appears. A partial failure in reportProducts only shows a toast, and the rows are
 * still built. The overview's profile travels in the ConditionBean's any slot, beside the rows.
 */
package app.astrology

import app.auth.NetworkServiceInitializer
import app.common.util.PreferenceUtils
import app.common.util.ToastUtils
import app.list.BaseListPresenter
import app.refresh.ConsultView
import com.synonor.base.model.ConditionBean
import com.synonor.network.responseHandle.BaseResponse
import com.evnozo.yuejian.bean.CaldelioDetailBean
import com.evnozo.yuejian.bean.PartialFailureList
import io.reactivex.rxjava3.core.Observable
/**
 * 类用途：星盘概览 联网
 */
class CaldelioPresenter(view: ConsultView) : BaseListPresenter(view) {
    /**
     * Read when createCall runs, so set them before each load; they go to fetchCaldelioOverview
     * unchanged, null included.
     */
    var profileId: String? = null
    var profileType: String? = null

    override fun createCall(
        refresh: Int,
        pageNum: Int,
    ): Observable<BaseResponse<ConditionBean<CaldelioDetailBean>>> {
        val isAuditMode: Boolean = PreferenceUtils.getBoolean("key_audit_mode", false)

        return NetworkServiceInitializer.getNewService()
            .fetchCaldelioOverview(profileType, profileId, null)
            .map {
                val overview = it.data
                val reportProducts = overview?.reportProducts
                if (reportProducts is PartialFailureList && reportProducts.hasFailure()) {
                    ToastUtils.showToast("部分报告数据异常，已隐藏")
                }
                // Without personality data the list has zero rows, even when other parts of the
                // overview are present.
                val hasPersonality = overview?.zodiacPersonalityV2 != null
                val zodiacIds = CaldelioPresenter.buildZodiacIds(hasPersonality, isAuditMode)
                BaseResponse(it.msg,
                    ConditionBean(
                        any = overview?.profile,
                        data = zodiacIds
                            .map { tag -> CaldelioDetailBean(type = tag, caldelioOverview = overview) }.toMutableList()
                    ), it.code, it.success)
            }
    }

    /**
     * Example: hasPersonality true with audit mode off gives 1, 2, 3, 4, 5, 6; with audit mode on
     * it gives 1, 2, 3, 4, 6; hasPersonality false gives an empty list whatever the audit flag is.
     */
    companion object ZodiacIds {
        // 各分区类型编号，审核模式下不含 5
        fun buildZodiacIds(hasPersonality: Boolean, isAuditMode: Boolean): List<Int> {
            if (!hasPersonality) {
                return emptyList()
            }
            return mutableListOf<Int>().apply {
                add(1)
                add(2)
                add(3)
                add(4)
                if (!isAuditMode) {
                    add(5)
                }
                add(6)
            }
        }
    }
}
