package app.support

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evnozo.yuejian.main.activity.MainActivity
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

/** A newer published version is offered on the main screen, and an optional update can be put off. */
@RunWith(RobolectricTestRunner::class)
class UpdatePromptJobTest {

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
}
