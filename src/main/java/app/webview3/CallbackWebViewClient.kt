package app.webview3

import android.content.Intent
import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.common.util.AppContext
import app.common.util.ToastUtils
import callback.WebViewCallBack

/**
 * Forwards page events to a WebViewCallBack. Once detachCallback runs, every override here does
 * nothing, because each call goes through the nullable callback.
 */
class CallbackWebViewClient(webViewCallBack: WebViewCallBack) :
    WebViewClient() {
    // 在外部切断引用关系
    private var callback: WebViewCallBack? = webViewCallBack


    /**
     * Drops the only reference this client holds to the callback. Events that arrive after this
     * are ignored.
     */
    fun detachCallback() {
        this.callback = null
    }

    override fun onPageFinished(
        view: WebView?,
        url: String
    ) {
        callback?.onPageFinished(url)
    }

    override fun onPageStarted(
        view: WebView?,
        url: String,
        bitmap: Bitmap?
    ) {
        callback?.onPageStarted(url)
    }

    override fun onReceivedError(
        view: WebView, request: WebResourceRequest,
        error: WebResourceError
    ) {
        callback?.onReceivedError()
    }

    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest
    ): Boolean {
        // Any scheme other than http or https is handed to another app. Returning true stops the
        // WebView from loading it, even when no context is available or no app matches.
        if (!request.url.toString()
                .startsWith("http://") && !request.url.toString()
                .startsWith("https://")
        ) {
            if (AppContext.getContext() != null) {
                val intent = Intent(Intent.ACTION_VIEW, request.url)
                // NEW_TASK is required so startActivity can be called from a context that is not
                // an Activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // resolveActivity returns null when no installed app handles the URI. Starting the
                // intent anyway would throw, so a toast is shown instead.
                val activities = intent.resolveActivity(AppContext.getContext().packageManager)
                if (activities != null) {
                    AppContext.getContext().startActivity(intent)
                } else {
                    ToastUtils.show("没有找到相关的应用")
                }
            }
            return true
        }
        // false lets the WebView load http and https pages itself.
        return false
    }
}
