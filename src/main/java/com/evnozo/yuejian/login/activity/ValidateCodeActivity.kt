/*
 * Runs the screen where a user types a six-digit SMS code for a phone number and then either logs
 * in or finishes an authorization step. start packs the phone number and code type into intent
 * extras, readIntent copies them into fields, and bindEvents wires the views that read those
 * fields. The type string picks both the branch in the login click handler and how back navigation
 * behaves. Each network call shows a Lottie spinner inside the login button, and every callback
 * path that clears it goes through resetLoadingState. A countdown timer owns the resend button; it
 * starts on bind, restarts after each successful resend and is cancelled in onDestroy.
 */
package com.evnozo.yuejian.login.activity

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import app.common.util.ActivityNavigator
import app.common.util.AppActivityStack
import app.common.util.DensityUtils
import app.common.util.KeyboardUtils
import app.common.util.PhoneUtils
import res.ResourceUtils
import app.common.util.ScreenUtils
import app.common.util.ToastUtils
import app.common.util.ViewPaddingUtils
import event.DiaryUpdateEvent
import app.ui.base.BaseActivity
import app.widget.CountdownButtonTimer
import com.gyf.immersionbar.ImmersionBar
import com.synonor.base.event.EventDispatcher
import com.synonor.common.utils.DialogUtils
import com.synonor.common.utils.LoginUtils
import com.synonor.common.utils.MultipleClickUtil
import com.synonor.common.utils.applyLinearGradient
import com.evnozo.yuejian.R
import com.evnozo.yuejian.databinding.ActivityValidateCodeBinding
import com.evnozo.yuejian.login.login.sms.SMSLoginData
import com.evnozo.yuejian.main.activity.MainActivity
import com.evnozo.yuejian.main.activity.ProfileActivity
import com.evnozo.yuejian.utils.VerifyEditText
import com.synonor.common.bean.UserInfoBean
import com.umeng.analytics.MobclickAgent
import login.LoginManager
import login.dialog.LoginDialogFragment
import listener.ButtonClickCallback
import platform.dialog.PlatformHeaderImgDialog

class ValidateCodeActivity: BaseActivity() {
    /**
     * Read from the intent; the value may be null or not a valid phone, and the "login" branch
     * checks it before sending.
     */
    private var phoneNumber: String? = null
    /**
     * Expected to be "login", "updateAuthorization" or "createAuthorization"; any other value
     * matches no branch of the click handler.
     */
    private var verifyCodeType: String? = null


    /**
     * The layout is set as content on first access, so whichever code first touches binding also
     * installs the view tree.
     */
    private val bindingLazy = lazy {
        ActivityValidateCodeBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    val binding by bindingLazy

    private var countdownTimer: CountdownButtonTimer? = null

    companion object {
        /**
         * Returns true for null and for every type except "updateAuthorization"; handleBack uses
         * it to decide whether to ask before leaving.
         */
        fun isNotUpdateAuthorization(verifyCodeType: String?): Boolean {
            return "updateAuthorization" != verifyCodeType
        }

        /**
         * With a null context nothing is launched. The two extra keys must match the ones read in
         * readIntent.
         */
        fun start(context: Context?, phoneNumber: String?, verifyCodeType: String?) {
            if (context != null) {
                val bundle = Bundle()
                bundle.putString("phoneNumber", phoneNumber)
                bundle.putString("VERIFY_CODE_TYPE", verifyCodeType)
                ActivityNavigator.startActivity(bundle, context, ValidateCodeActivity::class.java)
            }
        }
    }
    
    override fun showLoading() {
        DialogUtils.showProgressDialog(this, "加载中...")
    }
    
    override fun hideLoading() {
        DialogUtils.dismissProgressDialog()
    }
    
    /**
     * The button text is cleared so the spinner drawn over the button is the only thing visible
     * while a request runs.
     */
    private fun showLoadingState() {
        binding.btLottieViewLoading.visibility = View.VISIBLE
        binding.btnLogin.text = ""
        binding.btLottieViewLoading.playAnimation()
    }
    
    private fun resetLoadingState() {
        binding.btLottieViewLoading.visibility = View.GONE
        binding.btnLogin.text = "登录"
        binding.btLottieViewLoading.pauseAnimation()
    }
    
    override fun readIntent(savedInstanceState: Bundle?) {
        val intent = intent
        if (intent != null) {
            phoneNumber = intent.getStringExtra("phoneNumber")
            verifyCodeType = intent.getStringExtra("VERIFY_CODE_TYPE")
        }
    }

    /**
     * The timer is cancelled first so no tick touches the button after teardown, then both Lottie
     * views are stopped and cleared.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelCountdown()
        binding.lottieView.cancelAnimation()
        binding.lottieView.clearAnimation()
        binding.btLottieViewLoading.cancelAnimation()
        binding.btLottieViewLoading.clearAnimation()
    }

    
    override fun bindEvents() {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .statusBarColor(R.color.white)
            .navigationBarColor(R.color.bg_gray)
            .fitsSystemWindows(false)
            .init()
        
        // fitsSystemWindows(false) lets content draw under the status bar, so the toolbar is
        // padded down by its height; dp(0f) adds nothing.
        ViewPaddingUtils.setPadding(
            binding.toolbar, 0, ImmersionBar.getStatusBarHeight(this) + DensityUtils.dp(
                0f
            ), 0, 0
        )
        
        binding.toolbar.setNavigationOnClickListener { handleBack() }
        // Relies on readIntent having filled phoneNumber already; a null number is shown as the
        // text "null".
        binding.tvPhoneNum.text = getString(R.string.verify_code, phoneNumber.toString())
        
        // Enabled from the start and tied to this activity's lifecycle, so both system back and
        // the toolbar arrow go through handleBack.
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBack()
            }
        }.also { onBackPressedDispatcher.addCallback(this, it) }
        
        // Six 50dp boxes and 32dp of side space are taken from the screen width and the rest is
        // split over five gaps, e.g. a 1080px width with dp(50f)=150 and dp(32f)=96 leaves 84px,
        // so five gaps of about 17px each.
        binding.verifyEditText.itemMargin =
            (ScreenUtils.screenWidth() - DensityUtils.dp(50f) * 6 - DensityUtils.dp(32f)) / 5
        
        binding.btnLogin.applyLinearGradient(
            ResourceUtils.getColor(this, R.color.color_pink_start),
            ResourceUtils.getColor(this, R.color.color_pink_end),
            90f
        )


        binding.btnLogin.setOnClickListener {
            with(MultipleClickUtil) { it.click {

                // The spinner starts before the type is checked, so each branch below must call
                // resetLoadingState on every outcome.
                showLoadingState()
                val code = binding.verifyEditText.content
                
                when (verifyCodeType) {
                    "login" -> {
                        // Phone presence, phone format and a non-empty code are all checked; any
                        // failure resets the button at once and shows a toast instead of calling
                        // the server.
                        if (!phoneNumber.isNullOrEmpty() && PhoneUtils.isPhone(phoneNumber) && !code.isNullOrEmpty()) {
                            LoginManager.instance.loginWithData("phone",
                                SMSLoginData("phone", phoneNumber, code),
                                { userBean ->
                                    resetLoadingState()
                                    onLoggedIn(userBean)
                                },
                                {
                                    // Error callback
                                    resetLoadingState()
                                }
                            )
                        } else {
                            resetLoadingState()
                            ToastUtils.showToast("请填写正确的验证码")
                        }
                    }
                    
                    "updateAuthorization", "createAuthorization" -> {
                        // A missing phone number is sent as an empty string, and the raw type is
                        // passed on so the server request matches this flow.
                        LoginManager.instance.requestLogin("phone",
                            phoneNumber ?: "", code, verifyCodeType, this@ValidateCodeActivity, { userInfoBean ->
                                resetLoadingState()
                                val isUpdate = verifyCodeType == "updateAuthorization"
                                if (isUpdate) {
                                    // On success the user and the three token fields are copied
                                    // into the stored login info and saved before analytics are
                                    // tagged with id, phone and nickname.
                                    userInfoBean?.let { userBean ->
                                        LoginUtils.userInfo.apply {
                                            user = userBean.user
                                            accessToken = userBean.accessToken
                                            refreshToken = userBean.refreshToken
                                            tokenType = userBean.tokenType
                                        }.let { LoginUtils.saveUserInfo(it) }
                                        
                                        MobclickAgent.onProfileSignIn(userBean.user?.id)
                                        MobclickAgent.userProfileMobile(userBean.user?.phone)
                                        MobclickAgent.userProfile("userName", userBean.user?.nickname)
                                        
                                        postAuthEvent()
                                        // Finishes this screen and the phone entry screen behind
                                        // it, returning to whatever opened the update flow.
                                        finish()
                                        AppActivityStack.getInstance()
                                            .finishActivity(SetPhoneNumActivity::class.java)
                                    }
                                } else {
                                    if (verifyCodeType == "createAuthorization") {
                                        userInfoBean?.let { userBean ->
                                            LoginUtils.userInfo.apply {
                                                user = userBean.user
                                                accessToken = userBean.accessToken
                                                refreshToken = userBean.refreshToken
                                                tokenType = userBean.tokenType
                                            }.let { LoginUtils.saveUserInfo(it) }
                                            
                                            MobclickAgent.onProfileSignIn(userBean.user?.id)
                                            MobclickAgent.userProfileMobile(userBean.user?.phone)
                                            MobclickAgent.userProfile("userName", userBean.user?.nickname)
                                            
                                            AppActivityStack.getInstance()
                                                .finishActivity(SetPhoneNumActivity::class.java)
                                            // With no nickname the stored user id is cleared and
                                            // saved, which the profile screen that opens next
                                            // relies on.
                                            if (userBean.user?.nickname.isNullOrEmpty()) {
                                                LoginUtils.userInfo.apply {
                                                    user?.id = null
                                                }.let { LoginUtils.saveUserInfo(it) }
                                                
                                                // currentActivity() is asked for again after the
                                                // finish, so the next screen is launched from
                                                // whatever the stack reports at that moment.
                                                AppActivityStack.getInstance().currentActivity().finish()
                                                ProfileActivity.launch(AppActivityStack.getInstance().currentActivity())
                                            } else {
                                                AppActivityStack.getInstance().currentActivity().finish()
                                                LoginDialogFragment.widgetRefresher.invoke()
                                                MainActivity.launch(AppActivityStack.getInstance().currentActivity(), -1)
                                            }
                                        }
                                    }
                                }
                            }, {
                                // Error callback
                                resetLoadingState()
                            })
                    }
                }
            } }
        }
        
        startCountdown()
        binding.btRetrySend.setOnClickListener {
            sendVerifyCode()
        }
        // Once every box is filled the button is force-enabled and clicked, so login starts
        // without a tap and the keyboard is hidden.
        binding.verifyEditText.setOnInputCompleteListener(object : VerifyEditText.OnInputCompleteListener {
            override fun onInputComplete(text: String?) {
                binding.btnLogin.alpha = 1f
                binding.btnLogin.isEnabled = true
                binding.btnLogin.performClick()
                KeyboardUtils.hideSoftInput(this@ValidateCodeActivity)
            }
        })
        binding.verifyEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Exactly six characters enable the button; five, or any other length, dim it to
                // half alpha and disable it.
                if (binding.verifyEditText.content.length == 6) {
                    binding.btnLogin.alpha = 1f
                    binding.btnLogin.isEnabled = true
                } else {
                    binding.btnLogin.alpha = 0.5f
                    binding.btnLogin.isEnabled = false
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

        })

    }
    
    private fun handleBack() {
        // Only the update flow leaves directly; login and create flows ask first so a
        // half-finished sign-in is not dropped by accident.
        if (isNotUpdateAuthorization(verifyCodeType)) {
            showDiscardDialog()
        } else {
            finish()
        }
    }
    
    private fun showDiscardDialog() {
        val supportFragmentManager = supportFragmentManager
        // Only the cancel button has a listener, and it closes this screen; the confirm button
        // just keeps the user here.
        PlatformHeaderImgDialog.Builder(supportFragmentManager)
            .title("提示")
            .desc("真的要放弃本次登录吗？")
            .cancelText("放弃并返回")
            .cancelTextColor(R.color.color_666)
            .confirmText("继续登录")
            .cancelOutSide(false)
            .cancelListener(object : ButtonClickCallback() {
                override fun onBtnClick() {
                    finish()
                }
            })
            .show()
    }

    /**
     * After a login by code the screen closes: a new user (no nickname, so no id yet) goes on to
     * create a profile; anyone else gets the action the login dialog was opened for, and the main
     * screen comes back with its tabs reloaded for the account (position -1), as after binding a
     * phone.
     */
    private fun onLoggedIn(userBean: UserInfoBean?) {
        // A null result from the login call stops here, so the screen stays open with the button
        // already reset.
        userBean ?: return
        MobclickAgent.onProfileSignIn(userBean.user?.id)
        finish()
        if (userBean.user?.nickname.isNullOrEmpty()) {
            ProfileActivity.launch(this)
        } else {
            LoginDialogFragment.widgetRefresher.invoke()
            MainActivity.launch(this, -1)
        }
    }

    /**
     * Other screens listening on EventDispatcher get type 7 to tell them the authorization
     * changed.
     */
    private fun postAuthEvent() {
        DiaryUpdateEvent().let {
            it.type = 7
            EventDispatcher.getInstance().postEvent(it)
        }
    }

    private fun startCountdown() {
        // 60000 ms with a 1000 ms step gives sixty ticks before the resend button is free again; a
        // new timer replaces the field each time.
        countdownTimer = CountdownButtonTimer(
            binding.btRetrySend,
            60000,
            1000
        )
        countdownTimer?.start()
        countdownTimer?.setOnCountdownListener(object : CountdownButtonTimer.OnCountdownListener {
            override fun onTick(textView: TextView?, secondsNum: String) {
                // Ticks and finish only recolor the button text, one color while counting and
                // another once resend is available.
                textView?.setTextColor(ResourceUtils.getColor(this@ValidateCodeActivity, com.synonor.common.R.color.c_49e3ff))
            }

            override fun onFinish(textView: TextView?) {
                textView?.setTextColor(ResourceUtils.getColor(this@ValidateCodeActivity, com.synonor.common.R.color.color_ffd9e5))
            }
        })
    }

    private fun cancelCountdown() {
        countdownTimer?.cancel()
        // onFinish is called by hand after cancel, so the finish handling also runs when the
        // screen is torn down early.
        countdownTimer?.onFinish()
        countdownTimer = null
    }

    private fun sendVerifyCode() {
        // Disabled at once so repeated taps cannot send several requests while one is still
        // running.
        binding.btRetrySend.isEnabled = false

        KeyboardUtils.hideSoftInput(this)
        LoginManager.instance.fetchVerifyCode(
            false,
            verifyCodeType,
            phoneNumber,
            this,
            {
                // Success callback
                startCountdown()
            },
            {
                // Error callback
                ToastUtils.showError(it?.message)
                // On failure the error is shown and the button is re-enabled so the user can retry
                // right away.
                binding.btRetrySend.isEnabled = true
            }
        )
    }
}
