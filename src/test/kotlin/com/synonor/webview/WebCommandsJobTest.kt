package com.synonor.webview

import android.view.View
import android.view.ViewGroup
import com.evnozo.yuejian.AppStart
import com.evnozo.yuejian.R
import com.evnozo.yuejian.mine.openMine
import com.evnozo.yuejian.mine.startMain
import com.synonor.common.utils.LoginUtils
import com.synonor.webview.activity.WebViewActivity
import com.synonor.webview.service.ProcessCommandService
import com.synonor.webview.webviewprocess.base.BaseWebView
import gateway.StandInGateway
import gateway.await
import gateway.startGatewayLoggedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The web container's commands (issue 14): the page opened from the Mine tab calls the native bridge
 * (js.takeNativeAction) as its script would; each command answers through the page's callback.
 */
@RunWith(RobolectricTestRunner::class)
class WebCommandsJobTest {
    private lateinit var gateway: StandInGateway

    @Before
    fun setUp() {
        gateway = startGatewayLoggedIn("13800138013")
        // Robolectric hands a bound service's binder over only when told which one it is.
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val service = org.robolectric.Robolectric.buildService(ProcessCommandService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            android.content.ComponentName(app, ProcessCommandService::class.java), service.onBind(null))
    }

    @After
    fun tearDown() = gateway.stop()

    private fun webViewIn(view: View): BaseWebView? = when (view) {
        is BaseWebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewIn(view.getChildAt(it)) }
        else -> null
    }

    private fun BaseWebView.call(name: String, param: String) =
        takeNativeAction("""{"name":"$name","param":${org.json.JSONObject.quote(param)}}""")

    @Test
    fun pageCommandsAnswerTheUserIdHeadersToastAndClose() {
        val main = startMain()
        main.openMine().requireView().findViewById<View>(R.id.root_tarot_guide)!!.performClick()
        val page = AppStart.follow(main)!!.get() as WebViewActivity
        val web = await { webViewIn(page.window.decorView) }

        web.call("getUserId", """{"callBackName":"onUserId"}""")
        assertEquals("javascript:onUserId('${LoginUtils.accountId}')",
            await { shadowOf(web).lastEvaluatedJavascript?.takeIf { it.contains("onUserId") } })

        web.call("getHeaderInfo", """{"callBackName":"onHeader"}""")
        val headers = await { shadowOf(web).lastEvaluatedJavascript?.takeIf { it.contains("onHeader") } }
        assertTrue(headers, headers.contains("Authorization"))

        web.call("showToast", """{"title":"已保存"}""")
        AppStart.idle()
        assertEquals("已保存", ShadowToast.getTextOfLatestToast())

        web.call("CLOSE_PAGE", "")
        AppStart.idle()
        assertTrue(page.isFinishing)
    }
}
