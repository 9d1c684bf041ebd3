/*
 * Opens the memory page from the main screen's fourth bottom-bar tab, against a logged-in gateway.
 * One test turns memory on and seeds a summary before opening the page. The other opens it with
 * memory off, is sent to the rules page first, and then opens the page again. Page text appears in
 * timed ticks, so awaitTicking advances the main looper in steps instead of relying on plain
 * polling.
 */
package com.evnozo.yuejian.consult.memory

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.auth.NetworkServiceInitializer
import com.evnozo.yuejian.AppStart
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.ConsultMemorySwitcherUpdateCmd
import com.evnozo.yuejian.consult.activity.ConsultMemoryActivity
import com.evnozo.yuejian.main.activity.MainActivity
import com.synonor.common.utils.LoginUtils
import gateway.StandInGateway
import gateway.startGatewayLoggedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** From the app's start: the Mine tab's memory row opens the memory page with the gateway's summary. */
@RunWith(RobolectricTestRunner::class)
class ConsultMemoryJobTest {
    private lateinit var gateway: StandInGateway

    @Before
    fun setUp() {
        gateway = startGatewayLoggedIn("13800138018")
    }

    @After
    fun tearDown() = gateway.stop()

    /** Runs the main looper (typing ticks are 40 ms apart) until [read] gives a value, for at most ten seconds. */
    private fun <T> awaitTicking(read: () -> T?): T {
        // 100 rounds of 100 ms of looper time make up the ten seconds; the short real sleep
        // between rounds gives background threads time to answer.
        repeat(100) {
            AppStart.idle(100)
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun theMineTabsMemoryRowOpensThePageWithTheGatewaysSummary() {
        // The switch is turned on through the network service before any screen opens;
        // blockingFirst waits for the reply.
        NetworkServiceInitializer.newService.updateConsultMemorySwitch(ConsultMemorySwitcherUpdateCmd(true)).blockingFirst()
        val note = "你最近常问换工作的事，也担心和家人的相处。"
        gateway.memory.remember(LoginUtils.accountId!!, note)

        val main = AppStart.launch<MainActivity>(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).get()
        main.binding.bottomNavigationBar.navigationLayout.getChildAt(3).performClick()
        AppStart.idle()
        main.mineFragment!!.requireView().findViewById<View>(R.id.memory_view)!!.performClick()
        val page = AppStart.follow(main)!!.get()
        assertEquals(ConsultMemoryActivity::class.java, page.javaClass)
        val shown = awaitTicking {
            // takeIf yields null until the whole note is shown, so a partly typed text keeps the
            // loop going.
            page.findViewById<TextView>(R.id.tv_memory_content)?.text?.toString()?.takeIf { it.contains(note) }
        }
        assertTrue(shown.contains(note))
        // endsWith matches the summary call whatever method prefix it was recorded with.
        assertTrue(gateway.requests().any { it.endsWith("v1/app/memory_summary") })
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.btMemoryMore)!!.visibility)
    }

    @Test
    fun aNewUserSeesTheRulesFirstThenThePageOffersToTurnMemoryOn() {
        val main = AppStart.launch<MainActivity>(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).get()
        main.binding.bottomNavigationBar.navigationLayout.getChildAt(3).performClick()
        AppStart.idle()
        val row = main.mineFragment!!.requireView().findViewById<View>(R.id.memory_view)!!
        row.performClick()
        // Memory off and nothing remembered: the first visit shows the rules instead of the page.
        val first = AppStart.follow(main)!!.get()
        // The wait ends only when the first page has both launched the rules page and is
        // finishing.
        val rules = awaitTicking { org.robolectric.Shadows.shadowOf(first).nextStartedActivity?.takeIf { first.isFinishing } }
        assertEquals(com.evnozo.yuejian.consult.activity.ConsultMemoryRulesActivity::class.java.name, rules.component!!.className)
        // The click guard keeps the last click time in a static field; resetting it to zero stops
        // the second tap on the same row from being dropped as a repeat.
        com.synonor.common.utils.MultipleClickUtil::class.java.getDeclaredField("mLastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        row.performClick()
        val page = AppStart.follow(main)!!.get()
        // Waiting for the retry view lets the page finish loading; with memory off, that view
        // carries the enable label.
        val enable = awaitTicking { page.findViewById<TextView>(R.id.tv_memory_retry) }
        assertEquals(page.getString(R.string.chatbot_enable_memory), enable.text.toString())
        enable.performClick()
        awaitTicking { gateway.requests().takeIf { "PUT /api/gateway/v1/user/switchers/CONSULTATION_MEMORY" in it } }
        assertTrue(!page.isFinishing)
    }
}
