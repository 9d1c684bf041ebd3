package payment

import A9.b_2
import A9.f_2
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.n_2
import com.google.android.material.bottomsheet.a_2
import com.synonor.network.responseHandle.BaseResponse
import com.evnozo.yuejian.bean.CheckOrderResultBean
import com.evnozo.yuejian.bean.OnlinePaymentBeanNew
import com.evnozo.yuejian.databinding.DialogPaymentStateBinding
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.IntRef
import kotlin.jvm.internal.Ref.ObjectRef
import x9.g_2
import x9.j_2
import x9.m_2
import api.ApiCallback
import api.ApiError

object PaymentDialog {

    /**
     * One payment attempt. The Ref holders are shared with other closures, so the writes in start
     * are visible to them.
     */
    class PaymentFlow(
        private val sdkListener: ObjectRef<PaymentSdkListener>,
        private val orderId: ObjectRef<String?>,
        private val channelKey: ObjectRef<Any?>,
        private val checking: BooleanRef,
        private val polled: BooleanRef,
        private val pendingCheck: BooleanRef,
        private val channel: IntRef,
        private val onStart: () -> Unit,
        private val orderKey: String,
        private val payType: ObjectRef<String>,
        private val stateIndex: IntRef,
        private val sink: f_2,
        private val polling: BooleanRef,
        private val handler: Handler,
        private val stateRef: IntRef,
        private val binding: DialogPaymentStateBinding,
        private val lifecycleOwner: n_2,
        private val forwardSink: f_2,
        private val dismissed: BooleanRef,
        private val dialog: a_2,
        private val orderPrefix: String,
        private val payKey: String,
        private val onChannelResult: (OnlinePaymentBeanNew?, ApiError?) -> Unit,
        private val launchOrder: ObjectRef<(OnlinePaymentBeanNew) -> Unit>,
        private val onInsufficientCoin: (() -> Unit)?
    ) : () -> Unit {

        override fun invoke() {
            start()
        }

        fun start() {
            // Polling and the previous SDK listener are torn down before the order state is
            // cleared, so no late result from an earlier attempt lands on the reset fields.
            resetPolling(stateIndex, sink, polling, handler)
            ListenerRegistry.removeListener(sdkListener.element)
            orderId.element = null
            channelKey.element = null
            checking.element = false
            pendingCheck.element = false
            polled.element = false
            channel.element = 0
            renderState(stateRef, binding, payType, channel, orderId, lifecycleOwner, 0)
            onStart()
            // Set by either callback, so the completion handler can tell whether a result arrived.
            val handled = BooleanRef()

            val onPaymentSuccess: (OnlinePaymentBeanNew?) -> Unit = { opbn ->
                handled.element = true
                if (!dismissed.element && dialog.isShowing && matchesAccountAndChannel(orderPrefix, payKey)) {
                    // A blank order id counts as none, so no order is launched with it.
                    orderId.element = opbn?.orderId?.takeUnless { it.isBlank() }
                    // Keeps the earlier pay type when the response carries none.
                    payType.element = opbn?.payType ?: payType.element
                    onChannelResult(opbn, null)
                    if (opbn != null && orderId.element != null) {
                        // Read at call time, so a launcher assigned after construction is the one
                        // used.
                        val launch = launchOrder.element
                        launch(opbn)
                    } else {
                        applyPaymentChannel(payType, channel, stateRef, binding, orderId, lifecycleOwner)
                    }
                }
            }

            val onPaymentError: (ApiError?) -> Unit = { error ->
                handled.element = true
                if (!dismissed.element && dialog.isShowing && matchesAccountAndChannel(orderPrefix, payKey)) {
                    onChannelResult(null, error)
                    // Without an onInsufficientCoin handler, this error only refreshes the channel
                    // view.
                    if (error?.code == "C_USER_PAYMENT_INSUFFICIENT_XING_COIN" && onInsufficientCoin != null) {
                        dialog.dismiss()
                        onInsufficientCoin.invoke()
                    } else {
                        applyPaymentChannel(payType, channel, stateRef, binding, orderId, lifecycleOwner)
                    }
                }
            }

            // The third parameter keeps its default value.
            createPaymentDialog(
                orderKey,
                payType.element,
                onSubscribe = DisposableForwarder(forwardSink),
                onComplete = DismissIfShowing(
                    handled,
                    dismissed,
                    dialog,
                    orderPrefix,
                    payKey,
                    payType,
                    channel,
                    stateRef,
                    binding,
                    orderId,
                    lifecycleOwner
                ),
                onSuccess = onPaymentSuccess,
                onError = onPaymentError
            )
        }
    }

    class OrderTimeoutMapper(private val scheduler: m_2) : (g_2) -> j_2 {
        /**
         * Each completed value is mapped through t with a fixed 5-second value on the given
         * scheduler.
         */
        override fun invoke(completed: g_2): j_2 {
            return completed.t(5L, TimeUnit.SECONDS, scheduler)
        }
    }

    // True unless the order is still unprocessed or still pending.
    class OrderPendingFilter(private val orderId: String) : (BaseResponse) -> Boolean {
        override fun invoke(response: BaseResponse): Boolean {
            // Null data on a success passes, since only an explicit true from isPendingFor holds
            // the response back.
            return if (!response.isSuccess) {
                response.code != "C_USER_ORDER_NOT_PROCESSED"
            } else {
                (response.data as CheckOrderResultBean?)?.isPendingFor(orderId) != true
            }
        }
    }

    /**
     * Same failure rule as OrderPendingFilter, but every success passes whatever its data.
     */
    object UnprocessedOrderFilter : (BaseResponse) -> Boolean {
        override fun invoke(response: BaseResponse): Boolean {
            return response.isSuccess || response.code != "C_USER_ORDER_NOT_PROCESSED"
        }
    }

    object EmptyEventConsumer : (b_2) -> Unit {
        override fun invoke(it: b_2) {
        }
    }

    object NoOpAction : () -> Unit {
        override fun invoke() {
        }
    }

    class PaymentObserver(
        private val onSubscribe: (b_2) -> Unit,
        private val onSuccess: (OnlinePaymentBeanNew?) -> Unit,
        private val onFailure: (ApiError?) -> Unit
    ) : ApiCallback<OnlinePaymentBeanNew>() {
        override fun onSubscribe(d: b_2) {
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
     * Bound to the main looper, so posted work runs on the UI thread.
     */
    object MainHandlerFactory : () -> Handler {
        override fun invoke(): Handler {
            return Handler(Looper.getMainLooper())
        }
    }
}
