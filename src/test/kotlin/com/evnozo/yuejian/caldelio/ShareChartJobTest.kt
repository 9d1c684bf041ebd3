package com.evnozo.yuejian.caldelio

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.dalsavo.AlleriaOverviewFragment
import com.evnozo.yuejian.AppStart
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.MergeCaldelioInfoBean
import com.evnozo.yuejian.relationship.activity.matchFromTheStart
import gateway.StandInGateway
import gateway.await
import gateway.startGatewayLoggedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * From the main screen: a match result's synastry icon opens the two people's chart page (with
 * the pair report the shop offers), and its share button captures the chart as a picture for WeChat.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShareChartJobTest {
    private lateinit var gateway: StandInGateway

    @Before
    fun setUp() {
        gateway = startGatewayLoggedIn("13900139008")
    }

    @After
    fun tearDown() = gateway.stop()

    @Test
    fun theSynastryPageOpensFromAMatchAndItsChartIsShared() {
        val result = matchFromTheStart()
        await { result.fragment.predestination }
        result.requireViewById<View>(R.id.iv_merge_caldelio).performClick()
        val page = AppStart.follow(result)!!.get() as MergeCaldelioActivity
        val chart = page.supportFragmentManager.fragments.filterIsInstance<AlleriaOverviewFragment>().single()
        val rows = await { chart.adapter?.data?.takeIf { it.isNotEmpty() } }.map { it as MergeCaldelioInfoBean }
        assertEquals(listOf("阿月", "小林"), rows.first().profiles.map { it.nickname })
        assertEquals(listOf("report_relationship_exploration"), rows.last().reportProducts!!.map { it.reportProductId })
        AppStart.idle(1000)
        // Each element's bar fills by its share of the highest score.
        assertTrue((page.requireViewById<View>(R.id.progressView1).layoutParams as ConstraintLayout.LayoutParams).matchConstraintPercentWidth > 0f)
        AppStart.screenshot(page, "synastry")

        // Read down the page, the share button writes the picture, then opens the share page; without WeChat the share is refused.
        page.requireViewById<RecyclerView>(com.synonor.base.R.id.recycler_view).scrollBy(0, 2000)
        AppStart.idle()
        page.requireViewById<View>(R.id.ivShare).performClick()
        val opened = await { AppStart.idle(); generateSequence { shadowOf(page).nextStartedActivity }
            .firstOrNull { it.component?.className == ShareCaldelioActivity::class.java.name } }
        val share = AppStart.launch<ShareCaldelioActivity>(opened).get()
        AppStart.screenshot(share, "share-chart")
        share.findViewById<View>(R.id.tv_wechat)!!.performClick()
        AppStart.idle()
        assertTrue(File(share.filesDir, "caldelioShare.jpg").length() > 0)
        assertEquals("分享失败！", ShadowToast.getTextOfLatestToast())
    }
}
