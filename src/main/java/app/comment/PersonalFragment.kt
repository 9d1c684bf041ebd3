package app.comment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import app.analytics.Analytics
import app.caldelio.dialog.BuyCaldelioCardDialog
import app.caldelio.dialog.BuyTarotKeyDialog
import app.fragment.BaseFragment
import eightbitlab.com.blurview.RenderScriptBlur
import app.dialog.CustomerServiceDialog
import app.dialog.MarkAppDialog
import app.launch.LaunchFragmentHelper
import rx.CallAdapterHelper
import api.ApiCallback
import api.ApiError
import app.remote.ApiModule
import app.roundview.GradientBorderDrawable
import app.support.LoginGuard
import app.support.ParticleBurst
import app.support.WebPageNavigator
import app.support.WechatConfig
import res.ResourceUtils
import app.user.info.UserInfoModifier
import app.common.util.AppContext
import app.util.CardStateHelper
import app.common.util.DensityUtils
import app.common.util.PreferenceUtils
import app.common.util.ToastUtils
import com.synonor.base.view.FragmentBindingDelegate
import com.synonor.common.bean.UserInfoDTO
import com.synonor.common.utils.LoginUtils
import com.synonor.common.utils.setNetImage
import com.evnozo.yuejian.R
import com.evnozo.yuejian.databinding.FragmentPersonalBinding
import com.evnozo.yuejian.main.activity.HistoryDialogueRecordActivity
import com.evnozo.yuejian.main.activity.MainActivity
import com.evnozo.yuejian.mine.AccountDetailActivity
import com.evnozo.yuejian.mine.AccountInfoActivity
import com.evnozo.yuejian.mine.MessageListActivity
import com.evnozo.yuejian.mine.SettingActivity
import com.evnozo.yuejian.vip.VipActivity
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Personal (account) tab.
 */
class PersonalFragment : BaseFragment() {

    /**
     * The binding comes from this delegate, so view references are valid only while the fragment's
     * view exists.
     */
    private val bindingDelegate = FragmentBindingDelegate(FragmentPersonalBinding::class.java)
    private val binding by bindingDelegate

    /**
     * Set the first time the tab becomes visible, so the particle bursts start only once per
     * fragment instance and not on every return to the tab.
     */
    private var initialized = false

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_personal
    }

    override fun onViewCreated(view: View) {
        val b = binding

        b.userInfoContainer.setOnClickListener { onUserInfoClick(it) }
        b.rootSetting.setOnClickListener { onSettingClick(it) }
        b.rootMarkApp.setOnClickListener { onMarkAppClick(it) }
        b.ivMessageView.setOnClickListener { onMessageClick(it) }
        b.rootConsultHistory.setOnClickListener { onConsultHistoryClick(it) }
        b.rootFaq.setOnClickListener { onFaqClick(it) }

        // The customer service configuration is delivered by the main activity.
        (baseActivity() as? MainActivity)?.setCustomerServiceListener { bean ->
            val isAuditMode = PreferenceUtils.getBoolean("key_audit_mode", false)
            // In audit mode the bonus entry's visibility is left as it was and only the FAQ entry
            // is hidden. Outside audit mode the server flag decides.
            if (!isAuditMode) {
                binding.rootVipBonus.visibility =
                    if (CardStateHelper.isFlagSet(bean.isShowTitle)) View.VISIBLE else View.GONE
            }
            b.rootFaq.visibility = if (isAuditMode) View.GONE else View.VISIBLE
            binding.tvVipBonusTitle.text = bean.customerTitle
            binding.rootVipBonus.setOnClickListener {
                // The in-app customer service dialog is the fallback in three cases: the flag is
                // not set, WeChat is not installed (a toast is shown first), or the installed
                // client reports a supported API value below the threshold.
                if (CardStateHelper.isFlagSet(bean.isJumpWechat)) {
                    val api = WXAPIFactory.createWXAPI(context, WechatConfig.getAppId())
                    if (api.isWXAppInstalled) {
                        // Clients reporting a lower value never get the open-customer-service
                        // request; they get the dialog instead.
                        if (api.wxAppSupportAPI >= 671090490) {
                            val req = WXOpenCustomerServiceChat.Req()
                            req.corpId = bean.companyId
                            req.url = bean.customerUrl
                            api.sendReq(req)
                        } else {
                            CustomerServiceDialog.show(childFragmentManager, bean.customerImage)
                        }
                    } else {
                        Toast.makeText(activity, "微信未安装", Toast.LENGTH_SHORT).show()
                        CustomerServiceDialog.show(childFragmentManager, bean.customerImage)
                    }
                } else {
                    CustomerServiceDialog.show(childFragmentManager, bean.customerImage)
                }
            }
        }

        // Unread messages are only requested if the user is already logged in when the view is
        // created. A later login does not start this request here.
        if (LoginUtils.isLogin()) {
            observeUnreadCount()
        }
        (baseActivity() as? MainActivity)?.setCustomerServiceCallback { data ->
            b.btInvitation.visibility =
                if (CardStateHelper.isPositive(data.isShowH5Popup)) View.VISIBLE else View.GONE
            // The URL is read when the button is clicked. A null or empty value shows a toast
            // instead of opening a page.
            b.btInvitation.setOnClickListener {
                val h5PopupUrl = data.h5PopupUrl
                if (!h5PopupUrl.isNullOrEmpty()) {
                    WebPageNavigator.openUrl(requireContext(), h5PopupUrl)
                } else {
                    ToastUtils.show("无效的地址")
                }
            }
        }
    }

    /**
     * This only hides the main tab indicator. The in-page message tip keeps its current
     * visibility.
     */
    fun clearMainMessageTip() {
        (baseActivity() as? MainActivity)?.setTabIndicatorVisible(false)
    }

    override fun onVisibilityChanged(visible: Boolean, fragmentResume: Boolean, fromParent: Boolean) {
        super.onVisibilityChanged(visible, fragmentResume, fromParent)
        // This runs on the first visible callback only, after which the flag blocks repeats.
        if (visible && !initialized) {
            ParticleBurst(baseActivity(), binding.rootView, binding.ivAnchorView).apply {
                playBurst()
                playRepeatedBursts()
            }
            initialized = true
        }
        // Runs on every visible callback. Logged-out users get placeholder content each time;
        // logged-in users trigger a fresh user-info request each time.
        if (visible) {
            val isLogin = LoginUtils.isLogin()
            if (!isLogin) {
                binding.blurView.setupWith(binding.rootView, RenderScriptBlur(requireContext()))
                    .setBlurRadius(6f)  // radius 越大，模糊越强烈
                binding.tvNickname.text = getString(R.string.login_text)
                binding.tvAccompanyDay.text = getString(R.string.comment_text_37, "0")
                binding.ivAccompanyDay.visibility = View.VISIBLE
                binding.ivAvatar.setImageDrawable(ColorDrawable(Color.WHITE))
                binding.ivStarSign.setBackgroundResource(R.drawable.ic_cancer)
                val isAuditMode = PreferenceUtils.getBoolean("key_audit_mode", false)
                binding.rootMemberView.visibility = if (isAuditMode) View.GONE else View.VISIBLE
                // Shows the non-member layout with "1/1" as placeholder counts.
                setMemberEquity(0, "1", "1")
                binding.group.visibility = View.VISIBLE
                binding.loginView.tvText.text = getString(R.string.comment_text_341)
                binding.loginView.btLogin.setOnClickListener { onLoginClick(it) }
                binding.bgFrameLayout.setOnClickListener { onBgClick(it) }
                // Invitation and unread tip are forced hidden while logged out, whatever the
                // callbacks set earlier.
                binding.btInvitation.visibility = View.GONE
                binding.msgTip.visibility = View.GONE
            } else {
                requestUserInfo()
                binding.group.visibility = View.GONE
            }
            // The account-detail entry follows audit mode in both login states.
            val isAuditMode = PreferenceUtils.getBoolean("key_audit_mode", false)
            binding.accountInfo.visibility = if (isAuditMode) View.GONE else View.VISIBLE
        }
    }

    private fun observeUnreadCount() {
        ApiModule.getNewService()
            .toObservable()
            .compose(CallAdapterHelper.bindLifecycle(this))
            .subscribe(object : ApiCallback() {
                override fun onSuccess(t: Any?) {
                    // The result is expected to be an Int or null. Null leaves the tip and tab
                    // indicator unchanged.
                    val count = t as Int?
                    count?.let {
                        // The in-page tip and the main tab indicator are always set together, so
                        // they never disagree after a response.
                        val hasUnread = CardStateHelper.isPositive(it)
                        if (hasUnread) {
                            binding.msgTip.visibility = View.VISIBLE
                            (baseActivity() as? MainActivity)?.setTabIndicatorVisible(true)
                        } else {
                            binding.msgTip.visibility = View.GONE
                            (baseActivity() as? MainActivity)?.setTabIndicatorVisible(false)
                        }
                    }
                }

                override fun onError(apiError: ApiError?) {
                    ToastUtils.show(apiError?.message)
                }
            })
    }

    private fun requestUserInfo() {
        UserInfoModifier.loadUserInfo(this, { info -> bindUserInfo(info) })
    }

    /**
     * A null id is treated as 0 (non-member). Ids outside -2..4 match no branch and leave the
     * member card as it was.
     */
    private fun setMemberEquity(id: Int?, free: String?, originalFree: String?) {
        when (id ?: 0) {
            -2 -> {
                binding.rootMemberView.setBackgroundResource(R.drawable.bg_member_equity)
                binding.memberEquityName.setBackgroundResource(R.drawable.bg_wild_pro)
                // String templates render null as "null", so a missing count shows up literally in
                // the text.
                binding.tvEquityTimesValue.text = "$free/$originalFree"
                binding.tvEquityTimesValue.setTextColor(
                    ResourceUtils.getColor(requireContext(), R.color.t_wild_price))
                binding.tvEquityDes.text = getString(R.string.in_one_month)
                binding.tvEquityDes.getDelegate().setGradientColors(AppContext.getResources()
                    .getIntArray(R.array.wild_gradient_colors))
                // 76 of 255 gives the description background about 30% opacity (76 / 255 ≈ 0.30).
                // The same value is used in every branch.
                binding.tvEquityDes.background.alpha = 76
                binding.ivIconEquityTag.setBackgroundResource(R.drawable.ic_member_equity_wild)
                binding.btEquity.text = getString(R.string.renew)
                binding.btEquity.getDelegate()
                    .setGradientColors(AppContext.getResources().getIntArray(R.array.bt_wild_gradient_bg_colors))
                binding.btEquity.getDelegate()
                    .setStrokeGradientColors(AppContext.getResources().getIntArray(R.array.bt_wild_gradient_border_colors))
                binding.btEquity.visibility = View.VISIBLE
                binding.btNoEquity.visibility = View.GONE
            }
            -1 -> {
                // Differs from -2 only in the name badge and the button gradient arrays.
                binding.rootMemberView.setBackgroundResource(R.drawable.bg_member_equity)
                binding.memberEquityName.setBackgroundResource(R.drawable.bg_wild_lite)
                binding.tvEquityTimesValue.text = "$free/$originalFree"
                binding.tvEquityTimesValue.setTextColor(
                    ResourceUtils.getColor(requireContext(), R.color.t_wild_price))
                binding.tvEquityDes.text = getString(R.string.in_one_month)
                binding.tvEquityDes.getDelegate().setGradientColors(AppContext.getResources()
                    .getIntArray(R.array.wild_gradient_colors))
                binding.tvEquityDes.background.alpha = 76
                binding.ivIconEquityTag.setBackgroundResource(R.drawable.ic_member_equity_wild)
                binding.btEquity.text = getString(R.string.renew)
                binding.btEquity.getDelegate()
                    .setGradientColors(AppContext.getResources().getIntArray(R.array.bt_wild_gradient_lite_bg_colors))
                binding.btEquity.getDelegate()
                    .setStrokeGradientColors(AppContext.getResources().getIntArray(R.array.bt_wild_gradient_lite_border_colors))
                binding.btEquity.visibility = View.VISIBLE
                binding.btNoEquity.visibility = View.GONE
            }
            0 -> {
                binding.rootMemberView.setBackgroundResource(R.drawable.ic_no_member_equity)
                binding.memberEquityName.setBackgroundResource(R.drawable.bg_member_fragment)
                binding.tvEquityTimesValue.text = "$free/$originalFree"
                binding.tvEquityTimesValue.setTextColor(
                    ResourceUtils.getColor(requireContext(), R.color.consult_key_tv))
                binding.tvEquityDes.text = getString(R.string.no_member_text_71)
                binding.tvEquityDes.getDelegate()
                    .setGradientColors(AppContext.getResources().getIntArray(R.array.no_member_gradient_colors))
                binding.tvEquityDes.background.alpha = 76
                binding.ivIconEquityTag.setBackgroundResource(R.drawable.ic_no_member_tag)
                // INVISIBLE rather than GONE keeps the button's space in the layout while the
                // no-equity button is shown.
                binding.btEquity.visibility = View.INVISIBLE
                binding.btNoEquity.visibility = View.VISIBLE
            }
            1, 2 -> {
                binding.rootMemberView.setBackgroundResource(R.drawable.bg_month_week_member)
                binding.memberEquityName.setBackgroundResource(R.drawable.bg_year_member)
                binding.tvEquityTimesValue.text = "$free/$originalFree"
                binding.tvEquityTimesValue.setTextColor(
                    ResourceUtils.getColor(requireContext(), R.color.year_member_time_color))
                binding.tvEquityDes.text = getString(R.string.no_member_text_73)
                binding.tvEquityDes.getDelegate()
                    .setGradientColors(AppContext.getResources().getIntArray(R.array.year_member_gradient_colors))
                binding.tvEquityDes.background.alpha = 76
                binding.ivIconEquityTag.setBackgroundResource(R.drawable.ic_equity_tag_month_week)
                // This branch and the 3, 4 branch do not set the button text. The text stays
                // whatever was last set, for example "renew" from a -2 or -1 bind.
                binding.btEquity.getDelegate()
                    .setGradientColors(AppContext.getResources().getIntArray(R.array.bt_wild_gradient_lite_bg_colors))
                binding.btEquity.getDelegate()
                    .setStrokeGradientColors(AppContext.getResources().getIntArray(R.array.bt_wild_gradient_lite_border_colors))
                binding.btEquity.visibility = View.VISIBLE
                binding.btNoEquity.visibility = View.GONE
            }
            3, 4 -> {
                binding.rootMemberView.setBackgroundResource(R.drawable.bg_try_member)
                binding.memberEquityName.setBackgroundResource(R.drawable.bg_try_member_name)
                binding.tvEquityTimesValue.text = "$free/$originalFree"
                binding.tvEquityTimesValue.setTextColor(
                    ResourceUtils.getColor(requireContext(), R.color.try_member_time))
                binding.tvEquityDes.text = getString(R.string.no_member_text_72)
                binding.tvEquityDes.getDelegate()
                    .setGradientColors(AppContext.getResources().getIntArray(R.array.temporary_gradient_colors))
                binding.tvEquityDes.background.alpha = 76
                binding.ivIconEquityTag.setBackgroundResource(R.drawable.ic_try_equity_tag)
                binding.btEquity.getDelegate().setGradientColors(AppContext.getResources()
                    .getIntArray(R.array.bt_wild_gradient_bg_colors))
                binding.btEquity.getDelegate().setStrokeGradientColors(AppContext.getResources()
                    .getIntArray(R.array.bt_wild_gradient_border_colors))
                binding.btEquity.visibility = View.VISIBLE
                binding.btNoEquity.visibility = View.GONE
            }
        }
    }

    /**
     * A null DTO changes nothing on screen and writes nothing to the cache.
     */
    private fun bindUserInfo(dto: UserInfoDTO?) {
        dto?.let { info ->
            binding.ivAvatar.setNetImage(info.userPicture)
            // Values outside 0..11 leave the previous icon, which for a fresh logged-out view is
            // the cancer icon.
            when (info.constellationNum) {
                0 -> binding.ivStarSign.setBackgroundResource(R.drawable.ic_pisces)
                1 -> binding.ivStarSign.setBackgroundResource(R.drawable.ic_aries)
                2 -> binding.ivStarSign.setBackgroundResource(R.drawable.ic_taurus)
                3 -> binding.ivStarSign.setBackgroundResource(R.drawable.ic_gemini)
                4 -> binding.ivStarSign.setBackgroundResource(R.drawable.ic_cancer)
                5 -> binding.ivStarSign.setBackgroundResource(R.drawable.ic_virgo)
                6 -> binding.ivStarSign.setBackgroundResource(R.drawable.ic_libra)
                7 -> binding.ivStarSign.setBackgroundResource(R.drawable.ic_sagittarius)
                8 -> binding.ivStarSign.setBackgroundResource(R.drawable.ic_scorpio)
                9 -> binding.ivStarSign.setBackgroundResource(R.drawable.ic_cloak)
                10 -> binding.ivStarSign.setBackgroundResource(R.drawable.ic_aquarius)
                11 -> binding.ivStarSign.setBackgroundResource(R.drawable.caprcorn)
            }
            binding.ivAccompanyDay.visibility = View.VISIBLE
            val text = getString(R.string.comment_text_37, info.accompanyDay)
            binding.tvAccompanyDay.text = text
            binding.tvNickname.text = info.userName
            binding.freeTimesGroupView.background = GradientBorderDrawable(
                DensityUtils.dpToPxFloat(12f),
                intArrayOf(
                    ResourceUtils.getColor(requireContext(), R.color.t_darkblue_text),
                    ResourceUtils.getColor(
                        requireContext(),
                        R.color.equity_item_value_color_yellow
                    ),
                )
            )
            binding.keyNumGroupView.background = GradientBorderDrawable(
                DensityUtils.dpToPxFloat(12f),
                intArrayOf(
                    ResourceUtils.getColor(requireContext(), R.color.t_darkblue_text),
                    ResourceUtils.getColor(
                        requireContext(),
                        R.color.equity_item_value_color_darkblue
                    )
                )
            )
            // 星盘次数相关
            binding.tvCaldelioTimesTitle.text = info.userAccountDTO?.caldelioName
            // The caldelio count falls back to "0" when there is no account DTO. The key count
            // below has no such fallback.
            binding.tvCaldelioTimesValue.text = info.userAccountDTO?.caldelioNumber ?: "0"
            binding.goBuyKeyCaldelio.setOnClickListener { onBuyCaldelioClick(it) }

            // 钥匙数量相关
            binding.tvKeyNumTitle.text = info.userAccountDTO?.numberContent
            binding.tvKeyNumValue.text = info.userAccountDTO?.totalNumber
            binding.goBuyKey.text = info.userAccountDTO?.buttonContent
            binding.goBuyKey.setOnClickListener { onBuyKeyClick(it) }

            // 账户详情
            binding.accountInfo.setOnClickListener { onAccountDetailClick(it) }

            // vip状态
            val isAuditMode = PreferenceUtils.getBoolean("key_audit_mode", false)
            // Audit mode is re-read on every bind, so a change takes effect on the next refresh.
            binding.rootMemberView.visibility = if (isAuditMode) View.GONE else View.VISIBLE
            val vip = info.isVip
            val free = info.userAccountDTO?.freeTimes
            val originalFree = info.userAccountDTO?.originalFree
            // Counts are passed through as strings; the equity id comes from isVip.
            setMemberEquity(vip, free, originalFree)
            binding.rootMemberView.setOnClickListener { onVipClick(it) }

            // 更新缓存信息
            val user = LoginUtils.userInfo
            user.userInfoDTO?.userName = info.userName
            user.userInfoDTO?.userPicture = info.userPicture
            user.userInfoDTO?.constellation = info.constellation
            user.userInfoDTO?.constellationNum = info.constellationNum
            user.userInfoDTO?.accompanyDay = info.accompanyDay
            user.userInfoDTO?.birthDay = info.birthDay
            user.userInfoDTO?.birthTime = info.birthTime
            user.userInfoDTO?.birthProvince = info.birthProvince
            user.userInfoDTO?.birthCity = info.birthCity
            user.userInfoDTO?.birthCounty = info.birthCounty
            user.userInfoDTO?.timezone = info.timezone
            user.userInfoDTO?.longitude = info.longitude
            user.userInfoDTO?.latitude = info.latitude
            user.userInfoDTO?.isVip = info.isVip
            // The saved copy is what onAccountInfoResult rebinds from, so fields added to the
            // screen must also be copied here.
            LoginUtils.saveUserInfo(user)
        }
    }

    // 星盘购买按钮
    private fun onBuyCaldelioClick(v: View) {
        // After a successful purchase, reload user info so the counts shown match the server.
        BuyCaldelioCardDialog.show(childFragmentManager).setSuccessCallback { requestUserInfo() }
    }

    // 钥匙购买按钮
    private fun onBuyKeyClick(v: View) {
        BuyTarotKeyDialog.show(childFragmentManager).setOnPaySuccess { requestUserInfo() }
    }

    // 账户详情
    private fun onAccountDetailClick(v: View) {
        AccountDetailActivity.start(requireContext())
    }

    // vip
    private fun onVipClick(v: View) {
        Analytics.onEvent(context, "nm_click_mem")
        VipActivity.start(requireContext())
        // The callback is registered after the start call and reloads user info when VipActivity
        // invokes it.
        VipActivity.setCallback {
            requestUserInfo()
        }
    }

    /**
     * Listener
     */
    private fun onUserInfoClick(v: View) {
        val intent = Intent(baseActivity(), AccountInfoActivity::class.java)
        // The result is delivered through onAccountInfoResult and not through onActivityResult.
        LaunchFragmentHelper.launchFromFragment(this, intent) { result ->
            onAccountInfoResult(result)
        }
    }

    private fun onAccountInfoResult(result: ActivityResult) {
        // Only RESULT_OK rebinds, and it uses the locally cached user, not a network request.
        if (result.resultCode == Activity.RESULT_OK) {
            val info = LoginUtils.userInfo
            bindUserInfo(info.userInfoDTO)
        }
    }

    private fun onSettingClick(v: View) {
        SettingActivity.start(baseActivity())
    }

    private fun onMarkAppClick(v: View) {
        MarkAppDialog.show(childFragmentManager)
    }

    private fun onMessageClick(v: View) {
        // Clears the tip and tab indicator locally before opening the list. No request is made
        // here to mark messages as read.
        binding.msgTip.visibility = View.GONE
        (baseActivity() as? MainActivity)?.setTabIndicatorVisible(false)
        MessageListActivity.start(baseActivity())
    }

    private fun onConsultHistoryClick(v: View) {
        // The history screen opens only once the login requirement is met.
        LoginGuard.requireFragmentLogin(this) {
            HistoryDialogueRecordActivity.start(requireContext())
        }
    }

    private fun onFaqClick(v: View) {
        WebPageNavigator.openFaq(requireContext())
    }

    private fun onLoginClick(view: View) {
        // The empty block means the only effect is the login flow that the guard starts.
        LoginGuard.requireFragmentLogin(this) {}
    }

    private fun onBgClick(view: View) {
    }
}
