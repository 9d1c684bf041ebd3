/*
 * Shows a fixed report image and lets the user save it to the gallery or share it to WeChat or
 * WeChat Moments. Each button first captures the image view as a bitmap and writes it to
 * caldelioShare.jpg. It then either reloads that file for the gallery copy or passes its path
 * under filesDir to ShareHelper. The binding is lazy, so the layout is attached only when it is
 * first read, which happens in initView through the toolbar padding call.
 */
package com.evnozo.yuejian.caldelio

import android.content.Context
import android.view.LayoutInflater
import app.ui.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.synonor.common.share.ShareHelper
import com.synonor.common.share.ShareHelper.Companion.SocialMedia
import com.synonor.common.utils.Bitmaputils
import com.evnozo.yuejian.databinding.ActivityShareCaldelioBinding
import app.core.BitmapStore
import app.common.util.ActivityNavigator
import app.common.util.DateFormatUtils
import app.common.util.ViewPaddingUtils
import java.io.File

class ShareCaldelioActivity : BaseActivity() {

    // 通过反射调用 inflate 创建绑定，并设置为内容视图
    private val binding by lazy {
        val inflated = ActivityShareCaldelioBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityShareCaldelioBinding
        setContentView(inflated.root)
        inflated
    }

    fun viewBinding(): ActivityShareCaldelioBinding = binding

    override fun initView() {
        super.initView()
        // Light status bar text is chosen and the content is not fitted to system windows, so the
        // layout draws under the status bar. The padding call below offsets the toolbar to make up
        // for that.
        ImmersionBar.with(this).statusBarDarkFont(false).fitsSystemWindows(false).init()
        // Only the top padding is set, to the status bar height, and the other three sides are set
        // to 0.
        ViewPaddingUtils.setPadding(
            viewBinding().toolbar,
            0,
            ImmersionBar.getStatusBarHeight(this),
            0,
            0
        )
        viewBinding().apply {
            toolbar.setNavigationOnClickListener { finish() }
            // The picture is fetched by the file name caldelio_report_top.jpg, so renaming that
            // image means changing this string too.
            image.setImageBitmap(Bitmaputils.getBitmap(this@ShareCaldelioActivity, "caldelio_report_top.jpg"))
            // The screenshot of image is saved as caldelioShare.jpg, then loaded back by that
            // name and copied to the gallery under a timestamped name.
            tvSave.setOnClickListener {
                Bitmaputils.saveBitmap(
                    this@ShareCaldelioActivity,
                    Bitmaputils.screenShortView(image),
                    "caldelioShare.jpg"
                )
                Bitmaputils.saveBitmapToCamera(
                    this@ShareCaldelioActivity,
                    BitmapStore.loadBitmap(this@ShareCaldelioActivity, "caldelioShare.jpg"),
                    DateFormatUtils.format("yyyy.MM.dd.HH.mm.ss") + "_sport_share.jpg"
                )
            }
            // The share path assumes saveBitmap wrote caldelioShare.jpg into filesDir. Keep the
            // file names in step.
            tvFriend.setOnClickListener {
                // Every tap captures the image view again before sharing, so the shared file
                // matches what is on screen at that moment.
                Bitmaputils.saveBitmap(
                    this@ShareCaldelioActivity,
                    Bitmaputils.screenShortView(image),
                    "caldelioShare.jpg"
                )
                ShareHelper.share(
                    SocialMedia.PLATFORM_WECHAT_MOMENT,
                    File(filesDir, "caldelioShare.jpg").path
                )
            }
            // This works the same way as tvFriend, except that the target is PLATFORM_WECHAT.
            tvWechat.setOnClickListener {
                Bitmaputils.saveBitmap(
                    this@ShareCaldelioActivity,
                    Bitmaputils.screenShortView(image),
                    "caldelioShare.jpg"
                )
                ShareHelper.share(
                    SocialMedia.PLATFORM_WECHAT,
                    File(filesDir, "caldelioShare.jpg").path
                )
            }
        }
    }

    companion object {
        /**
         * A null context does nothing, so callers can pass a context that may be null without
         * checking it first.
         */
        fun start(context: Context?) {
            if (context != null) {
                ActivityNavigator.openActivity(context, ShareCaldelioActivity::class.java)
            }
        }
    }
}
