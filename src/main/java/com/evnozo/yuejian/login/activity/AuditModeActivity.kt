package com.evnozo.yuejian.login.activity

import android.content.Context
import api.ApiCallback
import api.ApiError
import app.auth.NetworkServiceInitializer
import app.bootstrap.FormBodyBuilder
import app.common.util.ActivityNavigator
import app.ui.base.BaseActivity
import com.evnozo.yuejian.bean.AuditModeBean
import com.evnozo.yuejian.databinding.ActivityAuditModeBinding
import rx.CallAdapterHelper

/**
 * Debug screen (reached from the environment switcher, never in prod): sends the audit version
 * and channel typed here to the server's admin endpoint and shows what it answers.
 */
class AuditModeActivity : BaseActivity() {

    private val binding by lazy {
        ActivityAuditModeBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    override fun bindEvents() {
        binding.tvOk.setOnClickListener { finish() }
        binding.tvSubmit.setOnClickListener {
            val body = FormBodyBuilder.create()
                .add("versionNumber", binding.tvVersionCode.text?.toString())
                .add("channel", binding.tvChannel.text?.toString())
                .add("userName", binding.tvUserName.text?.toString())
                .add("password", binding.tvPassword.text?.toString())
                .build()
            NetworkServiceInitializer.getNewService().updateAndroidVersion(body)
                .compose(CallAdapterHelper.bindLifecycle(this))
                .subscribe(object : ApiCallback<AuditModeBean>() {
                    override fun onSuccess(data: AuditModeBean?) {
                        binding.tvResult.text = data?.content
                    }

                    override fun onError(error: ApiError?) {
                        binding.tvResult.text = error?.message
                    }
                })
        }
    }

    companion object {
        fun start(context: Context?) {
            ActivityNavigator.startActivity(context, AuditModeActivity::class.java)
        }
    }
}
