/*
 * Shows a bottom sheet that loads a product list, lets the user pick one of the first two moon
 * products and a payment channel, and starts an order for the pick. onCreateView wires every
 * listener first; the product request then fills the rows and clicks the first radio, so the
 * checked-change listener sets selectedIndex and the pay button text. Pressing pay creates an
 * order through PaymentManager, stores its outTradeNo and passes resultData to payWithWechat or
 * payWithAlipay with this dialog as PaymentCallbacks. startPayment then checks outTradeNo with the
 * server and, on a true status, dismisses and calls successCallback.
 */
package app.caldelio.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import app.analytics.Analytics
import res.ResourceUtils
import app.lifecycle.ActivityLifecycleProvider
import log.Logger
import api.ApiCallback
import api.ApiError
import app.pay.PaymentCallbacks
import app.pay.PaymentManager
import app.remote.ApiModule
import rx.CallAdapterHelper
import app.user.info.UserInfoModifier
import app.common.util.AppContext
import app.util.CardStateHelper
import app.common.util.JsonUtils
import app.common.util.ToastUtils
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.synonor.common.utils.MultipleClickUtil
import com.synonor.common.widget.view.widget.RoundLinearLayout
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.CheckOrderResultBean
import com.evnozo.yuejian.bean.ItemProductBean
import com.evnozo.yuejian.bean.ProductListBean
import com.evnozo.yuejian.bean.WxReq
import com.evnozo.yuejian.vip.VipActivity

/**
 * Bottom sheet for buying caldelio cards. It offers up to two moon products, a payment channel
 * choice and an optional card animation that opens VipActivity. selectedIndex is 0 or 1 and
 * indexes moonProducts.
 */
class BuyCaldelioCardDialog : BottomSheetDialogFragment(), PaymentCallbacks {
    /**
     * Order number from the last payForProduct success. startPayment sends it to checkOrder, so it
     * must be stored before the payment callback arrives. It stays null if the order carried none.
     */
    private var outTradeNo: String? = null
    /**
     * Channel code sent with payForProduct. The two channel layout click listeners set it to "1"
     * or "3", and it is "1" until either is clicked.
     */
    private var payType: String = "1"
    private var payButton: AppCompatTextView? = null
    /**
     * Kept as a field so onDismiss can stop and clear the animation after the view setup has
     * finished.
     */
    private var animationView: LottieAnimationView? = null
    /**
     * Written only by the checked-change listener and read by the pay click to pick an entry of
     * moonProducts.
     */
    private var selectedIndex = 0
    /**
     * Set by the caller. It runs after checkOrder reports a true status, and after user info
     * reloads once VipActivity calls back.
     */
    var successCallback: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Counts an exposure each time the view is created, including when the dialog is
        // recreated.
        Analytics.track(context, "key_popup_exp")
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view: View? = inflater.inflate(R.layout.dialog_buy_caldelio_card, container)

        view?.findViewById<AppCompatImageView>(R.id.card_close)?.setOnClickListener { dismiss() }

        val radio1 = view?.findViewById<RadioButton>(R.id.radio_check_1)
        val radio2 = view?.findViewById<RadioButton>(R.id.radio_check_2)
        val title1 = view?.findViewById<AppCompatTextView>(R.id.caldelio_title_1)
        val title2 = view?.findViewById<AppCompatTextView>(R.id.caldelio_title_2)
        val price1 = view?.findViewById<AppCompatTextView>(R.id.caldelio_price_1)
        val price2 = view?.findViewById<AppCompatTextView>(R.id.caldelio_price_2)
        val sub1 = view?.findViewById<AppCompatTextView>(R.id.caldelio_sub_1)
        val sub2 = view?.findViewById<AppCompatTextView>(R.id.caldelio_sub_2)
        val cross1 = view?.findViewById<AppCompatTextView>(R.id.caldelio_cross_price_1)
        val cross2 = view?.findViewById<AppCompatTextView>(R.id.caldelio_cross_price_2)
        animationView = view?.findViewById(R.id.card_extract)

        val layoutAlipay = view?.findViewById<RoundLinearLayout>(R.id.layout_alipay)
        val layoutWechat = view?.findViewById<RoundLinearLayout>(R.id.layout_wechat)
        val checkAlipay = view?.findViewById<CheckBox>(R.id.check_alipay)
        val checkWechat = view?.findViewById<CheckBox>(R.id.check_wechat)
        val tvCardNum = view?.findViewById<AppCompatTextView>(R.id.tv_card_num)
        payButton = view?.findViewById(R.id.pay)

        val groupRadio1 = view?.findViewById<RadioButton>(R.id.radio_caldelio_1)
        val radioGroup = view?.findViewById<RadioGroup>(R.id.radios_caldelio)
        val ruler1 = view?.findViewById<View>(R.id.ruler_1)
        val ruler2 = view?.findViewById<View>(R.id.ruler_2)
        val alipayRuler = view?.findViewById<View>(R.id.alipay_ruler)

        // Give the other rulers the width of the first one once it has been laid out.
        ruler1?.post {
            val rulerParams = ruler2?.layoutParams
            rulerParams?.width = ruler1.width
            ruler2?.layoutParams = rulerParams
            val alipayParams = alipayRuler?.layoutParams
            alipayParams?.width = ruler1.width
            alipayRuler?.layoutParams = alipayParams
        }

        // Local to onCreateView and captured by the listeners below. It stays null until the
        // product request succeeds, so before then the checked-change listener shows the
        // cannot-pay state and the pay click finds no bean and does nothing.
        var moonProducts: ArrayList<ItemProductBean>? = null
        // Each branch enables the chosen row's texts, disables the other row and clicks its radio
        // button, so the radio group and the separate per-row radios agree.
        radioGroup?.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.radio_caldelio_1 -> {
                    radio1?.performClick()
                    title1?.isEnabled = true
                    price1?.isEnabled = true
                    sub1?.isEnabled = true
                    title2?.isEnabled = false
                    price2?.isEnabled = false
                    sub2?.isEnabled = false
                    // The first row needs at least one product. For example, an empty or null list
                    // leaves the button unclickable with the cannot-pay text.
                    if (moonProducts?.isNotEmpty() == true) {
                        payButton?.isClickable = true
                        // The pay text is formatted with the product's productNum.
                        payButton?.text = getString(R.string.pay_everyday_text, moonProducts!![0].productNum)
                    } else {
                        showNoProduct()
                    }
                    selectedIndex = 0
                }
                R.id.radio_caldelio_2 -> {
                    radio2?.performClick()
                    title1?.isEnabled = false
                    price1?.isEnabled = false
                    sub1?.isEnabled = false
                    title2?.isEnabled = true
                    price2?.isEnabled = true
                    sub2?.isEnabled = true
                    // Parsed as (size ?: 0) > 1, so a null list counts as zero products. With a
                    // one-item list, picking this row shows the cannot-pay state.
                    if (moonProducts?.size ?: 0 > 1) {
                        payButton?.isClickable = true
                        payButton?.text = getString(R.string.pay_everyday_text, moonProducts!![1].productNum)
                    } else {
                        showNoProduct()
                    }
                    selectedIndex = 1
                }
            }
        }

        payButton?.setOnClickListener {
            MultipleClickUtil.click(it) {
                // The bean is looked up at click time, so the row chosen last in the radio group
                // is the one paid for.
                moonProducts?.get(selectedIndex)?.let { bean ->
                    val activity = requireActivity()
                    // May be null when the activity is not an ActivityLifecycleProvider; it is
                    // passed on as is.
                    val provider = activity as? ActivityLifecycleProvider
                    PaymentManager.payForProduct(
                        bean.productId, payType, provider,
                        { order ->
                            outTradeNo = order?.outTradeNo
                            // The branch follows the payType returned in the order, not the field,
                            // and any other code does nothing. With "1", resultData is parsed as
                            // WxReq JSON; with "3", the raw string goes to payWithAlipay. Empty
                            // data shows the pay error toast.
                            when (order?.payType) {
                                "1" -> {
                                    val data = order.resultData
                                    if (data?.isNotEmpty() == true) {
                                        val wxReq = JsonUtils.fromJson(data, WxReq::class.java)
                                        PaymentManager.payWithWechat(requireActivity(), wxReq, this@BuyCaldelioCardDialog)
                                    } else showPayError()
                                }
                                "3" -> {
                                    val data = order.resultData
                                    if (data?.isNotEmpty() == true) {
                                        PaymentManager.payWithAlipay(requireActivity(), data, this@BuyCaldelioCardDialog)
                                    } else showPayError()
                                }
                            }
                        },
                        { error -> ToastUtils.show(error?.message) }
                    )
                }
            }
        }

        // Fetches the product list with argument 4, composed with CallAdapterHelper.bindLifecycle
        // on the activity cast to ActivityLifecycleProvider, or null if the cast fails.
        ApiModule.getNewService()
            .getProducts(4)
            .compose(CallAdapterHelper.bindLifecycle(requireActivity() as? ActivityLifecycleProvider))
            .subscribe(object : ApiCallback<ProductListBean?>() {
                override fun onError(ex: ApiError?) {
                    Logger.log(ex?.code)
                    // Only the error code is logged, and the pay button switches to the cannot-pay
                    // state.
                    showNoProduct()
                }

                override fun onSuccess(t: ProductListBean?) {
                    t?.let { productListBean ->
                        val activity = requireActivity()
                        val provider = activity as? ActivityLifecycleProvider
                        // The animation is only configured when the activity is a provider,
                        // because the VipActivity callback needs that provider to reload user
                        // info. Otherwise the view keeps its layout visibility.
                        if (provider != null) {
                            animationView?.let { animView ->
                                if (CardStateHelper.check(productListBean.isShow)) {
                                    // Clicking dismisses the sheet, opens VipActivity and
                                    // registers a callback there that reloads user info. The
                                    // callback toasts success and calls successCallback, or toasts
                                    // a failure hint.
                                    animView.setOnClickListener {
                                        dismiss()
                                        Analytics.track(context, "get_card")
                                        VipActivity.start(requireContext())
                                        VipActivity.setCallback {
                                            UserInfoModifier.loadUserInfo(
                                                provider,
                                                { _ ->
                                                    successCallback?.invoke()
                                                    ToastUtils.show(getString(R.string.refresh_data_success_hint))
                                                },
                                                { ToastUtils.show(getString(R.string.refresh_data_fail_hint)) }
                                            )
                                        }
                                    }
                                    animView.visibility = View.VISIBLE
                                } else {
                                    animView.visibility = View.GONE
                                }
                            }
                        }
                        // Shows the card count from the response.
                        tvCardNum?.text = productListBean.caldelioNumber.toString()
                        // Must be assigned before groupRadio1.performClick below, because the
                        // listener it fires reads moonProducts to set the pay text.
                        moonProducts = productListBean.moonProducts
                        val list = moonProducts
                        if (!list.isNullOrEmpty()) {
                            if (list.size > 0) {
                                // Fires the radio_caldelio_1 branch of the checked-change
                                // listener, which selects the first row and sets the pay text from
                                // list[0]. Only the first two products are shown; any further ones
                                // are ignored.
                                groupRadio1?.performClick()
                                title1?.text = list[0].productName
                                sub1?.text = list[0].pagePrice
                                price1?.visibility = View.VISIBLE
                                cross1?.text = getString(R.string.rmb_float, list[0].passPrice)
                                // ORs in the strike-through flag so the paint's other flags are
                                // kept and the old price is shown crossed out.
                                cross1?.paint?.let { it.flags = it.flags or Paint.STRIKE_THRU_TEXT_FLAG }
                            }
                            if (list.size > 1) {
                                // The second row is filled only when a second product exists;
                                // otherwise it keeps its layout texts.
                                title2?.text = list[1].productName
                                sub2?.text = list[1].pagePrice
                                price2?.visibility = View.VISIBLE
                                cross2?.text = getString(R.string.rmb_float, list[1].passPrice)
                                cross2?.paint?.let { it.flags = it.flags or Paint.STRIKE_THRU_TEXT_FLAG }
                            }
                        } else showNoProduct()
                    }
                }
            })

        // Highlights this layout with the gradient stroke and light background, resets the other
        // layout to a plain stroke and white background, and sets the check boxes to match.
        layoutAlipay?.setOnClickListener {
            layoutWechat?.delegate?.strokeColor = ResourceUtils.getColor(requireContext(), R.color.white_f6f8fa)
            layoutWechat?.delegate?.strokeColors = null
            layoutAlipay.delegate?.strokeColors = AppContext.getResources().getIntArray(R.array.gradient_vip_scheme)
            layoutAlipay.delegate?.setBackgroundColor(ResourceUtils.getColor(requireContext(), R.color.white_vip_light))
            layoutWechat?.delegate?.setBackgroundColor(ResourceUtils.getColor(requireContext(), R.color.white))
            checkAlipay?.isChecked = true
            checkWechat?.isChecked = false
            // The pay click sends this code with the next order.
            payType = "1"
        }

        // Mirror of the other channel listener with the roles swapped.
        layoutWechat?.setOnClickListener {
            layoutAlipay?.delegate?.strokeColor = ResourceUtils.getColor(requireContext(), R.color.white_f6f8fa)
            layoutAlipay?.delegate?.strokeColors = null
            layoutWechat.delegate?.strokeColors = AppContext.getResources().getIntArray(R.array.gradient_vip_scheme)
            layoutWechat.delegate?.setBackgroundColor(ResourceUtils.getColor(requireContext(), R.color.white_vip_light))
            layoutAlipay?.delegate?.setBackgroundColor(ResourceUtils.getColor(requireContext(), R.color.white))
            checkAlipay?.isChecked = false
            checkWechat?.isChecked = true
            // The pay click sends this code with the next order.
            payType = "3"
        }
        return view
    }

    /**
     * Stops and clears the animation so it does not keep running after the sheet closes.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        animationView?.cancelAnimation()
        animationView?.clearAnimation()
    }

    /**
     * Runs on every start, so these settings are applied again if the dialog returns from the
     * background.
     */
    override fun onStart() {
        super.onStart()
        // design_bottom_sheet is the Material container that hosts the layout. Making it
        // transparent lets the layout's own background show.
        dialog?.findViewById<View>(R.id.design_bottom_sheet)?.let { sheet ->
            sheet.setBackgroundColor(Color.TRANSPARENT)
            val behavior = BottomSheetBehavior.from(sheet)
            // Passes state 3 to the behavior. With skipCollapsed set, a hide does not stop at a
            // collapsed height, and hideable allows dragging the sheet away.
            behavior.setState(3)
            behavior.setSkipCollapsed(true)
            behavior.setHideable(true)
        }
        dialog?.window?.let { window ->
            val attrs = window.attributes
            // Darkens the screen behind the sheet to 0.85 dim.
            attrs?.dimAmount = 0.85f
            window.attributes = attrs
        }
    }

    /**
     * Entry point from PaymentManager once a channel payment returns. It asks the server about the
     * stored outTradeNo for that channel.
     */
    override fun startPayment(payChannelType: String) {
        ApiModule.getNewService()
            .checkOrder(outTradeNo, payChannelType)
            .compose(CallAdapterHelper.bindLifecycle(requireActivity() as? ActivityLifecycleProvider))
            .subscribe(object : ApiCallback<CheckOrderResultBean?>() {
                override fun onError(ex: ApiError?) {
                    // A failed check only logs the code; no toast is shown and the sheet stays
                    // open.
                    Logger.log(ex?.code)
                }

                override fun onSuccess(t: CheckOrderResultBean?) {
                    // A null result or false status counts as a failed payment and shows the pay
                    // error toast.
                    if (t?.status == true) {
                        Analytics.track(context, "key_success")
                        dismiss()
                        successCallback?.invoke()
                    } else showPayError()
                }
            })
    }

    /**
     * Called through PaymentCallbacks when an order cannot be created; it only shows a toast.
     */
    override fun showOrderError() {
        ToastUtils.show(getString(R.string.pay_order_create_fail))
    }

    /**
     * Shown for failed payments and for orders whose resultData is empty.
     */
    override fun showPayError() {
        ToastUtils.show(getString(R.string.pay_fail_hint))
    }

    /**
     * Used on request errors, on an empty list, and when the chosen row has no product. It leaves
     * the button visible but unclickable.
     */
    private fun showNoProduct() {
        payButton?.isClickable = false
        payButton?.text = getString(R.string.pay_cannot_text)
    }

    companion object {
        /**
         * Always builds a fresh instance with no arguments.
         */
        fun create(): BuyCaldelioCardDialog = BuyCaldelioCardDialog()

        /**
         * Shows a new dialog under a fixed tag through a transaction that is added to the back
         * stack.
         */
        fun show(fragmentManager: FragmentManager): BuyCaldelioCardDialog {
            val transaction = fragmentManager.beginTransaction()
            val fragment = fragmentManager.findFragmentByTag("BuyCaldelioCardDialog")
            // An earlier fragment found under the same tag is passed to transaction.r before the
            // new one is shown.
            if (fragment != null) transaction.r(fragment)
            transaction.addToBackStack(null)
            val dialog = create()
            // Any exception from showing is logged, and the new instance is returned either way so
            // the caller can still set successCallback on it.
            try {
                if (dialog.isAdded) {
                    dialog.dismiss()
                    return dialog
                }
                dialog.show(transaction, "BuyCaldelioCardDialog")
            } catch (e: Exception) {
                Log.w("BuyCaldelioCardDialog", "Unable to show BuyCaldelioCardDialog", e)
            }
            return dialog
        }
    }
}
