/*
 * Serves the consult list page from state held in memory, with no network request. loadPage checks
 * its sources in a fixed order and passes the first match to the attached ConsultView: no network,
 * then a stored error, then a non-empty cached list, and otherwise an empty-state error. setError
 * and setCachedList must be called before loadPage for their values to be used.
 */
package app.home

import app.common.util.ToastUtils
import app.common.util.UserSession
import app.list.BaseListPresenter
import api.ApiError
import io.reactivex.rxjava3.core.Observable
import app.refresh.ConsultView

class ConsultListPresenter(listPage: ConsultView) : BaseListPresenter(listPage) {

    /**
     * While this is non-null, every load reports it and never reaches the cached list, even a
     * non-empty one, until setError(null) clears it.
     */
    private var lastError: ApiError? = null

    private var cachedList: ArrayList<Any?> = ArrayList()

    override fun createCall(page: Int, size: Int): Observable<*>? {
        // Builds no Observable, because loadPage answers entirely from local state.
        return null
    }

    override fun loadPage(page: Int, refresh: Boolean) {
        refreshing = refresh
        // A missing network comes before the stored error and cache, so it is reported even when
        // cached data exists.
        if (!UserSession.isNetworkAvailable()) {
            ToastUtils.show("网络请求失败，请检查您的网络设置")
            val apiError = ApiError("4")
            if (isViewAttached) {
                (view as ConsultView).onDataLoaded(null, refresh, apiError)
            }
            return
        }

        if (lastError != null) {
            if (isViewAttached)
                (view as ConsultView).onDataLoaded(null, refresh, lastError)
            return
        }

        // 如果有缓存列表数据，使用缓存
        if (cachedList.isNotEmpty()) {
            if (isViewAttached)
                (view as ConsultView).onDataLoaded(cachedList, refresh, null)
            return
        }

        // 没有缓存，返回空状态
        val apiError = ApiError("1008")
        if (isViewAttached) {
            (view as ConsultView).onDataLoaded(null, refresh, apiError)
        }
    }

    /**
     * 设置错误信息
     */
    fun setError(error: ApiError?) {
        this.lastError = error
    }

    /**
     * 设置缓存列表数据
     */
    fun setCachedList(list: ArrayList<Any?>) {
        this.cachedList = list
    }
}
