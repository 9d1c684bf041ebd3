package com.evnozo.yuejian.tarot

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evnozo.yuejian.AppStart
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.ConsultationDialoguePayload
import com.evnozo.yuejian.consult.activity.ConsultActivity
import com.evnozo.yuejian.main.activity.MainActivity
import com.evnozo.yuejian.databinding.ActivityCardDrawBinding
import dialogs.TarotSpreadSelectDialog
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import tarot.zaltatec.ZaltatecDeck
import app.lorbetia.TableLayoutBuilder
import app.zaltatec.TableCardBuilder
import app.consult.ItemStatus
import android.view.ViewGroup
import com.evnozo.yuejian.consult.zaltatec.activity.ZaltatecDrawActivity
import com.evnozo.yuejian.databinding.ActivityZaltatecDrawBinding

/** The tarot and Lenormand draw: shuffle, pick each card of the spread, hand the cards back to the consultation; the Lenormand extra cards when the reading asks for them, and its table. */
@RunWith(RobolectricTestRunner::class)
class CardDrawJobsTest {
    private lateinit var gateway: StandInGateway

    @Before
    fun setUp() {
        gateway = startGatewayLoggedIn("13800138021")
    }

    @After
    fun tearDown() {
        gateway.stop()
    }

    /** The consultation the main screen's centre button opens. */
    private fun openFromCentreTab(): ConsultActivity {
        val main = AppStart.launch<MainActivity>(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).get()
        main.binding.bottomNavigationBar.navigationLayout.getChildAt(2).performClick()
        AppStart.idle()
        return AppStart.follow(main)!!.get() as ConsultActivity
    }

    /** Asks [question] on the page and, once it is analysed, taps the page's draw button: the screen it opens and its intent. */
    private fun askAndDraw(consult: ConsultActivity, question: String): Pair<Activity, Intent> {
        val b = consult.getBinding()
        b.etQuestion.setText(question)
        b.btSend.performClick()
        await { consult.items.lastOrNull()?.takeIf { it.itemType == 7 } }
        b.btDrawFirst.performClick()
        val request = shadowOf(consult).peekNextStartedActivity()
        return AppStart.follow(consult)!!.get() to request
    }

    /** Taps the deck until a card is picked (the deck loads from the card catalogue first). */
    private fun pick(b: ActivityCardDrawBinding) =
        await { b.cardDrawView.performClick(); b.tvCardName.text.toString().takeIf { b.btSure.visibility == View.VISIBLE } }

    private fun drawAll(draw: CardDrawActivity, count: Int): Intent {
        val b = draw.binding
        repeat(count) {
            assertFalse(b.btContinue.visibility == View.VISIBLE)
            pick(b)
            b.btSure.performClick()
            AppStart.idle(600)
        }
        assertEquals(View.VISIBLE, b.btContinue.visibility)
        b.btContinue.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(draw).resultCode)
        return shadowOf(draw).resultIntent
    }

    @Test
    fun aShuffledSpreadPickedInTheDialogIsDrawnCardByCardAndHandedBack() {
        val consult = openFromCentreTab()
        val (opened, request) = askAndDraw(consult, "我该换工作吗")
        val shuffle = opened as ShuffleActivity
        fun view(id: Int) = shuffle.findViewById<View>(id)!!
        // Tap the shuffling deck: it gathers, then the spread and the continue button show.
        view(R.id.direct_start_touch_target).performClick()
        AppStart.idle(2000)
        assertTrue(view(R.id.bt_continue).isEnabled)
        // The analysis chose a three-card spread of the catalogue for the question.
        assertEquals(shuffle.getString(R.string.text_tarot_spread_timeline), (view(R.id.tv_recommend_card) as android.widget.TextView).text.toString())
        // Another spread from the picker.
        view(R.id.card_array_value).performClick()
        AppStart.idle(500)
        val dialog = shuffle.supportFragmentManager.findFragmentByTag("TarotSpreadSelectDialog") as TarotSpreadSelectDialog
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.spread_recyclerView)!!
        list.measure(0, 0); list.layout(0, 0, 1080, 20000)
        val decision = app.tarot.spread.SpreadCatalog.SPREADS.indexOfFirst { it.code == "decision" }
        list.findViewHolderForAdapterPosition(decision)!!.itemView.performClick()
        AppStart.idle(500)
        assertEquals(shuffle.getString(R.string.text_tarot_spread_decision), (view(R.id.tv_recommend_card) as android.widget.TextView).text.toString())

        view(R.id.bt_continue).performClick()
        AppStart.idle(1000)
        val draw = AppStart.follow(shuffle)!!.get() as CardDrawActivity
        assertTrue(shuffle.isFinishing)
        // The first pick is changed: that card is laid aside and another is picked for the position.
        val changed = pick(draw.binding)
        draw.binding.btChange.performClick()
        // A confirm while the buttons fade out finds no card: nothing is drawn, the user is told.
        draw.binding.btSure.performClick()
        assertEquals(draw.getString(R.string.tarot_result_unavailable), ShadowToast.getTextOfLatestToast())
        assertEquals(0, draw.currentSpreadIndex)
        AppStart.idle(600)
        val result = drawAll(draw, 3)

        val payload = result.getParcelableExtra<ConsultationDialoguePayload>(CardDrawActivity.EXTRA_PAYLOAD)!!
        assertEquals("decision", payload.tarotSpread)
        assertEquals("我该换工作吗", payload.question)
        val cards = payload.tarotCards!!
        assertEquals(listOf("选择A", "选择B", "建议"), cards.map { it.positionName })
        assertEquals(3, cards.map { it.imagesId }.toSet().size)
        assertFalse(cards.any { it.imagesId == changed })
        // Back on the page: the spread shows and the reading of its cards follows.
        shadowOf(consult).receiveResult(request, Activity.RESULT_OK, result)
        val reading = await { consult.items.lastOrNull()?.takeIf { it.lastInterpretation } }
        assertTrue(consult.items.any { it.itemType == 10 && it.tarotCards == cards })
        assertTrue(consult.items.any { it.text.orEmpty().startsWith("关于「我该换工作吗」，") })
        assertEquals("顺着牌面的走向，答案在你自己的选择里。", reading.text)
        // The page's spread row shows each card with its name and position.
        val page = consult.getBinding().recyclerView
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        page.layout(0, 0, 1080, page.measuredHeight)
        val row = page.findViewHolderForAdapterPosition(consult.items.indexOfFirst { it.itemType == 10 })!!.itemView
        val shown = row.findViewById<RecyclerView>(R.id.rv_tarot)!!
        assertEquals(cards.map { it.aliasName }, (0 until shown.childCount).map { shown.getChildAt(it).findViewById<android.widget.TextView>(R.id.tv_name)!!.text.toString() })
        // The reading done, the rating sheet opens (awaited here, so that it does not open in the next test).
        await { consult.supportFragmentManager.findFragmentByTag("ConsultationFeedbackDialog")?.view }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aLenormandQuestionIsDrawnFromThePageAndItsCardsAreRead() {
        val consult = openFromCentreTab()
        consult.getBinding().recyclerView.getChildAt(0).findViewById<View>(R.id.lenor_layout)!!.performClick()
        val (shuffle, request) = askAndDraw(consult, "他会联系我吗")
        shuffle.findViewById<View>(R.id.directStartTouchTarget)!!.performClick()
        AppStart.idle(2000)
        shuffle.findViewById<View>(R.id.btContinue)!!.performClick()
        AppStart.idle(500)
        val draw = AppStart.follow(shuffle)!!.get() as CardDrawActivity
        val result = drawAll(draw, 3)
        val codes = result.getStringArrayListExtra(CardDrawActivity.EXTRA_ZALTATEC_CODES)!!
        assertEquals(3, codes.toSet().size)
        assertTrue(codes.all { ZaltatecDeck.findCard(it) != null })
        // Back on the page, the drawn cards are read in the consultation's AG-UI thread.
        shadowOf(consult).receiveResult(request, Activity.RESULT_OK, result)
        val answer = await { consult.items.lastOrNull()?.text?.takeIf { it.endsWith("进展。") } }
        // The reading names the cards as the app's deck does.
        assertEquals("关于「他会联系我吗」，「" + codes.joinToString("、") { ZaltatecDeck.findCard(it)!!.displayName } + "」带来消息，事情很快会有进展。", answer)

        // Asked to draw more, the reading stops for an extra card under the last one; the row's button opens its draw page.
        val b = consult.getBinding()
        b.etQuestion.setText("再抽一张，看看他什么时候联系我")
        b.btSend.performClick()
        val asked = await { consult.items.lastOrNull { it.itemType == 17 }?.takeIf { b.btSend.isEnabled } }
        assertEquals(codes.last() to 1, asked.zaltatecAnchorCode to asked.zaltatecDrawCount)
        b.recyclerView.scrollToPosition(consult.items.lastIndex)
        b.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        b.recyclerView.layout(0, 0, 1080, 2400)
        val row = (0 until b.recyclerView.childCount).map { b.recyclerView.getChildAt(it) }
            .last { b.recyclerView.getChildViewHolder(it).itemViewType == 17 }
        row.findViewById<View>(R.id.btn_task_action)!!.performClick()
        val drawRequest = shadowOf(consult).peekNextStartedActivity()
        val extraDraw = AppStart.follow(consult)!!.get()
        val d = ActivityZaltatecDrawBinding.bind(extraDraw.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
        assertEquals("他会联系我吗", d.tvSupplementaryQuestion.text.toString())
        // Draw: open the deck, pick a card, keep it; it turns over, lands on its slot under the asked card, and the page gets it.
        d.btContinue.performClick()
        d.cardDrawView.performClick()
        d.btSure.performClick()
        val extra = await { d.tvCardName.text.toString().takeIf { d.tvCardName.visibility == View.VISIBLE } }
        AppStart.idle(3000)
        val drawn = shadowOf(extraDraw).resultIntent.getStringArrayListExtra(ZaltatecDrawActivity.EXTRA_RESULT_CODES)!!.single()
        assertTrue(extraDraw.isFinishing)
        assertEquals(ZaltatecDeck.findCard(drawn)!!.displayName, extra)
        assertFalse(drawn in codes)
        shadowOf(consult).receiveResult(drawRequest, Activity.RESULT_OK, shadowOf(extraDraw).resultIntent)
        await { consult.items.lastOrNull()?.text?.takeIf { it == "关于「再抽一张，看看他什么时候联系我」，「$extra」带来消息，事情很快会有进展。" } }
        // The run's end, which marks the extra card's row done, may come after its last text.
        await { consult.items.last { it.itemType == 17 }.zaltatecSupplementStatus.takeIf { it == ItemStatus.SUCCESS } }
        // The extra card's row names the drawn card as the reading does.
        val asked17 = consult.items.indexOfLast { it.itemType == 17 }
        b.recyclerView.requestLayout(); b.recyclerView.scrollToPosition(asked17); AppStart.idle()
        val done = b.recyclerView.findViewHolderForAdapterPosition(asked17)!!.itemView
        assertEquals("为${ZaltatecDeck.findCard(codes.last())!!.displayName}补抽1张牌", done.findViewById<android.widget.TextView>(R.id.tv_result_title)!!.text.toString())
        assertEquals("已抽到「$extra」", done.findViewById<android.widget.TextView>(R.id.tv_task_result)!!.text.toString())
        AppStart.screenshot(consult, "extra_card_row")
        // The page's table card opens the table: the three cards and the extra one.
        b.stickyResultCard.performClick()
        val table = AppStart.follow(consult)!!.get()
        assertEquals(table.getString(R.string.zaltatec_table_title, 4), table.findViewById<android.widget.TextView>(R.id.tvTitle)!!.text.toString())
    }

    @Test
    fun theTableLaysSupplementaryCardsUnderTheirCardAndBringsOneForward() {
        val first = TableCardBuilder.createCards(listOf("rider", "clover", "ship"))
        val cards = TableCardBuilder.appendCards(first, listOf("house", "tree"), "clover", "什么时候？")
        val consult = openFromCentreTab()
        com.evnozo.yuejian.consult.zaltatec.activity.ZaltatecTableActivity.start(consult, "他会联系我吗", cards)
        val table = AppStart.follow(consult)!!.get()
        val b = com.evnozo.yuejian.databinding.ActivityZaltatecTableBinding.bind(table.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0))
        assertEquals(table.getString(R.string.zaltatec_table_title, 5), b.tvTitle.text.toString())
        // The supplementary cards hang under the card they were asked about.
        val layout = TableLayoutBuilder.layoutCards(cards, 1080f, 78f, 138f, 0f)
        val clover = layout.items.single { it.code == "clover" }
        val house = layout.items.single { it.code == "house" }
        assertEquals(clover.centerX, house.centerX, 0.01f)
        assertTrue(house.top > clover.bottom)
        // Tapping a card brings it forward and hides the question; the overview button shows it again.
        val item = TableLayoutBuilder.layoutCards(cards, b.cardTable.width.toFloat(), 78f, 78f * 16f / 9f, 24f)
            .items.single { it.code == "tree" }
        val down = android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, item.centerX, item.top + 5f, 0)
        val up = android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, item.centerX, item.top + 5f, 0)
        b.cardTable.dispatchTouchEvent(down); b.cardTable.dispatchTouchEvent(up)
        assertEquals(View.INVISIBLE, b.tvQuestion.visibility)
        b.btOverview.performClick()
        assertEquals(View.VISIBLE, b.tvQuestion.visibility)
        assertEquals("他会联系我吗", b.tvQuestion.text.toString())
    }
}
