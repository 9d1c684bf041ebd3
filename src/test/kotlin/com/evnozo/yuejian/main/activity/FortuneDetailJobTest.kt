package com.evnozo.yuejian.main.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.util.DateUtils2
import com.evnozo.yuejian.AppStart
import com.evnozo.yuejian.R
import com.evnozo.yuejian.main.fragment.DayLuckFragment
import daily.fortune.ui.DayLuckFragment2
import gateway.await
import gateway.startGatewayLoggedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job C3: today's card on the home tab opens the fortune detail, whose day page reads the day from the gateway. */
@RunWith(RobolectricTestRunner::class)
class FortuneDetailJobTest {

    private fun laidOut(list: RecyclerView) = list.apply { measure(0, 0); layout(0, 0, 1080, 20000) }

    @Test
    fun c3_todaysCardOpensTheDayFortune() {
        val gateway = startGatewayLoggedIn("13800000033")
        try {
            val main = AppStart.launch<MainActivity>(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).get()
            val today = DateUtils2.todayText("yyyy-MM-dd")
            val card = await {
                main.homeFragment!!.childFragmentManager.fragments.filterIsInstance<DayLuckFragment2>().firstOrNull {
                    it.view?.findViewById<TextView>(R.id.tv_title)?.text?.toString() == "日运 $today"
                }
            }
            card.requireView().performClick()
            val detail = AppStart.follow(main)!!.get() as FortuneDetailActivity

            // The day page reads the day from the gateway and offers the domains to unlock.
            val day = await { detail.supportFragmentManager.fragments.filterIsInstance<DayLuckFragment>().firstOrNull() }
            await { day.adapter.data.takeIf { it.isNotEmpty() } }
            val row = laidOut(day.recyclerView).findViewHolderForAdapterPosition(day.adapter.headerLayoutCount)!!.itemView
            assertEquals(View.VISIBLE, row.requireViewById<View>(R.id.unlock_area).visibility)
            assertTrue(gateway.requests().count { it.endsWith("/daily") } >= 2)
        } finally {
            gateway.stop()
        }
    }
}
