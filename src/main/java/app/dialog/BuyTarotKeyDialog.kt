/*
 * Shows a bottom sheet for buying consultation keys and records each step of the purchase in
 * payment analytics. Opening it loads the product list and checks the user's membership. Those
 * results set the selected product, the buy button label, whether the VIP upsell appears, and the
 * intro texts. Tapping buy hands the selected product id and the current pay channel to
 * PaymentDialog. Its stage callbacks record attempt ids, order ids and outcomes in this fragment's
 * fields. The analytics builders read those fields. On success the sheet dismisses and delivers
 * the purchase through a fragment result and/or the callbacks.
 */
package app.dialog

import analytics.ConsultHistoryTracker
import analytics.PaymentAnalytics
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import api.ApiCallback
import api.ApiError
import app.auth.NetworkServiceInitializer
import app.common.util.ToastUtils
import app.ui.adapter.KeyProductAdapter
import app.vip2.VipCenterDialog
import app.ui.activity.ProgressActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.synonor.common.utils.LoginUtils
import com.synonor.common.utils.MultipleClickUtil
import com.synonor.common.utils.applyLinearGradient
import com.synonor.common.widget.view.widget.RoundConstraintLayout
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.CheckOrderResultBean
import com.evnozo.yuejian.bean.ItemProductBean
import com.evnozo.yuejian.bean.OnlinePaymentBeanNew
import com.evnozo.yuejian.bean.ProductListBean
import com.evnozo.yuejian.bean.ProductPrivilegeBean
import com.evnozo.yuejian.vip.VipCenterType
import divider.DividerDecorationBuilder
import rx.CallAdapterHelper
import log.Logger
import login.LoginManager
import network.NetworkState
import payment.PaymentDialog
import app.user.edit.UserInfoEditor

class BuyTarotKeyDialog : BottomSheetDialogFragment() {
  // <editor-fold defaultstate="collapsed" desc="Analytics">
  private var orderId: String? = null
  /**
   * Set to the first product when the list loads and replaced on each item tap. While it is null,
   * a buy tap does nothing.
   */
  private var selectedProduct: ItemProductBean? = null
  /**
   * Channel code sent to PaymentDialog and analytics: "1" is reported as the WeChat channel and
   * "3" as Alipay. It starts at "1", matching the WeChat exposure event.
   */
  private var payChannel: String = "1"
  /**
   * Created once per dialog instance and sent as paymentSessionId. sessionId is the per-attempt
   * id: it stays null until the first onAttempt and is replaced on every new attempt.
   */
  private val pageId: String = PaymentAnalytics.newSessionId()
  private var sessionId: String? = null
  /**
   * These four flags make their matching events fire at most once per fragment instance, even if
   * onCreateView runs again.
   */
  private var dialogExposureSent = false
  private var buyButtonProductViewSent = false
  private var dialogContextViewSent = false
  private var payChannelViewSent = false
  /**
   * Reports exposure of both channel rows regardless of which one is checked. Each event passes
   * its own channel code instead of the current payChannel.
   */
  private fun trackPayChannelViewsOnce() {
    if (payChannelViewSent) return
    payChannelViewSent = true
    PaymentAnalytics.trackElementView(
      buildTrackEventOrDefaults(payChannel = "1"),
      "pay_channel_wechat",
      "pay_channel"
    )
    PaymentAnalytics.trackElementView(
      buildTrackEventOrDefaults(payChannel = "3"),
      "pay_channel_alipay",
      "pay_channel"
    )
  }

  private fun trackDialogViewOnce() {
    if (dialogExposureSent) return
    dialogExposureSent = true
    PaymentAnalytics.trackPanelView(buildTrackEventOrDefaults())
  }

  /**
   * Despite the name, this sends a click event for the buy button. buyNowCtaClick calls it before
   * its null-product and loading checks, so taps that start no payment are still counted.
   */
  private fun trackBuyProductView() {
    PaymentAnalytics.trackElementClick(
      buildTrackEventOrDefaults(),
      "tarot_key_buy_button",
      "button"
    )
  }

  private fun trackBuyProductViewOnce() {
    if (buyButtonProductViewSent) return
    buyButtonProductViewSent = true
    PaymentAnalytics.trackElementView(
      buildTrackEventOrDefaults(),
      "tarot_key_buy_button",
      "button"
    )
  }

  /**
   * A channel switch emits two events: an element click naming the row ("1" maps to WeChat,
   * anything else to Alipay) and a channel-select event.
   */
  private fun trackPayChannelClick(channel: String) {
    PaymentAnalytics.trackElementClick(
      buildTrackEventOrDefaults(payChannel = channel),
      if (channel == "1") "pay_channel_wechat" else "pay_channel_alipay",
      "pay_channel"
    )
    PaymentAnalytics.trackChannelSelect(
      buildTrackEventOrDefaults(payChannel = channel)
    )
  }

  /**
   * Reports fulfillment with target "tarot_key_balance". Only the "fail" status sets failStage, to
   * "fulfillment".
   */
  private fun trackBalancePayResult(status: String, channel: String) {
    PaymentAnalytics.trackFulfillmentResult(
      buildTrackEventOrDefaults(
        payChannel = channel,
        status = status,
        failStage = if (status == "fail") "fulfillment" else null,
        sourceTag = "tarot_key_balance"
      )
    )
  }

  /**
   * checkOrderApi is the literal route template; the order id travels separately through the
   * default orderId field.
   */
  private fun trackOrderCheckResult(
    status: String,
    channel: String,
    errorCode: String?,
    errorMsg: String?
  ) {
    PaymentAnalytics.trackOrderCheckResult(
      buildTrackEventOrDefaults(
        payChannel = channel,
        status = status,
        failStage = if (status == "fail") "order_check" else null,
        checkOrderApi = "payment/orders/{orderId}",
        errorCode = errorCode,
        errorMsg = errorMsg
      )
    )
  }

  /**
   * durationMs is measured from the time stamped in onAttempt. orderId is passed explicitly so the
   * event carries the value just read from the preorder response.
   */
  private fun trackPreorderResult(
    status: String,
    orderId: String?,
    payType: String,
    durationMs: Long?,
    errorCode: String?,
    errorMsg: String?
    ) {
    PaymentAnalytics.trackPreorderResult(
      buildTrackEventOrDefaults(
        orderId = orderId,
        payChannel = payType,
        status = status,
        failStage = if (status == "fail") "preorder" else null,
        preorderApi = "payment/order",
        durationMs = durationMs,
        errorCode = errorCode,
        errorMsg = errorMsg
      )
    )
  }

  private fun trackProductClick(product: ItemProductBean?) {
    PaymentAnalytics.trackProductSelect(
      buildTrackEventOrDefaults(bean = product)
    )
  }

  private fun trackPaySubmit(product: ItemProductBean?) {
    PaymentAnalytics.trackSubmitClick(
      buildTrackEventOrDefaults(bean = product)
    )
  }

  /**
   * success=false marks the failure stage as "sdk_launch"; success leaves failStage null.
   */
  private fun trackPaySdkResult(success: Boolean, channel: String) {
    PaymentAnalytics.trackSdkLaunchResult(

      buildTrackEventOrDefaults(
        payChannel = channel,
        status = if (success) "success" else "fail",
        failStage = if (success) null else "sdk_launch"
      )
    )
  }

  /**
   * Picks the SDK that produced the result from the normalized channel. For example, a channel
   * normalized to "alipay" gives "alipay_sdk", and an unrecognized channel gives a null
   * resultSource.
   */
  private fun trackPaySdkCallback(status: String, channel: String) {
    PaymentAnalytics.trackSdkResult(
      buildTrackEventOrDefaults(
        payChannel = channel,
        status = status,
        failStage = if (status == "fail") "sdk_result"
          else null,
        sourceDetail = when (PaymentAnalytics.normalizePayChannel(channel)) {
          "wechat_pay" -> "wechat_sdk"
          "alipay" -> "alipay_sdk"
          else -> null
        }
      )
    )
  }

  /**
   * Maps one product and stage details into the shared property set. productId and skuId both take
   * the product id. amountCent is parsed from the display price text. coinAmount is the key count.
   * Page and scene names are fixed for this dialog.
   */
  private fun buildTrackEvent(
    bean: ItemProductBean?,
    orderId: String?,
    payChannel: String?,
    status: String?,
    failStage: String?,
    preorderApi: String?,
    checkOrderApi: String?,
    durationMs: Long?,
    errorCode: String?,
    errorMsg: String?,
    sourceTag: String?,
    sourceDetail: String?
  ): PaymentAnalytics.PaymentProperties {
    return PaymentAnalytics.PaymentProperties(
      paymentSessionId = pageId,
      paymentAttemptId = sessionId,
      pageName = "tarot_key_dialog",
      payScene = "tarot_key_dialog",
      productType = "tarot_key",
      productId = bean?.id,
      skuId = bean?.id,
      orderId = orderId,
      payChannel = payChannel,
      amountCent = PaymentAnalytics.parseAmountCent(bean?.getPriceText()),
      currency = bean?.currency,
      coinAmount = bean?.getKeyCount(),
      status = status,
      failStage = failStage,
      errorCode = errorCode,
      errorMsg = errorMsg,
      durationMs = durationMs,
      preorderApi = preorderApi,
      checkOrderApi = checkOrderApi,
      fulfillmentTarget = sourceTag,
      resultSource = sourceDetail
    )
  }
  /**
   * Kotlin evaluates default arguments at each call, so omitted values take the selected product,
   * order id and channel current at that moment. Callers override only the fields that differ.
   */
  private fun buildTrackEventOrDefaults(
    bean: ItemProductBean? = selectedProduct,
    orderId: String? = this.orderId,
    payChannel: String? = this.payChannel,
    status: String? = null,
    failStage: String? = null,
    preorderApi: String? = null,
    checkOrderApi: String? = null,
    durationMs: Long? = null,
    errorCode: String? = null,
    errorMsg: String? = null,
    sourceTag: String? = null,
    sourceDetail: String? = null
  ): PaymentAnalytics.PaymentProperties {
    return buildTrackEvent(
      bean, orderId, payChannel, status, failStage, preorderApi,
      checkOrderApi, durationMs, errorCode, errorMsg, sourceTag, sourceDetail
    )
  }

  // </editor-fold>
  fun showScenarioIntro(
    title: AppCompatTextView?,
    subTitle: AppCompatTextView?,
    hint: AppCompatTextView?,
    scene: BuyKeyScene,
    membershipPlan: Int?
  ) {
    // Sets the header texts for the scene. Any scene not listed leaves the layout's own texts and
    // hint visibility untouched.
    when (scene) {
      BuyKeyScene.RECHARGE -> {
        title?.text = "购买解惑之钥"
        subTitle?.text = "1个解惑之钥 = 1次咨询"
        // INVISIBLE hides the hint but keeps its space in the layout.
        hint?.visibility = View.INVISIBLE
      }

      BuyKeyScene.TIMES_USED_UP -> {
        hint?.visibility = View.VISIBLE
        // The free-times text is used when isStatusBetween1And4 is false for the plan. Otherwise
        // isStatusBetween1And2 chooses the VIP wording, and any other matching plan gets the SVIP
        // wording.
        if (!UserInfoEditor.isStatusBetween1And4(membershipPlan)) {
          title?.text = "今日免费次数已用完"
          subTitle?.text = "每日 06:00 恢复 · 或用解惑之钥现在继续"
        } else {
          if (UserInfoEditor.isStatusBetween1And2(membershipPlan)) {
            title?.text = "今日VIP 3 次已用完"
            subTitle?.text = "VIP次数每日 06:00 恢复 · 或用解惑之钥现在继续"
          } else {
            title?.text = "今日SVIP 10 次已用完"
            subTitle?.text = "SVIP次数每日 06:00 恢复 · 或用解惑之钥现在继续"
          }
        }
      }

      BuyKeyScene.DIALOGUE_TIME_LIMIT -> {
        title?.text = "这次已经聊了15分钟"
        subTitle?.text = "每日 06:00 恢复 · 或用解惑之钥现在继续"
        hint?.visibility = View.VISIBLE
      }

      else -> {}
    }
  }

  // Use companion object for static
  companion object {

    /**
     * Opens without a result key, so success reaches the parent only through onPrivilegeCallback
     * or onPaySuccess.
     */
    fun showDialog(fragmentManager: FragmentManager, scene: BuyKeyScene): BuyTarotKeyDialog {
      return showDialogWithKey(fragmentManager, scene, null)
    }

    /**
     * Any dialog already under the tag is removed in the same transaction that shows the new one,
     * and the transaction goes on the back stack. An exception from show is logged and swallowed,
     * so the returned dialog may never appear.
     */
    fun showDialogWithKey(
      fragmentManager: FragmentManager,
      scene: BuyKeyScene,
      resultKey: String?
    ): BuyTarotKeyDialog {
      val ft = fragmentManager.beginTransaction()
      fragmentManager.findFragmentByTag("BuyTarotKeyDialog")?.let { ft.remove(it) }
      ft.addToBackStack(null)
      val dialog = createDialog(scene, resultKey)
      try {
        if (dialog.isAdded) {
          dialog.dismiss()
        } else {
          dialog.show(ft, "BuyTarotKeyDialog")
        }
      } catch (e: Exception) {
        Log.w("BuyTarotKeyDialog", "Unable to show BuyTarotKeyDialog", e)
      }
      return dialog
    }

    /**
     * Stores both the scene name and an is_recharge flag. getScene uses the flag as a fallback
     * when the name does not match any BuyKeyScene.
     */
    fun createDialog(scene: BuyKeyScene, resultKey: String?) = BuyTarotKeyDialog().apply {
      arguments = bundleOf(
        "scene" to scene.name,
        "is_recharge" to (scene == BuyKeyScene.RECHARGE),
        "pay_success_request_key" to resultKey
      )
    }

    /**
     * Both null and false map to TIMES_USED_UP; only an explicit true opens the RECHARGE scene.
     */
    fun showDialogForRecharge(fragmentManager: FragmentManager, isRecharge: Boolean? = null): BuyTarotKeyDialog {
      val scene = if (isRecharge == true) BuyKeyScene.RECHARGE else BuyKeyScene.TIMES_USED_UP
      return showDialog(fragmentManager, scene)
    }
  }


  /**
   * Non-null while a payment flow may be on screen. buyNowCtaClick refuses to start a second one
   * while it is showing, and onDestroyView dismisses it.
   */
  private var loadingDialog: BottomSheetDialog? = null
  /**
   * Created on first use. Each item tap moves the highlight, updates selectedProduct and the
   * button label, records the selection, and redraws every row.
   */
  private val adapter: KeyProductAdapter by lazy {
    KeyProductAdapter().apply {
      setOnItemClickListener { _, _, position ->
        setSelectedPosition(position)
        selectedProduct = data[position]
        buyButton?.text = "购买${selectedProduct?.getKeyDisplayText() ?: ""}并继续"
        trackProductClick(selectedProduct)
        notifyDataSetChanged()
      }
    }
  }

  private var buyButton: AppCompatTextView? = null
  /**
   * onPrivilegeCallback takes precedence. onPaySuccess runs from deliverPrivilege only when no
   * privilege callback is set.
   */
  var onPaySuccess: (() -> Unit)? = null
  var onPrivilegeCallback: ((ProductPrivilegeBean?) -> Unit)? = null
  /**
   * Resolves the scene by enum name first. With missing arguments, the name match fails and
   * is_recharge reads false, so the result is TIMES_USED_UP.
   */
  fun getScene(): BuyKeyScene {
    val sceneName = arguments?.getString("scene")
    val resolvedScene = BuyKeyScene.values().firstOrNull { it.name == sceneName }
    return resolvedScene ?: if (arguments?.getBoolean("is_recharge") == true) {
      BuyKeyScene.RECHARGE
    } else {
      BuyKeyScene.TIMES_USED_UP
    }
  }

  /**
   * With a non-blank request key, the parent fragment manager gets a result whose purchase_type is
   * "key". Independently, invoke returns a non-null Unit, so the elvis branch runs onPaySuccess
   * only when onPrivilegeCallback is null.
   */
  fun deliverPrivilege(privilege: ProductPrivilegeBean?) {
    val requestKey = arguments?.getString("pay_success_request_key")?.takeIf(String::isNotBlank)
    requestKey?.let { parentFragmentManager.setFragmentResult(it, bundleOf("purchase_type" to "key")) }
    onPrivilegeCallback?.invoke(privilege) ?: onPaySuccess?.invoke()
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Removes the dialog title bar; this must happen before the dialog's content is set.
    dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
    val onCraeteView = inflater.inflate(R.layout.dialog_buy_tarot_key, container)

    val wechatLayout = onCraeteView?.findViewById<RoundConstraintLayout>(R.id.rl_wx_pay)
    val alipayLayout = onCraeteView?.findViewById<RoundConstraintLayout>(R.id.rl_ali_pay)
    val wechatCheck = onCraeteView?.findViewById<CheckBox>(R.id.wx_checkbox)
    val alipayCheck = onCraeteView?.findViewById<CheckBox>(R.id.ali_checkbox)
    val vipButton = onCraeteView?.findViewById<AppCompatTextView>(R.id.btn_to_buy_vip)
    // Both buttons use a horizontal (90°) gradient between two color resources.
    vipButton?.applyLinearGradient(
      ContextCompat.getColor(requireContext(), R.color.vip_gradient_start),
      ContextCompat.getColor(requireContext(), R.color.vip_gradient_end),
      90f
    )
    val hintTitle = onCraeteView?.findViewById<AppCompatTextView>(R.id.tv_hint_title)
    val hintSubTitle = onCraeteView?.findViewById<AppCompatTextView>(R.id.tv_hint_sub_title)
    val hint = onCraeteView?.findViewById<AppCompatTextView>(R.id.tv_hint)
    val scene = getScene()
    buyButton = onCraeteView?.findViewById(R.id.btn_buy)
    buyButton?.applyLinearGradient(
      ContextCompat.getColor(requireContext(), R.color.tarot_key_buy_gradient_start),
      ContextCompat.getColor(requireContext(), R.color.tarot_key_buy_gradient_end),
      90f
    )
    // Exposure events fire here on view creation, before the product list or membership data
    // arrive.
    trackDialogViewOnce()
    trackPayChannelViewsOnce()
    val productRv = onCraeteView?.findViewById<RecyclerView>(R.id.rv_product)
    productRv?.let {
      it.adapter = adapter
      // Adds the divider only when none is present, so dividers cannot stack on this RecyclerView.
      if (it.itemDecorationCount == 0) {
        it.addItemDecoration(
          DividerDecorationBuilder.ItemDecorationBuilderStep(it.context)
            .color(ContextCompat.getColor(it.context, R.color.color_e0e6ee))
            .sizeResId(R.dimen.product_divider_height)
            .build()
        )
      }
    }
    // If the host activity is not a ProgressActivity, membership is never fetched. The VIP button
    // and intro texts then keep their layout defaults.
    val host = requireActivity() as? ProgressActivity
    // check for the membership status
    if (host != null) {
      LoginManager.instance.fetchUserCenter(host, { vipUserCenterBean ->
        val membershipStatus = vipUserCenterBean.privilege?.membershipPlan
        // For plans inside the 1–4 range, the VIP upsell is hidden and its view event is never
        // sent.
        if (UserInfoEditor.isStatusBetween1And4(membershipStatus)) {
          vipButton?.visibility = View.GONE
          showScenarioIntro(hintTitle, hintSubTitle, hint, scene, membershipStatus)
          return@fetchUserCenter
        }

        vipButton?.visibility = View.VISIBLE
        reportDialogShown()
        showScenarioIntro(hintTitle, hintSubTitle, hint, scene, membershipStatus)
        // The toast text and result key are read before dismiss(), so they do not depend on this
        // fragment being attached when the VIP flow finishes.
        vipButton?.setOnClickListener {
          ConsultHistoryTracker.trackKeyDialogVipClick()
          val toastMessage = getString(R.string.vip_pay_success_purchase_center_toast)
          val resultKey = arguments?.getString("pay_success_request_key")
          dismiss()
          VipCenterDialog.show(
            parentFragmentManager,
            VipCenterType.VIP,
            "consult_key_dialog_open_vip",
            resultKey
          ).setPaySuccessCallback {
            // With a result key, this dialog's onPaySuccess is skipped and only the toast is
            // shown.
            if (resultKey.isNullOrBlank()) {
              onPaySuccess?.invoke()
            }
            ToastUtils.showToast(toastMessage)
          }
        }
      })
    }

    // Disable when not fetched
    val requestUid = LoginUtils.accountId
    val requestNetworkKey = NetworkState.currentKey()
    NetworkServiceInitializer.newService.fetchProductList("counsultant_quota", "android")
      .compose(CallAdapterHelper.bindLifecycle(requireActivity() as? ProgressActivity))
      .subscribe(
        object : ApiCallback<ProductListBean?>() {
          override fun onSuccess(productListBean: ProductListBean?) {
            // Results are also ignored once the fragment is detached or its view is gone, because
            // the adapter and button belong to that view.
            if (!isAdded || view == null || requestUid != LoginUtils.accountId ||
              requestNetworkKey != NetworkState.currentKey()
            ) {
              return
            }
            if (productListBean != null) {
              adapter.apply {
                // Moves the highlight to row 0 before the data is set so it matches the first
                // product selected below.
                setSelectedPosition(0)
                setList(productListBean.products)
              }
              selectedProduct = productListBean.products?.firstOrNull()
              buyButton?.text = "购买${selectedProduct?.getKeyDisplayText() ?: ""}并继续"
              // An empty or null product list leaves nothing to buy: the button is made
              // unclickable and its text reset.
              buyButton?.isClickable = selectedProduct != null
              if (selectedProduct == null) {
                resetBuyButton()
              }
              trackBuyProductViewOnce()
            }
          }

          override fun onError(apiError: ApiError?) {
            if (!isAdded || view == null || requestUid != LoginUtils.accountId ||
              requestNetworkKey != NetworkState.currentKey()
            ) {
              return
            }
            // On failure the button is disabled and shows the generic submit text, because no
            // product can be selected.
            Logger.logApiError(apiError?.errorCode)
            resetBuyButton()
          }
        }
      )
    buyButton?.setOnClickListener { view: View -> buyNowCtaClick(view) }
    // Each channel row forces the checkbox pair into a one-hot state and stores the matching code
    // used by the next purchase.
    if (wechatLayout != null) {
      wechatLayout.setOnClickListener { view: View ->
        wechatCheck?.isChecked = true
        alipayCheck?.isChecked = false
        payChannel = "1"
        trackPayChannelClick(payChannel)
      }
    }
    if (alipayLayout != null) {
      alipayLayout.setOnClickListener { view: View ->
        wechatCheck?.isChecked = false
        alipayCheck?.isChecked = true
        payChannel = "3"
        trackPayChannelClick(payChannel)
      }
    }
    return onCraeteView
  }

  private fun buyNowCtaClick(view: View) {
    with(MultipleClickUtil) {
      view.click {
        trackBuyProductView()
        // The payment starts only with a selected product and no payment dialog already showing.
        val product = selectedProduct ?: return@click
        if (loadingDialog?.isShowing == true) return@click
        // Local var captured by the callbacks: onAttempt stamps the start time and
        // onPreorderResult subtracts it to get the preorder duration.
        var preorderStartTime = 0L
        // PaymentDialog drives the order. Each callback here only records analytics, except
        // onSuccess. onAttempt clears the previous order id and starts a new attempt id, so later
        // events in the attempt share that id.
        loadingDialog = PaymentDialog.createPaymentDialog(
          this@BuyTarotKeyDialog,
          product.id,
          payChannel,
          onAttempt = {
            orderId = null
            sessionId = PaymentAnalytics.newAttemptId()
            trackPaySubmit(product)
            preorderStartTime = System.currentTimeMillis()
          },
          onPreorderResult = { localOrderBean: OnlinePaymentBeanNew?, apiError: ApiError? ->
            orderId = localOrderBean?.orderId
            val status = if (localOrderBean != null) {
              "success"
            } else {
              "fail"
            }
            trackPreorderResult(status, orderId, localOrderBean?.payType ?: payChannel,
              System.currentTimeMillis() - preorderStartTime, apiError?.errorCode, apiError?.errorMsg)
          },
          onSdkLaunchResult = { payAttempted: Boolean, channel: String ->
            trackPaySdkResult(payAttempted, channel)
          },
          onSdkResult = { status: String, validatedChannel: String ->
            trackPaySdkCallback(status, validatedChannel)
          },
          onOrderCheckResult = { success: Boolean, channel: String, orderSyncError: ApiError? ->
            trackOrderCheckResult(
              if (success) "success"
              else "fail",
              channel, orderSyncError?.errorCode, orderSyncError?.errorMsg
            )
          },
          onSuccess = { channel: String, checkOrderBean: CheckOrderResultBean? ->
            trackBalancePayResult("success", channel)
            dismiss()
            deliverPrivilege(checkOrderBean?.privilege)
            orderId = null
          }
        )
      }
    }
  }

  /**
   * The VIP-view event fires at most once, and only for users shown the VIP button.
   */
  fun reportDialogShown() {
    if (dialogContextViewSent) return
    dialogContextViewSent = true
    ConsultHistoryTracker.trackKeyDialogVipView()
  }

  /**
   * Used when no product can be bought: the button stops taking taps and shows the default submit
   * text.
   */
  private fun resetBuyButton() {
    buyButton?.apply {
      isClickable = false
      setText(getString(R.string.btn_submit_order))
    }
  }

  override fun onDestroyView() {
    // Dismisses any open payment dialog so it does not remain on screen after this view is
    // destroyed.
    loadingDialog?.dismiss()
    loadingDialog = null
    super.onDestroyView()
  }

  override fun onStart() {
    super.onStart()
    val d = dialog
    // The sheet container exists only after the dialog has been shown, which is why this runs in
    // onStart.
    val bottomSheet = d?.findViewById<View>(R.id.design_bottom_sheet)
    if (bottomSheet != null) {
      // 消除系统BottomSheet默认白色背景
      bottomSheet.setBackgroundColor(Color.TRANSPARENT)

      // Opens fully expanded. Skipping the collapsed state means a downward swipe hides the sheet
      // outright, which hideable allows.
      val behavior = BottomSheetBehavior.from(bottomSheet)
      behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
      behavior.setSkipCollapsed(true)
      behavior.setHideable(true)
    }
  }
}
