package com.evnozo.yuejian.mine

import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import app.ui.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.synonor.base.event.EventDispatcher
import com.synonor.common.share.ShareHelper
import com.synonor.common.utils.LoginUtils
import com.evnozo.yuejian.R
import com.evnozo.yuejian.databinding.ActivitySettingBinding
import com.evnozo.yuejian.main.activity.MainActivity
import com.evnozo.yuejian.widget.DailyFortuneWidgetProvider
import com.evnozo.yuejian.widget.FortuneCache
import com.evnozo.yuejian.widget.QuoteWidgetProvider
import com.evnozo.yuejian.widget.ScoreWidgetProvider
import com.umeng.analytics.MobclickAgent
import event.DiaryUpdateEvent
import app.core.PolicyLinks
import app.common.util.ActivityNavigator
import app.common.util.AppContext
import app.common.util.PreferenceUtils
import app.common.util.ToastUtils
import app.common.util.ViewPaddingUtils

class SettingActivity : BaseActivity() {

    /**
     * The first access inflates the layout and sets it as the content view.
     */
    private val binding: ActivitySettingBinding by lazy {
        ActivitySettingBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    /**
     * 发送背景音乐开关事件。
     * 用法：setBgmEnabled(true/false)
     * 发出 DiaryUpdateEvent.type=5。
     */
    fun setBgmEnabled(enabled: Boolean) {
        // Type 5 marks this event as the background-music toggle; enabled carries the new state.
        val evt = DiaryUpdateEvent()
        evt.type = 5
        evt.enabled = enabled
        EventDispatcher.getInstance().postEvent(evt)
    }

    override fun bindEvents() {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .statusBarColor(R.color.c_0096FF)
            .navigationBarColor(R.color.c_ffffff)
            .fitsSystemWindows(false)
            .init()
        // The status bar is drawn without fitsSystemWindows, so the toolbar gets top padding equal
        // to the status bar height to keep it below the bar.
        ViewPaddingUtils.setPadding(
            binding.toolbar,
            0,
            ImmersionBar.getStatusBarHeight(this),
            0,
            0
        )
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        binding.accountSecure.setOnClickListener {
            AccountSettingsActivity.start(this)
        }

        // 背景音乐开关：发送事件并保存偏好
        binding.bgmSwitch.isChecked = PreferenceUtils.getBoolean("is_bgm_open", true)
        // The event is posted before the preference is saved. The preference defaults to true, so
        // without a stored value the switch shows on.
        binding.bgmSwitch.setOnCheckedChangeListener { _, isChecked ->
            setBgmEnabled(isChecked)
            PreferenceUtils.putBoolean("is_bgm_open", isChecked)
        }

        // Logout order: cancel notifications, clear the user id, sign off analytics, clear the
        // fortune cache, refresh widgets, then restart MainActivity with clearTask.
        binding.logOut.setOnClickListener {
            // "notification" is the value of Context.NOTIFICATION_SERVICE.
            val notificationManager = AppContext.get()
                .getSystemService("notification") as NotificationManager
            notificationManager.cancelAll()
            LoginUtils.clearUserId()

            // 登出时上报 onProfileSignOff
            MobclickAgent.onProfileSignOff()

            // 清除运势缓存
            FortuneCache.clearAll(this)

            // 刷新所有 Widget
            ScoreWidgetProvider.refreshAll(this)
            // Widgets are refreshed after FortuneCache.clear so they redraw without the cleared
            // fortune data.
            QuoteWidgetProvider.refreshAll(this)
            DailyFortuneWidgetProvider.refreshAllWidgets(this)

            // 重启应用到首页
            MainActivity.launch(this, clearTask = true)
        }

        // 关于我们
        binding.rootAbout.setOnClickListener { AboutUsActivity.launch(this) }

        // 个人信息收集清单
        binding.rootPersonalInfoCollection.setOnClickListener {
            PolicyLinks.openPrivacyPolicy(this)
        }

        // 第三方信息共享清单
        binding.rootThirdPartySharing.setOnClickListener {
            PolicyLinks.openSdkList(this)
        }

        // 建议与反馈
        binding.rootIdea.setOnClickListener { FeedbackActivity.launch(this) }

        binding.tvEmailAddress.text = "service@support.example"

        // 分享应用
        binding.rootShareApp.setOnClickListener {
            ShareHelper.Companion.ShareDialogBuilder(4)
                .setUrl("https://a.app.qq.com/o/simple.jsp?pkgname=com.evnozo.yuejian")
                .setTitle(getString(R.string.share_app_pai))
                .setThumbBitmap(BitmapFactory.decodeResource(resources, R.mipmap.ic_app_icon_single_px))
                .setDescription(getString(R.string.download_app_now))
                .show(this, null)
        }

        // 在线客服 — 调用外部邮件应用发送邮件
        binding.rootOnLineService.setOnClickListener { openEmailApp() }
    }

    /**
     * 调用外部邮件应用。
     *
     * 通过 `Intent.ACTION_SENDTO` + `mailto:` scheme 打开邮件客户端，
     * 邮件主题为 [R.string.email_subject_feedback]，正文为空。
     *
     * 若本机未装任何邮件客户端则 toast 提示。
     */
    private fun openEmailApp() {
        val subject = getString(R.string.email_subject_feedback)
        val emailUri = Uri.parse("mailto:service@support.example")
        // ACTION_SENDTO with a mailto: uri limits handlers to mail apps. The subject comes from a
        // string resource and the body is empty.
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = emailUri
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, "")
        }
        // With no mail app installed, startActivity throws ActivityNotFoundException, which is
        // caught and shown as a toast.
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ToastUtils.showToast(getString(R.string.email_no_app))
        }
    }

    companion object {
        fun start(context: Context?) {
            context?.let {
                // A null context starts nothing.
                ActivityNavigator.start(context, SettingActivity::class.java)
            }
        }
    }
}
