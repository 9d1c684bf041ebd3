/*
 * Each test in ConsultHistoryJobTest starts with two TAROT consultations already analysed through
 * the network service. It then goes from the main screen's third bottom-navigation item to
 * ConsultActivity, and its record button opens HistoryDialogueRecordActivity. The helpers work in
 * a fixed order: page waits for the list fragment, questions waits for its adapter to hold a given
 * number of rows, and tapRow lays the list out so that a row can be clicked. The tests cover
 * listing and reopening, a second page, keyword search, and deletion. Deletion is also checked
 * against the requests the gateway records.
 */
package com.evnozo.yuejian.main.activity

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import app.auth.NetworkServiceInitializer
import com.evnozo.yuejian.AppStart
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.ConsultationAnalysisV1Cmd
import com.evnozo.yuejian.bean.ConsultationV1ConversationInput
import com.evnozo.yuejian.bean.ItemDiaryBean
import com.evnozo.yuejian.consult.activity.ConsultActivity
import com.evnozo.yuejian.main.fragment.HistoryDialogueRecordFragment
import com.evnozo.yuejian.mine.startMain
import gateway.StandInGateway
import gateway.await
import gateway.startGatewayLoggedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import platform.dialog.PlatformHeaderImgDialog

/** From the app's start: the consult page's record control lists past consultations to search, delete and reopen. */
@RunWith(RobolectricTestRunner::class)
class ConsultHistoryJobTest {
    /**
     * Started logged in before the seeding calls in setUp and stopped after every test, so each
     * test gets its own gateway.
     */
    private lateinit var gateway: StandInGateway

    @Before
    fun setUp() {
        gateway = startGatewayLoggedIn("13800138000")
        // blockingFirst waits for each analysis, so both records exist before any page is opened.
        for (question in listOf("这份工作适合我吗？", "这段感情会怎样？")) {
            NetworkServiceInitializer.getNewService().analyzeConsultationV1(
                ConsultationAnalysisV1Cmd(input = ConsultationV1ConversationInput(question, "TAROT")), null
            ).blockingFirst()
        }
    }

    @After
    fun tearDown() = gateway.stop()

    private fun openHistory(): HistoryDialogueRecordActivity {
        val main = startMain()
        // Child index 2 is the third navigation item, which these tests follow into
        // ConsultActivity.
        main.binding.bottomNavigationBar.navigationLayout.getChildAt(2).performClick()
        AppStart.idle()
        // follow returns the activity that main started last; the !! fails the test if nothing was
        // started.
        val consult = AppStart.follow(main)!!.get() as ConsultActivity
        consult.getBinding().ivRecord.performClick()
        return AppStart.follow(consult)!!.get() as HistoryDialogueRecordActivity
    }

    /** The page of [activity] that lists records of [dataType] (5: every tool). */
    private fun page(activity: androidx.fragment.app.FragmentActivity, dataType: Int = 5) = await {
        // The recyclerView check keeps await retrying until the fragment has built its view, not
        // only until it is attached.
        activity.supportFragmentManager.fragments.filterIsInstance<HistoryDialogueRecordFragment>()
            .firstOrNull { it.arguments?.getInt("record_data_type") == dataType && it.recyclerView != null }
    }

    /** The questions the page lists, once the list holds [count] of them. */
    @Suppress("UNCHECKED_CAST")
    private fun questions(page: HistoryDialogueRecordFragment, count: Int) = await {
        (page.adapter.data as List<ItemDiaryBean>).map { it.userInput.orEmpty() }.takeIf { it.size == count }
    }

    /** Lays the list out and taps its row [index]. */
    private fun tapRow(page: HistoryDialogueRecordFragment, index: Int) {
        val list: RecyclerView = page.recyclerView
        // The list is measured and laid out at a fixed 1080 by 4000 size so that it binds view
        // holders for its rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        // Adapter positions count header views, so with one header, row 0 sits at position 1.
        list.findViewHolderForAdapterPosition(index + page.adapter.headerLayoutCount)!!.itemView.performClick()
        AppStart.idle()
    }

    @Test
    fun pastConsultationsAreListedAndATapReopensOne() {
        val history = openHistory()
        val page = page(history)
        // Both lists are sorted because the test does not fix the order of the rows.
        assertEquals(listOf("这段感情会怎样？", "这份工作适合我吗？").sorted(), questions(page, 2).sorted())
        // The row index is looked up, not assumed, so the tap hits the right question whatever
        // order the list uses.
        val index = questions(page, 2).indexOf("这份工作适合我吗？")
        tapRow(page, index)
        val reopened = AppStart.follow(history)!!.get() as ConsultActivity
        // Retries until the reopened ConsultActivity lists the question among its items.
        await { reopened.items.takeIf { items -> items.any { it.text == "这份工作适合我吗？" } } }
    }

    @Test
    fun aSecondPageOfConsultationsIsAddedBelowTheFirst() {
        // With the two of setUp, 21: a page holds 20.
        for (i in 1..19) {
            // Nineteen more here make 21 records in total.
            NetworkServiceInitializer.getNewService().analyzeConsultationV1(
                ConsultationAnalysisV1Cmd(input = ConsultationV1ConversationInput("问题$i", "TAROT")), null
            ).blockingFirst()
        }
        val page = page(openHistory())
        // Waits for the full first page before asking for more.
        questions(page, 20)
        page.refreshLayout.autoLoadMore()
        // The set size checks that the added page brings the one remaining record and repeats none
        // from the first page.
        assertEquals(21, questions(page, 21).toSet().size)
    }

    @Test
    fun aKeywordSearchNarrowsTheListAndABlankOneAsksNothing() {
        val history = openHistory()
        // Without a keyword the search page asks for nothing and lists nothing.
        history.findViewById<View>(R.id.tvSearch)!!.performClick()
        val search = AppStart.follow(history)!!.get() as HistoryDialogueSearchActivity
        val page = page(search)
        // The search runs with the field still empty.
        search.findViewById<android.widget.EditText>(R.id.etSearch)!!.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        AppStart.idle()
        // A null condition shows that the presenter holds no query after the blank search.
        assertNull(page.presenter.condition)
        assertTrue(page.adapter.data.isEmpty())
        search.findViewById<android.widget.EditText>(R.id.etSearch)!!.apply {
            setText("感情")
            onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        // The keyword is contained in only one of the two seeded questions.
        assertEquals(listOf("这段感情会怎样？"), questions(page, 1))
        // A keyword that matches nothing empties the list.
        search.findViewById<android.widget.EditText>(R.id.etSearch)!!.apply {
            setText("旅行")
            onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        // questions with a count of 0 waits for the list to become empty.
        questions(page, 0)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun deletingASelectedConsultationRemovesIt() {
        val history = openHistory()
        val page = page(history)
        val index = questions(page, 2).indexOf("这份工作适合我吗？")
        // Manage mode makes the next row tap select the row for deletion instead of reopening it.
        history.findViewById<View>(R.id.tvManage)!!.performClick()
        tapRow(page, index)
        history.findViewById<View>(R.id.tvBatchDelete)!!.performClick()
        AppStart.idle()
        // single fails if the delete dialog is missing or shown twice.
        val dialog = page.childFragmentManager.fragments.filterIsInstance<PlatformHeaderImgDialog>().single()
        AppStart.screenshot(history, "consult-history-delete", dialog.dialog)
        AppStart.tap(dialog.requireView().findViewById(com.synonor.common.R.id.btn_confirm)!!)
        assertEquals(listOf("这段感情会怎样？"), questions(page, 1))
        // The deletion must have reached the gateway as this request.
        assertTrue("POST /api/gateway/v1/conversations" in gateway.requests())
    }
}
