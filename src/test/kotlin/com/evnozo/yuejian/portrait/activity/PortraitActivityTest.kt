package com.evnozo.yuejian.portrait.activity

import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.auth.NetworkServiceInitializer
import app.bootstrap.FormBodyBuilder
import app.selrinor.recharge.PayChannelDialog
import app.selrinor.recharge.SelriNorRechargeDialog
import com.evnozo.yuejian.AppStart
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.PortraitDataBean
import com.synonor.common.utils.LoginUtils
import com.synonor.common.widget.view.widget.BottomNavigation.view.BottomNavigation
import gateway.StandInGateway
import gateway.await
import gateway.startGatewayLoggedIn
import jalritia.JalriTiaFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The generated portrait opened from the Insight tab, unlocked by a paid order, then regenerated or shared. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PortraitActivityTest {
    private lateinit var gateway: StandInGateway

    @Before
    fun setUp() {
        gateway = startGatewayLoggedIn("13900139067")
        val service = NetworkServiceInitializer.newService
        service.createArchive("user",
            FormBodyBuilder.newBuilder().add("nickname", "月见").add("gender", 2).add("birthDate", "1995-05-05").build(), null
        ).blockingFirst()
        service.createDorvovex(FormBodyBuilder.create().add("mateType", 2).build()).blockingFirst()
        // Test only: a coin recharge the server has processed, so the user can pay in coins.
        gateway.payment.orders["PO1"] = mutableMapOf("orderId" to "PO1", "userId" to LoginUtils.accountId, "skuId" to "xing_coin:300",
            "payType" to "alipay", "status" to "PROCESSED")
    }

    @After
    fun tearDown() = gateway.stop()

    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    /** Main screen, Insight tab, "灵魂伴侣": the generated portrait opens. */
    private fun openPortrait(): Pair<PortraitActivity, JalriTiaFragment> {
        val main = com.evnozo.yuejian.mine.startMain()
        main.requireViewById<BottomNavigation>(R.id.bottom_navigation_bar).navigationLayout.getChildAt(1).performClick()
        AppStart.idle()
        val page = main.insightFragment!!.requireView()
        await { page.withText("月见") }
        (page.withText("灵魂伴侣")!!.parent as View).performClick()
        val portrait = await { AppStart.follow(main) }.get() as PortraitActivity
        val list = portrait.supportFragmentManager.fragments.filterIsInstance<JalriTiaFragment>().single()
        await { list.adapter?.data?.takeIf { it.isNotEmpty() } }
        return portrait to list
    }

    /** A tap as a person makes it: the app drops taps within half a second of the last (MultipleClickUtil). */
    private fun tap(view: View) {
        Thread.sleep(510)
        view.performClick()
    }

    private fun rows(list: JalriTiaFragment) = list.adapter!!.data.map { it as PortraitDataBean }

    /** Picks coins for the portrait from the page's single-purchase button and taps pay; the channel sheet is returned. */
    private fun payInCoins(list: JalriTiaFragment): PayChannelDialog {
        Thread.sleep(510)
        AppStart.tap(list.requireView().findViewById<View>(R.id.btSinglePurchase)!!)
        AppStart.idle()
        val dialog = list.childFragmentManager.fragments.filterIsInstance<PayChannelDialog>().single()
        val channels = dialog.requireView().findViewById<RecyclerView>(R.id.rvList)!!
        AppStart.tap(channels.getChildAt(2))
        AppStart.screenshot(list.requireActivity(), "pay-channel", dialog.dialog)
        Thread.sleep(510)
        AppStart.tap(dialog.requireView().findViewById<View>(R.id.btPay)!!)
        return dialog
    }

    /** Pays for the portrait in coins; the order is returned. */
    private fun buyInCoins(list: JalriTiaFragment): MutableMap<String, Any?> {
        payInCoins(list)
        return await { gateway.payment.orders.values.firstOrNull { it["skuId"] == "dorvovex:1" } }
    }

    private fun unlock(): Pair<PortraitActivity, JalriTiaFragment> {
        val (portrait, list) = openPortrait()
        buyInCoins(list)["status"] = "PROCESSED"
        await { AppStart.idle(100); (rows(list).first().mateStatus == 5).takeIf { it } }
        AppStart.idle()
        return portrait to list
    }

    @Test
    fun theGeneratedPortraitStaysLockedUntilItsOrderIsPaid() {
        val (portrait, list) = openPortrait()
        assertEquals(2, rows(list).first().mateStatus)
        // The clue is the user's own big three, from the birth data (1995-05-05: sun in Taurus).
        assertNotNull(list.requireView().withText("太阳金牛座"))
        assertEquals(View.VISIBLE, list.requireView().findViewById<View>(R.id.bottomActionContainer)!!.visibility)
        AppStart.screenshot(portrait, "portrait-locked")

        // With no coins, paying in coins opens the recharge sheet: the balance, the 90 coins still needed, the packs.
        val processed = gateway.payment.orders.remove("PO1")!!
        val channels = payInCoins(list)
        val recharging = await { channels.childFragmentManager.fragments.filterIsInstance<SelriNorRechargeDialog>().firstOrNull()?.takeIf { it.view != null } }
        val sheet = recharging.requireView()
        val grid = await { sheet.findViewById<RecyclerView>(R.id.rv_hh_coin_recharge_product)!!.takeIf { it.childCount > 0 } }
        AppStart.idle()
        assertEquals("剩余0星币，还需90星币", sheet.findViewById<TextView>(R.id.tv_hh_coin_recharge_remain)!!.text.toString() +
            sheet.findViewById<TextView>(R.id.tv_hh_coin_recharge_remain02)!!.text)
        AppStart.screenshot(portrait, "star-coin-recharge", recharging.dialog)
        AppStart.tap(grid.getChildAt(grid.childCount - 1))
        AppStart.tap(sheet.findViewById<View>(R.id.fl_hh_coin_recharge_pay_method_group_02)!!)
        AppStart.tap(sheet.findViewById<View>(R.id.fl_hh_coin_recharge_pay_method_group_01)!!)
        assertEquals(listOf(true, false), listOf(R.id.cb_hh_coin_recharge_pay_method_group_01, R.id.cb_hh_coin_recharge_pay_method_group_02)
            .map { sheet.findViewById<android.widget.CheckBox>(it)!!.isChecked })
        Thread.sleep(510)
        AppStart.tap(sheet.findViewById<View>(R.id.tv_hh_coin_recharge_btn)!!)
        // The pack picked is ordered by WeChat and stays unpaid; the portrait has no order yet.
        val recharge = await { gateway.payment.orders.values.firstOrNull { it["payType"] == "wechat_pay" } }
        assertEquals(listOf(gateway.payment.products["xing_coin"]!!.last()["id"], "PENDING"), listOf(recharge["skuId"], recharge["status"]))
        assertTrue(gateway.payment.orders.values.none { it["skuId"] == "dorvovex:1" })
        channels.dismiss()
        AppStart.idle()
        gateway.payment.orders["PO1"] = processed

        val order = buyInCoins(list)
        assertEquals("xing_coin", order["payType"])

        // Unpaid: the order is polled, the portrait is never asked to unlock and stays locked.
        Thread.sleep(2500)
        AppStart.idle(100)
        assertEquals("PENDING", order["status"])
        assertTrue(gateway.requests().none { it.startsWith("PUT /api/gateway/v1/soulmates/") })
        assertEquals(View.GONE, portrait.requireViewById<View>(R.id.iv_edit).visibility)

        // Test only: the order is marked paid, as the server would after payment; the page unlocks with its receipt.
        order["status"] = "PROCESSED"
        await { AppStart.idle(100); (rows(list).first().mateStatus == 5).takeIf { it } }
        AppStart.idle()
        assertEquals(listOf(1, 2, 3), rows(list).map { it.type })
        assertEquals(View.VISIBLE, portrait.requireViewById<View>(R.id.iv_edit).visibility)
        assertEquals(View.VISIBLE, portrait.requireViewById<View>(R.id.iv_share).visibility)
        await { AppStart.idle(100); gateway.requests().contains("GET /images/soulmate.png").takeIf { it } }
        AppStart.screenshot(portrait, "portrait-unlocked")
    }

    @Test
    fun regeneratingAskedToPayStartsANewPortrait() {
        val (portrait, _) = unlock()
        val before = gateway.requests().count { it == "POST /api/gateway/soulmates" }
        tap(portrait.requireViewById<View>(R.id.iv_edit))
        val replace = AppStart.follow(portrait)!!.get() as ReplacePortraitActivity
        tap(replace.requireViewById<View>(R.id.bt_again))
        // No free quota this month: the confirmation says regenerating needs paying.
        val dialog = await { replace.supportFragmentManager.fragments.firstOrNull { it.view?.withText("确定") != null } }
        assertNotNull(dialog.requireView().withText("确定重新寻找吗？"))
        tap(dialog.requireView().withText("确定")!!)
        assertTrue(replace.isFinishing)
        assertTrue(portrait.isFinishing)
        val select = AppStart.follow(replace)!!.get() as SelectSexActivity
        select.requireViewById<View>(R.id.boyRadioButton).performClick()
        tap(select.requireViewById<View>(R.id.bt_ok))
        val again = AppStart.follow(select)!!.get() as PortraitActivity
        val list = again.supportFragmentManager.fragments.filterIsInstance<JalriTiaFragment>().single()
        // The boy picked is the mate type the new generation was asked for; it starts over at status 1.
        await { rows(list).lastOrNull()?.soulmatesBottomBean?.content?.takeIf { it == "A portrait of mate type 1." } }
        assertEquals(1, rows(list).first().mateStatus)
        assertEquals(before + 1, gateway.requests().count { it == "POST /api/gateway/soulmates" })
    }

    @Test
    fun sharingShowsTheCapturedPortraitAndSavesIt() {
        val (portrait, _) = unlock()
        tap(portrait.requireViewById<View>(R.id.iv_share))
        val share = await { AppStart.idle(); AppStart.follow(portrait) }.get() as SharePortraitActivity
        assertNotNull((share.requireViewById<android.widget.ImageView>(R.id.iv_share_photo).drawable))
        share.requireViewById<View>(R.id.tv_save).performClick()
        // Saved to the gallery under the dated share name (writing the bytes then fails under this JVM's module rules).
        val saved = shadowOf(share.contentResolver).insertStatements.last().contentValues
        assertTrue(saved.getAsString(MediaStore.Images.ImageColumns.DISPLAY_NAME).endsWith("_sport_share.jpg"))
        assertTrue(File(share.filesDir, "portrait.jpg").length() > 0)
    }
}
