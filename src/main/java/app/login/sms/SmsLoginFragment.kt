/*
 * Shows the SMS login form: a phone field, an agreement checkbox with two tappable policy links,
 * and a Next button. Each edit passes the raw text to a parent LoginDialogFragment and sets the
 * button's alpha from the length once blanks are removed. Next validates the number and gets
 * agreement through a dialog if the box is unchecked. It then calls requestVerifyCode, which wraps
 * the request in showLoading and hideLoading and opens ValidateCodeActivity on success.
 */
package app.login.sms

import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.view.View
import app.common.util.KeyboardUtils
import app.common.util.PhoneUtils
import app.common.util.ToastUtils
import app.core.LinkClickMovement
import app.core.PolicyLinks
import app.fragment.BaseFragment
import com.synonor.base.view.FragmentBindingDelegate
import com.synonor.common.utils.MultipleClickUtil
import com.synonor.common.utils.applyLinearGradient
import com.synonor.network.NetworkEnvSwitcher
import com.evnozo.yuejian.R
import com.evnozo.yuejian.databinding.FragmentSmsLoginBinding
import com.evnozo.yuejian.login.activity.AuditModeActivity
import com.evnozo.yuejian.login.activity.ValidateCodeActivity
import login.dialog.LoginDialogFragment
import login.LoginManager
import login.dialog.AgreementDialog
import res.ResourceUtils

class SmsLoginFragment : BaseFragment() {

    val mBinding by FragmentBindingDelegate(
        FragmentSmsLoginBinding::class.java
    )

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_sms_login
    }

    override fun bindViews(rootView: View?) {
        super.bindViews(rootView)
        with(mBinding) {
            // LinkClickMovement lets the spans from buildAgreementText receive taps. The
            // transparent highlight hides the press highlight, and it is set only while the
            // fragment is attached to an activity.
            tvAgreement.movementMethod = LinkClickMovement()
            tvAgreement.text = buildAgreementText()
            activity?.let { listener ->
                tvAgreement.highlightColor = ResourceUtils.getColor(listener, R.color.transparent)
            }

            // Covers text already present when the views are bound; only the full-alpha case is
            // set here.
            if (etAccount.getTextWithoutBlanks().length == 11) {
                tvNext.alpha = 1F
            }
            etAccount.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    // The parent LoginDialog receives the raw text, blanks included, and only
                    // while activity is set.
                    activity?.let { _ ->
                        if (parentFragment is LoginDialogFragment) {
                            (parentFragment as LoginDialogFragment).source = s.toString()
                        }
                    }
                    // Blanks are stripped before counting, so "123 4567 8901" (13 characters)
                    // counts as 11, which hides the keyboard and gives alpha 1. Any other length
                    // dims the button to 0.5.
                    if (etAccount.getTextWithoutBlanks().length == 11) KeyboardUtils.hideKeyboard(
                        etAccount
                    )
                    tvNext.alpha = if (etAccount.getTextWithoutBlanks().length == 11) 1F else 0.5f
                }
            })

            tvNext.applyLinearGradient(
                ResourceUtils.getColor(context, R.color.color_FF4E61E8),
                ResourceUtils.getColor(context, R.color.color_FF7C65F0),
                90f
            )

            // The listener runs at either alpha, so PhoneUtils.isPhone is the real gate. A failed
            // check shows a toast and returns before the agreement step.
            tvNext.setOnClickListener {
                val mobilePhone = etAccount.getTextWithoutBlanks()
                if (!PhoneUtils.isPhone(mobilePhone)) {
                    ToastUtils.show(getString(R.string.plz_input_correct_phone_number))
                    return@setOnClickListener
                }

                if (isAgreementChecked()) {
                    requestVerifyCode(mobilePhone)
                } else {
                    // The onAgree callback ticks rbSelect, so the next tap skips the dialog. It
                    // then sends the number captured on this tap.
                    AgreementDialog.show(childFragmentManager)
                    AgreementDialog.onAgree {
                        rbSelect.isChecked = true
                        requestVerifyCode(mobilePhone)
                    }
                }
            }

            // 隐藏入口
            MultipleClickUtil.startActivityOnMultipleClick(
                loginSmsTitle, 3000, 6
            ) {
                // Runs when MultipleClickUtil, given 3000 and 6, fires on taps of the title. The
                // dialog opens only while the fragment has an activity.
                activity?.let { activity ->
                    NetworkEnvSwitcher.showEnvDialog(activity) {
                        AuditModeActivity.start(requireContext())
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The animation started by playAnimation in showLoading may still be running here, because
        // hideLoading only pauses it.
        mBinding.btLottieViewLoading.cancelAnimation()
        mBinding.btLottieViewLoading.clearAnimation()
    }

    /**
     * Builds the text from one string resource. The spans are only clickable because bindViews
     * gives tvAgreement a LinkClickMovement.
     */
    private fun buildAgreementText(): SpannableString {
        val prefix = getString(R.string.sms_phone_login_prefix)
        val spannable = SpannableString(prefix)

        // Fixed character ranges of the two policy links inside the agreement text
        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    PolicyLinks.openThirdPartyList(requireContext())
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // The secondary colour applies only while activity is set. Otherwise the
                    // span keeps the paint's default link colour.
                    activity?.let { ds.color = ResourceUtils.getColor(it, R.color.secondary) }
                    ds.isUnderlineText = false
                }
            },
            5,
            11,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // With exclusive ends, the links cover indices 5 to 10 and 12 to 17. The prefix string
        // must therefore be at least 18 characters long, or setSpan throws
        // IndexOutOfBoundsException.
        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    PolicyLinks.openChildrenPrivacy(requireContext())
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    activity?.let { ds.color = ResourceUtils.getColor(it, R.color.secondary) }
                    ds.isUnderlineText = false
                }
            },
            12,
            18,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannable
    }

    override fun showLoading() {
        mBinding.btLottieViewLoading.setVisibility(View.VISIBLE)
        // Clears the label so only the Lottie animation shows on the button; hideLoading restores
        // it.
        mBinding.tvNext.text = ""
        mBinding.btLottieViewLoading.playAnimation()
    }

    override fun hideLoading() {
        mBinding.btLottieViewLoading.setVisibility(View.GONE)
        mBinding.tvNext.text = "下一步"
        mBinding.btLottieViewLoading.pauseAnimation()
    }

    fun setAgreementChecked(checked: Boolean) {
        mBinding.rbSelect.isChecked = checked
    }

    fun isAgreementChecked():Boolean = mBinding.rbSelect.isChecked

    /**
     * Both callbacks call hideLoading to end the loading state set here. This fragment is the
     * lifecycleOwner, and on success the same number and the type "login" are passed to
     * ValidateCodeActivity.
     */
    fun requestVerifyCode(phoneNumber: String) {
        showLoading()
        LoginManager.getInstance().fetchVerifyCode(
            type = "login",
            mobilePhone = phoneNumber,
            lifecycleOwner = this,
            onSuccess = {
                hideLoading()
                ValidateCodeActivity.start(requireContext(), phoneNumber, "login")
            },
            onError = { error ->
                hideLoading()
                ToastUtils.show(error?.message)
            }
        )
    }
}
