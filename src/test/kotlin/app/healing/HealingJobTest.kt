package app.healing

import com.evnozo.yuejian.bean.ConsultationV1DetailMessageDTO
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

/** Job D11 through the view model HealingDialogueActivity drives, against the stand-in gateway. */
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
    fun d11_talkThenReadTheTalkBack() {
        val talk = HealingChatViewModel()
        talk.startSession(PageMode.NEW, null)
        // The greeting types out; the blessing waits for the exit dialog.
        val greeted = await { talk.state.value?.takeIf { it.phase == LoadState.TYPING } }
        assertEquals(MessageType.ASSISTANT, greeted.messages.single().type)
        assertTrue(greeted.endRemark!!.contains("月见"))
        assertFalse(greeted.isInputEnabled)
        talk.markMessage(greeted.messages.single().id)
        assertTrue(talk.state.value!!.isInputEnabled)

        talk.submitInput("最近睡不好")
        val replied = await { talk.state.value?.takeIf { it.phase == LoadState.TYPING } }
        assertEquals(listOf(MessageType.ASSISTANT, MessageType.USER, MessageType.HEALING_REPLY), replied.messages.map { it.type })
        assertTrue(replied.messages.last().content.contains("最近睡不好"))
        val sessionId = replied.sessionId!!

        val history = HealingChatViewModel()
        history.startSession(PageMode.READ_ONLY, sessionId)
        val read = await { history.state.value?.takeIf { it.phase == LoadState.READ_ONLY } }
        assertEquals(listOf(MessageType.USER, MessageType.HEALING_REPLY), read.messages.map { it.type })
        assertEquals(replied.messages.last().posit, read.messages.last().posit)
        assertFalse(read.isInputEnabled)
    }

    @Test
    fun historyMergesDirectiveLinesIntoTheReplyBeforeThem() {
        val state = HealingDialogueStateMachine(PageMode.READ_ONLY).fromHistory(listOf(
            ConsultationV1DetailMessageDTO(messageId = "1", role = "user", content = "hi"),
            ConsultationV1DetailMessageDTO(messageId = "2", role = "assistant", content = "reply"),
            ConsultationV1DetailMessageDTO(messageId = "3", role = "ai", content = "天使祝福：平安"),
            ConsultationV1DetailMessageDTO(messageId = "4", role = "assistant", content = "肯定语:  我很好 "),
        ))
        assertEquals(listOf("1", "2"), state.messages.map { it.id })
        assertEquals("平安", state.messages.last().angelBless)
        assertEquals("我很好", state.messages.last().posit)
        assertEquals("reply", state.messages.last().content)
    }
}
