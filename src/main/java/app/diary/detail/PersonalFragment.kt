/*
 * Renders the personal-center tab. When it becomes visible it either shows a logged-out layout,
 * with a blurred overlay and a login prompt, or fetches the user center data and the
 * consultation-memory switch and binds them into the header, member card, equity panel, archive
 * avatars and banner. User data flows from loadUserCenter into bindUserCenter, then into
 * updateMemberCard, which calls bindEquityInfo and playLottie; memory data flows from
 * loadMemoryStatus into refreshMemoryStatus. Several fields are shared state: accountId and
 * memoryEnabled pair the memory label with an account, fragmentVisible, lottiePath and
 * lottiePlayed gate a one-shot card animation, and equityExpanded and arrowAnimating guard the
 * expand toggle. The lifecycle overrides dispose the pending memory request and reset these flags,
 * so each later appearance starts from a known state.
 */
package app.diary.detail

import io.reactivex.rxjava3.disposables.Disposable
import app.auth.NetworkServiceInitializer
import app.common.util.AppContext
import app.common.util.ClipboardHelper
import app.common.util.DateFormatUtils
import app.common.util.FlagParser
import app.common.util.OutlineHelper
import app.common.util.PreferenceUtils
import app.common.util.ToastUtils
import app.common.util.ViewPaddingUtils
import app.common.util.dp
import app.redemption.RedemptionCodeDialog
import app.core.PolicyLinks
import app.core.SpanUtils
import app.diary.edit.MarkAppDialog
import app.bootstrap.PolicyUrls
import app.fragment.BaseFragment
import api.ApiCallback
import api.ApiError
import app.repository.UserCenterRepository
import rx.CallAdapterHelper
import app.ui.adapter3.BannerImageAdapter
import com.synonor.common.webview.OpenWebViewUtils
import android.annotation.SuppressLint
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.transition.ChangeBounds
import android.transition.Fade
import android.transition.Transition
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.gyf.immersionbar.ImmersionBar
import com.synonor.base.view.FragmentBindingDelegate
import com.synonor.common.bean.PrivilegeBean
import com.synonor.common.share.ShareHelper
import com.synonor.common.utils.LoginUtils
import com.synonor.common.utils.applyLinearGradient
import com.synonor.common.utils.setNetImage
import com.evnozo.yuejian.R
import com.evnozo.yuejian.analytics.MainTabAnalytics
import com.evnozo.yuejian.caldelio.ArchiveListActivity
import com.evnozo.yuejian.consult.activity.ConsultMemoryActivity
import com.evnozo.yuejian.bean.BannerBean
import com.evnozo.yuejian.bean.ConsultMemorySummaryBean
import com.evnozo.yuejian.bean.UserCenterBean
import com.evnozo.yuejian.databinding.FragmentPersonalBinding
import com.evnozo.yuejian.main.activity.MainActivity
import com.evnozo.yuejian.mine.AccountInfoActivity
import com.evnozo.yuejian.mine.FaqActivity
import com.evnozo.yuejian.mine.MessageListActivity
import com.evnozo.yuejian.mine.MyReportActivity
import com.evnozo.yuejian.mine.SettingActivity
import com.evnozo.yuejian.mine.WalletActivity
import com.evnozo.yuejian.utils.requireLoginForFragment
import com.evnozo.yuejian.vip.VipActivity
import com.evnozo.yuejian.vip.VipCenterType
import com.evnozo.yuejian.vip.VipEntryScene
import com.evnozo.yuejian.widget.activity.WidgetListActivity
import com.youth.banner.listener.OnPageChangeListener
import platform.dialog.PlatformHeaderImgDialog
import listener.ButtonClickCallback
import eightbitlab.com.blurview.RenderScriptBlur

/**
 * Screen logic runs through BaseFragment hooks: bindViews wires listeners once per view,
 * getLayoutId supplies the layout, and onVisibilityChanged chooses between the logged-out and
 * logged-in presentation each time the tab is shown.
 */
class PersonalFragment: BaseFragment() {

    /**
     * Every binder reads views through this delegate, so it is only usable while the fragment view
     * exists; the network callbacks check view before touching it through isLoggedInAccount.
     */
    private val binding: FragmentPersonalBinding by FragmentBindingDelegate(FragmentPersonalBinding::class.java)
    /**
     * Last bean delivered by loadUserCenter; onArchiveClick decides its behaviour from this bean's
     * type and ignores clicks until the first load has arrived.
     */
    private var userCenter: UserCenterBean? = null
    /**
     * Not cleared in onDestroyView, so the user-center view event is tracked once per fragment
     * instance, on its first visible transition.
     */
    private var analyticsReported = false
    /**
     * Set and cleared by onVisibilityChanged and cleared in onDestroyView; onResume reloads and
     * playLottieIfNeeded plays only while it is true.
     */
    private var fragmentVisible = false

    // Lottie动画相关状态
    private var lottiePath: String? = null
    /**
     * One-shot guard for the card animation; it is reset on each visible transition, resume, pause
     * and path change, so the animation plays once per appearance rather than once per bind.
     */
    private var lottiePlayed = false

    // 权益UI状态
    private var equityExpanded = false
    /**
     * True from the start of an animated expand/collapse until its transition ends or is
     * cancelled; toggleEquity drops clicks in that window.
     */
    private var arrowAnimating = false

    // 记忆状态与请求
    private var memoryEnabled: Boolean? = null
    /**
     * Handle of the in-flight memory request, captured in onSubscribe; it is disposed before each
     * new request, on hide and in onDestroyView, so at most one response is expected at a time.
     */
    private var memoryDisposable: Disposable? = null
    /**
     * Account whose memory status the label currently reflects; comparing it with the logged-in
     * account decides whether the old on/off value can stay on screen while a refresh runs.
     */
    private var accountId: String? = null

    /**
     * Requests the consultation-memory switch state for the logged-in account and shows it through
     * refreshMemoryStatus; a logged-out user gets no request, only the disposal of any earlier
     * one.
     */
    private fun loadMemoryStatus() {
        memoryDisposable?.dispose()
        if(!LoginUtils.isLogin()) return
        val currentAccountId = LoginUtils.accountId
        // Example: the label shows "on" for account A and the user logs in as B; memoryEnabled is
        // cleared so the label shows the loading text instead of A's value until B's response
        // arrives. For the same account the old value stays visible during the refresh.
        if (accountId != currentAccountId) {
            memoryEnabled = null
            refreshMemoryStatus()
        }
        accountId = currentAccountId
        // The request is bound to this fragment's lifecycle through CallAdapterHelper;
        // currentAccountId is captured so the callbacks can tell whether the login changed while
        // the request was in flight.
        NetworkServiceInitializer.newService.getConsultMemorySummary()
            .compose(CallAdapterHelper.bindLifecycle(this))
            .subscribe(object : ApiCallback<ConsultMemorySummaryBean>() {
                override fun onSubscribe(d: Disposable) {
                    memoryDisposable = d
                }

                override fun onError(error: ApiError?) {
                    // A response that arrives after the view was destroyed, after logout or after
                    // an account switch is dropped, so it cannot overwrite the state of another
                    // account or touch a missing view.
                    if (!isLoggedInAccount(currentAccountId)) return
                    memoryEnabled = null
                    refreshMemoryStatus(failed = true)
                    // The server message is shown when present; a null or blank message falls back
                    // to the local retry text.
                    ToastUtils.show(error?.message.orEmpty().ifBlank { "记忆状态加载失败，请重试" })
                }

                override fun onSuccess(bean: ConsultMemorySummaryBean?) {
                    if (!isLoggedInAccount(currentAccountId)) return
                    val switcher = bean?.switcher
                    // The response counts as valid only when the switcher name matches the
                    // consultation-memory key and enabled is non-null; anything else, including a
                    // null bean, is shown as a failure with its own toast rather than guessed as
                    // off.
                    if (switcher?.switcher != "CONSULTATION_MEMORY" || switcher.enabled == null) {
                        memoryEnabled = null
                        refreshMemoryStatus(failed = true)
                        ToastUtils.show("记忆开关状态异常，请稍后重试")
                        return
                    }
                    memoryEnabled = switcher.enabled
                    refreshMemoryStatus()
                }
            })
    }

    private fun loadUserCenter() {
        // Any bean delivered by the repository is cached first, so archive clicks use the same
        // data the screen was drawn from; no error branch is passed here, so a failed fetch leaves
        // the previous content.
        UserCenterRepository.getInstance().fetchUserCenter(this, { bean: UserCenterBean ->
            userCenter = bean
            bindUserCenter(bean)
        })
    }

    /**
     * Maps the tri-state memoryEnabled onto the label: true is on, false is off, and null is
     * loading or, when failed is true, the failure text.
     */
    private fun refreshMemoryStatus(failed: Boolean = false) {
        binding.tvMemoryStatus.setText(
            when (memoryEnabled) {
                true -> R.string.mine_memory_status_on
                false -> R.string.mine_memory_status_off
                null -> if (failed) R.string.mine_memory_status_failed else R.string.mine_memory_status_loading
            }
        )
        binding.tvMemoryStatus.setTextColor(
            ContextCompat.getColor(requireContext(), if (memoryEnabled == true) R.color.color_ffe6a2 else R.color.color_b8a2d0)
        )
        // The entry's accessibility description is its title joined with the status text just set,
        // so it must run after setText to announce the current state.
        binding.memoryView.setContentDescription("${getString(R.string.mine_entry_memory)}，${binding.tvMemoryStatus.text}")
    }

    private fun isLoggedInAccount(expectedAccountId: String?): Boolean {
        // All three conditions are required: the view must still exist, a user must be logged in,
        // and it must be the same account that started the request.
        return view != null && LoginUtils.isLogin() && expectedAccountId == LoginUtils.accountId
    }

    /**
     * The action block is empty, so any effect of this click comes from requireLoginForFragment
     * itself.
     */
    private fun onLoginClick(v: View) {
        requireLoginForFragment {
        }
    }

    /**
     * Attached to bgFrameLayout in the logged-out state only to consume taps, so the content
     * beneath the login overlay cannot be clicked.
     */
    private fun onEmptyClick(v: View) {
        // 未登录状态防止下层view被点击
    }

    // 审核模式下隐藏会员卡，否则按非会员展示
    private fun setMemberCardVisible(locked: Boolean) {
        // When locked is true (audit mode), both member views and the activate button are hidden;
        // when it is false, the card is drawn in its non-member style.
        if (locked) {
            setMemberViewsVisibility(View.GONE)
            hideActivateButton()
        } else {
            setMemberViewsVisibility(View.VISIBLE)
            // Passing null makes membershipPlan fall back to 0 in updateMemberCard, giving the
            // non-member card with a gift count of 0.
            updateMemberCard(null)
        }
    }

    private fun setMemberViewsVisibility(visibility: Int) {
        binding.rootMemberView.visibility = visibility
        binding.equityDisplayView.visibility = visibility
    }

    private fun hideActivateButton() {
        // Clears the animation before hiding the button, so a card that is hidden while animating
        // does not keep playing.
        resetLottie()
        binding.vipActivateNowView.visibility = View.GONE
    }

    private fun resetLottie() {
        stopLottie()
        // Clearing the path makes the next playLottie treat even the same asset as new, reloading
        // it and resetting lottiePlayed.
        lottiePath = null
        binding.lottieView.visibility = View.GONE
    }

    // 更新会员卡状态
    private fun updateMemberCard(privilege: PrivilegeBean?) {
        // Plan values select the card style: -2 expired SVIP, -1 expired VIP, 0 or missing
        // non-member, 1–2 active VIP, 3–4 active SVIP. Any other value matches no branch and
        // leaves the previous card as it was.
        when (privilege?.membershipPlan ?: 0) {
            -2 -> {
                // Inactive styles stop and hide the animation; only the two active branches call
                // playLottie.
                resetLottie()
                binding.rootMemberView.setBackgroundResource(R.drawable.bg_icon_member_other_1)
                binding.tvMemberEquityName.text = "SVIP已过期"
                ViewPaddingUtils.setPadding(binding.tvMemberEquityName, 0, 16f.dp, 0, 0)
                binding.tvMemberEquityName.setTextGradientColors(
                    intArrayOf(
                        ContextCompat.getColor(requireContext(), R.color.color_f7eed3),
                        ContextCompat.getColor(requireContext(), R.color.color_deb978)
                    )
                )
                binding.giftView.visibility = View.VISIBLE
                binding.giftView.delegate.setBackgroundColors(AppContext.resources.getIntArray(R.array.gradient_svip_over_blue_array))
                binding.giftView.delegate.setStrokeColors(AppContext.resources.getIntArray(R.array.gradient_svip_over_yellow_array))
                binding.tvTipDes.text = "恢复后即可继续使用全部权益"
                binding.tvGiftNum.visibility = View.GONE
                binding.vipActivateNowView.visibility = View.VISIBLE
                binding.vipActivateNowView.setBackgroundResource(R.drawable.bg_icon_svip_activate_1)
                binding.tvEffectiveTime.visibility = View.GONE
                binding.tvVipStatus.text = "恢复权益"
                binding.vipActivateShimmerView.setShimmerColors(R.color.color_ead380, R.color.color_562311)
                applySvipIcons()
                // Expired and non-member cards show a fixed per-tier interpretation count, 10 for
                // SVIP and 3 for VIP, instead of the account's daily quota.
                bindEquityInfo(privilege, 10, R.color.color_90593f)
            }

            -1 -> {
                resetLottie()
                binding.rootMemberView.setBackgroundResource(R.drawable.bg_icon_member_other_2)
                binding.tvMemberEquityName.text = "VIP已过期"
                ViewPaddingUtils.setPadding(binding.tvMemberEquityName, 0, 16f.dp, 0, 0)
                binding.tvMemberEquityName.setTextGradientColors(
                    intArrayOf(
                        ContextCompat.getColor(requireContext(), R.color.color_f7eed3),
                        ContextCompat.getColor(requireContext(), R.color.color_deb978)
                    )
                )
                binding.giftView.visibility = View.VISIBLE
                binding.giftView.delegate.setBackgroundColors(AppContext.resources.getIntArray(R.array.gradient_vip_over_blue_array))
                binding.giftView.delegate.setStrokeColors(AppContext.resources.getIntArray(R.array.gradient_vip_over_yellow_array))
                binding.tvTipDes.text = "恢复后即可继续使用全部权益"
                binding.tvGiftNum.visibility = View.GONE
                binding.vipActivateNowView.visibility = View.VISIBLE
                binding.vipActivateNowView.setBackgroundResource(R.drawable.bg_icon_vip_activate_1)
                binding.tvEffectiveTime.visibility = View.GONE
                binding.tvVipStatus.text = "恢复权益"
                binding.vipActivateShimmerView.setShimmerColors(R.color.color_6f5441, R.color.color_vip_shimmer_end)
                applyVipIcons()
                bindEquityInfo(privilege, 3, R.color.color_527c98)
            }

            0 -> {
                resetLottie()
                binding.rootMemberView.setBackgroundResource(R.drawable.bg_icon_member_other_3)
                binding.tvMemberEquityName.text = "开通VIP，解锁更多权益"
                ViewPaddingUtils.setPadding(binding.tvMemberEquityName, 0, 16f.dp, 0, 0)
                binding.tvMemberEquityName.setTextGradientColors(
                    intArrayOf(
                        ContextCompat.getColor(requireContext(), R.color.color_fff1d7),
                        ContextCompat.getColor(requireContext(), R.color.color_f5dfcb)
                    )
                )
                binding.giftView.visibility = View.VISIBLE
                binding.giftView.delegate.setBackgroundColors(AppContext.resources.getIntArray(R.array.gradient_vip_over_blue_array))
                binding.giftView.delegate.setStrokeColors(AppContext.resources.getIntArray(R.array.gradient_vip_over_yellow_array))
                binding.tvTipDes.text = "首次开通年VIP赠"
                binding.tvGiftNum.visibility = View.VISIBLE
                // With no privilege data, such as the logged-out call via setMemberCardVisible,
                // the gift shows 0 coins.
                binding.tvGiftNum.text = "${privilege?.vipYearGiftedStarNote ?: 0}星币"
                binding.vipActivateNowView.visibility = View.VISIBLE
                binding.vipActivateNowView.setBackgroundResource(R.drawable.bg_icon_vip_activate_1)
                binding.tvEffectiveTime.visibility = View.GONE
                binding.tvVipStatus.text = "立即开通"
                binding.vipActivateShimmerView.setShimmerColors(R.color.color_6f5441, R.color.color_vip_shimmer_end)
                applyVipIcons()
                bindEquityInfo(privilege, 3, R.color.color_527c98)
            }

            1, 2 -> {
                binding.rootMemberView.setBackgroundResource(R.drawable.bg_icon_member_vip_card)
                binding.tvMemberEquityName.text = "VIP生效中"
                // Active cards push the title down by 32dp instead of 16dp, since the gift row and
                // activate button are hidden and the expiry line is shown instead.
                ViewPaddingUtils.setPadding(binding.tvMemberEquityName, 0, 32f.dp, 0, 0)
                binding.tvMemberEquityName.setTextGradientColors(
                    intArrayOf(
                        ContextCompat.getColor(requireContext(), R.color.color_fff1d7),
                        ContextCompat.getColor(requireContext(), R.color.color_f5dfcb)
                    )
                )
                binding.giftView.visibility = View.GONE
                binding.vipActivateNowView.visibility = View.GONE
                binding.tvEffectiveTime.visibility = View.VISIBLE
                binding.tvEffectiveTime.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_527c98))
                // A missing expiry timestamp falls back to 0L before formatting.
                binding.tvEffectiveTime.text = "有效期至${DateFormatUtils.format(privilege?.membershipPlanExpiredAt ?: 0L, "yyyy-MM-dd")}"
                // Playing through playLottie means rebinding the same plan keeps the loaded asset
                // and does not replay it within one appearance.
                playLottie(VIP_LOTTIE_PATH)
                applyVipIcons()
                // Active members see their daily gifted quota as the interpretation count; a
                // missing value shows 0.
                bindEquityInfo(privilege, privilege?.dailyGiftedConsultingQuota ?: 0, R.color.color_527c98)
            }

            3, 4 -> {
                binding.rootMemberView.setBackgroundResource(R.drawable.bg_icon_member_svip_card)
                binding.tvMemberEquityName.text = "SVIP生效中"
                ViewPaddingUtils.setPadding(binding.tvMemberEquityName, 0, 32f.dp, 0, 0)
                binding.tvMemberEquityName.setTextGradientColors(
                    intArrayOf(
                        ContextCompat.getColor(requireContext(), R.color.color_f7eed3),
                        ContextCompat.getColor(requireContext(), R.color.color_c4a286)
                    )
                )
                binding.giftView.visibility = View.GONE
                binding.vipActivateNowView.visibility = View.GONE
                binding.tvEffectiveTime.visibility = View.VISIBLE
                binding.tvEffectiveTime.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_90593f))
                binding.tvEffectiveTime.text = "有效期至${DateFormatUtils.format(privilege?.membershipPlanExpiredAt ?: 0L, "yyyy-MM-dd")}"
                playLottie(SVIP_LOTTIE_PATH)
                applySvipIcons()
                bindEquityInfo(privilege, privilege?.dailyGiftedConsultingQuota ?: 0, R.color.color_90593f)
            }
        }
    }

    private fun onScrollChanged(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Only the vertical offset matters; the other scroll arguments exist to match the listener
        // signature.
        updateToolbarAlpha(scrollY)
    }

    /**
     * Runs once per created view: it registers the redemption result listener, the padding and all
     * click listeners, then loads data if a user is already logged in.
     */
    override fun bindViews(view: View?) {
        // Registered on childFragmentManager with the view lifecycle owner; RedemptionCodeDialog
        // is shown on the same manager, so a claimed code triggers a user-center reload only while
        // this view exists.
        childFragmentManager.setFragmentResultListener("redemption_code_claimed", viewLifecycleOwner) { _, _ ->
            loadUserCenter()
        }

        // 动态获取背景
        val typedArray = requireContext().obtainStyledAttributes(R.style.Theme_TarotYueJian, intArrayOf(android.R.attr.windowBackground))
        // The root background is read from the app theme's windowBackground attribute; the typed
        // array is recycled right after reading index 0.
        view?.background = typedArray.getDrawable(0)
        typedArray.recycle()

        binding.apply {
            val statusHeight = ImmersionBar.getStatusBarHeight(this@PersonalFragment)
            val actionBarHeight = ImmersionBar.getActionBarHeight(this@PersonalFragment)
            ViewPaddingUtils.setPadding(toolbar, 0, statusHeight, 0, 0)
            // The toolbar is padded by the status bar height, and the avatar by the status bar
            // plus action bar height, so the header content starts below both.
            ViewPaddingUtils.setPadding(ivAvatar, 16f.dp, statusHeight + actionBarHeight, 0, 0)
            nestedScrollView.setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY)
            })
            ivAvatar.setOnClickListener {
                onAvatarClick(it)
            }
            tvNickName.setOnClickListener {
                onNickNameClick(it)
            }
            ivEdit.setOnClickListener {
                onEditClick(it)
            }
            tvId.setOnClickListener {
                onIdClick(it)
            }
            // Enlarges the tap target of the small ID text by 12 for copying.
            ViewPaddingUtils.expandTouchArea(tvId, 12)
            clickView.setOnClickListener {
                onClickViewClick(it)
            }
            widgetView.setOnClickListener {
                onWidgetClick(it)
            }
            rootSetting.setOnClickListener {
                onSettingClick(it)
            }
            rootMarkApp.setOnClickListener {
                onMarkAppClick(it)
            }
            ivMessageView.setOnClickListener {
                onMessageClick(it)
            }
            myWallet.setOnClickListener {
                onWalletClick(it)
            }
            myReportView.setOnClickListener {
                onReportClick(it)
            }
            archiveView.setOnClickListener {
                onArchiveClick(it)
            }
            memoryView.setOnClickListener {
                // Memory and consult history need a logged-in user; the launches run inside
                // requireLoginForFragment.
                requireLoginForFragment { ConsultMemoryActivity.launch(requireContext()) }
            }
            consultHistoryView.setOnClickListener {
                requireLoginForFragment { openConsultHistory() }
            }
            rootTarotGuide.setOnClickListener {
                PolicyLinks.openUrl(requireContext(), PolicyUrls.tarotGuideUrl())
            }
            rootShare.setOnClickListener {
                // Builds the share dialog with the app's store page link, the share strings and
                // the launcher icon as thumbnail; it is shown on the hosting activity.
                ShareHelper.Companion.ShareDialogBuilder(4)
                    .setUrl("https://a.app.qq.com/o/simple.jsp?pkgname=com.evnozo.yuejian")
                    .setTitle(getString(R.string.share_text))
                    .setThumbBitmap(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))
                    .setDescription(getString(R.string.share_desc))
                    .show(requireActivity(), null)
            }
            rootExchange.setOnClickListener {
                // Shown on childFragmentManager so its result reaches the listener registered at
                // the top of this method.
                requireLoginForFragment { RedemptionCodeDialog.show(childFragmentManager) }
            }
            rootFaq.setOnClickListener {
                FaqActivity.start(requireContext())
            }
        }

        // The initial fetch for an already logged-in user; onVisibilityChanged fetches again on
        // each logged-in appearance.
        if (LoginUtils.isLogin()) {
            loadUserCenter()
        }
    }

    /**
     * Fades in the toolbar background over the first 68dp of scroll. Example: scrollY equal to
     * 34dp gives progress 0.5, background alpha 0.46, title alpha 0.5, title offset 5dp and scale
     * 0.98, and nickname and edit icon alpha 0.5 lifted by 2dp.
     */
    private fun updateToolbarAlpha(scrollY: Int) {
        binding.apply {
            val progress = (scrollY.toFloat().coerceAtLeast(0f) / 68f.dp).coerceIn(0f, 1f)
            // Alpha is capped at 0.92, so the toolbar background never becomes fully opaque;
            // negative overscroll clamps to 0.
            val alpha = (progress * 0.92f).coerceIn(0f, 0.92f)
            bgToolbar.alpha = alpha
            bgToolbarBottom.alpha = alpha
            // The logged-out state hides the toolbar title, so the header is restored to its
            // resting look and the title crossfade is skipped.
            if (tvToolbarTitle.visibility != View.VISIBLE) {
                tvToolbarTitle.alpha = 0f
                tvNickName.alpha = 1f
                tvNickName.translationY = 0f
                ivEdit.alpha = 1f
                ivEdit.translationY = 0f
                return
            }
            tvToolbarTitle.alpha = progress
            tvToolbarTitle.translationY = 10f.dp * (1 - progress)
            tvToolbarTitle.scaleX = 0.96f + 0.04f * progress
            tvToolbarTitle.scaleY = 0.96f + 0.04f * progress
            tvNickName.alpha = 1 - progress
            tvNickName.translationY = -progress * 4f.dp
            ivEdit.alpha = 1 - progress
            ivEdit.translationY = -progress * 4f.dp
        }
    }

    /**
     * 点击头像事件：跳转个人资料编辑页面。
     */
    private fun onAvatarClick(v: View) {
        openAccountInfo()
    }

    /**
     * 点击昵称事件：跳转个人资料编辑页面。
     */
    private fun onNickNameClick(v: View) {
        openAccountInfo()
    }

    /**
     * 点击编辑按钮：跳转个人资料编辑页面。
     */
    private fun onEditClick(v: View) {
        openAccountInfo()
    }

    /**
     * 点击用户 id 事件。
     * 用途：复制用户 id。
     */
    private fun onIdClick(v: View) {
        copyUserId()
    }

    /**
     * 点击权益行展开/收起。
     *
     * - 展开：显示权益说明，箭头向上（0°）
     * - 收起：隐藏权益说明，箭头向下（180°）
     */
    private fun onClickViewClick(v: View) {
        toggleEquity()
    }

    /**
     * 点击“小组件”。
     * 用途：跳转到小组件列表。
     */
    private fun onWidgetClick(v: View) {
        WidgetListActivity.launch(getContext())
    }

    /**
     * 点击“设置”。
     * 用途：跳转到设置页面。
     */
    private fun onSettingClick(v: View) {
        SettingActivity.start(activity)
    }

    /**
     * 点击“评价应用”。
     * 用途：打开评价弹窗。
     */
    private fun onMarkAppClick(v: View) {
        MarkAppDialog.showDialog(childFragmentManager)
    }

    /**
     * 点击消息入口。
     *
     * 用途：本地隐藏“红点”提示并跳转到消息列表页面。
     * 备注：红点本质上是后端字段 `messageReadStatus` 的一个可视化结果；
     * 该方法仅对本次进入消息列表时的视觉状态做即时隐藏。
     */
    private fun onMessageClick(v: View) {
        // The red dot and the main tab tip are hidden locally before navigating; they come back
        // only when a later bindUserCenter sees an unread status again.
        binding.msgTip.visibility = View.GONE
        (activity as? MainActivity)?.setMessageTabVisible(false)
        MessageListActivity.start(activity)
    }

    /**
     * 隐藏首页消息 Tab 的提示。
     */
    fun hideMessageTabTip() {
        (activity as? MainActivity)?.setMessageTabVisible(false)
    }

    /**
     * 点击钱包入口。
     * 用途：跳转钱包页面。
     */
    private fun onWalletClick(v: View) {
        WalletActivity.start(requireContext())
    }

    private fun onReportClick(v: View) {
        MyReportActivity.start(requireContext())
    }

    /**
     * 点击档案入口。
     * 用途：
     * - 当 type=1 时，直接跳转到档案页面
     * - 当 type=2 时，弹出提示弹窗
     */
    private fun onArchiveClick(v: View) {
        // Without a loaded user center the click does nothing; type 1 opens the archive list, type
        // 2 first asks through a dialog, and other types are ignored.
        val value = userCenter?.type
        if (userCenter == null) return
        if (value == 1) {
            ArchiveListActivity.start(requireContext())
        } else if (value == 2) {
            PlatformHeaderImgDialog.Builder(childFragmentManager)
                .title(getString(R.string.archive_dialog_title))
                .desc(getString(R.string.archive_dialog_desc))
                .cancelText(getString(R.string.dialog_cancel))
                .confirmText(getString(R.string.archive_dialog_btn))
                .confirmListener(object : ButtonClickCallback() {
                    override fun onBtnClick() = ArchiveListActivity.start(requireContext())
                })
                .show()
        }
    }

    private fun openConsultHistory() {
        // Consult history opens the same archive list screen as the archive entry, but without the
        // type check.
        ArchiveListActivity.start(requireContext())
    }

    private fun openAccountInfo() {
        AccountInfoActivity.launch(requireContext())
    }

    /**
     * 绑定权益文案。
     *
     * 字段映射：
     * - 今日权益 x/y = `giftedConsultingQuota / dailyGiftedConsultingQuota`
     * - 解惑之钥：来自 `purchasedConsultingKey` 字段
     */
    private fun bindEquityInfo(privilege: PrivilegeBean?, maxTimes: Int, highlightColorRes: Int) {
        // The delegate is read once into a local for the span and text updates below.
        val binding = binding
        // The remaining count shown today comes from ConsultQuotaCalculator.total over the gifted
        // quota and purchased keys, both of which may be null.
        val situation = ConsultQuotaCalculator.total(privilege?.giftedConsultingQuota, privilege?.purchasedConsultingKey)

        // Highlights the per-tier count passed in as maxTimes, which is fixed for inactive cards
        // and the daily quota for active ones.
        SpanUtils.highlightSegment(requireContext(), binding.tvVipInterpretationTimes, "", "${maxTimes}次", "解读", highlightColorRes)
        SpanUtils.highlightSegment(requireContext(), binding.tvInterpretRemainingTimes, "今天还可咨询 ", situation.toString(), " 次", R.color.color_ffe6a2)
        binding.tvRefreshRules.setText(R.string.equity_refresh_rules)
        val month = privilege?.giftedConsultingQuota ?: 0
        val launch = privilege?.dailyGiftedConsultingQuota ?: 0
        val key =  privilege?.purchasedConsultingKey ?: 0
        // Here month holds the gifted quota, launch the daily quota and key the purchased keys.
        // Example: 2, 3 and 5 render as today's equity 2/3 followed by 5 keys; missing fields
        // render as 0.
        binding.equityDes.text = "今日权益 $month/$launch · 解惑之钥${key}（权益用完自动用钥匙）"
    }

    /**
     * Plays the card animation once when the tab is visible, a path is loaded and it has not
     * played in this appearance; onResume and the logged-in visibility branch call it after
     * resetting lottiePlayed.
     */
    fun playLottieIfNeeded() {
        if (!fragmentVisible || lottiePlayed) return
        val path = lottiePath
        if (path.isNullOrBlank()) return
        binding.lottieView.visibility = View.VISIBLE
        // A repeat count of 0 plays the animation a single time, rewound to progress 0 first.
        binding.lottieView.setRepeatCount(0)
        binding.lottieView.setProgress(0f)
        binding.lottieView.playAnimation()
        lottiePlayed = true
    }

    private fun stopLottie() {
        binding.lottieView.cancelAnimation()
    }

    /**
     * setAnimation runs only when the asset changes, so an SVIP to VIP switch reloads it and
     * clears lottiePlayed, while the same asset reuses the loaded one.
     */
    private fun playLottie(path: String) {
        binding.lottieView.visibility = View.VISIBLE
        binding.lottieView.setRepeatCount(0)
        if (lottiePath != path) {
            lottiePath = path
            lottiePlayed = false
            binding.lottieView.setAnimation(path)
        }
        playLottieIfNeeded()
    }

    /**
     * SVIP icons and the divider gradient; applyVipIcons sets the same four views, so the last
     * card bound decides which set shows.
     */
    private fun applySvipIcons() {
        binding.apply {
            tvVipInterpretationTimes.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_icon_svip_function_1, 0, 0)
            tvVipPhoto.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_icon_svip_function_4, 0, 0)
            tvVipCaldelio.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_icon_svip_function_2, 0, 0)
            tvVipMate.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_icon_svip_function_3, 0, 0)
            vVipMoreDivider.delegate.setBackgroundColors(AppContext.resources.getIntArray(R.array.gradient_svip_other_array))
        }
    }

    private fun applyVipIcons() {
        binding.apply {
            tvVipInterpretationTimes.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_icon_vip_function_1, 0, 0)
            tvVipPhoto.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_icon_vip_function_4, 0, 0)
            tvVipCaldelio.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_icon_vip_function_2, 0, 0)
            tvVipMate.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_icon_vip_function_3, 0, 0)
            vVipMoreDivider.delegate.setBackgroundColors(AppContext.resources.getIntArray(R.array.gradient_vip_other_array))
        }
    }

    /**
     * 复制用户 ID。
     * 用途：将 `binding.tvId` 的文本（去掉前缀）写入系统剪切板；为空或占位符（--）时不执行复制，无提示。
     */
    private fun copyUserId() {
        // Strips the ID prefix before copying. Example: text ID:12345 copies 12345 with a toast,
        // while ID:-- or an empty ID returns silently.
        val value = binding.tvId.text?.toString()?.removePrefix("ID:")?.trim()?.takeIf { it.isNotEmpty() && it != "--" } ?: return
        ClipboardHelper.copyToClipboard(requireActivity(), value)
        ToastUtils.show("复制成功")
    }

    /**
     * 展开或收起权益说明，并配套展示箭头与布局过渡动画。
     *
     * - 箭头逻辑
     *   - 展开：箭头朝上 0°
     *   - 收起：箭头朝下 180°
     *
     * - 过渡：对 rootView 使用 `TransitionManager + ChangeBounds + Fade` 同时执行。
     *
     * @param expanded 展开状态
     * @param animateArrow 是否对箭头角度与布局过渡进行动画
     */
    private fun setEquityExpanded(expanded: Boolean, animateArrow: Boolean) {
        val targetVisibility = if (expanded) View.VISIBLE else View.GONE
        // 当状态与可见性均无变化时，无需进行动画：跳过以减少不必要的测量与过渡
        if (equityExpanded == expanded && binding.equityDes.visibility == targetVisibility) return
        equityExpanded = expanded
        val angle = if (expanded) 0f else 180f

        binding.apply {
            if (animateArrow) {
                // 动画期间标记为已动画，避免快速连点导致多重过渡
                arrowAnimating = true

                // 针对 rootView 做过渡动画
                val transition = TransitionSet().apply {
                    setOrdering(TransitionSet.ORDERING_TOGETHER)
                    setDuration(180L)
                    addTransition(ChangeBounds())
                    // 展开时使用 IN，收起时使用 OUT
                    addTransition(Fade(if (expanded) Fade.IN else Fade.OUT))
                    addListener(object : Transition.TransitionListener {
                        override fun onTransitionStart(transition: Transition) {}
                        override fun onTransitionEnd(transition: Transition) {
                            // The listener removes itself so the TransitionSet does not keep a
                            // callback into this fragment.
                            transition.removeListener(this)
                            arrowAnimating = false
                        }
                        override fun onTransitionCancel(transition: Transition) {
                            transition.removeListener(this)
                            arrowAnimating = false
                        }
                        override fun onTransitionPause(transition: Transition) {}
                        override fun onTransitionResume(transition: Transition) {}
                    })
                }
                // The delayed transition must begin before equityDes changes visibility at the end
                // of this method; it captures that change and animates it on the next layout.
                TransitionManager.beginDelayedTransition(rootView, transition)

                // 同步执行箭头角度动画
                ivArrow.animate().cancel()
                ivArrow.animate().rotation(angle).setDuration(180L).start()
            } else {
                // The immediate path cancels any running arrow animation and snaps the rotation,
                // so a pending animation cannot overwrite it.
                arrowAnimating = false
                ivArrow.animate().cancel()
                ivArrow.rotation = angle
            }

            equityDes.visibility = targetVisibility
        }
    }

    /**
     * 展开/收起入口。
     * - 当箭头动画或视图排版过渡进行中时，忽略点击以避免重复触发
     * - 其他情况下按当前状态进行取反切换
     */
    private fun toggleEquity() {
        // Clicks during a running transition are dropped rather than queued, so the state flips
        // once per completed animation.
        if (arrowAnimating) return
        val newExpanded = !equityExpanded
        setEquityExpanded(newExpanded, true)
    }

    /**
     * 更新注册天数展示。
     * @param days 注册时长文案（`registrationLastingTime`，可为 `null`）
     */
    private fun bindRegistrationDay(days: String?) {
        // Null or whitespace-only input hides the whole registration group instead of showing an
        // empty label.
        val text = days?.trim()?.takeIf { it.isNotEmpty() }
        binding.tvRegistrationDay.text = text ?: ""
        binding.registrationDayGroup.visibility = if (text == null) View.GONE else View.VISIBLE
    }

    /**
     * 渲染用户中心数据。
     * 更新内容：
     * - 基础信息：头像、昵称、用户 id、星座角标、消息红点。
     * - 注册信息：展示 `registrationLastingTime` 文案。
     * - 会员卡样式：根据 `privilege.membershipPlan` 切换背景、标签文案与渐变。
     * - 档案信息：显示数量与前三个头像，若无档案展示引导文案。
     * - Banner：根据 `banners` 列表展示轮播图与跳转行为。
     * 审核模式：
     * - 当 `PreferenceUtils.getBoolean("key_audit_mode", false)` 为 true 时，隐藏多处入口与会员卡，仅保留基础信息区。
     */
    @SuppressLint("SetTextI18n")
    fun bindUserCenter(bean: UserCenterBean?) {
        // Redraws the whole logged-in screen from one response; a null bean returns at once and
        // leaves the current UI unchanged.
        val binding = binding
        if (bean == null) return

        val user = bean?.user
        val privilege = bean?.privilege
        val profiles = bean?.profiles
        val banners = bean?.banners

        binding.ivAvatar.setNetImage(user?.avatarUrl)
        // When FlagParser treats messageReadStatus as true, the local red dot and the main tab tip
        // are shown; otherwise both are hidden, keeping the two in step.
        if(FlagParser.isTruthy(user?.messageReadStatus)) {
            binding.msgTip.visibility = View.VISIBLE
            (activity as? MainActivity)?.setMessageTabVisible(true)
        } else {
            binding.msgTip.visibility = View.GONE
            (activity as? MainActivity)?.setMessageTabVisible(false)
        }
        // Sign ids 0 through 11 select the twelve badge drawables in order; other or missing ids
        // leave the previous badge.
        when (user?.signId) {
            0 -> binding.ivStarSign.setBackgroundResource(R.drawable.ic_icon_star_sign_1)
            1 -> binding.ivStarSign.setBackgroundResource(R.drawable.ic_icon_star_sign_2)
            2 -> binding.ivStarSign.setBackgroundResource(R.drawable.ic_icon_star_sign_3)
            3 -> binding.ivStarSign.setBackgroundResource(R.drawable.ic_icon_star_sign_4)
            4 -> binding.ivStarSign.setBackgroundResource(R.drawable.ic_icon_star_sign_5)
            5 -> binding.ivStarSign.setBackgroundResource(R.drawable.ic_icon_star_sign_6)
            6 -> binding.ivStarSign.setBackgroundResource(R.drawable.ic_icon_star_sign_7)
            7 -> binding.ivStarSign.setBackgroundResource(R.drawable.ic_icon_star_sign_8)
            8 -> binding.ivStarSign.setBackgroundResource(R.drawable.ic_icon_star_sign_9)
            9 -> binding.ivStarSign.setBackgroundResource(R.drawable.ic_icon_star_sign_10)
            10 -> binding.ivStarSign.setBackgroundResource(R.drawable.ic_icon_star_sign_11)
            11 -> binding.ivStarSign.setBackgroundResource(R.drawable.ic_icon_star_sign_12)
        }

        binding.tvNickName.text = user?.nickName
        binding.tvToolbarTitle.text = user?.nickName

        // A blank or missing identifier renders as --, the placeholder that copyUserId refuses to
        // copy.
        binding.tvId.text = "ID:${user?.identificationId?.takeIf { it.isNotBlank() }?.let { "$it" } ?: "--"}"
        bindRegistrationDay(user?.registrationLastingTime)

        // Audit mode is read from preferences on each bind, so toggling it takes effect on the
        // next load.
        val isAuditEnabled = PreferenceUtils.getBoolean("key_audit_mode", false)
        setMemberViewsVisibility(if (isAuditEnabled) View.GONE else View.VISIBLE)
        binding.rootTarotGuide.isVisible = !isAuditEnabled
        binding.rootFaq.isVisible = !isAuditEnabled
        binding.archiveView.visibility = if (isAuditEnabled) View.GONE else View.VISIBLE
        // 审核模式仅保留基础信息区，不展示会员卡、入口、记忆与广告位。
        binding.memoryView.visibility = if (isAuditEnabled) View.GONE else View.VISIBLE
        binding.bannerGroupView.visibility = if (isAuditEnabled) View.GONE else View.VISIBLE
        binding.myWallet.visibility = if (isAuditEnabled) View.GONE else View.VISIBLE
        binding.myReportView.visibility = if (isAuditEnabled) View.GONE else View.VISIBLE
        if (isAuditEnabled) {
            hideActivateButton()
        } else {
            updateMemberCard(privilege)
        }
        // The listener captures this response's privilege, so the VIP page opens for the tier the
        // card currently shows.
        binding.rootMemberView.setOnClickListener {
            onVipClick(privilege, it)
        }
        // A total of zero or missing shows the add-archive prompt instead of a count.
        if ((profiles?.totalCount ?: 0) == 0) {
            binding.tvArchiveNum.text = "去添加好友档案"
        } else {
            binding.tvArchiveNum.text = "${profiles?.totalCount}个档案"
        }
        val list = profiles?.list

        // Up to three avatars are shown from the first list entries; each extra slot is hidden
        // when the list is shorter.
        if ((list?.size ?: 0) > 0) {
            binding.ivHeadCover1.visibility = View.VISIBLE
            binding.ivHeadCover1.setNetImage(list?.get(0)?.avatarUrl)
        } else {
            binding.ivHeadCover1.visibility = View.GONE
        }
        if ((list?.size ?: 0) > 1) {
            binding.ivHeadCover2.visibility = View.VISIBLE
            binding.ivHeadCover2.setNetImage(list?.get(1)?.avatarUrl)
        } else {
            binding.ivHeadCover2.visibility = View.GONE
        }
        if ((list?.size ?: 0) > 2) {
            binding.ivHeadCover3.visibility = View.VISIBLE
            binding.ivHeadCover3.setNetImage(list?.get(2)?.avatarUrl)
        } else {
            binding.ivHeadCover3.visibility = View.GONE
        }

        if (isAuditEnabled) {
            binding.banner.visibility = View.GONE
        } else {
            // The banner shows only outside audit mode and with a non-empty list; a null or empty
            // list hides it.
            banners?.run {
                if (size > 0) {
                    binding.banner.visibility = View.VISIBLE
                    // The list is cast to MutableList for BannerImageAdapter.
                    binding.banner.setAdapter(BannerImageAdapter(this as MutableList<BannerBean>))
                    // Ties the banner's lifecycle handling to the view lifecycle.
                    binding.banner.addBannerLifecycleObserver(viewLifecycleOwner)

                    binding.indicatorBanner.apply {
                        // 设置指示器颜色与尺寸
                        indicatorConfig.setSelectedColor(ContextCompat.getColor(requireContext(), R.color.color_ffe6a2))
                        indicatorConfig.setNormalColor(ContextCompat.getColor(requireContext(), R.color.color_6f5891))
                        indicatorConfig.setSelectedWidth(12f.dp)
                        indicatorConfig.setNormalWidth(5f.dp)
                        indicatorConfig.setHeight(5f.dp)
                        indicatorConfig.setIndicatorSpace(4f.dp)
                        // Seeds the indicator with the page count and selects page 0 before any
                        // page event arrives.
                        onPageChanged(this@run.size, 0)
                    }
                    with(OutlineHelper) { binding.banner.clipToRoundRect((16f.dp).toFloat()) }

                    binding.banner.setOnBannerListener { data, position ->
                        onBannerClick(data, position)
                    }

                    // Forwards the banner's page events to the separate indicator view, which
                    // otherwise would not follow swipes.
                    binding.banner.addOnPageChangeListener(object : OnPageChangeListener {
                        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                            binding.indicatorBanner.onPageScrolled(position, positionOffset, positionOffsetPixels)
                        }

                        override fun onPageSelected(position: Int) {
                            binding.indicatorBanner.onPageSelected(position)
                        }

                        override fun onPageScrollStateChanged(state: Int) {
                            binding.indicatorBanner.onPageScrollStateChanged(state)
                        }
                    })
                } else {
                    binding.banner.visibility = View.GONE
                }
            } ?: run {
                binding.banner.visibility = View.GONE
            }
        }

        // Copies the server nickname into the cached login info and saves it, so other screens
        // reading LoginUtils see the same name.
        val userInfo = LoginUtils.userInfo
        userInfo.user?.nickname = user?.nickName
        LoginUtils.saveUserInfo(userInfo)
    }

    private fun onBannerClick(data: Any?, position: Int) {
        (data as? BannerBean)?.let {
            // Only BannerBean items respond to clicks; a missing link is passed on as an empty
            // string.
            OpenWebViewUtils.openWebView(requireContext(), it.h5Link ?: "")
        }
    }

    // 点击会员卡
    private fun onVipClick(privilege: PrivilegeBean?, view: View) {
        // Stops the card animation before leaving for the VIP page.
        stopLottie()
        VipActivity.start(requireContext(), VipEntryScene.PERSONAL, vipLevelOf(privilege?.membershipPlan))
    }

    /**
     * Plans 3, 4 and -2 (active or expired SVIP) open the SVIP center; every other value,
     * including null, opens VIP.
     */
    private fun vipLevelOf(plan: Int?): VipCenterType = if (plan == 3 || plan == 4 || plan == -2) VipCenterType.SVIP else VipCenterType.VIP

    /**
     * Each time the tab becomes visible, the screen is rebuilt for the current login state; when
     * hidden, the memory request and animation stop.
     */
    override fun onVisibilityChanged(visible: Boolean, invokeInit: Boolean, fromUser: Boolean) {
        super.onVisibilityChanged(visible, invokeInit, fromUser)
        if (visible) {
            fragmentVisible = true
            // Clearing the flag lets the card animation play again on this appearance.
            lottiePlayed = false
            if (!analyticsReported) {
                analyticsReported = true
                MainTabAnalytics.trackUserCenterView()
            }
            // Logged-out path: it drops any memory state and animation, blurs the content behind
            // the login card, shows placeholder identity values and hides the message entry and
            // toolbar title.
            if(!LoginUtils.isLogin()) {
                memoryDisposable?.dispose()
                memoryEnabled = null
                accountId = null
                refreshMemoryStatus()
                resetLottie()
                val blurView = binding.blurView

                // Blur is applied to rootView with radius 6 each time the logged-out state is
                // shown.
                blurView.setupWith(binding.rootView, RenderScriptBlur(requireContext()))
                    .setBlurRadius(6f)

                binding.tvNickName.text = getString(R.string.person_login_tip)
                binding.tvId.text = "ID:--"
                bindRegistrationDay(null)
                binding.ivAvatar.setImageDrawable(ColorDrawable(Color.WHITE))
                binding.ivStarSign.setBackgroundResource(R.drawable.ic_icon_star_sign_5)
                // In audit mode the member card is hidden; otherwise the default non-member card
                // is drawn behind the login overlay.
                setMemberCardVisible(PreferenceUtils.getBoolean("key_audit_mode", false))
                binding.group.visibility = View.VISIBLE

                binding.loginView.bgButton.setOnClickListener {
                    onLoginClick(it)
                }
                binding.loginView.bgButton.applyLinearGradient(ContextCompat.getColor(requireContext(), R.color.color_f7eed3), ContextCompat.getColor(requireContext(), R.color.color_e3cf94), 90f)
                binding.loginView.tvTitle.applyLinearGradient(ContextCompat.getColor(requireContext(), R.color.color_f7eed3), ContextCompat.getColor(requireContext(), R.color.color_login_title_end), 0f)
                binding.loginView.tvSubTitle1.applyLinearGradient(ContextCompat.getColor(requireContext(), R.color.color_f7eed3), ContextCompat.getColor(requireContext(), R.color.color_deb978), 0f)
                binding.loginView.tvSubTitle2.applyLinearGradient(ContextCompat.getColor(requireContext(), R.color.color_f7eed3), ContextCompat.getColor(requireContext(), R.color.color_deb978), 0f)
                binding.loginView.tvSubTitle3.applyLinearGradient(ContextCompat.getColor(requireContext(), R.color.color_f7eed3), ContextCompat.getColor(requireContext(), R.color.color_deb978), 0f)
                binding.bgFrameLayout.setOnClickListener {
                    onEmptyClick(it)
                }

                binding.messageView.visibility = View.INVISIBLE
                binding.tvToolbarTitle.visibility = View.GONE
                binding.msgTip.visibility = View.GONE

            } else {
                // Logged-in path: it refreshes memory and user data, tries the animation for any
                // already loaded path, and hides the login group.
                loadMemoryStatus()
                loadUserCenter()
                playLottieIfNeeded()
                binding.group.visibility = View.GONE
                binding.messageView.visibility = View.VISIBLE
                binding.tvToolbarTitle.visibility = View.VISIBLE
            }
        } else {
            // Hiding disposes the memory request and stops the animation; the fetched data and
            // lottiePath stay for the next appearance.
            memoryDisposable?.dispose()
            fragmentVisible = false
            lottiePlayed = false
            stopLottie()
        }
    }

    override fun getLayoutId(ss: Bundle?): Int {
        // Layout inflated by BaseFragment for this screen.
        return R.layout.fragment_personal
    }

    companion object {
        /**
         * Asset names passed to playLottie for the active SVIP and VIP cards.
         */
        private const val SVIP_LOTTIE_PATH = "svip.json"
        private const val VIP_LOTTIE_PATH = "vip.json"
    }

    override fun onResume() {
        super.onResume()
        // Returning to a visible tab refreshes memory status and allows the card animation to play
        // once more.
        if(fragmentVisible) {
            loadMemoryStatus()
            lottiePlayed = false
            playLottieIfNeeded()
        }
    }

    override fun onPause() {
        // The animation is stopped and marked unplayed before super.onPause, so the next resume
        // replays it.
        stopLottie()
        lottiePlayed = false
        super.onPause()
    }

    /**
     * Clears the per-view state so a recreated view starts with loading memory status and reloads
     * the animation asset; analyticsReported stays set for this instance.
     */
    override fun onDestroyView() {
        memoryDisposable?.dispose()
        memoryDisposable = null
        memoryEnabled = null
        accountId = null
        stopLottie()
        lottiePath = null
        fragmentVisible = false
        super.onDestroyView()
    }
}
