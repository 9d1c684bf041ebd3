/*
 * Plain name and parameter pair used as a JavaScript call argument.
 */
package com.synonor.webview.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class JsParam(
    val name: String?,
    val param: String?
)
