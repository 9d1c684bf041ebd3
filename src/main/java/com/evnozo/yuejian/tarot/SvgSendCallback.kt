/*
 * Passes the SVG string to a web view callback under the name receiveSVGData.
 */
package com.evnozo.yuejian.tarot

import com.synonor.common.webview.impl.IWebviewCallback

class SvgSendCallback(private val svgData: String) : (IWebviewCallback) -> Unit {
    override fun invoke(callback: IWebviewCallback) {
        callback.onResult("receiveSVGData", svgData)
    }
}
