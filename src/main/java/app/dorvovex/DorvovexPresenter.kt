/*
 * Loads and shows the current soulmate match as list rows, and `stage` picks which of three calls
 * runs: a query, a create from `requestBody`, or an unlock with a purchase receipt. `loadPage`
 * builds that call through `createCall`, advances the page counter and passes it to
 * `subscribeUnlock`. `subscribeUnlock` blocks overlapping requests, shows loading and reports to
 * the view's `onDataLoaded`. Each response is reduced to one `ItemSoulmatesBean`, which
 * `buildJalriTia` flattens into typed rows. A receipt unlock that does not end at status 5
 * re-queries the soulmate state, and `privilegeUnlocked` and the cached order fields carry
 * purchase state between calls.
 */
package app.dorvovex

import app.auth.NetworkServiceInitializer
import app.bootstrap.FormBodyBuilder
import app.common.util.ToastUtils
import app.common.util.UserSession
import app.list.BaseListPresenter
import app.refresh.ConsultView
import app.fragment.BaseFragment
import com.synonor.base.model.ConditionBean
import com.synonor.common.utils.LoginUtils
import com.synonor.network.responseHandle.BaseResponse
import com.evnozo.yuejian.bean.ItemSoulmatesBean
import com.evnozo.yuejian.bean.PortraitDataBean
import com.evnozo.yuejian.bean.SoulmatesTopBean
import io.reactivex.rxjava3.core.Observable
import network.NetworkConfig
import okhttp3.RequestBody
import rx.CallAdapterHelper
import api.ApiCallback
import api.ApiError

class DorvovexPresenter(view: ConsultView) :
    BaseListPresenter(view) {

    var requestBody: RequestBody? = null
    var mateId: String? = null
    /**
     * Selects the request in `createCall`: 0 queries, 1 creates from `requestBody`, 2 unlocks with
     * `receipt`. Any other value makes `createCall` return null, so `loadPage` does nothing.
     */
    var stage = 0
    var receipt: String? = null
    var payType: String? = null
    /**
     * Set while a query or create request runs, so `loadPage` and `subscribeUnlock` ignore new
     * ones; receipt unlocks (stage 2) bypass it and never change it.
     */
    var unlocking = false
    /**
     * `onPurchased` fires when a receipt unlock starts, before its response. `onFinished` fires
     * only for receipt unlocks, once, on the first result, error or completion while the request
     * is still active.
     */
    var onPurchased: (() -> Unit)? = null
    var onFinished: (() -> Unit)? = null

    /**
     * Keeps the last non-null page delivered to `onSuccess`.
     */
    private var pageBean: ConditionBean<PortraitDataBean>? = null
    /**
     * Set when a privilege-quota receipt unlock starts or hits a missing network; cleared when a
     * loaded first row is at status 1, 4 or 5, or any row carries a membership availability value.
     */
    private var privilegeUnlocked = false

    /**
     * Order stored by `cacheOrder`; `findCachedOrderId` matches it against user, item and channel.
     */
    var orderId: String? = null
    var orderUserId: String? = null
    var orderItemId: String? = null
    var orderChannel: String? = null
    /**
     * Makes one type-1 header row from the visualization and clue, one type-2 row per personality
     * entry, and a type-3 row when the status is 5. For example, three personality entries with
     * status 5 give five rows. A null item gives an empty list, never null, which `onSuccess`
     * reports as the "1008" empty result.
     */
    fun buildJalriTia(curItem: ItemSoulmatesBean?): ArrayList<PortraitDataBean>? {
        val soulData = ArrayList<PortraitDataBean>()
        if (curItem != null) {
            soulData.add(
                PortraitDataBean(
                    1,
                    SoulmatesTopBean(curItem.mateVisualization, curItem.mateClue),
                    null,
                    curItem.purchaseOptions,
                    curItem.mateStatus,
                    curItem.mateId
                )
            )
            val personalityList = curItem.matePersonality
            if (personalityList != null) {
                for (portraitBean in personalityList) {
                    soulData.add(
                        PortraitDataBean(
                            2,
                            null,
                            portraitBean,
                            curItem.purchaseOptions,
                            curItem.mateStatus,
                            curItem.mateId
                        )
                    )
                }
            }
            if (curItem.mateStatus != null && curItem.mateStatus == 5) {
                soulData.add(PortraitDataBean(3, null, null, null, curItem.mateStatus, curItem.mateId))
            }
        }
        return soulData
    }

    /**
     * Keeps only the first soulmate entry and copies message, code and success flag, so an empty
     * list also yields null data.
     */
    fun checkSoulmates(): Observable<BaseResponse<ItemSoulmatesBean>> {
        val call = NetworkServiceInitializer.getNewService().getSoulmates()
        return call.map<BaseResponse<ItemSoulmatesBean>> { resp ->
            val curItem = resp.data?.firstOrNull()
            // With no soulmate yet the data is null, as the server gives it.
            @Suppress("UNCHECKED_CAST")
            (BaseResponse(resp.msg, curItem, resp.code, resp.success) as BaseResponse<ItemSoulmatesBean>)
        }
    }

    /**
     * Posts `receipt` for `mateId`. `payType` is sent only for the privilege quota, and only that
     * pay type lets a failed or erroring unlock fall back to `checkSoulmates`; a successful unlock
     * below status 5 re-queries for every pay type.
     */
    fun unlockByReceipt(): Observable<BaseResponse<ItemSoulmatesBean>> {
        val builder = FormBodyBuilder.newBuilder()
        builder.add("receipt", receipt)
        if (PAY_TYPE_PRIVILEGE_QUOTA == payType) {
            builder.add("payType", payType)
        }
        val reqBody = builder.build()
        val isPrivilege = PAY_TYPE_PRIVILEGE_QUOTA == payType
        return handleUnlockResult(
            NetworkServiceInitializer.getNewService().updateDorvovex(mateId, reqBody),
            isPrivilege,
            ::checkSoulmates
        )
    }

    fun isPrivilegeUnlocked() = privilegeUnlocked

    /**
     * Returns the cached id only when it is non-blank and all three arguments are non-null and
     * equal the stored ones. For example, the same user and item with a different channel returns
     * null.
     */
    fun findCachedOrderId(userId: String?, mateId: String?, payType: String?): String? {
        val cachedOrderId = orderId
        if (
            !cachedOrderId.isNullOrBlank() &&
            userId != null &&
            mateId != null &&
            payType != null &&
            userId == orderUserId &&
            mateId == orderItemId &&
            payType == orderChannel
        ) {
            return cachedOrderId
        }
        return null
    }

    /**
     * Keeps stage 1, so the next load still issues the create call; every other stage falls back
     * to the query.
     */
    fun resetLoadState() {
        if (stage != 1) {
            stage = 0
        }
    }

    fun cacheOrder(orderId: String, userId: String?, itemId: String?, channel: String?) {
        this.orderId = orderId
        this.orderUserId = userId
        this.orderItemId = itemId
        this.orderChannel = channel
    }

    // Re-queries through the fallback when a successful unlock has not reached status 5 yet,
    // and, if enabled, when the unlock call fails or errors.
    private fun handleUnlockResult(
        observable: Observable<BaseResponse<ItemSoulmatesBean>>,
        autoFallback: Boolean,
        fallback: () -> Observable<BaseResponse<ItemSoulmatesBean>>
    ): Observable<BaseResponse<ItemSoulmatesBean>> =
        observable.map { response ->
            if (response.isSuccess() && response.data?.mateStatus != 5) Observable.defer { fallback() }
            else if (!autoFallback || response.isSuccess()) Observable.just(response)
            else Observable.defer { fallback() }
        }.onErrorResumeNext { error: Throwable ->
            if (autoFallback) Observable.just(Observable.defer { fallback() })
            else Observable.error(error)
        }.flatMap { it }

    /**
     * `autoRefresh` is true only for receipt unlocks. Those skip the `unlocking` guard, call
     * `onPurchased` at once, and are the only requests whose `done` starts false, so only they
     * reach `onFinished`. `isActive` decides whether results, errors and the loading indicator
     * still reach the view.
     */
    private fun subscribeUnlock(
        observable: Observable<BaseResponse<ConditionBean<PortraitDataBean>>>,
        isRefresh: Boolean,
        isSort: Boolean,
        autoRefresh: Boolean,
        isActive: () -> Boolean
    ) {
        // A non-receipt request is dropped while another one holds `unlocking`.
        if (autoRefresh || !unlocking) {
            if (!autoRefresh) {
                unlocking = true
            }
            // A create request runs once; later loads go back to the query.
            if (!autoRefresh && stage == 1) {
                stage = 0
            }
            val v = getView() as ConsultView
            // Starting at true for non-receipt requests makes `finish` do nothing for them.
            var done = !autoRefresh
            // Notifies onFinished at most once while the request is still active.
            fun finish() {
                if (!done && isActive()) {
                    done = true
                    onFinished?.invoke()
                }
            }
            if (autoRefresh) {
                if (payType == PAY_TYPE_PRIVILEGE_QUOTA) {
                    privilegeUnlocked = true
                }
                onPurchased?.invoke()
            }
            // Results that arrive after the view, account or host changed are filtered out, and
            // their errors become an empty completion, so the subscriber sees nothing.
            observable
                .filter { isActive() }
                .doOnNext { finish() }
                .doOnError { finish() }
                .onErrorResumeNext { error: Throwable -> if (isActive()) Observable.error(error) else Observable.empty() }
                .doOnSubscribe {
                    if (isSort) {
                        (v as? BaseFragment)?.showLoading()
                    }
                }
                .doFinally {
                    // Cleared even when inactive, so a detached view does not leave later requests
                    // blocked.
                    if (!autoRefresh) unlocking = false
                    if (isActive()) {
                        finish()
                        if (isSort) (v as? BaseFragment)?.hideLoading()
                    }
                }
                .subscribe(object : ApiCallback<ConditionBean<PortraitDataBean>>() {
                    override fun onError(error: ApiError?) {
                        // "1008" also marks an empty result in `onSuccess`, so it keeps the page
                        // counter; other errors undo the increment made in `loadPage`, never below
                        // 0.
                        if (error != null && error.code != "1008") {
                            pageIndex = (pageIndex - 1).coerceAtLeast(0)
                        }
                        v.onDataLoaded(null, isRefresh, error)
                    }

                    override fun onSuccess(data: ConditionBean<PortraitDataBean>?) {
                        if (data != null) {
                            pageBean = data
                            // Only an `isLastPage` of exactly true passes true; null counts as
                            // false.
                            v.setRefreshing(data.isLastPage == true)
                        }
                        val dataList = data?.data
                        if (dataList != null && dataList.isNotEmpty()) {
                            // A first row at status 1, 4 or 5 clears the privilege flag. Otherwise
                            // it is cleared only if some row has a non-null `membershipAvailable`,
                            // whatever its value.
                            val noUnlockStatus = listOf(1, 4, 5)
                            if (dataList.first().mateStatus in noUnlockStatus) {
                                privilegeUnlocked = false
                            } else {
                                val membershipAvailable = dataList.asSequence()
                                    .map { it.purchaseOptions?.privilege?.membershipAvailable }
                                    .firstOrNull { it != null }
                                if (membershipAvailable != null) {
                                    privilegeUnlocked = false
                                }
                            }
                            if (isRefresh) {
                                // A refresh copies the rows into a new list instead of keeping the
                                // response's list.
                                this@DorvovexPresenter.dataList = ArrayList(dataList)
                            } else {
                                // A load-more assumes an earlier refresh has created `dataList`.
                                this@DorvovexPresenter.dataList.addAll(dataList)
                            }
                            v.onDataLoaded(this@DorvovexPresenter.dataList, isRefresh, null)
                        } else {
                            // An empty or missing page reuses code "1008", the code for which
                            // `onError` keeps the page counter.
                            v.onDataLoaded(null, isRefresh, ApiError("1008"))
                        }
                    }
                })
        }
    }

    /**
     * Ignores `page` and `size`. Each result is one item's rows from `buildJalriTia`, wrapped in a
     * `ConditionBean` whose first four constructor values are 0, with the response's message, code
     * and success flag.
     */
    override fun createCall(page: Int, size: Int): Observable<BaseResponse<ConditionBean<PortraitDataBean>>>? {
        val call: Observable<BaseResponse<ItemSoulmatesBean>>? = when (stage) {
            0 -> checkSoulmates()
            1 -> NetworkServiceInitializer.getNewService().createDorvovex(requestBody)
            2 -> unlockByReceipt()
            else -> null
        }
        return call?.map<BaseResponse<ConditionBean<PortraitDataBean>>> { resp ->
            val curItem = resp.data
            val soulData = buildJalriTia(curItem)
            BaseResponse(resp.msg, ConditionBean<PortraitDataBean>(0, 0, 0, 0, null, soulData), resp.code, resp.success)
        }
    }

    override fun loadPage(page: Int, isRefresh: Boolean) {
        // `&&` binds tighter than `||`: this returns when the view is detached, or when a
        // non-receipt request arrives while one is running.
        if (!isViewAttached() || stage != 2 && unlocking) return
        sortEnabled = isRefresh
        // With no network, a privilege-quota unlock still sets `privilegeUnlocked`, and the view
        // gets error code "4" without any request being made.
        if (!UserSession.isNetworkAvailable()) {
            if (stage == 2 && payType == PAY_TYPE_PRIVILEGE_QUOTA) {
                privilegeUnlocked = true
            }
            ToastUtils.show("网络请求失败，请检查您的网络设置")
            (getView() as ConsultView).onDataLoaded(null, isRefresh, ApiError("4"))
            return
        }
        if (isRefresh) {
            resetPaging()
        }
        // The `page` parameter goes in as the size argument; `createCall` ignores both.
        val call = createCall(pageIndex, page)
        if (call == null) {
            return
        }
        // The counter advances only once a call exists; `onError` takes it back.
        pageIndex++
        val v = getView()
        // Account and host are captured now, so a login switch or host change before the response
        // makes `isActive` false and drops the result.
        val acid = LoginUtils.accountId
        val host = NetworkConfig.currentHost()
        subscribeUnlock(call.compose(CallAdapterHelper.bindLifecycle(v)), isRefresh, sortEnabled, stage == 2) {
            isViewAttached() && getView() === v && acid == LoginUtils.accountId && host == NetworkConfig.currentHost()
        }
    }

    companion object {
        private const val PAY_TYPE_PRIVILEGE_QUOTA = "privilege_quota"
    }
}
