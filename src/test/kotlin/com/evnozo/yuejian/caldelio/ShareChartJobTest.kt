package com.evnozo.yuejian.caldelio

import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.common.util.AppContext
import app.core.BitmapStore
import com.evnozo.yuejian.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * Job F8 (share a chart picture), as the synastry page opens it after saving its capture
 * (AlleriaOverviewFragment.saveShareBitmap writes caldelio_report_top.jpg, then starts this page).
 * Draft: ShareCaldelioActivity is in the start cycle; add after the merge (and its manifest entry).
 */
@RunWith(RobolectricTestRunner::class)
class ShareChartJobTest {

    @Test
    fun f8_theCaptureIsShownAndAWechatShareFailsWithoutWechat() {
        val app = RuntimeEnvironment.getApplication()
        app.setTheme(R.style.Theme_TarotYueJian)
        AppContext.init(app)
        BitmapStore.saveBitmap(app, Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888), "caldelio_report_top.jpg")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ShareCaldelioActivity.start(host)
        val started = shadowOf(host).nextStartedActivity
        assertEquals(ShareCaldelioActivity::class.java.name, started.component?.className)

        val page = Robolectric.buildActivity(ShareCaldelioActivity::class.java, started).setup().get()
        page.findViewById<View>(R.id.tv_wechat)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The picture to share is written first; without WeChat on the device the share is refused.
        assertTrue(File(page.filesDir, "caldelioShare.jpg").length() > 0)
        assertEquals("分享失败！", ShadowToast.getTextOfLatestToast())
    }
}
