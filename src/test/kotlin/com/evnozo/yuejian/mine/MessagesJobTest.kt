/*
 * Sends two messages through the gateway, then opens the message list from the Mine tab and checks
 * their order, the tap navigation and the detail screen. recyclerIn and textIn search a view tree
 * depth-first. They return the first RecyclerView, or the first TextView whose whole text equals
 * the string. The list is read from its adapter once it holds both messages. A tap on the second
 * row must start MessageDetailActivity with the older message's id, and that intent is then
 * launched to check the body.
 */
package com.evnozo.yuejian.mine

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter3.MessageDetailAdapter
import app.ui.adapter3.MessageListAdapter
import com.evnozo.yuejian.R
import gateway.StandInGateway
import gateway.await
import gateway.startGatewayLoggedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.evnozo.yuejian.AppStart
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Reading the system messages and one message's detail, from the Mine tab, against the stand-in gateway. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MessagesJobTest {
    private lateinit var gateway: StandInGateway

    @Before
    fun setUp() {
        RuntimeEnvironment.getApplication().setTheme(R.style.Theme_TarotYueJian)
        gateway = startGatewayLoggedIn("13800138005")
    }

    @After
    fun tearDown() = gateway.stop()

    /**
     * The first RecyclerView met is returned as it is; lists nested inside it are never reached.
     */
    private fun recyclerIn(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { recyclerIn(view.getChildAt(it)) }
        else -> null
    }

    private fun textIn(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textIn(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun messagesListNewestFirstAndATapOpensTheDetailOfThatMessage() {
        // The id returned here is the one the detail intent must carry.
        val welcomeId = gateway.account.send("系统通知", "欢迎来到月见", null)
        gateway.account.send("活动", "新功能上线", null)

        val main = startMain()
        main.openMine().requireView().findViewById<View>(R.id.iv_message_view)!!.performClick()
        val list = AppStart.follow(main)!!.get() as MessageListActivity
        // Requiring exactly two items keeps the await retrying while the list is empty or only
        // partly loaded.
        val adapter = await {
            (recyclerIn(list.window.decorView)?.adapter as? MessageListAdapter)?.takeIf { it.data.size == 2 }
        }
        // The later message comes first, since the list runs newest first.
        assertEquals(listOf("新功能上线", "欢迎来到月见"), adapter.data.map { it.messageContent })

        AppStart.screenshot(list, "messages-list")
        // A tap on the older message's row.
        AppStart.tap(await { recyclerIn(list.window.decorView)!!.findViewHolderForAdapterPosition(1) }.itemView)
        // The tap only records the intent; the detail screen is launched from it below.
        val started = shadowOf(list).nextStartedActivity
        assertEquals(MessageDetailActivity::class.java.name, started.component?.className)
        assertEquals(welcomeId, started.getStringExtra("message_id"))

        val detail = AppStart.launch<MessageDetailActivity>(started).get()
        val entries = await {
            (recyclerIn(detail.window.decorView)?.adapter as? MessageDetailAdapter)?.data?.takeIf { it.isNotEmpty() }
        }
        // The detail adapter holds one entry whose content is a list holding just this message's
        // body.
        assertEquals(listOf("欢迎来到月见"), entries.single().content)
        // The body shows as text on the page.
        assertTrue(await { textIn(detail.window.decorView, "欢迎来到月见")?.takeIf { it.isShown && it.height > 0 } } != null)
        AppStart.screenshot(detail, "messages-detail")
    }
}
