/*
 * Hosts MessageListFragment, created with no arguments, full-screen in android.R.id.content, and
 * adds a back-icon title bar and system-bar colors. getLayoutId installs the fragment and returns
 * 0 instead of a layout id. initData then builds the bar from selrinor_message_list_title and
 * applies ImmersionBar.
 */
package com.evnozo.yuejian.mine

import android.content.Context
import android.os.Bundle
import app.ui.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.evnozo.yuejian.R
import app.fragment.BaseFragment
import res.ResourceUtils
import message.MessageListFragment
import dialog.PopupDialog.PopupDialogBuilder
import app.common.util.ActivityNavigator
import app.common.util.FragmentUtils

/**
 * 消息列表容器 Activity。
 *
 * content 区挂载 [MessageListFragment]，实际逻辑封装在 Fragment 内。
 */
class MessageListActivity : BaseActivity() {

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        FragmentUtils.replaceFragment(
            supportFragmentManager,
            BaseFragment.create<MessageListFragment>(MessageListFragment::class.java, null),
            android.R.id.content,
            false
        )
        return 0
    }

    override fun initData() {
        PopupDialogBuilder(this)
            .setLeftIcon(R.drawable.ic_back)
            .setTitle(getString(R.string.selrinor_message_list_title))
            .setCancelable(false)
            .build().apply {
                // The bar is recolored to a c_ffffff background with c_161C2C title text, the same
                // scheme MessageDetailActivity uses.
                titleBar.setBackgroundColor(ResourceUtils.getColor(this@MessageListActivity, R.color.c_ffffff))
                titleView.setTextColor(ResourceUtils.getColor(this@MessageListActivity, R.color.c_161C2C))
            }
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .statusBarColor(R.color.c_0096FF)
            .navigationBarColor(R.color.c_ffffff)
            .fitsSystemWindows(false)
            .init()
    }

    companion object {
        /** 启动消息列表页，供任意入口调用 */
        fun start(context: Context?) {
            // A null context starts nothing.
            context?.let {
                ActivityNavigator.start(context, MessageListActivity::class.java)
            }
        }
    }
}
