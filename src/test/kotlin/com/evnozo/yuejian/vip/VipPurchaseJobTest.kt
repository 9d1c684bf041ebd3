package com.evnozo.yuejian.vip

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.vip3.VipFragment
import com.evnozo.yuejian.AppStart
import com.evnozo.yuejian.R
import com.evnozo.yuejian.mine.MineTab
import com.evnozo.yuejian.mine.launchMain
import com.evnozo.yuejian.mine.tapAndFollow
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Buying VIP (from the launcher) and the membership history, from the Mine tab's member card, against the stand-in gateway: orders stay unpaid. */
@RunWith(RobolectricTestRunner::class)
class VipPurchaseJobTest {
    private lateinit var gateway: StandInGateway

    @Before
    fun setUp() {
        gateway = startGatewayLoggedIn("13800138033")
    }

    @After
    fun tearDown() = gateway.stop()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun buyingFromTheMemberCardMakesAnUnpaidOrderAndOnlyAPaidOrderChangesTheCard() {
        val mine = MineTab(launchMain())
        // Read anew on each call, so it reflects the card after every reload.
        val card = { mine.page.requireView().findViewById<TextView>(R.id.tv_member_equity_name)!!.text.toString() }
        assertEquals("开通VIP，解锁更多权益", card())

        val activity = mine.open(R.id.root_member_view) as VipActivity
        val pages = activity.supportFragmentManager.fragments.filterIsInstance<VipFragment>()
        // The stand-in's shop as it starts: each level's page shows its plans, 12 months first, with their prices.
        val plans = { type: VipCenterType ->
            val list = pages.first { it.currentCenterType == type }.requireView().findViewById<RecyclerView>(R.id.productRecyclerView)!!
            await { AppStart.idle(); list.takeIf { it.childCount == 2 } }
            (0 until 2).map { i -> listOf(R.id.tvPeriod, R.id.tvPrice).joinToString(" ") { list.getChildAt(i).findViewById<TextView>(it)!!.text } }
        }
        assertEquals(listOf("12个月 198", "1个月 30"), plans(VipCenterType.VIP))
        assertEquals(listOf("12个月 398", "1个月 68"), plans(VipCenterType.SVIP))
        val page = pages.first { it.currentCenterType == VipCenterType.VIP }
        // Tapping open on the VIP page places an order for the 12-month plan, paid with WeChat.
        AppStart.tap(page.requireView().findViewById<View>(R.id.btOpen)!!)
        AppStart.idle()
        // singleOrNull is null until exactly one order exists, so this waits for the first order.
        val order = await { gateway.payment.orders.values.singleOrNull() }
        assertEquals("membership_vip:12", order["skuId"])
        assertEquals("wechat_pay", order["payType"])
        // Without WeChat the payment fails: its sheet offers 重新支付, which places the order again.
        val sheet = ShadowDialog.getLatestDialog()
        val retry = await { sheet.findViewById<View>(R.id.paymentRetry)!!.takeIf { it.isShown } }
        AppStart.screenshot(activity, "payment_retry", sheet)
        AppStart.tap(retry)
        // The retry adds a second order, so the map grows to two.
        await { gateway.payment.orders.takeIf { it.size == 2 } }

        // Without WeChat nothing is paid: back on Mine, the reloaded card is unchanged.
        activity.finish()
        // Counts user-center requests so the test can tell when Mine has reloaded.
        val loads = { gateway.requests().count { it == "GET /api/gateway/v1/user/center" } }
        val before = loads()
        mine.back()
        await { (loads() > before).takeIf { it } }
        // The pause and idle let the reload's reply reach the card before it is read.
        Thread.sleep(300)
        AppStart.idle()
        // order is the gateway's own map, so its status is read as the gateway holds it.
        assertEquals("PENDING", order["status"])
        assertEquals("开通VIP，解锁更多权益", card())

        // Test only: the order is marked paid, as the server would after payment; the next visit shows the membership.
        order["status"] = "PROCESSED"
        // The main screen is paused first, so back() brings Mine back as a new visit.
        mine.main.pause()
        mine.back()
        await { card().takeIf { it == "VIP生效中" } }
    }

    /**
     * Depth-first search that returns the first RecyclerView, the root included, or null if none.
     */
    private fun recyclerIn(view: View): RecyclerView? = view as? RecyclerView
        ?: (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { recyclerIn(g.getChildAt(it)) } }

    @Test
    fun theHistoryListsOnlyMembershipOrdersNoLongerPendingNewestFirst() {
        // The logged-in user's id, so the seeded orders belong to this account.
        val user = LoginUtils.accountId!!
        for ((id, sku, status) in listOf(Triple("PO1", "membership_vip:1", "PROCESSED"), Triple("PO2", "membership_vip:12", "PENDING"),
            Triple("PO3", "membership_vip:12", "PROCESSED"))) {
            // The day comes from the id's last character: PO1 gets 2026-12-01 and PO3 gets
            // 2026-12-03.
            gateway.payment.orders[id] = mutableMapOf("orderId" to id, "userId" to user, "skuId" to sku, "payType" to "alipay",
                "status" to status, "createdAt" to "2026-12-0${id.last()} 10:00:00")
        }
        val vip = MineTab().open(R.id.root_member_view)
        val records = tapAndFollow(vip, R.id.iv_membership_record)
        // Waits for two items: PO2 is still pending and is left out.
        val list = await { recyclerIn(records.window.decorView)?.takeIf { it.adapter?.itemCount == 2 } }
        // An explicit measure and layout make the adapter create its rows as children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val rows = (0 until 2).map { list.getChildAt(it) }
        // PO3, the 12-month order, comes first, then PO1, the 1-month order.
        assertEquals(listOf("续费·12个月", "开通·1个月"), rows.map { it.findViewById<TextView>(R.id.tvTitleAll)!!.text.toString() })
        // The time is followed by the pay type, with alipay shown as 支付宝.
        assertEquals("2026-12-03 10:00:00·支付宝", rows[0].findViewById<TextView>(R.id.tvTime)!!.text.toString())
    }
}
