package com.evnozo.yuejian.consult.activity

// WebView 就绪后把 SVG 数据交给 WebView 回调
class WebViewOpener(private val activity: ConsultActivity, private val svg: String) : Function0<Unit> {
    override fun invoke() {
        // The svg captured at construction is what gets sent.
        activity.withWebViewCallback(SvgReceiver(svg))
    }
}
