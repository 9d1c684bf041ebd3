package jalritia

import app.dorvovex.portrait.PortraitButtonState
import app.dorvovex.portrait.PortraitButtonStateProvider
import app.dorvovex.portrait.PortraitButtonStyle
import app.dorvovex.portrait.PrivilegeAction
import app.common.util.DensityUtils
import app.common.util.ToastUtils
import app.core.BitmapStore
import app.list.BaseListFragment
import app.portrait.PortraitAdapter
import res.ResourceUtils
import app.dorvovex.DorvovexPresenter
import app.ui.base.BaseActivity
import app.bootstrap.FormBodyBuilder
import app.selrinor.recharge.PayChannelDialog
import app.widget.DividerDecoration
import com.synonor.base.view.FragmentBindingDelegate
import com.synonor.common.utils.DialogUtils
import com.synonor.common.utils.LoginUtils
import com.synonor.common.utils.MultipleClickUtil
import com.synonor.common.utils.applyLinearGradient
import com.synonor.common.widget.view.widget.RoundConstraintLayout
import com.synonor.common.widget.view.widget.RoundTextView
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.PortraitDataBean
import com.evnozo.yuejian.databinding.FragmentJalriTiaBinding
import com.evnozo.yuejian.portrait.activity.PortraitActivity
import com.evnozo.yuejian.portrait.activity.SharePortraitActivity
import com.evnozo.yuejian.vip.VipActivity
import com.evnozo.yuejian.vip.VipSource
import androidx.annotation.ArrayRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import api.ApiError
import login.LoginManager
import video.Soul

class JalriTiaFragment : BaseListFragment<PortraitDataBean, DorvovexPresenter, PortraitAdapter>() {

    private val binding by FragmentBindingDelegate(FragmentJalriTiaBinding::class.java)

    private var mateType = 2
    private var loadingType = 0
    private var loading2 = false
    private var requestVersion = 0L
    private var currentState: PortraitButtonState? = null
    private var membershipPlan: Int? = null
    private var dismissCallback: (() -> Unit)? = null
    private var unlockCallback: ((Any?) -> Unit)? = null

    override fun onCreateLayout(savedInstanceState: Bundle?): Int = R.layout.fragment_portrait_list

    override fun createAdapter(): PortraitAdapter = PortraitAdapter(this)

    override fun createPresenter(): DorvovexPresenter {
        val presenter = DorvovexPresenter(this)
        loadingType = arguments?.getInt("loadingType", 0) ?: 0
        mateType = arguments?.getInt("mateType", 2) ?: 2
        // Only loadingType 1 sends a mateType body and uses stage 1. Other types send no body and
        // use stage 0.
        presenter.setRequestBody(if (loadingType == 1) FormBodyBuilder.create().add("mateType", mateType).build() else null)
        presenter.setStage(if (loadingType == 1) 1 else 0)
        // loading2 stays true from purchase until the presenter finishes. While it is set,
        // purchase, cancel and regenerate clicks are ignored and the bottom area shows the
        // unlocking state.
        presenter.setOnPurchased { loading2 = true }
        presenter.setOnFinished {
            loading2 = false
            // The finish callback can arrive after the view is destroyed, and the binding is only
            // usable while a view exists.
            if (isAdded && view != null) {
                binding.btGenerateLoading.isEnabled = true
            }
        }
        return presenter
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        return DividerDecoration.Builder(
            requireContext()
        )
            .color(ResourceUtils.getColor(requireContext(), R.color.transparent))
            .sizeProvider(::itemOffset).showLastDivider()
            .build()
    }

    private fun itemOffset(position: Int, requireParent: RecyclerView): Int {
        // The last item gets an 18dp offset and the rest get 5dp. For example, with 3 items,
        // position 2 gets 18dp.
        return if (position == adapter!!.data.size - 1) {
            DensityUtils.dp2px(18.0f)
        } else {
            DensityUtils.dp2px(5.0f)
        }
    }

    override fun isRefreshEnabled(): Boolean = false

    override fun isLoadMoreEnabled(): Boolean = false

    override fun initView(rootView: View) {
        super.initView(rootView)
        queryMateStatus()
        binding.btPrivilegeUnlock.setOnClickListener { view ->
            with(MultipleClickUtil) { view.click { onPrivilegeUnlockClick() } }
        }
        binding.btSinglePurchase.setOnClickListener {
            with(MultipleClickUtil) { it.click { onGenerateClickAction() } }
        }
        binding.btGenerateLoading.setOnClickListener {
            with(MultipleClickUtil) { it.click { onGenerateClick() } }
        }
    }

    private fun applyButtonStyle(
        button: RoundConstraintLayout,
        @ArrayRes backgroundRes: Int,
        @ArrayRes gradientRes: Int,
        alpha: Float
    ) {
        applyButtonGradient(button, backgroundRes, resources.getIntArray(gradientRes), alpha)
    }

    private fun applyButtonGradient(
        button: RoundConstraintLayout,
        @ArrayRes backgroundRes: Int,
        colors: IntArray,
        alpha: Float
    ) {
        with(button) {
            this.alpha = alpha
            // Stroke colors come from backgroundRes. The fill uses the given gradient colors.
            delegate.setStrokeColors(this@JalriTiaFragment.resources.getIntArray(backgroundRes))
            delegate.setBackgroundColors(colors)
        }
    }

    private fun applyPrivilegeStyle(style: PortraitButtonStyle) {
        // Old shaders are cleared first because a paint shader overrides setTextColor. Without
        // this, switching from a gradient style to a plain-color style would keep the old
        // gradient.
        clearTextGradient(binding.tvPrivilegeTitle)
        clearTextGradient(binding.tvPrivilegeSubtitle)
        when (style) {
            PortraitButtonStyle.VIP_ENTRY -> {
                applyButtonStyle(binding.btPrivilegeUnlock, R.array.btn_corner_stroke_20_white, R.array.bt_array_bg_lower, 1.0f)
                binding.tvPrivilegeTitle.applyLinearGradient(
                    ResourceUtils.getColor(requireContext(), R.color.lower_start),
                    ResourceUtils.getColor(requireContext(), R.color.lower_end),
                    0.0f
                )
                binding.tvPrivilegeSubtitle.setTextColor(
                    ResourceUtils.getColor(
                        requireContext(), R.color.lower_subtiitle_color
                    )
                )
            }

            PortraitButtonStyle.VIP_PRIVILEGE -> {
                applyButtonStyle(binding.btPrivilegeUnlock, R.array.btn_corner_20_vip, R.array.bt_array_bg_lower, 1.0f)
                binding.tvPrivilegeTitle.setTextColorWithGradient(
                    ResourceUtils.getColor(requireContext(), R.color.miaoji_payment_vip_privilege_color)
                )
                binding.tvPrivilegeSubtitle.setTextColorWithGradient(
                    ResourceUtils.getColor(requireContext(), R.color.miaoji_payment_vip_privilege_color)
                )
            }

            PortraitButtonStyle.SVIP_PRIVILEGE -> {
                applyButtonStyle(binding.btPrivilegeUnlock, R.array.btn_corner_20_svip, R.array.bt_array_bg_lower_svip, 1.0f)
                binding.tvPrivilegeTitle.setTextColorWithGradient(
                    ResourceUtils.getColor(requireContext(), R.color.miaoji_payment_vip_privilege_color)
                )
                binding.tvPrivilegeSubtitle.setTextColorWithGradient(
                    ResourceUtils.getColor(requireContext(), R.color.miaoji_payment_vip_privilege_color)
                )
            }

            else -> {}
        }
    }

    private fun applySinglePurchaseStyle(style: PortraitButtonStyle) {
        clearTextGradient(binding.tvSinglePurchaseTitle)
        clearTextGradient(binding.tvSinglePurchaseSubtitle)
        when (style) {
            PortraitButtonStyle.PROMINENT_PURCHASE -> {
                applyButtonStyle(
                    binding.btSinglePurchase,
                    R.array.btn_corner_20_yellow,
                    R.array.bt_array_bg_single,
                    1.0f
                )
                binding.tvSinglePurchaseTitle.applyLinearGradient(
                    ResourceUtils.getColor(requireContext(), R.color.single_purchase_title_color),
                    ResourceUtils.getColor(requireContext(), R.color.blackPrivilege),
                    90.0f
                )
                binding.tvSinglePurchaseSubtitle.setTextColor(
                    ResourceUtils.getColor(
                        requireContext(), R.color.single_purchase_subtitle_color
                    )
                )
            }

            PortraitButtonStyle.OUTLINE_PURCHASE -> {
                // The outline style uses a fully transparent two-stop fill and keeps the white
                // stroke.
                applyButtonGradient(binding.btSinglePurchase, R.array.btn_corner_stroke_20_white,
                    intArrayOf(
                        ResourceUtils.getColor(requireContext(), R.color.bg_transparent),
                        ResourceUtils.getColor(requireContext(), R.color.bg_transparent)
                    ), 1.0f)
                binding.tvSinglePurchaseTitle.applyLinearGradient(
                    ResourceUtils.getColor(requireContext(), R.color.single_purchase_title_color),
                    ResourceUtils.getColor(requireContext(), R.color.miaoji_sku_vip_title_color),
                    0.0f
                )
                binding.tvSinglePurchaseSubtitle.setTextColor(
                    ResourceUtils.getColor(requireContext(), R.color.single_purchase_title_color)
                )
            }

            else -> {}
        }
    }

    /**
     * The RoundTextView gradient list is emptied as well as the paint shader.
     */
    private fun clearTextGradient(textView: AppCompatTextView) {
        if (textView is RoundTextView) {
            textView.setTextGradientColors(IntArray(0))
        }
        textView.paint.shader = null
        textView.invalidate()
    }

    /**
     * Clears the shared VipActivity.vipCallback only while it is still this fragment's callback,
     * so a callback registered by another page is left in place.
     */
    private fun releaseUnlockCallback() {
        dismissCallback?.let { callback ->
            if (VipActivity.vipCallback === callback) {
                VipActivity.vipCallback = null
            }
        }
        dismissCallback = null
    }

    /**
     * The mateId is read from the first item only. A blank id counts as missing.
     */
    private fun getMateId() = adapter?.data?.firstOrNull()?.mateId?.takeIf { it.isNotBlank() }

    /**
     * Purchase options come from the first item that has them, which need not be the first item.
     */
    private fun getPurchaseOption() = adapter?.data?.firstOrNull { it.purchaseOptions != null }?.purchaseOptions

    fun captureScreenshot() {
        val activity = getActivityOrNull() ?: return
        val fragment = this
        activity.runOnUiThread {
            captureAndShare(fragment, activity)
        }
    }

    private fun captureAndShare(fragment: JalriTiaFragment, activity: BaseActivity) {
        DialogUtils.showProgressDialog()
        val view = adapter?.getRootLayout()
        // A view with zero width or height cannot be captured. This path dismisses the progress
        // dialog itself.
        if (view == null || view.width == 0 || view.height == 0) {
            ToastUtils.showToast("截图还未生成")
            DialogUtils.dismissProgressDialog()
            return
        }
        // The capture runs on the UI thread. The file write runs on a background thread, and the
        // share screen opens back on the UI thread.
        val screenShortView = BitmapStore.captureView(view)
        Thread {
            saveScreenshot(activity, screenShortView, fragment)
        }.start()
    }

    private fun saveScreenshot(
        activity: BaseActivity,
        screenShortView: Bitmap,
        fragment: JalriTiaFragment
    ) {
        BitmapStore.saveBitmap(activity.applicationContext, screenShortView, "portrait.jpg")
        activity.runOnUiThread {
            showShareDialog(fragment, activity)
        }
    }

    private fun showShareDialog(fragment: JalriTiaFragment, activity: BaseActivity) {
        DialogUtils.dismissProgressDialog()
        // The progress dialog is always dismissed. The share screen opens only if the fragment is
        // still added.
        if (fragment.isAdded) {
            SharePortraitActivity.launch(activity)
        }
    }

    /**
     * Precedence: an unlocked privilege shows the server message, a cached order shows a generic
     * failure, and an unlock load returns to idle. Only the remaining case uses the base error
     * view.
     */
    override fun showError(error: ApiError?) {
        binding
        if (presenter?.isPrivilegeUnlocked() == true) {
            refreshBottomActions()
            ToastUtils.showToast(error?.errorMsg ?: getString(R.string.generate_failed))
            return
        }
        if (queryMateOrderId() != null) {
            refreshBottomActions()
            ToastUtils.showToast(getString(R.string.generate_failed))
            return
        }
        if (loadingType == 2) {
            showGenerateIdle()
            return
        }
        super.showError(error)
        showGenerateIdle()
        ToastUtils.showToast(error?.errorMsg)
    }

    private fun requestPurchase(payType: String? = null) {
        if (!checkPageValid()) return
        if (loading2) return
        presenter?.takeIf { it.isPrivilegeUnlocked() }?.let {
            cancelGenerate()
            return
        }
        val mateId = getMateId()
        if (mateId == null) {
            showGenerateIdle()
            return
        }
        val receipt = queryMateOrderId()
        presenter?.setMateId(mateId)
        presenter?.setReceipt(receipt)
        // A cached order receipt takes precedence. The pay type is sent only when no receipt
        // exists.
        presenter?.setPayType(if (receipt != null) null else payType)
        presenter?.setStage(2)
        // Switching loadingType to 2 before loadFirstPage makes showLoading and hideLoading drive
        // the unlock animation in the adapter instead of the base loading view.
        loadingType = 2
        showUnlocking()
        loadFirstPage()
    }

    override fun hideLoading() {
        when (loadingType) {
            0 -> {
                super.hideLoading()
            }

            // The video loading mode hands the activity's player to setupVideo, if one exists.
            1 -> {
                (activity as? PortraitActivity)?.let {
                    it.player?.let(it::setupVideo)
                }
            }

            2 -> {
                adapter?.getLottieView()?.j()
                adapter?.getLoadingText()?.visibility = View.GONE
                adapter?.getLoadingText()?.stopWave()
                adapter?.getNoPortraitBackground()?.visibility = View.VISIBLE
                adapter?.getUnlockButton()?.visibility = View.VISIBLE
            }
        }
        // The bottom actions are rebuilt only when the unlock load ends with no purchase still in
        // flight. Otherwise showUnlocking stays visible.
        if (loadingType == 2 && !loading2) {
            refreshBottomActions()
        }
    }

    /**
     * The generate button is re-enabled on every load unless a purchase is in flight.
     */
    override fun onDataLoaded(list: List<PortraitDataBean>?, isRefresh: Boolean, error: ApiError?) {
        if (!loading2) {
            binding.btGenerateLoading.isEnabled = true
        }
        super.onDataLoaded(list, isRefresh, error)
        if (error != null) return
        if (!list.isNullOrEmpty()) {
            if (getMateId() == null) {
                showGenerateIdle()
                return
            }
            if (presenter?.isPrivilegeUnlocked() == true) {
                refreshBottomActions()
                return
            }
            val status = list[0].mateStatus
            // Statuses 1 and 4 hide the purchase buttons and show the in-progress text instead.
            if (status == 4 || status == 1) {
                ToastUtils.showToast("生成中，请稍后再来")
                binding.bottomActionContainer.visibility = View.GONE
                binding.btGenerateLoading.text = "生成中，请稍后再来"
                binding.btGenerateLoading.visibility = View.VISIBLE
                return
            }
            binding.btGenerateLoading.visibility = View.GONE
            binding.bottomActionContainer.visibility =
                if (list[0].mateStatus == 5) View.GONE else View.VISIBLE
            if (binding.bottomActionContainer.visibility == View.VISIBLE) {
                refreshBottomActions()
            }
            return
        }
        // An empty list still offers actions when the privilege is unlocked or an order is cached,
        // so a paid order can be resumed.
        if (presenter?.isPrivilegeUnlocked() == true || queryMateOrderId() != null) {
            refreshBottomActions()
            return
        }
        showGenerateIdle()
    }

    /**
     * Priority: an in-flight purchase, then an unlocked privilege, then a cached order, then a
     * missing mateId, and only then the two purchase buttons built from the membership state.
     */
    private fun refreshBottomActions() {
        when {
            loading2 -> showUnlocking()

            presenter?.isPrivilegeUnlocked() == true -> showGenerateIdle()

            else -> {
                val mateOrderId = queryMateOrderId()
                // With a cached order, the single generate button replaces both purchase buttons.
                // It is hidden for status 5 and shows the in-progress text for statuses 1 and 4.
                if (mateOrderId != null) {
                    binding.bottomActionContainer.visibility = View.GONE
                    val status = adapter?.data?.firstOrNull()?.mateStatus
                    binding.btGenerateLoading.text =
                        if (status == 1 || status == 4) "生成中，请稍后再来" else getString(R.string.generate_portrait)
                    binding.btGenerateLoading.isEnabled = true
                    binding.btGenerateLoading.visibility = if (status != 5) View.VISIBLE else View.GONE
                    return
                }
                if (getMateId() == null) {
                    currentState = null
                    binding.bottomActionContainer.visibility = View.GONE
                    return
                }
                val purchaseOption = getPurchaseOption()
                val state = PortraitButtonStateProvider.buildState(
                    membershipPlan = membershipPlan,
                    privilegeQuota = purchaseOption?.privilege?.quota,
                    membershipAvailable = purchaseOption?.privilege?.membershipAvailable
                )
                currentState = state
                binding.tvPrivilegeTitle.text = state.leftTitle
                binding.tvPrivilegeSubtitle.text = state.leftSubtitle
                binding.tvSinglePurchaseTitle.text = state.rightTitle
                binding.tvSinglePurchaseSubtitle.text = state.rightSubtitle
                binding.tvPrivilegeTitle.alpha = 1f
                binding.tvSinglePurchaseTitle.alpha = 1f
                binding.tvPrivilegeFreeBadge.visibility = if (state.showFreeBadge) View.VISIBLE else View.GONE
                binding.btPrivilegeUnlock.isEnabled = state.leftEnabled
                binding.btPrivilegeUnlock.isClickable = state.leftAction != PrivilegeAction.NONE
                binding.btSinglePurchase.isEnabled = true
                binding.btSinglePurchase.isClickable = true
                binding.btPrivilegeUnlock.setButtonAlpha(state.leftWeight)
                binding.btSinglePurchase.setButtonAlpha(state.rightWeight)
                applyPrivilegeStyle(state.leftStyle)
                applySinglePurchaseStyle(state.rightStyle)
                // This must follow applyPrivilegeStyle, because applyButtonStyle sets the button
                // alpha to 1.0. Setting 0.3 afterwards keeps a disabled left button dimmed.
                binding.btPrivilegeUnlock.alpha = if (!state.leftEnabled) 0.3f else 1f
            }
        }
    }

    private fun checkPageValid(rootView: View? = view): Boolean {
        val activity = getActivity() ?: return false
        // The identity check against rootView rejects callbacks that captured an earlier view
        // after the view was recreated, even when the fragment is still added.
        return isAdded && getView() != null && getView() === rootView && !activity.isFinishing && !activity.isDestroyed
    }

    private fun onPrivilegeUnlockClick() {
        when (currentState?.leftAction) {
            PrivilegeAction.OPEN_VIP -> openVipForPrivilege()
            PrivilegeAction.PRIVILEGE_QUOTA -> requestPurchase(currentState?.leftPayType)
            else -> return
        }
    }

    private fun openVipForPrivilege() {
        if (!checkPageValid()) return
        if (presenter?.isPrivilegeUnlocked() == true) {
            cancelGenerate()
            return
        }
        val mateId = getMateId()
        if (mateId == null) {
            showGenerateIdle()
            return
        }
        if (queryMateOrderId() != null) {
            requestPurchase()
            return
        }
        val rootView = view
        val accountId = LoginUtils.accountId
        val appId = Soul.getAppId()
        // Any earlier registration is dropped first, so at most one resume callback from this
        // fragment is held by VipActivity.
        releaseUnlockCallback()
        // Resume only if page, account, app and portrait are unchanged since the VIP page was opened
        val callback: () -> Unit = {
            if (checkPageValid(rootView) && accountId == LoginUtils.accountId && appId == Soul.getAppId()) {
                // The portrait must also be unchanged. A different first item means the VIP result
                // belongs to another portrait, so nothing is requested.
                if (mateId == adapter?.data?.firstOrNull()?.mateId) {
                    dismissCallback = null
                    // The plan is cleared before queryMateStatus refetches it, so the purchase
                    // buttons are not rebuilt from the plan held before the VIP page.
                    membershipPlan = null
                    queryMateStatus()
                    requestPurchase("privilege_quota")
                }
            }
        }
        dismissCallback = callback
        VipActivity.vipCallback = callback
        VipActivity.start(requireContext(), VipSource.DORVOVEX)
    }

    private fun onGenerateClickAction() {
        if (!checkPageValid()) return
        presenter?.takeIf { it.isPrivilegeUnlocked() }?.let {
            cancelGenerate()
            return
        }
        val mateId = getMateId()
        if (mateId == null) {
            showGenerateIdle()
            return
        }
        if (queryMateOrderId() != null) {
            requestPurchase()
            return
        }
        val purchaseOption = getPurchaseOption()
        if (purchaseOption == null) {
            ToastUtils.showToast("购买信息获取失败，请稍后重试")
            return
        }
        // The account and app are captured when the dialog opens so the order is cached under
        // them, even if either changes before the order is created.
        val userId = LoginUtils.accountId
        val appId = Soul.getAppId()
        val dialog = PayChannelDialog.show(
            childFragmentManager,
            purchaseOption.product?.skuId,
            purchaseOption.xingCoin?.amount,
            purchaseOption.price?.currencyAmount,
            purchaseOption.price?.xingCoinAmount,
            "dorvovex_portrait_dialog",
            "dorvovex_portrait_dialog",
            "dorvovex_portrait"
        )
        dialog.setOnOrderCreated { orderId ->
            if (!orderId.isNullOrBlank() && isAdded && view != null) {
                presenter?.cacheOrder(orderId, mateId, userId, appId)
                dialog.dismiss()
                // Proceeds only if the cached order is found again for the current mate, account
                // and app.
                if (queryMateOrderId() != null) {
                    requestPurchase()
                }
            }
        }
    }

    /**
     * Orders are looked up by mate, account and app. A null mateId is passed through as is.
     */
    private fun queryMateOrderId(): String? = presenter?.findCachedOrderId(
        getMateId(), LoginUtils.accountId, Soul.getAppId()
    )

    private fun queryMateStatus() {
        val rootView = view ?: return
        // Each query takes a new version. Only the reply to the latest query, for the same account
        // and app, updates membershipPlan.
        val version = ++requestVersion
        val accountId = LoginUtils.accountId
        val appId = Soul.getAppId()
        LoginManager.getInstance().fetchUserCenter(this, { info ->
            if (checkPageValid(rootView) && version == requestVersion && accountId == LoginUtils.accountId && appId == Soul.getAppId()) {
                membershipPlan = info.privilege?.membershipPlan
                refreshBottomActions()
            }
        })
    }

    private fun cancelGenerate() {
        // Ignored while a purchase is in flight. Otherwise it resets to loadingType 0, so the next
        // load uses the base loading view.
        if (!checkPageValid() || loading2) return
        presenter?.resetLoadState()
        loadingType = 0
        loadFirstPage()
    }

    /**
     * Writes the weight into the params field L and reassigns layoutParams so the change takes
     * effect. It does nothing unless the params are ConstraintLayout.LayoutParams.
     */
    private fun View.setButtonAlpha(alpha: Float) {
        (layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.L = alpha
            layoutParams = it
        }
    }

    fun getUnlockCallback(): ((Any?) -> Unit)? = unlockCallback

    fun setUnlockCallback(callback: ((Any?) -> Unit)?) {
        unlockCallback = callback
    }

    private fun AppCompatTextView.setTextColorWithGradient(color: Int) {
        clearTextGradient(this)
        setTextColor(color)
        // The reset is repeated on the next message-queue pass, so a shader applied later in the
        // current pass is also cleared.
        post {
            paint.shader = null
            setTextColor(color)
            invalidate()
        }
    }

    override fun onDestroyView() {
        releaseUnlockCallback()
        // Bumping the version makes any user-center reply still in flight fail its version check,
        // so it never touches the destroyed view.
        requestVersion++
        loading2 = false
        adapter?.getLottieView()?.j()
        adapter?.getLottieView()?.setImageDrawable(null)
        super.onDestroyView()
    }

    private fun showGenerateIdle() {
        currentState = null
        binding.bottomActionContainer.visibility = View.GONE
        binding.btGenerateLoading.text = getString(R.string.generate_portrait)
        binding.btGenerateLoading.isEnabled = true
        binding.btGenerateLoading.visibility = View.VISIBLE
    }

    private fun showUnlocking() {
        binding.bottomActionContainer.visibility = View.GONE
        binding.btGenerateLoading.text = "解锁中"
        binding.btGenerateLoading.isEnabled = false
        binding.btGenerateLoading.visibility = View.VISIBLE
    }

    override fun showLoading() {
        when (loadingType) {
            0 -> super.showLoading()
            1 -> {
                (activity as? PortraitActivity)?.playLoadingVideo()
            }

            2 -> {
                adapter?.getLottieView()?.setAnimation("ai_image_loading.json")
                adapter?.getLottieView()?.s()
                adapter?.getLoadingText()?.visibility = View.VISIBLE
                adapter?.getLoadingText()?.startWave("正在寻找你的灵魂伴侣…")
                adapter?.getNoPortraitBackground()?.visibility = View.INVISIBLE
                adapter?.getUnlockButton()?.visibility = View.GONE
            }
        }
    }

    private fun onGenerateClick() {
        if (loading2) return

        val orderId = queryMateOrderId()
        when {
            presenter?.isPrivilegeUnlocked() == true -> {
                cancelGenerate()
            }

            // Regenerate from a cached order only when the first item is not in status 1, 4 or 5.
            // Every other case reloads through cancelGenerate.
            orderId != null && adapter?.data?.firstOrNull()?.mateStatus !in listOf(1, 4, 5) -> {
                requestPurchase()
            }

            else -> {
                cancelGenerate()
            }
        }
    }
}
