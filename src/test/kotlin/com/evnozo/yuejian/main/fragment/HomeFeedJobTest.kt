package com.evnozo.yuejian.main.fragment

import adapter.HomeAdapter
import android.app.Application
import com.evnozo.yuejian.main.activity.MainActivity
import gateway.await
import gateway.startGatewayLoggedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job C1: the home tab loads v1/app/home_page and lays out its rows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeFeedJobTest {

    @Test
    fun theHomeTabShowsTheFortunePagerConsultDiscoveryAndDiaryRows() {
        val gateway = startGatewayLoggedIn("13800000031")
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val home = await { activity.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull() }
            val adapter = home.adapter as HomeAdapter
            // The stand-in's home page has no banners, scenarios or reports, so those rows stay out.
            val types = await { adapter.data.map { it.type }.takeIf { 8 in it } }
            assertEquals(listOf(1, 7, 3, 8), types)
            assertTrue("GET /api/gateway/v1/app/home_page" in gateway.requests())
            val tip = adapter.data.first { it.type == 8 }.diaryPrompt!!
            assertTrue(activity.getString(tip.title).isNotBlank())
        } finally {
            gateway.stop()
        }
    }
}
