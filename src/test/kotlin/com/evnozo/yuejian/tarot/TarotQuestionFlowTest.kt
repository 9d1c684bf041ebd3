package com.evnozo.yuejian.tarot

import android.animation.ValueAnimator
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import app.caldelio.dialog.TarotCardArrayDialog
import com.evnozo.yuejian.AppStart
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.ProblemResultBean
import com.evnozo.yuejian.bean.TarotDialogueBean
import com.evnozo.yuejian.main.activity.InputProblemActivity
import gateway.StandInGateway
import gateway.await
import gateway.startGatewayLoggedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** Asking a question and picking a spread, then the cards, the reading and follow-up questions, of the older tarot flow. */
@RunWith(RobolectricTestRunner::class)
class TarotQuestionFlowTest {
    private lateinit var gateway: StandInGateway

    @Before
    fun setUp() {
        // The card deal, flips and fades all run as animators; at scale 0 each ends at once.
        ValueAnimator::class.java.getMethod("setDurationScale", Float::class.java).invoke(null, 0f)
        gateway = startGatewayLoggedIn("13800000051")
    }

    @After
    fun tearDown() = gateway.stop()

    /**
     * The question page as its start() opens it for a tarot question (feature type 3). Nothing in the build opens it:
     * its only openers, the explore tab's hot questions, sit in a fragment no screen hosts.
     */
    private fun openQuestionPage(): InputProblemActivity {
        val app = RuntimeEnvironment.getApplication()
        InputProblemActivity.start(app, 3)
        return AppStart.launch<InputProblemActivity>(shadowOf(app).nextStartedActivity).get()
    }

    /** Types [question], sends it and waits for the analysis; the intent the start button then opens. */
    private fun ask(page: InputProblemActivity, question: String): Intent {
        page.findViewById<EditText>(R.id.tv_edit_text_view)!!.setText(question)
        page.findViewById<View>(R.id.bt_send)!!.performClick()
        await { page.findViewById<TextView>(R.id.tv_button_text)!!.text.takeIf { it == page.getString(R.string.start_draw_cards) } }
        page.findViewById<View>(R.id.btStart)!!.performClick()
        return shadowOf(page).nextStartedActivity
    }

    @Test
    fun anEmptyQuestionIsRefused_aQuestionIsAnalysedAndOpensTheDraw() {
        val page = openQuestionPage()
        page.findViewById<View>(R.id.bt_send)!!.performClick()
        AppStart.idle()
        assertEquals(page.getString(R.string.text_common_input_full_question), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(page).nextStartedActivity)

        val next = ask(page, "今年换工作合适吗")
        assertEquals(TarotDialogueActivity::class.java.name, next.component!!.className)
        assertEquals(1, next.getIntExtra("chatRoomType", 0))
        val result = next.getParcelableExtra<ProblemResultBean>("problem_result_data")!!
        assertEquals("TAROT", result.toolType)
        assertEquals("今年换工作合适吗", result.question)
        // The three-card spread the analysis picked: three different cards of the deck.
        assertEquals(3, result.imageDTOList!!.map { it.aliasName }.toSet().size)
        assertTrue(page.isFinishing)
    }

    @Test
    fun theDrawnCardsAreRead_aFollowUpQuestionIsAnswered() {
        val dialogue = AppStart.launch<TarotDialogueActivity>(ask(openQuestionPage(), "这段感情会有结果吗")).get()
        val cards = dialogue.binding.containerCard
        // The dealt deck fans out once the user confirms the titles' OK; then they tap three cards, confirming each.
        await { dialogue.binding.tvOK.takeIf { it.hasOnClickListeners() } }.performClick()
        // Before picking, a drag across the fan turns the cards along with the finger.
        val fan = await { cards.unionBounds(cards.outerCardViewBounds)?.takeIf { cards.mCanTouchScroll } }
        val drag = { action: Int, d: Float ->
            cards.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, fan.exactCenterX() + d, fan.exactCenterY() + d, 0))
            cards.getChildAt(0).rotation
        }
        drag(MotionEvent.ACTION_DOWN, 0f)
        val turned = drag(MotionEvent.ACTION_MOVE, 10f)
        assertNotEquals(turned, drag(MotionEvent.ACTION_MOVE, 20f))
        drag(MotionEvent.ACTION_CANCEL, 20f)
        repeat(3) { pick ->
            val card = await { (0 until cards.childCount).mapNotNull { cards.getChildAt(it).findViewById<View>(R.id.iv_card) }
                .filter { it.hasOnClickListeners() }.getOrNull(pick) }
            card.performClick()
            await { dialogue.binding.bt9.takeIf { it.isShown } }.performClick()
            AppStart.idle(1_500)
        }
        val rows = { dialogue.adapter.data.map { it as TarotDialogueBean } }
        val reading = await { AppStart.idle(1_000); rows().lastOrNull { it.type == 1 }?.chatDataBean?.answer }
        assertTrue(reading, reading.startsWith("你问的是“这段感情会有结果吗”，抽到了"))

        dialogue.binding.editInput.setText("他会主动联系我吗")
        dialogue.binding.sendView.performClick()
        val answer = await { AppStart.idle(1_000); rows().last().takeIf { it.type == 1 }?.chatDataBean?.answer }
        assertTrue(answer, answer.startsWith("关于“他会主动联系我吗”，牌面仍指向：总结："))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun tappingTheToolbarHeadShowsTheDrawnCards() {
        val intent = ask(openQuestionPage(), "这段感情会有结果吗")
        val names = intent.getParcelableExtra<ProblemResultBean>("problem_result_data")!!.imageDTOList!!.map { it.aliasName!! }
        val dialogue = AppStart.launch<TarotDialogueActivity>(intent).get()
        AppStart.tap(await { dialogue.binding.toolbarHead.takeIf { it.hasOnClickListeners() } })
        val dialog = await { TarotCardArrayDialog.getInstance()?.dialog?.takeIf { it.isShowing } }
        val text = (dialog.findViewById<FrameLayout>(R.id.tarotCardArray)!!.getChildAt(0) as TextView).text.toString()
        names.forEach { assertTrue(text, text.contains(it)) }
        AppStart.screenshot(dialogue, "tarot_card_array_dialog")
    }
}
