package com.evnozo.yuejian.tarot

import base.BaseActivity
import log.Logger
import rx.CallAdapterHelper
import androidx.core.os.bundleOf
import app.support.FeedbackPostTask
import app.support.MediaStoreWatcher
import app.common.util.ActivityNavigator
import util.DateUtils
import app.common.util.ScreenUtils
import app.common.util.ToastUtils
import app.remote.ApiModule
import media.PortraitSession
import api.ApiCallback
import api.ApiError
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.synonor.common.utils.LoginUtils
import com.evnozo.yuejian.bean.ChatDataBean
import com.evnozo.yuejian.bean.InParameterChat
import com.evnozo.yuejian.bean.ProblemInParameterBean
import com.evnozo.yuejian.bean.ProblemResultBean

class TarotDialogueActivity : BaseActivity() {

    // 视频播放器
    private var player: PortraitSession? = null
    private var isFirstLoad: Boolean? = null
    private var mediaStoreWatcher: MediaStoreWatcher? = null
    private var problemResult: ProblemResultBean? = null
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    // 聊天请求参数，重复使用同一个对象
    private var chatParam: InParameterChat = InParameterChat()

    /**
     * 1 is tarot drawing, 2 healing, 3 star chart and 4 tarot photo, as the error report labels
     * show.
     */
    private var chatRoomType: Int = 1

    private val chatHistory: ArrayList<Any> = ArrayList()

    // 发送聊天消息
    fun sendChatMessage(text: String) {
        updateLoading()
        chatParam.input = text
        chatParam.time = DateUtils.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss EEEE")
        ApiModule.getNewService().sendChat(chatParam).compose(CallAdapterHelper.bindLifecycle(this))
            .subscribe(object : ApiCallback<ChatDataBean?>() {
                override fun onSuccess(baseResponse: ChatDataBean?) {
                    if (baseResponse != null) {
                        baseResponse.answer = baseResponse.content
                        // 保存会话id供后续请求使用
                        chatParam.sessionId = baseResponse.sessionId
                        // 更新回复内容
                        dialogueMessages[dialogueMessages.size - 1].apply {
                            // The last message must be the pending reply; an empty list makes this
                            // index -1 and throws.
                            type = 5
                            // dto参数用于更新内容
                            chatDataBean = baseResponse
                        }
                        adapterHelper.notifyItemChanged(dialogueMessages.size - 1)
                    }
                }

                override fun onFailure(e: ApiError?) {
                    Logger.log(e?.errorMessage)
                    // The original text is passed along with the failure action.
                    dispatchToggle(true, DialogueTextAction(text))
                }
            })
    }

    // 发送问题，返回状态4或5时分别处理
    val problemParameters: ProblemInParameterBean = ProblemInParameterBean()
    fun sendQuestion(text: String) {
        updateLoading()
        // problemParameters is shared with requestProblemResult, so the spread and images it may
        // have set are cleared here to keep them out of a follow-up question.
        problemParameters.imageDTOList = null
        problemParameters.spread = null
        problemParameters.time = DateUtils.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss EEEE")
        problemParameters.query = text
        ApiModule.getNewService().askQuestion(problemParameters).compose(CallAdapterHelper.bindLifecycle(this))
            .subscribe(object : ApiCallback<ProblemResultBean?>() {
                override fun onSuccess(baseResponse: ProblemResultBean?) {
                    if (baseResponse != null) {
                        // 区分返回状态: 4 与 5
                        when (baseResponse.status) {
                            // Only status 4 carries the session state into the next question;
                            // status 5 instead hands the result to a callback that runs when
                            // typing finishes. Any other status leaves the last message unchanged.
                            4 -> {
                                // 更新回复内容
                                dialogueMessages[dialogueMessages.size - 1].apply {
                                    type = 1
                                    // dto参数用于更新内容
                                    chatDataBean = ChatDataBean(answer = baseResponse.answer)
                                }
                                adapterHelper.notifyItemChanged(dialogueMessages.size - 1)
                                problemParameters.conversationId = baseResponse.conversationId
                                problemParameters.sessionId = baseResponse.sessionId
                                problemParameters.status = baseResponse.status
                                problemParameters.toolType = baseResponse.toolType
                                problemParameters.mindUserCmd = baseResponse.mindUserDTO
                            }

                            5 -> {
                                dialogueMessages[dialogueMessages.size - 1].apply {
                                    type = 1
                                    // dto参数用于更新内容
                                    chatDataBean = ChatDataBean(answer = baseResponse.answer)
                                }
                                adapterHelper.notifyItemChanged(dialogueMessages.size - 1)
                                adapterHelper.setTypingFinishedCallback(ChatButtonsBinder(baseResponse))
                            }
                        }
                    }
                }

                override fun onFailure(e: ApiError?) {
                    Logger.log(e?.errorMessage)
                    dispatchToggle(true, QuestionTextAction(text))
                }
            })
    }

    // 释放视频播放器
    fun releaseVideo(player: PortraitSession) {
        // Acts only while a player is held; clearing the field makes a second call do nothing.
        if (this.player != null) {
            player.release()
            this.player = null
            binding.videoViewLoading.visibility = View.GONE
        }
    }

    /**
     * 牌卡旋转并下移的动画，结束后恢复卡组的触摸滚动
     */
    private val cardCount: Int = 0
    fun animateCardIn(
        cView: View,
        fromX: Float,
        fromY: Float,
        toX: Float,
        toY: Float,
        rotateAngle: Float,
        count: Int
    ) {
        // 以牌卡水平中心为旋转轴心
        cView.pivotX = cView.width / 2f
        // The pivot sits 40% of the screen height below the card's top, so the card swings along a
        // wide arc instead of spinning in place.
        cView.pivotY = ScreenUtils.getScreenHeight() * 0.4f
        // Each step of count adds 4 degrees: with mStartAngle 20 and count 5 the target is -20 +
        // 20 - 0 = 0 degrees.
        val rotateAnimator = ObjectAnimator.ofFloat(
            cView, "rotation",
            cView.rotation,
            -binding.containerCard.mStartAngle + count * 4f - cardCount * 4f / 2
        )
        // 牌卡下移
        val translateAnimator = ObjectAnimator.ofFloat(
            cView, "translationY",
            ScreenUtils.getScreenHeight() * 0.835f
        )
        val set = AnimatorSet()
        val interpolator1 = LinearInterpolator()
        translateAnimator.interpolator = interpolator1
        val interpolator2 = AccelerateInterpolator()
        rotateAnimator.interpolator = interpolator2
        rotateAnimator.startDelay = 250
        // The set's duration overrides both children, but the rotation keeps its 250 ms delay, so
        // the whole move lasts 1250 ms.
        set.duration = 1000
        set.playTogether(rotateAnimator, translateAnimator)
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            // Also runs after a cancel, since a cancelled Animator still reports its end, so touch
            // scrolling comes back even if the card animation is interrupted.
            override fun onAnimationEnd(animation: Animator) {
                binding.containerCard.mCanTouchScroll = true
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        set.start()
    }

    /**
     * 请求占卜后的回复数据
     */
    fun requestProblemResult(onLoaded: () -> Unit, onRequestFailed: (ApiError?) -> Unit) {
        problemParameters.sessionId = problemResult?.sessionId
        problemParameters.status = problemResult?.status
        problemParameters.toolType = problemResult?.toolType

        problemParameters.time = DateUtils.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss EEEE")
        problemParameters.query = problemResult?.question
        problemParameters.mindUserCmd = problemResult?.mindUserDTO
        problemParameters.astrologyVersion = 1
        // 塔罗抽牌与塔罗拍照
        if (chatRoomType == 1 || chatRoomType == 4) {
            problemParameters.spread = problemResult?.spread
            problemParameters.imageDTOList = problemResult?.imageDTOList
        }
        // 塔罗拍照需要传入图片
        if (chatRoomType == 4) {
            problemParameters.picture = problemResult?.picture
        }
        // 星图解读接口必须传入
        if (chatRoomType == 3 && !problemResult?.combineChartId.isNullOrEmpty()) {
            problemParameters.friendUserCmd = problemResult?.friendUserDTO
            problemParameters.combineChartId = problemResult?.combineChartId
        }
        when (chatRoomType) {
            // isFirstLoad starts as null, and both null and true skip the loading row.
            1, 2 -> if (isFirstLoad == false) updateLoading()
            3, 4 -> {
                // stage is set before the animation starts so the loading stage is current when it
                // begins.
                stage = 1
                startLoadingAnimation()
            }
        }
        ApiModule.getNewService().getProblemResult(problemParameters).compose(CallAdapterHelper.bindLifecycle(this))
            .subscribe(object : ApiCallback<ProblemResultBean?>() {
                override fun onSuccess(baseResponse: ProblemResultBean?) {
                    baseResponse?.let {
                        // 显示剩余免费次数或余额
                        if ((it.stockStatusDTO?.freeTimes ?: 0) > 0) {
                            binding.tvFreeTimes.text = it.stockStatusDTO?.freeTimes.toString()
                            binding.freeTimesLinearLayout.visibility = View.VISIBLE
                            binding.frameBalance.visibility = View.GONE
                        } else {
                            binding.tvBalance.text = it.stockStatusDTO?.totalNumber.toString()
                            binding.freeTimesLinearLayout.visibility = View.GONE
                            binding.frameBalance.visibility = View.VISIBLE
                        }

                        run {
                            when (chatRoomType) {
                                // 塔罗抽牌与塔罗拍照
                                1, 4 -> {
                                    problemParameters.sessionId = it.sessionId
                                    problemParameters.status = it.status
                                    problemParameters.toolType = it.toolType
                                    problemParameters.mindUserCmd = it.mindUserDTO

                                    setAfterSetup(CardReadingHandler(it))
                                    // A null pendingFlag skips this block. position4 is added only
                                    // when non-empty, while the other positions and the summary
                                    // are added even when null.
                                    if (pendingFlag == false) {
                                        tagViews.add(it.mindTarotDTO?.position1)
                                        tagViews.add(it.mindTarotDTO?.position2)
                                        tagViews.add(it.mindTarotDTO?.position3)
                                        if (!it.mindTarotDTO?.position4.isNullOrEmpty()) tagViews.add(
                                            it.mindTarotDTO?.position4
                                        )
                                        tagViews.add(it.mindTarotDTO?.summary)
                                        binding.inputGroup.visibility = View.INVISIBLE
                                        appendReply(
                                            1000L,
                                            1,
                                            it.mindTarotDTO?.conclusion,
                                            callback = ShowContinueAction2()
                                        )
                                    }

                                    if (chatRoomType == 4) {
                                        triggerStateRefresh()
                                        questionState?.invoke(true)
                                    }
                                }
                                // 星图解读——单独解读
                                3 -> {
                                    triggerStateRefresh()
                                    problemParameters.sessionId = it.sessionId
                                    problemParameters.status = it.status
                                    problemParameters.toolType = it.toolType
                                    problemParameters.mindUserCmd = it.mindUserDTO
                                    if (!it.combineChartId.isNullOrEmpty()) problemParameters.combineChartId =
                                        it.combineChartId
                                    // 隐藏底部输入区域
                                    binding.inputGroup.visibility = View.INVISIBLE
                                    if (!it.chartContentList.isNullOrEmpty()) {
                                        // 以第一段内容作为回复文字
                                        appendReply(
                                            1000L,
                                            1,
                                            it.chartContentList!![0] as String,
                                            callback = ChartContentProcessor(it, this@TarotDialogueActivity)
                                        )
                                    }
                                }
                            }
                        }
                        onLoaded()
                    }
                }

                override fun onFailure(e: ApiError?) {
                    // 提示报错信息
                    ToastUtils.show(e?.toastMessage)
                    if (chatRoomType == 3) triggerStateRefresh()
                    // A null pendingFlag takes the else branch and becomes true, so types 2 to 4
                    // always get the reset action there.
                    if (pendingFlag == false) dispatchToggle(true, ReloadDeliveryAction()) else {
                        pendingFlag = true
                        when (chatRoomType) {
                            1 -> setAfterSetup(FlagChangeHandler())
                            2, 3, 4 -> if (pendingFlag == true) dispatchToggle(
                                true, ResetAndReloadAction2()
                            )
                        }
                    }

                    // The caller is told of the failure before the report is sent.
                    onRequestFailed(e)
                    val isVip = LoginUtils.userInfo.userInfoDTO?.isVip

                    // 按解读类型上报报错内容
                    val type = when (chatRoomType) {
                        1 -> "塔罗抽牌解读"
                        2 -> "疗愈解读"
                        3 -> "星图解读"
                        4 -> "塔罗拍照解读"
                        else -> "错误工具类型"
                    }
                    FeedbackPostTask(
                        "\n报错时间：${DateUtils.currentTime()}\n报错内容：${e?.errorDetail}",
                        LoginUtils.accountPhone,
                        LoginUtils.accountId,
                        LoginUtils.accountPhone,
                        LoginUtils.userName,
                        isVip,
                        false,
                        type
                    ).execute()

                }
            })
    }

    // 加载阶段，星图解读和塔罗拍照请求时置为1
    private var stage = 0
    private var onCancel: ((r: Boolean) -> Unit)? = null
    private var afterSetup: ((r: Boolean) -> Unit)? = null

    // 滚动到指定位置
    fun scrollToPosition(position: Int) {
        // Posting waits until pending layout is done before the scroll starts.
        binding.nestedScrollView.post {
            val itemManager: RecyclerView.LayoutManager? = binding.nestedScrollView.layoutManager
            val smoothScroller: LinearSmoothScroller = object : LinearSmoothScroller(this) {
                private val MILLISECONDS_PER_INCH = 150f
                override fun getVerticalSnapPreference(): Int {
                    return SNAP_TO_START // you can change it to SNAP_TO_END or SNAP_TO_ANY
                }

                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                    // For example, density 3 gives 150 / 3 = 50 ms per pixel, which scrolls slowly
                    // on purpose.
                    return MILLISECONDS_PER_INCH / displayMetrics.density
                }
            }
            smoothScroller.targetPosition = position
            // Throws if the RecyclerView has no layout manager.
            itemManager!!.startSmoothScroll(smoothScroller)
        }
    }

    // 卡片翻转动画所需的镜头距离
    fun setCameraDistances(frontView: View, backView: View) {
        // Scaling by density keeps the flip's perspective alike across screens; density 3 gives
        // 48000. Both faces get the same value so they turn as one card.
        val distance = 16000
        val scale = resources.displayMetrics.density * distance
        backView.cameraDistance = scale
        frontView.cameraDistance = scale
    }

    fun setAfterSetup(afterSetup: ((r: Boolean) -> Unit)?) {
        this.afterSetup = afterSetup
    }

    fun setStateCallback(onCancel: ((r: Boolean) -> Unit)?) {
        this.onCancel = onCancel
    }

    companion object Launcher {
        fun start(
            context: Context?,
            chatRoomType: Int? = 1,
            problemResult: ProblemResultBean? = null
        ) {
            // A null context is silently ignored.
            if (context != null) {
                val bundle =
                    bundleOf("chatRoomType" to chatRoomType, "problem_result_data" to problemResult)
                ActivityNavigator.startActivity(bundle, context, TarotDialogueActivity::class.java)
            }
        }
    }
}
