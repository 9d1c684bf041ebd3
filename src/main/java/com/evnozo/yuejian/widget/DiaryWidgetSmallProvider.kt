/*
 * Builds the small diary widget. Its root and diary button both open the splash screen with code
 * 6, and onUpdate records the new ids under "diary_small_2x2" before redrawing each one. No data
 * is fetched and nothing is throttled.
 */
package com.evnozo.yuejian.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.widget.RemoteViews
import com.evnozo.yuejian.R
import app.widget.WidgetUtils

class DiaryWidgetSmallProvider : AppWidgetProvider() {

    companion object {
        fun updateWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
            val views = RemoteViews(context.packageName, R.layout.diary_widget_small)

            // 设置跳转到日记页面
            views.setOnClickPendingIntent(
                R.id.widget_root,
                PendingIntent.getActivity(
                    context,
                    appWidgetId,
                    WidgetUtils.createSplashIntent(context, 6),
                    WidgetUtils.getPendingIntentFlags()
                )
            )
            // The button's request code differs from the root's so both PendingIntents stay
            // distinct. For example, id 4 gets 4 for the root and 41 for the button.
            views.setOnClickPendingIntent(
                R.id.widget_small_diary_button_container,
                PendingIntent.getActivity(
                    context,
                    appWidgetId * 10 + 1,
                    WidgetUtils.createSplashIntent(context, 6),
                    WidgetUtils.getPendingIntentFlags()
                )
            )

            // This replaces the instance's whole view set; the layout shows no data beyond these
            // two click targets.
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // 追踪新增的 widget
        WidgetUtils.trackNewWidgets(context, appWidgetIds, "diary_small_2x2")

        appWidgetIds.forEach { updateWidget(context, appWidgetManager, it) }
    }
}
