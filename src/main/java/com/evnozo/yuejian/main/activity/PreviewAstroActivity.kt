/*
 * Shows an astrology portrait preview for one profile, using the profile extras written by the
 * companion start method. One overview request is sent with a 2000 ms timeout, and only the first
 * of success, failure or timeout is handled. On success, the image, title, three sign labels and
 * tip group are filled in and then staggered in with fade, slide, scale and spring animations. On
 * failure or timeout, the page opens NewUserFeatureActivity and closes. Running animators and the
 * pending spring runnable are kept in fields, so a view reset or onDestroy can cancel all of them.
 */
package com.evnozo.yuejian.main.activity

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.animation.PathInterpolator

import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation

import app.auth.NetworkServiceInitializer
import app.ui.base.BaseActivity
import rx.CallAdapterHelper
import api.ApiCallback
import api.ApiError
import app.core.FemaleSignIcon
import app.core.MaleSignIcon
import app.common.util.ActivityNavigator
import app.common.util.DensityUtils

import com.synonor.common.utils.DialogUtils
import com.synonor.common.utils.MultipleClickUtil
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.CaldelioOverviewBean
import com.evnozo.yuejian.bean.ItemSignInfo
import com.evnozo.yuejian.databinding.ActivityPreviewAstroBinding

class PreviewAstroActivity : BaseActivity() {

    /**
     * Main-looper handler used only to post and remove timeoutTask.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var profileId: String? = null
    private var profileType: String? = null
    private var nickname: String? = null
    private var birthTimeUnknown = false
    /**
     * Whichever of success, failure or timeout happens first sets this flag, and the other two
     * then return early, so only one outcome is ever acted on.
     */
    private var resultReceived = false
    /**
     * Kept so cancelAnimations can remove the delayed spring start from the button's queue before
     * it runs.
     */
    private var startButtonRunnable: Runnable? = null
    private var springAnimation: SpringAnimation? = null
    /**
     * Each AnimatorSet and ObjectAnimator started for the entrance is added here, so
     * cancelAnimations can stop them all at once.
     */
    private val animators = mutableListOf<Animator>()

    // Inflates the binding through its generated static inflate method and uses it as the content view.
    private val binding: ActivityPreviewAstroBinding by lazy {
        val inflated = ActivityPreviewAstroBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityPreviewAstroBinding
        setContentView(inflated.root)
        inflated
    }

    /**
     * A single stored instance, so removeCallbacks matches the exact Runnable that postDelayed
     * queued.
     */
    private val timeoutTask = Runnable { onTimeout() }
    /**
     * Cubic-bezier control points: (0,0,0.2,1) starts fast and slows steeply into the end value.
     */
    private val decelerateInterpolator by lazy { PathInterpolator(0f, 0f, 0.2f, 1f) }
    private val easeOutQuadInterpolator by lazy { PathInterpolator(0.25f, 0.46f, 0.45f, 0.94f) }
    /**
     * The second control point's y of 1.45 lies above 1, so the curve passes the target value and
     * then settles back onto it.
     */
    private val overshootInterpolator by lazy { PathInterpolator(0.45f, 1.45f, 0.8f, 1f) }

    override fun onPreCreate(savedInstanceState: Bundle?) {
        super.onPreCreate(savedInstanceState)
        // These extra keys match the ones the companion start method puts in the bundle.
        profileId = intent.getStringExtra("profile_id")
        profileType = intent.getStringExtra("profile_type")
        nickname = intent.getStringExtra("extra_profile_nickname")
        birthTimeUnknown = intent.getBooleanExtra("extra_is_birth_time_unknown", false)
    }

    override fun bindEvents() {
        super.bindEvents()
        // Shows a provisional title from the passed nickname; showOverviewFromCallback replaces it
        // once data arrive.
        binding.tvTitle.text = buildTitle(nickname)
        // Hides and offsets every animated view before the request, so nothing is visible in its
        // final position before the entrance runs.
        resetViews()
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back navigation is disabled on this page.
                }
            },
        )
        requestOverview()
        // Taps do nothing until the button's alpha is exactly 1f. Its fade starts 1600 ms after
        // the entrance begins and lasts 300 ms, so this is reached only after about 1900 ms, and a
        // reset to 0 blocks taps again.
        binding.btnStart.setOnClickListener { view ->
            if (view.alpha == 1f) {
                with(MultipleClickUtil) {
                    view.click {
                        NewUserFeatureActivity.start(this@PreviewAstroActivity, "preview_ready")
                        finish()
                    }
                }
            }
        }
    }

    /**
     * A nickname of "Li" gives the personalised title; a null or whitespace-only nickname such as
     * " " fails takeIf and gives the plain title.
     */
    private fun buildTitle(nickname: String?): String {
        val trimmed = nickname?.takeIf { it.isNotBlank() }
        return if (!trimmed.isNullOrBlank()) {
            "$trimmed，这是你的星座画像"
        } else {
            "这是你的星座画像"
        }
    }

    /**
     * Each field and list is emptied after cancelling, so repeated calls, from resetViews and
     * again from onDestroy, find nothing left to cancel.
     */
    private fun cancelAnimations() {
        animators.forEach { it.cancel() }
        animators.clear()
        springAnimation?.cancel()
        springAnimation = null
        startButtonRunnable?.let { binding.btnStart.removeCallbacks(it) }
        startButtonRunnable = null
    }

    override fun onDestroy() {
        // Dropping the pending timeout keeps it from firing after destruction and launching the
        // next page.
        handler.removeCallbacks(timeoutTask)
        cancelAnimations()
        super.onDestroy()
    }

    private fun dp(value: Float) = DensityUtils.dp(value).toFloat()

    private fun requestOverview() {
        // Clearing the flag and any earlier timeout before posting leaves exactly one timeout
        // pending for this request.
        resultReceived = false
        handler.removeCallbacks(timeoutTask)
        // Leave the page if no result arrives in time.
        handler.postDelayed(timeoutTask, 2000L)
        NetworkServiceInitializer.getNewService()
            .fetchCaldelioOverview(profileType, profileId, null)
            .compose(CallAdapterHelper.bindLifecycle(this))
            .subscribe(object : ApiCallback<CaldelioOverviewBean>() {
                override fun onSuccess(result: CaldelioOverviewBean?) {
                    // A response that arrives after the timeout has already fired is ignored here.
                    if (resultReceived) return
                    resultReceived = true
                    handler.removeCallbacks(timeoutTask)
                    showOverviewFromCallback(result)
                }

                override fun onFailure(error: ApiError) {
                    if (resultReceived) return
                    resultReceived = true
                    handler.removeCallbacks(timeoutTask)
                    // A failed request takes the same exit as a timeout, including the "timeout"
                    // source string.
                    finishAfterResult()
                }
            })
    }

    /**
     * Base-class loading hooks shown as a progress dialog; finishAfterResult dismisses it before
     * leaving.
     */
    override fun showLoading() {
        DialogUtils.showProgressDialog(this, getString(R.string.loading))
    }

    override fun hideLoading() {
        DialogUtils.dismissProgressDialog()
    }

    private fun finishAfterResult() {
        hideLoading()
        NewUserFeatureActivity.start(this, "timeout")
        finish()
    }

    private fun onTimeout() {
        // Does nothing if a result was already handled or the activity is already finishing, for
        // example after the start button was tapped.
        if (resultReceived || isFinishing) return
        resultReceived = true
        finishAfterResult()
    }

    private fun showOverviewFromCallback(bean: CaldelioOverviewBean?) {
        prepareForOverview()
        val signCode = bean?.caldelio?.sign?.code
        val gender = bean?.profile?.gender
        // Gender 2 picks the female icon set and 1 the male set. Any other or null gender, or a
        // sign code with no icon, passes 0, which clears the background.
        when (gender) {
            2 -> binding.ipImage.setBackgroundResource(
                FemaleSignIcon.fromCode(signCode)?.iconRes ?: 0,
            )

            1 -> binding.ipImage.setBackgroundResource(
                MaleSignIcon.fromCode(signCode)?.iconRes ?: 0,
            )

            else -> binding.ipImage.setBackgroundResource(0)
        }
        // A non-blank passed nickname wins; otherwise the server profile nickname is used, and
        // null falls back to the plain title.
        val resolvedNickname = nickname?.takeIf { it.isNotBlank() }
            ?: bean?.profile?.nickname
        binding.tvTitle.text = buildTitle(resolvedNickname)
        binding.tvRelationshipDesc.text =
            bean?.personalityAnalysis?.analysis ?: ""
        // Items 0, 1 and 2 fill the sun, moon and ascendant labels; with only two items, the
        // ascendant label is set to "".
        val items = bean?.personalityAnalysis?.analysisItems
        binding.tvSunSign.text = items.signSubject(0)
        binding.tvMoonSign.text = items.signSubject(1)
        binding.tvAscendantSign.text = items.signSubject(2)
        binding.groupTip.visibility = if (birthTimeUnknown) View.VISIBLE else View.GONE
        playEntranceAnimations()
    }

    /**
     * getOrNull turns a null list or an out-of-range index into an empty string instead of
     * throwing.
     */
    private fun List<ItemSignInfo>?.signSubject(index: Int): String {
        return this?.getOrNull(index)?.subject ?: ""
    }

    private fun prepareForOverview() {
        resetViews()
        binding.groupTip.visibility = if (birthTimeUnknown) View.VISIBLE else View.GONE
    }

    /**
     * Start offsets here match the ones playEntranceAnimations uses, so the animations begin from
     * the state the views already show.
     */
    private fun resetViews() {
        cancelAnimations()
        hideAndShift(binding.tvTitle, dp(9f))
        binding.ipImage.apply {
            alpha = 0f
            scaleX = 0.95f
            scaleY = 0.95f
            translationY = 0f
        }
        hideAndShift(binding.tvSunSign, dp(7f))
        hideAndShift(binding.tvMoonSign, dp(7f))
        hideAndShift(binding.tvAscendantSign, dp(7f))
        hideAndShift(binding.topContainer, dp(11f))
        binding.btnStart.apply {
            visibility = View.VISIBLE
            alpha = 0f
            translationY = dp(10f)
        }
    }

    private fun hideAndShift(view: View, shiftPx: Float) {
        view.alpha = 0f
        view.translationY = shiftPx
    }

    /**
     * Timeline in ms from this call: image 150–800, title 380–700, sun 580–880, moon 720–1020,
     * ascendant 860–1160, top container 1120–1620, and button fade plus spring from 1600.
     */
    private fun playEntranceAnimations() {
        animateIpImage(binding.ipImage)
        animateFadeSlide(
            binding.tvTitle,
            380,
            320,
            dp(9f),
            1f,
            easeOutQuadInterpolator,
            easeOutQuadInterpolator,
        )
        animateFadeSlide(
            binding.tvSunSign,
            580,
            300,
            dp(7f),
            1f,
            easeOutQuadInterpolator,
            easeOutQuadInterpolator,
        )
        animateFadeSlide(
            binding.tvMoonSign,
            720,
            300,
            dp(7f),
            1f,
            easeOutQuadInterpolator,
            easeOutQuadInterpolator,
        )
        animateFadeSlide(
            binding.tvAscendantSign,
            860,
            300,
            dp(7f),
            1f,
            easeOutQuadInterpolator,
            easeOutQuadInterpolator,
        )
        animateFadeSlide(
            binding.topContainer,
            1120,
            500,
            dp(11f),
            1f,
            decelerateInterpolator,
            easeOutQuadInterpolator,
        )
        animateStartButton(binding.btnStart)
    }

    private fun animateIpImage(target: View) {
        target.alpha = 0f
        target.scaleX = 0.95f
        target.scaleY = 0.95f

        // The image fades only to 0.8 alpha, never to full opacity.
        val fade = ObjectAnimator.ofFloat(target, View.ALPHA, 0f, 0.8f).apply {
            duration = 650
            interpolator = decelerateInterpolator
        }
        val scaleX = ObjectAnimator.ofFloat(target, View.SCALE_X, 0.95f, 1f).apply {
            duration = 650
            interpolator = overshootInterpolator
        }
        val scaleY = ObjectAnimator.ofFloat(target, View.SCALE_Y, 0.95f, 1f).apply {
            duration = 650
            interpolator = overshootInterpolator
        }
        AnimatorSet().apply {
            startDelay = 150
            playTogether(fade, scaleX, scaleY)
            animators.add(this)
            start()
        }
    }

    /**
     * Sets the start state at once, so the view stays hidden and offset during startDelay; alpha
     * and translation share a duration but each uses its own interpolator.
     */
    private fun animateFadeSlide(
        target: View,
        startDelay: Long,
        duration: Long,
        translationStartPx: Float,
        alphaEnd: Float,
        alphaInterpolator: TimeInterpolator,
        translateInterpolator: TimeInterpolator,
    ) {
        target.alpha = 0f
        target.translationY = translationStartPx
        val fade = ObjectAnimator.ofFloat(target, View.ALPHA, 0f, alphaEnd).apply {
            this.duration = duration
            interpolator = alphaInterpolator
        }
        val translate = ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, translationStartPx, 0f).apply {
            this.duration = duration
            interpolator = translateInterpolator
        }
        AnimatorSet().apply {
            this.startDelay = startDelay
            playTogether(fade, translate)
            animators.add(this)
            start()
        }
    }

    private fun animateStartButton(target: View) {
        val floatOffset = dp(10f)
        target.apply {
            visibility = View.VISIBLE
            alpha = 0f
            translationY = floatOffset
        }
        ObjectAnimator.ofFloat(target, View.ALPHA, 0f, 1f).apply {
            startDelay = 1600
            duration = 300
            interpolator = easeOutQuadInterpolator
            animators.add(this)
            start()
        }
        // The spring is posted on the button with the same 1600 ms delay as the fade. It pulls
        // translation from 10 dp back to 0, and a damping ratio of 0.75, below 1, lets it bounce
        // slightly before resting.
        startButtonRunnable = Runnable {
            springAnimation = SpringAnimation(target, DynamicAnimation.TRANSLATION_Y, 0f).apply {
                spring.dampingRatio = 0.75f
                spring.stiffness = 1500f
                setStartValue(floatOffset)
                start()
            }
        }.also { target.postDelayed(it, 1600) }
    }

    companion object {
        fun start(
            context: Context?,
            profileType: String?,
            profileId: String?,
            nickname: String?,
            isBirthTimeUnknown: Boolean,
        ) {
            // A null context makes this a no-op; the bundle keys are the ones onPreCreate reads.
            context?.run {
                ActivityNavigator.startActivity(
                    bundleOf(
                        "profile_type" to profileType,
                        "profile_id" to profileId,
                        "extra_profile_nickname" to nickname,
                        "extra_is_birth_time_unknown" to isBirthTimeUnknown,
                    ),
                    this,
                    PreviewAstroActivity::class.java,
                )
            }
        }
    }
}
