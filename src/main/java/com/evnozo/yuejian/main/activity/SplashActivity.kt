/*
 * Shows the splash screen and gates the first launch behind a terms-and-privacy consent dialog.
 * After a fixed pause, it routes to the welcome screen or the main screen. bindEvents drives it
 * all: it sets the notice text, drops a duplicate launcher start, shows the dialog or goes
 * straight to startNextScreen, then runs StartupTasks. Consent is remembered in the
 * key_isfirst_show_mention preference, and refusing it ends the process.
 */
package com.evnozo.yuejian.main.activity

import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.DialogFragment
import com.synonor.utils.AppInfo
import com.evnozo.yuejian.R
import com.evnozo.yuejian.app.YApplication
import com.evnozo.yuejian.databinding.ActivitySplashBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.common.util.PreferenceUtils
import app.core.PolicyLinks
import app.core.PrivacyDialog
import privacy.StartupTasks
import app.ui.base.BaseActivity
import res.ResourceUtils
import analytics.AppLifecycleTracker
import kotlin.system.exitProcess

class SplashActivity : BaseActivity() {

    /**
     * 启动页停留时长，到时后进入下一页
     */
    private val delayMillis = 1500L

    /**
     * The first access inflates the layout and makes it the content view; that happens in
     * bindEvents when tvText is set.
     */
    private val binding: ActivitySplashBinding by lazy {
        ActivitySplashBinding.inflate(layoutInflater).also { inflated ->
            setContentView(inflated.root)
        }
    }

    override fun shouldRegisterOnStart(): Boolean = false
    override fun bindEvents() {
        super.bindEvents()
        binding.tvText.text = "内容由AI生成，请勿用于从事违反相关法律法规的活动"
        // A launcher MAIN intent reaching a splash that is not the task root means activities
        // already sit below it, so this copy just finishes.
        if (!isTaskRoot) {
            val action = intent.action
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action == Intent.ACTION_MAIN) {
                finish()
                return
            }
        }
        showPrivacyIfNeeded()
        // Runs right after the dialog is shown or the next screen is scheduled, without waiting
        // for the user's choice.
        StartupTasks.run()
    }

    private fun buildPrivacySpan(): SpannableString {
        val agreement = getString(R.string.terms_service_clickable)
        val privacy = getString(R.string.privacy_agreement_clickable)
        val text = SpannableString("请阅读并确认$agreement" + "和" +
            privacy + "我们将按照政策内容使用和保护您的信息。")
        // indexOf finds the first occurrence of each clickable text; each span covers exactly that
        // text's length, colored and without underline.
        val agreementIndex = text.indexOf(agreement)
        val privacyIndex = text.indexOf(privacy)
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                PolicyLinks.openUserAgreement(this@SplashActivity)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ResourceUtils.getColor(this@SplashActivity, R.color.color_F3D2FF)
                ds.isUnderlineText = false
            }
        }, agreementIndex, agreementIndex + agreement.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                PolicyLinks.openPrivacyPolicy(this@SplashActivity)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ResourceUtils.getColor(this@SplashActivity, R.color.color_F3D2FF)
                ds.isUnderlineText = false
            }
        }, privacyIndex, privacyIndex + privacy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return text
    }

    private fun showPrivacyIfNeeded() {
        // Defaults to true, so a fresh install shows the dialog; only onAgree writes false.
        val isFirstShow = PreferenceUtils.getBoolean("key_isfirst_show_mention", true)
        if (!isFirstShow) {
            startNextScreen()
            return
        }
        val dialog = PrivacyDialog.Companion.show(supportFragmentManager)
        dialog.setTitle("欢迎使用${AppInfo.getAppName()}")
        dialog.setContent(buildPrivacySpan())
        dialog.setListener(object : PrivacyDialog.DialogListener {
            override fun onDisagree(dialog: DialogFragment?) {
                dialog?.dismiss()
                finish()
                // Declining ends the whole process, so nothing past the splash runs without
                // consent.
                exitProcess(0)
            }

            override fun onAgree(dialog: DialogFragment?) {
                dialog?.dismiss()
                // Saved before the policy submission and navigation, so later launches skip the
                // dialog.
                PreferenceUtils.putBoolean("key_isfirst_show_mention", false)
                YApplication.submitPolicy()
                AppLifecycleTracker.onForegroundResumed()
                startNextScreen()
            }
        })
    }

    private fun startNextScreen() {
        // Runs on the main thread because it starts activities and finishes this one, 1500 ms
        // after the call.
        GlobalScope.launch(Dispatchers.Main) {
            // 延迟 delayMillis 毫秒，再执行后续逻辑
            delay(delayMillis)
            val isFirstStart = PreferenceUtils.getBoolean("is_first_start", true)
            if (isFirstStart) {
                WelcomeActivity.start(this@SplashActivity)
            } else {
                // An is_first_start of true, its default, routes to WelcomeActivity. Otherwise -1
                // marks a missing widget_route extra; any other value is passed to MainActivity
                // with NEW_TASK and SINGLE_TOP.
                val widgetRoute = intent.getIntExtra("widget_route", -1)
                if (widgetRoute != -1) {
                    val mainIntent = Intent(this@SplashActivity, MainActivity::class.java).apply {
                        putExtra("widget_route", widgetRoute)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    }
                    startActivity(mainIntent)
                } else {
                    MainActivity.launch(this@SplashActivity)
                }
            }
            // The splash finishes on every route, after the next screen is started.
            finish()
        }
    }
}
