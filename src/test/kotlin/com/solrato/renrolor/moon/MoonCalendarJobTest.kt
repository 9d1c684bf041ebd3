package com.solrato.renrolor.moon

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import adapter.HomeAdapter
import app.common.util.PreferenceUtils
import app.profile.HostHolder
import app.renrolor.SoundEngine
import app.renrolor.YearMonthDay
import com.evnozo.yuejian.AppStart
import com.evnozo.yuejian.databinding.ItemHomeDiscoveryBinding
import com.evnozo.yuejian.main.activity.MainActivity
import com.evnozo.yuejian.main.fragment.HomeFragment
import gateway.await
import gateway.startGatewayLoggedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The moon-phase page, opened from home's quick entry, shows any date picked on its calendar sheet. */
@RunWith(RobolectricTestRunner::class)
class MoonCalendarJobTest {

    @After
    fun quiet() = SoundEngine.stop()

    private fun <T : View> find(v: View, name: String): T? = v.takeIf { it.javaClass.simpleName == name }?.let {
        @Suppress("UNCHECKED_CAST")
        it as T
    } ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find<T>(g.getChildAt(it), name) } }

    private fun textOf(v: View, text: String): TextView? = (v as? TextView)?.takeIf { it.text == text }
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { textOf(g.getChildAt(it), text) } }

    /** Steps the sheet's month with its chevrons to [target]'s month and taps that day's cell in the grid. */
    private fun pick(sheet: CalendarSheet, from: YearMonthDay, target: YearMonthDay) {
        val months = (target.year * 12 + target.month) - (from.year * 12 + from.month)
        val chevron = find<View>(sheet, "ChevronButton")!!.let { prev -> if (months < 0) prev else (prev.parent as ViewGroup).let { it.getChildAt(it.indexOfChild(prev) + 1) } }
        repeat(Math.abs(months)) { chevron.performClick(); AppStart.idle(400) }
        val grid = find<View>(sheet, "MoonGridView")!!
        grid.draw(Canvas(Bitmap.createBitmap(grid.width, grid.height, Bitmap.Config.ARGB_8888)))
        val d = grid.resources.displayMetrics.density
        val index = target.copy(day = 1).weekday() + target.day - 1
        val x = (index % 7 + 0.5f) * grid.width / 7f
        val y = 60 * d * (index / 7) + 22 * d + 30 * d
        val t = SystemClock.uptimeMillis()
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        AppStart.idle(600)
    }

    @Test
    fun aDatePickedOnTheCalendarShowsItsLunarDateAndSolarTerm() {
        val gateway = startGatewayLoggedIn("13900139061")
        try {
            PreferenceUtils.putBoolean("key_isfirst_show_mention", false)
            val splash = AppStart.launch<Activity>(AppStart.launcherIntent()).get()
            AppStart.idle(1500)
            val welcome = AppStart.follow(splash)!!.get()
            welcome.findViewById<View>(com.evnozo.yuejian.R.id.lottie_view_bt)!!.performClick()
            val main = AppStart.follow(welcome)!!.get() as MainActivity
            val home = await { main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull() }
            fun lists(v: View): List<RecyclerView> = listOfNotNull(v as? RecyclerView) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } } ?: emptyList())
            val list = lists(home.requireView()).first { it.adapter === home.adapter }
            // The quick entries sit in the discovery row, below the fortune cards.
            val position = await { (home.adapter as HomeAdapter).data.indexOfFirst { it.type == 3 }.takeIf { it >= 0 } }
            list.scrollToPosition(position)
            val row = await { list.findViewHolderForAdapterPosition(position) }
            ItemHomeDiscoveryBinding.bind(row.itemView).entryMoonPhase.root.performClick()
            val page = AppStart.follow(main)!!.get() as MoonPhaseActivity
            val root = page.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as LinearLayout
            // The date opens the calendar on the day shown, today; 4 Feb 2024 is picked on it.
            ((root.getChildAt(0) as ViewGroup).getChildAt(1)).performClick()
            AppStart.idle(600)
            assertTrue(page.calendar.isOpen())
            pick(page.calendar, YearMonthDay.today(), YearMonthDay(2024, 2, 4))
            assertEquals(YearMonthDay(2024, 2, 4), page.day.date)
            // 4 Feb 2024 is the 25th of the twelfth lunar month of the year 癸卯 and the start of spring (立春).
            val info = (root.getChildAt(2) as TextView).text.toString()
            assertTrue(info, info.startsWith("癸卯年腊月廿五  "))
            assertTrue(info, info.endsWith("  立春"))
            assertEquals("2024-2-4", ((root.getChildAt(0) as ViewGroup).getChildAt(1) as TextView).text)
            assertFalse(page.calendar.isOpen())
            // The panel below computes the same day: 立春's card, the waning crescent of 腊月廿五 in 腊月's cycle, whose
            // full moon fell on 26 Jan (Beijing time) and whose cycle ends with the new moon of 10 Feb.
            AppStart.idle(600)
            assertEquals("立春", textOf(page.panel, "立春")!!.text)
            assertEquals("残月 腊月廿五", find<View>(page.panel, "PhaseHead")!!.contentDescription)
            assertEquals("月相周期 腊月", find<View>(page.panel, "CycleLine")!!.contentDescription)
            val events = find<View>(page.panel, "EventRows")!!.contentDescription.toString()
            assertTrue(events, events.contains("满月 1月26日 ") && events.contains("新月 2月10日 "))
        } finally {
            gateway.stop()
        }
    }

    @Test
    fun theCalendarStopsAt1950AndTodayLeadsBack() {
        val page = Robolectric.buildActivity(MoonPhaseActivity::class.java, android.content.Intent(
            org.robolectric.RuntimeEnvironment.getApplication(), MoonPhaseActivity::class.java).putExtra(MoonPhaseActivity.EXTRA_DATE, "1950-1-15")).setup().get()
        page.calendar.show(page.day.date)
        AppStart.idle(600)
        val title = textOf(page.calendar, "1950年1月")!!
        // Going back from January 1950 leaves the range, so the month stays.
        find<View>(page.calendar, "ChevronButton")!!.performClick()
        AppStart.idle(400)
        assertEquals("1950年1月", title.text)
        // The month and the day shown are away from today, so "今天" shows and leads back to it.
        assertEquals(View.VISIBLE, textOf(page.calendar, "今天")!!.visibility)
        textOf(page.calendar, "今天")!!.performClick()
        AppStart.idle(600)
        assertEquals(YearMonthDay.today(), page.day.date)
    }

    @Test
    fun theSoundToggleTurnsTheSoundOffAndKeepsTheChoice() {
        val page = Robolectric.buildActivity(MoonPhaseActivity::class.java).setup().get()
        val toggle = find<View>(page.window.decorView, "SoundToggle")!!
        val before = SoundEngine.isSoundEnabled()
        toggle.performClick()
        assertEquals(!before, SoundEngine.isSoundEnabled())
        assertEquals(!before, HostHolder.host.getBoolean("renrolor_sound_on", before))
        toggle.performClick()
        assertEquals(before, HostHolder.host.getBoolean("renrolor_sound_on", !before))
    }
}
