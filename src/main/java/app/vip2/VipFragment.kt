/*
 * Shows a VIP purchase screen with the user's avatar and name, a monthly and a yearly product
 * card, the current membership status, and a button that starts payment. bindProducts fills the
 * cards and status views, then simulates a tap on the yearly card so a product is selected from
 * the start. Tapping btOpen asks PaymentManager to create an order for the selected product and
 * routes the result by payType, either to wxPay or to payWithOrderInfo. The fragment is the
 * PaymentCallbacks object for those calls. When pay() is invoked, it hands outTradeNo, orderStatus
 * and caldelioGiftCount (all saved by the card listeners and the order callback) to
 * VipActivity.checkOrder. Scroll changes are forwarded to VipActivity so it can move its own
 * views.
 */
package app.vip2

import android.os.Bundle
import android.view.View
import app.fragment.BaseFragment
import res.ResourceUtils
import app.net.ResponseThrowable
import app.pay.PaymentCallbacks
import app.pay.PaymentManager
import app.support.TextSpanHelper
import app.common.util.AppContext
import app.util.CardStateHelper
import util.DateUtils
import app.common.util.JsonUtils
import app.util.PriceFormatUtils
import app.common.util.ToastUtils
import app.vip.VipEquityDialog
import com.synonor.base.view.FragmentBindingDelegate
import com.synonor.common.utils.DialogUtils
import com.synonor.common.utils.LoginUtils
import com.synonor.common.utils.MultipleClickUtil
import com.synonor.common.utils.setNetImage
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.ItemVipProductBean
import com.evnozo.yuejian.bean.WxReq
import com.evnozo.yuejian.databinding.FragmentVipBinding
import com.evnozo.yuejian.vip.VipActivity
import dialog.PlatformHeaderImgDialog

class VipFragment : BaseFragment(), PaymentCallbacks {
    private val binding: FragmentVipBinding by FragmentBindingDelegate(FragmentVipBinding::class.java)
    /**
     * Stays null until a card listener runs; btOpen refuses to create an order while it is null
     * and shows vip_not_price instead.
     */
    private var selectedProduct: ItemVipProductBean? = null
    /**
     * Written from each successful createOrder result, even when payType matches neither branch,
     * and read later by pay() to check that order.
     */
    private var outTradeNo: String? = null
    /**
     * Set by the card listeners to 1 for the month card and to vipOpeningState for the year card;
     * pay() turns it into a first-open flag with CardStateHelper.isOpened.
     */
    private var orderStatus: Int? = null
    /**
     * Filled by both card listeners from the yearly product's giveCaldelioNumber (0 when absent)
     * and passed unchanged to checkOrder.
     */
    private var caldelioGiftCount: Int = 0

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.fragment_vip

    /**
     * Fills the header from LoginUtils, then wires the open button and scroll forwarding; it
     * depends on no product data, which arrives later through bindProducts.
     */
    override fun onViewCreated(view: View) {
        binding.apply {
            ivHeadImg.setNetImage(LoginUtils.userAvatar)
            tvNickName.text = LoginUtils.userName
            btOpen.setOnClickListener {
                with(MultipleClickUtil) {
                    it.click {
                        // When the host is not a VipActivity, the tap does nothing, because the
                        // pay channel and checkOrder both come from that activity.
                        val activity = this@VipFragment.getBaseActivity() as? VipActivity
                        if (activity != null) {
                            if (selectedProduct != null) {
                                // Sends the product id and the activity's current payChannel. The
                                // first lambda handles the created order and the second only
                                // toasts the error message, leaving outTradeNo as it was.
                                PaymentManager.createOrder(
                                    selectedProduct?.productId,
                                    activity.payChannel,
                                    this@VipFragment,
                                    {
                                        outTradeNo = it?.outTradeNo
                                        // For payType "1", resultData is a JSON string parsed into
                                        // WxReq; a null or empty string counts as an order failure
                                        // instead.
                                        if (it?.payType == "1") { //wx pay
                                            val resultData = it?.resultData
                                            if (resultData != null && resultData.isNotEmpty()) {
                                                val wxData = JsonUtils.fromJson(resultData, WxReq::class.java)
                                                PaymentManager.wxPay(activity, wxData, this@VipFragment)
                                            } else {
                                                this@VipFragment.onOrderFailed()
                                            }
                                        } else if (it?.payType == "3") {
                                            val resultData = it?.resultData
                                            if (resultData != null && resultData.isNotEmpty()) {
                                                PaymentManager.payWithOrderInfo(activity, resultData, this@VipFragment)
                                            } else {
                                                this@VipFragment.onOrderFailed()
                                            }
                                        }
                                    },
                                    { error: ResponseThrowable? ->
                                        ToastUtils.show(error?.errorMessage)
                                    })
                            } else {
                                ToastUtils.show(activity.getString(R.string.vip_not_price))
                            }
                        }
                    }
                }
            }
            // Only the new vertical offset is used. The activity first translates its recycler,
            // then updates its presenter position with the same y.
            nestedScrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, y, _, _ ->
                val activity = this@VipFragment.getBaseActivity() as? VipActivity
                activity?.let {
                    it.translateRecycler(y)
                    it.notifyPresenterPosition(y)
                }
            })
        }
    }

    /**
     * Call it after the view exists, because it writes through binding. The card part always runs,
     * then the status part picks the first matching vipType/vipLevel case. For example (1, -2)
     * shows the ordinary badge, and (5, 0) matches nothing, so the status views keep whatever they
     * showed before.
     */
    fun bindProducts(
        vipType: Int?,
        vipLevel: Int?,
        vipOpeningState: Int?,
        monthProduct: ItemVipProductBean?,
        wholeYearProduct: ItemVipProductBean?,
        startTime: Long?,
        endTime: Long?,
        vipOpenState: Int?,
        vipEquityName: String?
    ) {
        binding.apply {
            tvWholeMonth.text = monthProduct?.productName
            tvMonthPrice.text = monthProduct?.pagePrice
            tvWholeYear.text = wholeYearProduct?.productName
            // The yearly price is shown per month. A pagePrice of "120" becomes 120.0 / 12 = 10.0
            // before formatting, and a missing or non-numeric price gives 0.0.
            tvYearPrice.text =
                PriceFormatUtils.format((wholeYearProduct?.pagePrice?.toDoubleOrNull()
                    ?: 0.0) / 12)
            // The first-open promotion group is visible only while CardStateHelper says
            // vipOpeningState is not opened.
            firstGroup.visibility = if (!CardStateHelper.isOpened(vipOpeningState)) View.VISIBLE else View.GONE
            firstOpenDes.apply {
                if (!CardStateHelper.isOpened(vipOpeningState)) {
                    val text = getString(R.string.first_open_des)
                    val value =
                        wholeYearProduct?.giveCaldelioNumber ?: 0
                    // Builds the first-open description from first_open_des and the
                    // special_caldelio_num text formatted with the yearly gift count (0 when
                    // missing), coloured with color_primary.
                    TextSpanHelper.setColoredText(
                        this@VipFragment.requireContext(), this, text, getString(R.string.special_caldelio_num, value),
                        "", R.color.color_primary
                    )
                } else {
                    // Once opened, the line instead shows monthly_renewal filled with the yearly
                    // product's pagePrice.
                    text = getString(R.string.monthly_renewal, wholeYearProduct?.pagePrice)
                }
            }
            // Selects the month card: active fill and stroke on monthBuy, no fill and the inactive
            // stroke on yearBuy, and the open button label priced from the monthly product.
            monthBuy.setOnClickListener {
                selectedProduct = monthProduct
                monthBuy.delegate.setBgColors(
                    AppContext.getAppResources().getIntArray(R.array.vip_item_active)
                )
                tvWholeMonth.setTextColor(ResourceUtils.getColor(this@VipFragment.requireContext(), R.color.color_primary))
                yearBuy.delegate.setBgColors(null)
                tvWholeYear.setTextColor(ResourceUtils.getColor(this@VipFragment.requireContext(), R.color.color_black3))
                monthBuy.delegate.setBgStrokeColor(
                    AppContext.getAppResources().getIntArray(R.array.vip_item_active_stroke_color)
                )
                yearBuy.delegate.setBgStrokeColor(
                    AppContext.getAppResources().getIntArray(R.array.vip_item_no_active_stroke_color)
                )
                tvOpenValue.text = getString(R.string.open_start_money, monthProduct?.pagePrice)
                // A fixed 1, unlike the year card, so the first-open flag that pay() sends for a
                // monthly order depends only on how CardStateHelper treats 1.
                orderStatus = 1
                caldelioGiftCount = wholeYearProduct?.giveCaldelioNumber ?: 0
            }
            // Mirror of the month listener with the two cards swapped.
            yearBuy.setOnClickListener {
                selectedProduct = wholeYearProduct
                yearBuy.delegate.setBgColors(
                    AppContext.getAppResources().getIntArray(R.array.vip_item_active)
                )
                tvWholeYear.setTextColor(ResourceUtils.getColor(this@VipFragment.requireContext(), R.color.color_primary))
                monthBuy.delegate.setBgColors(null)
                tvWholeMonth.setTextColor(ResourceUtils.getColor(this@VipFragment.requireContext(), R.color.color_black3))
                monthBuy.delegate.setBgStrokeColor(
                    AppContext.getAppResources().getIntArray(R.array.vip_item_no_active_stroke_color)
                )
                yearBuy.delegate.setBgStrokeColor(
                    AppContext.getAppResources().getIntArray(R.array.vip_item_active_stroke_color)
                )
                tvOpenValue.text = getString(R.string.open_start_money_year, wholeYearProduct?.pagePrice)
                // Copies the real opening state, so pay() reports a first opening for the yearly
                // card exactly when the promotion group above is visible.
                orderStatus = vipOpeningState
                caldelioGiftCount =
                    wholeYearProduct?.giveCaldelioNumber ?: 0
            }
            // Simulates a tap on the yearly card so that selectedProduct, orderStatus,
            // caldelioGiftCount and the price label are filled as soon as products are bound. It
            // must run after both listeners are set, or it would fire an old listener or none.
            yearBuy.performClick()
        }
        when {
            // Each matching branch styles the status views and returns, so the expired check after
            // the when runs only when no branch matched. (0, 0) is shown as a non-member.
            vipType == 0 && vipLevel == 0 -> {
                binding.apply {
                    tvStatusDes.text = getString(R.string.non_membership)
                    tvStatusDes.setTextColor(
                        ResourceUtils.getColor(
                            this@VipFragment.requireContext(),
                            R.color.color_gray
                        )
                    )
                    tvNoHaveOpened.visibility = View.VISIBLE
                    tvNoHaveOpened.text = getString(R.string.vip_opened)
                    tvNoHaveOpened.setTextColor(
                        ResourceUtils.getColor(
                            this@VipFragment.requireContext(),
                            R.color.color_black3
                        )
                    )
                    ivHaveOpened.visibility = View.GONE
                    ivVipDes.visibility = View.GONE
                }
                return
            }
            // vipType 1 or 2 with vipLevel 0 or -2 shows the ordinary badge. Its info dialog uses
            // startTime (0L when null) and the equity name when vipOpenState is 1, and the drop
            // text otherwise.
            vipType in 1..2 && (vipLevel == 0 || vipLevel == -2) -> {
                binding.apply {
                    tvStatusDes.text = getString(R.string.vip_ordinary_nature)
                    tvStatusDes.setTextColor(
                        ResourceUtils.getColor(
                            this@VipFragment.requireContext(),
                            R.color.color_black3
                        )
                    )
                    tvNoHaveOpened.visibility = View.GONE
                    ivHaveOpened.visibility = View.VISIBLE
                    ivHaveOpened.setBackgroundResource(R.drawable.icon_vip_ordinary)
                    ivVipDes.visibility = View.VISIBLE
                    ivVipDes.setOnClickListener {
                        val vipOpenDes = if (vipOpenState == 1) {
                            getString(
                                R.string.vip_open_des,
                                DateUtils.formatDate(
                                    startTime ?: 0L,
                                    "yyyy/MM/dd"
                                ),
                                vipEquityName ?: ""
                            )
                        } else {
                            getString(
                                R.string.vip_open_des_drop,
                                DateUtils.formatDate(startTime ?: 0L, "yyyy/MM/dd")
                            )
                        }
                        PlatformHeaderImgDialog.Builder(childFragmentManager)
                            .setTitle(getString(R.string.vip_ordinary))
                            .setDesc(vipOpenDes)
                            .setConfirmText(getString(R.string.str_know))
                            .show()
                    }
                }
                return
            }
            (vipType == 0 || vipType == -1 || vipType in 1..2) && vipLevel in 3..4 -> {
                binding.apply {
                    tvStatusDes.text = getString(R.string.vip_extraordinary)
                    tvStatusDes.setTextColor(
                        ResourceUtils.getColor(
                            this@VipFragment.requireContext(),
                            R.color.color_black3
                        )
                    )
                    tvNoHaveOpened.visibility = View.GONE
                    ivHaveOpened.visibility = View.VISIBLE
                    ivHaveOpened.setBackgroundResource(R.drawable.icon_vip_extraordinary)
                    ivVipDes.visibility = View.VISIBLE
                    ivVipDes.setOnClickListener {
                        // Types 0 and -1 get a simple dialog built from endTime, with the equity
                        // name only when vipOpenState is 2. Types 1 and 2 open VipEquityDialog
                        // with all the timing data.
                        if ((vipType == 0 || vipType == -1) && vipLevel in 3..4) {
                            val vipOpenDes = if (vipOpenState == 2) {
                                getString(
                                    R.string.vip_open_des,
                                    DateUtils.formatDate(
                                        endTime ?: 0L,
                                        "yyyy/MM/dd"
                                    ),
                                    vipEquityName ?: ""
                                )
                            } else {
                                getString(
                                    R.string.vip_open_des_drop,
                                    DateUtils.formatDate(endTime ?: 0L, "yyyy/MM/dd")
                                )
                            }
                            PlatformHeaderImgDialog.Builder(childFragmentManager)
                                .setTitle(getString(R.string.vip_extraordinary_des))
                                .setDesc(vipOpenDes)
                                .setConfirmText(getString(R.string.str_know))
                                .show()
                        } else if (vipType in 1..2 && vipLevel in 3..4) {
                            VipEquityDialog.show(childFragmentManager, startTime, endTime, vipOpenState, vipEquityName)
                        }
                    }
                }
                return
            }
        }
        // Expired states are (-1, 0), (0, -2) and (-1, -2). They reset the views to the non-member
        // look but with expired_renewal text and an open_vip prompt in color_primary.
        if (vipType == -1 && vipLevel == 0 ||
            vipType == 0 && vipLevel == -2 ||
            vipType == -1 && vipLevel == -2
        ) {
            binding.apply {
                tvStatusDes.text = getString(R.string.expired_renewal)
                tvStatusDes.setTextColor(
                    ResourceUtils.getColor(
                        this@VipFragment.requireContext(),
                        R.color.color_gray
                    )
                )
                tvNoHaveOpened.visibility = View.VISIBLE
                tvNoHaveOpened.text = getString(R.string.open_vip)
                tvNoHaveOpened.setTextColor(
                    ResourceUtils.getColor(
                        this@VipFragment.requireContext(),
                        R.color.color_primary
                    )
                )
                ivHaveOpened.visibility = View.GONE
                ivVipDes.visibility = View.GONE
            }
        }
    }

    /**
     * Setting scrollY on the view also reaches the scroll listener from onViewCreated when the
     * value changes, so the activity's views follow this programmatic scroll as well.
     */
    fun setScrollPosition(targetY: Int) {
        binding.nestedScrollView.scrollY = targetY
    }

    /**
     * Checks the order saved by the last createOrder success. The pay channel type comes from the
     * caller, and the fixed 1 and the first-open flag come from this fragment. A failed check
     * shows order_failed, and nothing happens when the host is not a VipActivity.
     */
    override fun pay(payChannelType: String) {
        val activity = this@VipFragment.getBaseActivity() as? VipActivity
        activity?.checkOrder(
            outTradeNo,
            payChannelType,
            1,
            !CardStateHelper.isOpened(orderStatus),
            caldelioGiftCount
        ) {
            this@VipFragment.onOrderFailed()
        }
    }

    override fun onOrderFailed() {
        ToastUtils.show(getString(R.string.order_failed))
    }

    override fun onPayFailed() {
        ToastUtils.show(getString(R.string.pay_failed))
    }

    /**
     * Shows a progress dialog on the base activity with the sending text. hideLoading dismisses it
     * through the same DialogUtils.
     */
    override fun showLoading() {
        DialogUtils.showProgressDialog(this@VipFragment.getBaseActivity(), getString(R.string.sending))
    }

    override fun hideLoading() {
        DialogUtils.dismissProgressDialog()
    }
}
