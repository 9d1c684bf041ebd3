/*
 * Hosts MyReportFragment, created with null arguments, full-screen in android.R.id.content, and
 * sets the screen title through PopupDialogBuilder after the base initData runs.
 */
package com.evnozo.yuejian.mine

import android.content.Context
import android.os.Bundle
import app.ui.base.BaseActivity
import app.fragment.BaseFragment
import selrinor.MyReportFragment
import dialog.PopupDialog.PopupDialogBuilder
import app.common.util.ActivityNavigator
import app.common.util.FragmentUtils

/**
 * 已购报告 Activity。
 *
 * 内部加载 [MyReportFragment]，通过 PopupDialogBuilder 设置标题栏。
 */
class MyReportActivity : BaseActivity() {

    override fun initData() {
        super.initData()
        PopupDialogBuilder(this)
            .setTitle("\u5df2\u8d2d\u62a5\u544a")
            .build()
    }

    /**
     * Returns 0 rather than a layout id; the screen's content is only the fragment placed in
     * android.R.id.content.
     */
    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        FragmentUtils.replaceFragment(
            supportFragmentManager,
            BaseFragment.create<MyReportFragment>(MyReportFragment::class.java, null),
            android.R.id.content,
            false
        )
        return 0
    }

    companion object {
        fun start(context: Context?) {
            // A null context starts nothing.
            context?.let {
                ActivityNavigator.start(context, MyReportActivity::class.java)
            }
        }
    }
}
