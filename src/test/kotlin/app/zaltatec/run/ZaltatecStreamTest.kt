/*
 * Tests the streamed reading through the consult screen and through ZaltatecConsultViewModel
 * directly, against a logged-in gateway started and stopped around each test. The view-model tests
 * start a run and wait on runState until its phase is COMPLETED, INTERRUPTED or FAILED. They then
 * check the run's action and the single message the text deltas built. The third test follows the
 * interrupt path: a follow-up asks for extra cards, steerAway answers with another question
 * instead, and the abandoned tool call can no longer be answered.
 */
package app.zaltatec.run

import android.content.Intent
import com.evnozo.yuejian.AppStart
import com.evnozo.yuejian.consult.activity.ConsultActivity
import com.evnozo.yuejian.consult.zaltatec.agui.AgUiRunPhase
import gateway.StandInGateway
import gateway.await
import gateway.startGatewayLoggedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The streamed answer of a Lenormand reading (AG-UI over SSE, POST v2/consultant/messages) from the
 * stand-in gateway: the run the view model starts reads the events and builds the answer from the
 * text deltas.
 */
@RunWith(RobolectricTestRunner::class)
class ZaltatecStreamTest {
    private lateinit var gateway: StandInGateway

    @Before
    fun setUp() {
        gateway = startGatewayLoggedIn("13800138000")
    }

    @After
    fun tearDown() = gateway.stop()

    @Test
    fun aQuestionInAnOpenLenormandConsultationGetsTheStreamedAnswer() {
        val app = RuntimeEnvironment.getApplication()
        ConsultActivity.launchRecovery(app, "thread-7", 5, 60_000L, 15L)
        // launchRecovery starts the activity from the application, so the intent is read back from
        // its shadow and launched to bring the screen up.
        val started: Intent = shadowOf(app).nextStartedActivity
        val activity = AppStart.launch<ConsultActivity>(started).get()
        // The page takes no question while it loads the conversation.
        await { activity.getBinding().btSend.takeIf { it.isEnabled } }
        activity.getBinding().etQuestion.setText("他会联系我吗")
        activity.getBinding().btSend.performClick()
        // The answer is complete once send is enabled again and a second item has appeared; the
        // last item then holds the whole text.
        await { activity.items.takeIf { activity.getBinding().btSend.isEnabled && it.size > 1 } }
        assertEquals("关于「他会联系我吗」，牌面带来消息，事情很快会有进展。", activity.items.last().text)
        // The request log confirms that the question went out on the v2 messages route.
        assertTrue("POST /api/gateway/v2/consultant/messages" in gateway.requests())
    }

    @Test
    fun theInitialDrawStreamsTheAnswerTextUntilTheRunFinishes() {
        val vm = ZaltatecConsultViewModel()
        vm.startInitialRun("thread-1", "他会联系我吗", listOf("rider", "clover", "ship"))
        val run = await { vm.runState.value?.takeIf { it.state.phase == AgUiRunPhase.COMPLETED } }
        assertEquals(ZaltatecRunAction.INITIAL, run.action)
        assertEquals("关于「他会联系我吗」，「骑士、三叶草、船」带来消息，事情很快会有进展。", run.state.messages.single().content)
    }

    @Test
    fun aReadingThatStopsForExtraCardsIsSteeredAwayByAnotherQuestion() {
        val vm = ZaltatecConsultViewModel()
        vm.startInitialRun("thread-2", "他会联系我吗", listOf("rider", "clover", "ship"))
        await { vm.runState.value?.takeIf { it.state.phase == AgUiRunPhase.COMPLETED } }
        vm.sendFollowup("thread-2", "再抽两张看看什么时候")
        // The interruption's pending interaction carries the card count, the anchor card and the
        // question that asked for the cards.
        val asked = await { vm.runState.value?.state?.takeIf { it.phase == AgUiRunPhase.INTERRUPTED } }.pendingInteraction!!
        assertEquals(listOf(2, "ship", "再抽两张看看什么时候"), listOf(asked.drawCardCount, asked.anchorCardCode, asked.question))
        // Another question instead of the cards cancels the draw; the reading answers that question.
        vm.steerAway("thread-2", asked.toolCallId, "我该主动吗")
        val run = await { vm.runState.value?.takeIf { it.state.phase == AgUiRunPhase.COMPLETED } }
        assertEquals(ZaltatecRunAction.STEER_AWAY, run.action)
        assertEquals("关于「我该主动吗」，牌面带来消息，事情很快会有进展。", run.state.messages.single().content)
        // The cancelled draw can no longer be answered.
        vm.sendSupplementaryAnswer("thread-2", asked.toolCallId, listOf("house", "tree"))
        // Answering the cancelled tool call ends the run in FAILED, which await waits for in place
        // of the earlier COMPLETED.
        assertEquals(AgUiRunPhase.FAILED, await { vm.runState.value?.state?.phase?.takeIf { it == AgUiRunPhase.FAILED } })
    }
}
