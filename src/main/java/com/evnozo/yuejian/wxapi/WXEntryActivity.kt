package com.evnozo.yuejian.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.evnozo.yuejian.app.YApplication
import com.evnozo.yuejian.login.activity.SetPhoneNumActivity
import com.evnozo.yuejian.login.login.third.ThirdLoginData
import com.evnozo.yuejian.main.activity.ProfileActivity
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import login.LoginManager
import login.dialog.LoginDialogFragment

/**
 * Where the WeChat app answers a sign-in: the auth code of a SendAuth.Resp logs in at the gateway ("thirdLogin").
 * An account without a phone goes on to bind one; a new one then creates its profile; anyone else gets what the
 * login dialog was opened for. The screen closes once the login has answered.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (YApplication.ensureWxApi()?.handleIntent(intent, this) != true) finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        YApplication.ensureWxApi()?.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
    }

    override fun onResp(resp: BaseResp?) {
        val code = (resp as? SendAuth.Resp)?.takeIf { it.errCode == BaseResp.ErrCode.ERR_OK }?.code
            ?: return finish()
        LoginManager.loginWithData("thirdLogin", ThirdLoginData("wechat", code), { info ->
            finish()
            when {
                info?.user?.phone.isNullOrEmpty() -> startActivity(Intent(this, SetPhoneNumActivity::class.java))
                info?.user?.nickname.isNullOrEmpty() -> ProfileActivity.launch(this)
                else -> LoginDialogFragment.widgetRefresher.invoke()
            }
        }, { finish() }, this)
    }
}
