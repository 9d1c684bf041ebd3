package chromeclient

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import callback.WebViewCallBack

/**
 * Forwards the page title and file-chooser requests to a WebViewCallBack. A file request is held
 * until [onUriSelected] answers it (null when the user cancelled).
 */
class CommandChromeClient(webViewCallBack: WebViewCallBack) : WebChromeClient() {
    private var callback: WebViewCallBack? = webViewCallBack
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    fun detachCallback() {
        callback = null
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        callback?.onReceivedTitle(title ?: "")
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        this.filePathCallback?.onReceiveValue(null)
        this.filePathCallback = filePathCallback
        callback?.handleImageSourceChoice(0)
        return true
    }

    fun onUriSelected(uri: Uri?) {
        filePathCallback?.onReceiveValue(uri?.let { arrayOf(it) })
        filePathCallback = null
    }
}
