/*
 * Runs the key purchase and the free-consult sheet against a gateway started per test with a
 * logged-in account, and reads the payment store that the gateway keeps in memory. The wallet test
 * opens the wallet from the Mine tab, checks the pay-channel rows and buys a pack. It then checks
 * that the balance moves only after the test marks the order processed. The other two tests give
 * the user consult quotas, open the free-time sheet on the main screen and follow its button to
 * the key purchase sheet. There the order stays pending, because no payment completes it.
 */
package app.dialog

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import app.auth.NetworkServiceInitializer
import app.selrinor.TarotKeyFragment
import com.evnozo.yuejian.bean.ConsultationAnalysisV1Cmd
import com.evnozo.yuejian.bean.ConsultationV1ConversationInput
import com.evnozo.yuejian.AppStart
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.ProductPrivilegeBean
import com.evnozo.yuejian.main.activity.MainActivity
import com.evnozo.yuejian.mine.MineTab
import com.synonor.common.bean.PrivilegeBean
import com.synonor.common.utils.LoginUtils
import com.synonor.common.widget.view.widget.RoundConstraintLayout
import gateway.StandInGateway
import gateway.await
import gateway.startGatewayLoggedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Buying consultation keys and today's free consult time, against the stand-in gateway: orders stay unpaid. */
@RunWith(RobolectricTestRunner::class)
class ConsultKeyJobTest {
    private lateinit var gateway: StandInGateway

    @Before
    fun setUp() {
        gateway = startGatewayLoggedIn("13800138041")
    }

    @After
    fun tearDown() = gateway.stop()

    /**
     * Reads a view's text by id; a missing id fails the test with a null error.
     */
    private fun text(root: View, id: Int) = root.findViewById<TextView>(id)!!.text.toString()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theWalletKeyTabMakesAnUnpaidOrderAndOnlyAPaidOneRaisesTheBalance() {
        val mine = MineTab()
        // Finds the key fragment in the wallet and waits until its list has both pack rows laid
        // out, idling the app on each poll.
        val keyPage = { wallet: android.app.Activity ->
            AppStart.idle()
            val page = (wallet as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
                .first { it is TarotKeyFragment }.requireView()
            await { AppStart.idle(); page.findViewById<RecyclerView>(R.id.recyclerView)!!.takeIf { it.childCount == 2 } }
            page
        }
        val wallet = mine.open(R.id.my_wallet)
        val page = keyPage(wallet)
        // The stand-in's shop as it starts: the key packs with their prices; the first is bought.
        val packs = page.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Each row reads as count, a space, then price.
        assertEquals(listOf("1 ¥8", "10 ¥60"), (0 until 2).map { text(packs.getChildAt(it), R.id.tv_count) + " " + text(packs.getChildAt(it), R.id.tv_price) })
        // The balance shows 0 until an order is processed.
        assertEquals("0", text(page, R.id.tvBalance))
        // The pay rows start as the page's channel does (WeChat picked); each tap moves the tick and the picked
        // colour, and both names read on their row's colour.
        val rows = listOf(R.id.groupPayWechat to R.id.rbPayWeChatSelect, R.id.groupPayALi to R.id.rbALiSelect)
            .map { (row, box) -> page.findViewById<RoundConstraintLayout>(row)!! to page.findViewById<CheckBox>(box)!! }
        val picked = wallet.getColor(R.color.FF3580E9)
        // For every row, both the tick and the picked colour must follow pickedRow. The box text
        // must also keep a contrast ratio of at least 4.5 against the row's colour.
        val rowsShow = { pickedRow: Int ->
            rows.forEachIndexed { i, (row, box) ->
                assertEquals(listOf(i == pickedRow, i == pickedRow), listOf(box.isChecked, row.delegate.backgroundColor == picked))
                assertTrue(ColorUtils.calculateContrast(box.currentTextColor, row.delegate.backgroundColor) >= 4.5)
            }
        }
        rowsShow(0)
        AppStart.tap(rows[1].first)
        rowsShow(1)
        AppStart.screenshot(wallet, "wallet-key-alipay")
        AppStart.tap(rows[0].first)
        rowsShow(0)
        // Buys the first pack with WeChat picked again.
        page.findViewById<View>(R.id.btSureBuy)!!.performClick()
        // singleOrNull stays null for zero orders and for more than one, so this waits for exactly
        // one.
        val order = await { gateway.payment.orders.values.singleOrNull() }
        // The sku names the first key pack, and the order is recorded as pending.
        assertEquals(listOf("counsultant_quota:counsultant_quota_1", "wechat_pay", "PENDING"), listOf(order["skuId"], order["payType"], order["status"]))
        // Without WeChat nothing is paid: the balance stays.
        Thread.sleep(1000)
        AppStart.idle()
        assertEquals("0", text(page, R.id.tvBalance))

        // Test only: the order is marked paid, as the server would after payment; the wallet opened again shows the keys.
        order["status"] = "PROCESSED"
        wallet.finish()
        mine.back()
        // Reopening the wallet reloads the balance, which now shows the single key of the
        // processed pack.
        assertEquals("1", text(keyPage(mine.open(R.id.my_wallet)), R.id.tvBalance))
    }

    @Test
    fun aConsultationUsesAFreeTimeWhichTheSheetCountsAndItsUnlockOpensTheKeyPurchaseWhoseOrderStaysUnpaid() {
        // Test only: the server holds two of today's three free times for the user; asking a consultation uses one.
        gateway.payment.grantConsults(LoginUtils.accountId!!, 2, 3, 0)
        val api = NetworkServiceInitializer.newService
        // One consultation uses one of the two granted times, which leaves one.
        api.analyzeConsultationV1(ConsultationAnalysisV1Cmd(input = ConsultationV1ConversationInput(query = "他还会回来吗", toolType = "TAROT")), null).blockingFirst()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppStart.idle()
        var delivered: ProductPrivilegeBean? = null
        // The sheet is built from the privilege that the user centre returns after the
        // consultation.
        val sheet = FreeTimeDialog.showDialog(main.supportFragmentManager, api.getUserCenter().blockingFirst().data!!.privilege)
        sheet.onUseSuccess = { delivered = it }
        AppStart.idle()
        val root = sheet.requireView()
        // One of three is left, shown under the daily free label, while the VIP status line stays
        // hidden.
        assertEquals(listOf("1", "/3", "今日免费次数"), listOf(text(root, R.id.freeTv), text(root, R.id.freeTimeTitle), text(root, R.id.dayFree)))
        assertEquals(View.GONE, root.findViewById<View>(R.id.vipStatusTv)!!.visibility)

        // The sheet's button opens the key purchase dialog, which is found by its tag once it is
        // added.
        root.findViewById<View>(R.id.getVipBtn)!!.performClick()
        AppStart.idle()
        val keys = await { main.supportFragmentManager.findFragmentByTag("BuyTarotKeyDialog") as? BuyTarotKeyDialog }
        val sheetView = keys.requireView()
        await { text(sheetView, R.id.tv_hint_title).takeIf { it == "购买解惑之钥" } }
        await { sheetView.findViewById<RecyclerView>(R.id.rv_product)!!.takeIf { it.adapter?.itemCount == 2 } }
        // The buy button offers the first of the two packs.
        assertEquals("购买1 个钥匙并继续", text(sheetView, R.id.btn_buy))
        // Alipay is picked before buying, so the order's pay type follows this tap.
        AppStart.tap(sheetView.findViewById(R.id.rl_ali_pay)!!)
        AppStart.tap(sheetView.findViewById(R.id.btn_buy)!!)
        val order = await { gateway.payment.orders.values.singleOrNull() }
        assertEquals("alipay", order["payType"])
        Thread.sleep(1000)
        AppStart.idle()
        // Without Alipay nothing is paid: nothing is delivered to the sheet's caller and the keys stay.
        assertNull(delivered)
        // The order is still pending, and the gateway counts no keys for the user.
        assertEquals(listOf("PENDING", 0), listOf(order["status"], gateway.payment.keys(LoginUtils.accountId!!)))
    }

    @Test
    fun aMembersSheetCountsVipConsultsAndItsKeyPurchaseOffersNoMembership() {
        // Puts a processed membership order for the user into the payment store before the main
        // screen starts.
        gateway.payment.orders["PO1"] = mutableMapOf("orderId" to "PO1", "userId" to LoginUtils.accountId!!, "skuId" to "membership_vip:1", "payType" to "alipay", "status" to "PROCESSED")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The privilege is built directly here: plan 1, with two of three gifted consults left for
        // today.
        val sheet = FreeTimeDialog.showDialog(main.supportFragmentManager, PrivilegeBean(membershipPlan = 1, giftedConsultingQuota = 2, dailyGiftedConsultingQuota = 3))
        AppStart.idle()
        val root = sheet.requireView()
        // The sheet reads 2 of 3 under the VIP label, and the VIP status line shows while the
        // free-time line is hidden.
        assertEquals(listOf("2", "/3", "今日VIP次数"), listOf(text(root, R.id.freeTv), text(root, R.id.freeTimeTitle), text(root, R.id.dayFree)))
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(R.id.vipStatusTv, R.id.freeTimeTv).map { root.findViewById<View>(it)!!.visibility })

        root.findViewById<View>(R.id.getVipBtn)!!.performClick()
        AppStart.idle()
        val keys = await { main.supportFragmentManager.findFragmentByTag("BuyTarotKeyDialog") as? BuyTarotKeyDialog }.requireView()
        await { text(keys, R.id.tv_hint_title).takeIf { it == "购买解惑之钥" } }
        // For this user the key sheet hides its button for buying VIP.
        assertEquals(View.GONE, keys.findViewById<View>(R.id.btn_to_buy_vip)!!.visibility)
    }
}
