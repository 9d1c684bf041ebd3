/*
 * Shows the account detail page as three LogFragment pages in a pager with a matching tab bar.
 * Each fragment gets a logType argument of "2", "1" or "0", and initView adds them in that order,
 * so tab i maps to page i: pay, withdraw, income. getLayoutId sets the status and navigation bar
 * colors before returning the layout id, and the binding inflates the layout and sets it as
 * content on its first access in initView.
 */
package com.evnozo.yuejian.mine

import account.LogFragment
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui.base.BaseActivity
import binder.TabBinder
import app.chat.ChatPagerAdapter
import com.gyf.immersionbar.ImmersionBar
import com.evnozo.yuejian.R
import com.evnozo.yuejian.databinding.ActivityAccountDetailBinding
import res.ResourceUtils
import dialog.CommonDialog
import model.TitledValues
import app.common.util.ActivityNavigator

class AccountDetailActivity : BaseActivity() {

    // 首次访问时加载布局并设置为页面内容
    private val binding by lazy {
        ActivityAccountDetailBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    /**
     * Page list handed to the adapter; its order must match the tab titles.
     */
    private val fragments = ArrayList<Fragment>()

    /**
     * Lazy, so each fragment is created once and reused on later accesses.
     */
    private val logTypeTwoFragment by lazy {
        LogFragment().apply {
            arguments = Bundle().apply {
                putString("logType", "2")
            }
        }
    }

    private val logTypeOneFragment by lazy {
        LogFragment().apply {
            arguments = Bundle().apply {
                putString("logType", "1")
            }
        }
    }

    private val logTypeZeroFragment by lazy {
        LogFragment().apply {
            arguments = Bundle().apply {
                putString("logType", "0")
            }
        }
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        // 1. 设置状态栏 & 导航栏
        ImmersionBar.with(this)
            .statusBarDarkFont(false) // 状态栏图标为浅色
            .statusBarColor(R.color.about_us_toolbar_color)
            .navigationBarColor(R.color.act_background)
            .fitsSystemWindows(false)
            .init()
        return R.layout.activity_account_detail
    }

    override fun initDialog() {
        // Builds a non-cancelable success dialog, then recolors the built dialog's root background
        // and message text.
        CommonDialog.Builder(this)
            .setIcon(R.drawable.ic_selfmedia_success)
            .setMessage(getString(R.string.str_selfmedia_apply_success))
            .setCancelable(false)
            .build()
            .apply {
                rootLayout.setBackgroundColor(ResourceUtils.getColor(this@AccountDetailActivity, R.color.act_background))
                messageView.setTextColor(ResourceUtils.getColor(this@AccountDetailActivity, R.color.main_color))
            }
    }

    override fun initView() {
        fragments.add(logTypeTwoFragment)
        fragments.add(logTypeOneFragment)
        fragments.add(logTypeZeroFragment)
        binding.viewPager.adapter = ChatPagerAdapter(supportFragmentManager, fragments)
        // With three pages the limit is 3, so every page stays within range of the current one and
        // none is torn down while switching tabs.
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.tabLayout.apply {
            setTabData(
                listOf(
                    TitledValues(getString(R.string.str_pay)),
                    TitledValues(getString(R.string.str_withdraw)),
                    TitledValues(getString(R.string.str_income)),
                )
            )
            // Links the tab bar to the pager after its three titles are set.
            TabBinder.bind(this, binding.viewPager)
        }
    }

    companion object {
        fun launch(context: Context) {
            ActivityNavigator.startActivity(context, AccountDetailActivity::class.java)
        }
    }
}
