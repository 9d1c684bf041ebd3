/*
 * Implements IWebViewService, and both entry points share one argument bundle built by
 * webArguments. The activity path adds its title, full-screen flag and toolbar data as extras. The
 * fragment path sets the bundle as the fragment's arguments.
 */
package com.synonor.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.synonor.common.webview.ToolBarRightData
import com.synonor.common.webview.impl.IWebViewService
import com.synonor.webview.activity.WebViewActivity
import webview.fragment.WebViewFragment

/**
 * The web container behind IWebViewService (registered in META-INF/services): opens WebViewActivity,
 * or makes a WebViewFragment, with the extras that they read.
 */
class WebViewServiceImpl : IWebViewService {

    override fun startWebViewActivity(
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
    ) {
        // When showTitle is false, the title extra is null.
        val intent = Intent(context, WebViewActivity::class.java)
            .putExtras(webArguments(url, showRefresh))
            .putExtra("title", if (showTitle) title else null)
            .putExtra("isFullScreen", isFullScreen)
            .putExtra("toolBar_Right_Data", data)
        // Starting for a result needs an Activity, and any other context needs
        // FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (context is Activity) {
            // A null requestCode starts the activity without waiting for a result.
            if (requestCode != null) context.startActivityForResult(intent, requestCode)
            else context.startActivity(intent)
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    override fun createFragment(url: String, canNativeRefresh: Boolean): Fragment =
        WebViewFragment().apply { arguments = webArguments(url, canNativeRefresh) }

    /**
     * can_go_back is always true for both containers.
     */
    private fun webArguments(url: String, canNativeRefresh: Boolean) =
        bundleOf("url" to url, "can_native_refresh" to canNativeRefresh, "can_go_back" to true)
}
