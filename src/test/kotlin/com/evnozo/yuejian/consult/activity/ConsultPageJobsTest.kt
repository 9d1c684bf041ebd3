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
import com.evnozo.yuejian.main.activity.MainActivity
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Jobs D6 (rate a reading), D9 (a tool's knowledge page) and D10 (share a consultation as an image) from the main screen's centre tab. */
@RunWith(RobolectricTestRunner::class)
class ConsultPageJobsTest {
    private lateinit var gateway: StandInGateway

    @Before
    fun setUp() {
        gateway = startGatewayLoggedIn("13800138031")
    }

    @After
    fun tearDown() = gateway.stop()

    private fun openFromCentreTab(): ConsultActivity {
        val main = AppStart.launch<MainActivity>(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).get()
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
    fun d6_aReadingIsRatedOnceAndALowRatingNeedsAReason() {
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
    fun d9_theToolTabsKnowledgeLinkOpensTheToolsPageAndALinkThereSwitchesTheTool() {
        val consult = openFromCentreTab()
        val tabs = consult.getBinding().recyclerView.getChildAt(0)
        tabs.findViewById<View>(R.id.toolGuideAction)!!.performClick()
        val request = shadowOf(consult).peekNextStartedActivity()
        val knowledge = AppStart.follow(consult)!!.get() as ConsultKnowledgeActivity
        val list = knowledge.findViewById<RecyclerView>(R.id.recyclerView)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        fun row(type: Int) = (0 until list.childCount).map { list.getChildAt(it) }.first { list.getChildViewHolder(it).itemViewType == type }
        assertEquals("塔罗", row(1).findViewById<android.widget.TextView>(R.id.tv_title)!!.text.toString())
        assertEquals("我适合现在换工作吗？", row(3).findViewById<android.widget.TextView>(R.id.tv_question_1)!!.text.toString())
        // The unsuitable section's link points at the chart tool: the page hands it back and the consultation switches to it.
        row(5).findViewById<View>(R.id.card_view)!!.performClick()
        assertTrue(knowledge.isFinishing)
        shadowOf(consult).receiveResult(request, shadowOf(knowledge).resultCode, shadowOf(knowledge).resultIntent)
        assertEquals(ConsultTool.ASTROLOGY, consult.currentTool())
    }

    @Test
    fun d10_theShareControlDrawsTheConsultationOnAShareCardThatThePreviewShows() {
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
