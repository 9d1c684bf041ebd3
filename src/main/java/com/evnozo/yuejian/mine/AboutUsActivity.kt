/*
 * Builds the About page: a light-icon status bar, a toolbar pushed below the status bar, two
 * version labels and four click handlers. The agreement and privacy labels go through
 * WebPageNavigator, the version number label runs an update check and shows its result as a toast,
 * and the ICP record label opens the filing query page in a web view without a title.
 */
package com.evnozo.yuejian.mine

import android.content.Context
import app.ui.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.synonor.common.webview.OpenWebViewUtils
import com.synonor.utils.AppInfo
import com.evnozo.yuejian.R
import com.evnozo.yuejian.databinding.ActivityAboutUsBinding
import app.support.AppUpdateChecker
import app.support.WebPageNavigator
import app.common.util.ActivityNavigator
import app.common.util.ToastUtils
import utils.ViewUtils

class AboutUsActivity : BaseActivity() {

    // 首次访问时加载布局并设置为页面内容
    private val binding by lazy {
        ActivityAboutUsBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    /**
     * Created in initView; reading it before initView runs throws, since it is lateinit.
     */
    private lateinit var appUpdateManager: AppUpdateChecker

    override fun initView() {
        // 1. 设置状态栏 & 导航栏
        ImmersionBar.with(this)
            .statusBarDarkFont(false) // 状态栏图标为浅色
            .statusBarColor(R.color.about_us_toolbar_color)
            .navigationBarColor(R.color.act_background)
            .fitsSystemWindows(false)
            .init()
        appUpdateManager = AppUpdateChecker(this)
        // 2. Toolbar 顶部留出状态栏高度
        ViewUtils.setMargins(binding.toolbar, 0, ImmersionBar.getStatusBarHeight(this), 0, 0)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        // 3. 显示当前版本号
        binding.tvVersionCode.text = getString(R.string.str_version_code, AppInfo.getVersionName())
        // Both labels format the same version name with different string templates.
        binding.tvVersionCodeNum.text = getString(R.string.str_version_code_num, AppInfo.getVersionName())
        // 4. 显示用户协议和隐私政策之超链接
        binding.tvAgreement.setOnClickListener {
            WebPageNavigator.openServiceTerms(this)
        }
        binding.tvPrivacy.setOnClickListener {
            WebPageNavigator.openPrivacyPolicy(this)
        }
        // 5. 点击版本号检查更新
        binding.tvVersionCodeNum.setOnClickListener {
            appUpdateManager.checkForUpdate()
            // Each click starts a check and then registers the callback; a result that is not a
            // String reaches the toast as null.
            appUpdateManager.setOnResultCallback { resultMessage ->
                ToastUtils.show(resultMessage as? String)
            }
        }
        // 6. 点击ICP备案号跳转工信部备案查询页面
        binding.tvICPRecordNumber.setOnClickListener {
            OpenWebViewUtils.openWebView(
                context = this@AboutUsActivity,
                url = "https://beian.miit.gov.cn/#/home",
                showTitle = false,
            )
        }
    }

    companion object {
        fun launch(context: Context?) {
            // A null context is ignored instead of navigating.
            if (context == null) return
            ActivityNavigator.startActivity(context, AboutUsActivity::class.java)
        }
    }
}
