/*
 * Centered dialog that asks the user to rate the app, with two exits. Feedback opens
 * FeedbackActivity and closes the dialog. The love button opens a nested confirm dialog in
 * childFragmentManager, and confirming it opens the app's store listing by package name, then
 * closes this dialog. onStart sizes the window, makes its background transparent and sets the dim
 * level each time the dialog starts.
 */
package app.diary.edit

import com.evnozo.yuejian.R
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.common.util.ScreenUtils
import com.synonor.utils.AppInfo
import com.evnozo.yuejian.mine.FeedbackActivity
import platform.dialog.PlatformHeaderImgDialog
import listener.ButtonClickCallback

/**
 * 标记app对话框，引导用户标记为喜欢
 */
class MarkAppDialog : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val contentView = inflater.inflate(R.layout.dialog_mark_app, container)
        // 意见反馈按钮
        val feedbackButton = contentView.findViewById<AppCompatTextView>(R.id.btn_feedback)!!
        feedbackButton.setOnClickListener(this::onFeedbackClicked)
        // 好评按钮
        val rateButton = contentView.findViewById<View>(R.id.btn_love)!!
        rateButton.setOnClickListener(this::onRateButtonClicked)
        return contentView
    }

    override fun onStart() {
        super.onStart()
        // The width is 0.8933333333 of ScreenUtils' screen width, truncated. A 1080 px wide screen
        // gives 964.8, so 964 px, while the height wraps its content.
        val window = dialog?.window
        //获取屏幕的宽度
        activity?.windowManager?.defaultDisplay?.getMetrics(DisplayMetrics())
        // 设置显示的宽度
        window?.setLayout((ScreenUtils.getScreenWidth() * 0.8933333333).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        dialog?.setCanceledOnTouchOutside(true)
        // 设置Dialog的背景为透明,不然不能实现圆角
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The dim amount of 0.8 and the centered gravity are set on the attributes object, and
        // they take effect when it is written back through window.attributes at the end.
        val attributes = window?.attributes
        attributes?.dimAmount = 0.8f
        attributes?.gravity = Gravity.CENTER
        // Without a window there is nothing to write back to, so the method stops here.
        if (window == null) {
            return
        }
        window.attributes = attributes
    }

    /**
     * 意见反馈按钮点击事件
     * @param clickView 按钮点击的视图
     */
    private fun onFeedbackClicked(clickView: View) {
        FeedbackActivity.start(context)
        dismiss()
    }

    /**
     * “喜欢”按钮点击事件
     * @param clickView 按钮点击的视图
     */
    private fun onRateButtonClicked(clickView: View) {
        showRateDialog()
    }

    /**
     * 显示去应用商店评价的对话框
     */
    private fun showRateDialog() {
        // The nested dialog uses childFragmentManager, so it belongs to this dialog rather than to
        // the activity.
        PlatformHeaderImgDialog.Builder(childFragmentManager)
            .title(getString(R.string.dialog_app_store_title))
            .desc(getString(R.string.dialog_app_store_content))
            .cancelText(getString(R.string.common_cancel))
            .confirmText(getString(R.string.btn_go_rate))
            .confirmListener(object : ButtonClickCallback() {
                // Confirming leaves the app for the store and then dismisses this rating prompt.
                override fun onBtnClick() {
                    openAppStore()
                    dismiss()
                }
            })
            .show()
    }

    /**
     * 在应用商店中打开应用
     */
    private fun openAppStore() {
        // 动态获取包名
        val appPkg = AppInfo.getAppPackageName()
        // 应用商店地址
        val marketUrl = "market://details?id=$appPkg"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // 检查是否有应用商店可以处理
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(intent)
        } else {
            // 否则去应用宝网页
            val qqAppStore = "https://sj.qq.com/appdetail/$appPkg"
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(qqAppStore)))
        }
    }

    companion object {

        /**
         * 创建对话框对象
         * @return 创建的对话框
         */
        fun create(): MarkAppDialog {
            return MarkAppDialog()
        }

        /**
         * 显示对话框
         * @param fragmentManager 依赖的FragmentManager
         * @return 对应的对话框实例
         */
        fun showDialog(fragmentManager: FragmentManager): MarkAppDialog {
            // This follows the same pattern as CustomerServiceDialog.showDialog: it removes an
            // instance with the same tag, adds the transaction to the back stack, shows the
            // dialog, and only prints errors from show.
            val ft = fragmentManager.beginTransaction()
            val prev = fragmentManager.findFragmentByTag("MarkAppDialog")
            if (prev != null) {
                ft.remove(prev)
            }
            ft.addToBackStack(null)
            val dialog = MarkAppDialog.create()
            try {
                if (dialog.isAdded) {
                    dialog.dismiss()
                } else {
                    dialog.show(ft, "MarkAppDialog")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return dialog
        }
    }
}
