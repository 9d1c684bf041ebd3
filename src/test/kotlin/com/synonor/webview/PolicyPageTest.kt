/*
 * Checks two policy screens in Robolectric. Before each test, setUp themes the application,
 * initialises AppContext and binds the command service, so any activity built afterwards finds all
 * three in place. The first test taps the About page's agreement link and reads the intent the
 * shadow recorded: it must start WebViewActivity with a "url" extra. It then builds that activity
 * from the same intent and checks the WebView loaded the address. The second launches FaqActivity,
 * checks its WebView loaded the FAQ address, and checks that the feedback link starts
 * FeedbackActivity.
 */
package com.synonor.webview

import com.evnozo.yuejian.AppStart
import android.os.Looper
import android.webkit.WebView
import app.bootstrap.PolicyUrls
import app.common.util.AppContext
import com.evnozo.yuejian.mine.FeedbackActivity
import com.evnozo.yuejian.mine.AboutUsActivity
import com.evnozo.yuejian.mine.FaqActivity
import com.synonor.webview.activity.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The About page's agreement link opens the user agreement in the app's web container; the FAQ page shows the FAQ. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PolicyPageTest {

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        // The theme goes on the application before any activity is built in either test.
        app.setTheme(com.evnozo.yuejian.R.style.Theme_TarotYueJian)
        AppContext.init(app)
        AppStart.bindCommandService()
    }

    @Test
    fun userAgreementOpensInWebViewActivity() {
        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        AppStart.screenshot(about, "about-us")

        AppStart.tap(about.findViewById(com.evnozo.yuejian.R.id.tvAgreement)!!)

        // nextStartedActivity removes and returns the oldest recorded intent. If the tap started
        // nothing it is null, and reading it on the next line fails the test.
        val started = shadowOf(about).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, started.component?.className)
        val url = PolicyUrls.getUserAgreementUrl()
        // The expected value comes from PolicyUrls rather than a literal, so the test follows
        // whatever address that config returns.
        assertEquals(url, started.getStringExtra("url"))

        // The container's page loads that address.
        val web = Robolectric.buildActivity(WebViewActivity::class.java, started).setup().get()
        // Lets the load that the container queued in its start-up run before the shadow is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The unqualified R here is this package's own R, not the app's R used for the About and
        // FAQ layouts.
        val webView = web.findViewById<WebView>(R.id.webView)
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun faqPageLoadsTheFaqAndOffersFeedback() {
        val faq = AppStart.launch<FaqActivity>(android.content.Intent(RuntimeEnvironment.getApplication(), FaqActivity::class.java)).get()
        AppStart.screenshot(faq, "faq")
        assertEquals(PolicyUrls.getFaqUrl(), shadowOf(faq.findViewById<WebView>(R.id.webView)).lastLoadedUrl)

        AppStart.tap(faq.findViewById(com.evnozo.yuejian.R.id.tvFeedback)!!)
        // Tapping feedback must start FeedbackActivity directly from the FAQ screen.
        assertEquals(FeedbackActivity::class.java.name, shadowOf(faq).nextStartedActivity.component?.className)
    }
}
