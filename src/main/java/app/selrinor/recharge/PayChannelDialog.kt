/*
 * Shows a bottom sheet where the user picks WeChat Pay, Alipay or star coins for one product, then
 * runs the payment through PaymentDialog and reports each stage to PaymentAnalytics. onCreateView
 * reads prices from the arguments, fills the three fixed channels and wires the pay button. That
 * button calls startPayment, whose callbacks update orderId, sessionId and checkedChannel. Every
 * report goes through buildPayParams, which reads those same fields at call time, so events carry
 * whatever order and attempt are current. Once an order checks out, completePayment hands the
 * order id to the host through the callbacks set by setOnPayResult and setOnPaySuccess.
 */
package app.selrinor.recharge

import androidx.core.content.ContextCompat

import analytics.PaymentAnalytics
import app.bootstrap.PolicyUrls
import app.core.LinkClickMovement
import app.core.PolicyLinks
import app.ui.adapter2.PayChannelAdapter
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.synonor.common.utils.MultipleClickUtil
import com.synonor.common.utils.applyLinearGradient
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.PayChannelBean
import divider.DividerDecorationBuilder
import payment.PaymentDialog
import androidx.core.os.bundleOf

/**
 * 支付通道选择弹窗：提供微信、支付宝、星币三种通道，
 * 选中通道后通过 `PaymentDialog` 发起支付，并上报各环节埋点。
 */
class PayChannelDialog : BottomSheetDialogFragment() {

    /**
     * Holds the dialog returned by PaymentDialog.createPaymentDialog; startPayment returns early
     * while it is showing, and onDestroyView dismisses it.
     */
    private var paymentDialog: BottomSheetDialog? = null

    /** 支付按钮 */
    private var payButton: AppCompatTextView? = null
    /**
     * Loading animation shown by showLoading and stopped by hideLoading; nulled in onDestroyView
     * along with the other view references.
     */
    private var loadingView: LottieAnimationView? = null
    /**
     * Assigned after the adapter is attached in onCreateView, so it is still null when
     * reportChannelExposure runs there.
     */
    private var channelList: RecyclerView? = null

    /** 当前选中的支付通道 */
    private var selectedChannel: PayChannelBean? = null

    /** 订单校验通过的通道；非空时再次发起支付直接回调结果 */
    private var checkedChannel: String? = null

    /** 星币支付价格（同时需要保留人民币金额用于按钮文案更新） */
    private var coinPrice: String? = null
    /**
     * Kept as the raw argument string; it feeds the button text, amountCent and currency in
     * buildPayParams.
     */
    private var moneyPrice: String? = null

    /** 当前订单号 */
    private var orderId: String? = null

    /** 本次弹窗实例的会话 id，所有埋点沿用 */
    private val appId: String =
        PaymentAnalytics.newSessionId()
    /**
     * Attempt id, replaced with a fresh PaymentAnalytics.newAttemptId() in onAttempt, so reports
     * before the first attempt carry null.
     */
    private var sessionId: String? = null
    /**
     * Called after onPayResult with the same order id; both are skipped when orderId is null.
     */
    private var onPaySuccess: ((String) -> Unit)? = null
    /**
     * Receives the order id plus a success properties object built with the current session and
     * attempt ids.
     */
    private var onPayResult: ((String, PaymentAnalytics.PaymentProperties) -> Unit)? = null

    /**
     * Each of these flags makes its report fire once per fragment instance; being fields, they
     * survive the view being rebuilt.
     */
    private var dialogExposureReported = false
    private var payButtonShownReported = false
    private var channelsInitialized = false

    /**
     * Built on first access of channelAdapter, which happens in onCreateView, so arguments are
     * already set when the footer balance is read.
     */
    private val adapterLazy = lazy {
        // Star-coin balance from createInstance; it is shown as the footer until a recharge result
        // replaces it.
        val defaultCoinBalance = arguments?.getString("coinAccountBalance")
        PayChannelAdapter().apply {
            setFooterText(defaultCoinBalance)
            // Selecting a row moves the highlight, switches the button label between the coin
            // price and the money price, and reports the choice.
            setOnItemClickListener { _, _, position ->
                // 订单已校验通过后不再允许切换通道
                if (checkedChannel != null) return@setOnItemClickListener
                // Only the adapter's highlight index changes here; selectedChannel is stored on
                // the next line for the pay button to read.
                setSelectedPosition(position)
                selectedChannel = data[position]
                // Example: choosing the third row ("xing_coin") with coinPrice "30" labels the
                // button with 30 star coins; the other two rows show the yuan price.
                payButton?.let { button ->
                    button.text = if (selectedChannel?.channelType == "xing_coin") {
                        "支付 $coinPrice 星币并解锁"
                    } else {
                        "支付 ¥$moneyPrice 并解锁"
                    }
                }
                // Reported after selectedChannel changes, so buildPayParams defaults to the new
                // channel.
                reportChannelSelected(selectedChannel?.channelType)
                // Redraws every row so the old and new highlight both update.
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Public so the recharge callback in startPayment can update the footer balance.
     */
    val channelAdapter: PayChannelAdapter by adapterLazy

    /**
     * Creates the refund notice with a tappable agreement title that opens the user agreement URL.
     */
    private fun createAgreementText(): SpannableString {
        // The text is 22 characters long, and the bracketed title starts at index 14.
        val text = "内容可重复查看 · 不可退款《月见付费协议》"
        val spanString = SpannableString(text)
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // requireContext() throws if the span is tapped after the fragment detaches.
                PolicyLinks.openUrl(requireContext(), PolicyUrls.userAgreementUrl())
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Colours only the span; the rest of the TextView keeps its own colour.
                ds.color = ContextCompat.getColor(requireContext(), R.color.colorAgreementLink)
                ds.isUnderlineText = false
            }
        }
        // Covers indices 14 up to 22 exclusive, which is the bracketed title through the end of
        // the string; changing the text means moving both bounds.
        spanString.setSpan(clickableSpan, 14, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spanString
    }

    /**
     * Sends one view event for each of the three channels, whichever is selected, and only once
     * per instance.
     */
    private fun reportChannelExposure() {
        if (channelsInitialized) return
        channelsInitialized = true
        listOf(
            "wechat_pay" to "pay_channel_wechat",
            "alipay" to "pay_channel_alipay",
            "xing_coin" to "pay_channel_xing_coin"
        ).forEach { (channel, eventName) ->
            PaymentAnalytics.trackElementView(
                properties = buildPayParams(payChannel = channel),
                elementId = eventName,
                elementType = "pay_channel"
            )
        }
    }

    /**
     * Reports an element click and a channel-select event for the tapped row; a null or unknown
     * channel falls back to the confirm-button element id.
     */
    private fun reportChannelSelected(channel: String?) {
        val eventName = when (channel) {
            "wechat_pay" -> "pay_channel_wechat"
            "alipay" -> "pay_channel_alipay"
            "xing_coin" -> "pay_channel_xing_coin"
            else -> "payment_confirm_button"
        }
        PaymentAnalytics.trackElementClick(
            properties = buildPayParams(payChannel = channel),
            elementId = eventName,
            elementType = "pay_channel"
        )
        PaymentAnalytics.trackChannelSelect(
            buildPayParams(payChannel = channel)
        )
    }

    /**
     * Tracked before startPayment runs, so it is sent even when the payment is skipped or
     * short-circuited.
     */
    private fun reportPayButtonClick(productId: String?) {
        PaymentAnalytics.trackElementClick(
            properties = buildPayParams(skuId = productId),
            elementId = "payment_confirm_button",
            elementType = "button"
        )
    }

    /**
     * Reports the confirm button's exposure once per instance.
     */
    private fun reportPayButtonShown(productId: String?) {
        if (payButtonShownReported) return
        payButtonShownReported = true
        PaymentAnalytics.trackElementView(
            properties = buildPayParams(skuId = productId),
            elementId = "payment_confirm_button",
            elementType = "button"
        )
    }

    /**
     * Reports the panel view once per instance; onCreateView calls it after both prices are read,
     * so the amount fields are filled in.
     */
    private fun reportDialogShown() {
        if (dialogExposureReported) return
        dialogExposureReported = true
        PaymentAnalytics.trackPanelView(
            properties = buildPayParams()
        )
    }

    /**
     * Reports the preorder outcome; failStage becomes "preorder" only when status is "fail".
     */
    private fun reportPayOrderResult(
        productId: String?,
        status: String,
        orderId: String?,
        payChannel: String?,
        durationMs: Long?,
        errorCode: String?,
        errorMsg: String?
    ) {
        PaymentAnalytics.trackPreorderResult(
            properties = buildPayParams(
                skuId = productId,
                orderId = orderId,
                payChannel = payChannel,
                status = status,
                failStage = if (status == "fail") "preorder" else null,
                checkOrderApi = "payment/order",
                durationMs = durationMs,
                errorCode = errorCode,
                errorMsg = errorMsg
            )
        )
    }

    /**
     * Reports the payment SDK outcome and derives fulfillmentTarget from the normalised channel.
     */
    private fun reportSdkPayResult(productId: String?, status: String, channel: String) {
        PaymentAnalytics.trackSdkResult(
            properties = buildPayParams(
                skuId = productId,
                payChannel = channel,
                status = status,
                failStage = if (status == "fail") "sdk_result" else null,
                fulfillmentTarget = when (PaymentAnalytics.normalizePayChannel(channel)) {
                    "xing_coin" -> "xing_coin_account"
                    "alipay" -> "alipay_sdk"
                    "wechat_pay" -> "wechat_sdk"
                    else -> null
                }
            )
        )
    }

    /**
     * Sent from onAttempt right after the attempt id is renewed, so this event carries the new
     * attempt.
     */
    private fun reportOrderDetailView(productId: String?, channel: String?) {
        PaymentAnalytics.trackSubmitClick(
            properties = buildPayParams(skuId = productId, payChannel = channel)
        )
    }

    /**
     * Default arguments are evaluated at each call, so events pick up the current product
     * argument, orderId and selected channel unless a caller overrides them.
     */
    private fun buildPayParams(
        skuId: String? = arguments?.getString("productId"),
        orderId: String? = this.orderId,
        payChannel: String? = selectedChannel?.channelType,
        status: String? = null,
        failStage: String? = null,
        checkOrderApi: String? = null,
        durationMs: Long? = null,
        errorCode: String? = null,
        errorMsg: String? = null,
        fulfillmentTarget: String? = null
    ): PaymentAnalytics.PaymentProperties {
        // productId is always null here; the product argument is sent as skuId. Scene, page and
        // product type fall back to the defaults that showDialog also uses.
        return PaymentAnalytics.PaymentProperties(
            paymentSessionId = appId,
            paymentAttemptId = sessionId,
            payScene = arguments?.getString("payScene") ?: "report_unlock_dialog",
            entryScene = null,
            pageName = arguments?.getString("pageName") ?: "report_unlock_dialog",
            productType = arguments?.getString("productType") ?: "report",
            productId = null,
            skuId = skuId,
            orderId = orderId,
            payChannel = payChannel,
            amountCent = PaymentAnalytics.parseAmountCent(moneyPrice),
            currency = moneyPrice?.takeIf { it.isNotBlank() }?.let { "CNY" },
            coinAmount = coinPrice?.toIntOrNull(),
            status = status,
            failStage = failStage,
            errorCode = errorCode,
            errorMsg = errorMsg,
            durationMs = durationMs,
            preorderApi = checkOrderApi,
            fulfillmentTarget = fulfillmentTarget
        )
    }

    /**
     * 发起支付；订单已校验通过时直接回调支付结果。
     */
    fun startPayment(productId: String?, channel: String?) {
        // Ignores new payment requests while a payment dialog is on screen.
        if (paymentDialog?.isShowing == true) return
        // After an order has checked out, another press reuses the recorded channel and reports
        // success for the same order without paying again.
        val checked = checkedChannel
        if (checked != null) {
            completePayment(checked)
            return
        }
        // Local to this call, so each callback below measures against the start of its own
        // attempt. Example: onAttempt at 1000 ms and a preorder result at 1450 ms give a duration
        // of 450.
        var payStartedAt = 0L
        // The callbacks run in order through an attempt: onAttempt resets orderId and renews the
        // attempt id, then the preorder result stores the new order id, which the SDK, order-check
        // and success reports read through buildPayParams.
        paymentDialog = PaymentDialog.createPaymentDialog(
            this,
            productId,
            channel,
            onAttempt = {
                orderId = null
                sessionId = PaymentAnalytics.newAttemptId()
                reportOrderDetailView(productId, channel)
                payStartedAt = System.currentTimeMillis()
            },
            onPreorderResult = { order, error ->
                orderId = order?.orderId
                reportPayOrderResult(
                    productId = productId,
                    status = if (order != null) "success" else "fail",
                    orderId = orderId,
                    payChannel = order?.payType ?: channel,
                    durationMs = System.currentTimeMillis() - payStartedAt,
                    errorCode = error?.code,
                    errorMsg = error?.message
                )
            },
            onSdkLaunchResult = { success, payChannel ->
                PaymentAnalytics.trackSdkLaunchResult(
                    buildPayParams(
                        payChannel = payChannel,
                        status = if (success) "success" else "fail",
                        failStage = if (success) null else "sdk_launch"
                    )
                )
            },
            onSdkResult = { status, payChannel ->
                reportSdkPayResult(productId, status, payChannel)
            },
            onOrderCheckResult = { success, payChannel, error ->
                PaymentAnalytics.trackOrderCheckResult(
                    buildPayParams(
                        skuId = productId,
                        payChannel = payChannel,
                        status = if (success) "success" else "fail",
                        failStage = if (success) null else "order_check",
                        errorCode = error?.code,
                        errorMsg = error?.message
                    ).copy(checkOrderApi = "payment/orders/{orderId}")
                )
            },
            onSuccess = { payChannel, _ ->
                checkedChannel = payChannel
                completePayment(payChannel)
            },
            onInsufficientCoin = {
                // 余额不足：拉起星币充值 Dialog
                SelriNorRechargeDialog.Launcher.show(
                    childFragmentManager,
                    productId,
                    channel,
                    coinPrice
                ).resultCallback = { balance ->
                    // 更新当前通道列表的余额文案
                    balance?.let { channelAdapter.setFooterText(it) }
                    channelAdapter.notifyDataSetChanged()
                    // 以星币通道重新发起支付
                    startPayment(productId, "xing_coin")
                }
            }
        )
    }

    /**
     * Does nothing without an order id; otherwise it sends the success properties to onPayResult
     * and then the bare id to onPaySuccess.
     */
    private fun completePayment(payChannel: String?) {
        val currentOrderId = orderId ?: return
        onPayResult?.invoke(
            currentOrderId,
            buildPayParams(
                orderId = currentOrderId,
                payChannel = payChannel,
                status = "success"
            )
        )
        onPaySuccess?.invoke(currentOrderId)
    }

    /**
     * Pass null to remove the callback.
     */
    fun setOnPayResult(callback: ((String, PaymentAnalytics.PaymentProperties) -> Unit)?) {
        onPayResult = callback
    }

    fun setOnPaySuccess(callback: ((String) -> Unit)?) {
        onPaySuccess = callback
    }

    /**
     * Restores the channel list, the default title and an enabled button. It does nothing if the
     * view is gone or the dialog is not showing.
     */
    fun hideLoading() {
        val dialogView = view ?: return
        val dialogShown = dialog?.isShowing ?: return
        if (!dialogShown) return
        // The !! throws if the layout has no title view with this id.
        dialogView.findViewById<AppCompatTextView>(R.id.tvTitle)!!.setText(R.string.pay_theme)
        channelList?.visibility = View.VISIBLE
        payButton?.let {
            it.setText(R.string.button_text)
            // Clears the description that showLoading set while the button text was empty.
            it.contentDescription = null
            it.isEnabled = true
        }
        loadingView?.apply {
            cancelAnimation()
            visibility = View.GONE
        }
    }

    /**
     * Swaps the list for the loading animation and disables the button. Because its text is
     * emptied, the button gets a content description so it still has a label.
     */
    fun showLoading() {
        val dialogView = view ?: return
        val dialogShown = dialog?.isShowing ?: return
        if (!dialogShown) return
        dialogView.findViewById<AppCompatTextView>(R.id.tvTitle)!!.setText(R.string.pay_dialog_text)
        channelList?.visibility = View.GONE
        loadingView?.apply {
            visibility = View.VISIBLE
            playAnimation()
        }
        payButton?.let {
            it.text = ""
            it.contentDescription = dialogView.context.getString(R.string.pay_dialog_text)
            it.isEnabled = false
        }
    }

    /**
     * Builds the view and, on each call, resets the channel list to its three fixed items with the
     * first one selected.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The id lookups below with !! throw if the layout lacks tvTitle, tvAgreement or rvList.
        val root = inflater.inflate(R.layout.dialog_pay_channel, container)
        val titleView = root.findViewById<AppCompatTextView>(R.id.tvTitle)!!
        titleView.applyLinearGradient(
            ContextCompat.getColor(requireContext(), R.color.colorFF5A5A),
            ContextCompat.getColor(requireContext(), R.color.colorFEC952),
            0F
        )
        // Nullable lookups; the code that uses these references tolerates them being null.
        payButton = root.findViewById(R.id.btPay)
        loadingView = root.findViewById(R.id.mLoadingView)
        root.findViewById<TextView>(R.id.tvAgreement)!!.also {
            // Without a movement method the ClickableSpan would not receive taps.
            it.movementMethod = LinkClickMovement()
            it.text = createAgreementText()
            // A transparent highlight hides the press colour on the tapped span.
            it.highlightColor = ContextCompat.getColor(requireContext(), R.color.colorTransparent)
        }

        // Read before the button label and the first analytics report, since both depend on the
        // prices.
        moneyPrice = arguments?.getString("productMoneyPrice")
        coinPrice = arguments?.getString("productCoinPrice")
        payButton?.text = "支付 ¥$moneyPrice 并解锁"
        // Reported after the prices are read so the panel-view event includes amounts.
        reportDialogShown()

        root.findViewById<RecyclerView>(R.id.rvList)!!.apply {
            // Adds transparent spacing between rows, skipping the first and last item.
            addItemDecoration(
                DividerDecorationBuilder.ItemDecorationBuilderStep(context)
                    .color(ContextCompat.getColor(context, R.color.colorTransparent))
                    .size(R.dimen.w_30)
                    .skipFirst()
                    .skipLast()
                    .build()
            )
            adapter = channelAdapter
        }

        // 固定的三个支付通道，默认选中第一个
        val channelItems = mutableListOf<PayChannelBean>()
        channelItems.add(PayChannelBean(R.drawable.icon_wcpay, "微信支付", "wechat_pay"))
        channelItems.add(PayChannelBean(R.drawable.icon_ali, "支付宝支付", "alipay"))
        channelItems.add(PayChannelBean(R.drawable.icon_xcpay, "星币支付", "xing_coin"))
        channelAdapter.setNewData(channelItems)
        // Only the stored channel is set to the first (WeChat) item; setSelectedPosition is not
        // called here.
        selectedChannel = channelAdapter.data[0]
        reportChannelExposure()

        channelList = root.findViewById(R.id.rvList)
        val productId = arguments?.getString("productId")
        // Reported here once per instance, whether or not the button is later pressed.
        reportPayButtonShown(productId)
        payButton?.setOnClickListener { view ->
            with(MultipleClickUtil) {
                // The payment starts from inside MultipleClickUtil's click wrapper rather than
                // directly in the listener.
                view.click {
                    // With no selection the tap does nothing and nothing is reported.
                    val channel = selectedChannel ?: return@click
                    reportPayButtonClick(productId)
                    startPayment(productId, channel.channelType)
                }
            }
        }

        return root
    }

    /**
     * Dismisses any open payment dialog first so its callbacks no longer drive views that are
     * about to be released.
     */
    override fun onDestroyView() {
        paymentDialog?.dismiss()
        paymentDialog = null
        super.onDestroyView()
        loadingView?.apply {
            cancelAnimation()
        }
        loadingView?.clearAnimation()
        payButton = null
        loadingView = null
        // The lazily created adapter lives as long as the fragment, so detaching it stops the old
        // RecyclerView from being held.
        channelList?.adapter = null
        channelList = null
    }

    /**
     * Runs every time the dialog starts, opening the sheet fully expanded with no collapsed step
     * and a transparent container so the layout's own background shows.
     */
    override fun onStart() {
        super.onStart()
        dialog?.findViewById<View>(R.id.design_bottom_sheet)?.apply {
            setBackgroundColor(Color.TRANSPARENT)
            val behavior = BottomSheetBehavior.from(this)
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            behavior.setSkipCollapsed(true)
            behavior.setHideable(true)
        }
    }

    /**
     * Use these factories so the argument keys match those read in onCreateView and
     * buildPayParams.
     */
    companion object {
        /** 创建带参数的实例 */
        fun createInstance(
            productId: String?,
            coinAccountBalance: String?,
            moneyPrice: String?,
            coinPrice: String?,
            payScene: String?,
            pageName: String?,
            productType: String?
        ): PayChannelDialog {
            // The keys given to bundleOf are the ones the fragment reads later; renaming one
            // requires changing every read.
            return PayChannelDialog().apply {
                arguments = bundleOf(
                    "productId" to productId,
                    "coinAccountBalance" to coinAccountBalance,
                    "productMoneyPrice" to moneyPrice,
                    "productCoinPrice" to coinPrice,
                    "payScene" to payScene,
                    "pageName" to pageName,
                    "productType" to productType
                )
            }
        }

        /**
         * Removes any fragment already tagged "PayChannelDialog" in the same transaction, then
         * shows a new instance on the back stack.
         */
        fun showDialog(
            fragmentManager: FragmentManager,
            productId: String?,
            coinAccountBalance: String?,
            moneyPrice: String?,
            coinPrice: String?,
            payScene: String = "report_unlock_dialog",
            pageName: String = "report_unlock_dialog",
            productType: String = "report"
        ): PayChannelDialog {
            // The removal and the show are committed together by dialog.show(ft, tag).
            val ft = fragmentManager.beginTransaction()
            val prev = fragmentManager.findFragmentByTag("PayChannelDialog")
            if (prev != null) {
                ft.remove(prev)
            }
            ft.addToBackStack(null)
            val dialog = createInstance(
                productId = productId,
                coinAccountBalance = coinAccountBalance,
                moneyPrice = moneyPrice,
                coinPrice = coinPrice,
                payScene = payScene,
                pageName = pageName,
                productType = productType
            )

            // Any exception from showing is only logged, and the instance is returned either way,
            // so callers may set callbacks on a dialog that never appeared.
            try {
                if (dialog.isAdded) {
                    dialog.dismiss()
                } else {
                    dialog.show(ft, "PayChannelDialog")
                }
            } catch (e: Exception) {
                Log.e("PayChannelDialog", "show failed", e)
            }
            return dialog
        }
    }
}
