/*
 * Shows a timed, top-anchored notification through TipDialog with a shared layout, animation,
 * outside touch enabled and zero dim. showTip sets the vertical offset from the status bar height
 * read by ImmersionBar and wires a click handler. showStatusTip takes the offset from the caller
 * and sets no click handler. The message goes into R.id.tv_message in both methods, and may be
 * null.
 */
package app.core

import android.app.Activity
import android.view.Gravity
import com.gyf.immersionbar.ImmersionBar
import com.evnozo.yuejian.R
import popup.TipDialog

/**
 * 统一管理项目内常用提示弹窗配置。
 */
object TipDialogHelper {
    fun showTip(activity: Activity, message: String?, clickListener: () -> Unit) {
        val dialog = TipDialog.with(activity)
        dialog.setContentView(R.layout.notification_layout)
        dialog.setDuration(3000).setGravity(Gravity.TOP).setYOffset(ImmersionBar.getStatusBarHeight(activity))
        dialog.setAnimStyle(R.style.TopAnimStyle)
        dialog.setOutsideTouchable(true)
        dialog.setDimAmount(0f)
        dialog.setText(R.id.tv_message, message)
        // A click cancels the dialog before calling clickListener.
        dialog.setOnClickListener { tip, _ ->
            tip.cancel()
            clickListener()
        }
        dialog.show()
    }

    fun showStatusTip(activity: Activity, message: String?, statusBarHeight: Int) {
        val dialog = TipDialog.with(activity)
        dialog.setContentView(R.layout.notification_layout)
        // The caller supplies the offset here instead of having it read from the activity.
        dialog.setDuration(3000).setGravity(Gravity.TOP).setYOffset(statusBarHeight)
        dialog.setAnimStyle(R.style.TopAnimStyle)
        dialog.setOutsideTouchable(true)
        dialog.setDimAmount(0f)
        dialog.setText(R.id.tv_message, message)
        dialog.show()
    }
}
