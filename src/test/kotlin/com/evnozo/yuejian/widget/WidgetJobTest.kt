package com.evnozo.yuejian.widget

import android.appwidget.AppWidgetManager
import android.widget.TextView
import com.evnozo.yuejian.R
import gateway.StandInGateway
import gateway.await
import gateway.startGatewayLoggedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job L1: a quote widget on the launcher shows "not logged in" until the user is, then an on-demand
 * refresh (the worker WorkManager runs) fetches the day's fortune from the gateway and shows its title.
 */
@RunWith(RobolectricTestRunner::class)
class WidgetJobTest {
    private lateinit var gateway: StandInGateway

    @Before
    fun setUp() {
        gateway = startGatewayLoggedIn("13800138014")
    }

    @After
    fun tearDown() {
        gateway.stop()
        // WorkManager's instance is process-wide: drop it so a later test can initialize its own.
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
            androidx.work.impl.WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
    }

    @Test
    fun l1_anOnDemandRefreshShowsTheGatewaysFortuneOnTheWidget() {
        val app = RuntimeEnvironment.getApplication()
        // The platform starts WorkManager through the manifest's androidx.startup provider, which Robolectric does not run.
        runCatching { androidx.work.WorkManager.initialize(app, androidx.work.Configuration.Builder().build()) }
        FortuneCache.clearAll(app)
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(QuoteWidgetProvider::class.java, R.layout.widget_quote)
        val text = { widgets.getViewFor(id).findViewById<TextView>(R.id.tv_quote_text)!!.text.toString() }

        assertEquals(app.getString(R.string.widget_state_loading), text())
        WidgetUpdateWorker.enqueueManualWork(app)
        val title = await { text().takeIf { it.startsWith("日运 ") || it.startsWith("周运 ") } }
        assertEquals(FortuneCache.getFortuneTitle(app), title)
        assertEquals(listOf("GET /api/gateway/daily"), gateway.requests().filter { it.contains("daily") }.distinct())
    }
}
