package com.evnozo.yuejian.tarot

import androidx.media3.common.MediaItem

import androidx.core.os.bundleOf

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import io.reactivex.rxjava3.disposables.Disposable

import io.reactivex.rxjava3.core.Observable

import app.base.BaseActivity
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import app.caldelio.dialog.BuyTarotKeyDialog
import app.support.BitmapUtils
import com.synonor.common.utils.setNetImage
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.ChartUserInfoDTO
import com.evnozo.yuejian.bean.ChatDataBean
import com.evnozo.yuejian.bean.InParameterChat
import com.evnozo.yuejian.bean.ProblemResultBean
import com.evnozo.yuejian.bean.TarotDialogueBean
import com.evnozo.yuejian.bean.TopData
import com.evnozo.yuejian.databinding.ActivityTarotDialogueBinding
import java.util.concurrent.TimeUnit
import androidx.media3.exoplayer.ExoPlayer
import app.utils.ActivityUtils
import app.utils.DensityUtils
import app.utils.LottieHelper
import app.utils.ScreenUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TarotDialogueActivity : BaseActivity<ActivityTarotDialogueBinding>() {


    var player: ExoPlayer? = null


    companion object {

        fun start(
            context: Context?,
            type: Int? = 1,
            data: ProblemResultBean? = null
        ) {
            // With a null context, nothing is started.
            context?.let {
                ActivityUtils.startActivity(
                    bundleOf(
                        "chatRoomType" to type,
                        "problem_result_data" to data,
                    ),
                    it,
                    TarotDialogueActivity::class.java
                )
            }
        }
    }

    var cardAnimator: ObjectAnimator? = null
    var currentTask: Disposable? = null
    fun startLoadingAnimation() {
        binding.loadingView.visibility = View.VISIBLE

        LottieHelper.setup(binding.lottieView)

        // A tool type outside these three leaves the animation and photo visibility unchanged.
        when (problemResult?.toolType) {
            "ALLERIA_CHART" -> {
                binding.lottieView.setAnimation("caldelio_merge.json")
                binding.cameraPhotoViewLoading.visibility = View.GONE
            }

            "ASTROLOGY" -> {
                binding.lottieView.setAnimation("caldelio.json")
                binding.cameraPhotoViewLoading.visibility = View.GONE
            }

            "TAROT_PICTURE" -> {
                binding.lottieView.setAnimation("tarot.json")
                binding.cameraPhotoViewLoading.visibility = View.VISIBLE
                binding.tvTarotPhotoLoading.setNetImage(problemResult?.picture)
            }
        }
        val analyzeTexts = resources.getStringArray(R.array.analyze_loading_texts)

        // Shows the next loading text every two seconds
        currentTask = Observable.interval(0L, 2000L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { count ->
                binding.tvAnalyzeLoading.text = analyzeTexts[(count % analyzeTexts.size).toInt()]
            }


        cardAnimator = ObjectAnimator.ofFloat(binding.ivAnalyzeLoading, "rotation", 0f, 360f)
        cardAnimator?.duration = 1500
        cardAnimator?.interpolator = android.view.animation.LinearInterpolator()
        cardAnimator?.repeatCount = ObjectAnimator.INFINITE
        cardAnimator?.start()

        val lp = binding.videoViewLoading.layoutParams
        lp.width = ScreenUtils.getScreenWidth()
        binding.videoViewLoading.layoutParams = lp
        // Only rooms 3 and 4 have a video. For any other room, player stays null.
        val uri = when (chatRoomType) {
            3 ->
                "android.resource://${packageName}/${R.raw.empty_loading_horizontal_960}".toUri()

            4 ->  "android.resource://${packageName}/${R.raw.voice_loading}".toUri()

            else -> null
        }

        uri?.let {
            player = ExoPlayer.Builder(this).build()
                .apply {
                    binding.videoViewLoading.player = this
                    binding.videoViewLoading.useController = false
                    setMediaItem(MediaItem.fromUri(it))
                    setRepeatMode(1)
                    prepare()
                    play()
                }
        }
    }

    fun showConfirmDialog() {
        BuyTarotKeyDialog.Companion.show(supportFragmentManager)
            .setOnPaySuccess {
                // After a successful purchase, the chat messages are fetched again.
                fetchChatMessages()
            }
    }

    fun requestChat(
        num: Long,
        type: Int,
        questionContent: String?,
        isRetry: Boolean? = false,
        retryCallback: (() -> Unit)? = null,
    ) {
        // The type-4 item is placed before the reply coroutine starts, so the reply can take the
        // last slot.
        setLoadingItem()
        lifecycleScope.launch(
            Dispatchers.Main,
            block = AppendTarotReplyCoroutine(
                num, this, type, isRetry, questionContent, retryCallback, null
            ),
        )
    }
    fun shareChatImage() {
        val chatRecyclerView = binding.tarotDialogueList.recyclerView
        var tempHeight = 0
        runOnUiThread { showLoading2() }
        val lastIndex = adapter.itemCount
        // Height of the items up to and including the first tarot answer
        for (i in 0 until lastIndex) {
            val layoutManager = chatRecyclerView.layoutManager
            // findViewByPosition returns null for items that are not laid out, such as off-screen
            // ones. Those items add 0 to the height.
            val itemView = layoutManager?.findViewByPosition(i)
            val itemHeight = itemView?.height ?: 0

            tempHeight += itemHeight
            var index = i

            if (adapter.data[index].chatDataBean?.tarotAnswer == true) {
                // The padding is one 16dp gap per counted item plus one more. If the first tarot
                // answer is at index 1, it adds 3 × 16dp, which is 48dp.
                tempHeight += ((i + 2) * DensityUtils.dp2px(16f))
                break
            }

        }

        chatRecyclerView.measure(0, 0)
        BitmapUtils.saveBitmap(
            this,
            BitmapUtils.captureViewWithHeight(chatRecyclerView, chatRecyclerView.height), "long.jpg"
        )
        BitmapUtils.saveBitmap(
            this,
            BitmapUtils.captureViewWithHeight(chatRecyclerView, tempHeight), "short.jpg"
        )
        runOnUiThread { hideLoading() }
        val ids = problemResult?.imageDTOList

        val uri = problemResult?.picture

        val userInfo = ChartUserInfoDTO(
            binding.tvIntrinsicChart.text.toString(),
            problemResult?.svg,
        )

        // The share type comes from the room and the tool. Room 1 or an unknown room gives 2, and
        // room 4 gives 7. Room 3 gives 9 for alleria, 8 for astrology with a combined chart, 6
        // for astrology without one, and 8 for any other tool.
        val type = when (chatRoomType) {
            1 -> 2
            3 -> {
                when {
                    problemResult?.toolType == "ALLERIA_CHART" -> 9
                    problemResult?.toolType == "ASTROLOGY" && !problemResult?.combineChartId.isNullOrEmpty() -> 8
                    problemResult?.toolType == "ASTROLOGY" && problemResult?.combineChartId.isNullOrEmpty() -> 6
                    else -> 8
                }
            }

            4 -> 7
            else -> 2
        }

        val q = problemResult?.question
        DialogueShareActivity.start(
            this,
            TopData(ids, uri, question = q, chartData = userInfo, type = type)
        )
    }


    fun setLoadingItem(isAdd: Boolean = false, retryCallback: (() -> Unit)? = null) {
        binding.bottomView.mClickable = true
        // With isAdd set and an empty history, nothing is added and no retry callback is
        // registered.
        if (isAdd) {
            if (chatHistory.isNotEmpty()) {
                // A trailing type-4 item is reused rather than appended, so the history never ends
                // with two of them in a row.
                if (chatHistory[chatHistory.size - 1].type == 4) {
                    chatHistory[chatHistory.size - 1].chatDataBean = ChatDataBean(null, true)
                    adapter.notifyItemChanged(chatHistory.size - 1)
                    adapter.setRetryCallback { retryCallback?.invoke() }
                } else {
                    chatHistory.add(TarotDialogueBean(4, ChatDataBean(null, true)))
                    adapter.R(chatHistory)
                    scrollToPosition(adapter.itemCount - 1)
                    adapter.setRetryCallback { retryCallback?.invoke() }
                }
            }
        } else {
            // Without isAdd, the trailing type-4 item is reset to an empty ChatDataBean, which
            // drops any retry state set by an earlier isAdd call.
            if (chatHistory.isNotEmpty()) {
                if (chatHistory[chatHistory.size - 1].type == 4) {
                    chatHistory[chatHistory.size - 1].chatDataBean = ChatDataBean()
                    adapter.notifyItemChanged(chatHistory.size - 1)
                } else {
                    chatHistory.add(TarotDialogueBean(4, ChatDataBean()))
                    adapter.R(chatHistory)
                    scrollToPosition(adapter.itemCount - 1)
                }
            } else {
                chatHistory.add(TarotDialogueBean(4, ChatDataBean()))
                adapter.R(chatHistory)
                scrollToPosition(adapter.itemCount - 1)
            }
        }
    }


    var problemResult: ProblemResultBean? = null
    var chatRoomType: Int = 1
    var chatParam = InParameterChat()
    val chatHistory = ArrayList<TarotDialogueBean>()
}
