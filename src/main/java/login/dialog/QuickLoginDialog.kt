/*
 * Shows a full-screen, bottom-anchored dialog that signs the user in again with the access token
 * stored in LoginUtils, showing the stored avatar and name. The login button runs loginWithToken
 * only once the agreement checkbox is ticked; otherwise it opens AgreementDialog, whose agree
 * callback ticks the box and then logs in. A blank token, a failed login or a tap on the
 * alternate-login text dismisses this dialog and opens LoginDialogFragment on the activity's
 * fragment manager. The companion keeps one static INSTANCE, which showDialog creates or reuses
 * and which dismissSafely and onDestroyView clear.
 */
package login.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.common.util.DensityUtils
import app.common.util.ToastUtils
import app.common.util.ViewPaddingUtils
import app.core.LinkClickMovement
import app.core.PolicyLinks
import com.airbnb.lottie.LottieAnimationView
import com.gyf.immersionbar.ImmersionBar
import com.synonor.common.utils.LoginUtils
import com.synonor.common.utils.MultipleClickUtil
import com.synonor.common.utils.applyLinearGradient
import com.synonor.common.utils.setNetImage
import com.synonor.common.widget.view.widget.RoundedImageView
import com.evnozo.yuejian.R
import com.evnozo.yuejian.login.login.quick.QuickLoginData
import login.LoginManager
import res.ResourceUtils

/**
 * 快捷登录弹窗
 */
class QuickLoginDialog : DialogFragment() {

    /**
     * Both Lottie views are cancelled and cleared in onDestroyView so no animation keeps running
     * after the view is gone.
     */
    private var animationView: LottieAnimationView? = null
    private var checkBox: CheckBox? = null
    /**
     * The button's label is blanked by showLoading and set back by resetLoginState.
     */
    private var loginButton: AppCompatTextView? = null
    private var loadingAnimation: LottieAnimationView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.layout_dialog_user_info, container)
        animationView = view?.findViewById(R.id.animationView)
        loadingAnimation = view?.findViewById(R.id.loading_animation)
        val toolbar = view?.findViewById<Toolbar>(R.id.toolbar)
        checkBox = view?.findViewById(R.id.checkbox)
        val checkText = view?.findViewById<AppCompatTextView>(R.id.tv_1)

        // Adjust toolbar padding for status bar
        ViewPaddingUtils.setPadding(toolbar, 0, ImmersionBar.getStatusBarHeight(this) + DensityUtils.dp2px(0f), 0, 0)


        // Set toolbar navigation click listener to close dialog
        toolbar?.setNavigationOnClickListener {
            // dismissSafely is used here rather than dismiss so that the static INSTANCE is also
            // cleared.
            dismissSafely(this)
        }

        checkText?.paint?.setFlags(Paint.UNDERLINE_TEXT_FLAG)

        checkText?.setOnClickListener {
            // The manager is read from the activity, not childFragmentManager, so the full login
            // dialog lives on after this dialog is removed.
            val fm = activity?.supportFragmentManager
            dismissSafely(this)
            LoginDialogFragment.show(fm, true)
        }

        // LinkClickMovement makes the ClickableSpans from buildAgreementText respond to taps, and
        // the transparent highlight colour stops a tapped span from being tinted.
        view?.findViewById<AppCompatTextView>(R.id.tv_2)?.apply {
            movementMethod = LinkClickMovement()
            text = buildAgreementText()
            this.setHighlightColor(ResourceUtils.getColor(this@QuickLoginDialog.context, R.color.transparent))
        }


        view?.findViewById<RoundedImageView>(R.id.iv_avatar)?.setNetImage(LoginUtils.userAvatar)

        view?.findViewById<AppCompatTextView>(R.id.tv_3)?.apply {
            text = LoginUtils.userName
        }

        loginButton = view?.findViewById(R.id.tv_bottom)
        loginButton?.applyLinearGradient(
            ResourceUtils.getColor(context, R.color.color_FF71A6),
            ResourceUtils.getColor(context, R.color.color_FF3E6D),
            90f
        )
        loginButton?.setOnClickListener {
            with(MultipleClickUtil) {
                // The whole click handler runs inside MultipleClickUtil's click extension on the
                // clicked view.
                it.click {
                    if (isAgreementChecked()) {
                        // 用户已勾选协议 → 走原登录逻辑
                        loginWithToken()
                    } else {
                        // 未勾选：弹出协议确认弹窗
                        val childFm = childFragmentManager
                        // AgreementDialog is shown on the child manager, so it is tied to this
                        // dialog's lifetime.
                        AgreementDialog.show(childFm)
                        // 传入回调：自动勾选并继续登录
                        AgreementDialog.onAgree {
                            checkBox?.isChecked = true
                            loginWithToken()
                        }
                    }
                }
            }
        }
        return view
    }

    /**
     * A null checkBox, when there is no view, counts as not agreed.
     */
    private fun isAgreementChecked(): Boolean = checkBox?.isChecked ?: false


    /**
     * The span offsets are fixed character indices into the string resource, so the first link
     * covers characters 5 to 10 and the second 12 to 17. If the text changes, the offsets must
     * change with it, and a string shorter than 18 characters makes setSpan throw.
     */
    private fun buildAgreementText(): SpannableString {
        val txt = getString(R.string.child_privacy_tip2)
        val ss = SpannableString(txt)

        ss.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                PolicyLinks.openThirdPartyList(requireContext())
            }
            // The link colour is set and the underline that ClickableSpan draws by default is
            // turned off.
            override fun updateDrawState(tp: TextPaint) {
                super.updateDrawState(tp)
                tp.color = ResourceUtils.getColor(context, R.color.color0BB899)
                tp.isUnderlineText = false
            }
        }, 5, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        ss.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                PolicyLinks.openChildrenPrivacy(requireContext())
            }
            override fun updateDrawState(tp: TextPaint) {
                super.updateDrawState(tp)
                tp.color = ResourceUtils.getColor(context, R.color.color0BB899)
                tp.isUnderlineText = false
            }
        }, 12, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return ss
    }


    /**
     * The window is sized to fill the screen, made transparent with no dimming and anchored at the
     * bottom, and touches outside it do not cancel it.
     */
    override fun onStart() {
        super.onStart()
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .statusBarColor(R.color.transparent)
            .navigationBarColor(R.color.color080A0F)
            .fitsSystemWindows(false)
            .init()

        val window: Window? = dialog?.window
        // Set dialog window size to match parent
        activity?.windowManager?.defaultDisplay?.getMetrics(DisplayMetrics())
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.setCanceledOnTouchOutside(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val attributes: WindowManager.LayoutParams? = window?.attributes
        attributes?.run {
            dimAmount = 0f
            windowAnimations = R.style.Animation_Translucent
            gravity = Gravity.BOTTOM
        }

        // The attributes are assigned back to the window so that the changes to dimAmount,
        // windowAnimations and gravity take effect.
        window?.attributes = attributes
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 清理 Lottie 动画
        animationView?.cancelAnimation()
        animationView?.clearAnimation()
        loadingAnimation?.cancelAnimation()
        loadingAnimation?.clearAnimation()
        // INSTANCE is cleared only if it still points at this dialog, so a newer instance made by
        // showDialog is left alone.
        if (INSTANCE === this) setInstance(null)
    }

    /**
     * A token that is empty or only whitespace never reaches LoginManager; the user is sent to the
     * full login dialog instead.
     */
    private fun loginWithToken() {
        val userInfo = LoginUtils.userInfo
        val token = userInfo.accessToken
        if (token.isBlank()) {
            // 快捷登录已失效，引导重新登录
            ToastUtils.show("快捷登录已失效，请重新登录")
            val fm = activity?.supportFragmentManager
            dismissSafely(this)
            LoginDialogFragment.show(fm, true)
            return
        }

        // Show loading animation
        showLoading()

        // On both success and failure the loading state is reset before dismissing. On failure,
        // the full login dialog is reopened on the activity's manager.
        LoginManager.getInstance().loginWithData("accessToken", QuickLoginData(token), {
            //登录成功
            resetLoginState()
            dismissSafely(this)
            // The action the login gate is holding runs now, as after a login by code.
            LoginDialogFragment.widgetRefresher.invoke()
        }, {
            //登录失败
            resetLoginState()
            val fm = activity?.supportFragmentManager
            dismissSafely(this)
            LoginDialogFragment.show(fm, true)
        })
    }

    /**
     * The button text is cleared only when loadingAnimation exists, so without it the button keeps
     * its label.
     */
    private fun showLoading() {
        loadingAnimation?.let { anim ->
            anim.visibility = View.VISIBLE
            // 隐藏按钮文字
            loginButton?.text = ""
            anim.playAnimation()
        }
    }

    /**
     * Restores the label cleared by showLoading and hides the animation; as in showLoading,
     * nothing changes when loadingAnimation is null.
     */
    private fun resetLoginState() {
        loadingAnimation?.let { anim ->
            anim.visibility = View.GONE
            loginButton?.text = "一键登录"
            anim.pauseAnimation()
        }
    }


    companion object {

        /**
         * The static field holds a Fragment. It is cleared through dismissSafely or when its view is destroyed.
         */
        @SuppressLint("StaticFieldLeak")
        private var INSTANCE: QuickLoginDialog? = null

        /**
         * Called from onDestroyView with null to drop the static reference.
         */
        fun setInstance(dialog: QuickLoginDialog?) {
            INSTANCE = dialog
        }

        fun newInstance(): QuickLoginDialog {
            return QuickLoginDialog()
        }

        /**
         * Returns null without showing anything when the manager is missing, destroyed or has
         * already saved state. Otherwise it returns INSTANCE.
         */
        fun showDialog(fragmentManager: FragmentManager?): QuickLoginDialog? {
            if (fragmentManager == null || fragmentManager.isStateSaved() || fragmentManager.isDestroyed()) return null

            val transaction = fragmentManager.beginTransaction()
            // Any fragment already under the tag is queued for removal in the same transaction
            // that show commits.
            val existingDialog = fragmentManager.findFragmentByTag("QuickLoginDialog")
            if (existingDialog != null) {
                transaction.remove(existingDialog)
            }

            // The existing INSTANCE is reused when there is one, so repeated calls share a single
            // dialog object.
            if (INSTANCE == null) {
                INSTANCE = newInstance()
            }

            try {
                val existing = INSTANCE
                // If the instance is already added, this call dismisses it instead of showing it,
                // so two calls in a row close the dialog.
                if (existing != null && existing.isAdded) {
                    dismissSafely(INSTANCE)
                } else {
                    INSTANCE?.show(transaction, "QuickLoginDialog")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return INSTANCE
        }

        /**
         * INSTANCE is cleared first, so the next showDialog builds a fresh dialog. A dialog that
         * is neither added nor showing is not dismissed, and any exception from
         * dismissAllowingStateLoss is swallowed by runCatching.
         */
        fun dismissSafely(dialog: QuickLoginDialog?) {
            if (INSTANCE === dialog) INSTANCE = null
            if (dialog != null && (dialog.isAdded || dialog.dialog?.isShowing == true)) {
                runCatching { dialog.dismissAllowingStateLoss() }
            }
        }
    }
}
