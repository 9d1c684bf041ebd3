package com.evnozo.yuejian.main.fragment

import adapter.HomeAdapter
import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.util.PreferenceUtils
import app.insight.ui.ReportProductAdapter
import com.evnozo.yuejian.AppStart
import com.evnozo.yuejian.R
import com.evnozo.yuejian.caldelio.chart.AstroProfileActivity
import com.evnozo.yuejian.relationship.activity.createPeople
import com.evnozo.yuejian.main.activity.MainActivity
import com.evnozo.yuejian.utils.MarqueeView
import gateway.await
import gateway.startGatewayLoggedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home tab loads v1/app/home_page and lays out its rows under the date strip. */
@RunWith(RobolectricTestRunner::class)
class HomeFeedJobTest {

    @Test
    fun theHomeTabShowsTheDateStripFortuneCardAndTheBannersAndReportCardsTheServerHolds() {
        val gateway = startGatewayLoggedIn("13800000031")
        try {
            gateway.home.addBanner("b1", "月见周年庆", gateway.baseUrl + "pages/bridge/bridge")
            gateway.home.addReport("report:1", "年度运势报告", "你的一年", gateway.baseUrl + "api/gateway/tarot/images/tarot_00.png")
            // From the launcher, as a returning user: splash, then welcome, then the main screen.
            PreferenceUtils.putBoolean("key_isfirst_show_mention", false)
            val splash = AppStart.launch<Activity>(AppStart.launcherIntent()).get()
            AppStart.idle(1500)
            val welcome = AppStart.follow(splash)!!.get()
            welcome.findViewById<View>(R.id.lottie_view_bt)!!.performClick()
            val activity = AppStart.follow(welcome)!!.get() as MainActivity
            val home = await { activity.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull() }
            val adapter = home.adapter as HomeAdapter
            // The fortune, the (empty) consult entry, discovery, the banner ticker, the diary prompt and the report cards.
            val types = await { adapter.data.map { it.type }.takeIf { 8 in it } }
            assertEquals(listOf(1, 7, 3, 6, 8, 5), types)
            assertTrue("GET /api/gateway/v1/app/home_page" in gateway.requests())
            val tip = adapter.data.first { it.type == 8 }.diaryPrompt!!
            assertTrue(activity.getString(tip.title).isNotBlank())

            // The date strip shows five days; the fortune card shows the day's reading from the server.
            val strip = home.mBinding.timeRecyclerView
            assertEquals(5, await { strip.childCount.takeIf { it == 5 } })
            assertTrue(strip.height > 0)
            await { adapter.viewPager?.findViewById<TextView>(R.id.tv_title)?.takeIf { it.isShown && it.text.startsWith("日运 ") } }
            AppStart.idle(500)
            val list = home.recyclerView
            assertTrue(adapter.viewPager!!.height in 1 until activity.window.decorView.height)
            // The rows the server's banners and report cards fill.
            fun row(type: Int): View {
                val position = types.indexOf(type)
                list.scrollToPosition(position)
                return await { list.findViewHolderForAdapterPosition(position)?.itemView }
            }
            val ticker = row(6).findViewById<MarqueeView>(R.id.marqueeActivity)!!
            assertEquals("月见周年庆", (ticker.currentView as TextView).text.toString())
            val reports = row(5).findViewById<RecyclerView>(R.id.reportRecyclerView)!!
            assertEquals(listOf("年度运势报告"), (reports.adapter as ReportProductAdapter).data.map { it.title })
            // With the own profile saved, the discovery row's chart entry opens the chart, not the birth-info dialog.
            createPeople()
            row(3).findViewById<View>(R.id.entry_zodiac)!!.performClick()
            assertEquals(AstroProfileActivity::class.java.name, await { shadowOf(activity).nextStartedActivity }.component!!.className)
        } finally {
            gateway.stop()
        }
    }
}
