package com.evnozo.yuejian.tarot

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import base.BaseActivity
import com.bumptech.glide.Glide
import com.evnozo.yuejian.bean.ProblemInParameterBean
import com.evnozo.yuejian.bean.ProblemResultBean
import dialogue.DialogueHelper
import app.common.util.ActivityNavigator
import app.util.CardStateHelper

/**
 * Screen for a tarot dialogue. Chosen cards are scaled onto a slot, then flipped to show the
 * result image from getProblemResult() in the matching 3- or 4-card layout.
 */
class TarotDialogueActivity : BaseActivity() {
    lateinit var dialogueHelper: DialogueHelper
    lateinit var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener
    var chatRoomType = 1
    val problemInParameter = ProblemInParameterBean()

    companion object {
        // A null context starts nothing. Both extras go into the bundle even when null, under the
        // keys "chatRoomType" and "problem_result_data".
        fun start(context: Context?, chatRoomType: Int? = 1, problemResult: ProblemResultBean? = null) {
            if (context != null) {
                ActivityNavigator.startActivity(
                    bundleOf("chatRoomType" to chatRoomType, "problem_result_data" to problemResult),
                    context,
                    TarotDialogueActivity::class.java
                )
            }
        }
    }

    /**
     * Flips a picked card. chooseView's animation runs first. When it ends, cardView's flip starts
     * and the result for the next slot is loaded. index, currentX and currentY are only passed on
     * to dispatchCardStack.
     */
    fun startCardFlip(
        cardView: View,
        chooseView: View,
        index: Int,
        currentX: Float,
        currentY: Float
    ) {
        chooseView.visibility = View.VISIBLE
        // Each call inflates new animator sets, so one flip's targets and listener never carry
        // over to another card.
        val resetAnimator = AnimatorInflater.loadAnimator(this, 2130837530) as AnimatorSet
        val flipAnimator2 = AnimatorInflater.loadAnimator(this, 2130837531) as AnimatorSet
        val flipAnimator = AnimatorInflater.loadAnimator(this, 2130837532) as AnimatorSet
        resetAnimator.setTarget(cardView)
        flipAnimator2.setTarget(chooseView)
        flipAnimator.setTarget(cardView)
        // The listener goes on chooseView's animator only. cardView's second flip and the slot
        // update therefore wait until that animation has ended.
        flipAnimator2.addListener(object :
            Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // With no selected view, nothing else runs: flipAnimator never starts and no
                // result is shown.
                getSelectedView()?.let {
                    flipAnimator.start()
                    // This view is always hidden once the flip begins, whatever the layout size,
                    // even if no branch below matches.
                    cardView.findViewById<View>(2131428296).visibility = View.GONE
                    val tvTop = it.findViewById<AppCompatTextView>(2131427981)
                    val tvMiddle = it.findViewById<AppCompatTextView>(2131427982)
                    val tvBottom = it.findViewById<AppCompatTextView>(2131427983)
                    val tvMiddleAnswer = it.findViewById<AppCompatTextView>(2131428703)
                    val tvBottomAnswer = it.findViewById<AppCompatTextView>(2131428704)
                    val ivTop = it.findViewById<AppCompatImageView>(2131428011)
                    val ivMiddle = it.findViewById<AppCompatImageView>(2131428012)
                    val ivBottom = it.findViewById<AppCompatImageView>(2131428013)
                    val backIv = cardView.findViewById<AppCompatImageView>(2131427988)
                    val data = getProblemResult()

                    // 三张牌布局
                    if (data?.imageDTOList?.size == 3) {

                        // The number of card views picks the slot, counting from 1. For example,
                        // size 2 reads imageDTOList[1] and fills the middle slot. A size outside
                        // the listed cases does nothing.
                        when (getCardViews().size) {
                            1 -> {
                                val url = getProblemResult()?.imageDTOList?.get(0)?.tarotUrl
                                val state = getProblemResult()?.imageDTOList?.get(0)?.imagesState
                                // When belowState is false, both the flipping card and its slot
                                // image are turned 180° so they agree.
                                if (!CardStateHelper.belowState(state)) {
                                    cardView.rotation = 180f
                                    ivTop.rotation = 180f
                                }
                                // The result image goes onto the card's back face first. The slot
                                // image is only loaded in the callback, after dispatchCardStack is
                                // done.
                                Glide.with(this@TarotDialogueActivity).load(url).into(backIv)
                                dispatchCardStack(
                                    cardView,
                                    tvTop!!,
                                    index,
                                    chooseView,
                                    currentX,
                                    currentY
                                ) {
                                    // Finishing one slot reveals the label and answer of the next
                                    // one, which is how the layout unfolds one card at a time.
                                    tvMiddle.visibility = View.VISIBLE
                                    tvMiddleAnswer.visibility = View.VISIBLE
                                    Glide.with(this@TarotDialogueActivity).load(url).into(ivTop)
                                }
                            }

                            2 -> {
                                val url = getProblemResult()?.imageDTOList?.get(1)?.tarotUrl
                                val state = getProblemResult()?.imageDTOList?.get(1)?.imagesState
                                if (!CardStateHelper.belowState(state)) {
                                    cardView.rotation = 180f
                                    ivMiddle.rotation = 180f
                                }
                                Glide.with(this@TarotDialogueActivity).load(url).into(backIv)
                                dispatchCardStack(
                                    cardView,
                                    tvMiddle!!,
                                    index,
                                    chooseView,
                                    currentX,
                                    currentY
                                ) {
                                    tvBottom.visibility = View.VISIBLE
                                    tvBottomAnswer.visibility = View.VISIBLE
                                    Glide.with(this@TarotDialogueActivity).load(url).into(ivMiddle)
                                }
                            }

                            3 -> {
                                val url = getProblemResult()?.imageDTOList?.get(2)?.tarotUrl
                                val state = getProblemResult()?.imageDTOList?.get(2)?.imagesState
                                if (!CardStateHelper.belowState(state)) {
                                    cardView.rotation = 180f
                                    ivBottom.rotation = 180f
                                }
                                Glide.with(this@TarotDialogueActivity).load(url).into(backIv)
                                dispatchCardStack(
                                    cardView,
                                    tvBottom!!,
                                    index,
                                    chooseView,
                                    currentX,
                                    currentY
                                ) {
                                    // The third slot is the last in the 3-card layout, so nothing
                                    // further is revealed.
                                    Glide.with(this@TarotDialogueActivity).load(url).into(ivBottom)
                                }
                            }
                        }
                    } else if (getProblemResult()?.imageDTOList?.size == 4) {
                        // 四张牌布局
                        val tvFourth = it.findViewById<AppCompatTextView>(2131427984)
                        // Fourth-slot views are only looked up here, because the 3-card layout is
                        // not assumed to contain them.
                        val tvFourthAnswer = it.findViewById<AppCompatTextView>(2131428705)
                        val ivFourth = it.findViewById<AppCompatImageView>(2131428014)
                        when (getCardViews().size) {
                            1 -> {
                                val url = getProblemResult()?.imageDTOList?.get(0)?.tarotUrl
                                val state = getProblemResult()?.imageDTOList?.get(0)?.imagesState
                                if (!CardStateHelper.belowState(state)) {
                                    cardView.rotation = 180f
                                    ivTop.rotation = 180f
                                }
                                Glide.with(this@TarotDialogueActivity).load(url).into(backIv)
                                dispatchCardStack(
                                    cardView,
                                    tvTop!!,
                                    index,
                                    chooseView,
                                    currentX,
                                    currentY
                                ) {
                                    tvMiddle.visibility = View.VISIBLE
                                    tvMiddleAnswer.visibility = View.VISIBLE
                                    Glide.with(this@TarotDialogueActivity).load(url).into(ivTop)
                                }
                            }

                            2 -> {
                                val url = getProblemResult()?.imageDTOList?.get(1)?.tarotUrl
                                val state = getProblemResult()?.imageDTOList?.get(1)?.imagesState
                                if (!CardStateHelper.belowState(state)) {
                                    cardView.rotation = 180f
                                    ivMiddle.rotation = 180f
                                }
                                Glide.with(this@TarotDialogueActivity).load(url).into(backIv)
                                dispatchCardStack(
                                    cardView,
                                    tvMiddle!!,
                                    index,
                                    chooseView,
                                    currentX,
                                    currentY
                                ) {
                                    tvBottom.visibility = View.VISIBLE
                                    tvBottomAnswer.visibility = View.VISIBLE
                                    Glide.with(this@TarotDialogueActivity).load(url).into(ivMiddle)
                                }
                            }

                            3 -> {
                                val url = getProblemResult()?.imageDTOList?.get(2)?.tarotUrl
                                val state = getProblemResult()?.imageDTOList?.get(2)?.imagesState
                                if (!CardStateHelper.belowState(state)) {
                                    cardView.rotation = 180f
                                    ivBottom.rotation = 180f
                                }
                                Glide.with(this@TarotDialogueActivity).load(url).into(backIv)
                                dispatchCardStack(
                                    cardView,
                                    tvBottom!!,
                                    index,
                                    chooseView,
                                    currentX,
                                    currentY
                                ) {
                                    // In the 4-card layout the third slot goes on to reveal the
                                    // fourth, unlike the 3-card case.
                                    tvFourth.visibility = View.VISIBLE
                                    tvFourthAnswer.visibility = View.VISIBLE
                                    Glide.with(this@TarotDialogueActivity).load(url).into(ivBottom)
                                }
                            }

                            4 -> {
                                val url = getProblemResult()?.imageDTOList?.get(3)?.tarotUrl
                                val state = getProblemResult()?.imageDTOList?.get(3)?.imagesState
                                if (!CardStateHelper.belowState(state)) {
                                    cardView.rotation = 180f
                                    ivFourth.rotation = 180f
                                }
                                Glide.with(this@TarotDialogueActivity).load(url).into(backIv)
                                dispatchCardStack(
                                    cardView,
                                    tvFourth!!,
                                    index,
                                    chooseView,
                                    currentX,
                                    currentY
                                ) {
                                    Glide.with(this@TarotDialogueActivity).load(url).into(ivFourth)
                                }
                            }
                        }
                    }
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        // Both sets start together. The reset runs on cardView while chooseView animates.
        resetAnimator.start()
        flipAnimator2.start()
    }

    /**
     * 通用的缩放动画函数
     * @param view 被缩放的视图
     * @param startScale 起始缩放比例（例如 1.0f）
     * @param endScale 结束缩放比例（例如 1.2f）
     * @param duration 动画时长（毫秒）
     * @param onEnd 动画结束回调
     */
    fun animateScale(
        view: View,
        startScale: Float,
        endScale: Float,
        duration: Long,
        onEnd: () -> Unit
    ) {
        // 设置缩放属性
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", startScale, endScale)
        // Both axes use the same range, so the view keeps its aspect ratio.
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", startScale, endScale)

        // 设置插值器
        scaleX.interpolator = android.view.animation.LinearInterpolator()
        scaleY.interpolator = android.view.animation.LinearInterpolator()

        // 创建动画集合
        val animatorSet = AnimatorSet().apply {
            this.duration = duration

            playTogether(scaleX, scaleY)

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    // Animator calls onAnimationEnd after a cancel too, so onEnd also runs when
                    // the animation is cancelled.
                    onEnd.invoke()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
        }

        // 开始动画
        animatorSet.start()
    }

    /**
     * Scales a picked card to chooseView's size. It then offers two choices: confirm (bt9), or put
     * the card back and choose again (tvChangeOne).
     */
    fun animateCardToChoose(
        itemCardView: View,
        chooseView: View,
        index: Int,
        currentX: Float,
        currentY: Float,
        targetX: Float,
        targetY: Float,
        rotation: Float
    ) {
        // Centre pivots make the scale grow about the card's middle instead of its top-left
        // corner.
        itemCardView.pivotX = itemCardView.width / 2f
        itemCardView.pivotY = itemCardView.height / 2f
        val targetWidth = chooseView.width
        val targetHeight = chooseView.height
        val currentWidth = itemCardView.width // width
        val currentHeight = itemCardView.height //height
        // 计算缩放比例
        val scaleX = targetWidth / currentWidth.toFloat()
        val scaleY = targetHeight / currentHeight.toFloat()
        // 创建属性动画
        val scaleXAnimator = ObjectAnimator.ofFloat(itemCardView, "scaleX", 1f, scaleX).apply {
            interpolator = LinearInterpolator()
        }
        val scaleYAnimator = ObjectAnimator.ofFloat(itemCardView, "scaleY", 1f, scaleY).apply {
            interpolator = LinearInterpolator()
        }
        // 组合动画
        AnimatorSet().apply {
            // Both axes run for 500 ms together.
            duration = 500
            playTogether(scaleXAnimator, scaleYAnimator)
            addListener(object : Animator.AnimatorListener {

                override fun onAnimationStart(animation: Animator) {
                    // Hides up to the first three card views. The last entry in the list is never
                    // hidden here, and entries after index 2 stay visible.
                    if (getCardViews().size > 1) {
                        getCardViews()[0].visibility = View.GONE
                    }
                    if (getCardViews().size > 2) {
                        getCardViews()[1].visibility = View.GONE
                    }
                    if (getCardViews().size > 3) {
                        getCardViews()[2].visibility = View.GONE
                    }
                    getBinding().overlayView.visibility = View.VISIBLE
                    getBinding().overlayView1.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                    // The click listeners are set on each end and replace the earlier ones, so
                    // only the latest card's values are used.
                    getBinding().bt9.visibility = View.VISIBLE
                    getBinding().tvChangeOne.visibility = View.VISIBLE
                    getBinding().bt9.setOnClickListener {
                        getBinding().bt9.visibility = View.GONE
                        getBinding().tvChangeOne.visibility = View.GONE
                        // The computed scale factors are passed on, so the next animation starts
                        // from the enlarged size and not from 1.
                        dispatchCardAnimation(
                            itemCardView,
                            chooseView,
                            index,
                            scaleX,
                            scaleY
                        )
                    }
                    // Choosing again removes the overlays and controls, then sends the card back
                    // using the original position, target and rotation.
                    getBinding().tvChangeOne.setOnClickListener {
                        getBinding().bt9.visibility = View.GONE
                        getBinding().tvChangeOne.visibility = View.GONE
                        getBinding().overlayView.visibility = View.GONE
                        getBinding().overlayView1.visibility = View.GONE
                        if (getCardViews().isNotEmpty()) {
                            // The last card view is removed before dispatchCardPlacement runs, so
                            // placement sees a list without this pick. If the list is empty,
                            // nothing is removed.
                            getCardViews().remove(getCardViews().last())
                        }
                        dispatchCardPlacement(
                            itemCardView,
                            chooseView,
                            index,
                            currentX,
                            currentY,
                            targetX,
                            targetY,
                            rotation
                        )
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            start()
        }
    }
}
