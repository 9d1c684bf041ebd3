/*
 * Runs the touchpoint flow end to end with a logged-in gateway. withGateway queues a touchpoint
 * through its send callback before the login, waits until TouchpointStore holds the synced one,
 * runs the test and stops the gateway. Screens ask for the dialog when their window gains focus,
 * which the tests raise through windowFocusChanged. The gateway's receipts list then shows which
 * tracking events were reported. The third test shows that a question under way on the consult
 * page holds the touchpoint back, leaving it cached and unreceipted.
 */
package app.touchpoint

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.evnozo.yuejian.AppStart
import com.evnozo.yuejian.R
import com.evnozo.yuejian.consult.activity.ConsultActivity
import com.evnozo.yuejian.consult.activity.ConsultMemoryActivity
import com.evnozo.yuejian.main.activity.MainActivity
import gateway.StandInGateway
import gateway.await
import gateway.startGatewayLoggedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * A touchpoint the server sends the user shows once as a dialog on its page (home, or the consult page), and its
 * display is receipted. The app syncs touchpoints when the user logs in, so the server holds each one before the login,
 * and the screen opens once the sync has brought it.
 */
@RunWith(RobolectricTestRunner::class)
class TouchpointJobTest {

    /**
     * send is handed to startGatewayLoggedIn, which calls it with the gateway and an id; the tests
     * pass that id as sendTouchpoint's first argument.
     */
    private fun <T> withGateway(phone: String, send: (StandInGateway, String) -> Unit, test: (StandInGateway) -> T) {
        val gateway = startGatewayLoggedIn(phone, send)
        try {
            // The login's sync has brought the touchpoint before any screen asks for it.
            await { TouchpointStore.getCachedState() }
            test(gateway)
        } finally {
            gateway.stop()
        }
    }

    /** The consultation the main screen's centre button opens. */
    private fun openConsultFromCentreTab(): ActivityController<*> {
        val main = AppStart.launch<MainActivity>(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).get()
        // Child 2 of the navigation layout is the centre button; its click starts the consult
        // activity, which follow then launches.
        main.binding.bottomNavigationBar.navigationLayout.getChildAt(2).performClick()
        AppStart.idle()
        return AppStart.follow(main)!!
    }

    @Test
    fun aSentTouchpointShowsOnceOnHomeAndItsDisplayIsReceipted() = withGateway("13800000032", { gateway, id ->
        gateway.home.sendTouchpoint(id, "101", "新牌阵上线", "试试关系牌阵", "稍后")
    }) { gateway ->
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        val dialog = await {
            // Focus is raised on every poll, so the screen gets repeated chances to show the
            // dialog once the touchpoint is available.
            controller.windowFocusChanged(true)
            main.supportFragmentManager.findFragmentByTag("TouchpointDialog") as? TouchpointDialogFragment
        }
        assertEquals("新牌阵上线", dialog.dialogData!!.touchpoint.content.title)
        assertEquals(listOf("101 display"), await { gateway.home.receipts().takeIf { it.isNotEmpty() } })
        // Showing takes the touchpoint out of the cache, so no later page can show it again.
        assertNull("consumed once shown", TouchpointStore.getCachedState())
        dialog.dismiss()
        // Dismissal is not among the message's tracking events, so no second receipt follows.
        await { main.supportFragmentManager.findFragmentByTag("TouchpointDialog").takeIf { it == null } ?: Unit }
        assertEquals(listOf("101 display"), gateway.home.receipts())
    }

    @Test
    fun aTouchpointForTheConsultPageShowsThereAndItsButtonOpensTheMemoryPage() = withGateway("13800000033", { gateway, id ->
        gateway.home.sendTouchpoint(id, "301", "AI 记忆上线", "让 AI 记住你的近况", "稍后", "consultation_home", "去看看", "consultation_memory")
    }) { gateway ->
        val controller = openConsultFromCentreTab()
        val consult = controller.get() as ConsultActivity
        val card = await {
            controller.windowFocusChanged(true)
            consult.supportFragmentManager.findFragmentByTag("TouchpointDialog") as? TouchpointDialogFragment
        }.requireView()
        assertEquals("AI 记忆上线", card.findViewById<TextView>(R.id.touchpoint_title)!!.text.toString())
        card.findViewById<View>(R.id.touchpoint_primary)!!.performClick()
        AppStart.idle()
        // The primary button's navigate target opens the memory activity, read back as the consult
        // activity's next started intent.
        assertEquals(ConsultMemoryActivity::class.java.name, shadowOf(consult).nextStartedActivity.component!!.className)
        // The click adds a second receipt after the display receipt, in that order.
        assertEquals(listOf("301 display", "301 click"), await { gateway.home.receipts().takeIf { it.size == 2 } })
    }

    @Test
    fun aConsultPageTouchpointWaitsWhileAQuestionIsUnderWay() = withGateway("13800000034", { gateway, id ->
        gateway.home.sendTouchpoint(id, "302", "AI 记忆上线", "让 AI 记住你的近况", "稍后", "consultation_home", "去看看", "consultation_memory")
    }) { gateway ->
        val controller = openConsultFromCentreTab()
        val consult = controller.get() as ConsultActivity
        consult.getBinding().etQuestion.setText("这份工作适合我吗")
        consult.getBinding().btSend.performClick()
        await { consult.items.lastOrNull()?.takeIf { it.itemType == 7 } }
        // Focus comes only after the sent question has added its item, so the page is busy when it
        // checks for a touchpoint.
        controller.windowFocusChanged(true)
        // Half a second of looper time passes without a dialog, showing that the touchpoint is
        // held back and not merely late.
        AppStart.idle(500)
        assertNull(consult.supportFragmentManager.findFragmentByTag("TouchpointDialog"))
        assertTrue(gateway.home.receipts().isEmpty())
        // The touchpoint remains cached under its delivery id for a later chance.
        assertEquals("302", TouchpointStore.getCachedState()?.message?.deliveryId)
    }
}
