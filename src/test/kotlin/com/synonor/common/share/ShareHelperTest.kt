/*
 * Checks that the app's share sheet reports a failed WeChat share when WeChat is not installed.
 * Robolectric builds a plain AppCompatActivity with the app theme and shows the dialog from
 * ShareHelper's builder. The test then idles the main looper so the dialog is laid out,
 * screenshots it and taps the WeChat row. It asserts three things: the dialog is gone, the
 * callback's onError fired for "Wechat", and a toast shows the failure text.
 */
package com.synonor.common.share

import android.app.Application
import android.graphics.Bitmap
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.common.util.AppContext
import com.evnozo.yuejian.AppStart
import com.evnozo.yuejian.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * Sharing the app (the Mine tab's share row builds this dialog) on a phone without WeChat:
 * picking WeChat closes the sheet, the share fails and the failure toast shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShareHelperTest {

    @Test
    fun shareToWechatWithoutWechatFails() {
        // Runs first, so the shared context already holds the application when the activity and
        // dialog are created.
        AppContext.init(RuntimeEnvironment.getApplication())
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // get() hands over the activity before setup() runs onCreate, so the theme is in place
        // when its views inflate.
        controller.get().setTheme(R.style.Theme_TarotYueJian)
        val activity = controller.setup().get()
        // Only onError appends. A result of exactly ["Wechat"] therefore means one error call,
        // made for that platform name.
        val failures = mutableListOf<String?>()
        val callback = object : ShareHelper.ShareCallback {
            override fun onComplete(platformName: String?, action: Int) {}
            override fun onError(platformName: String?, action: Int, message: String?) {
                failures.add(platformName)
            }
            override fun onCancel(platformName: String?, action: Int) {}
        }

        val dialog = ShareHelper.Companion.ShareDialogBuilder(4)
            .setUrl("https://a.app.qq.com/o/simple.jsp?pkgname=com.evnozo.yuejian")
            .setTitle("title")
            .setThumbBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))
            .setDescription("desc")
            .show(activity, callback)
        // Runs the work the dialog posted to the main looper, so the screenshot and the view
        // lookup see a shown, laid-out sheet.
        shadowOf(Looper.getMainLooper()).idle()
        AppStart.screenshot(activity, "share-sheet", dialog)
        // The !! fails the test at once if the sheet has no WeChat row.
        AppStart.tap(dialog.findViewById(R.id.ll_wxchat)!!)

        assertFalse(dialog.isShowing)
        assertEquals(listOf<String?>("Wechat"), failures)
        assertEquals("分享失败！", ShadowToast.getTextOfLatestToast())
    }
}
