package com.evnozo.yuejian.caldelio.chart

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.evnozo.yuejian.mine.openMine
import com.evnozo.yuejian.mine.startMain
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.robolectric.shadows.ShadowDialog
import app.auth.NetworkServiceInitializer
import app.bootstrap.FormBodyBuilder
import app.core.ProfileType
import com.evnozo.yuejian.AppStart
import com.evnozo.yuejian.R
import gateway.StandInGateway
import gateway.await
import gateway.startGatewayLoggedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * From the main screen: Mine tab → the people list → the own card opens the natal chart, drawn from
 * the server's scene, with each body's reading (sign and house) for the house system shown. There, 星盘详情 tables
 * the chart's planets, aspects and houses; a planet's row opens its reading.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NatalChartJobTest {
    private lateinit var gateway: StandInGateway

    @Before
    fun setUp() {
        gateway = startGatewayLoggedIn("13900139012")
    }

    @After
    fun tearDown() = gateway.stop()

    private fun own(type: String = ProfileType.User.value, name: String = "月见", date: String = "2024-02-24", time: String = "20:30") =
        NetworkServiceInitializer.newService.createArchive(type, FormBodyBuilder.newBuilder()
        .add("nickname", name).add("birthDate", date).add("birthTime", time).add("birthTimezone", "8")
        .add("birthLongitude", "116.4").add("birthLatitude", "39.9").build(), null).blockingFirst().data!!

    private lateinit var list: Activity

    /** From the launcher: the Mine tab (the tab bar's fourth), the people list, then the own card. */
    private fun openOwnChart(beforeTap: () -> Unit = {}): AstroProfileActivity {
        val main = startMain().apply { openMine() }
        main.findViewById<View>(R.id.consult_history_view)!!.performClick()
        list = AppStart.follow(main)!!.get()
        val card = await { list.findViewById<View>(R.id.cl_self_archive) }
        beforeTap()
        card.performClick()
        return AppStart.follow(list)!!.get() as AstroProfileActivity
    }

    private fun texts(v: View): List<TextView> = (v as? TextView)?.let(::listOf)
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }.orEmpty()

    /** 星盘详情 beside 星盘设置 opens the detail sheet; each of its tabs scrolls to its table, drawn as NAME-tab.png. */
    private fun openDetail(page: AstroProfileActivity, name: String): BottomSheetDialog {
        await { page.points["moon"] }
        AppStart.tap(texts(page.binding.astroContent).single { it.text == "星盘详情" })
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertTrue(page.detailPage != null)
        val tabs = sheet.findViewById<ViewGroup>(R.id.segments)!!
        for (i in 0 until tabs.childCount) {
            AppStart.tap(tabs.getChildAt(i))
            AppStart.idle(1000)
            // Robolectric draws no frames, and a smooth scroll moves only as its view is drawn: this is that draw.
            sheet.findViewById<View>(R.id.scroll)!!.computeScroll()
            assertTrue(tabs.getChildAt(i).isSelected)
            AppStart.screenshot(page, "$name-${(tabs.getChildAt(i) as TextView).text}", sheet)
        }
        return sheet
    }

    @Test
    fun theOwnChartIsDrawnWithTheReadingOfEachBody() {
        // Full moon of 24 Feb 2024, 20:30 in Beijing: the Moon stood in Virgo, the Sun in Pisces.
        own()
        val page = openOwnChart()
        await { page.points["moon"] }
        assertTrue(page.points["moon"]!!.placement!!.startsWith("月亮落在处女座"))
        assertTrue(page.points["sun"]!!.placement!!.startsWith("太阳落在双鱼座"))
        assertEquals(page.binding.astroContent, page.chartPanel!!.parent)
    }

    @Test
    fun theDetailSheetTablesEachChartAndARowOpensThePlanetsReading() {
        own()
        // New moon of 10 Mar 2024, 17:00 in Beijing: the Moon in Pisces.
        own(ProfileType.Friend.value, "阿青", "2024-03-10", "17:00")
        val page = openOwnChart()
        val sheet = openDetail(page, "detail-own")
        val ownRows = texts(sheet.findViewById(R.id.content)!!).map { it.text.toString() }
        assertTrue(ownRows.containsAll(listOf("行星位置", "相位表", "宫位与宫主星", "月亮", "12 宫")))
        val moon = texts(sheet.findViewById(R.id.content)!!).single { it.text == "月亮" }
        AppStart.tap(generateSequence(moon as View) { it.parent as? View }.first { it.hasOnClickListeners() })
        val reading = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(reading.findViewById<TextView>(android.R.id.message)!!.text.startsWith("月亮落在处女座"))
        AppStart.screenshot(page, "detail-own-reading", reading)
        reading.dismiss()
        sheet.dismiss()
        AppStart.idle()
        AppStart.screenshot(page, "chart-controls")
        val friendRow = list.findViewById<RecyclerView>(com.synonor.base.R.id.recycler_view)!!
        await { friendRow.findViewHolderForAdapterPosition(friendRow.adapter!!.itemCount - 1) }.itemView.performClick()
        val friend = AppStart.follow(list)!!.get() as AstroProfileActivity
        val friendRows = texts(openDetail(friend, "detail-friend").findViewById(R.id.content)!!).map { it.text.toString() }
        assertNotEquals(ownRows, friendRows)
    }

    @Test
    fun aProfileDeletedMeanwhileShowsTheChartAsUnavailableWithoutRetry() {
        val profile = own()
        val page = openOwnChart { NetworkServiceInitializer.newService.deleteProfile(profile.profileId, profile.profileType).blockingFirst() }
        val status = await { (page.binding.astroContent.getChildAt(0) as? android.widget.TextView)?.takeIf { it.text == "星盘不可用" } }
        assertTrue(!status.hasOnClickListeners())
    }
}
