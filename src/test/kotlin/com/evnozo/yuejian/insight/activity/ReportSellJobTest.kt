package com.evnozo.yuejian.insight.activity

import android.os.Looper
import android.view.View
import app.auth.NetworkServiceInitializer
import app.selrinor.recharge.EditCurrentResidenceDialog
import app.bootstrap.FormBodyBuilder
import com.evnozo.yuejian.AppStart
import com.evnozo.yuejian.R
import com.evnozo.yuejian.main.activity.MainActivity
import com.synonor.common.widget.view.widget.BottomNavigation.view.BottomNavigation
import com.synonor.webview.activity.WebViewActivity
import gateway.StandInGateway
import gateway.await
import gateway.startGatewayLoggedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job J2: from the Insight tab's report card to its sales page, where the start button checks the report. */
@RunWith(RobolectricTestRunner::class)
class ReportSellJobTest {
    private lateinit var gateway: StandInGateway

    @Before
    fun setUp() {
        gateway = startGatewayLoggedIn("13900139066")
    }

    @After
    fun tearDown() = gateway.stop()

    private fun View.find(text: String): View? = ArrayList<View>()
        .also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull()

    private fun ownProfile(vararg fields: Pair<String, Any>) = NetworkServiceInitializer.newService.createArchive("user",
        FormBodyBuilder.newBuilder().add("nickname", "月见").add("gender", 2).apply { fields.forEach { add(it.first, it.second) } }.build(), null
    ).blockingFirst().data!!.profileId!!

    /** Waits for [read] while the clock moves on, so the check's delayed routing runs. */
    private fun <T> later(read: () -> T?): T = await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); read() }

    /** Opens the "自我探索" card from the Insight tab and taps start. */
    private fun startReport(): ReportSellActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.requireViewById<BottomNavigation>(R.id.bottom_navigation_bar).navigationLayout.getChildAt(1).performClick()
        var card = await { main.insightFragment!!.requireView().find("自我探索") }
        while (!card.isClickable) card = card.parent as View
        // A remote card opens once the shelf and the archive have settled: a person taps again.
        val sell = AppStart.launch<ReportSellActivity>(await { card.performClick(); shadowOf(main).nextStartedActivity }).get()
        await { sell.targetUrl.takeIf { it.isNotEmpty() } }
        // The start button drops taps within a second of the last guarded tap anywhere in the process
        // (MultipleClickUtil's one shared timestamp, which outlives a test): wait as a person would.
        Thread.sleep(1000)
        sell.requireViewById<View>(R.id.bt_report).performClick()
        return sell
    }

    @Test
    fun j2_aProfileWithoutBirthPlaceSendsTheUserToCompleteTheResidence() {
        ownProfile("birthDate" to "1995-05-05")
        val sell = startReport()
        later { sell.supportFragmentManager.findFragmentByTag("EditCurrentResidenceDialog") as? EditCurrentResidenceDialog }
    }

    @Test
    fun j2_aCompleteProfileStartsTheReport() {
        val self = ownProfile("birthDate" to "1995-05-05", "birthProvince" to "浙江")
        val sell = startReport()
        // The report page opens on the report's link for the own profile.
        val page = later { shadowOf(sell).nextStartedActivity }
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertTrue(page.extras.toString(), page.extras.toString().contains("reportProductId=report_self_exploration&selfId=$self"))
    }
}
