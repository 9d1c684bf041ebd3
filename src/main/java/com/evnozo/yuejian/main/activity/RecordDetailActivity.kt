/*
 * Hosts CommentListFragment as the whole screen, passing it this activity's intent extras as its
 * arguments. Every touch is offered to that fragment so it can hide the keyboard, and is then
 * dispatched normally.
 */
package com.evnozo.yuejian.main.activity

import android.content.Context
import android.os.Bundle
import android.view.MotionEvent

import androidx.core.os.bundleOf

import app.ui.base.BaseActivity
import app.fragment.BaseFragment
import app.diary.detail.CommentListFragment
import app.common.util.ActivityNavigator
import app.common.util.FragmentUtils

class RecordDetailActivity : BaseActivity() {

    /**
     * The fragment is placed into android.R.id.content, so 0 is returned instead of a layout
     * resource.
     */
    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        FragmentUtils.showFragment(
            supportFragmentManager,
            BaseFragment.create(CommentListFragment::class.java, intent?.extras),
            android.R.id.content,
            false,
        )
        return 0
    }

    /**
     * Only a CommentListFragment in the content container gets the event; the touch is passed on
     * regardless.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val fragment = supportFragmentManager.findFragmentById(android.R.id.content)
        if (fragment is CommentListFragment) {
            fragment.hideKeyboardOnOutsideTouch(ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    companion object {
        fun start(
            context: Context?,
            timeId: String?,
            sessionId: String?,
            isNotificationClick: Boolean
        ) {
            // These keys become the intent extras that getLayoutId hands to the fragment.
            ActivityNavigator.startActivity(
                bundleOf(
                    "timeId" to timeId,
                    "sessionId" to sessionId,
                    "isNotificationClick" to isNotificationClick,
                ),
                context,
                RecordDetailActivity::class.java,
            )
        }
    }
}
