/*
 * Runs a RecyclerView list for a new-user guide that mixes progress rows and task rows, each bound
 * through a view binding attached to its holder at creation. Progress rows show step progress, a
 * countdown and an intro video, while task rows show an icon, reward text and a status-styled
 * action button. One ExoPlayer and PlayerView are shared by the whole adapter and are released
 * before each new playback, when a progress row is recycled and when the observed lifecycle is
 * destroyed. After the video ends, a cached still frame replaces it, and status updates use a
 * payload so the video does not restart.
 */
package com.evnozo.yuejian.home.guide

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synonor.common.widget.view.widget.RoundTextView
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.GuideItemBean
import com.evnozo.yuejian.bean.GuideStatusBean
import com.evnozo.yuejian.bean.GuideTaskListRowBean
import com.evnozo.yuejian.databinding.ItemNewUserGuideProgressBinding
import com.evnozo.yuejian.databinding.ItemNewUserGuideTaskBinding

import guide.GuideStatusHelper
import guide.RemainingTimeFormatter

import app.core.SpanUtils

import viewbinding.getViewBinding
import viewbinding.withBinding

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter

/**
 * The adapter observes the given lifecycle itself, so its onDestroy cleanup runs without any call
 * from the owning screen.
 */
class NewUserGuideTaskAdapter(private val lifecycle: Lifecycle) :
    BaseMultiItemQuickAdapter<GuideTaskListRowBean, BaseViewHolder>(null), DefaultLifecycleObserver {

    companion object {
        private const val ITEM_PROGRESS = 1
        private const val ITEM_TASK = 2
        /**
         * Marker passed to notifyItemChanged; bindItemWithPayloads checks for it to rebind only
         * the progress texts.
         */
        private const val PAYLOAD_PROGRESS = "payload_progress"
    }

    init {
        lifecycle.addObserver(this)
        addChildClickViewIds(R.id.btAction)
        addItemType(ITEM_PROGRESS, R.layout.item_new_user_guide_progress)
        addItemType(ITEM_TASK, R.layout.item_new_user_guide_task)
    }

    private var player: ExoPlayer? = null
    private var playerView: PlayerView? = null
    private var lastFrameBitmap: Bitmap? = null
    /**
     * Stays true for the life of the adapter once playback reaches STATE_ENDED, so later binds
     * show the still frame instead of replaying.
     */
    private var playbackEnded = false

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = super.onCreateDefViewHolder(parent, viewType)
        return when (viewType) {
            // The binding is stored on the holder here so that getViewBinding in the bind methods
            // can cast it; other view types get a plain holder, and bindItem does nothing for
            // them.
            ITEM_PROGRESS -> holder.withBinding { ItemNewUserGuideProgressBinding.bind(it) }
            ITEM_TASK -> holder.withBinding { ItemNewUserGuideTaskBinding.bind(it) }
            else -> holder
        }
    }

    override fun convert(holder: BaseViewHolder, item: GuideTaskListRowBean) {
        bindItem(holder, item)
    }

    private fun bindTaskButton(view: RoundTextView, status: String?) {
        val delegate = view.delegate
        when (status) {
            "REWARD" -> {
                // A REWARD button gets a transparent fill with only the gradient stroke; every
                // other status, including null, gets a filled gradient with the same stroke.
                delegate.setBackgroundColors(intArrayOf(0, 0))
                delegate.setStrokeColors(context.resources.getIntArray(R.array.gradient_colors_ffb86f_eb37da))
            }

            else -> {
                delegate.setBackgroundColors(context.resources.getIntArray(R.array.gradient_colors_fb4dcd_ac6bff))
                delegate.setStrokeColors(context.resources.getIntArray(R.array.gradient_colors_ffb86f_eb37da))
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: GuideTaskListRowBean, payloads: List<Any>) {
        bindItemWithPayloads(holder, item, payloads)
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        // ExoPlayer release happens in releaseHolder, which also calls the super implementation.
        releaseHolder(holder)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        releasePlayer()
        lastFrameBitmap = null
        lifecycle.removeObserver(this)
    }

    // ===== 绑定入口 =====

    private fun bindItem(holder: BaseViewHolder, item: GuideTaskListRowBean) {
        when (holder.itemViewType) {
            ITEM_PROGRESS -> {
                val binding = holder.getViewBinding() as ItemNewUserGuideProgressBinding
                bindProgress(binding, item.status)
                playIntroVideo(binding)
            }
            ITEM_TASK -> bindTask(holder.getViewBinding() as ItemNewUserGuideTaskBinding, item.itemTask)
        }
    }

    private fun bindItemWithPayloads(holder: BaseViewHolder, item: GuideTaskListRowBean, payloads: List<Any>) {
        // Only a progress row whose payloads contain the marker takes the partial path; empty
        // payloads or any other row fall through to a full bind, which for a progress row rebuilds
        // the player.
        if (holder.itemViewType == ITEM_PROGRESS && PAYLOAD_PROGRESS in payloads) {
            bindProgress(holder.getViewBinding() as ItemNewUserGuideProgressBinding, item.status)
        } else {
            bindItem(holder, item)
        }
    }

    // ===== 各 item 绑定 =====

    private fun bindProgress(binding: ItemNewUserGuideProgressBinding, status: GuideStatusBean?) {
        val (completed, total) = GuideStatusHelper.computeProgress(status)
        binding.guideStepProgress.setProgress(completed, total)
        binding.tvProgress.text = "进度 ${GuideStatusHelper.getProgressText(status)}"
        SpanUtils.highlightSegment(
            context,
            binding.tvProgressTitle,
            "全部完成获得", "额外奖励", "",
            R.color.color_ffd664
        )
        binding.tvCountdown.text = RemainingTimeFormatter.format(status?.remainingSeconds)
    }

    private fun bindTask(binding: ItemNewUserGuideTaskBinding, item: GuideItemBean?) {
        val rewarded = GuideStatusHelper.isRewarded(item)

        binding.ivTaskIcon.setBackgroundResource(GuideStatusHelper.getIconRes(item?.name))
        binding.tvTaskTitle.setText(item?.title)
        binding.tvTaskDes.setText("奖励${item?.rewardXingCoins}星币")
        binding.btAction.setText(GuideStatusHelper.getActionLabel(item))
        bindTaskButton(binding.btAction, item?.status)
        // Both visibilities are set on every bind because recycled holders keep whatever state the
        // previous item left.
        binding.btAction.setVisibility(if (rewarded) View.GONE else View.VISIBLE)
        binding.ivTaskCompleted.setVisibility(if (rewarded) View.VISIBLE else View.GONE)
    }

    /** 数据更新时只刷新进度 payload */
    fun updateItemStatus(position: Int, status: GuideStatusBean) {
        // getOrNull makes an out-of-range position a no-op; the row is replaced by a copy rather
        // than changed in place.
        data.getOrNull(position)?.copy(status = status)?.let { updated ->
            data[position] = updated
            // Adapter positions count header views, so with one header, data index 0 is notified
            // as position 1.
            notifyItemChanged(position + headerLayoutCount, PAYLOAD_PROGRESS)
        }
    }

    // ===== 视频相关 =====

    private fun playIntroVideo(binding: ItemNewUserGuideProgressBinding) {
        // Releasing first keeps at most one player alive, since the player fields are shared by
        // every progress row.
        releasePlayer()
        binding.surfaceView.useController = false
        if (playbackEnded) {
            // If no frame can be extracted, the surface stays visible but has no player attached.
            binding.surfaceView.visibility = if (showLastFrame(context, binding.ivGuideVideoLastFrame)) View.INVISIBLE else View.VISIBLE
            return
        }
        binding.ivGuideVideoLastFrame.visibility = View.GONE
        binding.surfaceView.visibility = View.VISIBLE

        val exoPlayer = ExoPlayer.Builder(context).build().also { playerView = binding.surfaceView }
        binding.surfaceView.player = exoPlayer
        exoPlayer.setMediaItem(MediaItem.fromUri("android.resource://${context.packageName}/${R.raw.guide_customer}"))
        exoPlayer.repeatMode = Player.REPEAT_MODE_OFF
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                if (state == Player.STATE_ENDED) {
                    playbackEnded = true
                    if (showLastFrame(context, binding.ivGuideVideoLastFrame)) {
                        binding.surfaceView.visibility = View.INVISIBLE
                    }
                    // Release is posted to the view's queue so it runs after this listener
                    // callback returns rather than inside the player's own callback.
                    binding.ivGuideVideoLastFrame.post { releasePlayer() }
                }
            }
        })
        exoPlayer.playWhenReady = true
        exoPlayer.prepare()
        exoPlayer.play()
        player = exoPlayer
    }

    private fun showLastFrame(context: Context, view: ImageView): Boolean {
        // The frame is extracted once and then reused from lastFrameBitmap; a failed extraction is
        // not cached and is retried on the next call.
        val bitmap = lastFrameBitmap ?: extractFirstFrame(context)?.also { lastFrameBitmap = it }
        return bitmap?.let {
            view.setImageBitmap(it)
            view.visibility = View.VISIBLE
            true
        } ?: false
    }

    private fun extractFirstFrame(context: Context): Bitmap? {
        val uri = Uri.parse("android.resource://${context.packageName}/${R.raw.guide_customer}")
        return runCatching {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(context, uri)
                // A missing or unparsable duration counts as 0.
                val durationMs = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
                // Seeks 1 ms before the end, in microseconds: a 5000 ms clip gives 4999 × 1000 =
                // 4,999,000 µs, and a zero duration gives (0 − 1) coerced to 0, the start of the
                // clip.
                retriever.getFrameAtTime(
                    (durationMs - 1).coerceAtLeast(0) * 1000,
                    MediaMetadataRetriever.OPTION_CLOSEST
                )
            } finally { retriever.release() }
        }.getOrNull()
    }

    private fun releaseHolder(holder: BaseViewHolder) {
        if (holder.itemViewType == ITEM_PROGRESS) releasePlayer()
        super.onViewRecycled(holder)
    }

    private fun releasePlayer() {
        // The view is detached before release so it never holds a released player.
        playerView?.player = null
        playerView = null
        player?.release()
        player = null
    }
}
