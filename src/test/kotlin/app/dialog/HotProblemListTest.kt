/*
 * Opens the hot-question sheet on a bare activity and checks what it shows and what it starts. The
 * sheet draws six distinct questions from the list it is given. A tapped row dismisses the sheet
 * and starts the question page, with the question and a tool type number in the intent. The
 * refresh button draws again, and a list shorter than six shows nothing.
 */
package app.dialog

import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.evnozo.yuejian.AppStart
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.QuestionBean
import com.evnozo.yuejian.main.activity.InputProblemActivity
import gateway.StandInGateway
import gateway.startGatewayLoggedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The hot questions: the sheet of six questions drawn from the list, a pick opening the question page with it.
 * Nothing in the build opens the sheet: its opener, the explore page's tool cards, sits in a fragment no screen hosts.
 */
@RunWith(RobolectricTestRunner::class)
class HotProblemListTest {
    private lateinit var gateway: StandInGateway

    @Before
    fun setUp() {
        gateway = startGatewayLoggedIn("13800000071")
    }

    @After
    fun tearDown() = gateway.stop()

    /**
     * Seven questions: three tool types plus one with no tool. Any draw of six therefore leaves
     * exactly one out.
     */
    private val questions = arrayListOf(
        QuestionBean("他还爱我吗", "TAROT"), QuestionBean("我适合什么工作", "ASTROLOGY"), QuestionBean("我们合得来吗", "ALLERIA_CHART"),
        QuestionBean("今年会有桃花吗", "TAROT"), QuestionBean("我的财运如何", "ASTROLOGY"), QuestionBean("这次考试能过吗", "TAROT"),
        QuestionBean("该不该搬家", null),
    )

    private fun openSheet(list: ArrayList<QuestionBean>): Pair<FragmentActivity, HotProblemListDialog> {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // show adds the sheet to the host; idling lets it create its view and fill the adapter.
        val sheet = HotProblemListDialog.Companion().show(host.supportFragmentManager, list)
        AppStart.idle()
        return host to sheet
    }

    /**
     * The questions the adapter currently holds, in row order.
     */
    private fun shown(sheet: HotProblemListDialog) = sheet.getAdapter().data.map { (it as QuestionBean).hotQuestion }

    /** Taps the row that shows [question]; the intent the sheet then started. */
    private fun pick(host: FragmentActivity, sheet: HotProblemListDialog, question: String): android.content.Intent {
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.hotProblemRecyclerView)!!
        // The list is measured and laid out at a fixed size so that the picked row has a view
        // holder to click.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        list.findViewHolderForAdapterPosition(shown(sheet).indexOf(question))!!.itemView.performClick()
        AppStart.idle()
        // The intent that the row click started.
        return shadowOf(host).nextStartedActivity
    }

    @Test
    fun aPickedHotQuestionOpensTheQuestionPageWithIt() {
        val (host, sheet) = openSheet(questions)
        val six = shown(sheet)
        assertEquals(6, six.toSet().size)
        assertTrue(questions.map { it.hotQuestion }.containsAll(six))

        // Picks a shown question that has a tool type.
        val question = six.first { it != "该不该搬家" }!!
        val next = pick(host, sheet, question)
        assertEquals(InputProblemActivity::class.java.name, next.component!!.className)
        // The pick dismisses the sheet.
        assertTrue(sheet.isRemoving || !sheet.isAdded)
        // The question page launched from that intent puts the question into its input.
        val page = AppStart.launch<InputProblemActivity>(next).get()
        assertEquals(question, page.findViewById<EditText>(R.id.tv_edit_text_view)!!.text.toString())
    }

    @Test
    fun theQuestionsToolPicksThePagesType_theRefreshDrawsAnotherSix_fewerThanSixShowNone() {
        // The expected featureToolType for each tool. A question with no tool gets 3, the same as
        // TAROT, and ALLERIA_CHART gets 0.
        val types = mapOf("TAROT" to 3, "ASTROLOGY" to 4, "ALLERIA_CHART" to 0, null to 3)
        for ((tool, type) in types) {
            val (host, sheet) = openSheet(questions)
            val question = questions.first { it.toolType == tool }.hotQuestion!!
            // The sheet shows six of the seven; the one left out is swapped in by refreshing until it shows.
            while (question !in shown(sheet)) sheet.requireView().findViewById<View>(R.id.changeView)!!.performClick()
            // The tool name is the failure message, so a wrong mapping names its tool.
            assertEquals(tool.toString(), type, pick(host, sheet, question).getIntExtra("featureToolType", -1))
        }

        // With five questions, fewer than six, the adapter stays empty, and refreshing does not
        // fill it.
        val (_, few) = openSheet(ArrayList(questions.take(5)))
        assertEquals(0, few.getAdapter().data.size)
        few.requireView().findViewById<View>(R.id.changeView)!!.performClick()
        assertEquals(0, few.getAdapter().data.size)
    }
}
