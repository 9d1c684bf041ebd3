/*
 * Shows a bottom-sheet dialog that drives one payment: it creates an order on the server, launches
 * the WeChat or Alipay SDK (or skips straight to confirmation for other channels), then polls the
 * server until the order is processed and hands the result to the caller's callbacks. All
 * per-dialog state lives in local variables captured by closures; phase (0–5) is the single value
 * that renders the view and decides what retry, resume and dismiss do. The lateinit lambdas
 * reference one another and must all be assigned before createOrder runs at the end of
 * createPaymentDialog. A lifecycle observer stops polling and animation on pause and resumes the
 * right step on resume. The dismiss listener tears everything down and may still deliver a success
 * that was on screen.
 */
package payment

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.graphics.drawable.Animatable
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.animation.PathInterpolator
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import api.ApiClient
import analytics.PaymentAnalytics
import com.alipay.sdk.app.PayTask
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.synonor.common.utils.LoginUtils
import com.evnozo.yuejian.R
import app.common.util.JsonUtils
import com.evnozo.yuejian.bean.WxReq
import com.evnozo.yuejian.databinding.DialogPaymentStateBinding
import com.evnozo.yuejian.mine.FeedbackActivity
import com.evnozo.yuejian.pay.AliPayResult
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import network.NetworkConfig
import api.ApiError
import app.bootstrap.FormBodyBuilder
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.disposables.SerialDisposable
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.schedulers.Schedulers
import rx.CallAdapterHelper
import utils.ViewUtils
import com.synonor.common.utils.LottieLoadingDialog
import java.util.UUID
import java.util.concurrent.TimeUnit
import androidx.lifecycle.LifecycleOwner
import com.synonor.network.responseHandle.BaseResponse
import com.evnozo.yuejian.bean.CheckOrderResultBean
import com.evnozo.yuejian.bean.OnlinePaymentBeanNew
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.IntRef
import kotlin.jvm.internal.Ref.ObjectRef
import api.ApiCallback

object PaymentDialog {
    /**
     * Used only by payInBackground to bring the Alipay result from the worker thread back to the
     * main thread.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    fun createPaymentDialog(
        fragment: Fragment,
        skuId: String?,
        payType: String?,
        onAttempt: () -> Unit,
        onPreorderResult: (OnlinePaymentBeanNew?, ApiError?) -> Unit,
        onSdkLaunchResult: (Boolean, String) -> Unit,
        onSdkResult: (String, String) -> Unit,
        onOrderCheckResult: (Boolean, String, ApiError?) -> Unit,
        onSuccess: (String, CheckOrderResultBean?) -> Unit,
        onInsufficientCoin: (() -> Unit)? = null,
        onFinished: (() -> Unit)? = null
    ): BottomSheetDialog {
        val context = fragment.requireContext()
        val lifecycleOwner = fragment.viewLifecycleOwner
        // Account and base URL are captured once; isSameAccountAndEndpoint compares against them,
        // so a login switch or endpoint change suppresses results and dismisses the dialog on
        // resume.
        val accountId = LoginUtils.accountId
        val endpoint = NetworkConfig.currentBaseUrl()
        val binding = DialogPaymentStateBinding.inflate(LayoutInflater.from(context))
        val dialog = BottomSheetDialog(context)
        dialog.setContentView(binding.root)
        // A per-dialog handler; resetPolling clears every callback on it, which also cancels a
        // pending delayed success dispatch.
        val handler = Handler(Looper.getMainLooper())
        // SerialDisposable.set disposes the previous subscription, so each new preorder or poll
        // replaces the old one; preorder holds the order request, query holds the polling chain.
        val preorder = SerialDisposable()
        val query = SerialDisposable()
        // Phases: 0-2 in progress, 3-4 failed with retry, 5 succeeded
        var phase = 0
        var orderId: String? = null
        // Falls back to the raw payType, then to an empty string; a successful preorder may later
        // replace it with the server's payType.
        var channel = PaymentAnalytics.normalizePayChannel(payType) ?: payType ?: ""
        // An order that arrived while results could not be shown; ON_RESUME launches it.
        var readyOrder: OnlinePaymentBeanNew? = null
        var processedOrder: CheckOrderResultBean? = null
        // Bumped by resetPolling; each poll captures the value and ignores responses once it no
        // longer matches.
        var queryGeneration = 0
        // Prevents a second poll from starting while one is already subscribed.
        var querying = false
        // Counts confirmation failures in this attempt; at 2 or more, phase 4 also shows the
        // feedback link.
        var confirmationFailures = 0
        // Set when the screen pauses in phase 1, meaning the user went to the payment app; on
        // resume this triggers confirmation polling.
        var leftForPayment = false
        var sdkLaunched = false
        var sdkReportedSuccess = false
        // Set first thing in the dismiss listener; every callback that can arrive late checks it
        // and returns.
        var closed = false
        // Ensures onSuccess runs at most once, whether from dispatchSuccess or from the dismiss
        // listener.
        var delivered = false
        var successAt = 0L
        // Declared before definition because the helpers below call them and they call each other.
        lateinit var queryOrder: () -> Unit
        lateinit var createOrder: () -> Unit
        lateinit var launchOrder: (OnlinePaymentBeanNew) -> Unit
        lateinit var sdkListener: PaymentResultListener
        lateinit var lifecycleObserver: LifecycleEventObserver

        fun isSameAccountAndEndpoint(): Boolean =
            accountId == LoginUtils.accountId && endpoint == NetworkConfig.currentBaseUrl()

        // Results are acted on only when the dialog is open and showing, the account and endpoint
        // are unchanged, and the screen is at least RESUMED.
        fun canShowPaymentResult(): Boolean = !closed &&
            dialog.isShowing &&
            isSameAccountAndEndpoint() &&
            lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

        fun renderState(state: Int) {
            phase = state
            updatePaymentView(binding, state, channel, confirmationFailures >= 2)
            // With no order id, retry in phase 4 would reach queryOrder, which returns at once, so
            // the retry row is hidden instead.
            if (state == 4 && orderId == null) {
                binding.paymentRetryContainer.visibility = View.GONE
            }
            // updatePaymentView may have started an animation; it is stopped again when the screen
            // is not resumed.
            if (!lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                resetPaymentIcon(binding)
            }
        }

        // Stale poll responses are ignored through the generation bump, the live poll is disposed,
        // querying is cleared so a new poll may start, and queued handler work is dropped.
        fun resetPolling() {
            queryGeneration++
            query.set(null)
            querying = false
            handler.removeCallbacksAndMessages(null)
        }

        fun handlePendingPayment() {
            // Once closed or already succeeded, a late SDK success or retry does nothing.
            if (closed || phase == 5) return
            renderState(2)
            queryOrder()
        }

        fun onOrderCheck(error: ApiError? = null) {
            // The counter is incremented before rendering, so on the first failure
            // confirmationFailures is 1 (no feedback link); a second failed retry makes it 2 and
            // the link appears.
            if (closed || !isSameAccountAndEndpoint() || phase == 5) return
            confirmationFailures++
            renderState(4)
            onOrderCheckResult(false, channel, error)
        }

        fun applyChannelState() {
            // xing_coin goes straight to phase 4 with the feedback link, where retry polls the
            // existing order; other channels go to phase 3, where retry creates a new order.
            if (channel == "xing_coin") {
                confirmationFailures = 2
                renderState(4)
            } else {
                renderState(3)
            }
        }

        fun dispatchSuccess() {
            // Dismissing first is harmless here: delivered is already true, so the dismiss
            // listener does not call onSuccess again.
            if (delivered || !canShowPaymentResult()) return
            delivered = true
            dialog.dismiss()
            onSuccess(channel, processedOrder)
        }

        // Keeps the success state visible for at least two seconds.
        fun scheduleDelayedSuccess() {
            if (!canShowPaymentResult()) return
            val minVisibleDelayMillis = 2000L
            // Example: success rendered 500 ms ago gives a 1500 ms delay; after a long pause the
            // elapsed time exceeds 2000 ms and the delay is clamped to 0, so dispatch happens
            // right away.
            val elapsedMillis = SystemClock.elapsedRealtime() - successAt
            handler.postDelayed({
                dispatchSuccess()
            }, (minVisibleDelayMillis - elapsedMillis).coerceAtLeast(0L))
        }

        queryOrder = queryOrder@{
            val currentOrderId = orderId
            // Captures the order id now, so a later createOrder that clears orderId does not
            // change what this poll checks.
            if (closed || querying || currentOrderId == null) return@queryOrder
            querying = true
            val generation = queryGeneration
            // The poll repeats every two seconds until a final answer; storing its subscription in
            // query lets resetPolling and dismiss cancel it.
            pollOrder(currentOrderId, { id -> ApiClient.service().getOrderCheckResult(id) })
                    .compose(CallAdapterHelper.bindLifecycle())
                    .subscribe(object : ApiCallback<CheckOrderResultBean>() {
                        override fun onSubscribe(d: Disposable) {
                            query.set(d)
                        }

                        override fun onSuccess(data: CheckOrderResultBean?) {
                            // A still-pending answer waits for the next poll.
                            if (generation != queryGeneration || data?.isPendingFor(currentOrderId) == true) return
                            querying = false
                            // A final answer that is not a processed order for this id counts as a
                            // failed confirmation.
                            if (data?.isProcessedFor(currentOrderId) != true) {
                                onOrderCheck(null)
                                return
                            }
                            releasePaymentListener(sdkListener)
                            processedOrder = data
                            onOrderCheckResult(true, channel, null)
                            // successAt is taken before phase 5 is rendered, so
                            // scheduleDelayedSuccess measures the two seconds from the moment the
                            // success state appears.
                            successAt = SystemClock.elapsedRealtime()
                            renderState(5)
                            scheduleDelayedSuccess()
                        }

                        override fun onFailure(error: ApiError?) {
                            // A failure from an older generation is dropped so it cannot overwrite
                            // the current attempt's state.
                            if (generation != queryGeneration) return
                            querying = false
                            onOrderCheck(error)
                        }
                    })
        }
        // An SDK success is not final: it only moves to phase 2 and the server is polled; cancel
        // and failure stop polling and show the retry state for the channel.
        sdkListener = object : PaymentResultListener {
            override fun onSuccess(payType: String) {
                if (closed) return
                sdkLaunched = false
                sdkReportedSuccess = true
                onSdkResult("success", channel)
                handlePendingPayment()
            }

            override fun onCancel() {
                if (closed) return
                sdkLaunched = false
                resetPolling()
                onSdkResult("cancel", channel)
                applyChannelState()
            }

            override fun onFailure() {
                if (closed) return
                sdkLaunched = false
                resetPolling()
                onSdkResult("fail", channel)
                applyChannelState()
            }
        }
        launchOrder = { order ->
            if (!canShowPaymentResult()) {
                readyOrder = order
            } else {
                readyOrder = null
                orderId = order.orderId
                val activity = fragment.requireActivity()
                // Only wechat_pay and alipay open an SDK in phase 1; any other channel, such as
                // xing_coin, goes directly to confirmation polling.
                when (channel) {
                    "wechat_pay" -> {
                        renderState(1)
                        // startWeChatPay calls sdkListener.onFailure itself before returning
                        // false, so the view has already moved to the retry state when the launch
                        // result is reported.
                        sdkLaunched = startWeChatPay(activity, JsonUtils.fromJson(order.appTradeRequestData, WxReq::class.java), sdkListener)
                        onSdkLaunchResult(sdkLaunched, channel)
                    }
                    "alipay" -> {
                        renderState(1)
                        // The Alipay call runs on its own thread and reports later through
                        // sdkListener, so the launch is reported as successful immediately.
                        startAlipayPayment(activity, order.appTradeRequestData.orEmpty(), sdkListener)
                        sdkLaunched = true
                        onSdkLaunchResult(true, channel)
                    }
                    else -> handlePendingPayment()
                }
            }
        }
        // Every per-attempt flag is reset before requesting, so retry from phase 3 starts from the
        // same state as the first attempt.
        createOrder = {
            resetPolling()
            releasePaymentListener(sdkListener)
            orderId = null
            processedOrder = null
            leftForPayment = false
            sdkLaunched = false
            sdkReportedSuccess = false
            confirmationFailures = 0
            renderState(0)
            onAttempt()
            requestOrder(
                skuId,
                channel,
                onSubscribe = { preorder.set(it) },
                onFinished = { onFinished?.invoke() },
                OnSuccess = { order ->
                    onPreorderResult(order, null)
                    if (order == null || order.orderId.isNullOrBlank()) {
                        // A null order, or a blank order id, is treated as a failed preorder.
                        if (!closed) renderState(3)
                    } else if (!closed) {
                        // The server's payType decides which SDK launchOrder uses for this order.
                        channel = order.payType ?: channel
                        launchOrder(order)
                    }
                },
                OnFail = { error ->
                    onPreorderResult(null, error)
                    if (canShowPaymentResult()) {
                        // Without an onInsufficientCoin handler, this error only shows the retry
                        // state.
                        if (error?.code == "C_USER_PAYMENT_INSUFFICIENT_XING_COIN" && onInsufficientCoin != null) {
                            // Phase is not 5 here, so the dismiss listener will not deliver a
                            // success.
                            dialog.dismiss()
                            onInsufficientCoin.invoke()
                        } else {
                            renderState(3)
                        }
                    } else if (!closed) {
                        // Results cannot be shown now, but phase 3 is still recorded so ON_RESUME
                        // renders the retry state.
                        renderState(3)
                    }
                }
            )
        }

        binding.paymentRetry.setOnClickListener {
            if (canShowPaymentResult()) {
                // Phase 3 retries the whole preorder; phase 4 only polls the existing order again.
                when (phase) {
                    3 -> createOrder()
                    4 -> handlePendingPayment()
                }
            }
        }
        ViewUtils.expandTouchArea(binding.paymentFeedback, 15)
        binding.paymentFeedback.setOnClickListener {
            FeedbackActivity.start(context)
        }

        lifecycleObserver = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> {
                    // Pausing while the SDK screen is being opened marks that the user left for
                    // the payment app.
                    if (phase == 1) {
                        leftForPayment = true
                    }
                    // Polling and any pending success dispatch stop while paused; ON_RESUME
                    // restarts whichever step applies.
                    resetPolling()
                    resetPaymentIcon(binding)
                }
                Lifecycle.Event.ON_RESUME -> {
                    if (!isSameAccountAndEndpoint()) {
                        // The dismiss listener sees a different account or endpoint and does not
                        // deliver a success.
                        dialog.dismiss()
                    } else {
                        // Re-rendering restarts the animations that were stopped on pause.
                        renderState(phase)
                        // Checks run in this order: a parked order first, then a shown success,
                        // then confirmation after returning from the SDK, then resuming an
                        // interrupted poll; phase 1 without leftForPayment waits for the SDK
                        // callback.
                        if (readyOrder != null) {
                            launchOrder(readyOrder!!)
                        } else if (phase == 5) {
                            scheduleDelayedSuccess()
                        } else if (phase == 1 && leftForPayment) {
                            handlePendingPayment()
                        } else if (phase == 2) {
                            queryOrder()
                        }
                    }
                }
                Lifecycle.Event.ON_DESTROY -> dialog.dismiss()
                else -> Unit
            }
        }

        dialog.setOnDismissListener {
            // Covers the user closing the sheet during the two-second success hold: the success is
            // still delivered once if the account, endpoint and resumed state still match.
            val shouldDeliver = phase == 5 && !delivered && isSameAccountAndEndpoint() &&
                lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
            // closed is set before teardown, so callbacks arriving during or after it return
            // early.
            closed = true
            resetPolling()
            preorder.dispose()
            query.dispose()
            releasePaymentListener(sdkListener)
            resetPaymentIcon(binding)
            lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
            if (shouldDeliver) {
                delivered = true
                onSuccess(channel, processedOrder)
            }
        }
        dialog.setOnShowListener {
            // Colour 0 is fully transparent, leaving only the content's own background visible.
            dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.setBackgroundColor(0)
            // The sheet opens fully expanded and never rests half-collapsed.
            dialog.behavior.skipCollapsed = true
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        // The dialog must be showing before createOrder, because canShowPaymentResult requires
        // dialog.isShowing.
        dialog.show()
        dialog.window?.setDimAmount(0.9f)
        // A newly added observer receives catch-up events up to the current state, so ON_RESUME
        // may run here with phase 0 before createOrder starts.
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        createOrder()
        return dialog
    }

    /**
     * payV2 blocks, so this runs on the worker thread from startAlipayPayment; any exception
     * becomes a null status, which dispatchAlipayResult maps to onFailure.
     */
    private fun payInBackground(activity: Activity, info: String, listener: PaymentResultListener) {
        val resultStatus = try {
            AliPayResult(PayTask(activity).payV2(info, true)).resultStatus
        } catch (e: Exception) {
            null
        }
        mainHandler.post {
            dispatchAlipayResult(listener, resultStatus)
        }
    }

    private fun dispatchAlipayResult(listener: PaymentResultListener, status: String?) {
        // The result is delivered only when releasePaymentListener returns true; otherwise the
        // outcome is dropped without any callback.
        if (!releasePaymentListener(listener)) return
        when (status) {
            "9000" -> listener.onSuccess("3")
            "6001" -> listener.onCancel()
            else -> listener.onFailure()
        }
    }

    fun startAlipayPayment(activity: Activity, info: String, listener: PaymentResultListener) {
        // The listener is set before the thread starts, so it is in place when the result is
        // posted back.
        setActivePaymentListener(listener)
        Thread {
            payInBackground(
                activity = activity,
                info = info,
                listener = listener
            )
        }.start()
    }

    fun startWeChatPay(activity: Activity, req: WxReq?, listener: PaymentResultListener): Boolean {
        // A fresh random nonce is registered with the listener and sent as extData on the request.
        val paymentNonce = UUID.randomUUID().toString()
        registerPaymentListener(listener, paymentNonce)
        val weChatApi = WXAPIFactory.createWXAPI(activity, null)
        // When WeChat is missing, the user sees a toast, the listener is released and fails
        // immediately, and false is returned.
        if (!weChatApi.isWXAppInstalled) {
            Toast.makeText(activity, activity.getString(R.string.payment_wechat_not_installed), Toast.LENGTH_SHORT).show()
            releasePaymentListener(listener)
            listener.onFailure()
            return false
        }
        val request = PayReq().apply {
            extData = paymentNonce
            // A null req leaves every request field except packageValue and extData null.
            appId = req?.appId
            partnerId = req?.partnerid
            prepayId = req?.prepayId
            packageValue = "Sign=WXPay"
            nonceStr = req?.nonceStr
            timeStamp = req?.timeStamp
            sign = req?.sign
        }
        // If the request cannot be sent, the listener is released and fails, matching the
        // not-installed path.
        return if (weChatApi.sendReq(request)) {
            true
        } else {
            releasePaymentListener(listener)
            listener.onFailure()
            false
        }
    }

    /**
     * defer issues a fresh request on each repetition; repeatWhen resubscribes two seconds after
     * each completion; takeUntil emits the first final response and then completes; filter then
     * drops not-processed errors. Example: a C_USER_ORDER_NOT_PROCESSED error is hidden and
     * polling continues, a pending success is emitted but polling continues, and a processed
     * success is emitted and ends the chain.
     */
    fun pollOrder(
        orderId: String,
        request: (String) -> ObservableSource<BaseResponse<CheckOrderResultBean>>,
        scheduler: Scheduler = Schedulers.computation()
    ): Observable<BaseResponse<CheckOrderResultBean>> =
        Observable.defer { request(orderId) }
            .repeatWhen { completions -> completions.delay(2, TimeUnit.SECONDS, scheduler) }
            .takeUntil(Predicate { OrderPendingFilter(orderId)(it) })
            .filter { UnprocessedOrderFilter(it) }

    private fun updatePaymentView(
        binding: DialogPaymentStateBinding,
        state: Int,
        channel: String?,
        showFeedback: Boolean
    ) {
        // The previous animator is cancelled before a new one can be stored in the icon's tag.
        resetPaymentIcon(binding)
        // Phases 0 to 2 count as in progress and show the spinner with the pulsing background.
        val inProgress = state == 0 || state == 1 || state == 2
        binding.paymentIconBackground.visibility = if (inProgress) View.VISIBLE else View.GONE
        binding.paymentRetryContainer.visibility = if (state == 3 || state == 4) View.VISIBLE else View.GONE
        binding.paymentFeedback.visibility = if (state == 4 && showFeedback) View.VISIBLE else View.GONE
        binding.paymentDescription.visibility =
            if (state == 3 || state == 4 || state == 2) View.VISIBLE else View.GONE
        binding.paymentTitle.setText(
            when (state) {
                0 -> R.string.text_payment_creating
                1 -> if (channel == "wechat_pay") R.string.text_payment_redirect_wechat else R.string.text_payment_redirect_alipay
                2 -> R.string.text_payment_confirming
                3 -> R.string.text_payment_failed
                4 -> R.string.text_payment_confirm_failed
                else -> R.string.text_payment_success
            }
        )
        // Phase 3 gets the failed hint; phases 2 and 4 get the confirming hint. It is set for
        // every phase but is visible only in those three.
        binding.paymentDescription.setText(if (state == 3) R.string.text_payment_failed_hint else R.string.text_payment_confirm_hint)
        binding.paymentIcon.setImageResource(
            when (state) {
                3 -> R.drawable.ic_payment_failed
                4 -> R.drawable.ic_payment_pending
                5 -> R.drawable.avd_payment_success
                else -> R.drawable.ic_payment_spinner
            }
        )
        // Animations are skipped when the system animator scale is off.
        if (Settings.Global.getFloat(
                binding.root.context.contentResolver,
                "animator_duration_scale",
                1.0f
            ) == 0.0f
        ) {
            return
        }
        if (inProgress) {
            // Rotation goes 0 to 180 to 360 degrees over 2000 ms, easing within each half and
            // repeating forever.
            val rotationInterpolator = PathInterpolator(0.4f, 0.0f, 0.2f, 1.0f)
            val rotation = ObjectAnimator.ofPropertyValuesHolder(
                binding.paymentIcon,
                PropertyValuesHolder.ofKeyframe(
                    View.ROTATION,
                    Keyframe.ofFloat(0.0f, 0.0f),
                    Keyframe.ofFloat(0.5f, 180.0f).apply { interpolator = rotationInterpolator },
                    Keyframe.ofFloat(1.0f, 360.0f).apply { interpolator = rotationInterpolator }
                )
            ).apply {
                duration = 2000L
                // The overall linear interpolator leaves the shaping of each half to the keyframe
                // interpolators.
                interpolator = LinearInterpolator()
                repeatCount = -1
            }
            // Background alpha pulses 0.1 to 0.18 and back on the same 2000 ms cycle, starting at
            // the value resetPaymentIcon restores.
            val pulseInterpolator = PathInterpolator(0.42f, 0.0f, 0.58f, 1.0f)
            val pulse = ObjectAnimator.ofPropertyValuesHolder(
                binding.paymentIconBackground,
                PropertyValuesHolder.ofKeyframe(
                    View.ALPHA,
                    Keyframe.ofFloat(0.0f, 0.1f),
                    Keyframe.ofFloat(0.5f, 0.18f).apply { interpolator = pulseInterpolator },
                    Keyframe.ofFloat(1.0f, 0.1f).apply { interpolator = pulseInterpolator }
                )
            ).apply {
                duration = 2000L
                interpolator = LinearInterpolator()
                repeatCount = -1
            }
            // The running set is kept in the icon's tag so resetPaymentIcon can cancel it.
            binding.paymentIcon.tag = AnimatorSet().apply {
                playTogether(rotation, pulse)
                start()
            }
            return
        }
        if (state == 5) {
            (binding.paymentIcon.drawable as? Animatable)?.start()
        }
    }

    fun requestOrder(
        skuId: String?,
        payType: String? = null,
        loadingView: LottieLoadingDialog? = null,
        onSubscribe: (Disposable) -> Unit = {},
        onFinished: () -> Unit = {},
        OnSuccess: (OnlinePaymentBeanNew?) -> Unit,
        OnFail: (ApiError?) -> Unit
    ) {
        var requestPayType = payType
        // Numeric codes 1 and 3 become wechat_pay and alipay, the same codes that dispatchByTag
        // and dispatchAlipayResult pass to onSuccess; any other value is sent unchanged.
        if (requestPayType == "1") {
            requestPayType = "wechat_pay"
        } else if (requestPayType == "3") {
            requestPayType = "alipay"
        }
        val requestBody = FormBodyBuilder.create()
            .add("skuId", skuId)
            .add("payType", requestPayType)
            .add("terminal", "android")
            .add("osType", "android")
            .build()
        val request = ApiClient.service().createPaymentOrder(requestBody)
            .compose(CallAdapterHelper.bindLifecycle())
        (if (loadingView != null) {
            // The loading dialog is shown on subscribe and dismissed when the request ends.
            request.doOnSubscribe { loadingView.show() }.doFinally { loadingView.dismiss() }
        } else {
            request
        })
            .doFinally { onFinished() }
            .subscribe(PaymentObserver(onSubscribe, OnSuccess, OnFail))
    }

    /**
     * Brings the icon back to its resting state: no animator in the tag, animated drawable
     * stopped, rotation 0 and background alpha 0.1.
     */
    private fun resetPaymentIcon(binding: DialogPaymentStateBinding) {
        (binding.paymentIcon.tag as? Animator)?.cancel()
        binding.paymentIcon.tag = null
        (binding.paymentIcon.drawable as? Animatable)?.stop()
        binding.paymentIcon.rotation = 0.0f
        binding.paymentIconBackground.alpha = 0.1f
    }

    /**
     * Turns each completion into a signal delayed by five seconds on the given scheduler, for use
     * as a repeatWhen handler.
     */
    class OrderTimeoutMapper(private val scheduler: Scheduler) : (Observable<Any>) -> ObservableSource<Any> {
        override fun invoke(completed: Observable<Any>): ObservableSource<Any> {
            return completed.delay(5L, TimeUnit.SECONDS, scheduler)
        }
    }

    // True unless the order is still unprocessed or still pending.
    class OrderPendingFilter(private val orderId: String) : (BaseResponse<*>) -> Boolean {
        override fun invoke(response: BaseResponse<*>): Boolean {
            // Cases: a C_USER_ORDER_NOT_PROCESSED error gives false (keep polling), any other
            // error gives true (stop), a success whose data is pending for this order gives false,
            // and a success with null data gives true.
            return if (!response.isSuccess()) {
                response.code != "C_USER_ORDER_NOT_PROCESSED"
            } else {
                (response.data as CheckOrderResultBean?)?.isPendingFor(orderId) != true
            }
        }
    }

    /**
     * Lets every successful response and every error except C_USER_ORDER_NOT_PROCESSED through.
     */
    object UnprocessedOrderFilter : (BaseResponse<*>) -> Boolean {
        override fun invoke(response: BaseResponse<*>): Boolean {
            return response.isSuccess() || response.code != "C_USER_ORDER_NOT_PROCESSED"
        }
    }

    object EmptyEventConsumer : (Disposable) -> Unit {
        override fun invoke(it: Disposable) {
        }
    }

    object NoOpAction : () -> Unit {
        override fun invoke() {
        }
    }

    /**
     * Forwards each ApiCallback event to the matching lambda; requestOrder uses it to deliver the
     * preorder result.
     */
    class PaymentObserver(
        private val onSubscribe: (Disposable) -> Unit,
        private val onSuccess: (OnlinePaymentBeanNew?) -> Unit,
        private val onFailure: (ApiError?) -> Unit
    ) : ApiCallback<OnlinePaymentBeanNew>() {
        override fun onSubscribe(d: Disposable) {
            onSubscribe.invoke(d)
        }

        override fun onSuccess(data: OnlinePaymentBeanNew?) {
            onSuccess.invoke(data)
        }

        override fun onFailure(error: ApiError?) {
            onFailure.invoke(error)
        }
    }

    /**
     * Each call creates a new Handler bound to the main looper.
     */
    object MainHandlerFactory : () -> Handler {
        override fun invoke(): Handler {
            return Handler(Looper.getMainLooper())
        }
    }
}
