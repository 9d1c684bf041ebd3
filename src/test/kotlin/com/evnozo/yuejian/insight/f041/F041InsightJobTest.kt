package com.evnozo.yuejian.insight.f041

import android.view.View
import app.auth.NetworkServiceInitializer
import app.bootstrap.FormBodyBuilder
import com.evnozo.yuejian.AppStart
import com.evnozo.yuejian.R
import com.evnozo.yuejian.mine.startMain
import com.synonor.common.widget.view.widget.BottomNavigation.view.BottomNavigation
import gateway.StandInGateway
import gateway.await
import gateway.startGatewayLoggedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** From the main screen's Insight tab: the report shelf, all reports of a group, picking a person. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class F041InsightJobTest {
    private lateinit var gateway: StandInGateway

    @Before
    fun setUp() {
        gateway = startGatewayLoggedIn("13900139077")
        for ((type, name) in listOf("user" to "月见", "friend" to "小林")) {
            NetworkServiceInitializer.newService.createArchive(type,
                FormBodyBuilder.newBuilder().add("nickname", name).add("gender", 2).add("birthDate", "1995-05-05").build(), null
            ).blockingFirst()
        }
    }

    @After
    fun tearDown() = gateway.stop()

    private fun View.find(text: String): View? = ArrayList<View>()
        .also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT or View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.firstOrNull()

    @Test
    fun theShelfItsGroupsAndAFriendsShelf() {
        val main = startMain()
        main.requireViewById<BottomNavigation>(R.id.bottom_navigation_bar).navigationLayout.getChildAt(1).performClick()
        val page = main.insightFragment!!.requireView()
        // The own shelf previews one of the group's two reports and offers both.
        await { page.find("全面了解自己") }
        assertNull(page.find("2026年度趋势报告"))
        AppStart.screenshot(main, "insight-shelf")
        AppStart.tap(page.find("全部 2")!!)
        val all = AppStart.follow(main)!!.get()
        assertEquals(F041AllReportsActivity::class.java, all.javaClass)
        assertNotNull(all.window.decorView.find("2026年度趋势报告"))

        // Picking the friend loads the friend's shelf, which shows every report at once, none of the user alone.
        page.find("小林")!!.performClick()
        await { page.find("2026年度趋势报告") }
        assertNull(page.find("全面了解自己"))
    }
}
