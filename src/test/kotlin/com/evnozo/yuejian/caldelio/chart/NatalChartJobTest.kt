package com.evnozo.yuejian.caldelio.chart

import android.view.View
import app.auth.NetworkServiceInitializer
import app.bootstrap.FormBodyBuilder
import app.core.ProfileType
import com.evnozo.yuejian.AppStart
import com.evnozo.yuejian.R
import com.evnozo.yuejian.main.activity.MainActivity
import com.synonor.common.widget.view.widget.BottomNavigation.view.BottomNavigation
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

/**
 * Job F2 from the main screen: Mine tab → the people list → the own card opens the natal chart, drawn from
 * the server's scene, with each body's reading (sign and house) for the house system shown.
 */
@RunWith(RobolectricTestRunner::class)
class NatalChartJobTest {
    private lateinit var gateway: StandInGateway

    @Before
    fun setUp() {
        gateway = startGatewayLoggedIn("13900139012")
    }

    @After
    fun tearDown() = gateway.stop()

    private fun own() = NetworkServiceInitializer.newService.createArchive(ProfileType.User.value, FormBodyBuilder.newBuilder()
        .add("nickname", "月见").add("birthDate", "2024-02-24").add("birthTime", "20:30").add("birthTimezone", "8")
        .add("birthLongitude", "116.4").add("birthLatitude", "39.9").build(), null).blockingFirst().data!!

    private fun openOwnChart(beforeTap: () -> Unit = {}): AstroProfileActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The tab bar's fourth tab is Mine.
        main.findViewById<BottomNavigation>(R.id.bottom_navigation_bar)!!.navigationLayout.getChildAt(3).performClick()
        AppStart.idle(1000)
        main.findViewById<View>(R.id.consult_history_view)!!.performClick()
        val list = AppStart.follow(main)!!.get()
        val card = await { list.findViewById<View>(R.id.cl_self_archive) }
        beforeTap()
        card.performClick()
        return AppStart.follow(list)!!.get() as AstroProfileActivity
    }

    @Test
    fun f2_theOwnChartIsDrawnWithTheReadingOfEachBody() {
        // Full moon of 24 Feb 2024, 20:30 in Beijing: the Moon stood in Virgo, the Sun in Pisces.
        own()
        val page = openOwnChart()
        await { page.points["moon"] }
        assertTrue(page.points["moon"]!!.placement!!.startsWith("月亮落在处女座"))
        assertTrue(page.points["sun"]!!.placement!!.startsWith("太阳落在双鱼座"))
        assertEquals(page.binding.astroContent, page.chartPanel!!.parent)
    }

    @Test
    fun f2_aProfileDeletedMeanwhileShowsTheChartAsUnavailableWithoutRetry() {
        val profile = own()
        val page = openOwnChart { NetworkServiceInitializer.newService.deleteProfile(profile.profileId, profile.profileType).blockingFirst() }
        val status = await { (page.binding.astroContent.getChildAt(0) as? android.widget.TextView)?.takeIf { it.text == "星盘不可用" } }
        assertTrue(!status.hasOnClickListeners())
    }
}
