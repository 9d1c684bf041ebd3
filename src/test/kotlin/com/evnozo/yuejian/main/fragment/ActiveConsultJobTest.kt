package com.evnozo.yuejian.main.fragment

import adapter.HomeAdapter
import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import app.consult.continuity.ConsultContinuityStore
import com.evnozo.yuejian.AppStart
import com.evnozo.yuejian.R
import com.evnozo.yuejian.consult.activity.ConsultActivity
import com.evnozo.yuejian.mine.startMain
import com.evnozo.yuejian.tarot.CardDrawActivity
import com.synonor.common.widget.view.widget.RoundConstraintLayout
import gateway.await
import gateway.startGatewayLoggedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf

/** A reading left before it ends is offered on the home feed, to resume or to dismiss. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ActiveConsultJobTest {

    /**
     * Returns the first feed row of the given type as it is laid out. The list is measured and
     * laid out into a 1080 by 20000 area so that rows far down still get a view holder. The
     * adapter index is offset by the header count because view-holder positions include headers.
     */
    private fun homeRow(home: HomeFragment, type: Int): View {
        val list = home.recyclerView
        list.measure(0, 0); list.layout(0, 0, 1080, 20000)
        val adapter = home.adapter as HomeAdapter
        val index = adapter.data.indexOfFirst { it.type == type }
        return list.findViewHolderForAdapterPosition(index + adapter.headerLayoutCount)!!.itemView
    }

    @Test
    fun aReadingLeftUnfinishedIsResumedFromHomeThenDismissed() {
        val gateway = startGatewayLoggedIn("13800000041")
        try {
            val main = startMain()
            val home = await { main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull() }
            val adapter = home.adapter as HomeAdapter
            // The feed counts as loaded only once a type-8 row is present. Before any reading, the
            // type-7 row must have no active entry.
            await { adapter.data.takeIf { d -> d.any { it.type == 8 } } }
            assertNull(adapter.data.first { it.type == 7 }.activeConsultEntry)

            // A tarot question from the centre button, its three cards drawn, and the reading shown.
            main.binding.bottomNavigationBar.navigationLayout.getChildAt(2).performClick()
            AppStart.idle()
            // The controller is kept so that the consultation can later be taken through pause,
            // stop and destroy.
            val consultController = AppStart.follow(main)!!
            val consult = consultController.get() as ConsultActivity
            consult.getBinding().etQuestion.setText("他还会回来吗")
            consult.getBinding().btSend.performClick()
            await { consult.items.lastOrNull()?.takeIf { it.itemType == 7 } }
            consult.getBinding().btDrawFirst.performClick()
            // The request is peeked rather than taken, so that the same request can be answered
            // later with the draw screen's result.
            val request = shadowOf(consult).peekNextStartedActivity()
            val shuffle = AppStart.follow(consult)!!.get()
            shuffle.requireViewById<View>(R.id.direct_start_touch_target).performClick()
            AppStart.idle(2000)
            shuffle.requireViewById<View>(R.id.bt_continue).performClick()
            AppStart.idle(1000)
            val draw = AppStart.follow(shuffle)!!.get() as CardDrawActivity
            // Each pass taps the card view until the confirm button shows, confirms the pick and
            // lets 600 ms pass. The loop ends once the continue button appears.
            while (draw.binding.btContinue.visibility != View.VISIBLE) {
                await { draw.binding.cardDrawView.performClick(); draw.binding.btSure.takeIf { it.visibility == View.VISIBLE } }
                draw.binding.btSure.performClick()
                AppStart.idle(600)
            }
            draw.binding.btContinue.performClick()
            // Robolectric does not deliver activity results on its own. The draw screen's result
            // intent is therefore handed to the consultation against the peeked request.
            shadowOf(consult).receiveResult(request, Activity.RESULT_OK, shadowOf(draw).resultIntent)
            // The reading is kept to compare with the one shown once the consultation is resumed.
            val reading = await { consult.items.lastOrNull()?.takeIf { it.lastInterpretation } }.text!!

            // The user leaves the page before the consultation is over: home offers it back.
            consult.getBinding().ivBack.performClick()
            consultController.pause().stop().destroy()
            val entry = await { adapter.data.firstOrNull { it.type == 7 }?.activeConsultEntry }
            assertEquals(1, entry.chatRoomType)
            assertTrue(entry.hasRemainingTime)
            val row = homeRow(home, 7)
            assertEquals(View.VISIBLE, row.requireViewById<View>(R.id.headerContainer).visibility)
            // Minutes come from integer division, so 899 999 ms remaining gives 14.
            assertEquals(main.getString(R.string.home_active_remaining_minutes_format_1, entry.remainingMillis / 60_000),
                row.requireViewById<TextView>(R.id.tvCountdown).text.toString())
            // The countdown reads on its chip.
            val chip = row.requireViewById<RoundConstraintLayout>(R.id.countdownChip).delegate.backgroundColor
            // The countdown's text colour against its chip's background must reach a contrast
            // ratio of at least 4.5.
            assertTrue(ColorUtils.calculateContrast(row.requireViewById<TextView>(R.id.tvCountdown).currentTextColor, chip) >= 4.5)

            // Resume: the consultation opens again with its own messages from the gateway.
            row.requireViewById<View>(R.id.headerContainer).performClick()
            val resumed = AppStart.follow(main)!!.get() as ConsultActivity
            assertEquals(reading, await { resumed.items.lastOrNull()?.takeIf { it.lastInterpretation } }.text)
            // The resumed page must have requested this conversation from the gateway by its id.
            assertTrue("GET /api/gateway/v1/conversations/${entry.conversationId}" in gateway.requests())

            // Dismiss: a tap on the card's close icon, as it shows on home; the card goes and the stored snapshot with it.
            val at = adapter.data.indexOfFirst { it.type == 7 } + adapter.headerLayoutCount
            home.recyclerView.requestLayout(); home.recyclerView.scrollToPosition(at); AppStart.idle()
            val close = home.recyclerView.findViewHolderForAdapterPosition(at)!!.itemView.requireViewById<View>(R.id.ivActiveConsultClose)
            AppStart.screenshot(main, "active_consult_card")
            AppStart.tap(close)
            assertNull(adapter.data.first { it.type == 7 }.activeConsultEntry)
            assertTrue(ConsultContinuityStore.loadAll().isEmpty())
        } finally {
            // This sits in finally so that a failing assertion still stops the gateway.
            gateway.stop()
        }
    }
}
