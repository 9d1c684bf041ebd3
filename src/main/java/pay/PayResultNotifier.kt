package pay

import payment.ListenerRegistry
import payment.PaymentResultListener

/** Hands the WeChat Pay result (WXPayEntryActivity) to the payments still waiting for one; each gets it once. */
object PayResultNotifier {
    @JvmStatic
    fun notifySuccess(payType: String) = dispatch { it.onSuccess(payType) }

    @JvmStatic
    fun notifyCancel() = dispatch { it.onCancel() }

    @JvmStatic
    fun notifyFailure() = dispatch { it.onFailure() }

    private fun dispatch(call: (PaymentResultListener) -> Unit) {
        ListenerRegistry.listeners.toList().forEach { if (ListenerRegistry.removeListener(it)) call(it) }
    }
}
