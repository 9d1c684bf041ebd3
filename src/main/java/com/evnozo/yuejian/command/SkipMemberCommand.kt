/*
 * Handles the web page command "openAppVIPPage" by opening the membership screen and registering a
 * callback that refreshes the calling web view when the screen invokes it.
 */
package com.evnozo.yuejian.command

import android.content.Context
import android.os.Handler
import android.os.Looper
import annotations.WebCommand
import com.synonor.common.webview.impl.ICommandService
import com.synonor.common.webview.impl.IWebviewCallback
import com.evnozo.yuejian.vip.VipActivity

@WebCommand
class SkipMemberCommand : ICommandService {
    override fun commandName(): String {
        return "openAppVIPPage"
    }

    override fun execute(
        parameters: Map<String, Any?>,
        context: Context,
        callbacks: IWebviewCallback
    ) {
        // Unlike most commands, any context is accepted here, not only a WebViewActivity.
        Handler(Looper.getMainLooper()).post {
            // 跳转开通会员页面
            VipActivity.start(context)
            // 设置开通会员的回调
            VipActivity.setCallback {
                // 给 H5 发送回调: the page reloads
                callbacks.refreshWebview(null)
            }
        }
    }
}
