package com.evnozo.yuejian.main.fragment

import adapter.HomeAdapter
import android.app.Activity
import android.view.View
import app.common.util.PreferenceUtils
import com.evnozo.yuejian.AppStart
import com.evnozo.yuejian.R
import com.evnozo.yuejian.main.activity.MainActivity
import gateway.await
import gateway.startGatewayLoggedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job C1: the home tab loads v1/app/home_page and lays out its rows. */
@RunWith(RobolectricTestRunner::class)
class HomeFeedJobTest {

    @Test
    fun theHomeTabShowsTheFortunePagerConsultDiscoveryAndDiaryRows() {
        val gateway = startGatewayLoggedIn("13800000031")
        try {
            // From the launcher, as a returning user: splash, then welcome, then the main screen.
            PreferenceUtils.putBoolean("key_isfirst_show_mention", false)
            val splash = AppStart.launch<Activity>(AppStart.launcherIntent()).get()
            AppStart.idle(1500)
            val welcome = AppStart.follow(splash)!!.get()
            welcome.findViewById<View>(R.id.lottie_view_bt)!!.performClick()
            val activity = AppStart.follow(welcome)!!.get() as MainActivity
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
