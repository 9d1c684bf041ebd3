package com.evnozo.yuejian.tarot

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.PointF
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.remote.ApiModule
import app.support.BezierEvaluator
import app.support.CountDownTimer2
import app.support.MediaStoreWatcher
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.synonor.common.utils.DialogUtils
import com.synonor.common.utils.pictureselector.GlideEngine
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.ProblemInParameterBean
import com.evnozo.yuejian.bean.ProblemResultBean
import com.evnozo.yuejian.utils.EdgeTransparentView
import com.evnozo.yuejian.utils.InputViewGroup
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import media.PortraitSession
import base.BaseActivity
import res.ResourceUtils
import rx.CallAdapterHelper
import bundle.BundleUtils
import app.common.util.ActivityNavigator
import app.common.util.KeyboardUtils
import app.common.util.ScreenUtils
import app.common.util.PreferenceUtils

/**
 * 塔罗对话
 */
class TarotDialogueActivity : BaseActivity() {
    companion object Launcher {
        fun start(context: Context?, chatRoomType: Int? = 1, bean: ProblemResultBean? = null) {
            if (context != null) {
                ActivityNavigator.startActivity(
                    BundleUtils.bundleOf("chatRoomType" to chatRoomType, "problem_result_data" to bean),
                    context,
                    TarotDialogueActivity::class.java
                )
            }
        }
    }

    private var presenter: MediaStoreWatcher? = null
    private var screenCaptureCallback: Activity.ScreenCaptureCallback? = null

    private var tarotLoader: PortraitSession? = null
    private var problemResult: ProblemResultBean? = null
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    private var countdownMillis: Long = 0L

    private var countDownTimer: CountDownTimer2? = null

    private var chatRoomType = 1 //聊天框类型

    // 选牌阶段
    private var stage = 0
    private val cardCount = 0 // 牌的数量
    private var cardsRevealed = false
    private val problemInParameter = ProblemInParameterBean()

    // 监听截屏：Android 14 及以上使用系统回调，否则监听媒体库变化
    fun registerScreenshotListener() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            screenCaptureCallback = Activity.ScreenCaptureCallback { onScreenshotTaken() }
            // Runs the callback on the main thread, so onScreenshotTaken can touch views.
            registerScreenCaptureCallback(mainExecutor, screenCaptureCallback!!)
            return
        }
        val watcher = MediaStoreWatcher()
        presenter = watcher
        watcher.register(this) { _: Uri -> onScreenshotTaken() }
    }

    fun releaseListeners() {
        // On Android 14 and above presenter stays null, so only the system callback is removed
        // there.
        presenter?.unregister(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            screenCaptureCallback?.let { unregisterScreenCaptureCallback(it) }
        }
    }

    fun releaseTarotLoader(session: PortraitSession) {
        // The given session is released only while tarotLoader is set. Later calls do nothing.
        if (tarotLoader != null) {
            session.release()
            tarotLoader = null
            binding.tarotLoading.visibility = View.GONE
        }
    }

    override fun hideLoading() {
        DialogUtils.dismissProgressDialog()
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Only a finger-down outside the input area closes the keyboard. The event always goes on
        // to super, so the touch is still delivered.
        if (event != null && event.action == MotionEvent.ACTION_DOWN) {
            val focusView = currentFocus
            if (focusView != null && focusView is EditText) {
                val bottomView: InputViewGroup = binding.bottomView
                // 点击输入区域之外时收起键盘
                if (!isTouchInView(bottomView, event) && isKeyboardShown()) {
                    KeyboardUtils.hideSoftInput(focusView)
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    fun animateCardScale(view: View, targetView: View, index: Int, startX: Float, startY: Float, endX: Float, endY: Float, rotation: Float) {
        view.pivotX = view.width / 2.0f
        view.pivotY = view.height / 2.0f
        // The card starts at the target's size and grows back to 1. A target of width 100 on a
        // view of width 200 starts at 0.5. A view with zero width gives an infinite or NaN scale.
        val scaleX = targetView.width.toFloat() / view.width
        val scaleY = targetView.height.toFloat() / view.height
        // 创建ObjectAnimator动画，使用缩放属性
        val scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", scaleX, 1f)
        scaleXAnimator.interpolator = LinearInterpolator()
        val scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", scaleY, 1f)
        scaleYAnimator.interpolator = LinearInterpolator()
        // 创建AnimatorSet，将两个动画组合播放
        val animatorSet = AnimatorSet()
        animatorSet.duration = 500
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator)
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                // The fling starts only after the scale-back ends; a cancelled animation never
                // flings.
                dispatchCardFling(view, startX, startY, endX, endY, rotation, index)
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
        animatorSet.start()
    }

    fun flyCardToTarget(view: View, targetView: View, index: Int, hideView: View, startScaleX: Float, startScaleY: Float, onEnd: () -> Unit) {

        val tempLocation = IntArray(2)

        targetView.getLocationOnScreen(tempLocation)
        // Centers the card over the target. Example: target at screen x 300, width 100, card width
        // 200 gives 300 - 100 + 50 = 250.
        val targetX: Float = tempLocation[0] - view.width / 2.0f + targetView.width / 2.0f
        val targetY: Float = tempLocation[1] - view.height / 2.0f + targetView.height / 2.0f

        // 创建位移动画
        val startX = view.x
        val startY = view.y
        val evaluator = BezierEvaluator()
        val bezierAnimator = ValueAnimator.ofObject(evaluator, PointF(startX, startY), PointF(targetX, targetY))
        bezierAnimator.addUpdateListener { animation: ValueAnimator ->
            moveCardAlongPath(view, animation)
        }

        // 计算缩放比例
        val scaleX = targetView.width.toFloat() / view.width
        val scaleY = targetView.height.toFloat() / view.height

        // 设置缩放动画
        view.pivotX = view.width / 2f
        view.pivotY = view.height / 2f

        val scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", startScaleX, scaleX)
        scaleXAnimator.interpolator = LinearInterpolator()
        val scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", startScaleY, scaleY)
        scaleYAnimator.interpolator = LinearInterpolator()
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(bezierAnimator, scaleXAnimator, scaleYAnimator)
        // The flight waits one second, the same delay after which hideView is hidden below.
        animatorSet.startDelay = 1000
        animatorSet.duration = 500
        animatorSet.addListener(CardFlipListener(view, index, onEnd, this))
        animatorSet.start()
        // 延迟一秒钟隐藏 hideView
        lifecycleScope.launch {
            delay(1000)
            hideView.visibility = View.GONE
        }
    }

    fun dealTarotCards() {
        stage = 1
        cardsRevealed = false
        repeat(cardCount) { i ->
            LayoutInflater.from(this@TarotDialogueActivity).inflate(R.layout.item_tarot_card, binding.containerCard, false).apply {
                // Numbers are 1-based and zero-padded: index 0 shows "01".
                this.findViewById<AppCompatTextView>(R.id.tv_card_number).text = String.format("%02d", i + 1)
                binding.containerCard.addView(this)
            }
        }
        // Read before the placeholder scales; x and y ignore scale, so the cards land on its
        // unscaled position.
        val centerX = binding.tarotPlaceholder.x
        val centerY = binding.tarotPlaceholder.y
        binding.bgChooseCard.animateAlpha(1f, 1f, 1000)
        binding.tarotPlaceholder.visibility = View.VISIBLE
        binding.tarotPlaceholder.animateScale(0.1f, 1f, 1000) {
            (0 until binding.containerCard.childCount).forEach { i ->
                binding.containerCard.getChildAt(i).findViewById<View>(R.id.clCard).apply {
                    visibility = View.VISIBLE
                    findViewById<View>(R.id.tvCardNumber).isVisible = PreferenceUtils.getBoolean("is_card_number_open", false)

                    // 设置为占位图的坐标
                    x = centerX
                    y = centerY
                    binding.chooseCardRoot.visibility = View.VISIBLE
                    binding.tarotPlaceholder.visibility = View.GONE

                    pivotX = width / 2f
                    // The pivot sits 30% of the screen height below the card's top, so the
                    // rotation swings cards as a fan.
                    pivotY = ScreenUtils.getScreenHeight() * 0.3f

                    // 添加旋转和平移效果
                    val rotation = ObjectAnimator.ofFloat(this, "rotation", 0f, i * 0.1f - 0.1f * stage / 2)
                    val translationY = ObjectAnimator.ofFloat(this, "translationY", ScreenUtils.getScreenHeight() * 0.5f)
                    translationY.interpolator = LinearInterpolator()
                    rotation.interpolator = LinearInterpolator()
                    AnimatorSet().apply {
                        duration = 1000
                        playTogether(rotation, translationY)
                        addListener(ChooseTitleAnimListener(this@TarotDialogueActivity))
                        start()
                    }
                }
            }
        }
    }

    fun finishCardSelection() {
        binding.tarotPlaceholder.visibility = View.GONE
        binding.edgeTransparentView.visibility = View.GONE
        val bgSelectTarotRoot: FrameLayout = binding.bgSelectTarotRoot
        bgSelectTarotRoot.animateAlpha(1f, 0f, 1000) {
            binding.bgSelectTarotRoot.visibility = View.GONE
        }
        val tvChooseTitle1: TextView = binding.tvChooseTitle1
        tvChooseTitle1.animateAlpha(0.5f, 0f, 1000)
        val tvChooseTitle2: TextView = binding.tvChooseTitle2
        tvChooseTitle2.animateAlpha(1f, 0f, 1000)
        val bgChooseCard: AppCompatImageView = binding.bgChooseCard
        // The question state is switched on and cardsRevealed set only after the background fade
        // ends, about one second later.
        bgChooseCard.animateAlpha(1f, 0f, 1000) {
            binding.bgChooseCard.visibility = View.GONE
            binding.chooseCardRoot.visibility = View.GONE
            // INVISIBLE keeps the input area's space in the layout while hiding it.
            binding.inputGroup.visibility = View.INVISIBLE
            binding.edgeTransparentView.visibility = View.VISIBLE
            val edgeTransparentView: EdgeTransparentView = binding.edgeTransparentView
            edgeTransparentView.animateAlpha(0f, 1f, 1000)
            questionState?.invoke(true)
            cardsRevealed = true
        }
    }

    fun previewCards(position: Int) {
        val selectList = ArrayList<LocalMedia>()
        // imageDTOList must hold at least three entries, or get throws; a null result or list
        // passes null URLs instead.
        val localMedia1 = LocalMedia.generateHttpAsLocalMedia(problemResult?.imageDTOList?.get(0)?.tarotUrl)
        val localMedia2 = LocalMedia.generateHttpAsLocalMedia(problemResult?.imageDTOList?.get(1)?.tarotUrl)
        val localMedia3 = LocalMedia.generateHttpAsLocalMedia(problemResult?.imageDTOList?.get(2)?.tarotUrl)
        selectList.apply {
            add(localMedia1)
            add(localMedia2)
            add(localMedia3)
        }
        problemResult?.imageDTOList?.let {
            // A fourth image is added only when the list holds exactly four; longer lists still
            // preview three.
            if (it.size == 4) {
                selectList.add(LocalMedia.generateHttpAsLocalMedia(it[3]?.tarotUrl))
            }
        }
        // position indexes selectList, so it must be below its size.
        PictureSelector.create(this@TarotDialogueActivity).openPreview().isHidePreviewDownload(true).setImageEngine(GlideEngine.createGlideEngine()).startActivityPreview(position, false, selectList)
    }

    // 倒计时
    fun startCountdown() {
        binding.frameBalance.visibility = View.GONE
        binding.freeTimesLinearLayout.visibility = View.GONE
        binding.tvCountdown.visibility = View.VISIBLE
        // The timer runs one second longer than countdownMillis and ticks once per second.
        countDownTimer = object : CountDownTimer2(countdownMillis + 1000, 1000) {
            override fun onFinish() {
                var isCurrentShowChatLeftOrRightGroup = false
                binding.tvCountdown.text = String.format("%02d:%02d:%02d", 0, 0, 0)
                // 输入框相关
                binding.inputGroup.visibility = View.INVISIBLE
                binding.tarotKeyGroup.visibility = View.VISIBLE
                KeyboardUtils.hideSoftInput(binding.editInput)
                // Remembers whether the chat choice group was showing before it is hidden, so the
                // handler can act on that state later.
                if (binding.chatLeftOrRightGroup.visibility == View.VISIBLE) {
                    isCurrentShowChatLeftOrRightGroup = true
                    binding.chatLeftOrRightGroup.visibility = View.GONE

                }

                // After the countdown ends, tapping the time value fetches the chat messages
                // again.
                binding.tvTimeValue.setOnClickListener {
                    fetchChatMessages(TarotStatusHandler(this@TarotDialogueActivity, isCurrentShowChatLeftOrRightGroup))
                }

            }

            override fun onTick(millisUntilFinished: Long) {
                startTime = millisUntilFinished
                // Example: 3,725,000 ms gives 3725 s, 62 min and 1 h, shown as "01:02:05"; under
                // an hour the hours part is dropped, as in "02:05".
                val seconds = millisUntilFinished / 1000
                val minutes = seconds / 60
                val hours = minutes / 60
                val minutesDisplay = minutes % 60
                val secondsDisplay = seconds % 60
                binding.tvCountdown.text = if (hours == 0L) {
                    String.format("%02d:%02d", minutesDisplay, secondsDisplay)
                } else {
                    String.format("%02d:%02d:%02d", hours, minutesDisplay, secondsDisplay)
                }
                // Uses the minutes within the hour, so "01:02:05" also turns red; the red color is
                // never reset here.
                if (minutesDisplay < 3)
                    binding.tvCountdown.setTextColor(ResourceUtils.getColor(this@TarotDialogueActivity, R.color.color_FC3040))
            }
        }
        countDownTimer?.restart()
    }

    fun fetchChatMessages(onResult: (user: Any?) -> Unit, onError: ((user: Any?) -> Unit)? = null) {
        // Any chatRoomType other than 1 or 3 falls back to 1: type 1 sends 1, type 3 sends 2.
        val isXqChat = if (chatRoomType == 1) 1 else if (chatRoomType == 3) 2 else 1
        ApiModule.service.getChatMessages(isXqChat).compose(CallAdapterHelper.bindLifecycle(this)).subscribe(ProductUseCallback(onResult, onError))
    }

}
