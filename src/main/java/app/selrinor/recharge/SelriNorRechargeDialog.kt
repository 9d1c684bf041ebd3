/*
 * Runs a bottom-sheet purchase flow for star-coin products. It loads recommended products, lets
 * the user choose a product and a WeChat or Alipay channel, and hands the chosen product to
 * PaymentDialog. PaymentDialog reports each stage back through callbacks. Every step sends an
 * analytics event built by buildTrackingEvent, which reads the dialog's current selection,
 * channel, order and attempt ids at call time. A product can be paid for only after fetchProducts
 * has filled the list. Launcher.show is the entry point; it passes arguments that onCreateView and
 * fetchProducts read later.
 */
package app.selrinor.recharge

import com.evnozo.yuejian.R
import analytics.PaymentAnalytics
import api.ApiCallback
import api.ApiError
import app.auth.NetworkServiceInitializer
import app.common.util.DensityUtils
import app.core.LinkClickMovement
import app.core.PolicyLinks
import app.core.SpanUtils
import app.ui.adapter.ProductNewItemAdapter
import app.ui.activity.ProgressActivity
import app.bootstrap.PolicyUrls
import log.Logger
import payment.PaymentDialog
import rx.CallAdapterHelper

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.synonor.common.utils.LoginUtils
import com.synonor.common.utils.MultipleClickUtil
import com.synonor.common.utils.applyLinearGradient
import com.synonor.common.widget.view.widget.RoundConstraintLayout
import com.evnozo.yuejian.bean.ItemProductBeanNew
import com.evnozo.yuejian.bean.RecommendProductListBean

/**
 * Holds all purchase state in fields, so it lasts as long as this fragment instance and is shared
 * by the UI handlers and the payment callbacks.
 */
class SelriNorRechargeDialog : BottomSheetDialogFragment() {

    /**
     * Created once per dialog instance and attached to every event it sends, so all events from
     * one opening can be grouped together.
     */
    private val sessionKey = PaymentAnalytics.newSessionId()
    /**
     * Attempt id. It stays null until the first payment attempt starts and is replaced on each new
     * attempt, so panel and channel events sent before that carry no attempt id.
     */
    private var requestId: String? = null
    /**
     * Order id from the latest preorder result. It is cleared when an attempt starts and after
     * fulfilment, so events between attempts don't carry a stale order.
     */
    private var orderId: String? = null
    /**
     * Read only when the pay button is clicked. Changing the channel after PaymentDialog has been
     * created does not affect that dialog.
     */
    private var payChannel: String = "wechat_pay"
    private var selectedProduct: ItemProductBeanNew? = null
    /**
     * These three flags limit their events to one per instance, even if onCreateView runs again
     * for a recreated view.
     */
    private var initReported = false
    private var channelReported = false
    private var confirmReported = false

    /**
     * Called after a successful fulfilment with the credited coin amount as text, or null when the
     * result has no amount.
     */
    var resultCallback: ((String?) -> Unit)? = null

    private var productRecycler: RecyclerView? = null
    /**
     * Created lazily so the click listener is attached once, however many times the recycler is
     * rebound to it.
     */
    private val productAdapter by lazy {
        ProductNewItemAdapter().apply {
            setOnItemClickListener { _, _, position ->
                setSelectedPosition(position)
                // Takes the product from the adapter's own list at the clicked index, so
                // selectedProduct always matches what is highlighted.
                selectedProduct = data[position]
                reportProductView(selectedProduct)
                // Refreshes the whole list so that both the old and the new selected item redraw
                // their state.
                notifyDataSetChanged()
            }
        }
    }
    /**
     * The payment sheet that is open now. onPayClick checks it to block a second sheet, and
     * onDestroyView dismisses it.
     */
    private var payDialog: BottomSheetDialog? = null
    private var payButton: AppCompatTextView? = null


    /**
     * Builds the agreement line with only the bracketed agreement title clickable. The title is
     * the last 8 characters of the 22-character text, so start is 14 and end is 22.
     */
    private fun createAgreementText(): SpannableString {
        val s = "内容可重复查看 · 不可退款《月见付费协议》"
        val targetText = "《月见付费协议》"
        val start = s.indexOf(targetText)
        val end = start + targetText.length
        val spannable = SpannableString(s)
        spannable.setSpan(
            object : ClickableSpan() {
                // Opens the user-agreement URL, so requireContext() must still succeed when the
                // user taps.
                override fun onClick(widget: View) {
                    PolicyLinks.openUrl(
                        requireContext(),
                        PolicyUrls.getUserAgreementUrl(),
                    )
                }

                // Colours the link with the agreement colour and removes the default underline
                // that ClickableSpan draws.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(requireContext(), R.color.agreementColor)
                    ds.isUnderlineText = false
                }
            },
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        return spannable
    }


    /**
     * Used both when the product list comes back empty and when it fails to load. The button stops
     * responding and shows the refresh label instead of the price.
     */
    private fun setPayButtonDisabled() {
        payButton?.isClickable = false
        payButton?.text = getString(R.string.refresh)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Both title and pay button get gradients. The title goes from gold to gray at 0 degrees;
        // the pay button ends in its own colour at 90 degrees.
        val view = inflater.inflate(R.layout.fragment_star_coin_recharge, container)
        val goldColor = ContextCompat.getColor(requireContext(), R.color.colorDaJinStart)
        val grayColor = ContextCompat.getColor(requireContext(), R.color.colorDaJinEnd)
        view.findViewById<AppCompatTextView>(R.id.tv_hh_coin_recharge)!!.applyLinearGradient(goldColor, grayColor, 0f)
        payButton = view.findViewById(R.id.tv_hh_coin_recharge_btn)
        payButton?.applyLinearGradient(
            ContextCompat.getColor(requireContext(), R.color.colorDaJinStart),
            ContextCompat.getColor(requireContext(), R.color.payButtonGradientEnd),
            90f,
        )

        val agreementTextView = view.findViewById<TextView>(R.id.tv_hh_coin_recharge_agreement)!!
        val wechatPayLayout = view.findViewById<RoundConstraintLayout>(R.id.fl_hh_coin_recharge_pay_method_group_01)!!
        val aliPayLayout = view.findViewById<RoundConstraintLayout>(R.id.fl_hh_coin_recharge_pay_method_group_02)!!
        val wechatPayCheckBox = view.findViewById<CheckBox>(R.id.cb_hh_coin_recharge_pay_method_group_01)!!
        val aliPayCheckBox = view.findViewById<CheckBox>(R.id.cb_hh_coin_recharge_pay_method_group_02)!!
        val tvRemainMoney = view.findViewById<AppCompatTextView>(R.id.tv_hh_coin_recharge_remain)!!
        val tvNeedMoney = view.findViewById<AppCompatTextView>(R.id.tv_hh_coin_recharge_remain02)!!

        // The custom movement method is what makes the ClickableSpan respond to taps. The
        // transparent highlight colour hides the tap highlight.
        agreementTextView.movementMethod = LinkClickMovement()
        agreementTextView.text = createAgreementText()
        agreementTextView.setHighlightColor(ContextCompat.getColor(requireContext(), R.color.transparent))

        val coinPrice = arguments?.getString("productCoinPrice")
        // Shows the price passed in by the caller until the user pays or the load fails.
        payButton?.text = "支付 $coinPrice 星币并解锁"
        trackPaymentInitOnce()
        trackPayChannelsOnce()

        val productRecyclerView = view.findViewById<RecyclerView>(R.id.rv_hh_coin_recharge_product)!!
        productRecyclerView.adapter = productAdapter
        // Adds the spacing decoration only if none is present, so spacing does not stack up if the
        // same recycler is set up twice.
        if (productRecyclerView.itemDecorationCount == 0) {
            productRecyclerView.addItemDecoration(GridSpacing())
        }
        productRecycler = productRecyclerView
        payButton?.setOnClickListener { onPayClick(it) }

        // Loads products after the button and recycler are wired up, because the success path
        // writes to both.
        fetchProducts(tvRemainMoney, tvNeedMoney)

        wechatPayLayout.setOnClickListener {
            onWechatSelected(wechatPayLayout, aliPayLayout, wechatPayCheckBox, aliPayCheckBox)
        }
        aliPayLayout.setOnClickListener {
            onAlipaySelected(wechatPayLayout, aliPayLayout, wechatPayCheckBox, aliPayCheckBox)
        }

        return view
    }

    private fun onPayClick(v: View) {
        with(MultipleClickUtil) {
            // Logs the confirm click first, so it is recorded even when no product is loaded yet
            // or a payment sheet is already open.
            v.click {
                trackConfirmClick()
                val product = selectedProduct ?: return@click
                if (payDialog?.isShowing == true) {
                    return@click
                }

                // Shared by the callbacks below: the attempt-start callback sets it, and the
                // preorder-result callback subtracts it to get the request duration in
                // milliseconds.
                var preorderStart = 0L

                payDialog = PaymentDialog.createPaymentDialog(
                    this@SelriNorRechargeDialog,
                    product.productId,
                    payChannel,
                    {
                        // Start of an attempt: clears the previous order, creates a new attempt
                        // id, then logs the submit so that event already carries the new id.
                        orderId = null
                        requestId = PaymentAnalytics.newAttemptId()
                        trackProductSelect(product)
                        preorderStart = System.currentTimeMillis()
                    },
                    { orderBean, error ->
                        orderId = orderBean?.orderId
                        // A non-null order counts as success whether or not an error is also
                        // given. The channel the server returns wins over the one the user picked.
                        val status = if (orderBean != null) "success" else "fail"
                        val duration = System.currentTimeMillis() - preorderStart
                        trackPreorder(
                            status = status,
                            orderId = orderId,
                            payChannel = orderBean?.payType ?: payChannel,
                            durationMs = duration,
                            errorCode = error?.code,
                            errorMsg = error?.message,
                        )
                    },
                    { success, channel ->
                        PaymentAnalytics.trackSdkLaunchResult(
                            buildTrackingEvent(
                                payChannelOverride = channel,
                                status = if (success) "success" else "fail",
                                failStage = if (success) null else "sdk_launch",
                            ),
                        )
                    },
                    { status, channelType ->
                        reportPaySdkResult(status, channelType)
                    },
                    { success, channelType, error ->
                        trackOrderCheck(
                            status = if (success) "success" else "fail",
                            payChannel = channelType,
                            errorCode = error?.code,
                            errorMsg = error?.message,
                        )
                    },
                    { channelType, checkOrderResultBean ->
                        trackFulfillment("success", channelType)
                        // Closes the recharge sheet before handing the coin amount to the caller.
                        dismiss()
                        resultCallback?.invoke(
                            checkOrderResultBean
                                ?.privilege
                                ?.xingCoinAmount
                                ?.toString(),
                        )
                        orderId = null
                    },
                )

            }
        }
    }

    /**
     * Fetches products for the channelType and productId arguments. The request is tied to the
     * activity's lifecycle only when the activity is a ProgressActivity.
     */
    private fun fetchProducts(tvRemainMoney: AppCompatTextView, tvNeedMoney: AppCompatTextView) {
        // 捕获当前账号/会话，防止异步回调时账号已切换
        val accountId = LoginUtils.accountId
        val sessionToken = LoginUtils.token

        NetworkServiceInitializer.getNewService()
            .getRecommendProducts(
                arguments?.getString("channelType"),
                arguments?.getString("productId"),
            ).compose(CallAdapterHelper.bindLifecycle(requireActivity() as? ProgressActivity))
            .subscribe(object : ApiCallback<RecommendProductListBean>() {
                override fun onSuccess(data: RecommendProductListBean?) {
                    // Fragment 已分离（如用户关闭弹窗），丢弃结果
                    if (!isAdded || view == null) return
                    // 账号已切换，丢弃本次结果
                    if (accountId != LoginUtils.accountId || sessionToken != LoginUtils.token) return
                    data ?: return

                    // Selects the first position before the list is set, so the first item is
                    // drawn as selected.
                    productAdapter.setSelectedPosition(0)
                    productAdapter.setList(data.productRequirement)
                    // An empty or null list leaves no selection, which keeps the pay button
                    // disabled with the refresh label.
                    selectedProduct = data.productRequirement?.firstOrNull()
                    payButton?.isClickable = selectedProduct != null
                    if (selectedProduct == null) {
                        setPayButtonDisabled()
                    }
                    // Logs the confirm-button view only once products have loaded.
                    trackConfirmShowOnce()
                    // Fills in the remaining balance and the amount still needed, each with its
                    // number highlighted.
                    SpanUtils.highlightSegment(requireContext(), tvRemainMoney, "剩余", data.amount, "星币，", R.color.agreementColor)
                    SpanUtils.highlightSegment(requireContext(), tvNeedMoney, "还需", data.supplementaryAmount, "星币", R.color.agreementColor)
                }

                override fun onError(error: ApiError?) {
                    // Fragment 已分离
                    if (!isAdded || view == null) return
                    // 账号已切换，不在新账号上误禁按钮
                    if (accountId != LoginUtils.accountId || sessionToken != LoginUtils.token) return
                    // Logs only the error code, then disables the button the same way an empty
                    // list does.
                    Logger.log(error?.code)
                    setPayButtonDisabled()
                }
            })
    }

    /**
     * Marks WeChat as selected and keeps the two checkboxes exclusive by hand. The choice takes
     * effect at the next pay click.
     */
    private fun onWechatSelected(
        wechatPayLayout: RoundConstraintLayout,
        aliPayLayout: RoundConstraintLayout,
        wechatPayCheckBox: CheckBox,
        aliPayCheckBox: CheckBox
    ) {
        wechatPayLayout.delegate?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.agreementColor))
        aliPayLayout.delegate?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.payMethodUnselected))
        wechatPayCheckBox.isChecked = true
        aliPayCheckBox.isChecked = false
        payChannel = "wechat_pay"
        trackPayChannelSelect("wechat_pay")
    }

    /**
     * The same as onWechatSelected with the roles swapped.
     */
    private fun onAlipaySelected(
        wechatPayLayout: RoundConstraintLayout,
        aliPayLayout: RoundConstraintLayout,
        wechatPayCheckBox: CheckBox,
        aliPayCheckBox: CheckBox
    ) {
        wechatPayLayout.delegate?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.payMethodUnselected))
        aliPayLayout.delegate?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.agreementColor))
        wechatPayCheckBox.isChecked = false
        aliPayCheckBox.isChecked = true
        payChannel = "alipay"
        trackPayChannelSelect("alipay")
    }

    /**
     * Default arguments read the fields when the call is made, so each event captures the
     * selection, order and channel at that moment. Callers override only what differs.
     */
    fun buildTrackingEvent(
        product: ItemProductBeanNew? = selectedProduct,
        orderId: String? = this.orderId,
        payChannelOverride: String? = payChannel,
        status: String? = null,
        failStage: String? = null,
        preorderApi: String? = null,
        checkOrderApi: String? = null,
        durationMs: Long? = null,
        errorCode: String? = null,
        errorMsg: String? = null,
        sourceOverride: String? = null,
        sdkChannel: String? = null,
    ): PaymentAnalytics.PaymentProperties {
        // Takes price and falls back to realPrice when price is null. With no price text the
        // amount is parsed from null and the currency is left empty.
        val priceText = product?.price ?: product?.realPrice
        return PaymentAnalytics.PaymentProperties(
            paymentSessionId = sessionKey,
            paymentAttemptId = requestId,
            pageName = "star_coin_recharge_dialog",
            payScene = "star_coin_recharge_dialog",
            productType = "star_coin",
            productId = product?.productId,
            skuId = product?.appleInAppPurchaseProductId,
            orderId = orderId,
            payChannel = payChannelOverride,
            amountCent = PaymentAnalytics.parseAmountCent(priceText),
            currency = if (priceText.isNullOrBlank()) null else "CNY",
            coinAmount = product?.quantity?.toIntOrNull(),
            status = status,
            failStage = failStage,
            errorCode = errorCode,
            errorMsg = errorMsg,
            durationMs = durationMs,
            resultSource = sdkChannel,
            preorderApi = preorderApi,
            checkOrderApi = checkOrderApi,
            entryScene = sourceOverride,
        )
    }

    private fun trackPaymentInitOnce() {
        if (initReported) {
            return
        }
        initReported = true
        PaymentAnalytics.trackPanelView(buildTrackingEvent())
    }

    private fun trackPayChannelsOnce() {
        if (channelReported) {
            return
        }
        channelReported = true
        // Logs a view for both channel options, whichever one is selected.
        PaymentAnalytics.trackElementView(
            buildTrackingEvent(payChannelOverride = "wechat_pay"),
            elementId = "pay_channel_wechat",
            elementType = "pay_channel",
        )
        PaymentAnalytics.trackElementView(
            buildTrackingEvent(payChannelOverride = "alipay"),
            elementId = "pay_channel_alipay",
            elementType = "pay_channel",
        )
    }

    private fun trackPayChannelSelect(payChannel: String) {
        // Any channel other than wechat_pay is logged under the Alipay element id.
        val elementId = if (payChannel == "wechat_pay") "pay_channel_wechat" else "pay_channel_alipay"
        PaymentAnalytics.trackElementClick(
            buildTrackingEvent(payChannelOverride = payChannel),
            elementId = elementId,
            elementType = "pay_channel",
        )
        PaymentAnalytics.trackChannelSelect(
            buildTrackingEvent(payChannelOverride = payChannel),
        )
    }

    private fun trackConfirmShowOnce() {
        if (confirmReported) {
            return
        }
        confirmReported = true
        PaymentAnalytics.trackElementView(
            buildTrackingEvent(),
            elementId = "payment_confirm_button",
            elementType = "button",
        )
    }

    private fun trackConfirmClick() {
        PaymentAnalytics.trackElementClick(
            buildTrackingEvent(),
            elementId = "payment_confirm_button",
            elementType = "button",
        )
    }

    private fun trackProductSelect(product: ItemProductBeanNew?) {
        // Sends a submit-click event for the product of the attempt that is starting.
        PaymentAnalytics.trackSubmitClick(buildTrackingEvent(product = product))
    }

    private fun reportProductView(product: ItemProductBeanNew?) {
        // Sends a product-select event when the user taps a list item.
        PaymentAnalytics.trackProductSelect(buildTrackingEvent(product = product))
    }

    private fun trackPreorder(
        status: String,
        orderId: String?,
        payChannel: String?,
        durationMs: Long,
        errorCode: String?,
        errorMsg: String?,
    ) {
        // Marks failStage as preorder only when the status is "fail". Otherwise the defaults fill
        // in the rest.
        PaymentAnalytics.trackPreorderResult(
            buildTrackingEvent(
                orderId = orderId,
                payChannelOverride = payChannel,
                status = status,
                failStage = if (status == "fail") "preorder" else null,
                durationMs = durationMs,
                errorCode = errorCode,
                errorMsg = errorMsg,
                preorderApi = "payment/order",
            ),
        )
    }

    private fun reportPaySdkResult(status: String, payChannelRaw: String) {
        // Normalises the raw channel only to choose the SDK source tag, wechat_sdk or alipay_sdk,
        // or null for an unknown channel. The event still carries the raw channel value.
        val channel = PaymentAnalytics.normalizePayChannel(payChannelRaw)
        val sdkChannel = when (channel) {
            "wechat_pay" -> "wechat_sdk"
            "alipay" -> "alipay_sdk"
            else -> null
        }
        PaymentAnalytics.trackSdkResult(
            buildTrackingEvent(
                payChannelOverride = payChannelRaw,
                status = status,
                failStage = if (status == "fail") "sdk_result" else null,
                sdkChannel = sdkChannel,
            ),
        )
    }

    private fun trackOrderCheck(
        status: String,
        payChannel: String?,
        errorCode: String?,
        errorMsg: String?,
    ) {
        // The check-order path is logged as a fixed template, with no order id filled in.
        PaymentAnalytics.trackOrderCheckResult(
            buildTrackingEvent(
                payChannelOverride = payChannel,
                status = status,
                failStage = if (status == "fail") "order_check" else null,
                errorCode = errorCode,
                errorMsg = errorMsg,
                checkOrderApi = "payment/orders/{orderId}",
            ),
        )
    }

    private fun trackFulfillment(status: String, payChannel: String?) {
        // Tags the result source as the star-coin balance. In the code shown it is called only
        // with "success", so failStage stays null.
        PaymentAnalytics.trackFulfillmentResult(
            buildTrackingEvent(
                payChannelOverride = payChannel,
                status = status,
                failStage = if (status == "fail") "fulfillment" else null,
                sourceOverride = "star_coin_balance",
            ),
        )
    }

    override fun onDestroyView() {
        // Dismisses the payment sheet together with the view so it does not outlive the view, and
        // clears the field so a new view does not think a sheet is still open.
        payDialog?.dismiss()
        payDialog = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart, when the bottom-sheet container exists. It opens fully, skips the
        // collapsed state and lets a drag-down hide the sheet.
        dialog?.findViewById<View>(R.id.design_bottom_sheet)?.apply {
            setBackgroundColor(Color.TRANSPARENT)
            val behavior = BottomSheetBehavior.from(this)
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            behavior.setSkipCollapsed(true)
            behavior.setHideable(true)
        }
    }

    /**
     * Spaces a 3-column grid. With a spacing of 36 px, column 0 gets right 18, column 1 gets left
     * 9 and column 2 gets left 18. Rows after the first get a 16dp top margin.
     */
    class GridSpacing : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            // For a view without an adapter position (-1), the column is -1 and no case matches,
            // so left and right keep their defaults and top is 0.
            val position = parent.getChildAdapterPosition(view)
            val horizontalSpacing = DensityUtils.dp2px(12f)
            val column = position % 3
            when (column) {
                0 -> {
                    outRect.left = 0
                    outRect.right = horizontalSpacing / 2
                }

                1 -> {
                    outRect.left = horizontalSpacing / 4
                    outRect.right = 0
                }

                2 -> {
                    outRect.left = horizontalSpacing / 2
                    outRect.right = 0
                }
            }
            if (position >= 3) {
                outRect.top = DensityUtils.dp2px(16f)
            } else {
                outRect.top = 0
            }
        }
    }

    companion object Launcher {
        /**
         * Keeps the parameters in the fragment arguments, which onCreateView (price) and
         * fetchProducts (channelType, productId) read later.
         */
        fun newInstance(productId: String?, channelType: String?, productCoinPrice: String?): SelriNorRechargeDialog {
            return SelriNorRechargeDialog().apply {
                arguments = bundleOf(
                    "productId" to productId,
                    "channelType" to channelType,
                    "productCoinPrice" to productCoinPrice,
                )
            }
        }

        /**
         * Replaces any open instance with the same tag and returns the new dialog, so the caller
         * can set resultCallback on it.
         */
        fun show(
            fragmentManager: FragmentManager,
            productId: String?,
            channelType: String?,
            productCoinPrice: String?,
        ): SelriNorRechargeDialog {
            val transaction = fragmentManager.beginTransaction() // 使用事务来添加Fragment
            val prev = fragmentManager.findFragmentByTag("SelriNorRechargeDialog") // 查找已存在的对话框
            if (prev != null) {
                transaction.remove(prev)
            }
            // The back-stack entry is added in the same transaction that show commits, together
            // with the removal of the old dialog.
            transaction.addToBackStack(null)
            val dialog = newInstance(productId, channelType, productCoinPrice)
            // 显示新对话框
            try {
                if (dialog.isAdded) {
                    dialog.dismiss()
                } else {
                    dialog.show(transaction, "SelriNorRechargeDialog")
                }
            } catch (e: Exception) {
                e.stackTrace
                // After the host's state is saved, the dialog is added again without a back-stack entry.
                if (fragmentManager.isStateSaved && !fragmentManager.isDestroyed) {
                    val retry = fragmentManager.beginTransaction()
                    if (prev != null) {
                        retry.remove(prev)
                    }
                    retry.add(dialog, "SelriNorRechargeDialog").commitAllowingStateLoss()
                }
            }

            return dialog
        }
    }
}
