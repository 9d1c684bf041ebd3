/*
 * Runs feedback network requests for one page session and reports each result to a single callback
 * on the main thread. At construction it captures the current login session key and device id.
 * `isSessionValid` compares both against their current values before a request starts and again
 * before any result is delivered. `cancel` disposes every subscription, which also makes the
 * session invalid, so nothing is reported after cancellation.
 */
package app.feedback

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import com.synonor.network.responseHandle.BaseResponse
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import api.ApiCallback
import api.ApiError
import com.synonor.common.utils.LoginUtils
import com.synonor.utils.AppInfo
import io.reactivex.rxjava3.core.Observable

/**
 * 提交请求编排类，管理异步生命周期、结果回调和会话状态快照。
 */
internal class FeedbackSubmitter {
    /**
     * Captured once, so a later logout, account switch or new session generation makes every check
     * fail for this instance.
     */
    private val sessionState = sessionKey()
    private val deviceKey = AppInfo.currentDeviceId()
    private val disposables = CompositeDisposable()

    /** 取消进行中的请求订阅。 */
    fun cancel() = disposables.dispose()

    /**
     * 执行请求。会话或设备已变化时直接回调失败；每个请求最多完成一次，且仅在会话仍有效时回调。
     */
    fun <T : Any> submit(request: Observable<BaseResponse<T>>, complete: (T?, String?) -> Unit) {
        // Failing fast here keeps requests from being sent under a different account or device
        // than the page was opened with.
        if (!isSessionValid()) {
            complete(null, "登录状态或环境已变化，请重新进入反馈页面")
            return
        }
        // Guards against the callback running twice, for example when `onComplete` arrives after
        // `onSuccess` has already reported.
        var done = false
        fun finish(result: T?, error: String?) {
            if (done) return
            done = true
            // Results from a session that changed or was cancelled during the request are dropped
            // silently, without calling `complete`.
            if (isSessionValid()) complete(result, error)
        }
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiCallback<T>() {
                // Collected so that `cancel` can stop the request; after `cancel`, adding to the
                // disposed composite disposes the new subscription at once.
                override fun onSubscribe(d: Disposable) { disposables.add(d) }
                override fun onSuccess(result: T?) = finish(result, null)
                override fun onError(error: ApiError?) = finish(null, error?.message ?: "请求失败，请重试")
                // A stream that completes without a success result is reported as an error.
                override fun onComplete() = finish(null, "请求未完成，请重试")
            })
    }

    /** 未取消且会话状态与设备标识均未变化时返回 true。 */
    fun isSessionValid(): Boolean = !disposables.isDisposed() &&
        sessionState != null && sessionState == sessionKey() &&
        deviceKey == AppInfo.currentDeviceId()

    /**
     * The key joins the account id and the generation with "#", so account "42" at generation 3
     * gives "42#3", and the same account at a new generation no longer matches.
     */
    companion object {
        /** The login session the page works for: its account and generation; null when logged out. */
        fun sessionKey(): String? = LoginUtils.currentSession()?.let { "${it.accountId}#${it.generation}" }
    }
}
