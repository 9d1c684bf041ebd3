/*
 * Hosts MessageDetailFragment full-screen in android.R.id.content and gives it a back-icon title
 * bar and system-bar colors. start() packs the message id and title into a bundle for
 * ActivityNavigator. getLayoutId hands the intent extras to the new fragment and returns 0 instead
 * of a layout id. initData then reads the title extra back under the same key to label the bar.
 */
package com.evnozo.yuejian.mine

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import app.ui.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.evnozo.yuejian.R
import app.fragment.BaseFragment
import res.ResourceUtils
import message.MessageDetailFragment
import dialog.PopupDialog.PopupDialogBuilder
import app.common.util.ActivityNavigator
import app.common.util.FragmentUtils

/**
 * 消息详情页容器 Activity。
 *
 * 打开方式：
 * ```kotlin
 * MessageDetailActivity.start(this, messageId, messageTitle)
 * ```
 */
class MessageDetailActivity : BaseActivity() {

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        // The whole extras bundle, message_id included, goes to BaseFragment.create; this activity
        // never reads message_id itself.
        FragmentUtils.replaceFragment(
            supportFragmentManager,
            BaseFragment.create<MessageDetailFragment>(MessageDetailFragment::class.java, intent?.extras),
            android.R.id.content,
            false
        )
        return 0
    }

    override fun initData() {
        val msgTitle = intent?.getStringExtra(KEY_MESSAGE_TITLE)
        // Falls back to selrinor_detail_title when the title extra is missing or empty. For
        // example, start(ctx, id, "") shows the default title.
        val titleText = msgTitle?.takeIf { it.isNotEmpty() } ?: getString(R.string.selrinor_detail_title)
        PopupDialogBuilder(this)
            .setLeftIcon(R.drawable.ic_back)
            .setTitle(titleText)
            .setCancelable(false)
            .build().apply {
                // The built dialog's titleBar and titleView are recolored to a c_ffffff background
                // with c_161C2C text, while the status bar set below uses c_0096FF.
                titleBar.setBackgroundColor(ResourceUtils.getColor(this@MessageDetailActivity, R.color.c_ffffff))
                titleView.setTextColor(ResourceUtils.getColor(this@MessageDetailActivity, R.color.c_161C2C))
            }
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .statusBarColor(R.color.c_0096FF)
            .navigationBarColor(R.color.c_ffffff)
            .fitsSystemWindows(false)
            .init()
    }

    companion object {
        private const val KEY_MESSAGE_ID = "message_id"
        private const val KEY_MESSAGE_TITLE = "message_title"

        /** 启动详情页 */
        fun start(context: Context?, messageId: String, messageTitle: String) {
            // A null context starts nothing; both arguments are non-null, but an empty
            // messageTitle still makes initData show the default title.
            context?.let {
                ActivityNavigator.start(
                    bundleOf(
                        KEY_MESSAGE_ID to messageId,
                        KEY_MESSAGE_TITLE to messageTitle
                    ),
                    context,
                    MessageDetailActivity::class.java
                )
            }
        }
    }
}
