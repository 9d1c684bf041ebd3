/*
 * Opens a web page by handing the URL and its display options to a web view service, which is
 * looked up through SzxdServiceLoader on first use. An empty URL shows a toast and returns before
 * any lookup.
 */
package com.synonor.common.webview

import app.common.util.ToastUtils
import android.content.Context
import com.synonor.common.webview.impl.IWebViewService
import annotation.AnalyticsModel

@AnalyticsModel
object OpenWebViewUtils {

    /**
     * This is cached after the first successful lookup. It stays null when no implementation is
     * found, so the next call tries the lookup again.
     */
    private var webViewService: IWebViewService? = null


    fun openWebView(
        context: Context,
        url: String, // 链接地址
        title: String = "",
        showToolbar: Boolean = true,// 是否显示toolbar，默认显示
        showTitle: Boolean = true, // 是否显示标题，默认显示
        isFullScreen: Boolean = false,// 是否全屏显示
        data: ToolBarRightData? = null, // toolbar 右侧的按钮信息
        showRefresh: Boolean = true,// 是否显示刷新按钮
        isModal: Boolean? = false,// 是否下滑关闭页面
        isTransparent: Boolean? = false,// 是否全屏透明
        requestCode: Int? = null,// 页面关闭是否需要回调处理，默认不需要回调
        isCache: Boolean? = false// 是否利用之前加载过的缓存信息，默认不缓存
    ) {
        if (url.isEmpty()) {
            ToastUtils.showToast("加载路径异常")
            return
        }
        // If load returns null, the safe call below does nothing, and the page does not open with
        // no message shown.
        if (webViewService == null) {
            webViewService =
                SzxdServiceLoader.load(IWebViewService::class.java)
        }
        webViewService?.startWebViewActivity(
            context,
            url,
            title,
            showToolbar,
            showTitle,
            isFullScreen,
            data,
            showRefresh,
            isModal,
            isTransparent,
            requestCode,
            isCache
        )
    }
}
