package com.evnozo.yuejian.consult.activity

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import com.synonor.common.webview.SzxdServiceLoader
import com.synonor.common.webview.impl.IWebViewService
import app.core.replaceWhenAttached
import config.UrlConfig

// 设置标题，并在指定容器中加载 WebView 页面；加载后把 SVG 数据回传给页面
class WebViewFragmentAttacher(private val text: String, private val activity: ConsultActivity, private val svg: String) : Function3<Int, FragmentManager, AppCompatTextView, Unit> {
    override fun invoke(containerId: Int, fragmentManager: FragmentManager, titleView: AppCompatTextView) {
        // The title is set even when no web view service loads.
        titleView.text = text
        // If the service is not available, no fragment is attached and no SVG is sent.
        val service = SzxdServiceLoader.load(IWebViewService::class.java)
        if (service != null) {
            val fragment = service.createFragment(UrlConfig.svgPageUrl(), false)
            // containerId is a view id, looked up from titleView's root view. WebViewOpener is the callback given
            // to replaceWhenAttached.
            replaceWhenAttached(
                titleView.rootView.findViewById<View>(containerId),
                fragmentManager,
                fragment,
                WebViewOpener(activity, svg)
            )
        }
    }
}
