/*
 * Drives the shuffle screen through three stages: a pulsing hint invites a touch, the deck view's
 * gather callback fades the hint and touch target out, and the deck's completion callback fades
 * the title out, swaps its text and fades in the spread description, spread picker and continue
 * button. Launch extras arrive through createIntent and are read in onPreCreate, and only the
 * spread code is kept across recreation, via onSaveInstanceState. The flags shuffleStarted,
 * titleRevealStarted and proceeding make each stage run at most once, and destroyed stops late
 * animation callbacks from touching the screen. When system animations are off, every stage sets
 * final alphas and visibility directly instead of animating.
 */
package com.evnozo.yuejian.tarot

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import app.ui.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.evnozo.yuejian.R
import com.evnozo.yuejian.databinding.ActivityShuffleBinding
import dialogs.TarotSpreadSelectDialog
import app.tarot.spread.SpreadCatalog
import spreadinfo.SpreadInfoProvider
import app.common.util.ViewPaddingUtils

/**
 * 洗牌页 (tarot 模块)
 * 洗牌完成后淡出标题并渐显牌阵文案；点击继续后进入 CardDrawActivity。
 */
class ShuffleActivity : BaseActivity() {

  /**
   * Lazy inflation also calls setContentView, so the first access to binding installs the layout
   * as a side effect.
   */
  private val binding by lazy {
    ActivityShuffleBinding.inflate(layoutInflater).also { setContentView(it.root) }
  }
  /**
   * Taken from saved state if present, otherwise from the launch extra. It is replaced when the
   * spread dialog returns a result, and it is passed on to CardDrawActivity.
   */
  private var spreadCode: String? = null
  private var consultQuery: String? = null
  private var skipProblemAnalyze: Boolean = false
  private var returnDrawResult: Boolean = false
  private var conversationId: String? = null

  /**
   * Infinite reverse pulse on the shuffle hint. It is null when no pulse exists, which
   * startHintPulse checks so it never creates a second one.
   */
  private var hintAnimator: ObjectAnimator? = null
  /**
   * Set once by startShuffle. After that the hint pulse is never restarted or resumed.
   */
  private var shuffleStarted = false
  private var titleRevealStarted = false
  /**
   * Set first in onDestroy so callbacks still pending skip their UI work.
   */
  private var destroyed = false
  /**
   * Set once by animateOutAndLaunch. It blocks a second launch and makes finish use no exit
   * animation.
   */
  private var proceeding = false

  override fun onPreCreate(savedInstanceState: Bundle?) {
    super.onPreCreate(savedInstanceState)
    // Saved state wins over the intent, so a spread chosen in the dialog survives recreate(). The
    // other extras are always reread from the intent.
    spreadCode = savedInstanceState?.getString(STATE_TAROT_SPREAD) ?: intent?.getStringExtra("tarot_spread")
    consultQuery = intent?.getStringExtra("consult_query")
    conversationId = intent?.getStringExtra("conversation_id")
    // Comparing with true turns the nullable result of a null intent into false.
    skipProblemAnalyze = intent?.getBooleanExtra("extra_skip_problem_analyze", false) == true
    returnDrawResult = intent?.getBooleanExtra("extra_return_draw_result", false) == true
  }

  override fun bindEvents() {
    // The dialog's code passes through SpreadCatalog.resolveSpreadCode before it is stored and
    // shown.
    supportFragmentManager.setFragmentResultListener("tarot_spread_select_result", this) { _, result ->
      spreadCode = SpreadCatalog.resolveSpreadCode(result.getString("spread_code"))
      bindRecommendedSpread(spreadCode)
    }
    // Top padding equal to the status bar height keeps the toolbar below the status bar.
    ViewPaddingUtils.setPadding(binding.toolbar, 0, ImmersionBar.getStatusBarHeight(this), 0, 0)
    binding.toolbar.setNavigationOnClickListener {
      finish()
    }
    // Resets every view to the pre-shuffle state: title and hint are visible and the touch target
    // is clickable. The post-shuffle controls are hidden, transparent and disabled, so they can't
    // be tapped before they fade in.
    binding.toolbar.isVisible = true
    binding.toolbar.alpha = 1f
    binding.tvTitle.isVisible = true
    binding.tvTitle.alpha = 0.9f
    binding.tvTitle.setText(R.string.shuffle_title)
    binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
    binding.tvTitle.letterSpacing = 0.18f
    binding.tvShuffleHint.isVisible = true
    binding.tvShuffleHint.alpha = 0.4f
    binding.directStartTouchTarget.isVisible = true
    binding.directStartTouchTarget.alpha = 1f
    binding.directStartTouchTarget.isEnabled = true
    binding.directStartTouchTarget.isClickable = true
    binding.tvTitleDes.isVisible = false
    binding.tvTitleDes.alpha = 0f
    binding.tvTitleDes.isEnabled = false
    binding.tvCardArrayKey.isVisible = false
    binding.tvCardArrayKey.alpha = 0f
    binding.cardArrayValue.isVisible = false
    binding.cardArrayValue.alpha = 0f
    binding.cardArrayValue.isEnabled = false
    binding.btContinue.isVisible = false
    binding.btContinue.alpha = 0f
    binding.btContinue.isEnabled = false

    startHintPulse()

    // The gather start ends the hint stage, and the lambda given to startShuffle leads to the
    // title stage. Both targets are guarded by flags, so repeated callbacks have no further
    // effect.
    binding.tarotDeck.onGatherStarted = { startShuffle() }
    binding.tarotDeck.startShuffle {
      fadeOutTitle()
    }

    // Disabling the target before refreshState keeps a fast double tap from triggering the deck
    // twice.
    binding.directStartTouchTarget.setOnClickListener {
      if (!binding.directStartTouchTarget.isEnabled) return@setOnClickListener
      binding.directStartTouchTarget.isEnabled = false
      binding.directStartTouchTarget.isClickable = false
      binding.tarotDeck.refreshState()
    }

    binding.btContinue.setOnClickListener {
      // Disabled at once so a second tap can't build a second intent; animateOutAndLaunch also
      // checks proceeding.
      binding.btContinue.isEnabled = false
      val intent = CardDrawActivity.createIntent(
        this,
        spreadCode,
        consultQuery,
        conversationId,
        skipProblemAnalyze,
        returnDrawResult
      )
      // FLAG_ACTIVITY_FORWARD_RESULT hands this screen's caller to CardDrawActivity, so its result
      // goes back to whoever started this screen, which finishes right after launching.
      if (returnDrawResult) {
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
      }
      animateOutAndLaunch(intent)
    }

    // Shows the initial spread; a null or unknown code falls back to the last spread in the list.
    bindRecommendedSpread(spreadCode)
    binding.cardArrayValue.setOnClickListener {
      TarotSpreadSelectDialog.show(supportFragmentManager, spreadCode)
    }
  }

  /**
   * Fades out the deck and all post-shuffle controls together, then launches and finishes. The
   * launch waits only on the continue button's end action, since every fade uses the same 300 ms
   * duration. Without animations the views go transparent and the launch happens at once.
   */
  fun animateOutAndLaunch(intent: Intent) {
    if (proceeding || destroyed) return
    proceeding = true
    binding.btContinue.isEnabled = false

    val animatable = listOf(
      binding.tarotDeck, binding.tvTitle, binding.tvTitleDes,
      binding.tvCardArrayKey, binding.cardArrayValue, binding.btContinue
    )

    if (!isAnimationEnabled()) {
      animatable.forEach { it.alpha = 0f }
      launchActivity(intent)
      return
    }

    val toFade = animatable.filter { it != binding.btContinue }
    toFade.forEach { view ->
      view.animate().cancel()
      view.animate()
        .alpha(0f)
        .setDuration(ANIM_FADE_OUT_DURATION)
        .setInterpolator(LinearInterpolator())
        .start()
    }
    binding.btContinue.animate().cancel()
    binding.btContinue.animate()
      .alpha(0f)
      .setDuration(ANIM_FADE_OUT_DURATION)
      .setInterpolator(LinearInterpolator())
      .withEndAction { launchActivity(intent) }
      .start()
  }

  /**
   * Runs when the deck starts gathering. It captures the current alphas before cancelling the
   * pulse, so the fade-out starts from where the hint was, for example 0.6 mid-cycle, instead of
   * jumping.
   */
  private fun startShuffle() {
    if (shuffleStarted || destroyed) return
    shuffleStarted = true
    binding.directStartTouchTarget.isEnabled = false
    binding.directStartTouchTarget.isClickable = false
    val startHintAlpha = binding.tvShuffleHint.alpha
    val startTouchAlpha = binding.directStartTouchTarget.alpha
    hintAnimator?.cancel()
    hintAnimator = null

    if (!isAnimationEnabled()) {
      hideHintAndTouchTarget()
      return
    }
    fadeOutView(binding.tvShuffleHint, startHintAlpha)
    fadeOutView(binding.directStartTouchTarget, startTouchAlpha)
  }

  /**
   * Called from onResume. Before the shuffle starts, it resumes a paused pulse or creates a new
   * one. With animations disabled, it drops any pulse and holds the hint at 0.85.
   */
  private fun resumeHintAnimation() {
    if (shuffleStarted || destroyed) return
    val animator = hintAnimator

    if (!isAnimationEnabled()) {
      animator?.cancel()
      hintAnimator = null
      binding.tvShuffleHint.alpha = 0.85f
      return
    }

    if (animator != null) {
      if (animator.isPaused) animator.resume()
      return
    }

    startHintPulse()
  }

  /**
   * Pauses only a running pulse before the shuffle. pause() keeps the current alpha, so resume
   * continues from it.
   */
  private fun pauseHintAnimation() {
    val animator = hintAnimator ?: return
    if (!shuffleStarted && animator.isStarted && !animator.isPaused) {
      animator.pause()
    }
  }

  /**
   * Runs when the deck reports the shuffle as done. The title fades to 0 over 250 ms, and only
   * then does showDeckPrompt swap its text, so the change happens while it is invisible.
   */
  private fun fadeOutTitle() {
    if (titleRevealStarted || destroyed) return
    titleRevealStarted = true

    binding.directStartTouchTarget.isEnabled = false
    binding.directStartTouchTarget.isClickable = false

    if (!isAnimationEnabled()) {
      showControlsInstantly()
      return
    }

    binding.tvTitle.animate().cancel()
    binding.tvTitle.animate()
      .alpha(0f)
      .setDuration(ANIM_TITLE_FADE_OUT_DURATION)
      .setInterpolator(LinearInterpolator())
      .withEndAction {
        // All three checks are needed because the end action can fire after the user has left the
        // screen.
        if (!destroyed && !isFinishing && !isDestroyed) {
          showDeckPrompt()
        }
      }
      .start()
  }

  /**
   * Sets the prompt text and style, then makes each control visible at alpha 0 and disabled. The
   * fade-in waits for the next pre-draw so the new text is laid out first.
   */
  private fun showDeckPrompt() {
    if (destroyed || isFinishing || isDestroyed) return

    binding.tvTitle.setText(R.string.shuffle_prompt)
    binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
    binding.tvTitle.letterSpacing = 0f
    binding.tvTitleDes.setText(R.string.shuffle_des)

    binding.tvTitleDes.isEnabled = true
    // Continue and the spread picker stay disabled until fadeInControls runs.
    binding.cardArrayValue.isEnabled = false

    binding.btContinue.isEnabled = false

    listOf(
      binding.tvTitle, binding.tvTitleDes, binding.tvCardArrayKey,
      binding.cardArrayValue, binding.btContinue
    ).forEach { view ->
      view.animate().cancel()
      view.isVisible = true
      view.alpha = 0f
    }

    binding.root.doOnPreDraw {
      fadeInControls()
    }
  }

  /**
   * The title fades in over 450 ms and the rest over 500 ms, so the title settles slightly first.
   */
  private fun fadeInControls() {
    if (destroyed || isFinishing || isDestroyed) return
    binding.cardArrayValue.isEnabled = true
    binding.btContinue.isEnabled = true
    fadeInView(binding.tvTitle, ANIM_CONTROLS_DURATION)
    fadeInView(binding.tvTitleDes, ANIM_CONTROLS_DURATION_SLOW)
    fadeInView(binding.tvCardArrayKey, ANIM_CONTROLS_DURATION_SLOW)
    fadeInView(binding.cardArrayValue, ANIM_CONTROLS_DURATION_SLOW)
    fadeInView(binding.btContinue, ANIM_CONTROLS_DURATION_SLOW)
  }

  /**
   * Used when animations are off, in place of the two fades in startShuffle.
   */
  private fun hideHintAndTouchTarget() {
    binding.tvShuffleHint.animate().cancel()
    binding.directStartTouchTarget.animate().cancel()
    binding.tvShuffleHint.alpha = 0f
    binding.directStartTouchTarget.alpha = 0f
    binding.tvShuffleHint.isVisible = false
    binding.directStartTouchTarget.isVisible = false
  }

  /**
   * Used when animations are off. It jumps straight to the state that showDeckPrompt plus
   * fadeInControls would reach, with the prompt text and enabled controls.
   */
  private fun showControlsInstantly() {
    binding.tvTitle.animate().cancel()
    binding.tvTitle.setText(R.string.shuffle_prompt)
    binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
    binding.tvTitle.letterSpacing = 0f
    binding.tvTitle.isVisible = true
    binding.tvTitle.alpha = 1f
    binding.tvShuffleHint.isVisible = false
    binding.directStartTouchTarget.isVisible = false

    binding.tvTitleDes.setText(R.string.shuffle_des)
    binding.tvTitleDes.isVisible = true
    binding.tvTitleDes.alpha = 1f
    binding.tvTitleDes.isEnabled = true

    binding.tvCardArrayKey.isVisible = true
    binding.tvCardArrayKey.alpha = 1f

    binding.cardArrayValue.isVisible = true
    binding.cardArrayValue.alpha = 1f
    binding.cardArrayValue.isEnabled = true

    binding.btContinue.isVisible = true
    binding.btContinue.alpha = 1f
    binding.btContinue.isEnabled = true
  }

  /**
   * The guard keeps one pulse at a time. The pulse goes from 0.4 to 0.85 and back, 1300 ms each
   * way, until it is cancelled or paused.
   */
  private fun startHintPulse() {
    if (hintAnimator != null || shuffleStarted || destroyed) return
    if (!isAnimationEnabled()) {
      binding.tvShuffleHint.alpha = 0.85f
      return
    }
    ObjectAnimator.ofFloat(binding.tvShuffleHint, View.ALPHA, 0.4f, 0.85f).apply {
      duration = HINT_DURATION
      repeatCount = ObjectAnimator.INFINITE
      repeatMode = ObjectAnimator.REVERSE
      interpolator = AccelerateDecelerateInterpolator()
      start()
      // Stored only after start(), so hintAnimator is non-null only for a started pulse.
      hintAnimator = this
    }
  }

  private fun fadeInView(view: View, duration: Long) {
    view.animate().cancel()
    view.animate()
      .alpha(1f)
      .setDuration(duration)
      .setInterpolator(LinearInterpolator())
      .start()
  }

  /**
   * Pins the start alpha after the cancel, then hides the view at the end unless the screen was
   * destroyed.
   */
  private fun fadeOutView(view: View, startAlpha: Float) {
    view.animate().cancel()
    view.alpha = startAlpha
    view.animate()
      .alpha(0f)
      .setDuration(ANIM_FADE_OUT_DURATION)
      .setInterpolator(LinearInterpolator())
      .withEndAction { if (!destroyed) view.isVisible = false }
      .start()
  }

  /**
   * Looks up the code in SpreadInfoProvider's list. No match, including null, falls back to the
   * last entry, and last() throws on an empty list.
   */
  private fun bindRecommendedSpread(spreadCode: String?) {
    val spread = SpreadInfoProvider.spreadInfos().firstOrNull { it.code == spreadCode }
      ?: SpreadInfoProvider.spreadInfos().last()
    binding.tvRecommendCard.setText(spread.nameResId)
  }

  /**
   * Opens the new screen with no transition. The finish override then sees proceeding set and also
   * uses no transition.
   */
  private fun launchActivity(intent: Intent) {
    if (destroyed || isFinishing || isDestroyed) return
    startActivity(intent)
    @Suppress("DEPRECATION")
    overridePendingTransition(0, 0)
    finish()
  }

  /**
   * The deck and the hint resume together, and onPause pauses them before calling super.
   */
  override fun onResume() {
    super.onResume()
    binding.tarotDeck.resume()
    resumeHintAnimation()
  }

  override fun onPause() {
    pauseHintAnimation()
    binding.tarotDeck.pause()
    super.onPause()
  }

  /**
   * destroyed is set first so any callback still pending sees it.
   */
  override fun onDestroy() {
    destroyed = true
    binding.tarotDeck.resetDeck()
    hintAnimator?.cancel()
    binding.toolbar.animate().cancel()
    binding.tvTitle.animate().cancel()
    binding.tvTitleDes.animate().cancel()
    binding.tvShuffleHint.animate().cancel()
    binding.directStartTouchTarget.animate().cancel()
    binding.btDirectStart.animate().cancel()
    binding.tvCardArrayKey.animate().cancel()
    binding.cardArrayValue.animate().cancel()
    binding.btContinue.animate().cancel()
    hintAnimator = null
    super.onDestroy()
  }

  /**
   * The deck is reset and the activity rebuilt instead of adapted in place. The spread survives
   * through onSaveInstanceState, but the shuffle starts over because the new instance has fresh
   * flags.
   */
  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    binding.tarotDeck.resetDeck()
    if (!isFinishing && !isDestroyed) {
      recreate()
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    outState.putString(STATE_TAROT_SPREAD, spreadCode)
    super.onSaveInstanceState(outState)
  }

  @Suppress("DEPRECATION")
  override fun finish() {
    super.finish()
    // Proceeding to the next screen runs without a transition
    if (proceeding) {
      overridePendingTransition(0, 0)
    } else {
      overridePendingTransition(0, R.anim.no_anim)
    }
  }

  /**
   * Before API 26 it reads the animator duration scale, defaulting to 1 if unset; a scale of 0
   * means animations are off.
   */
  private fun isAnimationEnabled(): Boolean {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      ValueAnimator.areAnimatorsEnabled()
    } else {
      @Suppress("DEPRECATION")
      Settings.Global.getFloat(contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f) > 0f
    }
  }

  companion object {
    private const val ANIM_FADE_OUT_DURATION = 300L
    private const val STATE_TAROT_SPREAD = "state_tarot_spread"
    private const val ANIM_TITLE_FADE_OUT_DURATION = 250L
    private const val ANIM_CONTROLS_DURATION = 450L
    private const val ANIM_CONTROLS_DURATION_SLOW = 500L
    private const val HINT_DURATION = 1300L

    /**
     * The extra keys here must match those read in onPreCreate.
     */
    fun createIntent(
      context: Context,
      spreadCode: String?,
      consultQuery: String? = null,
      conversationId: String? = null,
      skipProblemAnalyze: Boolean = false,
      returnDrawResult: Boolean = false
    ): Intent {
      return Intent(context, ShuffleActivity::class.java)
        .putExtra("tarot_spread", spreadCode)
        .putExtra("consult_query", consultQuery)
        .putExtra("conversation_id", conversationId)
        .putExtra("extra_skip_problem_analyze", skipProblemAnalyze)
        .putExtra("extra_return_draw_result", returnDrawResult)
    }
  }
}
