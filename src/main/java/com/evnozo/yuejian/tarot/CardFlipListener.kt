/*
 * Drives what happens around each tarot card flip. When a flip starts, the card is tagged and made
 * unclickable. When it ends, the overlays are hidden. If the spread size in the activity's problem
 * result (3 or 4) equals the number of picked card views, the other cards are straightened, a
 * result request is dispatched and the card container fades out. All shared state is read and
 * written through the activity's binding and TarotDialogueActivity's static accessors.
 */
package com.evnozo.yuejian.tarot

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import com.evnozo.yuejian.R

/**
 * tagValue is written into the flipped view's tag, where it is later compared with child positions
 * in the card container.
 */
internal class CardFlipListener(
    private val view: View,
    private val tagValue: Int,
    private val onFinish: () -> Unit,
    private val activity: TarotDialogueActivity
) : Animator.AnimatorListener {

    /**
     * Removing the click listener here means a card already flipping cannot be picked a second
     * time.
     */
    override fun onAnimationStart(animation: Animator) {
        view.tag = tagValue
        view.setOnClickListener(null)
    }

    /**
     * onFinish always runs first, before the overlays are hidden and the spread is checked.
     */
    override fun onAnimationEnd(animation: Animator) {
        onFinish()
        activity.binding.overlayView.visibility = View.GONE
        activity.binding.overlayView1.visibility = View.GONE
        // A null result, a null list, or a list size other than 3 or 4 matches neither branch, so
        // only onFinish and the overlay hiding take effect.
        val problemResult = TarotDialogueActivity.getProblemResult(activity)
        // 四张牌的抽牌逻辑，以及回调
        if (problemResult?.imageDTOList?.size == 4) {
            // The reading only continues once as many cards are picked as the spread needs, here
            // 4.
            if (TarotDialogueActivity.getCardViews(activity).size == 4) {
                activity.binding.tvChooseTitle2.text = activity.getString(R.string.pick_card)
                // Every child must contain an iv_card view, or the !! throws. A card whose tag
                // equals its position is left alone. Any other card, including one with a null
                // tag, rotates back to 0 degrees over 1000 ms: for example, a card tagged 2 at
                // position 0.
                for (i in 0..<activity.binding.containerCard.childCount) {
                    val cardView = activity.binding.containerCard.getChildAt(i).findViewById<View>(R.id.iv_card)!!
                    if (cardView.tag != i) {
                        cardView.apply {
                            val animatorCard = ObjectAnimator.ofFloat(this, "rotation", rotation, 0f)
                            animatorCard.interpolator = LinearInterpolator()
                            val animatorSet = AnimatorSet().apply {
                                duration = 1000
                                this.playTogether(animatorCard)
                            }
                            animatorSet.start()
                        }
                    }
                }

                // With a selected view, the loading indicator is shown and the request is
                // dispatched. The pending loader is stopped, and the container fades from alpha 1
                // to 0 over 2000 ms before it is set GONE.
                if (TarotDialogueActivity.getSelectedView(activity) != null) {
                    activity.binding.tarotLoading.visibility = View.VISIBLE
                    TarotDialogueActivity.dispatchRequestResult(activity, 
                        FlipEndAction(activity),
                        FlipEndCallback(activity)
                    )
                    TarotDialogueActivity.getPendingLoader(activity)?.stop()
                    TarotDialogueActivity.dispatchFadeAnimation(activity, 
                        activity.binding.containerCard,
                        1f,
                        0f,
                        2000,
                        HideCardsAction(activity)
                    )
                }
            } else {
                // Too few cards picked, so touch scrolling of the card container is turned back
                // on.
                activity.binding.containerCard.mCanTouchScroll = true
            }
        }
        // 多张牌的抽牌逻辑，以及回调
        else if (problemResult?.imageDTOList?.size == 3) {
            // Same steps as the four-card branch; only the action and callback classes passed
            // differ.
            if (TarotDialogueActivity.getCardViews(activity).size == 3) {
                activity.binding.tvChooseTitle2.text = activity.getString(R.string.pick_card)
                for (i in 0..<activity.binding.containerCard.childCount) {
                    val cardView = activity.binding.containerCard.getChildAt(i).findViewById<View>(R.id.iv_card)!!
                    if (cardView.tag != i) {
                        cardView.apply {
                            val animatorCard = ObjectAnimator.ofFloat(this, "rotation", rotation, 0f)
                            animatorCard.interpolator = LinearInterpolator()
                            val animatorSet = AnimatorSet().apply {
                                duration = 1000
                                this.playTogether(animatorCard)
                            }
                            animatorSet.start()
                        }
                    }
                }

                if (TarotDialogueActivity.getSelectedView(activity) != null) {
                    activity.binding.tarotLoading.visibility = View.VISIBLE
                    TarotDialogueActivity.dispatchRequestResult(activity, 
                        FlipEndAction2(activity),
                        FlipEndCallback2(activity)
                    )
                    TarotDialogueActivity.getPendingLoader(activity)?.stop()
                    TarotDialogueActivity.dispatchFadeAnimation(activity, 
                        activity.binding.containerCard,
                        1f,
                        0f,
                        2000,
                        HideCardsAction2(activity)
                    )
                }
            } else {
                activity.binding.containerCard.mCanTouchScroll = true
            }
        }
    }

    /**
     * No handling is needed here, because under the Animator contract a cancelled flip still
     * receives onAnimationEnd.
     */
    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
