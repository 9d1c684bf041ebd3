package app.feedback

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import U5.f_2
import api.ApiCallback
import api.ApiError
import app.touchpoint.TouchpointStore
import network.DeviceInfo
import io.reactivex.rxjava3.core.Observable

/**
 * 提交请求编排类，管理异步生命周期、结果回调和会话状态快照。
 */
internal class FeedbackSubmitter {
    private val sessionState = TouchpointStore.getCachedState()
    private val deviceKey = DeviceInfo.currentDeviceId()
    private val disposables = CompositeDisposable()

    /** 取消进行中的请求订阅。 */
    fun cancel() = disposables.dispose()

    /**
     * 执行请求。会话或设备已变化时直接回调失败；每个请求最多完成一次，且仅在会话仍有效时回调。
     */
    fun submit(request: Observable<Any>, complete: (Any?, String?) -> Unit) {
        // Checked before subscribing, so a changed session or device fails at once and no request
        // is started.
        if (!isSessionValid()) {
            complete(null, "登录状态或环境已变化，请重新进入反馈页面")
            return
        }
        // The first callback wins. If onComplete follows onNext it is ignored, so the unfinished
        // message is only delivered when no value arrived.
        var done = false
        fun finish(result: Any?, error: String?) {
            if (done) return
            done = true
            // If the session changed while the request ran, the result is dropped and complete is
            // never called.
            if (isSessionValid()) complete(result, error)
        }
        request.compose(f_2.e())
            .subscribe(object : ApiCallback<Any?>() {
                override fun onSubscribe(d: Disposable) { disposables.add(d) }
                override fun onNext(result: Any?) = finish(result, null)
                override fun onError(error: ApiError?) = finish(null, error?.message ?: "请求失败，请重试")
                override fun onComplete() = finish(null, "请求未完成，请重试")
            })
    }

    /** 未取消且会话状态与设备标识均未变化时返回 true。 */
    fun isSessionValid(): Boolean = !disposables.isDisposed() &&
        sessionState != null && sessionState == TouchpointStore.getCachedState() &&
        deviceKey == DeviceInfo.currentDeviceId()
}
