/*
 * Shows the stored portrait image and lets the user save it to the gallery or share it to WeChat.
 * bindEvents loads the bitmap named portrait.jpg into ivSharePhoto and wires the toolbar and three
 * text buttons. Each button first captures relativeLayout as a bitmap and saves it under that same
 * portrait.jpg name, so every action overwrites the stored image with what is on screen. Save then
 * reloads that file through BitmapStore and copies it to the gallery, while the two share actions
 * pass its path under filesDir to ShareHelper.
 */
package com.evnozo.yuejian.portrait.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.ui.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.synonor.common.share.ShareHelper
import com.synonor.common.utils.Bitmaputils
import com.evnozo.yuejian.R
import com.evnozo.yuejian.databinding.ActivitySharePortraitBinding
import app.core.BitmapStore
import app.common.util.ActivityNavigator
import app.common.util.DateFormatUtils
import app.common.util.ViewPaddingUtils
import java.io.File

class SharePortraitActivity : BaseActivity() {

    private val binding by lazy {
        (ActivitySharePortraitBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivitySharePortraitBinding).also { setContentView(it.root) }
    }

    companion object Launcher {

        fun launch(context: Context?) {
            context ?: return
            ActivityNavigator.start(context,SharePortraitActivity::class.java )
        }
    }

    override fun bindEvents() {
        super.bindEvents()
        val binding = this.binding

        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .statusBarColor(R.color.black)
            .navigationBarColor(R.color.black_317)
            .fitsSystemWindows(false)
            .init()
        // With fitsSystemWindows(false) the toolbar would sit under the status bar, so its top
        // padding is set to the status bar height.
        ViewPaddingUtils.setViewPadding(binding.toolbar, 0, ImmersionBar.getStatusBarHeight(this), 0, 0)

        binding.toolbar.setNavigationOnClickListener(::onBackClicked)
        // Reads portrait.jpg as saved before this screen opened; the buttons below later overwrite
        // that same name.
        binding.ivSharePhoto.setImageBitmap(Bitmaputils.getBitmap(this, "portrait.jpg"))
        binding.tvSave.setOnClickListener(::onSaveClicked)
        binding.tvFriend.setOnClickListener(::onShareFriendClicked)
        binding.tvWechat.setOnClickListener(::onShareWechatClicked)
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onSaveClicked(view: View) {
        val shot = Bitmaputils.screenShortView(binding.relativeLayout)
        Bitmaputils.saveBitmap(this, shot, "portrait.jpg")
        // The gallery copy is named by the current time in yyyy.MM.dd.HH.mm.ss form plus
        // _sport_share.jpg, so saves made in different seconds get distinct names.
        Bitmaputils.saveBitmapToCamera(this, BitmapStore.loadBitmap(this, "portrait.jpg"), DateFormatUtils.formatNow("yyyy.MM.dd.HH.mm.ss") + "_sport_share.jpg")
    }

    private fun onShareFriendClicked(view: View) {
        val shot = Bitmaputils.screenShortView(binding.relativeLayout)
        Bitmaputils.saveBitmap(this, shot, "portrait.jpg")
        // The share reads the file written on the previous line, so the snapshot must be saved
        // before this call; the target is WeChat Moments.
        ShareHelper.share(
            ShareHelper.Companion.SocialMedia.PLATFORM_WECHAT_MOMENT,
            File(this.filesDir, "portrait.jpg").path
        )
    }

    private fun onShareWechatClicked(view: View) {
        val shot = Bitmaputils.screenShortView(binding.relativeLayout)
        Bitmaputils.saveBitmap(this, shot, "portrait.jpg")
        // Same steps as onShareFriendClicked, but the target is a WeChat chat rather than Moments.
        ShareHelper.share(
            ShareHelper.Companion.SocialMedia.PLATFORM_WECHAT,
            File(this.filesDir, "portrait.jpg").path
        )
    }
}
