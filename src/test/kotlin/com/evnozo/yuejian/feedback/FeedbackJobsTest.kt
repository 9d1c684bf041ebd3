/*
 * Tests the feedback form reached from Mine → Settings and the page listing my feedback with its
 * replies, checking both the screen and what the gateway stored. Form tests fill in the page,
 * submit it, and await the single record stored under the logged-in account. Records tests seed
 * feedback through post and replies through gateway.feedback.reply before building
 * FeedbackRecordsActivity. They then lay its list out at 1080×1920 so that rows exist to inspect.
 * Calls made outside the UI use noRetryService with blockingFirst, so they finish before the page
 * is touched.
 */
package com.evnozo.yuejian.feedback

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.auth.NetworkServiceInitializer
import app.auth.SessionHttpConfig
import app.bootstrap.AppConfig
import app.common.util.AppContext
import app.common.util.PreferenceUtils
import com.evnozo.yuejian.R
import com.evnozo.yuejian.mine.MineTab
import com.evnozo.yuejian.mine.tapAndFollow
import com.google.gson.JsonParser
import android.widget.EditText
import org.robolectric.shadows.ShadowToast
import com.evnozo.yuejian.login.login.sms.SMSLoginData
import com.synonor.common.utils.LoginUtils
import gateway.StandInGateway
import gateway.await
import gateway.startGatewayLoggedIn
import login.LoginManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Sending feedback (from Mine → Settings) and reading the replies to my feedback (vote, mark read), against the stand-in gateway. */
@RunWith(RobolectricTestRunner::class)
class FeedbackJobsTest {
    private lateinit var gateway: StandInGateway

    @Before
    fun setUp() {
        gateway = startGatewayLoggedIn("13800138001")
    }

    @After
    fun tearDown() = gateway.stop()

    /**
     * Each call gets the request id "req-" plus its content, so different texts give different
     * ids; the stored feedbackId is returned, and the !! fails the test if the reply lacks one.
     */
    private fun post(content: String): String = NetworkServiceInitializer.noRetryService.submitFeedback(
        FeedbackSubmit("req-$content", "GENERAL", "NONE", null, content, null, emptyList())
    ).blockingFirst().data!!.feedbackId!!

    @Test
    fun feedbackFromSettingsIsSentWithItsTypeAndReportedToTheWebhookAndBlankTextIsRefused() {
        val settings = MineTab().open(R.id.root_setting)
        val page = tapAndFollow(settings, R.id.root_idea)
        val content = page.requireViewById<EditText>(R.id.content)
        val submit = page.requireViewById<View>(R.id.submit)

        // Blank text keeps the button off, and a tap sends nothing.
        content.setText("   ")
        assertFalse(submit.isEnabled)
        // performClick calls the listener even on a disabled view, so this reaches the page's own
        // blank check, which answers with a toast.
        submit.performClick()
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast())

        page.requireViewById<View>(R.id.purchase).performClick()
        content.setText("  支付后没有到账  ")
        submit.performClick()
        // singleOrNull stays null until exactly one record exists, so a duplicate submission would
        // make the wait fail.
        val record = await { gateway.feedback.records(LoginUtils.accountId!!).singleOrNull() }
        assertEquals("支付后没有到账", record["content"])
        assertEquals("PURCHASE", record["categoryCode"])
        // The wait allows the box to be emptied after the send returns, rather than at once.
        await { content.text.toString().takeIf { it.isEmpty() } }
        // The legacy webhook gets the report too, marked as stored by the backend.
        val text = JsonParser.parseString(await { gateway.feedback.webhookPosts.singleOrNull() })
            .asJsonObject["content"].asJsonObject["text"].asString
        // Passing text as the message prints the whole webhook text if the check fails; content
        // and type appear on consecutive lines.
        assertTrue(text, text.contains("反馈内容:支付后没有到账\n反馈类型:PURCHASE") && text.contains("【反馈已成功提交到后端】"))
    }

    @Test
    fun aPickedConsultationIsSentLinkedWithTheFeedback() {
        // A consultation is created first so the picker has a row to offer; its conversationId is
        // kept to compare with the record.
        val consult = NetworkServiceInitializer.noRetryService.analyzeConsultationV1(
            com.evnozo.yuejian.bean.ConsultationAnalysisV1Cmd(input = com.evnozo.yuejian.bean.ConsultationV1ConversationInput(query = "他还会回来吗", toolType = "TAROT")), null
        ).blockingFirst().data!!.conversationId!!
        val page = tapAndFollow(MineTab().open(R.id.root_setting), R.id.root_idea)
        page.requireViewById<View>(R.id.consultation).performClick()
        page.requireViewById<View>(R.id.conversation).performClick()
        // The picker opens once the page has the user's consultations (the newest start comes first).
        val asked = await { shadowOf(page).nextStartedActivityForResult?.takeIf { it.intent.component?.className == FeedbackConsultRecordPickerActivity::class.java.name } }
        // Robolectric records the launch but does not run it, so the picker is built from the
        // captured intent and its result is handed back to the form below.
        val picker = Robolectric.buildActivity(FeedbackConsultRecordPickerActivity::class.java, asked.intent).setup().get()
        val list = picker.requireViewById<androidx.recyclerview.widget.RecyclerView>(R.id.list)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Row 0 is the "none" header; row 1 is the one consultation.
        list.getChildAt(1).performClick()
        shadowOf(page).receiveResult(asked.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertEquals("已关联一条咨询记录", page.requireViewById<TextView>(R.id.conversationLabel).text.toString())

        page.requireViewById<EditText>(R.id.content).setText("解读和我的问题无关")
        page.requireViewById<View>(R.id.submit).performClick()
        val record = await { gateway.feedback.records(LoginUtils.accountId!!).singleOrNull() }
        assertEquals(listOf("CONSULTATION", consult), listOf(record["categoryCode"], record["relatedConversationId"]))
    }

    @Test
    fun aPickedImageIsUploadedAndItsAddressSentWithTheFeedback() {
        val picked = java.io.File(RuntimeEnvironment.getApplication().cacheDir, "picked.png")
        // A 40×30 PNG written to the cache directory serves as the gallery pick.
        picked.outputStream().use { android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        val page = tapAndFollow(MineTab().open(R.id.root_setting), R.id.root_idea)
        val images = page.requireViewById<android.view.ViewGroup>(R.id.images)
        // The first child of the image strip is the tile whose icon opens the gallery, as the next
        // check confirms.
        images.getChildAt(0).requireViewById<View>(R.id.icon).performClick()
        assertEquals(com.luck.picture.lib.basic.PictureSelectorSupporterActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        // The gallery hands its pick to the listener the page gave it.
        com.luck.picture.lib.config.SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(arrayListOf(com.luck.picture.lib.entity.LocalMedia.generateLocalMedia(picked.absolutePath, "image/png")))
        assertEquals(2, images.childCount)

        page.requireViewById<EditText>(R.id.content).setText("截图里是报错页面")
        page.requireViewById<View>(R.id.submit).performClick()
        val record = await { gateway.feedback.records(LoginUtils.accountId!!).singleOrNull() }
        assertEquals(1, gateway.account.uploads.size)
        // The record's image addresses must equal what was uploaded, which is exactly one file.
        assertEquals(gateway.account.uploads, record["imageUrls"])
    }

    @Test
    fun repliesAreShownVotedOnceAndMarkedRead() {
        // Posted first, so the second post is the newer one and comes first in the list.
        val replied = post("卡牌加载很慢")
        post("希望增加夜间模式")
        // Only the first feedback gets a reply; the other stays pending.
        gateway.feedback.reply(replied, "OFFICIAL", "官方客服", "已优化加载速度")
        // The window is given focus as a shown page would have it; the read marking checked below
        // follows from the page being seen.
        val controller = Robolectric.buildActivity(FeedbackRecordsActivity::class.java).setup().windowFocusChanged(true)
        val activity = controller.get()
        val list = activity.requireViewById<androidx.recyclerview.widget.RecyclerView>(R.id.list)
        // Rows are laid out only after both records have loaded; otherwise the list would lay out
        // empty.
        await { list.adapter!!.itemCount.takeIf { it == 2 } }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()
        // Newest first: the unanswered one shows the pending text and no reply section.
        val pending = list.getChildAt(0)
        assertEquals("希望增加夜间模式", pending.requireViewById<TextView>(R.id.feedback_content).text.toString())
        assertEquals(View.GONE, pending.requireViewById<View>(R.id.feedback_reply_section).visibility)
        val row = list.getChildAt(1)
        assertEquals("已优化加载速度", row.requireViewById<TextView>(R.id.feedback_reply_content).text.toString())
        assertEquals("官方客服", row.requireViewById<TextView>(R.id.feedback_sender_title).text.toString())
        assertFalse(pending.requireViewById<View>(R.id.btn_vote_helpful).isEnabled)

        // Seeing the reply marks it read on the server.
        val record = { gateway.feedback.records(LoginUtils.accountId)!!.first { it["feedbackId"] == replied } }
        // record() looks the feedback up afresh on each call, so the wait sees the gateway's
        // latest state; the reply is a map whose isRead must turn true.
        @Suppress("UNCHECKED_CAST")
        await { ((record()["reply"] as Map<String, Any?>)["isRead"] as Boolean).takeIf { it } }

        row.requireViewById<View>(R.id.btn_vote_helpful).performClick()
        @Suppress("UNCHECKED_CAST")
        assertEquals("helpful", await { (record()["reply"] as Map<String, Any?>)["voteType"] })
        // The page rebinds the row after voting; the wait ends once the helpful button shows as
        // selected.
        await { list.getChildAt(1)?.takeIf { it.requireViewById<View>(R.id.btn_vote_helpful).isSelected } }
        // A reply already voted on takes no second vote.
        assertFalse(list.getChildAt(1).requireViewById<View>(R.id.btn_vote_unhelpful).isEnabled)
        // One /vote request in all: the vote was sent once and not repeated.
        assertEquals(1, gateway.requests().count { it.endsWith("/vote") })
    }

    @Test
    fun aVoteTheServerRefusesShowsItsMessageAndReloadsTheList() {
        val id = post("支付后没有到账")
        gateway.feedback.reply(id, "OPERATOR", "运营", "已补发")
        val activity = Robolectric.buildActivity(FeedbackRecordsActivity::class.java).setup().get()
        val list = activity.requireViewById<androidx.recyclerview.widget.RecyclerView>(R.id.list)
        await { list.adapter!!.itemCount.takeIf { it == 1 } }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Voted meanwhile on another device: the server refuses this one.
        NetworkServiceInitializer.noRetryService.voteFeedback(id, mapOf("voteType" to "unhelpful")).blockingFirst()
        // The page still shows the reply as unvoted, so its helpful button can be tapped, and the
        // server refuses the vote.
        list.getChildAt(0).requireViewById<View>(R.id.btn_vote_helpful).performClick()
        assertEquals("该反馈暂不能评价", await { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() })
        // A second fetch of the list, after the one made on opening, shows the page reloaded after
        // the refusal.
        await { gateway.requests().count { it == "GET /api/gateway/v1/user_feedbacks" }.takeIf { it == 2 } }
        list.layout(0, 0, 1080, 1920)
        // The reloaded row shows the unhelpful vote made outside the page.
        await { list.getChildAt(0)?.takeIf { it.requireViewById<View>(R.id.btn_vote_unhelpful).isSelected } }
        assertFalse(list.getChildAt(0).requireViewById<View>(R.id.btn_vote_helpful).isEnabled)
    }
}
