package app.webview

import android.content.Context
import com.synonor.common.webview.SzxdServiceLoader
import com.synonor.common.webview.impl.IWebViewService

/**
 * Opens a web page (or an asset page such as file:///android_asset/...) in the app's web container.
 */
class WebViewOpener {
    fun open(context: Context, urlOrRaw: String, title: String? = null, showTitleBar: Boolean = true) {
        SzxdServiceLoader.load(IWebViewService::class.java)?.startWebViewActivity(
            context, urlOrRaw, title.orEmpty(), showTitleBar, title != null, false, null, false,
            null, null, null, null
        )
    }
}
