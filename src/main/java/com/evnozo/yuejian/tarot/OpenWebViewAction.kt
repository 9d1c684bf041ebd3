/*
 * Given a container id and a fragment manager, shows a web view fragment for UrlConfig.webUrl. It
 * then registers a callback on the activity that will hand the SVG data to the page. If the web
 * view service cannot be loaded, it returns early, so no fragment is shown and no callback is
 * registered.
 */
package com.evnozo.yuejian.tarot

import androidx.fragment.app.FragmentManager
import com.synonor.common.webview.SzxdServiceLoader
import com.synonor.common.webview.impl.IWebViewService
import app.common.util.FragmentUtils
import config.UrlConfig

internal class OpenWebViewAction(val activity: TarotDialogueActivity, val svgData: String) : (Int, FragmentManager) -> Unit {
    override fun invoke(containerId: Int, manager: FragmentManager) {
        val webService = SzxdServiceLoader.load(IWebViewService::class.java) ?: return
        FragmentUtils.show(
            manager,
            webService.createFragment(UrlConfig.webUrl, false),
            containerId,
            false
        )
        activity.setStateCallback(SvgSendCallbackInner(svgData))
    }
}
