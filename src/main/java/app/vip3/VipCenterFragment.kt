/*
 * Shows one VIP or SVIP product page inside a parent VipCenterDialog, lets the user choose a
 * product and a pay channel, opens the payment sheet and reports every payment stage to
 * PaymentAnalytics. The parent feeds product data through setProducts or setLoadFailed. Those
 * calls only cache state until bindViews has set viewCreated, and bindViews then replays whatever
 * was cached. The adapter's selection callback fills selectedProduct, which showPayDialog and
 * buildReportParams both read. Touch handling on the product list turns the parent's swipe off
 * during horizontal drags and turns it back on through resetTouchRunnable. measureForHeight
 * reports this page's natural height to the parent.
 */
package app.vip3

import analytics.PaymentAnalytics
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.common.util.AppContext
import app.common.util.DensityUtils
import app.common.util.ToastUtils
import app.fragment.BaseFragment
import app.vip.ProductSelectAdapter
import app.vip.membership.VipAgreementText
import app.vip.membership.VipProductIconBinder
import app.vip.membership.VipProductPresentationMapper
import app.vip.membership.VipProductSorter
import app.vip2.VipCenterDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.synonor.base.view.FragmentBindingDelegate
import com.synonor.common.utils.DialogUtils
import com.synonor.common.utils.MultipleClickUtil
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.ItemProductBean
import com.evnozo.yuejian.bean.ProductListBean
import com.evnozo.yuejian.databinding.FragmentVipCenterPageBinding
import com.evnozo.yuejian.vip.VipCenterType
import payment.PaymentDialog

class VipCenterFragment : BaseFragment() {

    /**
     * The binding is only usable while the view exists. Methods that run after onDestroyView are
     * guarded by viewCreated.
     */
    private val bindingDelegate = FragmentBindingDelegate(FragmentVipCenterPageBinding::class.java)
    val binding: FragmentVipCenterPageBinding by bindingDelegate
    /**
     * Read lazily from the "center_type" argument that newInstance writes, so arguments are not
     * touched before first use.
     */
    private val vipType by lazy {
        VipCenterType.fromName(arguments?.getString("center_type"))
    }
    val productAdapter by lazy {
        // The callback's second parameter tells apart user taps from selections the adapter makes
        // itself. Only user taps send the product-select event.
        ProductSelectAdapter(vipType) { product, fromUser ->
            selectedProduct = product
            // The recommendation badge and the button detail text are both rebuilt from the same
            // presentation, so they always match the current selection.
            val presentation = VipProductPresentationMapper.toPresentation(product)
            VipProductIconBinder.bindPresentation(
                binding.tvRecommendation,
                vipType,
                presentation
            )
            binding.tvOpenValue.text = presentation.buttonDetail
            if (fromUser) {
                reportPackageSelected(product)
            }
        }
    }

    /**
     * Held so a second tap does not stack another sheet, and so onDestroyView can dismiss it.
     */
    private var payDialog: BottomSheetDialog? = null
    /**
     * A cached copy of the last response. It lets bindViews redraw the products after the view is
     * recreated.
     */
    private var productResponse: ProductListBean? = null
    private var selectedProduct: ItemProductBean? = null
    /**
     * Set by the preorder callback, cleared at the start of each attempt and after success. It
     * becomes the default orderId of every report.
     */
    private var orderId: String? = null
    /**
     * A new attempt id is made in each onAttempt and is shared by all events of that attempt. It
     * is null before the first attempt.
     */
    private var requestId: String? = null
    /**
     * The three flags are one-shot guards that make each exposure event fire once per fragment
     * instance. onDestroyView does not reset them.
     */
    private var payReported = false
    private var payFocusReported = false
    private var payStarted = false
    private var viewCreated = false
    private var loadFailed = false
    private var touchStartX = 0f
    private var touchStartY = 0f
    private var pagerTouching = false
    private var onPage = false
    /**
     * "1" is the value the WeChat group sets and "3" the value the Ali group sets. The default
     * shows WeChat as selected.
     */
    private var payType: String = "1"
    /**
     * One id per fragment instance, attached to every event this page sends.
     */
    private val sessionId = PaymentAnalytics.newSessionId()

    /**
     * Ends a drag: it clears the touch flag and hands swiping back to the parent dialog. It is
     * always removed before it is reposted, so at most one copy is pending.
     */
    private val resetTouchRunnable = Runnable {
        pagerTouching = false
        setDialogSwipeEnabled(true)
    }

    override fun getLayoutId(savedInstanceState: Bundle?) = R.layout.fragment_vip_center_page

    override fun bindViews(root: View) {
        // Set first, so that any setProducts or setLoadFailed call from here on renders at once
        // instead of only caching.
        viewCreated = true
        with(binding) {
            tvTitle.setText(
                if (vipType == VipCenterType.VIP) R.string.vip_title else R.string.svip_title
            )
            tvTitle.setTextGradientColors(
                AppContext.resources.getIntArray(
                    if (vipType == VipCenterType.VIP) R.array.vip_gradient_colors else R.array.svip_title_gradient_colors
                )
            )
            val buttonColors =
                if (vipType == VipCenterType.VIP) R.array.vip_gradient_colors else R.array.svip_button_gradient_colors
            btOpen.delegate.setBackgroundColors(AppContext.resources.getIntArray(buttonColors))
            btOpen.delegate.setPressColors(AppContext.resources.getIntArray(buttonColors))

            productList.adapter = productAdapter
            // The spacing decoration is added only when none exists, so binding again does not
            // stack the offsets.
            if (productList.itemDecorationCount == 0) {
                productList.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        // Every item except position 0 gets a 12dp left gap, which spaces items
                        // apart without indenting the first one. NO_POSITION (-1) also gets no
                        // gap.
                        if (parent.getChildAdapterPosition(view) > 0) {
                            outRect.left = DensityUtils.dp(12f)
                        }
                    }
                })
            }
            productList.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    // The listener only watches events. Returning false leaves scrolling and
                    // clicks to the RecyclerView.
                    forwardTouchEvent(e)
                    return false
                }
            })
            // This acts only while a list drag is in progress. A move keeps the parent swipe off
            // and cancels any pending re-enable, while an up, cancel or outside event ends the
            // drag. Returning false never consumes the event.
            root.setOnTouchListener { _, event ->
                if (pagerTouching) {
                    when (event.actionMasked) {
                        MotionEvent.ACTION_MOVE -> {
                            root.removeCallbacks(resetTouchRunnable)
                            setDialogSwipeEnabled(false)
                        }
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_OUTSIDE -> {
                            postTouchReset()
                        }
                    }
                }
                false
            }
            groupPayWechat.setOnClickListener {
                updatePayTypeSelection("1")
                reportPayTypeSelected("1")
            }
            groupPayALi.setOnClickListener {
                updatePayTypeSelection("3")
                reportPayTypeSelected("3")
            }
            // Syncs the radio buttons with payType, which may differ from "1" if the view was
            // recreated after the user chose Ali.
            updatePayTypeSelection(payType)
            btOpen.setOnClickListener {
                with(MultipleClickUtil) { it.click {
                    reportOpenButtonClick()
                    showPayDialog()
                } }
            }
            // Reloading belongs to the parent dialog. This page only waits for setProducts or
            // setLoadFailed.
            tvRetry.setOnClickListener {
                (parentFragment as? VipCenterDialog)?.reloadProducts()
            }
            VipAgreementText.applyAgreementText(tvAgreement, vipType) {
                reportAgreementClick()
            }
            // Does nothing unless this page is also the visible one (onPage).
            refreshPayReportState()
            if (onPage) {
                productAdapter.setSelectionEnabled(true)
            }
            // With nothing cached and no failure, the page asks the parent to bind it. Otherwise
            // it replays the cached state, for example products that arrived while the view was
            // gone.
            if (productResponse == null && !loadFailed) {
                (parentFragment as? VipCenterDialog)?.bindPage(this@VipCenterFragment)
            } else {
                productResponse?.let { showProducts(it) }
                if (loadFailed) showLoadError()
            }
            measureForHeight()
        }
    }

    /**
     * Drops the response and selection so that a later bindViews shows the error state, not stale
     * products.
     */
    fun setLoadFailed() {
        productResponse = null
        selectedProduct = null
        loadFailed = true
        if (viewCreated) showLoadError()
    }

    /**
     * Clearing loadFailed means a later bindViews shows these products instead of the error view.
     */
    fun setProducts(response: ProductListBean) {
        productResponse = response
        loadFailed = false
        if (viewCreated) showProducts(response)
    }

    fun getCenterType(): VipCenterType = vipType

    override fun showLoading() {
        DialogUtils.showProgressDialog(
            requireContext(),
            getString(R.string.common_loading)
        )
    }

    override fun hideLoading() {
        DialogUtils.dismissProgressDialog()
    }

    /**
     * Only the visible page allows product selection. Becoming visible may fire the one-shot
     * exposure events.
     */
    fun onPageChanged(isOnPage: Boolean) {
        onPage = isOnPage
        productAdapter.setSelectionEnabled(isOnPage)
        refreshPayReportState()
    }

    /**
     * Any pending reset is cancelled and swiping is restored right away, so the parent is never
     * left unable to swipe while this page is paused.
     */
    override fun onPause() {
        binding.root.removeCallbacks(resetTouchRunnable)
        pagerTouching = false
        setDialogSwipeEnabled(true)
        super.onPause()
    }

    override fun onDestroyView() {
        payDialog?.dismiss()
        payDialog = null
        binding.root.removeCallbacks(resetTouchRunnable)
        pagerTouching = false
        setDialogSwipeEnabled(true)
        // After this, setProducts and setLoadFailed only cache, and measureForHeight returns
        // early.
        viewCreated = false
        super.onDestroyView()
    }

    // ========== 私有方法 ==========

    private fun showProducts(response: ProductListBean) {
        // Shows the product group and enables the open button before it loads the filtered list.
        binding.groupView.visibility = View.VISIBLE
        binding.loadingErrorContainer.visibility = View.GONE
        binding.btOpen.isEnabled = true
        binding.tvOpenTitle.setText(R.string.vip_center_open_vip)
        // The selection is cleared so the check below only sees a selection made by the adapter's
        // callback during setProducts. If none arrives, the page shows the error state instead.
        selectedProduct = null
        productAdapter.setProducts(VipProductSorter.filterByType(vipType, response.products))
        if (selectedProduct == null) {
            showLoadError()
            return
        }
        measureForHeight()
        refreshPayReportState()
    }

    /**
     * Disables the open button and clears the price detail, so showPayDialog cannot be reached
     * from this state through the button.
     */
    private fun showLoadError() {
        with(binding) {
            groupView.visibility = View.GONE
            loadingErrorContainer.visibility = View.VISIBLE
            btOpen.isEnabled = false
            tvOpenTitle.setText(R.string.vip_center_load_failed)
            tvOpenValue.text = ""
            measureForHeight()
        }
    }

    // Horizontal drags on the product list keep the parent dialog from swiping.
    private fun forwardTouchEvent(event: MotionEvent) {
        when (event.actionMasked) {
            // A new press cancels any pending re-enable from an earlier gesture and records the
            // start point that the move branch compares against.
            MotionEvent.ACTION_DOWN -> {
                pagerTouching = true
                binding.root.removeCallbacks(resetTouchRunnable)
                touchStartX = event.x
                touchStartY = event.y
                setDialogSwipeEnabled(false)
                binding.productList.parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // Horizontal wins only when the x travel is strictly greater. For example, from
                // (100,200) to (140,210), dx 40 beats dy 10, so the parent stays blocked. At
                // (110,240), dy 40 wins, so the parent may intercept, but dialog swipe stays off
                // until a reset.
                if (Math.abs(event.x - touchStartX) > Math.abs(event.y - touchStartY)) {
                    setDialogSwipeEnabled(false)
                    binding.productList.parent?.requestDisallowInterceptTouchEvent(true)
                } else {
                    binding.productList.parent?.requestDisallowInterceptTouchEvent(false)
                }
            }
            // A cancel often means an ancestor took the gesture. Swipe is re-enabled only after
            // 600 ms, and pagerTouching stays true so the root listener can still end it sooner.
            MotionEvent.ACTION_CANCEL -> {
                binding.productList.parent?.requestDisallowInterceptTouchEvent(false)
                postTouchResetDelayed()
            }
            // A normal release clears the flag at once and re-enables swipe on the next message
            // loop.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_OUTSIDE -> {
                binding.productList.parent?.requestDisallowInterceptTouchEvent(false)
                postTouchReset()
            }
        }
    }

    private fun postTouchResetDelayed() {
        binding.root.removeCallbacks(resetTouchRunnable)
        binding.root.postDelayed(resetTouchRunnable, 600L)
    }

    private fun postTouchReset() {
        binding.root.removeCallbacks(resetTouchRunnable)
        pagerTouching = false
        binding.root.post(resetTouchRunnable)
    }

    /**
     * Safe to call when there is no parent dialog. The call simply does nothing then.
     */
    private fun setDialogSwipeEnabled(enabled: Boolean) {
        (parentFragment as? VipCenterDialog)?.setSwipeEnabled(enabled)
    }

    /**
     * The measure is posted so it runs after the pending layout. It returns early once the view is
     * gone.
     */
    fun measureForHeight() {
        if (!viewCreated) return
        binding.root.post {
            val root = binding.root
            // Before the first layout the width is 0, so the screen width is used instead, for
            // example 1080 px on a 1080-wide display.
            val width = root.width.takeIf { it > 0 }
                ?: resources.displayMetrics.widthPixels
            if (width <= 0) return@post
            // An exact width with an unspecified height gives the content's natural height, which
            // the parent uses to size the pager for this vipType.
            root.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            (parentFragment as? VipCenterDialog)
                ?.setPagerHeight(vipType, root.measuredHeight)
        }
    }

    /**
     * Exposure is reported only when the view exists and the page is visible. The button-focus
     * event also waits for a selection.
     */
    private fun refreshPayReportState() {
        if (!viewCreated || !onPage) return
        reportPayCreated()
        reportPayTypeDisplayed()
        if (selectedProduct != null) {
            reportPayFocused()
        }
    }

    private fun reportPayCreated() {
        if (payReported) return
        payReported = true
        PaymentAnalytics.trackPanelView(buildReportParams())
    }

    /**
     * Both channels are reported with their own fixed payType, whatever is currently selected. The
     * guard makes this happen once.
     */
    private fun reportPayTypeDisplayed() {
        if (payStarted) return
        payStarted = true
        PaymentAnalytics.trackElementView(
            properties = buildReportParams(payType = "1"),
            elementId = "pay_channel_wechat",
            elementType = "pay_channel"
        )
        PaymentAnalytics.trackElementView(
            properties = buildReportParams(payType = "3"),
            elementId = "pay_channel_alipay",
            elementType = "pay_channel"
        )
    }

    private fun reportPayFocused() {
        if (payFocusReported) return
        payFocusReported = true
        PaymentAnalytics.trackElementView(
            properties = buildReportParams(),
            elementId = "vip_open_button",
            elementType = "button"
        )
    }

    /**
     * The product is passed explicitly because the adapter callback sets selectedProduct just
     * before this call, and passing it keeps the link clear.
     */
    private fun reportPackageSelected(bean: ItemProductBean) {
        PaymentAnalytics.trackProductSelect(buildReportParams(bean = bean))
    }

    private fun reportOpenClick(bean: ItemProductBean) {
        PaymentAnalytics.trackSubmitClick(buildReportParams(bean = bean))
    }

    private fun reportOpenButtonClick() {
        PaymentAnalytics.trackElementClick(
            properties = buildReportParams(),
            elementId = "vip_open_button",
            elementType = "button"
        )
    }

    private fun reportPayTypeSelected(payType: String) {
        PaymentAnalytics.trackElementClick(
            properties = buildReportParams(payType = payType),
            elementId = if (payType == "1") {
                "pay_channel_wechat"
            } else {
                "pay_channel_alipay"
            },
            elementType = "pay_channel"
        )
        PaymentAnalytics.trackChannelSelect(buildReportParams(payType = payType))
    }

    /**
     * The normalized channel picks the result source: "wechat_pay" becomes "wechat_sdk", "alipay"
     * becomes "alipay_sdk", and any other value leaves it null. A "fail" status marks the failure
     * stage as "sdk_result".
     */
    private fun reportPayResult(status: String, payType: String) {
        val resultSource = when (PaymentAnalytics.normalizePayChannel(payType)) {
            "wechat_pay" -> "wechat_sdk"
            "alipay" -> "alipay_sdk"
            else -> null
        }
        PaymentAnalytics.trackSdkResult(
            properties = buildReportParams(
                payType = payType,
                payResultStatus = status,
                errorStage = if (status == "fail") "sdk_result" else null,
                payResultDetail = resultSource
            )
        )
    }

    /**
     * orderId defaults to the value stored by the preorder callback. A failure is tagged
     * "order_check".
     */
    private fun reportOrderInfoResult(
        status: String,
        payType: String,
        orderId: String? = this.orderId,
        paySdkCode: String? = null,
        paySdkMessage: String? = null
    ) {
        PaymentAnalytics.trackOrderCheckResult(
            properties = buildReportParams(
                orderId = orderId,
                payType = payType,
                payResultStatus = status,
                errorStage = if (status == "fail") "order_check" else null,
                orderInfoApi = "payment/orders/{orderId}",
                paySdkCode = paySdkCode,
                paySdkMessage = paySdkMessage
            )
        )
    }

    /**
     * In the code shown this is only called with "success". A failure would be tagged
     * "fulfillment".
     */
    private fun reportBenefitPackageResult(
        status: String,
        payType: String,
        orderId: String? = this.orderId
    ) {
        PaymentAnalytics.trackFulfillmentResult(
            properties = buildReportParams(
                orderId = orderId,
                payType = payType,
                payResultStatus = status,
                errorStage = if (status == "fail") "fulfillment" else null,
                benefitEvidenceSource = "vip_membership"
            )
        )
    }

    private fun reportAgreementClick() {
        PaymentAnalytics.trackElementClick(
            properties = buildReportParams(),
            elementId = "payment_agreement_link",
            elementType = "link"
        )
    }

    /**
     * The defaults read the current selection, order and channel, so callers pass only what
     * differs for one event. The product id fills both productId and skuId, and the amount is
     * parsed from the price text.
     */
    private fun buildReportParams(
        bean: ItemProductBean? = selectedProduct,
        orderId: String? = this.orderId,
        payType: String? = this.payType,
        payResultStatus: String? = null,
        errorStage: String? = null,
        preOrderApi: String? = null,
        orderInfoApi: String? = null,
        processingDurationMs: Long? = null,
        paySdkCode: String? = null,
        paySdkMessage: String? = null,
        benefitEvidenceSource: String? = null,
        payResultDetail: String? = null
    ): PaymentAnalytics.PaymentProperties {
        // Without a parent dialog, entryScene is null and the event is still built.
        val dialog = parentFragment as? VipCenterDialog
        val productId = bean?.id
        return PaymentAnalytics.PaymentProperties(
            paymentSessionId = sessionId,
            paymentAttemptId = requestId,
            payScene = "vip_dialog",
            entryScene = dialog?.getEntryScene(),
            pageName = "vip_center_dialog",
            productType = if (vipType == VipCenterType.VIP) {
                "vip"
            } else {
                "svip"
            },
            productId = productId,
            skuId = productId,
            amountCent = PaymentAnalytics.parseAmountCent(bean?.getPriceText()),
            currency = bean?.currency,
            orderId = orderId,
            payChannel = payType,
            status = payResultStatus,
            failStage = errorStage,
            durationMs = processingDurationMs,
            errorCode = paySdkCode,
            errorMsg = paySdkMessage,
            preorderApi = preOrderApi,
            checkOrderApi = orderInfoApi,
            fulfillmentTarget = benefitEvidenceSource,
            giftedStarNote = VipProductPresentationMapper.getComplimentaryCoinQuantity(bean),
            resultSource = payResultDetail
        )
    }

    /**
     * Without a selection it shows the load-failed toast instead of opening the sheet.
     */
    private fun showPayDialog() {
        val product = selectedProduct ?: run {
            ToastUtils.showToast(getString(R.string.vip_center_load_failed))
            return
        }

        // An already visible sheet blocks a second one from repeated taps.
        if (payDialog?.isShowing == true) return
        // This local is shared by the callbacks of this one sheet. onAttempt sets it and the
        // preorder report subtracts it, for example 1,000 ms to 1,350 ms giving 350 ms.
        var payStartTime = 0L

        // The callbacks follow the payment stages: attempt, preorder, SDK launch, SDK result,
        // order check, success. Each report reads orderId and requestId as they stand at that
        // moment.
        payDialog = PaymentDialog.createPaymentDialog(
            fragment = this,
            skuId = product.id,
            payType = payType,
            onAttempt = {
                orderId = null
                requestId = PaymentAnalytics.newAttemptId()
                reportOpenClick(product)
                payStartTime = System.currentTimeMillis()
            },
            onPreorderResult = { onlinePayment, error ->
                orderId = onlinePayment?.orderId
                val resultStatus = if (onlinePayment != null) "success" else "fail"
                PaymentAnalytics.trackPreorderResult(
                    buildReportParams(
                        orderId = orderId,
                        payType = onlinePayment?.payType ?: payType,
                        payResultStatus = resultStatus,
                        errorStage = if (resultStatus == "fail") "preorder" else null,
                        preOrderApi = "payment/order",
                        processingDurationMs = System.currentTimeMillis() - payStartTime,
                        paySdkCode = error?.code,
                        paySdkMessage = error?.message
                    )
                )
            },
            onSdkLaunchResult = { success, launchedPayType ->
                val resultStatus = if (success) "success" else "fail"
                PaymentAnalytics.trackSdkLaunchResult(
                    buildReportParams(
                        payType = launchedPayType,
                        payResultStatus = resultStatus,
                        errorStage = if (success) null else "sdk_launch"
                    )
                )
            },
            onSdkResult = { status, resultPayType ->
                reportPayResult(status, resultPayType)
            },
            onOrderCheckResult = { success, channel, error ->
                reportOrderInfoResult(
                    status = if (success) "success" else "fail",
                    payType = channel,
                    paySdkCode = error?.code,
                    paySdkMessage = error?.message
                )
            },
            onSuccess = { channel, _ ->
                reportBenefitPackageResult(status = "success", payType = channel)
                // 支付成功关闭弹窗
                (parentFragment as? VipCenterDialog)?.dismissAfterPurchase()
                orderId = null
            }
        )
    }

    /**
     * Any value other than "1" checks the Ali button.
     */
    private fun updatePayTypeSelection(type: String): FragmentVipCenterPageBinding {
        payType = type
        return binding.apply {
            rbPayWeChatSelect.isChecked = type == "1"
            rbALiSelect.isChecked = type != "1"
        }
    }

    /**
     * The type is stored by its enum name. vipType reads it back through VipCenterType.fromName.
     */
    companion object {
        fun newInstance(type: VipCenterType) = VipCenterFragment().apply {
            arguments = bundleOf("center_type" to type.name)
        }
    }
}
