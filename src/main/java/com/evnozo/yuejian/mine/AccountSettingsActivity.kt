/*
 * Builds the account settings screen: a light-text status bar, a toolbar padded below it, the
 * logged-in phone number shown masked, and a button that opens the sign-out screen. The view
 * binding is created lazily, so its first use in initView is also what sets the content view.
 */
package com.evnozo.yuejian.mine

import app.common.util.ActivityNavigator
import utils.ViewUtils
import app.ui.base.BaseActivity
import android.content.Context
import android.view.LayoutInflater
import com.gyf.immersionbar.ImmersionBar
import com.synonor.common.utils.LoginUtils
import com.evnozo.yuejian.databinding.ActivityAccountSettingsBinding

/**
 * 账户设置Activity
 */
class AccountSettingsActivity : BaseActivity() {
    companion object {
        /**
         * Does nothing when the context is null.
         */
        fun start(context: Context?) {
            if (context != null)
                ActivityNavigator.startActivity(context, AccountSettingsActivity::class.java)
        }
    }

    // Inflates the binding through its static inflate method and makes it the content view
    private val binding by lazy {
        val binding = ActivityAccountSettingsBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, layoutInflater) as ActivityAccountSettingsBinding
        setContentView(binding.root)
        binding
    }

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(false).statusBarColor(com.evnozo.yuejian.R.color.transparent).navigationBarColor(com.evnozo.yuejian.R.color.black)
                .fitsSystemWindows(false).init()
        with(binding) {
            // With fitsSystemWindows(false) the content draws under the status bar, so the toolbar
            // is pushed down by exactly that bar's height.
            ViewUtils.setPadding(toolbar, 0, ImmersionBar.getStatusBarHeight(this@AccountSettingsActivity), 0, 0)
            toolbar.setNavigationOnClickListener {
                onBackPressed()
            }

            try {
                val phone = LoginUtils.userInfo.userInfoDTO?.phone
                // For "13812345678" this shows "138****5678"; a number shorter than eleven
                // characters throws here and is caught below, leaving the label unchanged.
                val phoneStart = phone?.substring(0, 3)
                val phoneEnd = phone?.substring(7, 11)
                if (phone != null) loginFetchCodeDes.text = "$phoneStart****$phoneEnd"
            } catch (e: Exception) {
                e.printStackTrace()
            }

            accountSignOUT.setOnClickListener {
                AccountSignOUTActivity.start(this@AccountSettingsActivity)
            }
        }
    }
}
