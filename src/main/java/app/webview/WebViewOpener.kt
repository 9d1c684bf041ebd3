package app.webview

import android.content.Context
import com.synonor.common.webview.OpenWebViewUtils

/** Opens a page (a link or an asset file) in the app's web container. */
class WebViewOpener {
    fun open(context: Context, urlOrRaw: String, title: String? = null, showTitleBar: Boolean = true) =
        OpenWebViewUtils.openWebView(context, urlOrRaw, title ?: "", showToolbar = showTitleBar)
}
