/*
 * Replies to "getHeaderInfo" with the header map that AuthSignatureInterceptor builds, serialized
 * to JSON and returned on the main thread.
 */
package com.evnozo.yuejian.command

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.auth.AuthSignatureInterceptor
import app.common.util.JsonUtils
import com.synonor.common.webview.impl.ICommandService
import com.synonor.common.webview.impl.IWebviewCallback
import annotation.AnalyticsModel

@AnalyticsModel
class GetHeaderCommand : ICommandService {
    override fun commandName(): String {
        return "getHeaderInfo";
    }

    override fun execute(
        parameters: Map<String, Any>,
        context: Context,
        callbacks: IWebviewCallback
    ) {
        Handler(Looper.getMainLooper()).post {
            val callBackName = parameters["callBackName"]?.toString() ?: ""
            // A fresh interceptor builds the headers on every call. The map is turned into a JSON
            // string before it goes back under the page's callback name, which defaults to empty.
            val json = AuthSignatureInterceptor().buildHeaders()
            callbacks.onResult(callBackName, JsonUtils.toJson(json))
        }
    }
}
