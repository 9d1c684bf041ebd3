/*
 * Tests the diary entry page as reached from the main screen, against a gateway started per test
 * with a logged-in account. openEntry saves an entry through the API and waits for the gateway to
 * attach an answer. It then taps the fifth bottom navigation item, opens the first row after the
 * list's header, and returns the comment fragment once the entry text shows. From there the tests
 * delete the entry through its confirm dialog or send a follow-up that is answered over the
 * subscribe stream. A third test opens an id the gateway lacks and checks the error page.
 */
package app.diary.detail

import android.content.Intent
import android.widget.TextView
import androidx.core.os.bundleOf
import app.auth.NetworkServiceInitializer
import app.bootstrap.FormBodyBuilder
import app.diary.edit.ConfirmDialog
import app.insight.RecordDetailAdapter
import com.evnozo.yuejian.AppStart
import com.evnozo.yuejian.mine.startMain
import com.evnozo.yuejian.R
import com.evnozo.yuejian.main.activity.RecordDetailActivity
import com.synonor.common.utils.LoginUtils
import gateway.StandInGateway
import gateway.await
import gateway.startGatewayLoggedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment

/** Reading one diary entry, continuing the conversation and deleting it, from the launcher's Diary tab, against the stand-in gateway. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DiaryDetailJobTest {
    private lateinit var gateway: StandInGateway

    @Before
    fun setUp() {
        // The app theme is set before any activity starts, so screens inflate with its styles.
        RuntimeEnvironment.getApplication().setTheme(R.style.Theme_TarotYueJian)
        gateway = startGatewayLoggedIn("13800138006")
    }

    @After
    fun tearDown() = gateway.stop()

    /** An entry written before the start, opened from the launcher: the Diary tab, then its row. */
    private fun openEntry(): CommentListFragment {
        // Saves one entry with fixed input and time. The user id ties the entry to the logged-in
        // account.
        NetworkServiceInitializer.newService.saveChatTime(
            FormBodyBuilder.builder().add("timeType", 1).add("userInput", "海边的风很大").add("userId", LoginUtils.accountId)
                .add("time", "2026-12-16 21:30:00 星期三").build()
        ).blockingFirst()
        // Waits until the gateway has written an answer on the first entry, so the page has a
        // reply to show.
        await { gateway.diary.entries(LoginUtils.accountId)[0]["answer"] }
        val main = startMain()
        // Child 4 of the bar opens the diary tab.
        main.binding.bottomNavigationBar.navigationLayout.getChildAt(4).performClick()
        val list = main.diaryFragment!!
        // The first entry row sits after the adapter's header rows, so its position equals the
        // header count.
        val row = await { list.recyclerView.findViewHolderForAdapterPosition(list.adapter.headerLayoutCount)?.itemView }
        row.performClick()
        // follow returns the activity that the main screen started on the click.
        val activity = AppStart.follow(main)!!.get() as RecordDetailActivity
        val fragment = activity.supportFragmentManager.fragments.first { it is CommentListFragment } as CommentListFragment
        await { fragment.view?.findViewById<TextView>(R.id.diary_content)?.text?.toString()?.takeIf { it == "海边的风很大" } }
        return fragment
    }

    @Test
    fun theEntryIsShownAndDeletedAfterConfirming() {
        val fragment = openEntry()
        val activity = fragment.requireActivity()
        AppStart.screenshot(activity, "diary_entry")
        AppStart.tap(fragment.requireView().findViewById(R.id.iv_delete)!!)
        // The confirm dialog is a child of the fragment and is found by its tag.
        val confirm = fragment.childFragmentManager.findFragmentByTag("ConfirmDialog") as ConfirmDialog
        AppStart.screenshot(activity, "diary_delete_confirm", confirm.dialog)
        AppStart.tap(confirm.requireView().findViewById(R.id.bt_confirmation_primary)!!)
        // Confirming deletes the entry on the gateway and finishes the page.
        assertTrue(await { activity.isFinishing.takeIf { it } })
        assertTrue(gateway.diary.entries(LoginUtils.accountId).isEmpty())
    }

    @Test
    fun aFollowUpOnAnEntryOfTheListGetsTheAiReplyThroughTheStream() {
        val fragment = openEntry()
        val answer = gateway.diary.entries(LoginUtils.accountId)[0]["answer"]
        val input = fragment.requireView().findViewById<android.widget.EditText>(R.id.edText)!!
        // Waits for the adapter's header before typing, so the send acts on a loaded entry.
        await { input.takeIf { fragment.adapter.headerLayoutCount > 0 } }

        input.setText("风停了吗")
        // A short idle lets the text change settle before the screenshot and the send.
        AppStart.idle(100)
        AppStart.screenshot(fragment.requireActivity(), "diary_follow_up")
        AppStart.tap(fragment.requireView().findViewById(R.id.send_view)!!)
        val rows = { (fragment.adapter as RecordDetailAdapter).data }
        // Waits for three rows; the reply is the last of them.
        val reply = await { rows().takeIf { it.size == 3 }?.last() }
        // The entry's AI reply, the follow-up and its reply.
        assertEquals(listOf("ai", "user", "ai"), rows().map { it.roles })
        assertEquals(answer, rows()[0].content)
        // The gateway's reply quotes the follow-up inside its fixed text.
        assertEquals("读到你写的「风停了吗」，谢谢你记下这一天。", reply.content)
        // The reply arrived through the subscribe request.
        assertTrue(gateway.requests().contains("GET /api/gateway/holeChat/subscribe"))
        // The reply is there, so the input comes back.
        assertEquals(android.view.View.VISIBLE, fragment.requireView().findViewById<android.view.View>(R.id.bottom_view)!!.visibility)
    }

    @Test
    fun anEntryDeletedMeanwhileOpensAsTheInvalidPageWithoutInputOrDelete() {
        // timeId "404" names an entry the gateway does not have. sessionId is null, and the page
        // is not opened from a notification.
        val intent = Intent(RuntimeEnvironment.getApplication(), RecordDetailActivity::class.java)
            .putExtras(bundleOf("timeId" to "404", "sessionId" to null, "isNotificationClick" to false))
        val activity = Robolectric.buildActivity(RecordDetailActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.first { it is CommentListFragment } as CommentListFragment
        // Polls until the error view exists and has text.
        val message = await { fragment.errorView?.findViewById<TextView>(R.id.error_text)?.text?.toString() }
        assertEquals(activity.getString(R.string.record_message_empty_error), message)
        // The invalid page hides both the input area and the delete button.
        assertEquals(android.view.View.GONE, fragment.requireView().findViewById<android.view.View>(R.id.bottom_view)!!.visibility)
        assertEquals(android.view.View.GONE, fragment.requireView().findViewById<android.view.View>(R.id.iv_delete)!!.visibility)
    }
}
