/*
 * Runs the SMS login screen: the phone field is restored from and written back to
 * LoginActivity.mobilePhone, and its blank-free length sets the send button's opacity. Tapping
 * send validates the number, makes sure the agreement checkbox is ticked (through AgreementDialog
 * if needed), then requests a code through requestSmsCode and opens ValidateCodeActivity on
 * success. The agreement text carries two clickable spans that open the service terms and the
 * privacy policy. Repeated taps on the title open an environment dialog that can lead to
 * AuditModeActivity.
 */
package login.sms

import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.fragment.BaseFragment
import app.common.ChannelUtils
import app.bootstrap.FormBodyBuilder
import rx.CallAdapterHelper
import api.ApiCallback
import api.ApiError
import app.remote.ApiModule
import app.support.ClickableLinkMovementMethod
import app.support.WebPageNavigator
import app.common.util.KeyboardUtils
import app.util.PhoneValidator
import app.common.util.ToastUtils
import com.synonor.base.view.FragmentBindingDelegate
import com.synonor.common.utils.MultipleClickUtil
import com.synonor.network.EnvSwitchDialog
import com.evnozo.yuejian.R
import com.evnozo.yuejian.databinding.FragmentSmsLoginBinding
import com.evnozo.yuejian.login.activity.AuditModeActivity
import com.evnozo.yuejian.login.activity.LoginActivity
import com.evnozo.yuejian.login.activity.ValidateCodeActivity
import login.dialog.AgreementDialog
import okhttp3.RequestBody

class LoginSmsFragment : BaseFragment() {

    val mBinding: FragmentSmsLoginBinding by FragmentBindingDelegate(FragmentSmsLoginBinding::class.java)

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.fragment_sms_login

    /**
     * Posts a form body with the single field phoneNumber; the server's result string goes to
     * onCodeSent and any ApiError to onError.
     */
    private fun requestSmsCode(
        phoneNumber: String,
        onCodeSent: (String?) -> Unit,
        onError: (ApiError?) -> Unit
    ) {
        val body: RequestBody =
            FormBodyBuilder.create().add("phoneNumber", phoneNumber).build()
        // Bound to this fragment's lifecycle through CallAdapterHelper before subscribing.
        ApiModule.newService.sendSmsCode(body)
            .compose(CallAdapterHelper.bindLifecycle<String>(this))
            .subscribe(object : ApiCallback<String>() {
                override fun onSuccess(result: String?) {
                    onCodeSent(result)
                }

                override fun onFailure(error: ApiError?) {
                    onError(error)
                }
            })
    }

    override fun initView(view: View?) {
        super.initView(view)

        //  设置协议同意文字
        mBinding.tvAgreement.movementMethod = ClickableLinkMovementMethod()
        mBinding.tvAgreement.text = buildAgreementText()
        baseActivity?.let {
            // A transparent highlight keeps a tapped span from showing a coloured background.
            mBinding.tvAgreement.highlightColor = ContextCompat.getColor(it, R.color.transparent)
        }
        // Restores the number kept on LoginActivity, so it is still there when this fragment is
        // rebuilt.
        mBinding.etAccount.setText((baseActivity as? LoginActivity)?.mobilePhone)

        // Blanks are stripped before counting, so a formatted number such as 138 0000 0000 counts
        // as 11.
        if (mBinding.etAccount.getTextWithoutBlanks().length == 11) {
            mBinding.tvFetchVerifyCode.alpha = 1f
        }


        mBinding.etAccount.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Every edit stores the raw text, blanks included, on LoginActivity; at 11 digits the
            // keyboard is hidden.
            override fun afterTextChanged(s: Editable) {
                if (baseActivity != null && baseActivity is LoginActivity) {
                    (baseActivity as LoginActivity).mobilePhone = s.toString()
                }
                if (mBinding.etAccount.getTextWithoutBlanks().length == 11) {
                    KeyboardUtils.hideKeyboard(mBinding.etAccount)
                }
                // Opacity only signals readiness: the button stays clickable at 0.4, and
                // onSendCodeClick checks the number.
                mBinding.tvFetchVerifyCode.alpha = if (mBinding.etAccount.getTextWithoutBlanks().length == 11) 1f else 0.4f
            }
        })

        mBinding.tvFetchVerifyCode.setOnClickListener { view ->
            onSendCodeClick(view)
        }

        //  连续点击跳转审核界面
        MultipleClickUtil.startActivityOnMultipleClick(
            mBinding.loginSmsTitle, 3000, 6
        ) {
            baseActivity?.let {
                EnvSwitchDialog.showEnvDialog(
                    it
                ) {
                    AuditModeActivity.start(requireContext())
                }
            }
        }
    }

    //  设置协议同意文字颜色
    private fun buildAgreementText(): SpannableString {
        // The spans use fixed character offsets in agreement_tip, so the string must be at least
        // 19 characters long, or setSpan throws, and its link words must sit at those offsets.
        val textToSpanna = getString(R.string.agreement_tip)
        val spanna = SpannableString(textToSpanna)

        // Covers characters 6 through 11, since the end index 12 is exclusive; tapping opens the
        // service terms.
        spanna.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebPageNavigator.openServiceTerms(requireContext())
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    baseActivity?.let {
                        ds.color = ContextCompat.getColor(it, R.color.color_FF4D4F)
                    }
                    // The link is underlined only when ChannelUtils reports channel "1002"; its
                    // colour comes from color_FF4D4F.
                    ds.isUnderlineText = ChannelUtils.channelId() == "1002"
                }
            },
            6,
            12,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Covers characters 13 through 18 and opens the privacy policy; character 12 between the
        // two spans stays plain.
        spanna.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebPageNavigator.openPrivacyPolicy(requireContext())
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    baseActivity?.let {
                        ds.color = ContextCompat.getColor(it, R.color.color_FF4D4F)
                    }
                    ds.isUnderlineText = ChannelUtils.channelId() == "1002"
                }
            },
            13,
            19,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spanna
    }

    /**
     * The number is checked with blanks stripped, and the same stripped value is sent and passed
     * to ValidateCodeActivity along with this fragment's arguments.
     */
    private fun onSendCodeClick(view: View) {
        val mobilePhone = mBinding.etAccount.getTextWithoutBlanks()
        if (PhoneValidator.isValid(mobilePhone)) {
            // The code request's result is ignored; success only opens the code entry screen.
            val onCodeSent: (String?) -> Unit = {
                ValidateCodeActivity.start(
                    requireContext(),
                    mobilePhone,
                    arguments
                )
            }
            if (isAgreed()) {
                requestSmsCode(mobilePhone, onCodeSent, { error ->
                    ToastUtils.showToast(error?.message)
                })
            } else {
                // AgreementDialog is referenced without construction, so the same instance is
                // shown, and the onAgree callback is set on it after show.
                val dialog = AgreementDialog
                dialog.show(childFragmentManager)
                dialog.onAgree {
                    // Ticking the checkbox means a later tap skips the dialog and requests the
                    // code at once.
                    mBinding.rbSelect.isChecked = true
                    requestSmsCode(mobilePhone, onCodeSent, { error ->
                        ToastUtils.showToast(error?.message)
                    })
                }
            }
        } else {
            ToastUtils.showToast(getString(R.string.pls_input_right_phone_number))
        }
    }

    private fun isAgreed(): Boolean = mBinding.rbSelect.isChecked
}
