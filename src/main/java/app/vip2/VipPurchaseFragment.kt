/*
 * Shows a membership purchase page inside VipActivity: the user picks a month or year product,
 * starts a payment for it, and sees their current membership status. The host calls
 * bindProductInfo with product and status data. That call fills the two price cards, attaches the
 * selection listeners and clicks the year card, which sets selectedProduct, payType and
 * giveCaldelioNumber. The open button then creates an order through PaymentManager and hands the
 * returned result data to wxPay or payWithResultData. PaymentManager reports back through the
 * PaymentCallbacks overrides, and startPay passes the stored order number and selection to the
 * host's checkOrder.
 */
package app.vip2

import app.common.util.AppContext
import app.util.CardStateHelper
import util.DateUtils
import app.common.util.JsonUtils
import utils.PriceFormatUtils
import app.common.util.ToastUtils
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.support.TextSpanHelper
import app.vip.VipEquityDialog
import android.os.Bundle
import android.view.View
import com.synonor.base.view.FragmentBindingDelegate
import com.synonor.common.utils.DialogUtils
import com.synonor.common.utils.LoginUtils
import com.synonor.common.utils.MultipleClickUtil
import com.synonor.common.utils.setNetImage
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.ItemVipProductBean
import com.evnozo.yuejian.bean.WxReq
import com.evnozo.yuejian.databinding.FragmentSvipBinding
import com.evnozo.yuejian.vip.VipActivity
import dialog.PlatformHeaderImgDialog
import app.fragment.BaseFragment
import payment.PaymentCallbacks
import payment.PaymentManager

/**
 * 会员购买 Fragment。
 */
class VipPurchaseFragment : BaseFragment(), PaymentCallbacks {

    /**
     * The view binding is resolved by FragmentBindingDelegate, and every method here reads views
     * through it, so those methods should only run while the view exists.
     */
    val binding: FragmentSvipBinding by FragmentBindingDelegate(FragmentSvipBinding::class.java)

    /**
     * The product the open button will buy. It stays null until bindProductInfo runs, and a null
     * value makes the button show the product error toast instead of creating an order.
     */
    private var selectedProduct: ItemVipProductBean? = null
    /**
     * This is the order number from the latest createPayOrder response. startPay reads it later,
     * so it must be set by the success callback before PaymentManager calls back.
     */
    private var outTradeNo: String? = null
    /**
     * Holds the selection's flag: 1 for the month card and orderFlag for the year card. startPay
     * passes it to checkOrder negated through CardStateHelper.isTrue.
     */
    private var payType: Int? = null
    /**
     * The gift count forwarded to checkOrder in startPay. Each card's click listener refreshes it
     * from yearProduct, and 0 is used when that product or its count is null.
     */
    private var giveCaldelioNumber: Int = 0

    override fun getLayoutId(bundle: Bundle?): Int = R.layout.fragment_svip

    /**
     * Fills the header with the logged-in user's avatar and name, then attaches the purchase and
     * scroll listeners. Product data only arrives later through bindProductInfo.
     */
    override fun onViewCreated(view: View?) {
        with(binding) {
            ivHeadImg.setNetImage(LoginUtils.userAvatar)
            tvNickName.text = LoginUtils.userName

            // 立即开通
            btOpen.setOnClickListener {
                // MultipleClickUtil wraps the handler so that rapid repeated taps on the button
                // are filtered before an order is created.
                MultipleClickUtil.click(it) {
                    // The cast to VipActivity can fail, and then the tap does nothing. The host is
                    // needed for payChannel and as the context for the pay calls.
                    val activity = getHostActivity() ?: return@click
                    val product = selectedProduct
                    if (product == null) {
                        ToastUtils.show(activity.getString(R.string.v1vip_toast_product_error))
                        return@click
                    }
                    // The fragment is passed as PaymentCallbacks, so PaymentManager can drive
                    // showLoading, hideLoading and the other callbacks. The last lambda turns a
                    // failure into a toast of its message, which may be null.
                    PaymentManager.createPayOrder(
                        product.productId,
                        activity.payChannel,
                        this@VipPurchaseFragment,
                        { response ->
                            outTradeNo = response?.outTradeNo
                            // This local is the response's String code and shadows the Int field,
                            // which keeps the value set by the product selection.
                            val payType = response?.payType
                            val resultData = response?.resultData
                            // Only codes "1" and "3" start a payment. For code "1", resultData is
                            // parsed as JSON into a WxReq before calling wxPay.
                            if (payType == "1") {
                                if (!resultData.isNullOrEmpty()) {
                                    val wxReq = JsonUtils.fromJson(resultData, WxReq::class.java) as WxReq
                                    PaymentManager.wxPay(
                                        activity,
                                        wxReq,
                                        this@VipPurchaseFragment
                                    )
                                } else {
                                    // An empty payload is reported to the user as a cancelled
                                    // payment, the same message startPay's checkOrder callback
                                    // shows.
                                    showPayCancelled()
                                }
                            } else if (payType == "3") {
                                // For code "3", the raw resultData string is passed to
                                // payWithResultData unparsed.
                                if (!resultData.isNullOrEmpty()) {
                                    PaymentManager.payWithResultData(
                                        activity,
                                        resultData,
                                        this@VipPurchaseFragment
                                    )
                                } else {
                                    showPayCancelled()
                                }
                            }
                        },
                        { ToastUtils.show(it?.message) }
                    )
                }
            }

            // 滚动时通知宿主 Activity
            nestedScrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
                val activity = getHostActivity() ?: return@OnScrollChangeListener
                // Each scroll position is forwarded to the host twice, once to move its recycler
                // and once to update the presenter position.
                activity.translateRecycler(scrollY)
                activity.notifyPresenterPosition(scrollY)
            })
        }
    }

    /**
     * 绑定商品信息与会员状态。
     */
    fun bindProductInfo(
        clvtExtraFlag: Int?,
        slvtExtraFlag: Int?,
        orderFlag: Int?,
        monthProduct: ItemVipProductBean?,
        yearProduct: ItemVipProductBean?,
        clvtRestTime: Long?,
        slvtRestTime: Long?,
        svipExpiredFlag: Int?,
        svipOrderRestTime: String?
    ) {
        // Order matters below: both click listeners must be attached before yearBuy.performClick.
        // The status branch after that only changes status views and never touches the selection.
        with(binding) {
            // 商品信息
            tvWholeMonth.text = monthProduct?.productName
            tvMonthPrice.text = monthProduct?.pagePrice
            tvWholeYear.text = yearProduct?.productName
            // A missing or non-numeric year price becomes 0.0 instead of throwing.
            val yearPriceDoubleValue = yearProduct?.pagePrice?.toDoubleOrNull() ?: 0.0
            // Shows the year price as a per-month figure. For example, a pagePrice of "120" gives
            // 120.0 / 12 = 10.0 before PriceFormatUtils formats it, and an unparsable price gives
            // 0.0 / 12 = 0.0.
            tvYearPrice.text = PriceFormatUtils.format(yearPriceDoubleValue / 12)

            // 首购状态 firstGroup 显示控制
            firstGroup.isVisible = !CardStateHelper.isTrue(orderFlag)
            binding.firstOpenDes.apply {
                // The same negated orderFlag check drives both firstGroup's visibility and which
                // text firstOpenDes gets. When it is false, the else branch writes the year
                // pagePrice into the v1vip_spannable_text_six string.
                if (!CardStateHelper.isTrue(orderFlag)) {
                    TextSpanHelper.setColoredText(
                        requireContext(),
                        this,
                        getString(R.string.v1vip_spannable_text_one),
                        getString(
                            R.string.v1vip_spannable_text_two,
                            yearProduct?.giveCaldelioNumber ?: 0
                        ),
                        "",
                        R.color.v1vip_color_ad673e
                    )
                } else {
                    this.text = getString(
                        R.string.v1vip_spannable_text_six,
                        yearProduct?.pagePrice
                    )
                }
            }

            // 产品选择
            monthBuy.setOnClickListener {
                // Listener captures monthProduct from this bindProductInfo call, so a later call
                // with new data must reattach listeners to pick the new product up.
                selectedProduct = monthProduct

                monthBuy.delegate.setStrokeColors(AppContext.getResources().getIntArray(R.array.cc_drawable_ad673e))
                tvWholeMonth.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.v1vip_color_ad673e
                    )
                )
                // Clears the other card's stroke so only the selected card is outlined. The year
                // listener mirrors every colour step with the roles of the two cards swapped.
                yearBuy.delegate.setStrokeColors(null)
                tvWholeYear.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.v1vip_color_ffcb6f
                    )
                )

                // The fill colours swap with each selection: the selected card gets
                // cc_drawable_631c12 and the other gets cc_drawable_49524a.
                binding.monthBuy.delegate.setFillColors(AppContext.getResources().getIntArray(R.array.cc_drawable_631c12))
                binding.yearBuy.delegate.setFillColors(AppContext.getResources().getIntArray(R.array.cc_drawable_49524a))

                tvOpenValue.text =
                    getString(
                        R.string.v1vip_spannable_text_four,
                        monthProduct?.pagePrice
                    )
                // The month selection always stores 1 here, while the year selection stores
                // orderFlag, which can be null.
                payType = 1
                giveCaldelioNumber = yearProduct?.giveCaldelioNumber ?: 0
            }
            // The performClick below runs this listener once, so the year product, payType and
            // giveCaldelioNumber are set before any purchase. The listeners must be attached
            // before that call.
            yearBuy.setOnClickListener {
                // Captures yearProduct from this call. The performClick below runs this listener
                // once as the default selection.
                selectedProduct = yearProduct

                yearBuy.delegate.setStrokeColors(AppContext.getResources().getIntArray(R.array.cc_drawable_ad673e))
                tvWholeYear.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.v1vip_color_ad673e
                    )
                )
                monthBuy.delegate.setStrokeColors(null)
                tvWholeMonth.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.v1vip_color_ffcb6f
                    )
                )

                binding.monthBuy.delegate.setFillColors(AppContext.getResources().getIntArray(R.array.cc_drawable_49524a))
                binding.yearBuy.delegate.setFillColors(AppContext.getResources().getIntArray(R.array.cc_drawable_631c12))

                tvOpenValue.text =
                    getString(
                        R.string.v1vip_spannable_text_five,
                        yearProduct?.pagePrice
                    )
                // Qualifying with the fragment writes the same field that the month listener
                // assigns without qualification.
                this@VipPurchaseFragment.payType = orderFlag
                giveCaldelioNumber = yearProduct?.giveCaldelioNumber ?: 0
            }
            // 默认选中年卡
            yearBuy.performClick()

            // Sophon/SVIP 状态
            val isSophonOpen = clvtExtraFlag != null && clvtExtraFlag in 1..2
            // Each flag is checked by range, so a null flag is neither open state. The when below
            // picks the first branch that matches.
            val isSvipOpen = slvtExtraFlag != null && slvtExtraFlag in 3..4
            // Example: clvtExtraFlag 1 with slvtExtraFlag 3 skips the second branch, because slvt
            // is neither 0 nor -2, and lands in the third. clvtExtraFlag -1 with slvtExtraFlag 0
            // lands in the fourth. A pair that matches no branch leaves the status views as they
            // were.
            when {
                // Neither membership is open, so both the status text and the tvNoHaveOpened
                // prompt are shown, and the opened badge and detail icon are hidden.
                clvtExtraFlag == 0 && slvtExtraFlag == 0 -> {
                    tvStatusDes.text = getString(R.string.v1vip_spannable_text_no_opened)
                    tvStatusDes.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.v1vip_color_ffffff
                        )
                    )
                    tvNoHaveOpened.isVisible = true
                    tvNoHaveOpened.apply {
                        text = getString(R.string.v1vip_spannable_text_three)
                        setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.v1vip_color_ffcb6f
                            )
                        )
                    }
                    ivHaveOpened.isVisible = false
                    ivVipDes.isVisible = false
                }

                (isSophonOpen && slvtExtraFlag == 0) || (isSophonOpen && slvtExtraFlag == -2) -> {
                    // Only the first membership is open; its detail dialog uses clvtRestTime.
                    tvStatusDes.text =
                        getString(R.string.v1vip_spannable_text_open)
                    tvStatusDes.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.v1vip_color_ffcb6f
                        )
                    )

                    tvNoHaveOpened.isVisible = false
                    ivHaveOpened.apply {
                        isVisible = true
                        setBackgroundResource(R.drawable.v1vip_ic_choiceness_open)
                    }

                    ivVipDes.isVisible = true
                    ivVipDes.setOnClickListener {
                        // A null rest time falls back to 0L before DateUtils formats it as
                        // yyyy/MM/dd.
                        val restTime = clvtRestTime ?: 0L
                        // A svipExpiredFlag of 1 switches the dialog text to the remaining
                        // variant, which adds svipOrderRestTime, or an empty string when that is
                        // null.
                        val renewRemain =
                            if (svipExpiredFlag != 1) {
                                getString(
                                    R.string.v1vip_spannable_text_valid,
                                    DateUtils.formatDate(restTime, "yyyy/MM/dd")
                                )
                            } else {
                                getString(
                                    R.string.v1vip_spannable_text_remaining,
                                    DateUtils.formatDate(restTime, "yyyy/MM/dd"),
                                    svipOrderRestTime ?: ""
                                )
                            }
                        PlatformHeaderImgDialog.Builder(childFragmentManager)
                            .setTitle(getString(R.string.per_dialog_sophon_des))
                            .setDesc(
                                renewRemain
                            )
                            .setConfirmText(getString(R.string.per_dialog_know))
                            .show()
                    }
                }

                ((clvtExtraFlag == 0 || clvtExtraFlag == -1) && isSvipOpen) ||
                        (isSophonOpen && isSvipOpen) -> {
                    // Covers an open SVIP state, alone or together with the first membership. The
                    // click handler splits on the same two conditions again, so one of its two
                    // paths always applies.
                    tvStatusDes.text =
                        getString(R.string.v1vip_spannable_text_sophia_open)
                    tvStatusDes.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.v1vip_color_ffcb6f
                        )
                    )

                    tvNoHaveOpened.isVisible = false
                    ivHaveOpened.apply {
                        isVisible = true
                        setBackgroundResource(R.drawable.v1vip_ic_privilege_des)
                    }

                    ivVipDes.isVisible = true
                    ivVipDes.setOnClickListener {
                        // This path is the SVIP-only case: it dates from slvtRestTime, and a
                        // svipExpiredFlag of 2, rather than 1, selects the remaining text.
                        if (((clvtExtraFlag == 0) || (clvtExtraFlag == -1)) && (isSvipOpen)) {
                            val restTime = slvtRestTime ?: 0L
                            val renewRemain =
                                if (svipExpiredFlag != 2) {
                                    getString(
                                        R.string.v1vip_spannable_text_valid,
                                        DateUtils.formatDate(restTime, "yyyy/MM/dd")
                                    )
                                } else {
                                    getString(
                                        R.string.v1vip_spannable_text_remaining,
                                        DateUtils.formatDate(restTime, "yyyy/MM/dd"),
                                        svipOrderRestTime ?: ""
                                    )
                                }
                            PlatformHeaderImgDialog.Builder(childFragmentManager)
                                .setTitle(getString(R.string.per_dialog_svip_des))
                                .setDesc(
                                    renewRemain
                                )
                                .setConfirmText(getString(R.string.per_dialog_know))
                                .show()
                        } else if (isSophonOpen && isSvipOpen) {
                            // When both memberships are open, the raw rest times and flags go to
                            // VipEquityDialog instead of a text built here.
                            VipEquityDialog.show(
                                childFragmentManager,
                                clvtRestTime,
                                slvtRestTime,
                                svipExpiredFlag,
                                svipOrderRestTime
                            )
                        }
                    }
                }

                (clvtExtraFlag == -1 && slvtExtraFlag == 0) ||
                        (clvtExtraFlag == 0 && slvtExtraFlag == -2) ||
                        (clvtExtraFlag == -1 && slvtExtraFlag == -2) -> {
                    // These three pairs mean a membership is returned or expired without an open
                    // one. Unlike the first branch, the prompt text uses
                    // v1vip_spannable_text_seven and the ad673e colour.
                    tvStatusDes.text = getString(R.string.v1vip_spannable_text_return)
                    tvStatusDes.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.v1vip_color_ffffff
                        )
                    )

                    tvNoHaveOpened.apply {
                        isVisible = true
                        text = getString(R.string.v1vip_spannable_text_seven)
                        setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.v1vip_color_ad673e
                            )
                        )
                    }
                    ivHaveOpened.isVisible = false
                    ivVipDes.isVisible = false
                }
            }
        }
    }

    /**
     * Lets the host sync this page's scroll position. Assigning scrollY scrolls the view, and a
     * change is reported through the scroll listener set in onViewCreated, so the host also
     * receives that position back.
     */
    fun setScrollPosition(scrollY: Int) {
        binding.nestedScrollView.scrollY = scrollY
    }

    /**
     * Returns null when the fragment is detached or hosted elsewhere, and callers then skip their
     * work.
     */
    private fun getHostActivity(): VipActivity? = getBaseActivity() as? VipActivity

    // region PaymentCallbacks

    override fun startPay(payChannelType: String) {
        // Sends the stored outTradeNo, the channel and the selection's flags to the host's
        // checkOrder, along with a callback that shows the cancelled toast.
        getHostActivity()?.checkOrder(
            outTradeNo,
            payChannelType,
            2,
            !CardStateHelper.isTrue(this.payType),
            giveCaldelioNumber
        ) { showPayCancelled() }
    }

    /**
     * Called by PaymentManager when the payment fails; shows the fixed failure message only.
     */
    override fun showPayError() {
        ToastUtils.show(getString(R.string.v1vip_toast_pay_fail))
    }

    override fun showLoading() {
        // Paired with hideLoading below, which dismisses this progress dialog through the same
        // DialogUtils.
        DialogUtils.showProgressDialog(getBaseActivity(), getString(R.string.per_toast_wait_minutes))
    }

    override fun hideLoading() {
        DialogUtils.dismissProgressDialog()
    }

    /**
     * Besides PaymentManager, the open button handler and startPay's checkOrder callback also call
     * this to report a cancelled payment.
     */
    override fun showPayCancelled() {
        ToastUtils.show(getString(R.string.v1vip_toast_pay_cancel))
    }

    // endregion
}
