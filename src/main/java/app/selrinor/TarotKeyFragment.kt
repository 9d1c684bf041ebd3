/*
 * Runs a wallet page for buying tarot keys. It loads the products and the key balance, lets the
 * user choose a product and a pay channel, and opens a payment dialog when the buy button is
 * tapped. The chosen product and channel live in fields: the adapter listener and the two channel
 * groups write them, and the buy tap reads them. Every analytics event is built through
 * buildPayParams, which reads the page session id, traceId and orderId at the moment the event
 * fires. The dialog callbacks update those fields for each attempt. The network success paths drop
 * their results if the fragment is detached or the login has changed since the request.
 */
package app.selrinor

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.auth.NetworkServiceInitializer
import app.bootstrap.PolicyUrls
import app.common.util.ViewPaddingUtils
import app.core.LinkClickMovement
import app.core.PolicyLinks
import app.fragment.BaseFragment
import app.ui.adapter.KeyProductAdapter
import analytics.PaymentAnalytics
import log.Logger
import rx.CallAdapterHelper
import app.ui.activity.ProgressActivity
import divider.DividerDecorationBuilder
import res.ResourceUtils
import payment.PaymentDialog
import api.ApiCallback
import api.ApiError
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.synonor.base.view.FragmentBindingDelegate
import com.synonor.common.utils.LoginUtils
import com.synonor.common.utils.MultipleClickUtil
import com.synonor.common.utils.applyLinearGradient
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.CaldelioSelriNorBean
import com.evnozo.yuejian.bean.ItemProductBean
import com.evnozo.yuejian.bean.ProductListBean
import com.evnozo.yuejian.databinding.FragmentTarotKeyBinding
import com.evnozo.yuejian.mine.AccountDetailActivity
import com.evnozo.yuejian.mine.WalletActivity

/**
 * All purchase state lives in the fields below, not in the view, so it survives while the fragment
 * instance lives.
 */
class TarotKeyFragment : BaseFragment() {

    private val binding: FragmentTarotKeyBinding by FragmentBindingDelegate(
        FragmentTarotKeyBinding::class.java
    )

    /**
     * Built on first access in bindViews. A tap marks the row, stores it as the product the buy
     * button will charge for, relabels the button with that product's key text and reports the
     * selection. notifyDataSetChanged runs after setSelectedPosition so the rows rebind with the
     * new selection.
     */
    private val productAdapter by lazy {
        KeyProductAdapter().apply {
            setOnItemClickListener { _, _, position ->
                setSelectedPosition(position)
                selectedProduct = data[position]
                binding.btSureBuy.text =
                    "立即获得 ${selectedProduct?.getKeyDisplayText().orEmpty()}"
                // The new product is passed explicitly, although buildPayParams would default to
                // the same field.
                reportProductEvent(selectedProduct)
                notifyDataSetChanged()
            }
        }
    }
    /**
     * Null until the product list loads or a row is tapped. While it is null, the buy tap stops
     * before opening any dialog.
     */
    private var selectedProduct: ItemProductBean? = null
    /**
     * Passed as payType to PaymentDialog and used as the default channel in buildPayParams. Only
     * the two channel group listeners change it.
     */
    private var payChannel = "1" // 1微信、3支付宝
    /**
     * Kept so that a tap while the dialog is showing does not open a second one.
     */
    private var bottomSheet: BottomSheetDialog? = null

    /**
     * Null until the first onAttempt, so panel, channel and product events sent earlier carry a
     * null paymentAttemptId.
     */
    private var traceId: String? = null
    /**
     * Set from the preorder result. It is cleared at the start of each attempt and after success,
     * so later events do not carry an order that is finished or abandoned.
     */
    private var orderId: String? = null
    /**
     * One id per fragment instance, shared by every event this page sends.
     */
    private val pageSessionId = PaymentAnalytics.newSessionId()
    /**
     * This flag and the two below make each exposure event fire at most once per fragment
     * instance, even if bindViews or the product load runs again.
     */
    private var keyExposureSent = false
    private var buyButtonExposed = false
    private var payChannelExposed = false

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_tarot_key
    }

    override fun bindViews(root: View) {
        super.bindViews(root)

        // Placeholder until the product list responds. It stays if that request fails or returns
        // null.
        binding.tvBalance.text = "--"
        // The ClickableSpan in createAgreementText only receives taps with a link-aware movement
        // method set on the TextView.
        binding.tvAgreement.movementMethod = LinkClickMovement()
        binding.tvAgreement.text = createAgreementText()
        activity?.let {
            // The highlight colour is set to transparent so the pressed link shows no highlight.
            binding.tvAgreement.setHighlightColor(ResourceUtils.getColor(it, R.color.transparent))
        }
        binding.tvProductTitle.applyLinearGradient(
            ResourceUtils.getColor(requireContext(),R.color.FF7E45CC),
            ResourceUtils.getColor(requireContext(),R.color.FF26CCFF),
            0f)
        binding.btSureBuy.applyLinearGradient(
            ResourceUtils.getColor(requireContext(),R.color.FF7E45CC),
            ResourceUtils.getColor(requireContext(),R.color.FF4E4DE5),
            90f)

        // This runs before the products load, so selectedProduct is null here. The panel view
        // event therefore carries null product id, currency and key count, and an amount parsed
        // from a null price.
        reportKeyExposure()
        // Both channels are reported with explicit values ("1" and "3"), whatever channel is
        // currently selected.
        reportPayChannelExposure()

        // The cast with as? makes the tap do nothing unless the host activity is a WalletActivity.
        binding.astroCardView.setOnClickListener {
            val activity = activity
            (activity as? WalletActivity)?.refreshLogOneFragment()
        }

        ViewPaddingUtils.expandTouchArea(binding.tvDetail, 20)
        binding.tvDetail.setOnClickListener {
            AccountDetailActivity.launch(requireContext())
        }

        binding.recyclerView.adapter = productAdapter
        // The guard stops a second divider from being added if bindViews runs again on the same
        // RecyclerView.
        if (binding.recyclerView.itemDecorationCount == 0) {
            binding.recyclerView.addItemDecoration(
                DividerDecorationBuilder.ItemDecorationBuilderStep(binding.recyclerView.context)
                    .color(ResourceUtils.getColor(binding.recyclerView.context, R.color.transparent))
                    .sizeResId(R.dimen.dp_0_5)
                    .showLastDivider()
                    .build()
            )
        }

        binding.btSureBuy.setOnClickListener {
            with(MultipleClickUtil) {
                it.click {
                    // Despite its name, this sends an element click event. It fires before the
                    // checks below, so taps with no product, or with the dialog already open, are
                    // still counted.
                    reportButtonShow()
                    val product = selectedProduct ?: return@click
                    if (bottomSheet?.isShowing == true) {
                        return@click
                    }

                    // This is reset by onAttempt for each attempt, so the preorder duration
                    // counts from the tap that started the payment. It is only meaningful once
                    // onAttempt has run.
                    var startTimestamp = 0L
                    // The sku and payType are taken from this tap. Changing the channel afterwards
                    // does not change what this dialog was given. In the callbacks, the preorder
                    // counts as "success" whenever orderBean is not null. The channel falls back
                    // to the tapped one if the order has no payType. The duration is measured from
                    // onAttempt, for example 1000 to 1350 ms gives 350. After success the balance
                    // label shows the returned key count as an integer, and orderId is cleared.
                    bottomSheet = PaymentDialog.createPaymentDialog(
                        fragment = this@TarotKeyFragment,
                        skuId = product.id,
                        payType = payChannel,
                        onAttempt = {
                            orderId = null
                            traceId = PaymentAnalytics.newAttemptId()
                            reportBuyClick(product)
                            startTimestamp = System.currentTimeMillis()
                        },
                        onPreorderResult = { orderBean, error ->
                            orderId = orderBean?.orderId
                            val status = if (orderBean != null) {
                                "success"
                            } else {
                                "fail"
                            }
                            reportPreorder(
                                status = status,
                                orderId = orderId,
                                payChannel = orderBean?.payType ?: payChannel,
                                durationMs = System.currentTimeMillis() - startTimestamp,
                                errorCode = error?.code,
                                errorMsg = error?.message
                            )
                        },
                        onSdkLaunchResult = { isSuccess, payType ->
                            PaymentAnalytics.trackSdkLaunchResult(
                                buildPayParams(
                                    payChannel = payType,
                                    status = if (isSuccess) {
                                        "success"
                                    } else {
                                        "fail"
                                    },
                                    failStage = if (isSuccess) null else "sdk_launch"
                                )
                            )
                        },
                        onSdkResult = { resultState, payType ->
                            reportPayStatus(resultState, payType)
                        },
                        onOrderCheckResult = { isSuccess, payType, error ->
                            reportOrderCheck(
                                status = if (isSuccess) {
                                    "success"
                                } else {
                                    "fail"
                                },
                                payChannel = payType,
                                errorCode = error?.code,
                                errorMsg = error?.message
                            )
                        },
                        onSuccess = { payType, orderBean ->
                            reportPayFulfillment("success", payType)
                            orderBean?.privilege?.purchasedConsultingKey?.let { keyBalance ->
                                binding.tvBalance.text = keyBalance.toInt().toString()
                            }
                            orderId = null
                        }
                    )
                }
            }
        }

        // Selecting WeChat swaps the two background colours, sets both radio states explicitly,
        // stores channel "1" and reports the choice. The Alipay listener below mirrors this with
        // "3".
        binding.groupPayWechat.setOnClickListener {
            binding.groupPayALi.delegate?.setSolidColor(
                ResourceUtils.getColor(requireContext(),R.color.FF24233D)
            )
            binding.groupPayWechat.delegate?.setSolidColor(
                ResourceUtils.getColor(requireContext(),R.color.FF3580E9)
            )
            binding.rbPayWeChatSelect.isChecked = true
            binding.rbALiSelect.isChecked = false
            payChannel = "1"
            reportPayChannelSelect(payChannel)
        }
        binding.groupPayALi.setOnClickListener {
            binding.groupPayALi.delegate?.setSolidColor(
                ResourceUtils.getColor(requireContext(),R.color.FF3580E9)
            )
            binding.groupPayWechat.delegate?.setSolidColor(
                ResourceUtils.getColor(requireContext(),R.color.FF24233D)
            )
            binding.rbPayWeChatSelect.isChecked = false
            binding.rbALiSelect.isChecked = true
            payChannel = "3"
            reportPayChannelSelect(payChannel)
        }
    }

    override fun onViewReady() {
        super.onViewReady()

        // The binding, account id and token are captured before the two requests so the callbacks
        // can compare them with the current login state.
        val viewBinding = binding
        val accountId = LoginUtils.accountId
        val userToken = LoginUtils.token

        // Requests the product list with fixed type and platform strings. The lifecycle binding
        // uses the host activity only when it is a ProgressActivity.
        NetworkServiceInitializer.getNewService().fetchProductList("counsultant_quota", "android")
            .compose(CallAdapterHelper.bindLifecycle(requireActivity() as? ProgressActivity))
            .subscribe(object : ApiCallback<ProductListBean?>() {
                override fun onError(error: ApiError?) {
                    // Nothing is touched once the fragment is detached or its view is gone.
                    if (!isAdded || view == null) return
                    // 账号或会话已切换时忽略回调
                    if (accountId != LoginUtils.accountId || userToken != LoginUtils.token) return
                    Logger.logError(error?.code)
                    // On a valid error, the buy button becomes unclickable and shows the generic
                    // confirm text.
                    disableBuyButton()
                }

                override fun onSuccess(data: ProductListBean?) {
                    handleProducts(data)
                }

                private fun handleProducts(data: ProductListBean?) {
                    if (!isAdded || view == null) return
                    if (accountId != LoginUtils.accountId || userToken != LoginUtils.token) return
                    // A null body leaves the balance placeholder and the button unchanged.
                    if (data == null) return
                    viewBinding.tvBalance.text =
                        data.privilege?.purchasedConsultingKey?.toString() ?: "--"
                    // The adapter selection is set to row 0 so it matches selectedProduct, which
                    // is set to the first product below.
                    productAdapter.setSelectedPosition(0)
                    productAdapter.setNewData(data.products)
                    selectedProduct = data.products?.firstOrNull()
                    binding.btSureBuy.text =
                        "立即获得 ${selectedProduct?.getKeyDisplayText().orEmpty()}"
                    // An empty or null product list leaves selectedProduct null. The button then
                    // becomes unclickable and disableBuyButton resets its text.
                    binding.btSureBuy.isClickable = selectedProduct != null
                    if (selectedProduct == null) {
                        disableBuyButton()
                    }
                    // The buy button view event is sent after the first successful load with data,
                    // so it carries the first product.
                    reportButtonShowOnce()
                }
            })

        // The card stays hidden until the exchange data reports a positive total.
        viewBinding.astroCardView.visibility = View.GONE
        NetworkServiceInitializer.getNewService().getSelriNorExchangeSet()
            .compose(CallAdapterHelper.bindLifecycle(requireActivity() as? ProgressActivity))
            .subscribe(object : ApiCallback<CaldelioSelriNorBean?>() {
                // The error is only logged, so the card stays hidden.
                override fun onError(error: ApiError?) {
                    Logger.logError(error?.code)
                }

                override fun onSuccess(data: CaldelioSelriNorBean?) {
                    handleStarCoins(data)
                }

                private fun handleStarCoins(data: CaldelioSelriNorBean?) {
                    if (!isAdded || view == null) return
                    if (accountId != LoginUtils.accountId || userToken != LoginUtils.token) return
                    viewBinding.astroCardView.run {
                        // A null or non-positive total hides the card. For example, a total of 3
                        // shows it and a total of 0 hides it.
                        visibility = if ((data?.caldelioNumber?.total ?: 0) <= 0) View.GONE else View.VISIBLE
                    }
                }

            })

    }

    /**
     * Builds the agreement line with a tappable title that opens the agreement URL.
     */
    private fun createAgreementText(): SpannableString {
        val fullText = "充值即代表同意《示例充值协议》"
        val spannableString = SpannableString(fullText)
        // The span runs from index 7 up to 15 exclusive, which covers the bracketed title through
        // the last character. If fullText changes, both numbers must change with it.
        spannableString.setSpan(
            object : ClickableSpan() {

                // The link colour is applied only while the fragment has an activity. The
                // underline is always removed.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    activity?.let {
                        ds.color = ResourceUtils.getColor(it, R.color.FF3580E9)
                    }
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    PolicyLinks.openUrl(requireContext(), PolicyUrls.agreementUrl())
                }
            },
            7,
            15,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE


        )
        return spannableString
    }

    /**
     * Used when the product list fails or is empty. It also replaces the product-specific button
     * label.
     */
    private fun disableBuyButton() {
        binding.btSureBuy.isClickable = false
        binding.btSureBuy.text = getString(R.string.confirm_buy)
    }

    /**
     * Public so the host can hide the card from outside this fragment.
     */
    fun hideAstroCard() {
        binding.astroCardView.visibility = View.GONE
    }

    /**
     * Each default reads the current field at call time, and explicit arguments override it. The
     * product id fills both productId and skuId, the amount in cents is parsed from the price
     * text, and coinAmount is the product's key count.
     */
    private fun buildPayParams(
        product: ItemProductBean? = selectedProduct,
        orderId: String? = this.orderId,
        payChannel: String = this.payChannel,
        status: String? = null,
        failStage: String? = null,
        preorderApi: String? = null,
        checkOrderApi: String? = null,
        durationMs: Long? = null,
        errorCode: String? = null,
        errorMsg: String? = null,
        fulfillmentTarget: String? = null,
        sdkName: String? = null
    ): PaymentAnalytics.PaymentProperties {
        return PaymentAnalytics.PaymentProperties(
            paymentSessionId = pageSessionId,
            paymentAttemptId = traceId,
            pageName = "wallet_tarot_key",
            payScene = "tarot_key_wallet_page",
            productType = "tarot_key",
            productId = product?.id,
            skuId = product?.id,
            orderId = orderId,
            payChannel = payChannel,
            amountCent = PaymentAnalytics.parseAmountCent(product?.getPriceText()),
            currency = product?.currency,
            coinAmount = product?.getKeyCount(),
            status = status,
            failStage = failStage,
            preorderApi = preorderApi,
            checkOrderApi = checkOrderApi,
            durationMs = durationMs,
            errorCode = errorCode,
            errorMsg = errorMsg,
            fulfillmentTarget = fulfillmentTarget,
            resultSource = sdkName
        )
    }

    /**
     * Sends one view event per channel, each with its own channel value, guarded by
     * payChannelExposed.
     */
    private fun reportPayChannelExposure() {
        if (payChannelExposed) return
        payChannelExposed = true
        PaymentAnalytics.trackElementView(
            properties = buildPayParams(payChannel = "1"),
            elementId = "pay_channel_wechat",
            elementType = "pay_channel"
        )
        PaymentAnalytics.trackElementView(
            properties = buildPayParams(payChannel = "3"),
            elementId = "pay_channel_alipay",
            elementType = "pay_channel"
        )
    }

    private fun reportButtonShow() {
        PaymentAnalytics.trackElementClick(
            properties = buildPayParams(),
            elementId = "tarot_key_buy_button",
            elementType = "button"
        )
    }

    /**
     * Guarded by buyButtonExposed, unlike reportButtonShow, which fires on every tap.
     */
    private fun reportButtonShowOnce() {
        if (buyButtonExposed) return
        buyButtonExposed = true
        PaymentAnalytics.trackElementView(
            properties = buildPayParams(),
            elementId = "tarot_key_buy_button",
            elementType = "button"
        )
    }

    /**
     * Each channel change sends two events, an element click and a channel select, both built with
     * the newly chosen channel.
     */
    private fun reportPayChannelSelect(payChannel: String) {
        PaymentAnalytics.trackElementClick(
            properties = buildPayParams(payChannel = payChannel),
            elementId = if (payChannel == "1") {
                "pay_channel_wechat"
            } else {
                "pay_channel_alipay"
            },
            elementType = "pay_channel"
        )
        PaymentAnalytics.trackChannelSelect(
            properties = buildPayParams(payChannel = payChannel)
        )
    }

    /**
     * failStage is "fulfillment" only when the status is exactly "fail", and null for anything
     * else.
     */
    private fun reportPayFulfillment(status: String, payChannel: String) {
        PaymentAnalytics.trackFulfillmentResult(
            properties = buildPayParams(
                payChannel = payChannel,
                status = status,
                failStage = if (status == "fail") {
                    "fulfillment"
                } else {
                    null
                },
                fulfillmentTarget = "tarot_key_balance"
            )
        )
    }

    /**
     * The order check API is recorded as a path template, not the concrete order path.
     */
    private fun reportOrderCheck(status: String, payChannel: String, errorCode: String?, errorMsg: String?) {
        PaymentAnalytics.trackOrderCheckResult(
            properties = buildPayParams(
                payChannel = payChannel,
                status = status,
                failStage = if (status == "fail") {
                    "order_check"
                } else {
                    null
                },
                checkOrderApi = "payment/orders/{orderId}",
                errorCode = errorCode,
                errorMsg = errorMsg
            )
        )
    }

    /**
     * The panel view is sent once per fragment instance, from bindViews.
     */
    private fun reportKeyExposure() {
        if (keyExposureSent) return
        keyExposureSent = true
        PaymentAnalytics.trackPanelView(
            properties = buildPayParams()
        )
    }

    /**
     * The orderId and channel come from the preorder callback, not from the fields, so the event
     * reflects the order just returned.
     */
    private fun reportPreorder(status: String, orderId: String?, payChannel: String, durationMs: Long?, errorCode: String?, errorMsg: String?) {
        PaymentAnalytics.trackPreorderResult(
            properties = buildPayParams(
                orderId = orderId,
                payChannel = payChannel,
                status = status,
                failStage = if (status == "fail") {
                    "preorder"
                } else {
                    null
                },
                preorderApi = "payment/order",
                durationMs = durationMs,
                errorCode = errorCode,
                errorMsg = errorMsg
            )
        )
    }

    private fun reportProductEvent(product: ItemProductBean?) {
        PaymentAnalytics.trackProductSelect(properties = buildPayParams(product = product))
    }

    /**
     * failStage is "sdk_result" only for status "fail". sdkName maps the normalized channel:
     * "wechat_pay" gives "wechat_sdk", "alipay" gives "alipay_sdk", and anything else gives null.
     */
    private fun reportPayStatus(status: String, payChannel: String) {
        PaymentAnalytics.trackSdkResult(
            properties = buildPayParams(
                payChannel = payChannel,
                status = status,
                failStage = if (status == "fail") {
                    "sdk_result"
                } else {
                    null
                },
                sdkName = when (PaymentAnalytics.normalizePayChannel(payChannel)) {
                    "wechat_pay" -> "wechat_sdk"
                    "alipay" -> "alipay_sdk"
                    else -> null
                }
            )
        )
    }

    /**
     * Called from onAttempt after traceId is renewed, so the submit event carries the new attempt
     * id.
     */
    private fun reportBuyClick(product: ItemProductBean?) {
        PaymentAnalytics.trackSubmitClick(
            properties = buildPayParams(product = product)
        )
    }

}
