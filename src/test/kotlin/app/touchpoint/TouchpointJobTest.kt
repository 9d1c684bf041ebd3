package app.touchpoint

import com.evnozo.yuejian.main.activity.MainActivity
import com.synonor.common.utils.LoginUtils
import gateway.await
import gateway.startGatewayLoggedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job C8: a touchpoint the server sends the user shows once as a dialog on home, and its display is receipted. */
@RunWith(RobolectricTestRunner::class)
class TouchpointJobTest {

    @Test
    fun aSentTouchpointShowsOnceOnHomeAndItsDisplayIsReceipted() {
        val gateway = startGatewayLoggedIn("13800000032")
        try {
            gateway.home.sendTouchpoint(LoginUtils.accountId, "101", "新牌阵上线", "试试关系牌阵", "稍后")
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            val main = controller.get()
            await { gateway.requests().takeIf { "POST /api/gateway/v1/app/sync_notification" in it } }
            val dialog = await {
                controller.windowFocusChanged(true)
                main.supportFragmentManager.findFragmentByTag("TouchpointDialog") as? TouchpointDialogFragment
            }
            assertEquals("新牌阵上线", dialog.dialogData!!.touchpoint.content.title)
            assertEquals(listOf("101 display"), await { gateway.home.receipts().takeIf { it.isNotEmpty() } })
            assertNull("consumed once shown", TouchpointStore.getCachedState())
            dialog.dismiss()
            // Dismissal is not among the message's tracking events, so no second receipt follows.
            await { main.supportFragmentManager.findFragmentByTag("TouchpointDialog").takeIf { it == null } ?: Unit }
            assertEquals(listOf("101 display"), gateway.home.receipts())
        } finally {
            gateway.stop()
        }
    }
}
