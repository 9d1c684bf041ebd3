package app.feedback

import A9.a_2
import A9.b_2
import U5.f_2
import api.ApiCallback
import api.ApiError
import app.touchpoint.TouchpointStore
import network.DeviceInfo
import x9.g_2

/**
 * 提交请求编排类，管理异步生命周期、结果回调和会话状态快照。
 */
internal class FeedbackSubmitter {
    private val sessionState = TouchpointStore.getCachedState()
    private val deviceKey = DeviceInfo.currentDeviceId()
    private val disposables = a_2()

    /** 取消进行中的请求订阅。 */
    fun cancel() = disposables.b()

    /**
     * 执行请求。会话或设备已变化时直接回调失败；每个请求最多完成一次，且仅在会话仍有效时回调。
     */
    fun submit(request: g_2<Any>, complete: (Any?, String?) -> Unit) {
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
        request.m(f_2.e())
            .b(object : ApiCallback<Any?>() {
                override fun onSubscribe(d: b_2) { disposables.c(d) }
                override fun onNext(result: Any?) = finish(result, null)
                override fun onError(error: ApiError?) = finish(null, error?.message ?: "请求失败，请重试")
                override fun onComplete() = finish(null, "请求未完成，请重试")
            })
    }

    /** 未取消且会话状态与设备标识均未变化时返回 true。 */
    fun isSessionValid(): Boolean = !disposables.d() &&
        sessionState != null && sessionState == TouchpointStore.getCachedState() &&
        deviceKey == DeviceInfo.currentDeviceId()
}
