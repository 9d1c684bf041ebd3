/*
 * Shows the fortune for the single date in date. It uses FortuneCache when an entry exists and
 * otherwise the base presenter's network path through createCall, which stamps, caches and wraps
 * the result as a one-item list. A cached entry is shown at once. If that entry is not
 * domainGenerated, a second request refreshes the cache and redraws the list.
 */
package app.fortune

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import app.auth.NetworkServiceInitializer
import app.fortune.cache.FortuneCache
import app.fortune.cache.FortuneType
import rx.CallAdapterHelper
import app.list.BaseListPresenter
import api.ApiCallback
import api.ApiError
import app.refresh.ConsultView
import com.synonor.base.model.ConditionBean
import com.synonor.network.responseHandle.BaseResponse
import com.evnozo.yuejian.bean.DailyFortuneBean
import com.evnozo.yuejian.fortune.FortuneCacheEntry

class DailyFortuneListLoader(
    listPage: ConsultView,
    time: String,
) : BaseListPresenter(listPage) {

    var date: String = time

    override fun createCall(page: Int, pageSize: Int) = NetworkServiceInitializer.getNewService()
        .getDailyFortune(date, FortuneType.DAY.value)
        .map { response: BaseResponse<DailyFortuneBean> ->
            val bean = response.data?.apply {
                // date must match yyyy-MM-dd HH:mm:ss, or parsing throws inside the map and the
                // stream ends in an error.
                this.dateTime = DateTime.parse(date, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"))
            }

            bean?.let {
                FortuneCache.saveFortune(FortuneType.DAY, date, it)
            }

            BaseResponse(
                msg = response.msg,
                data = ConditionBean<Any>(
                    data = arrayListOf<Any>().apply {
                        // A null response data field yields an empty list rather than a null one.
                        bean?.let { add(it) }
                    }
                ),
                code = response.code,
                success = response.success
            )
        }

    override fun loadPage(page: Int, isRefresh: Boolean) {
        // A cache hit replaces the normal page load entirely, so no createCall request is made.
        if (tryLoadFromCache(isRefresh)) {
            return
        }
        super.loadPage(page, isRefresh)
    }

    private fun tryLoadFromCache(isRefresh: Boolean): Boolean {
        val cachedFortune = FortuneCache.getCachedFortune(FortuneType.DAY, date) ?: return false
        resetPaging()
        dataList = arrayListOf<Any>().apply {
            add(cachedFortune.fortune)
        }
        // The refresh indicator is switched on before the cached data is handed over, because a
        // background refresh may follow.
        if (isViewAttached()) {
            (view as ConsultView).setRefreshing(true)
            (view as ConsultView).onDataLoaded(dataList, isRefresh, null)
        }
        // Entries already marked domainGenerated are final. Others are shown first and then
        // refreshed from the network.
        if (!cachedFortune.domainGenerated) {
            loadRemote(cachedFortune, isRefresh)
        }
        return true
    }

    private fun loadRemote(cachedFortune: FortuneCacheEntry, isRefresh: Boolean) {
        // The refresh is skipped when the view is gone or the cached fortune has no user.
        if (!isViewAttached() || cachedFortune.fortune.user == null) {
            return
        }

        // date is captured so that a reply for an earlier date can be recognised after date has
        // been reassigned.
        val requestDate = date
        NetworkServiceInitializer.getNewService()
            .getDailyFortune(requestDate, FortuneType.DAY.value)
            .compose(CallAdapterHelper.bindLifecycle<BaseResponse<DailyFortuneBean>>(view))
            .subscribe(object : ApiCallback<DailyFortuneBean>() {
                override fun onSuccess(result: DailyFortuneBean) {
                    if (!isViewAttached() || date != requestDate) {
                        return
                    }

                    // If refreshFortune returns null, the cached list already on screen stays as
                    // it is.
                    val refreshedFortune =
                        FortuneCache.refreshFortune(FortuneType.DAY, requestDate, result)
                            ?: return
                    dataList = arrayListOf<Any>().apply {
                        add(refreshedFortune.fortune)
                    }
                    (view as ConsultView).onDataLoaded(dataList, isRefresh, null)
                }

                // Failures are ignored, and the cached fortune already delivered remains
                // displayed.
                override fun onFailure(error: ApiError) {
                }
            })
    }
}
