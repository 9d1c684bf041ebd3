package com.synonor.webview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import app.core.PolicyLinks
import app.selrinor.recharge.PayChannelDialog
import com.evnozo.yuejian.AppStart
import com.evnozo.yuejian.R
import com.evnozo.yuejian.mine.startMain
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.synonor.webview.activity.WebViewActivity
import com.synonor.webview.webviewprocess.base.BaseWebView
import gateway.StandInGateway
import gateway.await
import gateway.startGatewayLoggedIn
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast

/**
 * The H5 page the stand-in gateway serves, in the web container. Robolectric's WebView loads no
 * page and runs no script, so the test reads the served page and makes each button's bridge call
 * (js.takeNativeAction) as its script builds it.
 */
@RunWith(RobolectricTestRunner::class)
class WebPageJobTest {
    private lateinit var gateway: StandInGateway

    @Before
    fun setUp() {
        gateway = startGatewayLoggedIn("13800138014")
        AppStart.bindCommandService()
    }

    @After
    fun tearDown() = gateway.stop()

    private fun webViewIn(view: View): BaseWebView? = when (view) {
        is BaseWebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewIn(view.getChildAt(it)) }
        else -> null
    }

    private fun openServedPage(): Triple<WebViewActivity, BaseWebView, Map<String, String>> {
        val main = startMain()
        val url = gateway.baseUrl + "pages/bridge/bridge"
        PolicyLinks.openUrl(main, url)
        val page = AppStart.follow(main)!!.get() as WebViewActivity
        val web = await { webViewIn(page.window.decorView) }
        assertEquals(url, await { shadowOf(web).lastLoadedUrl })
        // Each button's call(name, {param}) as the page's script hands it to the bridge.
        val calls = Regex("""call\("(\w+)", (\{[^)]*\})\)""").findAll(java.net.URL(url).readText())
            .associate { it.groupValues[1] to """{"name":"${it.groupValues[1]}","param":${JSONObject.quote(it.groupValues[2])}}""" }
        return Triple(page, web, calls)
    }

    @Test
    @Config(shadows = [Mp4Retriever::class])
    fun theServedPageSavesAPictureSharesAnInvitationOpensTheUnlockPaymentAndSavesAVideo() {
        val (page, web, calls) = openServedPage()
        val resolver = shadowOf(page.contentResolver)
        val before = resolver.insertStatements.size

        web.takeNativeAction(calls.getValue("savePicture"))
        val saved = await { resolver.insertStatements.drop(before).lastOrNull() }
        assertEquals("image/jpeg", saved.contentValues.getAsString("mime_type"))
        assertTrue(saved.contentValues.getAsString("_display_name").endsWith("_year_report.jpg"))
        assertEquals("已保存到相册", await { ShadowToast.getTextOfLatestToast()?.takeIf { it.startsWith("已保存") || it == "保存失败" } })

        web.takeNativeAction(calls.getValue("shareInvitation"))
        val share = await { ShadowDialog.getLatestDialog() as? BottomSheetDialog }
        assertTrue(share.isShowing)

        web.takeNativeAction(calls.getValue("openRechargeDialog"))
        val pay = await { page.supportFragmentManager.findFragmentByTag("PayChannelDialog") as? PayChannelDialog }
        assertEquals("report:1", pay.requireArguments().getString("productId"))

        // The page's clip: downloaded, found to be an MP4 video, and put into the gallery's videos.
        web.takeNativeAction(calls.getValue("saveVideo"))
        val videoEnds = setOf(page.getString(R.string.save_video_success), page.getString(R.string.save_video_failed))
        assertEquals(page.getString(R.string.save_video_success), await { ShadowToast.getTextOfLatestToast()?.takeIf { it in videoEnds } })
        assertEquals("video/mp4", resolver.insertStatements.last().contentValues.getAsString("mime_type"))
    }

    /** The page's report unlock: the order stays unpaid and nothing unlocks; once a test marks it paid, its receipt unlocks the report. */
    @Test
    fun theUnlockOrderStaysUnpaidAndOnlyATestPaidOneUnlocksTheReport() {
        val user = com.synonor.common.utils.LoginUtils.accountId!!
        gateway.payment.products["report"] = mutableListOf(mapOf("id" to "report:1", "type" to "report", "name" to "报告", "price" to 9.9, "coinPrice" to 30))
        // Test only: star coins the user already holds, from a recharge the server counts as paid.
        gateway.payment.orders["PO1"] = mutableMapOf("orderId" to "PO1", "userId" to user, "skuId" to "xing_coin:60", "payType" to "wechat_pay", "status" to "PROCESSED")
        val (page, web, calls) = openServedPage()
        web.takeNativeAction(calls.getValue("openRechargeDialog"))
        val pay = await { page.supportFragmentManager.findFragmentByTag("PayChannelDialog") as? PayChannelDialog }
        AppStart.idle()
        val list = pay.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvList)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.getChildAt(2).performClick()
        pay.requireView().findViewById<View>(R.id.btPay)!!.performClick()
        val order = await { gateway.payment.orders.values.firstOrNull { it["skuId"] == "report:1" } }
        assertEquals(listOf("xing_coin", "PENDING"), listOf(order["payType"], order["status"]))
        // The order's check answers unpaid: the payment sheet offers a retry and nothing is unlocked.
        await { gateway.requests().firstOrNull { it == "GET /api/gateway/payment/orders/${order["orderId"]}" } }
        AppStart.idle(500)
        assertTrue(gateway.requests().none { it == "POST /api/gateway/reports" })
        assertTrue(pay.isAdded)

        order["status"] = "PROCESSED"
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.paymentRetry)!!.performClick()
        await { AppStart.idle(500); gateway.requests().firstOrNull { it == "POST /api/gateway/reports" } }
        await { AppStart.idle(200); (!pay.isAdded).takeIf { it } }
    }

    /** A page's picture input, answered from the gallery by a user who has not granted the camera. */
    @Test
    fun aPictureChosenFromTheGalleryReachesThePage() {
        val (page, web, _) = openServedPage()
        var chosen: List<Uri>? = null
        web.chromeClient!!.onShowFileChooser(web, { chosen = it?.toList() }, null)
        val rows = ArrayList<View>().also { ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(it, "从手机相册选择", View.FIND_VIEWS_WITH_TEXT) }
        rows.single().performClick()
        AppStart.idle()
        val pick = shadowOf(page).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        val picture = Uri.parse("content://media/external/images/media/7")
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picture))
        assertEquals(listOf(picture), await { chosen })
    }

    @Test
    fun aVideoAddressThatIsNotAWebAddressIsRefusedBeforeAnyDownload() {
        val (page, web, _) = openServedPage()
        val requests = gateway.requests().size
        web.takeNativeAction("""{"name":"saveVideo","param":"{\"videoUrl\":\"javascript:alert(1)\"}"}""")
        AppStart.idle()
        assertEquals(page.getString(R.string.save_video_url_unsupported), ShadowToast.getTextOfLatestToast())
        assertEquals(requests, gateway.requests().size)
    }
}

/**
 * Robolectric's media retriever knows only what a test tells it. This one reads the file as an MP4 extractor starts to:
 * a leading ftyp box and a video track's handler make an MP4 video; anything else stays unknown.
 */
@Implements(android.media.MediaMetadataRetriever::class)
class Mp4Retriever : ShadowMediaMetadataRetriever() {
    @Implementation
    override fun setDataSource(path: String) {
        val bytes = java.io.File(path).readBytes().toString(Charsets.ISO_8859_1)
        if (bytes.startsWith("ftyp", 4) && "hdlr\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0000vide" in bytes) {
            ShadowMediaMetadataRetriever.addMetadata(path, android.media.MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes")
            ShadowMediaMetadataRetriever.addMetadata(path, android.media.MediaMetadataRetriever.METADATA_KEY_MIMETYPE, "video/mp4")
        }
        super.setDataSource(path)
    }
}
