package app.diary.detail

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.core.os.bundleOf
import app.auth.NetworkServiceInitializer
import app.bootstrap.FormBodyBuilder
import app.diary.edit.ConfirmDialog
import app.insight.RecordDetailAdapter
import com.evnozo.yuejian.AppStart
import com.evnozo.yuejian.main.activity.MainActivity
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job K3 (read one diary entry, continue the conversation, delete it) through the entry page, against the stand-in gateway. */
@RunWith(RobolectricTestRunner::class)
class DiaryDetailJobTest {
    private lateinit var gateway: StandInGateway

    @Before
    fun setUp() {
        RuntimeEnvironment.getApplication().setTheme(R.style.Theme_TarotYueJian)
        gateway = startGatewayLoggedIn("13800138006")
    }

    @After
    fun tearDown() = gateway.stop()

    @Test
    fun k3_theEntryIsShownAndDeletedAfterConfirming() {
        NetworkServiceInitializer.newService.saveChatTime(
            FormBodyBuilder.builder().add("timeType", 1).add("userInput", "海边的风很大").add("userId", LoginUtils.accountId)
                .add("time", "2026-12-16 21:30:00 星期三").build()
        ).blockingFirst()
        val timeId = gateway.diary.entries(LoginUtils.accountId)[0]["timeId"] as String
        val intent = Intent(RuntimeEnvironment.getApplication(), RecordDetailActivity::class.java)
            .putExtras(bundleOf("timeId" to timeId, "sessionId" to null, "isNotificationClick" to false))
        val activity = Robolectric.buildActivity(RecordDetailActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.first { it is CommentListFragment } as CommentListFragment
        await { fragment.view?.findViewById<TextView>(R.id.diary_content)?.text?.toString()?.takeIf { it == "海边的风很大" } }

        fragment.requireView().findViewById<android.view.View>(R.id.iv_delete)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val confirm = fragment.childFragmentManager.findFragmentByTag("ConfirmDialog") as ConfirmDialog
        confirm.requireView().findViewById<android.view.View>(R.id.bt_confirmation_primary)!!.performClick()
        assertTrue(await { activity.isFinishing.takeIf { it } })
        assertTrue(gateway.diary.entries(LoginUtils.accountId).isEmpty())
    }

    @Test
    fun k3_aFollowUpOnAnEntryOfTheListGetsTheAiReplyThroughTheStream() {
        NetworkServiceInitializer.newService.saveChatTime(
            FormBodyBuilder.builder().add("timeType", 1).add("userInput", "海边的风很大").add("userId", LoginUtils.accountId)
                .add("time", "2026-12-16 21:30:00 星期三").build()
        ).blockingFirst()
        val answer = await { gateway.diary.entries(LoginUtils.accountId)[0]["answer"] }
        // The Diary tab, refreshed as the main screen is when the login flow brings it back.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.get().binding.bottomNavigationBar.navigationLayout.getChildAt(4).performClick()
        main.newIntent(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("position", -1))
        val list = main.get().diaryFragment!!
        val row = await { list.recyclerView.findViewHolderForAdapterPosition(list.adapter.headerLayoutCount)?.itemView }
        row.performClick()
        val activity = AppStart.follow(main.get())!!.get() as RecordDetailActivity
        val fragment = activity.supportFragmentManager.fragments.first { it is CommentListFragment } as CommentListFragment
        val input = fragment.requireView().findViewById<android.widget.EditText>(R.id.edText)!!
        await { input.takeIf { fragment.adapter.headerLayoutCount > 0 && fragment.requireView().findViewById<TextView>(R.id.diary_content)!!.text.isNotEmpty() } }

        input.setText("风停了吗")
        fragment.requireView().findViewById<android.view.View>(R.id.send_view)!!.performClick()
        val rows = { (fragment.adapter as RecordDetailAdapter).data }
        val reply = await { rows().takeIf { it.size == 3 }?.last() }
        // The entry's AI reply, the follow-up and its reply.
        assertEquals(listOf("ai", "user", "ai"), rows().map { it.roles })
        assertEquals(answer, rows()[0].content)
        assertEquals("读到你写的「风停了吗」，谢谢你记下这一天。", reply.content)
        assertTrue(gateway.requests().contains("GET /api/gateway/holeChat/subscribe"))
        // The reply is there, so the input comes back.
        assertEquals(android.view.View.VISIBLE, fragment.requireView().findViewById<android.view.View>(R.id.bottom_view)!!.visibility)
    }

    @Test
    fun k3_anEntryDeletedMeanwhileOpensAsTheInvalidPageWithoutInputOrDelete() {
        val intent = Intent(RuntimeEnvironment.getApplication(), RecordDetailActivity::class.java)
            .putExtras(bundleOf("timeId" to "404", "sessionId" to null, "isNotificationClick" to false))
        val activity = Robolectric.buildActivity(RecordDetailActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.first { it is CommentListFragment } as CommentListFragment
        val message = await { fragment.errorView?.findViewById<TextView>(R.id.error_text)?.text?.toString() }
        assertEquals(activity.getString(R.string.record_message_empty_error), message)
        assertEquals(android.view.View.GONE, fragment.requireView().findViewById<android.view.View>(R.id.bottom_view)!!.visibility)
        assertEquals(android.view.View.GONE, fragment.requireView().findViewById<android.view.View>(R.id.iv_delete)!!.visibility)
    }
}
