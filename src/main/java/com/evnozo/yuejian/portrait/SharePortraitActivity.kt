/*
 * Shows the image stored as portrait.jpg and lets the user save or share a screenshot of the
 * layout. Each of the three buttons first captures relativeLayout and writes it over portrait.jpg.
 * The save button then copies that file into the camera gallery, and the two share buttons pass
 * its filesDir path to ShareHelper for a WeChat target. The status bar is transparent and the
 * window does not fit system windows, so the toolbar is padded down by hand.
 */
package com.evnozo.yuejian.portrait

import android.content.Context
import app.ui.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.synonor.common.share.ShareHelper
import com.synonor.common.utils.Bitmaputils
import com.evnozo.yuejian.R
import com.evnozo.yuejian.databinding.ActivitySharePortraitBinding
import image.BitmapLoader
import app.common.util.ActivityNavigator
import util.DateUtils
import utils.ViewUtils
import java.io.File

class SharePortraitActivity : BaseActivity() {


    companion object {

        /**
         * A null context starts nothing. No extras are passed, because the screen reads its image
         * from storage by name.
         */
        fun start(context: Context?) {
            context?.let {
                ActivityNavigator.startActivity(it, SharePortraitActivity::class.java)
            }
        }
    }

    // Inflates the layout and sets it as the content view on first access
    val binding by lazy {
        ActivitySharePortraitBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    override fun initView() {
        super.initView()

        binding.apply {
            ImmersionBar.with(this@SharePortraitActivity)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.COMMON_ColorTrans)
                .navigationBarColor(R.color.COMMON_ColorPrimary)
                .fitsSystemWindows(false)
                .init()
            // Content draws under the transparent status bar, so top padding equal to the status
            // bar height keeps the toolbar below it.
            ViewUtils.setPadding(toolbar, 0, ImmersionBar.getStatusBarHeight(this@SharePortraitActivity), 0, 0)

            toolbar.setNavigationOnClickListener { finish() }

            // This loads portrait.jpg once, when the view is set up. The buttons below overwrite
            // the same file, but the preview is not refreshed.
            ivSharePhoto.setImageBitmap(Bitmaputils.getBitmap(this@SharePortraitActivity, "portrait.jpg"))

            tvSave.setOnClickListener {
                // The layout is captured into portrait.jpg before the file is reloaded by name, so
                // the gallery receives the new screenshot. The gallery file name carries the
                // current time to the second.
                Bitmaputils.saveBitmap(this@SharePortraitActivity, Bitmaputils.screenShortView(relativeLayout), "portrait.jpg")
                Bitmaputils.saveBitmapToCamera(this@SharePortraitActivity, BitmapLoader.loadBitmap(this@SharePortraitActivity, "portrait.jpg"), "${DateUtils.formatNow("yyyy.MM.dd.HH.mm.ss")}_sport_share.jpg")
            }

            tvFriend.setOnClickListener {
                Bitmaputils.saveBitmap(this@SharePortraitActivity, Bitmaputils.screenShortView(relativeLayout), "portrait.jpg")
                // This path is filesDir plus portrait.jpg, so sharing relies on saveBitmap having
                // just written the file there.
                ShareHelper.share(ShareHelper.Companion.SocialMedia.PLATFORM_WECHAT_MOMENT, File(this@SharePortraitActivity.filesDir, "portrait.jpg").path)
            }

            tvWechat.setOnClickListener {
                // Same capture-then-share steps as the Moments button, but aimed at the plain
                // WeChat platform.
                Bitmaputils.saveBitmap(this@SharePortraitActivity, Bitmaputils.screenShortView(relativeLayout), "portrait.jpg")
                ShareHelper.share(ShareHelper.Companion.SocialMedia.PLATFORM_WECHAT,
                    File(this@SharePortraitActivity.filesDir, "portrait.jpg").path)
            }
        }

    }
}
