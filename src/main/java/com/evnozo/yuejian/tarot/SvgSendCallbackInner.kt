/*
 * Same behavior as SvgSendCallback; this is the callback that OpenWebViewAction registers with the
 * activity.
 */
package com.evnozo.yuejian.tarot

import com.synonor.common.webview.impl.IWebviewCallback

internal class SvgSendCallbackInner(val svgData: String) : (IWebviewCallback) -> Unit {
    override fun invoke(callback: IWebviewCallback) {
        callback.onResult("receiveSVGData", svgData)
    }
}
