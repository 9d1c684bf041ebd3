/*
 * Runs the shuffle screen: it reads the question, conversation ID and card count from the intent,
 * pulses a hint, and lets the deck view drive the rest through its gather callbacks. Gather start
 * fades the hints out; gather finish fades the title, then reveals the success text and the
 * continue button. Continue opens the card draw screen, forwards the result, and finishes this
 * screen. Three one-shot flags stop repeated callbacks or taps from running a step twice.
 * Lifecycle overrides pause, resume and release both the deck and the pulse.
 */
package com.evnozo.yuejian.consult.zaltatec.activity

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.view.doOnPreDraw
import app.common.util.ViewPaddingUtils
import app.ui.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.evnozo.yuejian.R
import com.evnozo.yuejian.databinding.ActivityZaltatecShuffleBinding
import com.evnozo.yuejian.tarot.CardDrawActivity
import tarot.zaltatec.ZaltatecDeck

/**
 * 雷诺曼洗牌页。
 *
 * 问题与会话 ID 从上一页透传，继续后再交给抽牌页。
 */
class ZaltatecShuffleActivity : BaseActivity() {
    /**
     * The first access both inflates the layout and sets it as the content view, so the layout is
     * attached when `bindEvents` first touches `binding`; later accesses return the same instance.
     */
    private val binding: ActivityZaltatecShuffleBinding by lazy {
        // 通过反射调用生成的 inflate 方法，并立即设为内容视图
        val inflated = ActivityZaltatecShuffleBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityZaltatecShuffleBinding
        setContentView(inflated.root)
        inflated
    }
    /**
     * Stays null when system animations are off, and is cleared once the hints fade, so later
     * cancel, pause and resume calls do nothing.
     */
    private var shuffleAnimator: ObjectAnimator? = null
    private var shuffleStarted = false
    private var exitScheduled = false
    /**
     * Guards against a double tap, and also tells `finish` to skip the slide-out animation.
     */
    private var continueClicked = false
    private var question: String = ""
    private var conversationId: String = ""
    private var requiredCount: Int = 3

    override fun onPreCreate(savedInstanceState: Bundle?) {
        super.onPreCreate(savedInstanceState)
        // Missing extras become empty strings rather than null.
        question = intent.getStringExtra(EXTRA_QUESTION).orEmpty()
        conversationId = intent.getStringExtra(EXTRA_CONVERSATION_ID).orEmpty()
        // Only 3 or 5 are kept: 5 stays 5, while a missing extra or any other value, for example
        // 4, becomes 3.
        requiredCount = if (intent.getIntExtra(EXTRA_REQUIRED_COUNT, 3) == 5) 5 else 3
    }

    override fun bindEvents() {
        super.bindEvents()

        // Pads the toolbar down by the status bar height so it sits below the status bar.
        ViewPaddingUtils.applyPadding(binding.toolbar, 0, ImmersionBar.getStatusBarHeight(this), 0, 0)
        binding.toolbar.setNavigationOnClickListener(::onBackClick)

        // The deck shows one back-face card for each card in `ZaltatecDeck.cards`.
        binding.tarotDeck.setupDeck(ZaltatecDeck.cards.size, R.drawable.ic_back)
        binding.tarotDeck.setOnGatherStarted(::onDeckGatherStarted)
        binding.tarotDeck.setOnGatherFinished(::onDeckGatherFinished)
        binding.directStartTouchTarget.setOnClickListener(::onDirectStartClick)
        binding.btContinue.setOnClickListener(::onContinueClick)

        startShuffleHintPulse()
    }

    private fun onBackClick(@Suppress("UNUSED_PARAMETER") view: View) {
        finish()
    }

    private fun onDirectStartClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // Disabled first so a second tap cannot start another gather.
        binding.directStartTouchTarget.isEnabled = false
        binding.tarotDeck.startGather()
    }

    private fun onContinueClick(@Suppress("UNUSED_PARAMETER") view: View) {
        if (continueClicked) return
        continueClicked = true
        binding.btContinue.isEnabled = false

        // With `FLAG_ACTIVITY_FORWARD_RESULT`, any result the draw screen sets goes to this
        // screen's caller, because this screen finishes right away.
        startActivity(
            CardDrawActivity.newIntent(
                context = this,
                question = question,
                conversationId = conversationId,
                requiredCount = requiredCount,
            ).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT),
        )
        overridePendingTransition(0, 0)
        finish()
    }

    override fun finish() {
        super.finish()
        // Runs after `super.finish()`: backing out slides right, while continuing uses no
        // transition.
        overridePendingTransition(0, if (continueClicked) 0 else R.anim.slide_out_right)
    }

    private fun isAnimatorEnabled(): Boolean {
        // `areAnimatorsEnabled` needs API 26. Older devices read the global animator duration
        // scale instead, treating a missing value as 1 and a scale of 0 as disabled.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ValueAnimator.areAnimatorsEnabled()
        } else {
            Settings.Global.getFloat(contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f) > 0f
        }
    }

    private fun onDeckGatherStarted() {
        fadeOutShuffleHints()
    }

    private fun fadeOutShuffleHints() {
        // The flag makes repeat calls no-ops.
        if (shuffleStarted) return
        shuffleStarted = true
        // Stops the pulse so it does not keep writing alpha while the fade-out runs.
        shuffleAnimator?.cancel()
        shuffleAnimator = null
        binding.directStartTouchTarget.isEnabled = false
        listOf(binding.tvShuffleHint, binding.directStartTouchTarget).forEach { view ->
            view.animate().cancel()
            view.animate()
                .alpha(0f)
                .setDuration(300L)
                .withEndAction { hideView(view) }
                .start()
        }
    }

    private fun hideView(view: View) {
        view.visibility = View.GONE
    }

    private fun onDeckGatherFinished() {
        fadeOutTitle()
    }

    private fun fadeOutTitle() {
        // Runs once, and never while the activity is finishing or destroyed.
        if (exitScheduled || isFinishing || isDestroyed) return
        exitScheduled = true
        binding.tvTitle.animate().cancel()
        binding.tvTitle.animate()
            .alpha(0f)
            .setDuration(250L)
            .withEndAction { revealContentIfAlive() }
            .start()
    }

    private fun revealContentIfAlive() {
        // The 250 ms fade can end after the activity has closed, so the reveal only happens while
        // it is still alive.
        if (!isFinishing && !isDestroyed) {
            revealContent()
        }
    }

    private fun revealContent() {
        // The text is swapped while the title is fully transparent, and the letter spacing is
        // reset for the new text.
        binding.tvTitle.setText(R.string.zaltatec_shuffle_success_title)
        binding.tvTitle.letterSpacing = 0f
        val contentViews = listOf(binding.tvTitle, binding.tvTitleDes, binding.btContinue)
        contentViews.forEach { view ->
            view.visibility = View.VISIBLE
            // Alpha is set to 0 before each view becomes visible, so the fade-in starts from
            // nothing.
            view.alpha = 0f
        }

        // Waits for the next layout pass before running the 500 ms fades. The continue button is
        // only enabled at that point.
        binding.root.doOnPreDraw {
            contentViews.forEach { view ->
                view.animate()
                    .alpha(1f)
                    .setDuration(500L)
                    .start()
            }
            binding.btContinue.isEnabled = true
        }
    }

    private fun startShuffleHintPulse() {
        // With animations off, the hint stays at a fixed 0.85 alpha and `shuffleAnimator` stays
        // null.
        if (!isAnimatorEnabled()) {
            binding.tvShuffleHint.alpha = 0.85f
            return
        }
        // The alpha swings from 0.4 to 0.85 over 1300 ms and back, so one full cycle takes 2600 ms
        // and repeats forever.
        shuffleAnimator = ObjectAnimator.ofFloat(binding.tvShuffleHint, View.ALPHA, 0.4f, 0.85f).apply {
            duration = 1300L
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
            interpolator = AccelerateDecelerateInterpolator()
            start()
        }
    }

    override fun onDestroy() {
        shuffleAnimator?.cancel()
        binding.tarotDeck.release()
        super.onDestroy()
    }

    override fun onPause() {
        // The deck and the pulse both pause while the screen is hidden; `onResume` restarts them.
        binding.tarotDeck.pause()
        shuffleAnimator?.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.tarotDeck.resume()
        shuffleAnimator?.resume()
    }

    companion object {
        /**
         * Writes the three extras under the keys that `onPreCreate` reads; `requiredCount` is only
         * limited to 3 or 5 when it is read.
         */
        fun createIntent(context: Context, question: String, conversationId: String, requiredCount: Int): Intent {
            return Intent(context, ZaltatecShuffleActivity::class.java).apply {
                putExtra(EXTRA_QUESTION, question)
                putExtra(EXTRA_CONVERSATION_ID, conversationId)
                putExtra(EXTRA_REQUIRED_COUNT, requiredCount)
            }
        }
    }
}

private const val EXTRA_QUESTION = "extra_zaltatec_shuffle_question"
private const val EXTRA_CONVERSATION_ID = "extra_zaltatec_shuffle_conversation_id"
private const val EXTRA_REQUIRED_COUNT = "extra_zaltatec_shuffle_required_count"
