package com.evnozo.yuejian.consult.activity

import com.synonor.common.webview.impl.IWebviewCallback

// 通过 receiveSVGData 向 WebView 回传 SVG 数据
class SvgReceiver(private val svg: String) : Function1<IWebviewCallback, Unit> {
     override fun invoke(callback: IWebviewCallback) {
         // The page receives the data under the name receiveSVGData, so both sides must agree on
         // it.
         callback.onResult("receiveSVGData", this.svg)
     }
}
