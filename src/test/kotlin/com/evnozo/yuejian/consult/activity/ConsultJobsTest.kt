/*
 * Drives the consultation page under Robolectric from the app's main screen, then checks both what
 * its list shows and which requests reached the gateway. Every test logs in a fresh gateway in
 * setUp and stops it in tearDown. Most tests reach the page through openFromCentreTab, while two
 * use ConsultActivity's static starters to preload a question or a profile. shownTexts lays the
 * list out and reads its visible text, and await polls until the reply has arrived, so assertions
 * run only after the asynchronous answer is in.
 */
package com.evnozo.yuejian.consult.activity

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.tarot.spread.ConsultTool
import com.evnozo.yuejian.AppStart
import com.evnozo.yuejian.caldelio.SelectedProfile
import com.evnozo.yuejian.main.activity.MainActivity
import com.evnozo.yuejian.main.activity.TarotPhotoRecognitionActivity
import gateway.StandInGateway
import gateway.await
import gateway.startGatewayLoggedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** From the app's start: the main screen's centre tab opens a tarot consultation. */
@RunWith(RobolectricTestRunner::class)
class ConsultJobsTest {
    private lateinit var gateway: StandInGateway

    @Before
    fun setUp() {
        gateway = startGatewayLoggedIn("13800138000")
    }

    @After
    fun tearDown() = gateway.stop()

    /**
     * Clicks the bottom bar's third child (index 2), idles so the click's launch is recorded, then
     * follows that launch; the cast fails the test if anything other than ConsultActivity opened.
     */
    private fun openFromCentreTab(): ConsultActivity {
        val main = AppStart.launch<MainActivity>(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).get()
        main.binding.bottomNavigationBar.navigationLayout.getChildAt(2).performClick()
        AppStart.idle()
        return AppStart.follow(main)!!.get() as ConsultActivity
    }

    /** The texts the page's list shows, row by row. */
    private fun shownTexts(activity: ConsultActivity): List<String> {
        val list = activity.getBinding().recyclerView
        // Without an explicit measure and layout, the RecyclerView has no child rows in a test; at
        // 1080×4000 only rows that fit in those 4000 px are created, so later rows are not read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        // Walks the view tree depth first, checking only each TextView's own visibility and not
        // its parents'.
        fun texts(view: View): List<String> = when (view) {
            is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() && view.visibility == View.VISIBLE }
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
        return (0 until list.childCount).flatMap { texts(list.getChildAt(it)) }
    }

    @Test
    fun aQuestionAskedFromTheCentreTabIsAnsweredOnThePage() {
        val activity = openFromCentreTab()
        assertEquals(ConsultTool.TAROT, activity.currentTool())
        assertEquals("塔罗", activity.getBinding().tvToolbarTitle.text.toString())
        // The input, send and draw controls show on the page, at a size a finger can use.
        with(activity.getBinding()) { listOf(etQuestion, btSend, btDrawFirst, btPhotoReading, ivRecord) }
            .forEach { assertTrue(it.isShown && it.height > 0 && it.bottom <= activity.window.decorView.height) }
        activity.getBinding().etQuestion.setText("这份工作适合我吗？")
        activity.getBinding().btSend.performClick()
        // The question shows as the user's row, then the analysis the gateway built from it.
        val shown = await { shownTexts(activity).takeIf { texts -> texts.any { "现状、阻碍和走向" in it } } }
        // The user's row must match the question exactly, while the analysis row checked next only
        // has to contain it.
        assertTrue(shown.any { it == "这份工作适合我吗？" })
        assertTrue(shown.first { "现状、阻碍和走向" in it }.contains("这份工作适合我吗？"))
        // requests() holds entries of the form "METHOD path", so this proves the analysis call
        // itself was made.
        assertTrue("POST /api/gateway/v1/app/consultation_analysis" in gateway.requests())
        assertEquals("", activity.getBinding().etQuestion.text.toString())
        assertTrue(activity.getBinding().btSend.isEnabled)
    }

    @Test
    fun aBlankQuestionIsRefusedAndNothingIsSent() {
        val activity = openFromCentreTab()
        // Counting requests before the tap lets the test prove that the refused send added none,
        // whatever the page loaded on opening.
        val before = gateway.requests().size
        activity.getBinding().etQuestion.setText("   ")
        activity.getBinding().btSend.performClick()
        AppStart.idle()
        // Refusal is checked three ways: the toast, no item of type 5 in the page's items, and an
        // unchanged request count.
        assertEquals("请输入你的问题", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.items.none { it.itemType == 5 })
        assertEquals(before, gateway.requests().size)
    }

    @Test
    fun aNewConsultationOffersTheToolsRecommendedQuestionsAndATapAsksOne() {
        val activity = openFromCentreTab()
        assertTrue(shownTexts(activity).containsAll(listOf("这段感情接下来会怎样？", "我适合现在换工作吗？")))
        // The list was already measured and laid out by shownTexts just above; without that, its
        // first child, which holds the nested question list, would not exist.
        val list = activity.getBinding().recyclerView
        val questions = list.getChildAt(0).findViewById<androidx.recyclerview.widget.RecyclerView>(com.evnozo.yuejian.R.id.rc_question)!!
        questions.getChildAt(1).performClick()
        assertEquals("我适合现在换工作吗？", activity.getBinding().etQuestion.text.toString())
    }

    @Test
    fun aConsultationOpenedForAPhotoReadingOpensItOnceTheQuestionIsAnalysed() {
        val main = AppStart.launch<MainActivity>(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).get()
        ConsultActivity.startTarotPicture(main, "这次面试能过吗")
        val activity = AppStart.follow(main)!!.get() as ConsultActivity
        // No text is typed: the send relies on the question handed to startTarotPicture already
        // being in place.
        activity.getBinding().btSend.performClick()
        await { activity.items.lastOrNull()?.takeIf { it.itemType == 7 } }
        // Once the photo-reading question is analysed, the page opens the photo recognition page
        // with no further tap.
        assertEquals(TarotPhotoRecognitionActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    /** A consultation opened for a chosen profile (as a web page's openCaldelioAskPage does) asks about that profile. */
    @Test
    fun aConsultationOpenedForAProfileSendsItWithTheQuestion() {
        val main = AppStart.launch<MainActivity>(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).get()
        ConsultActivity.start(main, ConsultTool.ASTROLOGY, "她今年的事业运如何", SelectedProfile("f42", "friend", "小林", null, null, null))
        val activity = AppStart.follow(main)!!.get() as ConsultActivity
        activity.getBinding().btSend.performClick()
        // await retries until lastBody yields a body for that endpoint.
        val body = await { gateway.lastBody("POST /api/gateway/v1/app/consultation_analysis") }
        // The profile is the first entry of input.toolProperties.profiles in the sent JSON body.
        val profile = JSONObject(body).getJSONObject("input").getJSONObject("toolProperties").getJSONArray("profiles").getJSONObject(0)
        assertEquals("f42" to "friend", profile.getString("profileId") to profile.getString("profileType"))
    }
}
