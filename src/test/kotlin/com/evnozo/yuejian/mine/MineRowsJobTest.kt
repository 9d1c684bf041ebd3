/*
 * Runs three separate checks on the Mine tab and Settings. Rating the app goes through a dialog
 * and a nested confirm dialog; with no store app present, confirming opens a web store page built
 * from the package name. Online service in Settings starts a mail intent with the feedback
 * subject. The header test first seeds the gateway with a processed VIP order, consult counts, two
 * profiles and an unread message. It then opens the Mine tab, waits for the equity line to show
 * the counts, and compares each header and card text.
 */
package com.evnozo.yuejian.mine

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.auth.NetworkServiceInitializer
import app.bootstrap.FormBodyBuilder
import com.evnozo.yuejian.AppStart
import com.evnozo.yuejian.R
import com.synonor.common.utils.LoginUtils
import gateway.StandInGateway
import gateway.await
import gateway.startGatewayLoggedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf

/** Customer service by mail from Settings, rating the app from the Mine tab's row, and the Mine tab (name, id, profiles, unread dot, membership, free consults and keys). */
@RunWith(RobolectricTestRunner::class)
class MineRowsJobTest {
    private lateinit var gateway: StandInGateway

    @Before
    fun setUp() {
        gateway = startGatewayLoggedIn("13800138046")
    }

    @After
    fun tearDown() = gateway.stop()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun rateTheAppOpensTheAppsStorePageOnTheWebWhenNoStoreAppIsThere() {
        val mine = startMain().openMine()
        mine.requireView().findViewById<View>(R.id.root_mark_app)!!.performClick()
        AppStart.idle()
        // The rating dialog lives in the Mine fragment's child fragment manager under this tag;
        // the idle before the lookup lets the dialog be added, otherwise the cast would fail on
        // null.
        val ask = mine.childFragmentManager.findFragmentByTag("MarkAppDialog") as DialogFragment
        AppStart.tap(ask.requireView().findViewById(R.id.btn_love)!!)
        // The confirm dialog is a child of the rating dialog, and single() fails unless there is
        // exactly one.
        val confirm = ask.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        AppStart.screenshot(mine.requireActivity(), "mine-rate-app", confirm.dialog)
        AppStart.tap(confirm.requireView().findViewById(R.id.btn_confirm)!!)

        // The web start is recorded on the application rather than on the activity.
        val store = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://sj.qq.com/appdetail/${RuntimeEnvironment.getApplication().packageName}", store.dataString)
    }

    @Test
    fun onlineServiceInSettingsWritesAMailToTheServiceAddress() {
        val main = startMain()
        main.openMine().requireView().findViewById<View>(R.id.root_setting)!!.performClick()
        val settings = AppStart.follow(main)!!.get()
        settings.findViewById<View>(R.id.root_on_line_service)!!.performClick()

        // The mail intent is read from the starts recorded on the Settings activity.
        val mail = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:service@support.example", mail.dataString)
        assertEquals(settings.getString(R.string.email_subject_feedback), mail.getStringExtra(Intent.EXTRA_SUBJECT))
    }

    @Test
    fun theHeaderAndMemberCardShowWhatTheUserCentreHolds() {
        val user = LoginUtils.accountId!!
        // Test only: an order the payment side has processed, and the consults the server holds for the user.
        gateway.payment.orders["PO1"] = mutableMapOf("orderId" to "PO1", "userId" to user, "skuId" to "membership_vip:12",
            "payType" to "alipay", "status" to "PROCESSED", "createdAt" to "2026-12-01 10:00:00")
        // The 2, 5 and 3 granted here come back below as the 2/5 equity text and the key count of
        // 3.
        gateway.payment.grantConsults(user, 2, 5, 3)
        // The own profile and a friend's, as the profile pages post them, and a system message not yet read.
        for (type in listOf("user", "friend")) NetworkServiceInitializer.newService.createArchive(type,
            FormBodyBuilder.newBuilder().add("nickname", type).add("gender", 2).add("birthDate", "1995-05-05").build(), null).blockingFirst()
        gateway.account.send("系统通知", "欢迎来到月见", null)

        val view = startMain().openMine().requireView()
        val text = { id: Int -> view.findViewById<TextView>(id)!!.text.toString() }
        // The other texts are read only after this line shows 2/5, which means the user centre's
        // data has reached the page.
        await { text(R.id.equity_des).takeIf { it.contains("2/5") } }
        assertEquals("月见", text(R.id.tv_nick_name))
        assertEquals("ID:$user", text(R.id.tv_id))
        // One user and one friend profile were created, so the count reads 2.
        assertEquals("2个档案", text(R.id.tv_archive_num))
        // The unread message sent above is what makes the dot visible.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.ms_tip)!!.visibility)
        assertEquals("VIP生效中", text(R.id.tv_member_equity_name))
        assertEquals("5次解读", text(R.id.tv_vip_interpretation_times))
        assertEquals("今天还可咨询 5 次", text(R.id.tv_interpret_remaining_times))
        assertEquals("今日权益 2/5 · 解惑之钥3（权益用完自动用钥匙）", text(R.id.equity_des))
    }
}
