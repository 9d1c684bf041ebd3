/*
 * Holds one nullable content type string for the home bottom popup.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class HomeBottomPopupBean(
    val contentType: String?
)
