/*
 * Opens the widget list screen. It shows the widget preview tip in a dialog and puts a
 * WidgetListFragment into the window's root content view.
 */
package com.evnozo.yuejian.widget.activity

import android.content.Context
import android.os.Bundle
import app.common.util.ActivityNavigator
import app.common.util.FragmentUtils
import app.fragment.BaseFragment
import app.ui.base.BaseActivity
import com.evnozo.yuejian.R
import dialog.CommonDialog
import widgetlist.WidgetListFragment

class WidgetListActivity : BaseActivity() {

    override fun initData() {
        CommonDialog.Builder(this).setMessage(getString(R.string.widget_preview_tip)).show()
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        // The fragment is placed inside getLayoutId, so it is set up before the 0 is returned.
        FragmentUtils.replaceFragment(
            supportFragmentManager,
            BaseFragment.newInstance(WidgetListFragment::class.java, null),
            android.R.id.content,
            false
        )

        return 0
    }

    companion object Launcher {
        fun launch(context: Context?) {
            // A null context is ignored, so callers may pass one without checking it.
            if (context != null) ActivityNavigator.start(context, WidgetListActivity::class.java)
        }
    }
}
