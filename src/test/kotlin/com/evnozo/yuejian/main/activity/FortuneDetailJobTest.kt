package com.evnozo.yuejian.main.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.util.DateUtils2
import com.evnozo.yuejian.AppStart
import com.evnozo.yuejian.R
import com.evnozo.yuejian.main.fragment.DayLuckFragment
import com.evnozo.yuejian.main.fragment.WeekLuckFragment
import daily.fortune.ui.DayLuckFragment2
import gateway.await
import gateway.startGatewayLoggedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.DayOfWeek
import java.time.LocalDate

/** Job C3: today's card on the home tab opens the fortune detail, whose day page reads the day from the gateway. */
@RunWith(RobolectricTestRunner::class)
class FortuneDetailJobTest {

    private fun laidOut(list: RecyclerView) = list.apply { measure(0, 0); layout(0, 0, 1080, 20000) }

    private val today = DateUtils2.todayText("yyyy-MM-dd")

    /** Home tab → today's card → the fortune detail, whose day page has read the day: the day card's row. */
    private fun openDayCard(): Pair<FortuneDetailActivity, View> {
        val main = AppStart.launch<MainActivity>(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).get()
        val card = await {
            main.homeFragment!!.childFragmentManager.fragments.filterIsInstance<DayLuckFragment2>().firstOrNull {
                it.view?.findViewById<TextView>(R.id.tv_title)?.text?.toString() == "日运 $today"
            }
        }
        card.requireView().performClick()
        val detail = AppStart.follow(main)!!.get() as FortuneDetailActivity
        val day = await { detail.supportFragmentManager.fragments.filterIsInstance<DayLuckFragment>().firstOrNull() }
        await { day.adapter.data.takeIf { it.isNotEmpty() } }
        return detail to laidOut(day.recyclerView).findViewHolderForAdapterPosition(day.adapter.headerLayoutCount)!!.itemView
    }

    @Test
    fun c3_todaysCardOpensTheDayFortune() {
        val gateway = startGatewayLoggedIn("13800000033")
        try {
            // The day page reads the day from the gateway and offers the domains to unlock.
            val row = openDayCard().second
            assertEquals(View.VISIBLE, row.requireViewById<View>(R.id.unlock_area).visibility)
            assertTrue(gateway.requests().count { it.endsWith("/daily") } >= 2)
        } finally {
            gateway.stop()
        }
    }

    @Test
    fun c3_aTappedDomainIsReadByTheGateway() {
        val gateway = startGatewayLoggedIn("13800000034")
        try {
            val (detail, row) = openDayCard()
            val grid = laidOut(row.requireViewById(R.id.gridview))
            grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            row.requireViewById<View>(R.id.unlock_area).performClick()

            // The reading replaces the day's row: read the row the list shows now.
            val work = row.context.getString(R.string.text_work_title)
            val shown = await {
                val day = detail.supportFragmentManager.fragments.filterIsInstance<DayLuckFragment>().first()
                laidOut(day.recyclerView).findViewHolderForAdapterPosition(day.adapter.headerLayoutCount)?.itemView
                    ?.takeIf { it.requireViewById<TextView>(R.id.tv_domain_name).text.toString() == work }
            }
            val content = shown.requireViewById<TextView>(R.id.tv_domain_content).text.toString()
            assertTrue(content, content.matches(Regex("月见在${today}的$work：\\d+分。")))
            assertEquals(View.VISIBLE, shown.requireViewById<View>(R.id.group_domain).visibility)
            assertTrue(gateway.requests().any { it.endsWith("/astrology/domain") })
        } finally {
            gateway.stop()
        }
    }

    @Test
    fun c3_theWeekTabShowsThisWeek() {
        val gateway = startGatewayLoggedIn("13800000035")
        try {
            val detail = openDayCard().first
            detail.requireViewById<View>(R.id.tvWeekLuckTitle).performClick()
            val week = await { detail.supportFragmentManager.fragments.filterIsInstance<WeekLuckFragment>().firstOrNull() }
            await { week.adapter.data.takeIf { it.isNotEmpty() } }
            val row = laidOut(week.recyclerView).findViewHolderForAdapterPosition(week.adapter.headerLayoutCount)!!.itemView
            val monday = LocalDate.now().with(DayOfWeek.MONDAY)
            assertEquals("周运 $monday~${monday.plusDays(6)}", row.requireViewById<TextView>(R.id.tvDate).text.toString())
        } finally {
            gateway.stop()
        }
    }
}
