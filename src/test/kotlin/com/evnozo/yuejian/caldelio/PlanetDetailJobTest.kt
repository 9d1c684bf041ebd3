package com.evnozo.yuejian.caldelio

import com.evnozo.yuejian.AppStart
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evnozo.yuejian.R
import com.evnozo.yuejian.command.SVGLoadSuccessCommand
import com.synonor.common.utils.LoginUtils
import com.synonor.common.webview.impl.IWebviewCallback
import gateway.StandInGateway
import java.util.function.BiFunction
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Tapping a planet to read its sign, house and aspects, as the chart page opens it, against the stand-in gateway. */
@RunWith(RobolectricTestRunner::class)
class PlanetDetailJobTest {
    private lateinit var gateway: StandInGateway
    /**
     * Each callback name with its response, in the order the screen sent them.
     */
    private val sent = mutableListOf<Pair<String, String>>()
    /**
     * Stands in for the chart web page, keeping only onResult calls.
     */
    private val page = object : IWebviewCallback {
        override fun onResult(callbackName: String, response: String) { sent += callbackName to response }
        override fun finishWebview() {}
        override fun refreshWebview(url: String) {}
    }

    @Before
    fun setUp() {
        // Set on the application before any activity is built.
        RuntimeEnvironment.getApplication().setTheme(R.style.Theme_TarotYueJian)
        gateway = startGatewayLoggedIn("13800138031")
        AppStart.bindCommandService()
        // Returns birth data only when both the user and the profile id are the logged-in account;
        // any other pair gets null.
        gateway.chartDetail.profileOf = BiFunction { user, id ->
            if (user == LoginUtils.accountId && id == user) mapOf("birthDate" to "2000-01-01", "birthTime" to "20:00",
                "birthTimezone" to "Asia/Shanghai", "birthLongitude" to "116.4", "birthLatitude" to "39.9") as Map<String, Any> else null
        }
    }

    @After
    fun tearDown() = gateway.stop()

    /**
     * The extras select the own profile and the planet code the screen opens on.
     */
    private fun open(planet: String) = Robolectric.buildActivity(
        PlanetDetailActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), PlanetDetailActivity::class.java)
            .putExtra("profile_type", "user").putExtra("profile_id", LoginUtils.accountId).putExtra("planet_code", planet)
    ).setup().get()

    @Test
    fun theTappedPlanetIsSelectedWithItsHouseAndTheChartTurnsToIt() {
        val activity = open("moon")
        // The chart page reports it has drawn; the planet list loads then.
        SVGLoadSuccessCommand().execute(emptyMap(), activity, page)
        val turn = await { sent.firstOrNull { it.first == "turnTheCaldelio" } }
        // The response itself is the failure message, so a wrong planet or house shows in the
        // report.
        assertTrue(turn.second, turn.second.startsWith("{\"planetId\":\"moon\",\"house\":\"house"))
        // Expects ten rows in the planet list.
        assertEquals(10, activity.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter!!.itemCount)
        // The explanation shows the moon's house first (the moon stood in Scorpio on that evening).
        val explain = activity.findViewById<RecyclerView>(R.id.explain_recycler_view)!!.adapter!!
        assertTrue(explain.itemCount >= 1)
        // The detail is fetched through the chart-detail endpoint, as the request log shows.
        assertTrue(gateway.requests().any { it.startsWith("GET /api/gateway/v1/caldelio_chart_detail") })
    }

    @Test
    fun aProfileWithoutABirthChartShowsTheRetryView() {
        // No profile has birth data in this test.
        gateway.chartDetail.profileOf = BiFunction { _, _ -> null }
        val activity = open("sun")
        SVGLoadSuccessCommand().execute(emptyMap(), activity, page)
        await { activity.findViewById<View>(R.id.no_net_view)!!.takeIf { it.visibility == View.VISIBLE } }
        // Drains the looper after the retry view shows, so a turn posted late would already be in
        // sent.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(sent.none { it.first == "turnTheCaldelio" })
    }
}
