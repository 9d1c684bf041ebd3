/*
 * Applies one fixed set of WebView settings: JavaScript, DOM storage and database on, file and
 * content access allowed but file-URL scripts kept from other files and origins, and a cache
 * policy chosen by whether the device has a connection.
 */
package app.webview2

import android.content.Context
import android.net.ConnectivityManager
import android.webkit.WebSettings
import android.webkit.WebView

class WebViewConfigurator {
	/**
	 * Set only by configure; reading it before then throws UninitializedPropertyAccessException.
	 */
	lateinit var mWebSettings: WebSettings

	companion object {
		fun create(): WebViewConfigurator {
			return WebViewConfigurator()
		}

		private fun isNetworkConnected(context: Context): Boolean {
			val connMgr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
			// No active network yields null, which counts as not connected.
			val networkInfo = connMgr.activeNetworkInfo
			if (networkInfo != null) {
				return networkInfo.isConnected
			}
			return false
		}
	}

	fun configure(webView: WebView) {
		WebView.enableSlowWholeDocumentDraw()
		mWebSettings = webView.settings
		mWebSettings.javaScriptEnabled = true
		if (isNetworkConnected(webView.context)) {
			mWebSettings.cacheMode = WebSettings.LOAD_DEFAULT
		} else {
			// Offline, cached pages are used even when expired, and the network only when nothing
			// is cached.
			mWebSettings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
		}
		mWebSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
		// 100 keeps page text from following the system font scale.
		mWebSettings.textZoom = 100
		mWebSettings.databaseEnabled = true 
		mWebSettings.setLoadsImagesAutomatically(true)
		mWebSettings.setSupportMultipleWindows(false)
		mWebSettings.blockNetworkImage = false 
		mWebSettings.allowFileAccess = true 
		mWebSettings.allowContentAccess = true
		mWebSettings.allowFileAccessFromFileURLs = false
		mWebSettings.allowUniversalAccessFromFileURLs = false
		mWebSettings.javaScriptCanOpenWindowsAutomatically = true
		mWebSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
		mWebSettings.savePassword = false
		mWebSettings.saveFormData = false
		mWebSettings.setLoadWithOverviewMode(true)
		// With overview mode, the page is zoomed out to fit the screen width.
		mWebSettings.setUseWideViewPort(true) 
		mWebSettings.domStorageEnabled = true
		mWebSettings.setNeedInitialFocus(true)
		mWebSettings.defaultTextEncodingName = "utf-8" 
		mWebSettings.defaultFontSize = 16
		mWebSettings.minimumFontSize = 10 
		mWebSettings.setGeolocationEnabled(true)
		WebView.setWebContentsDebuggingEnabled(false)
	}
}
