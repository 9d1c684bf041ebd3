/*
 * Runs the recharge flow for a web page: execute reads the price fields, opens PayChannelDialog,
 * and on each confirmed payment posts the receipt to createReport. An UnlockSession guards each
 * report request; it is built with checkDialogActive, is handed the request's Disposable, and is
 * cancelled when the dialog's view is destroyed. Each of the three endings (a filtered-out
 * response, onSuccess and onError) acts only after tryConsume returns true. Each ending sends one
 * fulfillment event with whatever PaymentProperties setOnPayResult last stored.
 */
package com.evnozo.yuejian.command

import log.Logger
import analytics.PaymentAnalytics
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import app.auth.NetworkServiceInitializer
import app.bootstrap.FormBodyBuilder
import app.selrinor.recharge.PayChannelDialog
import com.synonor.common.utils.LoginUtils
import com.synonor.common.webview.impl.ICommandService
import com.synonor.common.webview.impl.IWebviewCallback
import com.synonor.webview.activity.WebViewActivity
import com.evnozo.yuejian.bean.ItemReportBean
import annotation.AnalyticsModel
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import rx.CallAdapterHelper
import unlock.UnlockSession
import helper.NetworkHelper
import api.ApiCallback
import api.ApiError

/**
 * Handles the page's "openRechargeDialog" command. It shows the pay dialog, posts the payment
 * receipt, and reloads the page (callbacks.refreshWebview) once a report item arrives.
 */
@AnalyticsModel
class PayDialogCommand : ICommandService {
    override fun commandName() = "openRechargeDialog"

    /**
     * Sends one fulfillment event built from the stored pay properties and tagged report_unlock.
     * For example, status "fail" with code buy_report_no_result gives failStage "fulfillment",
     * while "success" gives a null failStage.
     */
    private fun trackReportUnlockFulfillment(
        properties: PaymentAnalytics.PaymentProperties?,
        status: String,
        errorCode: String? = null,
        errorMsg: String? = null
    ) {
        // If no pay result was ever reported, properties is null and no event is sent.
        val targetProperties = properties ?: return
        PaymentAnalytics.trackFulfillmentResult(
            targetProperties.copy(
                status = status,
                failStage = if (status == "fail") {
                    "fulfillment"
                } else {
                    null
                },
                errorCode = errorCode,
                errorMsg = errorMsg,
                fulfillmentTarget = "report_unlock"
            )
        )
    }

    override fun execute(parameters: Map<String, Any>, context: Context, callbacks: IWebviewCallback) {
        // Only a WebViewActivity can host the dialog, and checkDialogActive later casts the
        // context on this basis.
        if (context !is WebViewActivity) {
            return
        }
        context.lifecycleScope.launch(Dispatchers.Main) {
            // Missing parameters become empty strings rather than failing, so the dialog can still
            // open with blank fields.
            val curCoin = parameters["balanceSelriNor"]?.toString().orEmpty()
            val price = parameters["currencyAmount"]?.toString().orEmpty()
            val id = parameters["skuId"]?.toString().orEmpty()
            val originalPrice = parameters["xingCoinAmount"]?.toString().orEmpty()
            val dialog = PayChannelDialog.showDialog(
                context.supportFragmentManager, id, curCoin, price, originalPrice
            )
            // The account and network session in effect when the dialog opens are captured here;
            // if either changes later, checkDialogActive turns false and results are dropped.
            val requestAccountId = LoginUtils.accountId
            val requestSessionId = NetworkHelper.sessionId()
            val unlockSession = UnlockSession {
                checkDialogActive(context, dialog, requestAccountId, requestSessionId)
            }
            // Both vars are written and read from callbacks inside this one launch, so they are
            // shared by every payment made in this dialog.
            var payProperties: PaymentAnalytics.PaymentProperties? = null
            var isLifecycleObserverAdded = false

            dialog.setOnPayResult { _, properties -> // 支付结果返回
                payProperties = properties
            }
            dialog.setOnPaySuccess { result -> // 支付金额到账
                val sessionId = unlockSession.start(result) ?: return@setOnPaySuccess
                // The flag keeps repeated pay successes from adding more than one destroy observer
                // to the dialog's view lifecycle.
                if (!isLifecycleObserverAdded) {
                    isLifecycleObserverAdded = true
                    dialog.viewLifecycleOwner.lifecycle.addObserver(
                        LifecycleEventObserver { _, event ->
                            if (event == Lifecycle.Event.ON_DESTROY) {
                                unlockSession.cancel()
                            }
                        }
                    )
                }
                dialog.showLoading()
                val orderBody = FormBodyBuilder
                    .builder()
                    .add("receipt", result)
                    .build()
                val newService = NetworkServiceInitializer.newService
                newService
                    .createReport(orderBody)
                    .subscribeOn(CallAdapterHelper.ioScheduler()
                    ).filter {
                        checkDialogActive(context, dialog, requestAccountId, requestSessionId)
                    }
                    .doOnComplete {
                        if (unlockSession.tryConsume(sessionId, hasResult = false)) {
                            trackReportUnlockFulfillment(
                                properties = payProperties,
                                status = "fail",
                                errorCode = "buy_report_no_result"
                            )
                            dialog.hideLoading()
                        }
                    }
                    .subscribe(object : ApiCallback<ItemReportBean?>() {
                        override fun onSubscribe(d: Disposable) {
                            unlockSession.bindDisposable(sessionId, d)
                        }

                        override fun onSuccess(data: ItemReportBean?) {
                            // hasResult tells the session whether a report item arrived; a false
                            // return stops all further handling of this response.
                            if (!unlockSession.tryConsume(sessionId, hasResult = data != null)) {
                                return
                            }
                            if (data != null) {
                                trackReportUnlockFulfillment(
                                    properties = payProperties,
                                    status = "success"
                                )
                                dialog.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                                    // The dismiss waits 100 ms and then checks the dialog again,
                                    // since the activity, the dialog or the login may change in
                                    // that time.
                                    delay(100)
                                    if (checkDialogActive(context, dialog, requestAccountId, requestSessionId)) {
                                        dialog.dismissAllowingStateLoss()
                                    }
                                }
                                // Reloads the page right away, without waiting for the delayed
                                // dismiss.
                                callbacks.refreshWebview(null)
                            } else {
                                // A successful call with a null body counts as a failed unlock and
                                // leaves the dialog open with loading hidden.
                                trackReportUnlockFulfillment(
                                    properties = payProperties,
                                    status = "fail",
                                    errorCode = "buy_report_empty_response"
                                )
                                dialog.hideLoading()
                            }
                        }

                        override fun onError(error: ApiError?) {
                            if (!unlockSession.tryConsume(sessionId, hasResult = false)) {
                                return
                            }
                            // error may be null, so the code and message passed on may both be
                            // null.
                            Logger.logError(error?.code)
                            trackReportUnlockFulfillment(
                                properties = payProperties,
                                status = "fail",
                                errorCode = error?.code,
                                errorMsg = error?.message
                            )
                            dialog.hideLoading()
                        }
                    })
            }
        }


    }

    /**
     * Returns true only while the activity is alive, the dialog is attached and showing, and the
     * account id and session id still equal the values captured when the dialog opened.
     */
    private fun checkDialogActive(
        context: Context,
        dialog: PayChannelDialog,
        requestAccountId: String?,
        requestSessionId: String
    ): Boolean {
        // The cast relies on execute returning early for any other context type.
        val activity = context as WebViewActivity
        return !activity.isFinishing &&
                !activity.isDestroyed &&
                dialog.isAdded &&
                dialog.view != null &&
                dialog.dialog?.isShowing == true &&
                requestAccountId == LoginUtils.accountId &&
                requestSessionId == NetworkHelper.sessionId()
    }
}
