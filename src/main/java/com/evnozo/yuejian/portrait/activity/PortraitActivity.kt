/*
 * Hosts a JalriTiaFragment built from the launching intent's extras in frame_layout, under a
 * toolbar whose edit and share buttons follow the fragment's unlock callback. playLoadingVideo can
 * loop a bundled video on surfaceView through the ExoPlayer kept in player, and onDestroy releases
 * it. start packs loadingType and mateType into the bundle.
 */
package com.evnozo.yuejian.portrait.activity

import androidx.media3.exoplayer.ExoPlayer
import app.common.util.ActivityNavigator
import app.common.util.FragmentUtils
import app.common.util.ScreenUtils
import app.common.util.ViewPaddingUtils
import app.fragment.BaseFragment
import app.ui.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.synonor.common.utils.MultipleClickUtil
import com.evnozo.yuejian.R
import com.evnozo.yuejian.databinding.ActivityPortraitBinding
import androidx.media3.common.MediaItem
import jalritia.JalriTiaFragment
import androidx.core.os.bundleOf
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View

class PortraitActivity : BaseActivity() {

    /**
     * Set by playLoadingVideo and cleared by releasePlayer, so it is non-null only while a player
     * exists.
     */
    var player: ExoPlayer? = null

    /**
     * The initializer calls setContentView, so the layout is attached the first time binding is
     * read, in bindEvents.
     */
    private val binding: ActivityPortraitBinding by lazy {
        ActivityPortraitBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    /**
     * Intent extras may be null and are handed to BaseFragment.create unchanged.
     */
    private val presenter: JalriTiaFragment? by lazy {
        val extras = intent?.extras
        BaseFragment.create(JalriTiaFragment::class.java, extras)
    }

    /**
     * Used only to add the fragment into frame_layout; 0 is returned as the layout id.
     */
    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        FragmentUtils.addFragment(supportFragmentManager, presenter, R.id.frame_layout, false)
        return 0
    }

    override fun bindEvents() {
        super.bindEvents()
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .statusBarColor(R.color.white)
            .navigationBarColor(R.color.bg_color_black)
            .fitsSystemWindows(false)
            .init()

        //给Toolbar设置paddingTop
        ViewPaddingUtils.applyPadding(
            view = binding.toolbar,
            left = 0,
            top = ImmersionBar.getStatusBarHeight(this),
            right = 0,
            bottom = 0,
        )

        binding.toolbar.setNavigationOnClickListener { onBackClicked(it) }
        binding.ivEdit.setOnClickListener { onEditClicked(it) }
        binding.ivShare.setOnClickListener { onShareClicked(it) }
        // Both buttons follow one flag: VISIBLE when the fragment reports unlocked, GONE
        // otherwise.
        presenter?.setUnlockCallback { isUnlocked ->
            val vis = if (isUnlocked) View.VISIBLE else View.GONE
            binding.ivEdit.visibility = vis
            binding.ivShare.visibility = vis
        }
    }

    fun onBackClicked(view: View) {
        finish()
    }

    fun onEditClicked(view: View) {
        with(MultipleClickUtil) {
            view.click {
                ReplacePortraitActivity.start(this@PortraitActivity)
            }
        }
    }

    /**
     * Releases the receiver but guards on the activity's player field, nulling it so a repeat call
     * does nothing, then hides surfaceView.
     */
    fun ExoPlayer.releasePlayer() {
        if (player != null) {
            release()
            player = null
            binding.surfaceView.visibility = View.GONE
        }
    }

    private fun onShareClicked(view: View) {
        with(MultipleClickUtil) {
            view.click {
                presenter?.captureScreenshot()
            }
        }
    }

    /**
     * Widens surfaceView to the screen width, then builds a new ExoPlayer for the raw resource
     * URI; repeat mode 1 is Player.REPEAT_MODE_ONE, so the item loops until release.
     */
    fun playLoadingVideo() {
        binding.surfaceView.visibility = View.VISIBLE
        val params = binding.surfaceView.layoutParams
        params.width = ScreenUtils.getScreenWidth()
        binding.surfaceView.layoutParams = params
        // 准备视频资源 URI
        val videoUri =
            Uri.parse("android.resource://" + packageName + "/" + R.raw.agora_background_video)
        // 创建 ExoPlayer 实例
        player = ExoPlayer.Builder(this).build()
        // 将 ExoPlayer 附加到 SurfaceView
        binding.surfaceView.player = player
        binding.surfaceView.useController = false

        // 设置视频资源
        val mediaItem: MediaItem = MediaItem.fromUri(videoUri)
        player?.setMediaItem(mediaItem)

        // 设置播放参数
        player?.setRepeatMode(1)
        player?.prepare()
        // 开始播放
        player?.play()
    }

    override fun onDestroy() {
        super.onDestroy()
        // releasePlayer also nulls the field and hides the surface.
        player?.releasePlayer()
    }

    companion object {
        /**
         * A null context is ignored; otherwise loadingType (nullable, default 0) and mateType
         * (default 2) go into the bundle.
         */
        fun start(
            context: Context?,
            loadingType: Int? = 0,
            mateType: Int = 2
        ) {
            context?.let {
                ActivityNavigator.navigate(
                    bundle = bundleOf(
                        "loadingType" to loadingType,
                        "mateType" to mateType,
                    ), it, PortraitActivity::class.java
                )
            }
        }
    }

}
