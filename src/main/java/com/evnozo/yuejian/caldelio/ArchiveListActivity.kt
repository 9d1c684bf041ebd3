/*
 * Hosts the archive list page. The activity puts ArchiveListFragment, built from the launching
 * intent's extras, into the window content and builds the title bar. A select-config extra
 * switches the bar to select mode, whose right button opens profile creation tagged with the
 * passed source.
 */
package com.evnozo.yuejian.caldelio

import android.content.Context
import android.os.Bundle
import com.evnozo.yuejian.R
import com.evnozo.yuejian.caldelio.fragment.ArchiveListFragment
import dialog.PopupDialog
import app.fragment.BaseFragment
import app.ui.base.BaseActivity
import app.common.util.ActivityNavigator
import app.common.util.FragmentUtils

/**
 * `ArchiveListActivity` 负责星盘档案列表页承载。。
 */
class ArchiveListActivity : BaseActivity() {
    companion object {
        /**
         * A null context is ignored and nothing starts.
         */
        fun start(context: Context?) {
            context?.run {
                ActivityNavigator.startActivity(this, ArchiveListActivity::class.java)
            }
        }
    }

    /**
     * Returns 0 rather than a layout id; the page body is the fragment placed into
     * android.R.id.content, which receives the extras unchanged.
     */
    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        FragmentUtils.replaceFragment(
            supportFragmentManager,
            BaseFragment.create(ArchiveListFragment::class.java, intent?.extras),
            android.R.id.content,
            false
        )
        return 0
    }

    override fun initData() {
        // 选择档案模式下调整标题，并在右上角新增按钮引导创建新档案；否则保持"星盘档案"标题。
        val selectConfig = intent?.getParcelableExtra<ArchiveSelectConfig>(
            "extra_select_config"
        )
        // 新建档案的来源
        val createProfileFrom = intent?.getStringExtra("extra_create_profile_from")
        // Select mode depends only on whether the select-config extra is present; its contents are
        // not read here.
        val isSelectMode = selectConfig != null
        PopupDialog.PopupDialogBuilder(this)
            .setLeftIcon(R.drawable.left_back_icon)
            .setTitle(if (isSelectMode) getString(R.string.mt_archive_list_select_title) else "星盘档案")
            .apply {
                if (isSelectMode) {
                    setRightIcon(R.drawable.arrow)
                    setRightClickListener {
                        FriendCaldelioInfoEditActivity.start(
                            this@ArchiveListActivity,
                            createProfileFrom = createProfileFrom
                        )
                    }
                }
            }
            .build()
    }
}
