/*
 * Pairs a preview image resource id with its AppWidgetProvider class; the aspect ratio defaults to
 * 1f and the size name to an empty string.
 */
package com.evnozo.yuejian.bean

import android.appwidget.AppWidgetProvider
import annotation.AnalyticsModel

@AnalyticsModel
data class WidgetPreviewItem(
    val previewImage: Int,
    val providerClass: Class<out AppWidgetProvider>,
    val aspectRatio: Float = 1f,
    val sizeName: String = ""
)
