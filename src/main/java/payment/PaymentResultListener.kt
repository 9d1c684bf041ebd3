package payment

/** What a payment SDK reports for one payment: success with the channel's pay type, cancel, or failure. */
interface PaymentResultListener {
    fun onSuccess(payType: String)
    fun onCancel()
    fun onFailure()
}

/** Registers the listener of a WeChat payment under the nonce sent as the request's extData. */
fun registerPaymentListener(listener: PaymentResultListener, nonce: String) = ListenerRegistry.addListener(listener, nonce)

/** Registers the listener of a payment that reports without a nonce (Alipay). */
fun setActivePaymentListener(listener: PaymentResultListener) = ListenerRegistry.addListener(listener)

/** Unregisters the listener; true when it was still registered, so its result is still due. */
fun releasePaymentListener(listener: PaymentResultListener): Boolean = ListenerRegistry.removeListener(listener)
