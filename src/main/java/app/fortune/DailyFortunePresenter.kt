/*
 * Loads a single weekly fortune for the date in `time` into a list page, trying the local
 * FortuneCache before the network. loadPage first calls restoreFromCache. On a hit, that shows the
 * cached entry, and if the entry's domainGenerated flag is false it starts fetchRemoteDomain to
 * re-request the fortune and refresh both cache and page. On a miss, the inherited loadPage runs
 * and createCall supplies the request, which stamps the parsed date on the result and saves it to
 * the cache. `time` and dataList are the state shared by all three paths.
 */
package app.fortune

import org.joda.time.format.DateTimeFormat

import org.joda.time.DateTime

import app.auth.NetworkServiceInitializer
import app.fortune.cache.FortuneCache
import app.fortune.cache.FortuneType
import app.list.BaseListPresenter
import api.ApiCallback
import api.ApiError
import app.refresh.ConsultView
import rx.CallAdapterHelper
import com.synonor.base.model.ConditionBean
import com.synonor.network.responseHandle.BaseResponse
import com.evnozo.yuejian.bean.DailyFortuneBean
import com.evnozo.yuejian.fortune.FortuneCacheEntry
import io.reactivex.rxjava3.core.Observable

/**
 * 每日周运势 页面 Presenter
 *
 * 先读取本地缓存，未命中时才请求接口；接口成功后写入缓存。
 */
class DailyFortunePresenter(listPage: ConsultView, /** 日期 */
                            var time: String) : BaseListPresenter(listPage) {

    /**
     * 缓存内容未生成完整 domain 时，后台重新请求并刷新缓存与页面。
     */
    private fun fetchRemoteDomain(cachedEntry: FortuneCacheEntry, autoRefresh: Boolean) {
        // Nothing is fetched when the view is gone or the cached fortune has no user.
        if (!isViewAttached() || cachedEntry.fortune.user == null) {
            return
        }
        // The date is captured at request time so onSuccess can tell whether `time` changed while
        // the request was pending; a stale response is then dropped instead of shown under the new
        // date.
        val requestDate = time

        NetworkServiceInitializer.getNewService()
            .getDailyFortune(requestDate, FortuneType.WEEK.value)
            .compose(CallAdapterHelper.bindLifecycle<BaseResponse<DailyFortuneBean>>(view))
            .subscribe(object : ApiCallback<DailyFortuneBean>() {
                override fun onSuccess(data: DailyFortuneBean?) {
                    // 页面仍在且日期未切换时才刷新
                    if (!isViewAttached() || time != requestDate) {
                        return
                    }
                    // A null result from refreshFortune ends the callback, leaving dataList and
                    // the view as they were.
                    val cacheEntry = FortuneCache.refreshFortune(FortuneType.WEEK, requestDate, data) ?: run {
                        return
                    }
                    dataList = ArrayList<DailyFortuneBean>().also { it.add(cacheEntry.fortune) }
                    (view as ConsultView).onDataLoaded(dataList, autoRefresh, null)
                }

                // Errors are ignored, so the cached content already on screen stays in place.
                override fun onError(error: ApiError?) {
                    // 后台补拉失败时保留缓存内容继续使用
                }
            })
    }

    /** 本地缓存读取后续加载方法 */
    private fun restoreFromCache(autoRefresh: Boolean): Boolean {
        val cachedEntry = FortuneCache.getCachedFortune(FortuneType.WEEK, time)
        if (cachedEntry == null) {
            return false
        }

        // On a hit, the inherited loadPage is skipped, so paging is reset here before the single
        // cached item replaces the list.
        resetPaging()
        dataList = ArrayList<DailyFortuneBean>().also { it.add(cachedEntry.fortune) }

        if (isViewAttached()) {
            (view as ConsultView).setRefreshing(true)
            (view as ConsultView).onDataLoaded(dataList, autoRefresh, null)
        }

        // 命中缓存却未生成完整内容时，在 UI 已显示后补拉一次 domain 主内容。
        if (!cachedEntry.domainGenerated) {
            fetchRemoteDomain(cachedEntry, autoRefresh)
        }
        // True tells loadPage not to hit the network, even on a refresh.
        return true
    }

    /**
     * 请求每日周运势数据，写入缓存后组装为列表数据
     */
    override fun createCall(pageIndex: Int, pageSize: Int): Observable<*> {
        return NetworkServiceInitializer.getNewService()
            .getDailyFortune(time, FortuneType.WEEK.value)
            .map {
                val data = it.data
                // The pattern needs a full "yyyy-MM-dd HH:mm:ss" value in `time`; a string that
                // does not match makes Joda throw inside map, which fails the Observable.
                data?.dateTime = DateTime.parse(time, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"))

                if (data != null) {
                    FortuneCache.saveFortune(FortuneType.WEEK, time, data)
                }

                // Re-wraps the result as a list response that keeps msg, code and success; when
                // data is null the list is empty rather than null.
                BaseResponse(
                    it.msg, ConditionBean<DailyFortuneBean>(data = ArrayList<DailyFortuneBean>().apply {
                        if (data != null) {
                            add(data)
                        }
                    }), it.code, it.success
                )
            }
    }

    override fun loadPage(pageIndex: Int, refresh: Boolean) {
        if (restoreFromCache(refresh)) {
            return
        }

        super.loadPage(pageIndex, refresh)
    }
}
