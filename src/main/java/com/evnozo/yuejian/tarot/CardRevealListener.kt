/*
 * Finishes a card's reveal animation and makes that card selectable. It shows the selection root,
 * sets the second title text and fades the root and both titles in over 1000 ms. It then records
 * the card's bounds in containerCard, enables touch scrolling and wires the card's click to the
 * container's item listener with the card's index.
 */
package com.evnozo.yuejian.tarot

import android.animation.Animator
import android.graphics.Rect
import android.view.View
import com.evnozo.yuejian.R

class CardRevealListener(private val activity: TarotDialogueActivity, private val view: View, private val index: Int) : Animator.AnimatorListener {
    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) {
        TarotDialogueActivity.getBinding(activity).bgSelectTarotRoot.visibility = View.VISIBLE
        TarotDialogueActivity.getBinding(activity).tvChooseTitle2.text = activity.getString(R.string.string_follow_heart)
        val rootViewShow: View = TarotDialogueActivity.getBinding(activity).bgSelectTarotRoot
        TarotDialogueActivity.dispatchFadeAnimation(activity,rootViewShow, 0F, 1F, 1000)
        val tv1Show: View = TarotDialogueActivity.getBinding(activity).tvChooseTitle1
        // The first title stops at half opacity, while the root and the second title reach full
        // opacity.
        TarotDialogueActivity.dispatchFadeAnimation(activity,tv1Show, 0F, 0.5F, 1000)
        val tv2Show: View = TarotDialogueActivity.getBinding(activity).tvChooseTitle2
        TarotDialogueActivity.dispatchFadeAnimation(activity,tv2Show, 0F, 1F, 1000)
        // getHitRect fills the rect in parent coordinates. Each ended animation appends one more
        // rect, so a view that animates twice is listed twice.
        val rect = Rect()
        view.getHitRect(rect)
        TarotDialogueActivity.getBinding(activity).containerCard.outerCardViewBounds.add(rect)
        TarotDialogueActivity.getBinding(activity).containerCard.mCanTouchScroll = true
        // The click listener is attached only here, so a card cannot be chosen before its reveal
        // animation has ended.
        view.setOnClickListener { onCardClick(activity, view, index, it) }
    }

    companion object {
        /**
         * Reads mItemClickListener at click time, so a listener set after the reveal still
         * applies. If it is null, the click does nothing. The captured view and index are
         * forwarded.
         */
        internal fun onCardClick(activity: TarotDialogueActivity, view: View, index: Int, clicked: View) {
            TarotDialogueActivity.getBinding(activity).containerCard.mItemClickListener?.let { (it as (View, Int) -> Unit)(view, index) }
        }
    }

    override fun onAnimationRepeat(animation: Animator) = Unit
    override fun onAnimationStart(animation: Animator) = Unit
}
