/*
 * Shows the FAQ screen: a web-view fragment from SzxdServiceLoader loads PolicyUrls.getFaqUrl()
 * into R.id.fragment_detail, and a feedback link opens FeedbackActivity. getLayoutId installs the
 * fragment and returns activity_faq, initData sets the title, and bindEvents styles the system
 * bars and wires the click.
 */
package com.evnozo.yuejian.mine

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.synonor.common.webview.SzxdServiceLoader
import com.synonor.common.webview.impl.IWebViewService
import com.evnozo.yuejian.R
import com.evnozo.yuejian.databinding.ActivityFaqBinding
import app.bootstrap.PolicyUrls
import dialog.PopupDialog.PopupDialogBuilder
import app.common.util.ActivityNavigator
import app.common.util.FragmentUtils

/**
 * 常见问题 Activity。
 *
 * 内嵌 WebView Fragment 加载问答页面；
 * 点击"反馈"按钮进入 [FeedbackActivity]。
 */
class FaqActivity : BaseActivity() {

    private val binding: ActivityFaqBinding by lazy {
        ActivityFaqBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    /**
     * Built when the activity object is constructed; it is null when the loader returns no
     * IWebViewService, and that null is passed unchanged to replaceFragment.
     */
    private var fragment: Fragment? = SzxdServiceLoader.load(IWebViewService::class.java)?.createFragment(
        PolicyUrls.getFaqUrl(), true
    )

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        FragmentUtils.replaceFragment(
            supportFragmentManager,
            fragment,
            R.id.fragment_detail,
            false
        )
        return R.layout.activity_faq
    }

    override fun initData() {
        PopupDialogBuilder(this)
            .setTitle("\u5e38\u89c1\u95ee\u9898")
            .build()
    }

    override fun bindEvents() {
        // Reading binding here runs its lazy initializer, which inflates ActivityFaqBinding and
        // calls setContentView with its root before tvFeedback is used.
        with(binding) {
            ImmersionBar.with(this@FaqActivity)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.c_0096FF)
                .navigationBarColor(R.color.c_ffffff)
                .fitsSystemWindows(false)
                .init()
            tvFeedback.setOnClickListener { FeedbackActivity.start(this@FaqActivity) }
        }
    }

    companion object {
        /** 从任意 Context 启动本页 */
        fun start(context: Context?) {
            // A null context makes this a no-op.
            context?.let {
                ActivityNavigator.start(context, FaqActivity::class.java)
            }
        }
    }
}
