/*
 * Hosts a JalriTiaFragment, built from this activity's launch extras, inside R.id.content under a
 * toolbar with back, edit and share buttons. start packs loadingType and mateType into the extras,
 * so the fragment is created with those values. getLayoutId adds the fragment and initView
 * attaches its listener; both use the same lazily created instance. The listener's boolean shows
 * or hides edit and share together. playVideo builds an ExoPlayer that loops a bundled raw video
 * in surfaceView, and onDestroy releases it if one exists.
 */
package com.evnozo.yuejian.portrait

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.ui.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.synonor.common.utils.MultipleClickUtil
import com.evnozo.yuejian.R
import com.evnozo.yuejian.databinding.ActivityPortraitBinding
import app.fragment.BaseFragment
import app.portrait.JalriTiaFragment
import app.common.util.ActivityNavigator
import app.common.util.FragmentUtils
import app.common.util.ScreenUtils
import utils.padding

class PortraitActivity : BaseActivity() {
    companion object PortraitLauncher {
        /**
         * loadingType defaults to 0 and mateType to 2; a null context launches nothing.
         * SelectSexActivity calls this with 1 and the chosen sex.
         */
        fun start(context: Context?, loadingType: Int? = 0, mateType: Int = 2) {
            context?.let {
                val bundle = bundleOf("loadingType" to loadingType, "mateType" to mateType)
                ActivityNavigator.start(bundle, it, PortraitActivity::class.java)
            }
        }
    }

    /**
     * The first access to binding inflates the layout and also calls setContentView with its root.
     */
    private val binding by lazy { ActivityPortraitBinding.inflate(layoutInflater).also { setContentView(it.root) } }

    /**
     * The result is treated as nullable below: when it is null, initView returns before the
     * listener is attached and share does nothing.
     */
    private val viewModel by lazy {
        BaseFragment.create(JalriTiaFragment::class.java, intent?.extras)
    }

    /**
     * Readable from outside but set only here; it is non-null only between playVideo and
     * releasePlayer.
     */
    var player: ExoPlayer? = null
        private set

    override fun initView() {
        super.initView()
        binding.apply {
            // 初始化沉浸式
            ImmersionBar.with(this@PortraitActivity)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.tarot_white)
                .navigationBarColor(R.color.tarot_c1457d9)
                .fitsSystemWindows(false)
                .init()
            // With fitsSystemWindows(false) the content draws under the status bar, so a top
            // padding equal to its height keeps the toolbar below it.
            toolbar.padding(0, ImmersionBar.getStatusBarHeight(this@PortraitActivity), 0, 0)
            toolbar.setNavigationOnClickListener(::onBackClick)
            ivEdit.setOnClickListener(::onEditClick)
            ivShare.setOnClickListener(::onShareClick)
            val l = viewModel ?: return
            l.setListener {
                // true makes both buttons VISIBLE; false makes them GONE, so they also take no
                // space.
                ivEdit.visibility = if (it) View.VISIBLE else View.GONE
                ivShare.visibility = if (it) View.VISIBLE else View.GONE
            }
        }
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        // Reading viewModel here creates the fragment from the intent extras on first access.
        FragmentUtils.addFragment(supportFragmentManager, viewModel, R.id.content, false)
        return R.layout.activity_portrait
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onEditClick(view: View) {
        MultipleClickUtil.click(view) {
            ReplacePortraitActivity.ReplacePortraitLauncher.start(this)
        }
    }

    private fun onShareClick(view: View) {
        MultipleClickUtil.click(view) {
            viewModel?.shareImage()
        }
    }

    private fun playVideo() {
        // 播放视频
        binding.surfaceView.visibility = View.VISIBLE
        val lp = binding.surfaceView.layoutParams
        // Only the width is forced to the screen width; the height stays as the layout set it.
        lp.width = ScreenUtils.getScreenWidth()
        binding.surfaceView.layoutParams = lp
        // An android.resource URI addresses the raw video by this app's package name and resource
        // id.
        val mediaUri = Uri.parse("android.resource://$packageName/${R.raw.xxjh_ivs}")
        player = ExoPlayer.Builder(this).build()
        binding.surfaceView.setPlayer(player)
        binding.surfaceView.useController = false
        val mediaItem = MediaItem.fromUri(mediaUri)
        player?.setMediaItem(mediaItem)
        // REPEAT_MODE_ONE loops the single item; prepare loads it and play starts playback once it
        // is ready.
        player?.repeatMode = Player.REPEAT_MODE_ONE
        player?.prepare()
        player?.play()
    }

    /**
     * Releasing, clearing the field and hiding the surface together leave the activity as if no
     * video had been started.
     */
    private fun releasePlayer(player: ExoPlayer) {
        if (this.player != null) {
            player.release()
            this.player = null
            binding.surfaceView.visibility = View.GONE
        }
    }

    /**
     * Releases the player only if one was built, so its resources do not outlive the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        player?.let {
            releasePlayer(it)
        }
    }
}
