/*
 * Handles "openWeChatSupport" by opening a customer-service chat in WeChat through the open SDK,
 * using the page's corpid and url. If WeChat is missing or its supported API level is below the
 * threshold, it falls back to CustomerServiceDialog with the customerImage url. A missing WeChat
 * also gets a toast, and nothing is sent back.
 */
package com.evnozo.yuejian.command

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.common.util.ToastUtils
import app.diary.edit.CustomerServiceDialog
import app.ui.base.BaseActivity
import com.synonor.common.webview.impl.ICommandService
import com.synonor.common.webview.impl.IWebviewCallback
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import annotation.AnalyticsModel

@AnalyticsModel
class OpenWeChatCommand : ICommandService {
    override fun commandName(): String {
        return "openWeChatSupport"
    }

    override fun execute(
        parameters: Map<String, Any>,
        context: Context,
        callbacks: IWebviewCallback
    ) {
        Handler(Looper.getMainLooper()).post {
            // Missing parameters become empty strings, so the request or dialog is still built
            // with blank values.
            val corpid = parameters["corpid"]?.toString() ?: ""
            val url = parameters["url"]?.toString() ?: ""
            val customerUrl = parameters["customerImage"]?.toString() ?: ""
            val iwxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
            //判断是否安装微信
            if (iwxapi.isWXAppInstalled) {
                //判断手机微信所暴露的API
                if (iwxapi.wxAppSupportAPI >= 0x2800073A) {
                    val req = WXOpenCustomerServiceChat.Req()
                    req.corpId = corpid// 企业ID
                    req.url = url// 客服URL
                    iwxapi.sendReq(req)
                    // Returning after sendReq means the fallback dialog below runs only when the
                    // API level check fails.
                    return@post
                }
                (context as? BaseActivity)?.supportFragmentManager?.let {
                    CustomerServiceDialog.showDialog(it, customerUrl)
                }
            } else { //未安装微信
                (context as? BaseActivity)?.supportFragmentManager?.let {
                    // The toast sits inside the let, so a non-BaseActivity context gets neither
                    // the toast nor the dialog.
                    ToastUtils.show("微信未安装")
                    CustomerServiceDialog.showDialog(it, customerUrl)
                }

            }
        }
    }

}
