package com.evnozo.yuejian.login.activity

import android.os.Bundle
import android.view.View
import app.common.util.PhoneUtils
import app.common.util.ToastUtils
import app.ui.base.BaseActivity
import com.evnozo.yuejian.R
import com.evnozo.yuejian.databinding.ActivitySetPhoneNumBinding
import login.LoginManager

/**
 * Binds ("createAuthorization") or changes ("updateAuthorization") the account's phone number:
 * the number typed here gets an SMS code, which [ValidateCodeActivity] checks. That screen closes
 * this one when the number is saved.
 */
class SetPhoneNumActivity : BaseActivity() {

    private val binding by lazy {
        ActivitySetPhoneNumBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    private var verifyCodeType: String = "createAuthorization"

    override fun readIntent(savedInstanceState: Bundle?) {
        verifyCodeType = intent?.getStringExtra("VERIFY_CODE_TYPE") ?: verifyCodeType
    }

    override fun bindEvents() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.tvNext.setOnClickListener {
            val phone = binding.etAccount.getTextWithoutBlanks()
            if (!PhoneUtils.isPhone(phone)) {
                ToastUtils.show(getString(R.string.plz_input_correct_phone_number))
                return@setOnClickListener
            }
            binding.btLottieViewLoading.visibility = View.VISIBLE
            LoginManager.fetchVerifyCode(false, verifyCodeType, phone, this, {
                binding.btLottieViewLoading.visibility = View.GONE
                ValidateCodeActivity.start(this, phone, verifyCodeType)
            }, { error ->
                binding.btLottieViewLoading.visibility = View.GONE
                ToastUtils.show(error?.message)
            })
        }
    }

}
