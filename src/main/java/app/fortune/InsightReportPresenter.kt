/*
 * Builds the insight report list as one Observable of BaseResponse, chaining up to three requests
 * for a logged-in user. createCall reads audit mode, login state and account id; logged out, it
 * emits a locally built list with no request. Logged in, it fetches the user center to decide
 * membership, then the profile list, then the insight page through loadInsightPage. Each path that
 * reaches the list goes through buildEmptyResponse into InsightListBuilder. An auth code from any
 * call, or any user center failure, ends the chain with a response carrying only message and code;
 * other profile or page failures degrade through the isError or isFailed flags instead.
 */
package app.fortune

import app.auth.NetworkServiceInitializer
import app.common.util.PreferenceUtils
import app.common.util.ToastUtils
import app.core.ApiPage
import insight.InsightListBuilder
import app.list.BaseListPresenter
import api.ApiError
import app.refresh.ConsultView
import com.synonor.base.model.ConditionBean
import com.synonor.common.utils.LoginUtils
import com.synonor.network.responseHandle.BaseResponse
import com.evnozo.yuejian.bean.MarketingDialogBean
import com.evnozo.yuejian.bean.UserCenterBean
import login.LoginManager
import io.reactivex.rxjava3.core.Observable

/**
 * AI洞察报告 页面 Presenter
 */
class InsightReportPresenter(view: ConsultView) : BaseListPresenter(view) {

    /**
     *  流程：
     *  ┌────────────────────────────────────────────────────────────┐
     *  ■ 未登录：直接组装本地列表 → View
     *  ┌────────────────────────────────────────────────────────────┐
     *  ■ 已登录：API（userCenter）→ API（档案列表）→ API（insight_page）→ View
     */
    override fun createCall(pageIndex: Int, pageSize: Int): Observable<BaseResponse<Any?>> {
        // ⓐ 本地参数：审核模式 / 登录状态 / 账号
        val isAuditMode = PreferenceUtils.getBoolean("key_audit_mode", false)
        // These values are read once per call and passed down the chain, so a login change
        // mid-request does not alter the flags used for this load.
        val isLogin = LoginUtils.isLogin()
        val accountId = LoginUtils.accountId

        // ⓑ 未登录：无需调用接口，直接返回「未登录列表」
        if (!isLogin) {
            // The logged-out list is built with isFailed true and no profiles, bean, membership or
            // account id, and is emitted without any network call.
            return Observable.just(
                buildEmptyResponse(
                    list = null,
                    isError = false,
                    bean = null,
                    isFailed = true,
                    isAuditMode = isAuditMode,
                    isLogin = false,
                    isMember = false,
                    accountId = null
                )
            )
        }

        // ———— ⓒ 第1个网络调用：getUserCenter判断会员
        return NetworkServiceInitializer.getNewService().getUserCenter()
            .onErrorReturn { toErrorResponse(it) }
            .flatMap { userCenterResponse ->

                // getUserCenter 判定 已过期
                if (isAuthErrorCode(userCenterResponse)) {
                    // This branch and the next emit the same failed response; the auth check only
                    // makes the expiry case explicit.
                    return@flatMap userCenterResponse.toErrorObservable()
                }
                // Any other failure also stops the chain. The fallback above keeps the message and
                // code of a thrown error, so an auth code from it is caught by the branch above.
                if (!userCenterResponse.isSuccess) {
                    return@flatMap userCenterResponse.toErrorObservable()
                }

                // ⓓ 根据用户中心数据判断会员状态
                val userBean = userCenterResponse.data as UserCenterBean?
                val isMember = LoginManager.getInstance().isMember(userBean)

                // ———— ⓔ 第2个网络调用：获取档案列表，失败时以 isError=true 继续加载
                NetworkServiceInitializer.getNewService().getProfiles()
                    .onErrorReturn { BaseResponse(null, null, null, false) }
                    .flatMap { profileResponse ->
                        if (isAuthErrorCode(profileResponse)) {
                            // The profile fallback carries a null code, so only an auth code
                            // returned in a normal response reaches this branch; a thrown error
                            // goes on to the isError path.
                            return@flatMap profileResponse.toErrorObservable()
                        }
                        if (!profileResponse.isSuccess) {
                            // A non-auth profile failure still loads the insight page, with a null
                            // list and isError true, so the page shows an error state rather than
                            // stopping.
                            return@flatMap loadInsightPage(null, true, isAuditMode, isMember, accountId)
                        }
                        loadInsightPage(
                            profileResponse.data as ArrayList<*>?,
                            false,
                            isAuditMode,
                            isMember,
                            accountId
                        )
                    }
            }
    }

    /**
     * 第3个网络调用：insight_page获取 AI洞察 页面数据，并与档案列表组装
     */
    private fun loadInsightPage(
        list: ArrayList<*>?,
        isError: Boolean,
        isAuditMode: Boolean,
        isMember: Boolean,
        accountId: String?
    ): Observable<BaseResponse<Any?>> {
        // Like the first call, the fallback keeps the message and code of the thrown error.
        // Only auth codes stop the chain; any other failure still builds the list, with
        // isFailed true and no bean.
        return NetworkServiceInitializer.getNewService()
            .getPage(ApiPage.InsightPage.path())
            .onErrorReturn { toErrorResponse(it) }
            .flatMap { marketingResult ->
                // insight_page 判定 已过期
                if (isAuthErrorCode(marketingResult)) return@flatMap marketingResult.toErrorObservable()

                // 解析 MarketingDialogBean 页面数据
                val bean = marketingResult.data as MarketingDialogBean?
                val isFailed = !marketingResult.isSuccess

                // ⓖ 报告推荐类型缺少商品 ID 或标题时，提示数据异常
                val isShowReport = bean?.insightProfileBanner?.contentType
                val isProductIdNullOrBlank =
                    bean?.insightProfileBanner?.contentAttributes?.reportProductId.isNullOrBlank()
                val isProductTitleNullOrBlank =
                    bean?.insightProfileBanner?.contentAttributes?.title.isNullOrBlank()
                // isShowReport holds the banner's contentType string, not a boolean. For example,
                // contentType "view_report_product" with a reportProductId but a blank title shows
                // the toast.
                if (isShowReport != null && listOf<String>("report_view_report_product", "view_report_product").contains(isShowReport)
                    && (isProductIdNullOrBlank || isProductTitleNullOrBlank)
                ) {
                    // The toast is only a warning; the chain continues and the same bean is still
                    // put into the list.
                    ToastUtils.showToast("报告推荐数据异常")
                }

                // 构造列表数据，失败时不带页面数据
                Observable.just(
                    buildEmptyResponse(
                        list = list,
                        isError = isError,
                        bean = if (!isFailed) bean else null,
                        isFailed = isFailed,
                        isAuditMode = isAuditMode,
                        isLogin = true,
                        isMember = isMember,
                        accountId = accountId
                    )
                )
            }
    }

    /**
     * 判断接口返回是否为无权限 / 登录过期错误码
     */
    private fun isAuthErrorCode(response: BaseResponse<*>): Boolean {
        // Delegates to the companion check using only the response code.
        return isAuthErrorCode(response.code)
    }

    /**
     * 无权限 / 登录过期时，返回仅带错误信息的失败结果
     */
    private fun BaseResponse<*>.toErrorObservable(): Observable<BaseResponse<Any?>> {
        // Keeps msg and code but drops data and forces success to false, so the caller receives
        // the auth code without a list.
        return Observable.just(
            BaseResponse(
                msg,
                null,
                code,
                false,
            )
        )
    }

    /**
     * 构建列表数据返回结果（用于降级、未登录及正常数据）
     */
    private fun buildEmptyResponse(
        list: ArrayList<*>?,
        isError: Boolean,
        bean: MarketingDialogBean?,
        isFailed: Boolean,
        isAuditMode: Boolean,
        isLogin: Boolean,
        isMember: Boolean,
        accountId: String?
    ): BaseResponse<Any?> {
        // Despite the name, this builds the full item list for every case; the flags decide which
        // items InsightListBuilder produces.
        val condition = InsightListBuilder.buildInsightItems(
            list = list,
            isError = isError,
            bean = bean,
            isFailed = isFailed,
            isAuditMode = isAuditMode,
            isLogin = isLogin,
            isMember = isMember,
            accountId = accountId
        )
        // The wrapper always reports success with a null msg and code, so any failure here is
        // expressed only through the flags inside the list.
        return BaseResponse(null, ConditionBean(list = condition), null, true)
    }

    companion object {
        /**
         * Only these two codes count as auth errors; null and every other code return false.
         */
        fun isAuthErrorCode(code: String?): Boolean {
            return when (code) {
                "C_USER_PERMISSION_DENIED",
                "C_USER_ACCOUNT_REFRESH_TOKEN_EXPIRED"
                    -> true

                else -> false
            }
        }

        fun toErrorResponse(error: Throwable): BaseResponse<Any?> {
            // Throwables that are not ApiError are converted with ApiError.from, so their message
            // and code survive into the response that isAuthErrorCode reads.
            val err = error as? ApiError ?: ApiError.from(error)
            return BaseResponse(err.message, null, err.code, false)
        }
    }
}
