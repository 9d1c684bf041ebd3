package com.evnozo.yuejian.main.fragment

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.auth.NetworkServiceInitializer
import app.bootstrap.FormBodyBuilder
import app.diary.edit.EditRecordDialog
import app.insight.DiaryRecordAdapter
import com.synonor.base.event.EventDispatcher
import event.DiaryUpdateEvent
import login.dialog.LoginDialogFragment
import com.evnozo.yuejian.AppStart
import com.evnozo.yuejian.R
import com.evnozo.yuejian.databinding.ItemDiaryRecordLayoutBinding
import com.evnozo.yuejian.main.activity.MainActivity
import com.evnozo.yuejian.main.activity.RecordDetailActivity
import com.evnozo.yuejian.mine.startMain
import com.synonor.common.utils.LoginUtils
import com.synonor.common.widget.view.widget.BottomNavigation.view.BottomNavigation
import gateway.StandInGateway
import gateway.await
import gateway.startGatewayLoggedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Browsing the diary list, from the main screen's Diary tab, against the stand-in gateway. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DiaryListJobTest {
    private lateinit var gateway: StandInGateway

    @Before
    fun setUp() {
        RuntimeEnvironment.getApplication().setTheme(R.style.Theme_TarotYueJian)
        gateway = startGatewayLoggedIn("13800138005")
    }

    @After
    fun tearDown() = gateway.stop()

    private fun write(text: String, time: String) {
        NetworkServiceInitializer.newService.saveChatTime(
            FormBodyBuilder.builder().add("timeType", 1).add("userInput", text).add("userId", LoginUtils.accountId)
                .add("time", time).build()
        ).blockingFirst()
    }

    /** The main screen and its Diary tab, opened for the first time by a tap on the tab bar (its last icon). */
    private fun openList(): DiaryListFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.get().requireViewById<BottomNavigation>(R.id.bottom_navigation_bar).navigationLayout.getChildAt(4).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return main.get().diaryFragment!!
    }

    /** The same from the launcher, the tab tapped. */
    private fun openListFromLauncher(): DiaryListFragment {
        val main = startMain()
        AppStart.tap(main.binding.bottomNavigationBar.navigationLayout.getChildAt(4))
        return main.diaryFragment!!
    }

    /** The list's first row as it shows: the writing guide while there are no entries. */
    private fun guideButton(fragment: DiaryListFragment): View =
        await { fragment.recyclerView.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.bt_add_diary) }

    @Test
    fun theEntriesAreListedNewestFirst() {
        val fragment = openList()
        val adapter = fragment.adapter as DiaryRecordAdapter
        // No entries yet: the writing guide stands in the list's place.
        assertTrue(guideButton(fragment).isShown)
        write("第一篇", "2026-12-15 08:05:00 星期二")
        write("第二篇", "2026-12-16 21:30:00 星期三")
        EventDispatcher.getInstance().postEvent(DiaryUpdateEvent(2))
        await { adapter.data.size.takeIf { it == 2 } }
        assertEquals(listOf("第二篇", "第一篇"), adapter.data.map { it.userInput })
        assertEquals(View.VISIBLE, fragment.binding.btAddDiary.visibility)
    }

    @Test
    fun aLoadErrorShowsTheErrorPageInTheListsPlace() {
        gateway.stop()
        val fragment = openList()
        // Logged in, an error other than no-data: the list's error layout, filled with its page's image and message.
        val page = await { fragment.recyclerView.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.error_text) }
        assertTrue(page.text.isNotEmpty())
    }

    @Test
    fun loggedOutTheListShowsTheWritingGuideInstead() {
        write("第一篇", "2026-12-15 08:05:00 星期二")
        LoginUtils.logout()
        val fragment = openList()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, fragment.adapter.data.size)
        assertEquals(View.GONE, fragment.binding.btAddDiary.visibility)
        // The guide stands in the list's place; its own add button (under the login dialog the main
        // screen opened on start, closed here) asks the user to log in.
        LoginDialogFragment.dismiss()
        AppStart.idle()
        AppStart.tap(guideButton(fragment))
        assertNotNull(fragment.requireActivity().supportFragmentManager.findFragmentByTag("LoginDialog"))
    }

    @Test
    fun anEntryWrittenFromTheListGetsItsAiReplyThroughTheStream() {
        write("第一篇", "2026-12-15 08:05:00 星期二")
        val fragment = openListFromLauncher()
        val adapter = fragment.adapter as DiaryRecordAdapter
        await { adapter.data.size.takeIf { it == 1 } }
        AppStart.tap(fragment.binding.btAddDiary)
        shadowOf(Looper.getMainLooper()).idle()
        val composer = fragment.childFragmentManager.findFragmentByTag("EditRecordDialog") as EditRecordDialog
        composer.requireView().requireViewById<EditText>(R.id.contentEditText).setText("今天去海边散步")
        composer.requireView().requireViewById<TextView>(R.id.submitTextView).performClick()

        // The composer's event reloads the list and opens the timeChat stream; the gateway's reply reaches the row.
        val entry = await { adapter.data.firstOrNull { it.userInput == "今天去海边散步" && it.answer != null } }
        val saved = gateway.diary.entries(LoginUtils.accountId).single { it["userInput"] == "今天去海边散步" }
        assertEquals(saved["answer"], entry.answer)
        assertTrue(gateway.requests().contains("GET /api/gateway/timeChat/subscribe"))
        // Unread: the row shows the reply with the unread status.
        assertTrue(entry.timeId in adapter.selectedTimeIds)
        val row = ItemDiaryRecordLayoutBinding.bind(
            await { fragment.recyclerView.findViewHolderForAdapterPosition(adapter.data.indexOf(entry) + adapter.headerLayoutCount)?.itemView })
        assertEquals(View.VISIBLE, row.replyView.visibility)
        assertEquals(entry.answer, row.tvReplyAnswer.text.toString())
        assertEquals(fragment.getString(R.string.text_unassociate), row.tvReplyStatus.text.toString())

        // The reply's tip at the top of the screen: a touch on it opens the entry.
        val tip = ShadowDialog.getLatestDialog() as popup.TipDialog
        assertEquals(entry.answer, tip.findViewById<TextView>(R.id.tv_message)!!.text.toString())
        AppStart.screenshot(fragment.requireActivity(), "diary_reply_tip", tip)
        AppStart.tap(tip.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0))
        val opened = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            .first { it.component?.className == RecordDetailActivity::class.java.name }
        assertEquals(entry.timeId, opened.getStringExtra("timeId"))
        assertFalse(tip.isShowing)
    }
}
