/*
 * Bottom-sheet purchase dialog for up to three key products: it loads the product list, lets the
 * user pick a product and a pay channel, then creates an order and hands it to a payment channel.
 * onCreateView wires everything: a local productList, filled by fetchProductList, is read by the
 * radio listener and the buy click, while selectedIndex and payType hold the current choice. The
 * buy click calls PaymentManager.createOrder, stores outTradeNo and passes the order to wxPay or
 * aliPay with this dialog as PaymentCallbacks. submitPayment later checks that order number with
 * the server and, on success, dismisses and fires onPaySuccess. A separate VIP query decides
 * whether the animated entry to VipActivity is shown.
 */
package app.caldelio.dialog

import com.evnozo.yuejian.R
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import com.umeng.analytics.MobclickAgent
import app.ui.base.BaseActivity
import res.ResourceUtils
import log.Logger
import api.ApiCallback
import api.ApiError
import app.pay.PaymentCallbacks
import app.pay.PaymentManager
import app.remote.ApiModule
import rx.CallAdapterHelper
import app.user.info.UserInfoModifier
import app.common.util.AppContext
import app.common.util.JsonUtils
import app.common.util.ToastUtils
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.synonor.common.utils.MultipleClickUtil
import com.synonor.common.widget.view.widget.RoundLinearLayout
import com.evnozo.yuejian.bean.CheckOrderResultBean
import com.evnozo.yuejian.bean.ItemProductBean
import com.evnozo.yuejian.bean.ProductListBean
import com.evnozo.yuejian.bean.WxReq
import com.evnozo.yuejian.vip.VipActivity

/**
 * 购买占卜道具
 */
class BuyTarotKeyDialog : BottomSheetDialogFragment(), PaymentCallbacks {

    /**
     * Index into productList chosen by the rgGroup listener (0, 1 or 2). The buy click reads
     * productList at this index, so it is set even when that slot does not exist and buying is
     * disabled.
     */
    private var selectedIndex = 0

    /**
     * Pay channel passed to createOrder; starts at "1", so the first pay row counts as chosen
     * until rlPay3 is tapped.
     */
    private var payType = "1" // 1 微信 3 支付宝
    /**
     * Set from each order createOrder returns and read by submitPayment, so the status check
     * targets the most recent order; null until an order comes back.
     */
    private var outTradeNo: String? = null // 订单号
    private var animationView: LottieAnimationView? = null
    /**
     * Caller-supplied hook, invoked after a server-confirmed payment in submitPayment or after a
     * VIP purchase reloads user info. It shares its name with the onPaySuccess() override: a plain
     * onPaySuccess() call in this class resolves to the member function, so the hook must be
     * reached with ?.invoke().
     */
    var onPaySuccess: (() -> Unit)? = null
    /**
     * Kept as a field so disablePurchase and the network callbacks can reach it outside
     * onCreateView.
     */
    private var purchaseButton: AppCompatTextView? = null

    /**
     * Used when the list fails to load, comes back empty, or has no item at the chosen index. Only
     * the radio listener's success branches make the button clickable again and restore its label.
     */
    private fun disablePurchase() {
        purchaseButton?.isClickable = false
        purchaseButton?.text = getString(R.string.payment_not_available_try_later)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Analytics event logged each time the view is created.
        MobclickAgent.onEvent(context, "key_popup_exp")
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = inflater.inflate(R.layout.dialog_buy_tarot_key, container)

        view?.findViewById<AppCompatImageView?>(R.id.ivClose)?.setOnClickListener { dismiss() }

        val radioSingle = view?.findViewById<RadioButton>(R.id.radioSingle)

        val radioFullReading = view?.findViewById<RadioButton>(R.id.radioFullReading)

        val radioPackage = view?.findViewById<RadioButton>(R.id.radioPackage)

        val tvSingleKey = view?.findViewById<AppCompatTextView>(R.id.tvSingleKey)

        val tvFullReadingKey = view?.findViewById<AppCompatTextView>(R.id.tvFullReadingKey)

        val tvPackageKey = view?.findViewById<AppCompatTextView>(R.id.tvPackageKey)

        val tgBuy1 = view?.findViewById<AppCompatTextView>(R.id.tgBuy1)

        val tgBuy2 = view?.findViewById<AppCompatTextView>(R.id.tgBuy2)

        val tgBuy3 = view?.findViewById<AppCompatTextView>(R.id.tgBuy3)

        val tvSinglePrice = view?.findViewById<AppCompatTextView>(R.id.tvSinglePrice)

        val tvFullReadingPrice = view?.findViewById<AppCompatTextView>(R.id.tvFullReadingPrice)

        val tvPackagePrice = view?.findViewById<AppCompatTextView>(R.id.tvPackagePrice)

        val tvSingleOldPrice = view?.findViewById<AppCompatTextView>(R.id.tvSingleOldPrice)

        val tvFullReadingOldPrice = view?.findViewById<AppCompatTextView>(R.id.tvFullReadingOldPrice)

        val tvPackageOldPrice = view?.findViewById<AppCompatTextView>(R.id.tvPackageOldPrice)

        // Stored in a field so onDismiss can stop the Lottie animation.
        animationView = view?.findViewById<LottieAnimationView?>(R.id.animation_view)

        val rlPay1 = view?.findViewById<RoundLinearLayout?>(R.id.rlPay1)

        val rlPay3 = view?.findViewById<RoundLinearLayout?>(R.id.rlPay3)

        val checkWx = view?.findViewById<CheckBox?>(R.id.check_wx)
        val checkAliPay = view?.findViewById<CheckBox?>(R.id.check_aliPay)

        purchaseButton = view?.findViewById<AppCompatTextView?>(R.id.tv_new_buy)

        val top = view?.findViewById<LinearLayout?>(R.id.ll_key_top)

        val tvTestNum = view?.findViewById<AppCompatTextView?>(R.id.tvTestNum)
        val tvBuyNum = view?.findViewById<AppCompatTextView?>(R.id.tvBuyNum)

        val radioPermanent = view?.findViewById<RadioButton?>(R.id.radioPermanent)

        val rgGroup = view?.findViewById<RadioGroup?>(R.id.rgGroup)

        // Holds the fragment so the nested VipActivity callback can reach its onPaySuccess hook.
        val mView = this
        // Shared by the radio listener and the buy click; null until fetchProductList succeeds, so
        // both read it with null checks and size guards.
        var productList: ArrayList<ItemProductBean>? = null
        // Each branch clicks the matching product radio, enables only that column's labels, and
        // enables buying only if productList has an item at that index. For example, with two
        // products, checking radioThird fails the size > 2 test, so disablePurchase runs while
        // selectedIndex still becomes 2.
        rgGroup?.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.radioPermanent -> {
                    // Keeps the product radio in step with the rgGroup choice.
                    radioSingle?.performClick()
                    tvSingleKey?.isEnabled = true
                    tgBuy1?.isEnabled = true
                    tvSinglePrice?.isEnabled = true
                    tvFullReadingKey?.isEnabled = false
                    tgBuy2?.isEnabled = false
                    tvFullReadingPrice?.isEnabled = false
                    tvPackageKey?.isEnabled = false
                    tgBuy3?.isEnabled = false
                    tvPackagePrice?.isEnabled = false
                    // A one-item list passes this test, and the button shows productNum of item 0.
                    if ((productList?.size ?: 0) > 0) {
                        purchaseButton?.isClickable = true
                        purchaseButton?.text = getString(
                            R.string.buy_key_num,
                            productList!![0].productNum
                        )
                    } else {
                        disablePurchase()
                    }
                    selectedIndex = 0
                }

                R.id.radioSecond -> {
                    radioFullReading?.performClick()
                    tvSingleKey?.isEnabled = false
                    tgBuy1?.isEnabled = false
                    tvSinglePrice?.isEnabled = false
                    tvFullReadingKey?.isEnabled = true
                    tgBuy2?.isEnabled = true
                    tvFullReadingPrice?.isEnabled = true
                    tvPackageKey?.isEnabled = false
                    tgBuy3?.isEnabled = false
                    tvPackagePrice?.isEnabled = false
                    if ((productList?.size ?: 0) > 1) {
                        purchaseButton?.isClickable = true
                        purchaseButton?.text = getString(
                            R.string.buy_key_num,
                            productList!![1].productNum
                        )
                    } else {
                        disablePurchase()
                    }
                    selectedIndex = 1
                }

                R.id.radioThird -> {
                    radioPackage?.performClick()
                    tvSingleKey?.isEnabled = false
                    tgBuy1?.isEnabled = false
                    tvSinglePrice?.isEnabled = false
                    tvFullReadingKey?.isEnabled = false
                    tgBuy2?.isEnabled = false
                    tvFullReadingPrice?.isEnabled = false
                    tvPackageKey?.isEnabled = true
                    tgBuy3?.isEnabled = true
                    tvPackagePrice?.isEnabled = true
                    if ((productList?.size ?: 0) > 2) {
                        purchaseButton?.isClickable = true
                        purchaseButton?.text = getString(
                            R.string.buy_key_num,
                            productList!![2].productNum
                        )
                    } else {
                        disablePurchase()
                    }
                    selectedIndex = 2
                }
            }
        }
        // The order body runs through MultipleClickUtil.click with the clicked view.
        purchaseButton?.setOnClickListener {
            MultipleClickUtil.click(it) {
                MobclickAgent.onEvent(context, "click_key")
                // While productList is still null, bean is null and the click does nothing.
                val bean = productList?.get(selectedIndex)
                if (bean != null) {
                    // Orders the selected productId with the current payType. The activity cast
                    // may yield null, and the two lambdas receive the order result or the error.
                    PaymentManager.createOrder(
                        bean.productId,
                        payType,
                        requireActivity() as? BaseActivity,
                        {
                            payBean ->
                                this.outTradeNo = payBean?.outTradeNo
                                // Branches on the payType the server returns, not the local field.
                                // For "1", resultData is parsed as JSON into WxReq; for "3", it is
                                // passed to aliPay as a raw string. For any other value nothing
                                // further happens after outTradeNo is stored.
                                if (payBean?.payType == "1") { // 微信支付
                                    if (payBean.resultData != null && payBean.resultData.isNotEmpty()) {
                                        val wxReq: WxReq? = JsonUtils.fromJson(payBean.resultData, WxReq::class.java)
                                        PaymentManager.wxPay(
                                            requireActivity(),
                                            wxReq,
                                            this
                                        )
                                    } else {
                                        // Missing or empty pay data is treated as a failed payment
                                        // and shows only the failure toast.
                                        onPayFail()
                                    }
                                } else if (payBean?.payType == "3") { // 支付宝支付
                                    if (payBean.resultData != null && payBean.resultData.isNotEmpty()) {
                                        PaymentManager.aliPay(
                                            requireActivity(),
                                            payBean.resultData,
                                            this
                                        )
                                    } else {
                                        onPayFail()
                                    }
                                }
                        },
                        {
                            // Order-creation errors only show a toast, and the dialog stays open.
                            error -> ToastUtils.show(error?.message)
                        })
                }
            }
        }

        // 加载会员信息，会员不显示开通会员入口
        val activity = requireActivity() as? BaseActivity
        // If the activity is not a BaseActivity, no VIP query runs and the animation keeps its
        // layout visibility.
        if (activity != null) {
            UserInfoModifier.loadVipInfo(activity, {
                // Members never see the VIP entry.
                if (UserInfoModifier.isVipMember(it.isVip)) {
                    animationView?.visibility = View.GONE
                } else {
                    animationView?.visibility = View.VISIBLE
                    // The tap dismisses this dialog, then opens VipActivity and registers its
                    // callback. When that callback fires, user info is reloaded before the hook
                    // runs, and a separate toast covers a failed reload.
                    animationView?.setOnClickListener {
                        dismiss()
                        MobclickAgent.onEvent(context, "get_card")
                        VipActivity.start(requireContext())
                        VipActivity.setCallback {
                            UserInfoModifier.loadUserInfo(activity, {
                                mView.onPaySuccess?.invoke()
                                ToastUtils.show(getString(R.string.buy_vip_success))
                            }, {
                                ToastUtils.show(getString(R.string.buy_vip_success_no_user_info))
                            })
                        }
                    }
                }
            })
        }

        // 加载产品列表信息
        val requireActivity = requireActivity() as? BaseActivity
        // The request is bound to the activity lifecycle through CallAdapterHelper.bindLifecycle.
        ApiModule.getService().fetchProductList().compose(CallAdapterHelper.bindLifecycle(requireActivity))
            .subscribe(object : ApiCallback<ProductListBean?>() {
                override fun onFailure(error: ApiError?) {
                    Logger.error(error?.detail)
                    // On load failure buying stays off; the radios can still be tapped but only
                    // reach disablePurchase.
                    disablePurchase()
                }

                override fun onSuccess(t: ProductListBean?) {
                    // A null body leaves the top counters hidden and the button unchanged.
                    if (t == null) return
                    top?.visibility = View.VISIBLE
                    // A missing freeTimes is shown as 0.
                    tvTestNum?.text = (t.freeTimes ?: 0).toString()
                    tvBuyNum?.text = t.totalNumber.toString()
                    // Assigned before radioPermanent is clicked so that the listener sees the
                    // loaded list.
                    productList = t.moonProducts
                    if (productList.isNullOrEmpty()) {
                        disablePurchase()
                    } else {
                        if ((productList?.size ?: 0) > 0) {
                            // Clicking the first radio runs the rgGroup listener for index 0,
                            // which sets selectedIndex and enables the buy button with item 0's
                            // productNum.
                            radioPermanent?.performClick()
                            tvSingleKey?.text =
                                productList!![0].productName
                            tvSinglePrice?.text =
                                productList!![0].pagePrice
                            tgBuy1?.visibility = View.VISIBLE
                            tvSingleOldPrice?.text = getString(
                                R.string.old_price_text,
                                productList!![0].passPrice
                            )
                            // The strike-through flag is ORed into the existing paint flags, so
                            // flags already set are kept.
                            tvSingleOldPrice?.paint?.let { it.flags = it.flags or Paint.STRIKE_THRU_TEXT_FLAG }
                        }
                        // Each later slot is filled, and its tgBuy label shown, only when the list
                        // is long enough; for example, a two-item list fills slots 0 and 1 and
                        // leaves tgBuy3 hidden.
                        if ((productList?.size ?: 0) > 1) {
                            tvFullReadingKey?.text =
                                productList!![1].productName
                            tvFullReadingPrice?.text =
                                productList!![1].pagePrice
                            tgBuy2?.visibility = View.VISIBLE
                            tvFullReadingOldPrice?.text = getString(
                                R.string.old_price_text,
                                productList!![1].passPrice
                            )
                            tvFullReadingOldPrice?.paint?.let { it.flags = it.flags or Paint.STRIKE_THRU_TEXT_FLAG }
                        }
                        if ((productList?.size ?: 0) > 2) {
                            tvPackageKey?.text =
                                productList!![2].productName
                            tvPackagePrice?.text =
                                productList!![2].pagePrice
                            tgBuy3?.visibility = View.VISIBLE
                            tvPackageOldPrice?.text = getString(
                                R.string.old_price_text,
                                productList!![2].passPrice
                            )
                            tvPackageOldPrice?.paint?.let { it.flags = it.flags or Paint.STRIKE_THRU_TEXT_FLAG }
                        }
                    }
                }
            })

        // Moves the highlight to the first pay row: the other row gets a single stroke colour with
        // its gradient cleared, this row gets the gradient array and highlighted background, the
        // check boxes flip, and payType becomes "1".
        rlPay1?.setOnClickListener {
            // 微信支付
            rlPay3?.delegate?.setStrokeColor(ResourceUtils.getColor(requireContext(), R.color.color_wx))
            rlPay3?.delegate?.setStrokeColors(null)
            rlPay1.delegate?.setStrokeColors(AppContext.getResources().getIntArray(R.array.shurufafasong_stroke_colors_array))
            rlPay1.delegate?.setBackgroundColor(ResourceUtils.getColor(requireContext(), R.color.colorF1F4FF))
            rlPay3?.delegate?.setBackgroundColor(ResourceUtils.getColor(requireContext(), R.color.color_erty))
            checkWx?.isChecked = true
            checkAliPay?.isChecked = false
            payType = "1"
        }
        // Mirror of the handler above: highlights the second row and sets payType to "3".
        rlPay3?.setOnClickListener {
            // 支付宝支付
            rlPay1?.delegate?.setStrokeColor(ResourceUtils.getColor(requireContext(), R.color.color_wx))
            rlPay1?.delegate?.setStrokeColors(null)
            rlPay3.delegate?.setStrokeColors(AppContext.getResources().getIntArray(R.array.shurufafasong_stroke_colors_array))
            rlPay3.delegate?.setBackgroundColor(ResourceUtils.getColor(requireContext(), R.color.colorF1F4FF))
            rlPay1?.delegate?.setBackgroundColor(ResourceUtils.getColor(requireContext(), R.color.color_erty))
            checkWx?.isChecked = false
            checkAliPay?.isChecked = true
            payType = "3"
        }
        return view
    }

    /**
     * Only shows a toast; dismissal and the caller's hook come from submitPayment.
     */
    override fun onPaySuccess() {
        ToastUtils.show(getString(R.string.pay_success_text))
    }

    /**
     * Also used directly by the buy flow when pay data is missing and by submitPayment when the
     * server status is not true.
     */
    override fun onPayFail() {
        ToastUtils.show(getString(R.string.failed_to_pay_text))
    }

    /**
     * Stops the Lottie animation so it does not keep running after the sheet closes.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        animationView?.cancelAnimation()
        animationView?.clearAnimation()
    }

    override fun onStart() {
        super.onStart()

        // Done in onStart because the dialog window and bottom-sheet view exist by then; without a
        // dialog nothing is changed.
        val dialog: Dialog = dialog ?: return
        val bottomSheet = dialog.findViewById<View?>(com.google.android.material.R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            // Clears the sheet container background so the layout's own background shows through.
            bottomSheet.setBackgroundColor(Color.TRANSPARENT)
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
            // Opens fully expanded; with skipCollapsed and hideable set, dragging down hides the
            // sheet instead of stopping at a collapsed height.
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            bottomSheetBehavior.setSkipCollapsed(true)
            bottomSheetBehavior.setHideable(true)
        }
        val window = dialog.window
        val params: WindowManager.LayoutParams? = window?.attributes
        // The attributes object is assigned back to the window so the darker dim takes effect.
        params?.dimAmount = 0.85F
        if (window != null) {
            window.attributes = params
        }
    }

    /**
     * Called through PaymentCallbacks with the channel type. It queries the stored outTradeNo and
     * treats only status == true as paid: it logs the success event, dismisses and runs the hook.
     * A network failure is only logged, with no toast.
     */
    override fun submitPayment(payChannelType: String) {
        ApiModule.getService().queryOnlinePay(this.outTradeNo, payChannelType).compose(
            CallAdapterHelper.bindLifecycle(requireActivity() as? BaseActivity)
        ).subscribe(object : ApiCallback<CheckOrderResultBean?>() {
            override fun onFailure(error: ApiError?) {
                Logger.error(error?.detail)
            }

            override fun onSuccess(
                result: CheckOrderResultBean?
            ) {
                if (result?.status == true) {
                    MobclickAgent.onEvent(context, "key_success")
                    dismiss()
                    onPaySuccess?.invoke()
                } else {
                    onPayFail()
                }
            }
        })
    }

    companion object {
        private const val TAG = "BuyTarotKeyDialog"

        /**
         * If a fragment with TAG already exists it is passed to transaction.r. A fresh instance is
         * then shown through the same transaction, which is added to the back stack. Exceptions
         * from showing are logged, and the instance is returned either way so the caller can set
         * onPaySuccess.
         */
        fun show(fragmentManager: FragmentManager): BuyTarotKeyDialog {
            val transaction = fragmentManager.beginTransaction()
            val fragment = fragmentManager.findFragmentByTag(TAG)
            if (fragment != null) {
                transaction.r(fragment)
            }
            transaction.addToBackStack(null)
            val dialog = BuyTarotKeyDialog.newInstance()
            try {
                if (dialog.isAdded) {
                    dialog.dismiss()
                } else {
                    dialog.show(transaction, TAG)
                }
            } catch (e: Exception) {
                Log.w("BuyTarotKeyDialog", "Unable to show BuyTarotKeyDialog", e)
            }
            return dialog
        }

        /**
         * Creates the dialog with no arguments; all state is loaded in onCreateView.
         */
        fun newInstance() = BuyTarotKeyDialog()
    }
}
