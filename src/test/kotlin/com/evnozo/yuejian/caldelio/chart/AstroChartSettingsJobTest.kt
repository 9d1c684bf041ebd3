/*
 * Reaches the own natal chart from the main screen and checks two things on it: its settings
 * sheet, which changes the house system the chart is fetched with, and its pattern cards. setUp
 * logs in and creates the user's profile through the service. Because of that, openOwnChart finds
 * the own card in the people list. Each test starts from the page openOwnChart returns. The
 * settings tests check the result in two ways: they read the house system from the returned chart
 * and from the page's displaySettings, and they count chart requests recorded by the gateway.
 */
package com.evnozo.yuejian.caldelio.chart

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.auth.NetworkServiceInitializer
import app.bootstrap.FormBodyBuilder
import app.core.ProfileType
import com.evnozo.yuejian.AppStart
import com.evnozo.yuejian.R
import com.evnozo.yuejian.main.activity.MainActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.synonor.common.widget.view.widget.BottomNavigation.view.BottomNavigation
import gateway.StandInGateway
import gateway.await
import gateway.startGatewayLoggedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** From the main screen: the own chart's settings change the house system it is asked for; its patterns can be picked. */
@RunWith(RobolectricTestRunner::class)
class AstroChartSettingsJobTest {
    private lateinit var gateway: StandInGateway

    @Before
    fun setUp() {
        // blockingFirst holds setUp until the server has the profile, so the list opened later
        // already shows the own card.
        gateway = startGatewayLoggedIn("13900139031")
        // 24 Feb 2024, 20:30 in Beijing: Venus and Mars, and the Sun and Saturn, stood together.
        NetworkServiceInitializer.newService.createArchive(ProfileType.User.value, FormBodyBuilder.newBuilder()
            .add("nickname", "月见").add("birthDate", "2024-02-24").add("birthTime", "20:30").add("birthTimezone", "8")
            .add("birthLongitude", "116.4").add("birthLatitude", "39.9").build(), null).blockingFirst()
    }

    @After
    fun tearDown() = gateway.stop()

    /**
     * Walks main screen → bottom tab at index 3 → consult_history_view → self archive card,
     * following each started activity. It returns only after page.chart is non-null, so callers
     * may dereference it with !!.
     */
    private fun openOwnChart(): AstroProfileActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigation>(R.id.bottom_navigation_bar)!!.navigationLayout.getChildAt(3).performClick()
        // The tab's content loads after the click, so the looper runs 1000 ms before
        // consult_history_view is looked up.
        AppStart.idle(1000)
        main.findViewById<View>(R.id.consult_history_view)!!.performClick()
        val list = AppStart.follow(main)!!.get()
        // The people list fills asynchronously, so the card is awaited rather than looked up once.
        await { list.findViewById<View>(R.id.cl_self_archive) }.performClick()
        val page = AppStart.follow(list)!!.get() as AstroProfileActivity
        await { page.chart }
        return page
    }

    /**
     * Depth-first search for the first TextView whose text equals the string exactly. Children are
     * tried in order, and the result is null when none matches.
     */
    private fun find(v: View, text: String): TextView? = (v as? TextView)?.takeIf { it.text == text }
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), text) } }

    /**
     * The sheet is taken as the latest dialog shown, so the cast fails if the tap on 星盘设置 shows
     * anything other than a BottomSheetDialog.
     */
    private fun openSettings(page: AstroProfileActivity): BottomSheetDialog {
        find(page.binding.astroContent, "星盘设置")!!.performClick()
        return ShadowDialog.getLatestDialog() as BottomSheetDialog
    }

    /**
     * Counts every recorded request equal to this line. Callers use only the difference between
     * two counts, so requests made while the page opened do not matter.
     */
    private fun chartRequests() = gateway.requests().count { it == "GET /api/gateway/v2/caldelio_chart" }

    @Test
    fun theWholeSignHouseSystemChosenInSettingsIsWhatTheChartIsAskedFor() {
        val page = openOwnChart()
        // Before any change the chart reports P. fallbackFrom is the field later compared with the
        // sheet's choice.
        assertEquals("P", page.chart!!.chart!!.fallbackFrom)
        val sheet = openSettings(page)
        (find(sheet.window!!.decorView, "整宫")!!.parent as View).performClick()
        // The click above goes to the label's parent view. The await comes after the dismiss and
        // waits until the page's chart reports W, and then the page's own setting must agree.
        sheet.dismiss()
        await { page.chart?.chart?.fallbackFrom?.takeIf { it == "W" } }
        assertEquals("W", page.displaySettings.houseSystem)
    }

    @Test
    fun settingsClosedUnchangedAskForNoNewChart() {
        val page = openOwnChart()
        // The baseline is taken after the page has loaded its chart, so only requests caused by
        // the sheet can raise the count.
        val asked = chartRequests()
        openSettings(page).dismiss()
        // Gives any request triggered by closing the sheet 500 ms to reach the gateway before the
        // counts are compared.
        AppStart.idle(500)
        assertEquals(asked, chartRequests())
    }

    @Test
    fun aPatternTappedIsSelectedAndTappedAgainLetGo() {
        val page = openOwnChart()
        // The patterns arrive with the chart. The assertion below expects the profile's birth data
        // to give a venus-mars conjunction among them.
        val patterns = page.chart!!.patterns!!
        assertTrue(patterns.any { it.id == "conjunction:venus-mars" })
        // The pager's first child is taken as a RecyclerView, and its card views are reached
        // through view holders.
        val pager = page.patternDeck!!.pager.getChildAt(0) as RecyclerView
        val card = await { pager.findViewHolderForAdapterPosition(0) }.itemView
        // The first card must show the text that describe() gives for the first pattern with the
        // current chart.
        assertTrue(find(card, patterns[0].describe(page.chart!!.chart)!!) != null)
        card.performClick()
        // One tap selects the first pattern. A second tap on the same card, after the pager has
        // had 100 ms to rebind, must clear the selection to null.
        assertEquals(patterns[0], page.selectedPattern)
        AppStart.idle(100)
        pager.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertNull(page.selectedPattern)
    }
}
