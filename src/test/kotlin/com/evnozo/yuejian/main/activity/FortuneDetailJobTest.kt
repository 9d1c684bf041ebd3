/*
 * These tests go from the main screen's home tab to the fortune detail and check the day and week
 * pages there. openDayCard waits for the HomeDayLuckFragment titled with today's date and taps it.
 * It then follows into FortuneDetailActivity and waits for DayLuckFragment's data and its first
 * row after the headers. The tests check the unlock area and the daily requests, the choice of a
 * single domain and its reading, and the week tab's Monday-to-Sunday range and domain reading.
 * Each test starts its own logged-in gateway with its own number and stops it in finally.
 */
package com.evnozo.yuejian.main.activity

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.util.DateFormatUtils
import com.evnozo.yuejian.AppStart
import com.evnozo.yuejian.R
import com.evnozo.yuejian.main.fragment.DayLuckFragment
import com.evnozo.yuejian.mine.startMain
import com.evnozo.yuejian.main.fragment.WeekLuckFragment
import daily.fortune.ui.HomeDayLuckFragment
import gateway.await
import gateway.startGatewayLoggedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.time.DayOfWeek
import java.time.LocalDate

/** Today's card on the home tab opens the fortune detail, whose day page reads the day from the gateway. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FortuneDetailJobTest {

    /**
     * Formatted as yyyy-MM-dd; it must match both the card title and the domain reading text.
     */
    private val today = DateFormatUtils.todayText("yyyy-MM-dd")

    /** From the launcher: home tab → today's card → the fortune detail, whose day page has read the day: the day card's row. */
    private fun openDayCard(): Pair<FortuneDetailActivity, View> {
        val main = startMain()
        // Retries until a day card's title reads the day label followed by today's date, so a card
        // for another day is never tapped.
        val card = await {
            main.homeFragment!!.childFragmentManager.fragments.filterIsInstance<HomeDayLuckFragment>().firstOrNull {
                it.view?.findViewById<TextView>(R.id.tv_title)?.text?.toString() == "日运 $today"
            }
        }
        card.requireView().performClick()
        val detail = AppStart.follow(main)!!.get() as FortuneDetailActivity
        // There are three waits: first for the fragment, then for its data to be non-empty, then
        // for the first row after the headers to be bound.
        val day = await { detail.supportFragmentManager.fragments.filterIsInstance<DayLuckFragment>().firstOrNull() }
        await { day.adapter.data.takeIf { it.isNotEmpty() } }
        // The position is offset by headerLayoutCount, so the row returned is the day card and not
        // a header.
        return detail to await { day.recyclerView.findViewHolderForAdapterPosition(day.adapter.headerLayoutCount) }.itemView
    }

    /**
     * The !! fails if the cell at that position has not been laid out.
     */
    private fun RecyclerView.cell(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView
    /**
     * A domain counts as selected when its label is drawn bold; a null typeface counts as not
     * selected.
     */
    private fun View.isSelectedDomain() = requireViewById<TextView>(R.id.tvText).typeface?.isBold == true

    @Test
    fun todaysCardOpensTheDayFortune() {
        val gateway = startGatewayLoggedIn("13800000033")
        try {
            // The day page reads the day from the gateway and offers the domains to unlock.
            val row = openDayCard().second
            // The unlock area is visible before any domain has been read.
            assertEquals(View.VISIBLE, row.requireViewById<View>(R.id.unlock_area).visibility)
            // Counts the requests whose path ends in /daily; the test requires at least two.
            assertTrue(gateway.requests().count { it.endsWith("/daily") } >= 2)
        } finally {
            gateway.stop()
        }
    }

    @Test
    fun aTappedDomainIsReadByTheGateway() {
        val gateway = startGatewayLoggedIn("13800000034")
        try {
            val (detail, row) = openDayCard()
            val grid = row.requireViewById<RecyclerView>(R.id.gridview)
            AppStart.screenshot(detail, "day_page")
            // A touch selects the domain it lands on, and only that one.
            AppStart.tap(grid.cell(0))
            // After a tap on cell 0, cell 0 is bold and its neighbour is not.
            assertEquals(listOf(true, false), listOf(0, 1).map { grid.cell(it).isSelectedDomain() })
            AppStart.tap(grid.cell(5))
            // A tap on cell 5 moves the selection there, and cell 0 loses its bold.
            assertEquals(listOf(false, true), listOf(0, 5).map { grid.cell(it).isSelectedDomain() })
            val unlock = row.requireViewById<View>(R.id.unlock_area)
            // Scrolls the unlock area into view so that the screenshot and the tap reach it.
            unlock.requestRectangleOnScreen(Rect(0, 0, unlock.width, unlock.height), true)
            AppStart.screenshot(detail, "day_domain_selected")
            AppStart.tap(unlock)

            // The reading replaces the day's row: read the row the list shows now.
            val work = "贵人"
            // The fragment and row are read again on each retry, because the reading replaces the
            // row the list showed before.
            val shown = await {
                val day = detail.supportFragmentManager.fragments.filterIsInstance<DayLuckFragment>().first()
                day.recyclerView.findViewHolderForAdapterPosition(day.adapter.headerLayoutCount)?.itemView
                    ?.takeIf { it.findViewById<TextView>(R.id.tv_domain_name)?.text.toString() == work }
            }
            val content = shown.requireViewById<TextView>(R.id.tv_domain_content).text.toString()
            // The content must be today's date, the domain, and a whole-number score in the fixed
            // phrase; the message shows the text on failure.
            assertTrue(content, content.matches(Regex("月见在${today}的$work：\\d+分。")))
            assertEquals(View.VISIBLE, shown.requireViewById<View>(R.id.group_domain).visibility)
            assertEquals("领域解读", shown.requireViewById<TextView>(R.id.tv_greeting).text.toString())
            // Confirms that the domain reading was requested from the gateway.
            assertTrue(gateway.requests().any { it.endsWith("/astrology/domain") })
            AppStart.screenshot(detail, "day_domain_read")
        } finally {
            gateway.stop()
        }
    }

    @Test
    fun theWeekTabShowsThisWeek() {
        val gateway = startGatewayLoggedIn("13800000035")
        try {
            val detail = openDayCard().first
            // Taps the week title to switch the pager to the week page.
            detail.requireViewById<View>(R.id.tvWeekLuckTitle).performClick()
            val week = await { detail.supportFragmentManager.fragments.filterIsInstance<WeekLuckFragment>().firstOrNull() }
            await { week.adapter.data.takeIf { it.isNotEmpty() } }
            // The pager scrolls to the week page as it is drawn.
            AppStart.idle(1000)
            AppStart.screenshot(detail, "week_page")
            val row = await { week.recyclerView.findViewHolderForAdapterPosition(week.adapter.headerLayoutCount) }.itemView
            // with(MONDAY) stays within the ISO week, so a Sunday maps back six days to that
            // week's Monday.
            val monday = LocalDate.now().with(DayOfWeek.MONDAY)
            // The week title spans Monday to Monday plus six days, which is Sunday.
            assertEquals("周运 $monday~${monday.plusDays(6)}", row.requireViewById<TextView>(R.id.tvDate).text.toString())

            // A domain picked on the week card and unlocked is read by the gateway, and its reading shows on the week page.
            AppStart.tap(row.requireViewById<RecyclerView>(R.id.rvDomain).cell(0))
            // cvDomain is the week card's unlock control, tapped once a domain is picked.
            val unlock = row.requireViewById<View>(R.id.cvDomain)
            unlock.requestRectangleOnScreen(Rect(0, 0, unlock.width, unlock.height), true)
            AppStart.screenshot(detail, "week_card")
            AppStart.tap(unlock)
            // Retries until the row shows its domain name, which appears only after the reading
            // arrives.
            val shown = await {
                week.recyclerView.findViewHolderForAdapterPosition(week.adapter.headerLayoutCount)?.itemView
                    ?.takeIf { it.findViewById<TextView>(R.id.tvDomainName)?.isShown == true }
            }
            assertEquals("事业", shown.requireViewById<TextView>(R.id.tvDomainName).text.toString())
            val content = shown.requireViewById<TextView>(R.id.tvDomainTitle).text.toString()
            // The week reading carries the same date range as the title, then the domain and a
            // whole-number score.
            assertTrue(content, content.matches(Regex("月见在$monday~${monday.plusDays(6)}的事业：\\d+分。")))
            AppStart.screenshot(detail, "week_domain_read")
        } finally {
            gateway.stop()
        }
    }
}
