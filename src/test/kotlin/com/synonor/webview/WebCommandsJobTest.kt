package com.synonor.webview

import android.view.View
import android.view.ViewGroup
import com.evnozo.yuejian.AppStart
import com.evnozo.yuejian.R
import com.evnozo.yuejian.mine.openMine
import com.evnozo.yuejian.mine.startMain
import com.synonor.common.utils.LoginUtils
import com.synonor.webview.activity.WebViewActivity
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
import android.content.Intent
import app.diary.edit.CustomerServiceDialog
import com.evnozo.yuejian.mine.FeedbackActivity
import com.evnozo.yuejian.vip.VipActivity
import login.dialog.LoginDialogFragment
import org.robolectric.RuntimeEnvironment

/**
 * The web container's commands: the page opened from the Mine tab calls the native bridge
 * (js.takeNativeAction) as its script would; each command answers through the page's callback.
 */
@RunWith(RobolectricTestRunner::class)
class WebCommandsJobTest {
    /**
     * Set fresh in setUp for each test and stopped in tearDown.
     */
    private lateinit var gateway: StandInGateway

    @Before
    fun setUp() {
        gateway = startGatewayLoggedIn("13800138013")
        AppStart.bindCommandService()
    }

    @After
    fun tearDown() = gateway.stop()

    /**
     * Depth-first search that returns the first BaseWebView in child order. It returns null while
     * none is attached, which keeps await polling.
     */
    private fun webViewIn(view: View): BaseWebView? = when (view) {
        is BaseWebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewIn(view.getChildAt(it)) }
        else -> null
    }

    /**
     * The param travels as a quoted JSON string, not a nested object. For example,
     * call("showToast", {"title":"x"}) sends {"name":"showToast","param":"{\"title\":\"x\"}"}, and
     * an empty param becomes "".
     */
    private fun BaseWebView.call(name: String, param: String) =
        takeNativeAction("""{"name":"$name","param":${org.json.JSONObject.quote(param)}}""")

    @Test
    fun pageCommandsAnswerTheUserIdHeadersToastAndClose() {
        val main = startMain()
        main.openMine().requireView().findViewById<View>(R.id.root_tarot_guide)!!.performClick()
        // Takes the activity the Mine tab started and casts it; if it is any other class, the cast
        // throws and the test fails.
        val page = AppStart.follow(main)!!.get() as WebViewActivity
        // The web view is polled for because it may only be attached after further main-looper
        // work.
        val web = await { webViewIn(page.window.decorView) }

        // callBackName names the page function the answer is sent to. The expected result is
        // javascript:onUserId('<account id>').
        web.call("getUserId", """{"callBackName":"onUserId"}""")
        assertEquals("javascript:onUserId('${LoginUtils.accountId}')",
            await { shadowOf(web).lastEvaluatedJavascript?.takeIf { it.contains("onUserId") } })

        web.call("getHeaderInfo", """{"callBackName":"onHeader"}""")
        val headers = await { shadowOf(web).lastEvaluatedJavascript?.takeIf { it.contains("onHeader") } }
        // The headers string doubles as the assertion message, so a failure prints the payload.
        assertTrue(headers, headers.contains("Authorization"))

        web.call("showToast", """{"title":"已保存"}""")
        // The toast is posted to the main looper, so it is idled before the latest toast is read.
        AppStart.idle()
        assertEquals("已保存", ShadowToast.getTextOfLatestToast())

        // Closing needs no param, so an empty string is sent.
        web.call("CLOSE_PAGE", "")
        AppStart.idle()
        assertTrue(page.isFinishing)
    }
    /**
     * Opens the guide page with every intent started so far drained, so each later nextStarted()
     * sees only what the command under test started.
     */
    private fun openGuidePage(): Pair<WebViewActivity, BaseWebView> {
        val main = startMain()
        main.openMine().requireView().findViewById<View>(R.id.root_tarot_guide)!!.performClick()
        val page = AppStart.follow(main)!!.get() as WebViewActivity
        // The body is empty; nextStarted() idles and pops one intent per pass until none is left.
        while (nextStarted() != null) Unit
        return page to await { webViewIn(page.window.decorView) }
    }

    /**
     * Reads from the application's shadow rather than one activity's, and idles first so posted
     * starts are recorded.
     */
    private fun nextStarted(): Intent? {
        AppStart.idle()
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    @Test
    fun pageCommandsGiveTheStatusBarHeightAndOpenLoginVipFeedbackAndTheBrowser() {
        val (page, web) = openGuidePage()
        web.call("getStatusBarHeight", """{"callBackName":"onBar"}""")
        val bar = await { shadowOf(web).lastEvaluatedJavascript?.takeIf { it.contains("onBar") } }
        // The answer must carry digits only, as in javascript:onBar('24'); an empty or non-numeric
        // height fails the match.
        assertTrue(bar, Regex("""javascript:onBar\('\d+'\)""").matches(bar))

        web.call("openAppVIPPage", "{}")
        assertEquals(VipActivity::class.java.name, nextStarted()!!.component?.className)
        web.call("openFeedbackPage", "{}")
        assertEquals(FeedbackActivity::class.java.name, nextStarted()!!.component?.className)
        web.call("openAppLoginPage", "{}")
        AppStart.idle()
        // Login opens as a dialog fragment on the page, not as a new activity, so the fragment
        // manager is checked instead of the intents.
        assertTrue(page.supportFragmentManager.fragments.any { it is LoginDialogFragment })

        web.call("openExternalBrowser", """{"url":"https://example.com/a?b=1"}""")
        val browser = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://example.com/a?b=1", browser.dataString)
        // The browser intent must be ACTION_VIEW with the exact address and the BROWSABLE
        // category.
        assertTrue(browser.hasCategory(Intent.CATEGORY_BROWSABLE))
    }

    @Test
    fun anExternalBrowserCallWithoutAWebAddressOnlyToasts() {
        val (page, web) = openGuidePage()
        // A javascript: address stands in for one that is not a web address; the assertions check
        // that no intent is queued and that only the invalid-address toast shows.
        web.call("openExternalBrowser", """{"url":"javascript:alert(1)"}""")
        assertEquals(null, nextStarted())
        assertEquals(page.getString(R.string.webview_toast_invalid_url), ShadowToast.getTextOfLatestToast())
    }

    /** A page's customer-service call, with no WeChat installed, says so and shows the QR dialog. */
    @Test
    fun customerServiceWithoutWeChatShowsTheQrDialog() {
        val (page, web) = openGuidePage()
        web.call("openWeChatSupport", """{"corpid":"ww1","url":"https://work.example/kf","customerImage":"${gateway.baseUrl}qr.png"}""")
        AppStart.idle()
        assertEquals("微信未安装", ShadowToast.getTextOfLatestToast())
        val dialog = page.supportFragmentManager.findFragmentByTag("CustomerServiceDialog") as CustomerServiceDialog
        // The dialog must receive the page's customerImage value unchanged in its arguments.
        assertEquals("${gateway.baseUrl}qr.png", dialog.requireArguments().getString("customerImage"))
        assertTrue(dialog.dialog!!.isShowing)
    }
}
