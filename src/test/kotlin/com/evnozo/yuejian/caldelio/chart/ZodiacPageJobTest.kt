/*
 * Opens the own chart from the main screen and checks its first screen: the headline and the
 * nine-cell board, and how the cells keep in step with the readings sheet's pager. A tapped cell
 * opens the sheet with the pager at that cell's index. Changing the page moves the selected cell,
 * and dismissing the sheet clears every selection. The profile is created inside the test, after
 * login, so the list shows the own card.
 */
package com.evnozo.yuejian.caldelio.chart

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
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
 * The zodiac page of the own chart: Mine tab → the people list → the own card; above the chart stand
 * the headline and the nine cells; a tapped cell opens the readings sheet at its reading, and paging moves the highlight.
 */
@RunWith(RobolectricTestRunner::class)
class ZodiacPageJobTest {
    private lateinit var gateway: StandInGateway

    @Before
    fun setUp() {
        gateway = startGatewayLoggedIn("13900139031")
    }

    @After
    fun tearDown() = gateway.stop()

    /**
     * Gathers the text of every TextView under a view in depth-first order; views of other kinds
     * add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the first ViewPager2 found depth-first, checking the view itself before its
     * children, or null.
     */
    private fun find(view: View): ViewPager2? = view as? ViewPager2
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }

    @Test
    fun aTappedCellOpensItsReadingAndPagingMovesTheHighlight() {
        // Full moon of 24 Feb 2024, 20:30 in Beijing: the Sun in Pisces, the Moon in Virgo.
        NetworkServiceInitializer.newService.createArchive(ProfileType.User.value, FormBodyBuilder.newBuilder()
            .add("nickname", "月见").add("birthDate", "2024-02-24").add("birthTime", "20:30").add("birthTimezone", "8")
            .add("birthLongitude", "116.4").add("birthLatitude", "39.9").build(), null).blockingFirst()
        // Same route as elsewhere: bottom tab at index 3, a 1000 ms idle for the tab to load, then
        // consult_history_view and the self archive card.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigation>(R.id.bottom_navigation_bar)!!.navigationLayout.getChildAt(3).performClick()
        AppStart.idle(1000)
        main.findViewById<View>(R.id.consult_history_view)!!.performClick()
        val list = AppStart.follow(main)!!.get()
        await { list.findViewById<View>(R.id.cl_self_archive) }.performClick()
        val page = AppStart.follow(list)!!.get() as AstroProfileActivity

        // firstScreen is null until the page builds it, so it is awaited.
        val screen = await { page.firstScreen }
        // The message argument lists all hero texts, so a failure shows what the headline actually
        // held.
        assertTrue(texts(screen.hero).toString(), texts(screen.hero).any { it.startsWith("太阳双鱼座") })
        assertEquals(9, screen.board.cells.size)
        // Cell 1 is tapped, so the sheet's pager must open at item 1. The reading awaited below is
        // the Moon's text.
        screen.board.cells[1].performClick()
        AppStart.idle()
        val sheet = page.getBottomSheetOf()!!
        val content = sheet.window!!.decorView
        val pager = find(content)!!
        assertEquals(1, pager.currentItem)
        // The reading text appears in the sheet after it opens, so it is awaited before the cell's
        // selection is checked.
        await { texts(content).firstOrNull { it.startsWith("月亮落在处女座") } }
        assertTrue(screen.board.cells[1].isSelected)
        // Paging by setting currentItem must move the board's selection from cell 1 to cell 2,
        // with only one cell selected.
        pager.currentItem = 2
        AppStart.idle()
        assertTrue(screen.board.cells[2].isSelected && !screen.board.cells[1].isSelected)
        // Once the sheet is dismissed, no cell may stay selected.
        sheet.dismiss()
        AppStart.idle()
        assertTrue(screen.board.cells.none { it.isSelected })
    }
}
