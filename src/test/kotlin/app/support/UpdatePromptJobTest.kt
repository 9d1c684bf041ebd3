/*
 * Publishes a version through the gateway's home, opens the main screen and finds the update
 * prompt by searching its dialog's views for texts. The first test checks the title and notes, and
 * that the put-off button closes a prompt marked optional. The second test serves the package from
 * a local HTTP server whose handler counts each request on a latch and holds it until released. A
 * second download during the first would therefore show up as a second count.
 */
package app.support

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evnozo.yuejian.main.activity.MainActivity
import com.sun.net.httpserver.HttpServer
import gateway.await
import gateway.startGatewayLoggedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * A newer published version is offered on the main screen, an optional update can be put off, and a second tap on update
 * while the package downloads starts no second download.
 */
@RunWith(RobolectricTestRunner::class)
class UpdatePromptJobTest {

    /**
     * Gathers every TextView under this view in depth-first order, so take(2) on a dialog's decor
     * view yields its first two texts.
     */
    private fun View.texts(): List<TextView> = when (this) {
        is TextView -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun aNewerVersionIsOfferedAndLaterClosesThePrompt() {
        val gateway = startGatewayLoggedIn("13800000037")
        try {
            gateway.home.publishVersion("999", "修复了一些问题", gateway.baseUrl + "app.apk", false)
            Robolectric.buildActivity(MainActivity::class.java).setup()
            val dialog = await { ShadowDialog.getLatestDialog()?.takeIf { d -> d.window!!.decorView.texts().any { it.text.startsWith("发现新版本") } } }
            val texts = dialog.window!!.decorView.texts()
            assertEquals(listOf("发现新版本 999", "修复了一些问题"), texts.take(2).map { it.text.toString() })
            assertTrue(dialog.isShowing)
            texts.first { it.text == "以后再说" }.performClick()
            assertFalse(dialog.isShowing)
        } finally {
            gateway.stop()
        }
    }

    @Test
    fun aSecondUpdateTapWhileThePackageDownloadsStartsNoSecondDownload() {
        // Starts at 2. The first request brings it to 1, and reaching 0 would mean a second
        // download had started.
        val downloads = CountDownLatch(2)
        val release = CountDownLatch(1)
        val files = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        files.createContext("/app.apk") { exchange ->
            downloads.countDown()
            // Holding the request keeps the first download running while the second tap happens;
            // the finally block releases it.
            release.await()
            exchange.sendResponseHeaders(404, -1)
            exchange.close()
        }
        // A cached pool lets a second request be handled while the first is blocked in
        // release.await.
        files.executor = Executors.newCachedThreadPool()
        files.start()
        val gateway = startGatewayLoggedIn("13800000037")
        try {
            gateway.home.publishVersion("999", "修复了一些问题", "http://127.0.0.1:${files.address.port}/app.apk", false)
            Robolectric.buildActivity(MainActivity::class.java).setup()
            val dialog = await { ShadowDialog.getLatestDialog()?.takeIf { d -> d.window!!.decorView.texts().any { it.text.startsWith("发现新版本") } } }
            val update = dialog.window!!.decorView.texts().first { it.text == "立即更新" }
            // Each tap presses update, then the continue button on the dialog that press opens.
            val tap = {
                update.performClick()
                ShadowDialog.getLatestDialog().window!!.decorView.texts().first { it.text == "继续更新" }.performClick()
            }
            tap()
            await { downloads.takeIf { it.count == 1L } }
            tap()
            // Gives false when the count stays above zero for three seconds, that is, when no
            // second request came.
            assertFalse(downloads.await(3, TimeUnit.SECONDS))
        } finally {
            release.countDown()
            files.stop(0)
            gateway.stop()
        }
    }
}
