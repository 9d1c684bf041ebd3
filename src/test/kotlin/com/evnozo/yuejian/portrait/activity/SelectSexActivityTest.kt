package com.evnozo.yuejian.portrait.activity

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.auth.NetworkServiceInitializer
import app.bootstrap.FormBodyBuilder
import com.evnozo.yuejian.AppStart
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.PortraitDataBean
import com.evnozo.yuejian.mine.startMain
import com.synonor.common.widget.view.widget.BottomNavigation.view.BottomNavigation
import gateway.StandInGateway
import gateway.await
import gateway.startGatewayLoggedIn
import jalritia.JalriTiaFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Requesting a portrait from the launcher: Insight tab, "灵魂伴侣", pick a gender, generation starts. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SelectSexActivityTest {
    private lateinit var gateway: StandInGateway

    @Before
    fun setUp() {
        // Each test logs in under its own fixed account string; tearDown stops the gateway again.
        gateway = startGatewayLoggedIn("13900139066")
        // blockingFirst waits for the profile to be created before the test starts, since the
        // Insight page must later show its nickname.
        NetworkServiceInitializer.newService.createArchive("user",
            FormBodyBuilder.newBuilder().add("nickname", "月见").add("gender", 2).add("birthDate", "1995-05-05").build(), null
        ).blockingFirst()
    }

    @After
    fun tearDown() = gateway.stop()

    /**
     * Depth-first search for the first TextView whose text equals the given text exactly. It
     * returns null if none matches, so callers wrap it in await or use !!.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    @Test
    fun pickingAGenderStartsGeneration() {
        val main = startMain()
        main.requireViewById<BottomNavigation>(R.id.bottom_navigation_bar).navigationLayout.getChildAt(1).performClick()
        AppStart.idle()
        // The own profile has loaded (the avatar row shows its name) before the explore card is tapped.
        val page = main.insightFragment!!.requireView()
        await { page.withText("月见") }
        (page.withText("灵魂伴侣")!!.parent as View).performClick()
        // await retries until the main screen has started another activity; follow returns that
        // activity's controller.
        val select = await { AppStart.follow(main) }.get()
        assertEquals(SelectSexActivity::class.java, select.javaClass)

        AppStart.tap(select.requireViewById(R.id.girlRadioButton))
        AppStart.screenshot(select, "select_sex")
        AppStart.tap(select.requireViewById(R.id.bt_ok))
        assertTrue(select.isFinishing)
        val portrait = AppStart.follow(select)!!.get() as PortraitActivity
        val list = portrait.supportFragmentManager.fragments.filterIsInstance<JalriTiaFragment>().single()
        // The rows arrive asynchronously from the gateway, so this waits until the list is not
        // empty.
        val rows = await { list.adapter?.data?.takeIf { it.isNotEmpty() } }.map { it as PortraitDataBean }
        assertEquals(1, rows.first().mateStatus)
        // The girl picked is the mate type the generation was asked for.
        assertEquals("A portrait of mate type 2.", rows.last().soulmatesBottomBean?.content)
    }
}
