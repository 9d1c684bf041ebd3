/*
 * Checks the home feed's scenario row in Robolectric. Each test starts its own gateway, seeds
 * scenarios on it, opens the main screen and waits for the home adapter to hold a row of type 4.
 * The first test taps a tile, waits for SceneDetailDialog, taps a suggested question and checks
 * the intent that starts ConsultActivity. The second taps the more button, launches
 * SceneListActivity from the recorded intent and checks how its adapter groups the scenarios.
 * itemAt supplies the layout pass Robolectric never runs by itself, so row views exist before they
 * are read or clicked.
 */
package dialogs

import adapter.HomeAdapter
import android.view.View
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evnozo.yuejian.AppStart
import com.evnozo.yuejian.R
import com.evnozo.yuejian.home.scene.SceneListActivity
import com.evnozo.yuejian.consult.activity.ConsultActivity
import com.evnozo.yuejian.main.activity.MainActivity
import com.evnozo.yuejian.main.fragment.HomeFragment
import gateway.await
import gateway.startGatewayLoggedIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import com.evnozo.yuejian.mine.startMain
import org.robolectric.Shadows.shadowOf
import scene.ui.SceneGroupAdapter
import scene.ui.SceneGroupFragment

/** A scenario tile on home opens its detail, and a suggested question starts a consult with it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SceneQuestionJobTest {

    /**
     * Scrolls to the position, measures and lays out at 1080 by 4000, and returns the item view
     * once a holder is bound. Until then it returns null, which keeps await polling.
     */
    private fun RecyclerView.itemAt(position: Int) = await {
        scrollToPosition(position)
        measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(4000, MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        findViewHolderForAdapterPosition(position)?.itemView
    }

    @Test
    fun aSuggestedQuestionOfAScenarioStartsTheConsultWithIt() {
        // The try/finally stops the gateway even when an assertion fails.
        val gateway = startGatewayLoggedIn("13800000035")
        try {
            // The assertions below tie these values to the screens: the title shows in the dialog,
            // the tool becomes consult_tool, and the second question becomes the consult's
            // question.
            gateway.home.addScenario("感情", "s1", "他还爱我吗", "ASTROLOGY", "他最近在想什么？", "我们会复合吗？")
            val main = startMain()
            val home = await { main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull() }
            val adapter = home.adapter as HomeAdapter
            // indexOfFirst gives -1 while the row is absent; takeIf turns that into null, so await
            // keeps polling until the feed holds it.
            val row = await { adapter.data.indexOfFirst { it.type == 4 }.takeIf { it >= 0 } }
            val tiles = home.recyclerView!!.itemAt(row).findViewById<RecyclerView>(R.id.scene_recycler_view)!!
            tiles.itemAt(0).performClick()

            val dialog = await { home.childFragmentManager.findFragmentByTag("SceneDetailDialog") as? SceneDetailDialog }
            val view = dialog.requireView()
            assertEquals("他还爱我吗", await { view.findViewById<TextView>(R.id.tv_title)!!.text.toString().takeIf { it.isNotEmpty() } })
            val detail = view.findViewById<RecyclerView>(R.id.recyclerView)!!.itemAt(0)
            val questions = detail.findViewById<RecyclerView>(R.id.rv_problem)!!
            // Position 1 picks the second seeded question, which the extra check below expects.
            val question = questions.itemAt(1)
            // A fresh layout pass and idle, so the dialog is drawn in full before the screenshot
            // and the tap.
            view.rootView.requestLayout(); AppStart.idle()
            AppStart.screenshot(main, "scene_questions", dialog.dialog)
            AppStart.tap(question)

            // Polled because the start may be posted rather than made during the tap.
            val consult = await { shadowOf(main).nextStartedActivity }
            assertEquals(ConsultActivity::class.java.name, consult.component!!.className)
            assertEquals("我们会复合吗？", consult.getStringExtra(ConsultActivity.EXTRA_QUESTION))
            // The tool given to addScenario must reach the consult under the "consult_tool" extra.
            assertEquals("ASTROLOGY", consult.getStringExtra("consult_tool"))
        } finally {
            gateway.stop()
        }
    }

    @Test
    fun theMoreButtonListsTheScenariosByCategory() {
        val gateway = startGatewayLoggedIn("13800000034")
        try {
            gateway.home.addScenario("感情", "s1", "他还爱我吗", "TAROT", "他最近在想什么？")
            gateway.home.addScenario("事业", "s2", "要不要跳槽", "ASTROLOGY", "新工作合适吗？")
            gateway.home.addScenario("感情", "s3", "会遇到正缘吗", "TAROT", "正缘何时出现？")
            // Builds MainActivity directly instead of using startMain.
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val home = await { main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull() }
            val row = await { (home.adapter as HomeAdapter).data.indexOfFirst { it.type == 4 }.takeIf { it >= 0 } }
            home.recyclerView!!.itemAt(row).findViewById<View>(R.id.btSceneMore)!!.performClick()

            // Launches the list screen from the intent main queued, which fails if the more button
            // started nothing.
            val list = AppStart.launch<SceneListActivity>(shadowOf(main).nextStartedActivity).get()
            // Polls until the group fragment's adapter holds data, since the scenarios load after
            // launch.
            val groups = await {
                ((list.supportFragmentManager.findFragmentById(R.id.fragment_container) as SceneGroupFragment).adapter as SceneGroupAdapter).data.takeIf { it.isNotEmpty() }
            }
            // s1 and s3 share a category and s2 has its own, so two groups are expected. They
            // follow the order in which categories were first added, and each group keeps its
            // titles in insertion order.
            assertEquals(listOf("感情" to listOf("他还爱我吗", "会遇到正缘吗"), "事业" to listOf("要不要跳槽")),
                groups.map { g -> g.category to g.scenarios!!.map { it.title } })
        } finally {
            gateway.stop()
        }
    }
}
