/*
 * Launches the app under Robolectric with a gateway that reports audit mode. The centre tab then
 * starts HealingDialogueActivity; the test sends a message and reads the session back through a
 * fresh read-only view model. Waits go through the ticking helper, which runs AppStart.idle
 * between reads so that timed steps such as the typed greeting can proceed. A second test feeds
 * fromHistory a raw message list and checks how directive lines are folded into the reply before
 * them.
 */
package app.healing

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import app.common.util.PreferenceUtils
import com.evnozo.yuejian.AppStart
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.ConsultationV1DetailMessageDTO
import com.evnozo.yuejian.healing.HealingDialogueActivity
import com.evnozo.yuejian.main.activity.MainActivity
import gateway.StandInGateway
import gateway.await
import gateway.startGatewayLoggedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** From the app's start: in audit mode the centre tab opens the healing talk, against the stand-in gateway. */
@RunWith(RobolectricTestRunner::class)
class HealingJobTest {
    private lateinit var gateway: StandInGateway

    @Before
    fun setUp() {
        gateway = startGatewayLoggedIn("13900139011")
    }

    @After
    fun tearDown() = gateway.stop()

    @Test
    fun inAuditModeTheCentreTabOpensTheHealingTalkThenTheTalkReadsBack() {
        // With auditCheck at 1, the app stores key_audit_mode as true; that stored flag is what
        // the next await waits for.
        gateway.auditCheck = 1
        val main = AppStart.launch<MainActivity>(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).get()
        await { PreferenceUtils.getBoolean("key_audit_mode", false).takeIf { it } }
        // The tap waits until audit mode is stored, since the centre tab (child 2) only opens the
        // healing talk in that mode.
        main.binding.bottomNavigationBar.navigationLayout.getChildAt(2).performClick()
        AppStart.idle()
        val page = AppStart.follow(main)!!.get() as HealingDialogueActivity
        // ViewModelProvider on the page returns the instance the activity already uses, so this
        // state is the screen's own.
        val talk = ViewModelProvider(page)[HealingChatViewModel::class.java]
        // The greeting types out (40 ms a character); the input opens when it has.
        val greeted = ticking { talk.state.value?.takeIf { it.isInputEnabled } }
        assertTrue(greeted.endRemark!!.contains("月见"))
        val input = page.findViewById<EditText>(R.id.etMessage)!!
        input.setText("最近睡不好")
        page.findViewById<View>(R.id.btSend)!!.performClick()
        val replied = ticking { talk.state.value?.takeIf { it.messages.lastOrNull()?.type == MessageType.HEALING_REPLY } }
        // Greeting, user message and reply arrive in that order, and the send clears the input
        // field.
        assertEquals(listOf(MessageType.ASSISTANT, MessageType.USER, MessageType.HEALING_REPLY), replied.messages.map { it.type })
        assertTrue(replied.messages.last().content.contains("最近睡不好"))
        assertEquals("", input.text.toString())

        // A new view model loads the stored session by its id in READ_ONLY mode, apart from the
        // live screen.
        val history = HealingChatViewModel()
        history.startSession(PageMode.READ_ONLY, replied.sessionId!!)
        val read = await { history.state.value?.takeIf { it.phase == LoadState.READ_ONLY } }
        // The stored history has no greeting, only the user message and the reply. Its posit
        // matches the live reply, and input stays off.
        assertEquals(listOf(MessageType.USER, MessageType.HEALING_REPLY), read.messages.map { it.type })
        assertEquals(replied.messages.last().posit, read.messages.last().posit)
        assertFalse(read.isInputEnabled)
    }

    /**
     * Each of up to 200 rounds runs AppStart.idle(100) and returns the first non-null read,
     * sleeping 5 ms between rounds. Once the rounds run out it fails with "timed out".
     */
    private fun <T> ticking(read: () -> T?): T {
        repeat(200) {
            AppStart.idle(100)
            read()?.let { return it }
            Thread.sleep(5)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun historyMergesDirectiveLinesIntoTheReplyBeforeThem() {
        val state = HealingDialogueStateMachine(PageMode.READ_ONLY).fromHistory(listOf(
            ConsultationV1DetailMessageDTO(messageId = "1", role = "user", content = "hi"),
            ConsultationV1DetailMessageDTO(messageId = "2", role = "assistant", content = "reply"),
            ConsultationV1DetailMessageDTO(messageId = "3", role = "ai", content = "天使祝福：平安"),
            ConsultationV1DetailMessageDTO(messageId = "4", role = "assistant", content = "肯定语:  我很好 "),
        ))
        // Messages 3 and 4 hold no text of their own and merge into message 2, whether their role
        // is "ai" or "assistant". The full-width colon prefix gives angelBless "平安", and the
        // ASCII-colon prefix gives posit, trimmed from "  我很好 " to "我很好"; the reply's content
        // stays "reply".
        assertEquals(listOf("1", "2"), state.messages.map { it.id })
        assertEquals("平安", state.messages.last().angelBless)
        assertEquals("我很好", state.messages.last().posit)
        assertEquals("reply", state.messages.last().content)
    }
}
