/*
 * Shows the recharge record list by placing a VipRecordFragment into bottomFrameLayout of a shared
 * layout, with the same bar colours as the VIP center. initData then builds a non-cancelable popup
 * dialog titled for the records page.
 */
package com.evnozo.yuejian.vip

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import app.common.util.ActivityNavigator
import app.common.util.FragmentUtils
import app.fragment.BaseFragment
import app.ui.base.BaseActivity
import app.vip3.VipRecordFragment
import com.gyf.immersionbar.ImmersionBar
import com.evnozo.yuejian.R
import dialog.PopupDialog

class VipRecordActivity : BaseActivity() {

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_base_bottom_block

    companion object {

        fun start(context: Context?) {
            // A null context returns silently.
            context ?: return
            ActivityNavigator.start(context, VipRecordActivity::class.java)
        }
    }

    override fun bindEvents() {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .statusBarColor(R.color.color_primary)
            .navigationBarColor(R.color.color_F4F3F5)
            .fitsSystemWindows(false)
            .init()
        FragmentUtils.addFragment(
            supportFragmentManager,
            BaseFragment.newInstance(VipRecordFragment::class.java, null),
            R.id.bottomFrameLayout,
            false
        )
    }

    override fun initData() {
        // The title bar and divider are made transparent on the built dialog.
        PopupDialog.PopupDialogBuilder(this)
            .setLeftIcon(R.mipmap.icon_vip_tuce)
            .setTitle("充值记录")
            .setCancelable(false)
            .build().apply {
                titleBar.setBackgroundColor(Color.TRANSPARENT)
                dividerView.setBackgroundColor(Color.TRANSPARENT)
            }
    }

}
