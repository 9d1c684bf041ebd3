/*
 * Replies to "getUserId" with the logged-in account id, answering on the main thread under the
 * callback name the page supplied.
 */
package com.evnozo.yuejian.command

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.synonor.common.utils.LoginUtils
import com.synonor.common.webview.impl.ICommandService
import com.synonor.common.webview.impl.IWebviewCallback
import annotation.AnalyticsModel

@AnalyticsModel
class FetchUserIdCommand : ICommandService {
    override fun commandName(): String {
        return "getUserId";
    }

    override fun execute(
        parameters: Map<String, Any>,
        context: Context,
        callbacks: IWebviewCallback
    ) {
        Handler(Looper.getMainLooper()).post {
            // A missing callBackName becomes an empty name, and a null account id is sent as "". A
            // logged-out user therefore still gets a reply.
            val callBackName = parameters["callBackName"]?.toString() ?: ""
            val accountId = LoginUtils.accountId
            callbacks.onResult(callBackName, accountId ?: "")
        }
    }
}
