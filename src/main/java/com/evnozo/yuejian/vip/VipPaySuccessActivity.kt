/*
 * Shows the confirmation screen after a VIP purchase. The companion start packs a channel type, a
 * first-buy flag and a gift count into a bundle, and initView reads them back under the same keys.
 * initView then styles the screen by channel, setting the equity image, the start button gradient,
 * the head icon and the highlight colour. Views fade in one after another, because each fade is
 * started from the previous fade's end callback. The channel branch must assign highLightColor
 * before highlightText is called, because highlightText uses that colour for the gift line.
 */
package com.evnozo.yuejian.vip

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator

import app.ui.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.evnozo.yuejian.R
import com.evnozo.yuejian.databinding.ActivityVipPaySuccessBinding
import res.ResourceUtils
import app.common.util.ActivityNavigator
import app.common.util.AppContext
import utils.ViewUtils

class VipPaySuccessActivity : BaseActivity() {
    /**
     * Stays null when the channel type is neither 1 nor 2, and then highlightText applies only the
     * size span.
     */
    private var highLightColor: Int? = null

    // Inflates the view binding reflectively and uses its root as the content view.
    val binding by lazy {
        val inflated = ActivityVipPaySuccessBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityVipPaySuccessBinding
        // The layout is attached as a side effect of the first access, which is the with(binding)
        // block in initView.
        setContentView(inflated.root)
        inflated
    }

    companion object {
        /**
         * If the context is null, nothing is launched. The bundle keys must match the ones
         * initView reads back.
         */
        fun start(activity: Context?, vipChannelType: Int, isFirstBuy: Boolean, giveCaldelioNumber: Int) {
            activity?.let {
                val bundle = Bundle()
                bundle.putInt("VipChannelType", vipChannelType)
                bundle.putBoolean("isFirstBuy", isFirstBuy)
                bundle.putInt("giveCaldelioNumber", giveCaldelioNumber)
                ActivityNavigator.startActivity(bundle, activity, VipPaySuccessActivity::class.java)
            }
        }
    }

    /**
     * Wraps one linear alpha animator in an AnimatorSet whose duration overrides the animator's
     * own. onEnd runs from onAnimationEnd, which Android also calls after a cancel, so the chained
     * follow-ups still start if a fade is cancelled.
     */
    private fun startAlphaAnimation(view: View, fromAlpha: Float, toAlpha: Float, duration: Long, onEnd: () -> Unit = {}) {
        val animator = ObjectAnimator.ofFloat(view, "alpha", fromAlpha, toAlpha)
        animator.interpolator = LinearInterpolator()
        AnimatorSet().apply {
            this@apply.duration = duration
            play(animator)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    onEnd.invoke()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {}
            })
        }.start()
    }

    override fun initView() {
        super.initView()
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .statusBarColor(R.color.color_0074FF)
            .navigationBarColor(R.color.color_white_1)
            .fitsSystemWindows(false)
            .init()
        with(binding) {
            // The 500 ms fades give this timeline: tvDes runs 0–500 ms and tvDesTitle 500–1000 ms.
            // The gift text and ivVipEquity fade together over 1000–1500 ms, and tvStart runs
            // 1500–2000 ms, so the whole sequence takes about two seconds.
            startAlphaAnimation(tvDes, 0f, 1f, 500L) {
                startAlphaAnimation(tvDesTitle, 0f, 1f, 500L) {
                    startAlphaAnimation(tvGiveCaldelioCardStr, 0f, 1f, 500L)
                    startAlphaAnimation(ivVipEquity, 0f, 1f, 500L) {
                        startAlphaAnimation(tvStart, 0f, 1f, 500L)
                    }
                }
            }
            // fitsSystemWindows(false) lets the layout draw under the status bar, so the toolbar
            // is pushed down by the status bar height to stay clear of it.
            ViewUtils.setMargins(toolbar, 0, ImmersionBar.getStatusBarHeight(this@VipPaySuccessActivity), 0, 0)
            toolbar.setNavigationOnClickListener {
                this@VipPaySuccessActivity.onBackPressed()
            }
            // A missing extra defaults to 1, so that launch gets channel 1 styling. Any value
            // other than 1 or 2 keeps the layout's default resources.
            val vipChannelType = intent?.getIntExtra("VipChannelType", 1)
            vipChannelType?.let {
                when (vipChannelType) {
                    1 -> {
                        ivVipEquity.setBackgroundResource(R.drawable.vip_bg_equity)
                        highLightColor = ResourceUtils.getColor(this@VipPaySuccessActivity, R.color.color_06f)
                        tvStart.delegate.setBackgroundColors(
                            AppContext.getResources().getIntArray(R.array.module_vip_bg_gd)
                        )
                        ivIconHead.setBackgroundResource(R.drawable.module_vip_ic_portrait_vip)
                    }
                    2 -> {
                        ivVipEquity.setBackgroundResource(R.drawable.vip_bg_equity_semiannual)
                        highLightColor = ResourceUtils.getColor(this@VipPaySuccessActivity, R.color.color_93018)
                        tvStart.delegate.setBackgroundColors(
                            AppContext.getResources().getIntArray(R.array.module_vip_bg_gd_semiannual)
                        )
                        ivIconHead.setBackgroundResource(R.drawable.module_vip_ic_portrait_semiannual)
                    }
                }
            }
            // The gift line is shown only for a first purchase, but its text is built either way.
            val isFirstBuy = intent?.getBooleanExtra("isFirstBuy", false) ?: false
            val giveCaldelioNumber = intent?.getIntExtra("giveCaldelioNumber", 0)
            tvGiveCaldelioCardStr.visibility = if (isFirstBuy) View.VISIBLE else View.GONE
            // For example, if giveCaldelioNumber is 3, the first "3" in the formatted string is
            // drawn at 24 dp in the highlight colour.
            tvGiveCaldelioCardStr.text = highlightText(
                getString(R.string.vip_vip_pay_success_give_caldelio_card_number_str, giveCaldelioNumber),
                giveCaldelioNumber.toString(),
                24,
                highLightColor
            )
            tvStart.setOnClickListener {
                this@VipPaySuccessActivity.finish()
            }
        }
    }

    /**
     * Styles only the first occurrence of target, using indexOf. The size is in dp because of the
     * true flag. For text "Get 3 cards" and target "3", startIndex is 4 and both spans cover the
     * range [4, 5). If target is absent, the text is returned unstyled.
     */
    fun highlightText(text: String, target: String, size: Int, color: Int?): SpannableString {
        val spannableString = SpannableString(text)
        val startIndex = text.indexOf(target)
        if (startIndex >= 0) {
            val absoluteSizeSpan = AbsoluteSizeSpan(size, true)
            spannableString.setSpan(
                absoluteSizeSpan,
                startIndex,
                startIndex + target.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // When color is null, only the size span is applied.
            color?.let {
                val foregroundColorSpan = ForegroundColorSpan(it)
                spannableString.setSpan(
                    foregroundColorSpan,
                    startIndex,
                    startIndex + target.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return spannableString
    }
}
