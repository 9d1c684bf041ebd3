package com.evnozo.yuejian.tarot

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import app.bootstrap.AppConfig
import app.chat.ChatAdapter
import app.diary.edit.ConfirmDialog
import app.share.TarotRecordFragment
import com.evnozo.yuejian.AppStart
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.HistoryChat
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import gateway.StandInGateway
import gateway.await
import gateway.startGatewayLoggedIn
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Reopening or deleting an old tarot record, and sharing it as a short or long image. */
@RunWith(RobolectricTestRunner::class)
class TarotRecordTest {
    /**
     * Created fresh in setUp for each test and stopped in tearDown, so no records carry over
     * between tests.
     */
    private lateinit var gateway: StandInGateway

    @Before
    fun setUp() {
        // The record page's particle bursts repeat for as long as it is open; at scale 0 each ends at once.
        ValueAnimator::class.java.getMethod("setDurationScale", Float::class.java).invoke(null, 0f)
        gateway = startGatewayLoggedIn("13800000031")
    }

    @After
    fun tearDown() = gateway.stop()

    /** A call through the app's own client, so it carries the logged-in session. */
    private fun call(path: String, json: String? = null): JsonObject {
        // The call factory of the app's Retrofit instance is cast to OkHttpClient; the cast throws
        // if it is anything else.
        val client = AppConfig.retrofit.callFactory() as OkHttpClient
        // baseUrl is joined directly to "api/gateway/", and path may carry its own query, e.g.
        // "find/user/time?pageNo=1&pageSize=10".
        val request = Request.Builder().url(gateway.baseUrl + "api/gateway/" + path)
            .apply { if (json != null) post(json.toRequestBody("application/json".toMediaType())) }.build()
        // use closes the response; a missing body or a body that is not a JSON object throws and
        // fails the test.
        return client.newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /** A reading of [question] (three cards unless [cards] are given), as the dialogue screen asks for it; its time-log entry. */
    private fun reading(
        question: String,
        cards: String = """[{"aliasName":"愚者","imagesState":1},{"aliasName":"星星","imagesState":2},{"aliasName":"太阳","imagesState":1}]""",
    ): JsonObject {
        // The reply is ignored: only the time-log entry the gateway records for this reading is
        // used.
        call("mind/chat/result", """{"query":"$question","spread":"时间之流","time":"2026-12-16 10:00:00",
            "imageDTOList":$cards}""")
        // Takes entry 0 of the first page of the user's time log, read along data, then data, then
        // the array.
        return call("find/user/time?pageNo=1&pageSize=10")["data"].asJsonObject["data"].asJsonArray[0].asJsonObject
    }

    private fun openRecord(entry: JsonObject, title: String): FragmentActivity {
        val app = RuntimeEnvironment.getApplication()
        // The entry's sessionId, timeLogType and timeId go to the companion's start; the last
        // argument is null.
        TarotRecordActivity.companion.start(app, entry["sessionId"].asString, entry["timeLogType"].asInt, entry["timeId"].asString, title, null)
        // start only queues an intent, so the activity is launched from the next started activity.
        return AppStart.launch<FragmentActivity>(shadowOf(app).nextStartedActivity).get()
    }

    private fun rows(activity: FragmentActivity): List<HistoryChat> {
        // single() throws unless exactly one TarotRecordFragment is attached.
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<TarotRecordFragment>().single()
        @Suppress("UNCHECKED_CAST")
        return await { ((fragment.adapter as ChatAdapter).data as List<HistoryChat>).takeIf { it.isNotEmpty() } }
    }

    /**
     * Depth first, root before its children: a root with children A (holding A1) and B gives root,
     * A, A1, B.
     */
    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The title bar's delete icon, then the sheet's button that the screen gives the delete. */
    private fun delete(activity: FragmentActivity) {
        // The icon is found by the resource its drawable was created from; first() throws if no
        // ImageView matches.
        views(activity.window.decorView).first { it is ImageView && shadowOf(it.drawable).createdFromResId == R.drawable.icon_delete_1 }.performClick()
        // Idling lets the sheet's fragment transaction commit so the tag lookup finds it.
        AppStart.idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("ConfirmDialog") as ConfirmDialog
        sheet.requireView().findViewById<View>(R.id.bt_confirmation_secondary)!!.performClick()
    }

    @Test
    fun reopenedRecordShowsTheReadingAndDeleteRemovesIt() {
        val entry = reading("这份工作适合我吗")
        val activity = openRecord(entry, "这份工作适合我吗")

        // The reading's answer is opened up into its conclusion, one row per card and the summary.
        val contents = rows(activity).map { it.content }
        assertEquals("这份工作适合我吗", contents[0])
        assertTrue(contents[1]!!.startsWith("你问的是“这份工作适合我吗”，抽到了愚者（正位）、星星（逆位）、太阳（正位）"))
        // Three cards give six rows: question, conclusion, cards at 2 to 4, summary at 5, so card
        // 2 sits at index 3.
        assertTrue(contents[3]!!.startsWith("第2张牌 星星（逆位）"))
        assertTrue(contents[5]!!.startsWith("总结："))
        assertEquals(6, contents.size)
        // The header also shows each drawn card's name, here the second card in tvCardName2.
        assertEquals("星星", activity.findViewById<android.widget.TextView>(R.id.tvCardName2)!!.text.toString())

        delete(activity)
        // takeIf yields null while the screen is not finishing, so await waits until the delete
        // closes it.
        await { activity.isFinishing.takeIf { it } }
        // totalCount 0 shows the delete reached the gateway, not just the screen.
        assertEquals(0, call("find/user/time?pageNo=1&pageSize=10")["data"].asJsonObject["totalCount"].asInt)
    }

    @Test
    fun aOneCardReadingOpensIntoItsConclusionItsCardAndTheSummary() {
        val entry = reading("今天会顺利吗", """[{"aliasName":"太阳","imagesState":1}]""")
        val contents = rows(openRecord(entry, "今天会顺利吗")).map { it.content }
        // One card gives four rows: question, conclusion, the card at 2, summary at 3.
        assertEquals(4, contents.size)
        assertTrue(contents[2]!!.startsWith("第1张牌 太阳（正位）"))
        assertTrue(contents[3]!!.startsWith("总结："))
    }

    @Test
    fun deletingARecordThatIsAlreadyGoneKeepsTheScreenOpen() {
        val entry = reading("今天适合表白吗")
        val activity = openRecord(entry, "今天适合表白吗")
        // Waits until the record has loaded before it is removed behind the screen.
        rows(activity)
        // Removes the record directly through the same endpoint the screen's delete uses.
        call("delete/hole/chat?timeId=" + entry["timeId"].asString)

        delete(activity)
        // At least two delete calls: the direct one and the screen's own.
        await { gateway.requests().count { it.contains("delete/hole/chat") }.takeIf { it >= 2 } }
        // Idling lets the screen handle the failed delete before checking that it stays open.
        AppStart.idle()
        assertFalse(activity.isFinishing)
    }

    @Test
    fun sharingARecordWritesItsShortAndLongImages() {
        val activity = openRecord(reading("下个月会升职吗"), "下个月会升职吗")
        rows(activity)
        activity.findViewById<View>(R.id.bt_share)!!.performClick()
        // peek leaves the intent queued, so AppStart.follow can launch it next.
        val share = await { shadowOf(activity).peekNextStartedActivity() }
        val shareActivity = AppStart.follow(activity)!!.get() as DialogueShareActivity
        AppStart.idle()

        assertEquals("下个月会升职吗", shareActivity.findViewById<android.widget.TextView>(R.id.tv_problem)!!.text.toString())
        assertEquals("下个月会升职吗", share.getParcelableExtra<com.evnozo.yuejian.bean.TopData>("top_data")!!.problemStr)
        // tv_wechat on the first tab writes shortShare.jpg; a non-zero length shows the image was
        // written.
        shareActivity.findViewById<View>(R.id.tv_wechat)!!.performClick()
        assertTrue(java.io.File(shareActivity.filesDir, "shortShare.jpg").length() > 0)
        // Tab 1 switches to the long image, which tv_friend then writes as longShare.jpg.
        shareActivity.findViewById<com.synonor.tablayout.CommonTabLayout4>(R.id.tabLayout)!!.getTitleView(1).performClick()
        AppStart.idle()
        shareActivity.findViewById<View>(R.id.tv_friend)!!.performClick()
        assertTrue(java.io.File(shareActivity.filesDir, "longShare.jpg").length() > 0)
    }
}
