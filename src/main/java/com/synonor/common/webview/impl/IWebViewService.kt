package com.synonor.common.webview.impl

import android.content.Context
import androidx.fragment.app.Fragment
import com.synonor.common.webview.ToolBarRightData

/**
 * The web container as a service: found by SzxdServiceLoader (META-INF/services), so callers outside
 * the webview module open web pages without depending on its classes.
 */
interface IWebViewService {

    fun startWebViewActivity(
        context: Context,
        url: String,
        title: String,
        showToolbar: Boolean,
        showTitle: Boolean,
        isFullScreen: Boolean,
        data: ToolBarRightData?,
        showRefresh: Boolean,
        isModal: Boolean?,
        isTransparent: Boolean?,
        requestCode: Int?,
        isCache: Boolean?
    )

    /** A web page as a fragment to embed; [canNativeRefresh] turns on pull-to-refresh. */
    fun createFragment(url: String, canNativeRefresh: Boolean): Fragment
}
