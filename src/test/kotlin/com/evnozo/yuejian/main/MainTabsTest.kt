/*
 * Tests BottomNavigation on its own, then inside MainActivity with a logged-in gateway. The bare
 * setup gives five icons for four pages, and its tab listener records every position in clicked
 * and returns true only for 2. The MainActivity tests check which tabs resume which fragments,
 * that the centre tab starts ConsultActivity, and that widget_route extras passed through
 * newIntent lead to a consult or, when there is no own chart, to the chart editor.
 */
package com.evnozo.yuejian.main

import android.content.Intent
import android.os.Looper
import com.evnozo.yuejian.caldelio.CaldelioInfoEditActivity
import com.evnozo.yuejian.consult.activity.ConsultActivity
import com.evnozo.yuejian.main.activity.MainActivity
import gateway.await
import gateway.startGatewayLoggedIn
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import anim.TabAnimation
import com.synonor.common.widget.view.widget.BottomNavigation.bean.NavigationIconInfo
import com.synonor.common.widget.view.widget.BottomNavigation.view.BottomNavigation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The main screen's tab bar as MainActivity sets it up: four pages, swiping off, the centre tab's
 * tap consumed by the click listener; and the main screen itself: its tabs, centre button and widget routes.
 */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest {
    /**
     * JUnit builds a new instance for each test, so this list starts empty in every test.
     */
    private val clicked = ArrayList<Int>()

    private fun setUp(): Pair<BottomNavigation, List<Fragment>> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val pages = List(4) { Fragment() }
        // Five icons over four pages: in the tests below, tab 3 shows page 3, tab 4 shows page 2,
        // and the centre tab 2 is consumed.
        val icons = List(5) { NavigationIconInfo(normalIcon = android.R.drawable.star_off, selectIcon = android.R.drawable.star_on, title = "tab$it") }
        val navigation = BottomNavigation(activity)
        activity.setContentView(navigation)
        navigation.setIconInfoList(icons).setFragmentList(pages).setLifecycle(activity.lifecycle)
            .setFragmentManager(activity.supportFragmentManager).setIconMode(1).setDefaultIndex(0)
            .setCanScroll(false).setSmoothScroll(false).setOffscreenLimit(1).setAnimation(TabAnimation.ZoomIn)
            .setOnTabClickListener { _, position -> clicked.add(position); position == 2 }.build()
        // Runs the queued fragment transactions, so the pages are attached before any tab is
        // tapped.
        shadowOf(Looper.getMainLooper()).idle()
        return navigation to pages
    }

    @Test
    fun tappingATabShowsItsPage() {
        val (navigation, pages) = setUp()
        assertEquals(5, navigation.navigationLayout.childCount)
        navigation.navigationLayout.getChildAt(3).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, navigation.getmViewPager().currentItem)
        assertTrue(pages[3].isResumed)
    }

    @Test
    fun aConsumedTapKeepsThePageAndTheLastTabShowsThePageAtTheCentre() {
        val (navigation, _) = setUp()
        navigation.navigationLayout.getChildAt(2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The consumed centre tap leaves the pager on the default page 0.
        assertEquals(0, navigation.getmViewPager().currentItem)
        navigation.navigationLayout.getChildAt(4).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The listener is told of both taps, the consumed one included.
        assertEquals(listOf(2, 4), clicked)
        assertEquals(2, navigation.getmViewPager().currentItem)
    }

    @Test
    fun onTheMainScreenATabShowsItsPageAndTheCentreButtonOpensAConsult() {
        val gateway = startGatewayLoggedIn("13800000038")
        // The gateway is started inside the test, so finally stops it even when an assertion
        // fails.
        try {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val bar = main.binding.bottomNavigationBar
            bar.navigationLayout.getChildAt(3).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(main.mineFragment!!.isResumed)
            bar.navigationLayout.getChildAt(4).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(main.diaryFragment!!.isResumed)
            bar.navigationLayout.getChildAt(2).performClick()
            // In MainActivity, the centre tab does move the pager to 2 and also starts
            // ConsultActivity.
            assertEquals(2, bar.getmViewPager().currentItem)
            val consult = shadowOf(main).nextStartedActivity
            assertEquals(ConsultActivity::class.java.name, consult.component!!.className)
            assertEquals("TAROT", consult.getStringExtra("consult_tool"))
        } finally {
            gateway.stop()
        }
    }

    @Test
    fun aWidgetRouteOpensItsPageAndTheChartRoutesAskForAChartFirst() {
        val gateway = startGatewayLoggedIn("13800000039")
        try {
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            controller.newIntent(Intent().putExtra("widget_route", 1))
            // Route 1 starts the consult straight away, so there is nothing to wait for.
            assertEquals(ConsultActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity.component!!.className)
            // The user has no own chart yet (user-centre type 0), so the fortune route opens the chart editor.
            controller.newIntent(Intent().putExtra("widget_route", 0))
            // Polled because this route needs the chart check before it starts anything.
            val next = await { shadowOf(controller.get()).nextStartedActivity }
            assertEquals(CaldelioInfoEditActivity::class.java.name, next.component!!.className)
        } finally {
            gateway.stop()
        }
    }
}
