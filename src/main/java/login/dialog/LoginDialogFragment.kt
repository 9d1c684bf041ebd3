/*
 * Presents a full-screen, bottom-anchored login dialog that hosts an SMS login child fragment and
 * a WeChat login button gated on its agreement checkbox. The companion keeps one shared instance
 * and a showing flag. show() creates or reuses the instance and sends users with a saved token and
 * name to a quick-login dialog. Otherwise it shows this dialog, and dismissal clears the flag.
 * RefreshWidgetsAction closes the dialog and refreshes the home-screen widgets.
 */
package login.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.common.util.AppContext
import app.common.util.DensityUtils
import app.common.util.FragmentUtils
import app.common.util.ToastUtils
import app.common.util.ViewPaddingUtils
import app.core.WechatSupport
import com.evnozo.yuejian.R
import app.fragment.BaseFragment
import app.login.sms.SmsLoginFragment
import com.airbnb.lottie.LottieAnimationView
import com.gyf.immersionbar.ImmersionBar
import com.synonor.common.utils.LoginUtils
import com.evnozo.yuejian.widget.DailyFortuneWidgetProvider
import com.evnozo.yuejian.widget.QuoteWidgetProvider
import com.evnozo.yuejian.widget.ScoreWidgetProvider
import login.LoginManager

class LoginDialogFragment : DialogFragment() {

    private var animationView: LottieAnimationView? = null

    var source: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.login_fragment_login_witch, container)
        animationView = view?.findViewById(R.id.animation_view)
        val toolbar: Toolbar? = view?.findViewById(R.id.toolbar)
        val closeView: AppCompatImageView? = view?.findViewById(R.id.third_login)
        // Pushes the toolbar below the status bar by its height, since onStart sets
        // fitsSystemWindows(false).
        ViewPaddingUtils.padding(toolbar, 0, ImmersionBar.getStatusBarHeight(this) + DensityUtils.dp(0f), 0, 0)
        toolbar?.setNavigationOnClickListener { onBackClicked(it) }
        // onThirdLoginClicked later finds this child by class to read and set its agreement
        // checkbox.
        FragmentUtils.addFragment(
            childFragmentManager,
            BaseFragment.create(SmsLoginFragment::class.java, null),
            R.id.fl_content,
            false
        )
        closeView?.setOnClickListener { onThirdLoginClicked(it) }
        return view
    }

    private fun onBackClicked(view: View) {
        LoginDialogFragment.dismiss(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        showing = false
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        showing = false
    }

    /**
     * The WeChat check runs first, so without WeChat only a toast appears, whatever the agreement
     * state. If no SmsLoginFragment is found, accept is false and the agreement dialog is shown.
     */
    private fun onThirdLoginClicked(view: View?) {
        val smrFragment = FragmentUtils.findFragment(childFragmentManager, SmsLoginFragment::class.java) as? SmsLoginFragment
        val accept = smrFragment?.isAgreementChecked() == true
        if (!WechatSupport.instance.isWechatInstalled()) {
            ToastUtils.show("请先安装微信客户端")
            return
        }
        if (accept) {
            LoginManager.getInstance().loginByType("thirdLogin", "wechat")
        } else {
            AgreementDialog.show(childFragmentManager)
            // The callback ticks the checkbox when the child exists, then starts the same login as
            // the accepted path.
            AgreementDialog.onAgree {
                smrFragment?.setAgreementChecked(true)
                LoginManager.getInstance().loginByType("thirdLogin", "wechat")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        animationView?.cancelAnimation()
        animationView?.clearAnimation()
    }

    override fun onStart() {
        super.onStart()
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .statusBarColor(R.color.color_black_100_000000)
            .navigationBarColor(R.color.black)
            .fitsSystemWindows(false)
            .init()
        val dialog = dialog
        val window = dialog?.window
        val activity = activity
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        // Runs on every start. The window fills the parent with a transparent background and no
        // dim, and gravity BOTTOM with BottomToTopAnim makes it enter from the bottom.
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog?.setCanceledOnTouchOutside(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val params = window?.attributes
        params?.dimAmount = 0.0f
        params?.windowAnimations = R.style.BottomToTopAnim
        params?.gravity = Gravity.BOTTOM
        window?.attributes = params
    }

    companion object {

        /**
         * Cleared by dismissSafely only when the dismissed dialog is this same object.
         */
        private var instance: LoginDialogFragment? = null

        /**
         * While true, show() returns null at once.
         */
        private var showing = false

        var widgetRefresher: () -> Unit = RefreshWidgetsAction

        fun newInstance(): LoginDialogFragment {
            return LoginDialogFragment()
        }

        /**
         * The decor view is captured before the first dismissal, then a second dismissSafely is
         * posted on it as a retry. If the first call worked, the isAdded/isShowing check makes the
         * retry do nothing.
         */
        fun dismiss(
            dialog: LoginDialogFragment? = instance
        ) {
            val window = dialog?.dialog?.window
            val decorView = window?.decorView
            this.dismissSafely(dialog)
            decorView?.apply {
                post { dismissSafely(dialog) }
            }
        }

        fun dismissSafely(
            dialog: LoginDialogFragment?
        ) {
            showing = false
            if (instance == dialog) instance = null
            // runCatching swallows any exception, and allowing state loss lets this run after
            // state is saved.
            if (dialog?.isAdded == true || dialog?.dialog?.isShowing == true) {
                kotlin.runCatching { (dialog?.dismissAllowingStateLoss()) }
            }
        }

        // True when a saved session allows the quick-login flow instead of this dialog.
        fun canQuickLogin(
            loginRequired: Boolean?,
            accessToken: String?,
            userName: String?,
        ): Boolean {
            // (null, "t", "u") gives true, since null is not true. (true, "t", "u") gives false,
            // and so does (false, " ", "u") because the token is blank.
            return loginRequired != true
                    && !accessToken.isNullOrBlank()
                    && !userName.isNullOrBlank()
        }

        fun show(
            manager: FragmentManager?,
            required: Boolean? = false,
        ): LoginDialogFragment? {
            if (showing) return null
            manager ?: return null
            // Committing a transaction once state is saved would throw, so this returns null
            // instead.
            if (manager.isStateSaved || manager.isDestroyed) return null
            val ft: FragmentTransaction = manager.beginTransaction()
            val prev: Fragment? = manager.findFragmentByTag("LoginDialog")
            // The removal only takes effect if show(ft, tag) below commits this transaction.
            prev?.apply { ft.remove(this) }
            /**
             * Create and show the dialog.
             */
            if (instance == null) {
                instance = newInstance()
            }

            val info = LoginUtils.userInfo
            val accessToken = info.accessToken
            val userName = LoginUtils.userName

            // When quick login does not apply, the shared instance is toggled. If it is already
            // added, it is dismissed; otherwise showing is set before show() adds it.
            if (!canQuickLogin(required, accessToken, userName)) {
                val prevQuickLoginDialog = manager.findFragmentByTag("QuickLoginDialog") as? QuickLoginDialog
                QuickLoginDialog.setInstance(prevQuickLoginDialog)
                try {
                    if (instance?.isAdded == true) {
                        dismiss(
                            instance
                        )
                    } else {
                        showing = true
                        instance?.show(ft, "LoginDialog")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                QuickLoginDialog.showDialog(manager)
            }
            // Returned on every path past the guards, including the quick-login path where this
            // dialog was not shown.
            return instance
        }
    }

    object RefreshWidgetsAction : () -> Unit {

        /**
         * Closes the shared dialog first, then refreshes the three widget providers. A null from
         * AppContext.get() throws here.
         */
        override fun invoke() {
            dismiss()

            val ctx = AppContext.get()!!
            ScoreWidgetProvider.refreshAll(ctx)
            QuoteWidgetProvider.refreshAll(ctx)
            DailyFortuneWidgetProvider.refreshAllWidgets(ctx)
        }

    }
}
