/*
 * Provides a full-screen loading dialog that is opened through the companion's show. show
 * normalizes the arguments into a Bundle, records the new instance in caldelioDialog, and replaces
 * any fragment under the same tag in one transaction. When the view is created, the arguments are
 * read back, the subtitle view starts a sequential text loop, and an ExoPlayer plays the raw
 * resource on repeat. The player and the loop are torn down on dismiss, on view destruction and
 * before a new player is built. Releasing the back key also finishes the host activity.
 */
package com.synonor.common.utils

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.gyf.immersionbar.ImmersionBar
import com.synonor.common.R
import com.synonor.common.widget.AnalyzeTypingLoadingView
import com.synonor.common.widget.TextOrder
import com.synonor.utils.AppInfo

/**
 * Full-screen dialog looping a raw video with a title and cycling subtitle texts; the companion's
 * caldelioDialog tracks the latest instance.
 */
class FullScreenVideoLoadingDialog : DialogFragment() {

    private var surfaceView: PlayerView? = null
    private var titleView: AppCompatTextView? = null
    private var subtitleView: AnalyzeTypingLoadingView? = null

    /**
     * Set only in showCaldelioLoading and cleared by releasePlayer, so null means no video is
     * playing.
     */
    private var player: ExoPlayer? = null

    // =============================
    // 可配置参数
    // =============================

    /**
     * 视频资源，例如 R.raw.interpretation
     */
    private var videoResId: Int = R.raw.interpretation

    private var title: String = ""

    private var subtitles: List<String> = listOf(DEFAULT_SUBTITLE)

    private var durationMs: Long = DEFAULT_DURATION_MS

    /**
     * The getInt/getLong defaults cover a missing key and the elvis covers a null bundle.
     * Subtitles are not trimmed again here because the show path already normalized them.
     */
    private fun readLoadingArguments() {
        videoResId = arguments?.getInt(ARG_VIDEO_RES_ID, R.raw.interpretation)
            ?: R.raw.interpretation

        title = arguments?.getString(ARG_TITLE, "") ?: ""

        subtitles = arguments
            ?.getStringArrayList(ARG_SUBTITLES)
            ?.toList()
            ?: listOf(DEFAULT_SUBTITLE)

        durationMs = arguments?.getLong(ARG_DURATION_MS, DEFAULT_DURATION_MS) ?: DEFAULT_DURATION_MS
    }

    private fun releasePlayer() {
        // The view is detached before release so the PlayerView does not keep a released player. A
        // second call finds player null and only clears the view again.
        surfaceView?.player = null
        player?.release()
        player = null
    }

    private fun stopSubtitleLoop() {
        subtitleView?.stopLoading()
    }

    override fun dismiss() {
        super.dismiss()
        stopSubtitleLoop()
        releasePlayer()
        // The identity check keeps an older dialog's dismiss from clearing a newer tracked
        // instance.
        if (caldelioDialog == this) {
            caldelioDialog = null
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                releasePlayer()
                activity?.finish()
            }
            return@setOnKeyListener false
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .statusBarColor(R.color.transparent)
            .fitsSystemWindows(false)
            .init()

        val view = inflater.inflate(
            R.layout.dialog_full_screen_lottie_loading,
            container,
        )

        surfaceView = view.findViewById(R.id.surfaceView)
        titleView = view.findViewById(R.id.tvReportLoadingTitle)
        subtitleView = view.findViewById(R.id.tvReportLoadingSubtitle)

        // This must run before the views are filled, because title and subtitles hold defaults
        // until then.
        readLoadingArguments()
        titleView?.text = title
        subtitleView?.apply {
            setLoadingTexts(subtitles)
            setLoadingDuration(durationMs)
            setTextOrder(TextOrder.SEQUENTIAL)
            startLoading()
        }
        // The player reaches the screen only through surfaceView, so this call must follow the
        // findViewById lookups.
        showCaldelioLoading()
        return view
    }

    /**
     * 视图销毁时停止字幕并释放播放器
     */
    override fun onDestroyView() {
        stopSubtitleLoop()
        // The player is released before the view references are nulled, so the PlayerView can
        // still be detached from it.
        releasePlayer()
        surfaceView = null
        titleView = null
        subtitleView = null
        super.onDestroyView()
    }

    /**
     * 设置沉浸式状态栏，并让弹窗全屏显示
     */
    override fun onStart() {
        super.onStart()
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .statusBarColor(R.color.transparent)
            .navigationBarColor(R.color.common_color_000109)
            .fitsSystemWindows(false)
            .init()
        val dialogWindow = dialog?.window
        val display = activity?.windowManager?.defaultDisplay
        if (display != null) {
            val dm = DisplayMetrics()
            display.getMetrics(dm)
        }
        // The window is stretched to full size with a transparent background so the layout covers
        // the whole screen.
        dialogWindow?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialogWindow?.setBackgroundDrawable(ColorDrawable(0x0))
        // Outside touches are ignored, but the dialog stays cancelable by the back key.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(true)
    }

    /**
     * 循环播放加载动画视频
     */
    fun showCaldelioLoading() {
        // Releasing first makes a repeated call replace the player instead of leaving an earlier
        // one playing.
        releasePlayer()

        val videoUri = Uri.parse("android.resource://${AppInfo.getPackageName()}/$videoResId")
        player = ExoPlayer.Builder(requireContext()).build().also { exoPlayer ->
            surfaceView?.player = exoPlayer
            surfaceView?.useController = false

            val mediaItem = MediaItem.fromUri(videoUri)
            exoPlayer.setMediaItem(mediaItem)
            // REPEAT_MODE_ONE restarts the same item endlessly until the player is released.
            exoPlayer.repeatMode = Player.REPEAT_MODE_ONE
            exoPlayer.prepare()
            exoPlayer.play()
        }
    }

    companion object {
        private const val TAG = "FullScreenLottieLoadingDialog2"

        private const val ARG_VIDEO_RES_ID = "video_res_id"
        private const val ARG_TITLE = "title"
        private const val ARG_SUBTITLES = "subtitles"
        private const val ARG_DURATION_MS = "duration_ms"

        private const val DEFAULT_DURATION_MS = 2000L
        private const val DEFAULT_SUBTITLE = "还在细看"
        /**
         * 新建并显示全屏的loading页面-Dialog
         */
        fun show(
            fragmentManager: FragmentManager,
            videoResId: Int = R.raw.interpretation,
            title: String = "",
            subtitles: List<String> = listOf(DEFAULT_SUBTITLE),
            durationMs: Long = DEFAULT_DURATION_MS,
        ): FullScreenVideoLoadingDialog {
            // The removal of the old tagged dialog and the new add share one back-stack
            // transaction, so popping it reverses both.
            val transaction = fragmentManager.beginTransaction()
            val prevLoadingDialog = fragmentManager.findFragmentByTag(TAG)
            if (prevLoadingDialog != null) {
                transaction.remove(prevLoadingDialog)
            }
            transaction.addToBackStack(null)
            // newInstance already sets caldelioDialog, before show runs.
            val dialog = newInstance(
                videoResId = videoResId,
                title = title,
                subtitles = subtitles,
                durationMs = durationMs,
            )
            // If show throws, the error is logged, the dialog is still returned and caldelioDialog
            // no longer points to it.
            try {
                dialog.show(transaction, TAG)
            } catch (e: Exception) {
                Log.e(TAG, "Failed to show loading dialog", e)
                if (caldelioDialog == dialog) {
                    caldelioDialog = null
                }
            }
            return dialog
        }

        private fun newInstance(
            videoResId: Int,
            title: String,
            subtitles: List<String>,
            durationMs: Long,
        ): FullScreenVideoLoadingDialog {
            val dialog = FullScreenVideoLoadingDialog()
            val bundle = Bundle()
            bundle.putInt(ARG_VIDEO_RES_ID, videoResId)
            bundle.putString(ARG_TITLE, title)
            bundle.putStringArrayList(ARG_SUBTITLES, ArrayList(safeSubtitles(subtitles)))
            bundle.putLong(ARG_DURATION_MS, safeDurationMs(durationMs))
            dialog.arguments = bundle
            // Set before showing; show() clears it again if showing fails.
            caldelioDialog = dialog
            return dialog
        }

        /**
         * For example, [" a ", " ", ""] becomes ["a"], and an all-blank list becomes
         * [DEFAULT_SUBTITLE].
         */
        private fun safeSubtitles(subtitles: List<String>): List<String> {
            val normalized = subtitles
                .map { it.trim() }
                .filter { it.isNotEmpty() }
            return normalized.ifEmpty { listOf(DEFAULT_SUBTITLE) }
        }

        /**
         * Zero or negative durations fall back to 2000 ms.
         */
        private fun safeDurationMs(durationMs: Long): Long {
            return durationMs.takeIf { it > 0L } ?: DEFAULT_DURATION_MS
        }

        /**
         * Written by newInstance and cleared by dismiss or by a failed show, so null means no
         * tracked dialog.
         */
        var caldelioDialog: FullScreenVideoLoadingDialog? = null
    }
}
