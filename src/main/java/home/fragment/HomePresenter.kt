/*
 * Builds the home list by running up to three network calls at once (day luck, moon phase, chart)
 * and turning each response into a HomeFragmentBean appended to the inherited items list. Nothing
 * reaches the view until the merged stream ends; both the error and the completion callback then
 * append the same trailing entries and call showList. isRequesting keeps a second load from
 * starting while one is in flight. dataList carries an ArrayList response from the per-item
 * callback to those final callbacks. createRequest returns null because loading runs through
 * loadPage directly.
 */
package home.fragment

import rx.CallAdapterHelper
import app.list.ListPresenter
import api.ApiError
import app.remote.ApiModule
import app.common.util.AppContext
import app.util.CardStateHelper
import util.DateUtils
import app.util.NetworkUtils
import app.common.util.ToastUtils
import app.mvp.MvpView
import com.synonor.common.utils.LoginUtils
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.FortuneBean
import com.evnozo.yuejian.bean.HomeFragmentBean
import com.evnozo.yuejian.bean.MoonPhaseBean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import retrofit2.HttpException

class HomePresenter(listPage: MvpView) : ListPresenter(listPage) {

    private val listPage: MvpView = listPage

    /**
     * When true, only the moon phase is requested, and the first pendingItems entry is placed
     * before any fortune entry.
     */
    var dateOnly: Boolean = false
    private var isRequesting: Boolean = false
    /**
     * Read only when the stream ends: unless CardStateHelper accepts it, a type 8 entry is
     * appended.
     */
    var statusCode: Int? = null
    var pendingItems: MutableList<HomeFragmentBean>? = null
    private var dataList: ArrayList<Any>? = null

    /**
     * The page argument is not read; only refresh changes the request.
     */
    override fun loadPage(page: Int, refresh: Boolean) {
        isRefresh = refresh
        // When offline the method returns before isRequesting is set, so a later call can still
        // start a load.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showToast(AppContext.get().getString(R.string.net_error))
            if (isViewAttached) {
                view.showList(null, refresh, ApiError("4"))
            }
            return
        }

        if (refresh) {
            resetPaging()
        }

        // A call made while a request is running is dropped with no callback, although resetPaging
        // has already run for a refresh.
        if (!isRequesting) {
            isRequesting = true
            // Cleared so a list from an earlier load is not appended again if this load brings
            // none.
            dataList = null
            val dayLuckObservable = ApiModule.newService.getDayLuck(DateUtils.today())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            // The moon phase query uses the current date and time in this pattern, whereas day
            // luck uses only today's date.
            val moonPhaseQuery = DateUtils.format("yyyy-MM-dd HH:mm:ss")
            val moonPhaseObservable = ApiModule.newService.getMoonPhase(moonPhaseQuery)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            val chartObservable = ApiModule.newService.getChart()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

            // Picks the calls: dateOnly gives moon phase only; otherwise a logged-in user gets all
            // three and a logged-out user gets day luck only.
            val observableList = if (dateOnly) {
                arrayOf(moonPhaseObservable)
            } else {
                if (LoginUtils.isLogin()) {
                    arrayOf(dayLuckObservable, moonPhaseObservable, chartObservable)
                } else {
                    arrayOf(dayLuckObservable)
                }
            }

            // mergeArray emits responses as they arrive, so the order of entries in items follows
            // response timing, not array order.
            Observable.mergeArray(*observableList)
                .compose(CallAdapterHelper.bindLifecycle(listPage))
                .subscribe(
                    { baseResp ->
                        val data = baseResp.data
                        // A null payload, or one of any other type, adds nothing.
                        data?.let { baseResult ->
                            when (baseResult) {
                                //  月相变化
                                is MoonPhaseBean -> {
                                    items.add(
                                        HomeFragmentBean(
                                            1,
                                            moonPhase = baseResult
                                        )
                                    )
                                }
                                //  请求当天运势
                                is FortuneBean -> {
                                    // A valid chartStatus adds a type 2 entry holding the fortune;
                                    // otherwise a type 4 entry with no data is added.
                                    if (CardStateHelper.isValid(baseResult.chartStatus)) {
                                        if (dateOnly && !pendingItems.isNullOrEmpty()) {
                                            items.add(pendingItems?.get(0))
                                        }
                                        items.add(
                                            HomeFragmentBean(
                                                2,
                                                fortune = baseResult
                                            )
                                        )
                                    } else {
                                        items.add(
                                            HomeFragmentBean(4)
                                        )
                                    }
                                }

                                is ArrayList<*> -> {
                                    // Stored and not added here; it becomes a type 7 entry only
                                    // when the stream ends.
                                    dataList = baseResult as ArrayList<Any>
                                }
                            }
                        }
                    },
                    { throwable ->
                        isRequesting = false
                        ToastUtils.showToast(throwable.message)
                        if (!LoginUtils.isLogin()) {
                            items.add(HomeFragmentBean(3))
                        } else {
                            // Only for logged-in users: the HTTP error body is read as JSON, and a
                            // non-HTTP error or unparsable body gives an empty object, so path is
                            // empty and no type 5 entry is added.
                            val exception = throwable as? HttpException
                            val error = exception?.response()?.errorBody()
                            val json = error?.string()
                            val jsonObject = runCatching { JSONObject(json ?: "{}") }.getOrDefault(JSONObject())
                            val path = jsonObject.optString("path")
                            if (path.contains("/api/gateway/astrology/new/luck/day")) {
                                items.add(HomeFragmentBean(5))
                            }
                        }
                        // The same trailing order as on completion: an optional type 8, then type
                        // 6 always, then type 7 when a list arrived.
                        if (!CardStateHelper.isValid(statusCode)) {
                            items.add(HomeFragmentBean(8))
                        }
                        items.add(HomeFragmentBean(6))
                        if (!dataList.isNullOrEmpty()) {
                            items.add(HomeFragmentBean(7, list = dataList))
                        }
                        view.showList(items, isRefresh, null)
                    },
                    {
                        // Runs once every selected call has succeeded; unlike the error branch, it
                        // adds type 3 for logged-out users without any type 5 check.
                        isRequesting = false
                        if (!LoginUtils.isLogin()) {
                            items.add(HomeFragmentBean(3))
                        }
                        if (!CardStateHelper.isValid(statusCode)) {
                            items.add(HomeFragmentBean(8))
                        }
                        items.add(HomeFragmentBean(6))
                        if (!dataList.isNullOrEmpty()) {
                            items.add(HomeFragmentBean(7, list = dataList))
                        }
                        view.showList(items, isRefresh, null)
                    }
                )
        }
    }

    override fun createRequest(page: Int, size: Int): Observable<*>? {
        return null
    }
}
