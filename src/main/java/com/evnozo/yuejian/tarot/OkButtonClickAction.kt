/*
 * Installs the OK button's click handler. A click fades out the three titles and the button over
 * one second, then removes the button. Each card in the container gets its own AnimatorSet that
 * rotates it and slides it down the screen, and CardRevealListener handles the end of each set,
 * given the card's index.
 */
package com.evnozo.yuejian.tarot

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import com.evnozo.yuejian.R
import app.common.util.ScreenUtils

class OkButtonClickAction(
    private val activity: TarotDialogueActivity
) : () -> Unit {
    override fun invoke() {
        activity.binding.tvOK.setOnClickListener {
            // 标题与按钮淡出
            val duration = 1000L
            activity.animateAlpha(activity.binding.tvChooseTitle, 1f, 0f, duration)
            activity.animateAlpha(activity.binding.tvChooseTitle1, 1f, 0f, duration)
            activity.animateAlpha(activity.binding.tvChooseTitle2, 1f, 0f, duration)
            activity.animateAlpha(activity.binding.tvOK, 1f, 0f, duration)
            // Taps stop at once and the view goes GONE after its fade, so the cards cannot be restarted.
            activity.binding.tvOK.isClickable = false
            activity.binding.tvOK.postDelayed({ activity.binding.tvOK.visibility = View.GONE }, duration)

            // 逐张抽取卡片的动画
            val cardCount = activity.binding.containerCard.childCount
            for (i in 0 until cardCount) {
                val child = activity.binding.containerCard.getChildAt(i)
                val iv = child.findViewById<View>(R.id.iv_card)!!
                // The pivot sits at the card's horizontal centre and 40% of screen height, so all
                // cards turn about a point low on the screen and fan out.
                iv.pivotX = iv.width / 2f
                iv.pivotY = ScreenUtils.getScreenHeight() * 0.4f
                // The angle steps 4 degrees per card and is offset by twice the request code: with
                // a request code of 5, card 0 ends at -10 and card 5 ends at 10.
                val rotAngle = i * 4f - 4f * TarotDialogueActivity.getRequestCode(activity) / 2
                val rotate = ObjectAnimator.ofFloat(iv, "rotation", iv.rotation, rotAngle)
                // Only an end value is given, so the slide starts from the card's current
                // translationY.
                val translateY = ObjectAnimator.ofFloat(iv, "translationY", ScreenUtils.getScreenHeight() * 0.835f)
                translateY.interpolator = LinearInterpolator()
                rotate.interpolator = AccelerateInterpolator()
                // The set's 1000 ms duration also applies to the rotation, so it runs from 250 ms
                // to 1250 ms after the click.
                rotate.startDelay = 250L
                AnimatorSet().apply {
                    this.duration = 1000L
                    playTogether(rotate, translateY)
                    addListener(CardRevealListener(activity, iv, i))
                    start()
                }
            }
        }
    }
}
