package com.evnozo.yuejian.mine

import android.app.Application
import android.os.Looper
import app.auth.NetworkServiceInitializer
import app.auth.SessionHttpConfig
import app.bootstrap.AppConfig
import app.common.util.AppContext
import app.common.util.PreferenceUtils
import gateway.StandInGateway
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * J3: the purchased-reports screen hosts its list and asks the gateway for the first page
 * (the stand-in gateway does not serve reports yet, so the test goes up to the call).
 */
@RunWith(RobolectricTestRunner::class)
class MyReportJobTest {
    private lateinit var gateway: StandInGateway

    @Before
    fun setUp() {
        gateway = StandInGateway().start()
        val app = RuntimeEnvironment.getApplication()
        AppContext.init(app)
        PreferenceUtils.put("custom_base_url", gateway.baseUrl)
        AppConfig.initialize(app, "prod", "1002", SessionHttpConfig())
        NetworkServiceInitializer.instance.onRetrofitUpdated(AppConfig.retrofit)
    }

    @After
    fun tearDown() {
        gateway.stop()
    }

    @Test
    fun purchasedReportsAskTheFirstPage() {
        Robolectric.buildActivity(MyReportActivity::class.java).setup()
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end && gateway.requests().none { it == "GET /api/gateway/reports" }) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(gateway.requests().toString(), gateway.requests().contains("GET /api/gateway/reports"))
    }
}
