package com.synonor.webview

import com.evnozo.yuejian.AppStart
import android.app.Activity
import android.app.Application
import android.os.Looper
import android.webkit.WebView
import app.bootstrap.PolicyUrls
import app.common.util.AppContext
import app.core.PolicyLinks
import com.synonor.webview.activity.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job N4: a policy link opens the user agreement in the app's web container. */
@RunWith(RobolectricTestRunner::class)
class PolicyPageTest {

    @Test
    fun userAgreementOpensInWebViewActivity() {
        val app = RuntimeEnvironment.getApplication()
        AppContext.init(app)
        AppStart.bindCommandService()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        PolicyLinks.openUserAgreement(activity)

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, started.component?.className)
        val url = PolicyUrls.getUserAgreementUrl()
        assertEquals(url, started.getStringExtra("url"))

        // The container's page loads that address.
        val web = Robolectric.buildActivity(WebViewActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val webView = web.findViewById<WebView>(R.id.webView)
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
    }
}
