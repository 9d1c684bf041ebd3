package com.evnozo.yuejian.consult.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ConsultationFeedbackDialog
import app.tarot.spread.ConsultTool
import com.evnozo.yuejian.AppStart
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.ConsultationDialoguePayload
import com.evnozo.yuejian.mine.startMain
import com.evnozo.yuejian.tarot.CardDrawActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** Rating a reading, a tool's knowledge page and sharing a consultation as an image, from the main screen's centre tab. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ConsultPageJobsTest {
    private lateinit var gateway: StandInGateway

    @Before
    fun setUp() {
        gateway = startGatewayLoggedIn("13800138031")
    }

    @After
    fun tearDown() = gateway.stop()

    private fun openFromCentreTab(): ConsultActivity {
        val main = startMain()
        main.binding.bottomNavigationBar.navigationLayout.getChildAt(2).performClick()
        AppStart.idle()
        return AppStart.follow(main)!!.get() as ConsultActivity
    }

    /** Asks on the page, taps the draw button and hands back a drawn spread as the draw page does: the rating sheet that follows the reading. */
    private fun askAndRead(consult: ConsultActivity, question: String): Pair<String, ConsultationFeedbackDialog> {
        consult.getBinding().etQuestion.setText(question)
        consult.getBinding().btSend.performClick()
        await { consult.items.lastOrNull()?.takeIf { it.itemType == 7 } }
        consult.getBinding().btDrawFirst.performClick()
        val request = shadowOf(consult).nextStartedActivity
        val id = request.getStringExtra("conversation_id")!!
        val payload = ConsultationDialoguePayload(1, 1, id, ConsultTool.TAROT.code, question, "timeline", arrayListOf())
        shadowOf(consult).receiveResult(request, Activity.RESULT_OK, Intent().putExtra(CardDrawActivity.EXTRA_PAYLOAD, payload))
        await { consult.items.lastOrNull()?.takeIf { it.lastInterpretation } }
        return id to await { consult.supportFragmentManager.findFragmentByTag("ConsultationFeedbackDialog") as? ConsultationFeedbackDialog }
    }

    @Test
    fun aReadingIsRatedOnceAndALowRatingNeedsAReason() {
        val consult = openFromCentreTab()
        val (id, sheet) = askAndRead(consult, "这次面试能过吗")
        val view = sheet.requireView()
        view.findViewById<RadioGroup>(R.id.rg_ratings)!!.check(R.id.rb_bad)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.ll_reason_section)!!.visibility)
        // A low rating without a reason is refused; nothing is sent.
        view.findViewById<View>(R.id.btn_submit)!!.performClick()
        assertEquals(consult.getString(R.string.consult_feedback_select_reason), ShadowToast.getTextOfLatestToast())
        assertTrue(gateway.consult.feedbacks.isEmpty())
        val reason = view.findViewById<android.widget.TextView>(R.id.tv_reason_2)!!
        reason.performClick()
        Thread.sleep(600) // the submit button ignores a second tap within 500 ms
        view.findViewById<View>(R.id.btn_submit)!!.performClick()
        val held = await { gateway.consult.feedbacks.firstOrNull() }
        assertEquals("NEGATIVE", held["result"])
        assertEquals(listOf(reason.text.toString()), held["reason"])
        assertEquals(id, held["bizId"])
        assertEquals("TAROT", held["bizGroup"])
        // The sheet closed with its one rating; the consultation is not asked again.
        AppStart.idle()
        assertEquals(null, consult.supportFragmentManager.findFragmentByTag("ConsultationFeedbackDialog"))
        assertEquals(1, gateway.consult.feedbacks.size)
    }

    @Test
    fun aTopRatingCountsWhenTheSheetIsClosedBeforeItsDelayEnds() {
        val consult = openFromCentreTab()
        val (id, sheet) = askAndRead(consult, "这次面试能过吗")
        sheet.requireView().findViewById<RadioGroup>(R.id.rg_ratings)!!.check(R.id.rb_excellent)
        // Back closes the sheet before the top rating is handed on (250 ms later).
        sheet.requireDialog().cancel()
        AppStart.idle(500)
        val held = await { gateway.consult.feedbacks.firstOrNull() }
        assertEquals(listOf("POSITIVE", id), listOf(held["result"], held["bizId"]))
        assertEquals(1, gateway.consult.feedbacks.size)
    }

    /** The intro row's recommended questions, as shown. */
    private fun introQuestions(consult: ConsultActivity): List<String> {
        AppStart.idle()
        val questions = consult.getBinding().recyclerView.getChildAt(0).findViewById<RecyclerView>(R.id.rc_question)!!
        fun text(view: View): String = (view as? android.widget.TextView)?.text?.toString()
            ?: (0 until (view as android.view.ViewGroup).childCount).joinToString("") { text(view.getChildAt(it)) }
        return (0 until questions.childCount).map { text(questions.getChildAt(it)) }
    }

    /** Taps the intro row's 小知识 link: the request, the knowledge page it opens and that page's rows by type. */
    private fun openKnowledge(consult: ConsultActivity): Triple<Intent, ConsultKnowledgeActivity, (Int) -> View> {
        AppStart.tap(consult.getBinding().recyclerView.getChildAt(0).findViewById(R.id.toolGuideAction)!!)
        val request = shadowOf(consult).peekNextStartedActivity()
        val knowledge = AppStart.follow(consult)!!.get() as ConsultKnowledgeActivity
        val list = knowledge.findViewById<RecyclerView>(R.id.recyclerView)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return Triple(request, knowledge) { type -> (0 until list.childCount).map { list.getChildAt(it) }.first { list.getChildViewHolder(it).itemViewType == type } }
    }

    private fun ((Int) -> View).title(): String = this(1).findViewById<android.widget.TextView>(R.id.tv_title)!!.text.toString()

    @Test
    fun theToolTabsKnowledgeLinkOpensTheToolsPageAndALinkThereSwitchesTheTool() {
        val consult = openFromCentreTab()
        val (request, knowledge, row) = openKnowledge(consult)
        assertEquals("塔罗", row.title())
        assertEquals("我适合现在换工作吗？", row(3).findViewById<android.widget.TextView>(R.id.tv_question_1)!!.text.toString())
        // The unsuitable section's link points at the chart tool: a tap on its card hands it back and the consultation switches to it.
        val list = knowledge.findViewById<RecyclerView>(R.id.recyclerView)!!
        val link = (0 until list.adapter!!.itemCount).first { list.adapter!!.getItemViewType(it) == 5 }
        list.requestLayout(); list.scrollToPosition(link); AppStart.idle()
        AppStart.screenshot(knowledge, "knowledge_tool_link")
        AppStart.tap(list.findViewHolderForAdapterPosition(link)!!.itemView.findViewById(R.id.card_view)!!)
        assertTrue(knowledge.isFinishing)
        shadowOf(consult).receiveResult(request, shadowOf(knowledge).resultCode, shadowOf(knowledge).resultIntent)
        assertEquals(ConsultTool.ASTROLOGY, consult.currentTool())

        // Nothing asked yet: the intro row follows the tool, with its questions and its own 小知识 page; so does a tab tapped.
        assertEquals("我的性格优势是什么？", introQuestions(consult).first())
        assertEquals("星盘", openKnowledge(consult).third.title())
        AppStart.tap(consult.getBinding().recyclerView.getChildAt(0).findViewById(R.id.lenor_layout)!!)
        assertEquals(listOf("他最近在想什么？", "这件事会顺利吗？", "近期会有什么好消息？"), introQuestions(consult))
        // The questions fade in; a picture drawn off the window keeps its first frame, so it is drawn as the fade ends.
        consult.getBinding().recyclerView.getChildAt(0).findViewById<RecyclerView>(R.id.rc_question)!!.run { layoutAnimation = null; (0 until childCount).forEach { getChildAt(it).clearAnimation() } }
        AppStart.screenshot(consult, "consult_switched_tool")
        // A recommended question, tapped, is written into the question box.
        AppStart.tap(consult.getBinding().recyclerView.getChildAt(0).findViewById<RecyclerView>(R.id.rc_question)!!.getChildAt(1))
        assertEquals("这件事会顺利吗？", consult.getBinding().etQuestion.text.toString())
        assertEquals("雷诺曼", openKnowledge(consult).third.title())
    }

    @Test
    fun theShareControlDrawsTheConsultationOnAShareCardThatThePreviewShows() {
        val consult = openFromCentreTab()
        consult.getBinding().etQuestion.setText("我该换工作吗")
        consult.getBinding().btSend.performClick()
        await { consult.items.lastOrNull()?.takeIf { it.itemType == 7 } }
        AppStart.idle()
        consult.findViewById<View>(R.id.ivShare)!!.performClick()
        // The rows from the question to its answer, framed on the share card, open in the preview of the consult scene.
        val preview = AppStart.follow(consult)!!.get() as com.evnozo.yuejian.relationship.activity.ShareImagePreviewActivity
        val shown = (preview.findViewById<android.widget.ImageView>(R.id.image)!!.drawable as android.graphics.drawable.BitmapDrawable).bitmap
        assertEquals(app.common.util.DensityUtils.dp2px(375f), shown.width)
        // Taller than the card's frame alone: the question and its answer are drawn in it.
        assertTrue(shown.height > app.common.util.DensityUtils.dp2px(200f))
    }
}
