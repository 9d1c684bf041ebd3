/*
 * Record list screen of the pairing flow: a transparent title bar with a help icon and a title, a
 * RelationshipAlleriaRecordFragment inside fragment_container, and a button that shares an invite.
 * initData forces the binding first so the layout is in place before the title bar is built.
 * bindEvents then styles the system bars, adds the fragment with the launch extras, logs two view
 * events and wires btNew.
 */
package com.evnozo.yuejian.relationship.activity

import analytics.PredestinationTracker
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import app.ui.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.evnozo.yuejian.R
import com.evnozo.yuejian.databinding.ActivityRelationshipAlleriaRecordBinding
import com.evnozo.yuejian.relationship.fragment.RelationshipAlleriaRecordFragment
import dialog.PopupDialog
import app.fragment.BaseFragment
import app.common.util.ActivityNavigator
import app.common.util.FragmentUtils
import app.wechatshare.WechatShareHelper

/**
 * 关系·合盘 - 记录列表
 */
class RelationshipAlleriaRecordActivity : BaseActivity() {

    private val binding by lazy {
        (ActivityRelationshipAlleriaRecordBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityRelationshipAlleriaRecordBinding).also { setContentView(it.root) }
    }

    companion object Launcher {

        fun launch(context: Context?) {
            context ?: return
            // Launched with an empty Bundle, so the fragment created in bindEvents gets empty
            // extras.
            ActivityNavigator.startWithBundle(
                bundleOf(),
                context,
                RelationshipAlleriaRecordActivity::class.java
            )
        }
    }

    override fun initData() {
        // 先触发视图绑定的懒加载（inflate 并 setContentView）
        binding.root
        PopupDialog.PopupDialogBuilder(this)
            .setLeftIcon(R.drawable.relation_help)
            .setTitle(getString(R.string.bz_alleria_record_follow))
            .setDividerVisible(false)
            .build()
            .also {
                // Both the title bar and its status bar area are made transparent after build.
                it.titleBar.setBackgroundColor(Color.TRANSPARENT)
                it.statusBarView.setBackgroundColor(Color.TRANSPARENT)
            }
    }

    override fun bindEvents() {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .statusBarColor(R.color.black)
            .navigationBarColor(R.color.black_222)
            .fitsSystemWindows(false)
            .init()

        // The fragment is created and shown each time bindEvents runs, inside
        // fragment_container.
        val fragment = BaseFragment.create(
            RelationshipAlleriaRecordFragment::class.java,
            intent?.extras
        )
        FragmentUtils.addFragment(
            supportFragmentManager,
            fragment,
            R.id.fragment_container,
            false
        )
        // The page-view and entry-view events are logged together on each call to bindEvents.
        PredestinationTracker.trackListPageView()
        PredestinationTracker.trackListEntryView()
        binding.btNew.setOnClickListener(::onNewClicked)
    }

    private fun onNewClicked(view: View) {
        // The click is logged before the share opens; the share itself is the same invite as the
        // entry screen's share button.
        PredestinationTracker.trackListEntryClick()
        WechatShareHelper.shareAlleriaInvite(this)
    }
}
