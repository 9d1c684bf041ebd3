/*
 * Draws a rounded progress bar whose fill stands for experience across a list of level thresholds,
 * with circular markers at the boundaries between levels. setLevels and setExperience turn the
 * experience into a 0..1 fraction through computeLevelProgress, giving each level an equal share
 * of the bar, and animate progress toward it. The animator's update listener stores each value and
 * redraws. onMeasure derives the bar's width, height and corner radius, then rebuilds the gradient
 * and segment width that onDraw depends on. Before any levels are set, progress is 1, so the bar
 * is drawn full.
 */
package com.evnozo.yuejian.utils

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import com.evnozo.yuejian.R

class ExperienceBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defRes: Int = 0
) : View(context, attrs, defStyle, defRes) {

    private val startColor = ContextCompat.getColor(context, R.color.color_33EDC1FF)
    private val endColor = ContextCompat.getColor(context, R.color.color_EDC1FF)
    private val levelColor = ContextCompat.getColor(context, R.color.color_EDC1FF)

    private var barHeight = 0f
    private var progressWidth = 0f
    private var barRectHeight = 0f
    private var offsetX = 0f
    private var paddingInset = 0f
    private var cornerRadius = 0f
    private var totalWidth = 0f
    private var segmentWidth = 0f

    private var experience = 0
    /**
     * Experience thresholds kept in the order given; computeLevelProgress stops at the first one
     * above the current experience, so they are read as ascending totals.
     */
    private val levels = ArrayList<Number>()
    /**
     * Share of the bar per level, 1 / levels.size; drawLevelMarkers treats marker i as reached
     * once progress is at least i times this value.
     */
    private var levelFraction = 1f
    private var progress = 1f
    private var levelIndex = 0
    private var animator: ValueAnimator? = null

    private val shaderPaint by lazy { 
        Paint().apply {
            this.color = endColor
        }
     }
    private val linePaint by lazy { 
        Paint().apply {
            this.color = startColor
        }
     }
    private val levelAchievedPaint by lazy { 
        Paint().apply {
            this.color = levelColor
        }
     }
    private val duration = 500L
    private val interpolator by lazy { DecelerateInterpolator() }
    private val animatorListener by lazy {
        ValueAnimator.AnimatorUpdateListener { valueAnimator ->
            progress = valueAnimator.animatedValue as Float
            invalidate()
        }
    }

    /**
     * The gradient spans the full track width rather than the filled part, so each point of the
     * bar keeps the same color as the fill grows.
     */
    private fun updateShader() {
        shaderPaint.shader = LinearGradient(
            0f,
            0f,
            progressWidth,
            0f,
            endColor,
            levelColor,
            Shader.TileMode.CLAMP
        )
    }

    /**
     * segmentWidth depends on both the measured width and the level count, so it is recomputed
     * from onMeasure and from setLevels.
     */
    private fun updateSegmentWidth() {
        if (progressWidth > 0 || levels.isNotEmpty()) {
            segmentWidth = progressWidth / levels.size
        }
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        canvas.translate(paddingStart.toFloat(), paddingTop.toFloat())
        drawProgress(canvas)
        drawLevelMarkers(canvas)
        canvas.restore()
    }

    private fun drawProgress(canvas: Canvas) {
        val saveCount = canvas.saveCount
        canvas.save()
        canvas.translate(offsetX, paddingInset)

        // The track is drawn from the end of the fill to the right edge in the faint start color,
        // then the fill is drawn from 0 to progress of the width with the gradient.
        val left = (progressWidth * progress).coerceAtLeast(0f)
        canvas.drawRoundRect(left, 0f, progressWidth, barRectHeight, cornerRadius, cornerRadius, linePaint)
        canvas.drawRoundRect(
            0f,
            0f,
            progressWidth * progress,
            barRectHeight,
            cornerRadius,
            cornerRadius,
            shaderPaint
        )

        canvas.restoreToCount(saveCount)
    }

    private fun drawLevelMarkers(canvas: Canvas) {
        // Markers sit only between levels, so one level or none draws nothing; three levels give
        // markers at one and two segment widths.
        if (levels.size <= 1) return

        val saveCount = canvas.saveCount
        canvas.save()
        canvas.translate(offsetX, 0f)

        val centerY = barHeight / 2
        for (i in 1 until levels.size) {
            val isAchieved = progress >= levelFraction * i
            val cx = segmentWidth * i
            // A reached marker is drawn at twice the radius of one not yet reached.
            val radius = if (isAchieved) barRectHeight else barRectHeight / 2
            canvas.drawCircle(cx, centerY, radius, levelAchievedPaint)
        }

        canvas.restoreToCount(saveCount)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        totalWidth = (width - paddingStart - paddingEnd).toFloat()
        // When the height is not fixed, the bar is a twentieth of the usable width: 400 px wide
        // with no padding gives a 20 px bar, capped at the available height under AT_MOST.
        barHeight = when (heightMode) {
            MeasureSpec.AT_MOST -> (totalWidth / 20).coerceAtMost(heightSize.toFloat())
            MeasureSpec.EXACTLY -> (heightSize - paddingTop - paddingBottom).toFloat()
            MeasureSpec.UNSPECIFIED -> totalWidth / 20
            else -> totalWidth / 20
        }
        val height = barHeight + paddingTop + paddingBottom
        barRectHeight = barHeight
        cornerRadius = barHeight
        progressWidth = totalWidth - paddingInset * 2

        updateShader()
        updateSegmentWidth()
        setMeasuredDimension(width, height.toInt())
    }

    fun setLevels(
        experience: Int,
        levels: List<Number>
    ) {
        this.experience = experience
        this.levels.clear()
        this.levels.addAll(levels)
        updateSegmentWidth()
        // New levels animate from an empty bar, while setExperience animates from the current
        // position.
        animateProgress(0f, computeLevelProgress())
    }

    fun setExperience(experience: Int) {
        // Without levels, or with unchanged experience, there is nothing to animate.
        if (levels.isEmpty() || experience == this.experience) return
        this.experience = experience
        animateProgress(this.progress, computeLevelProgress())
    }

    private fun computeLevelProgress(): Float {
        if (levels.isEmpty()) return 1f

        var lastLevelExp = 0
        levelIndex = 0

        // levelIndex ends as the number of thresholds already passed.
        for (level in levels) {
            if (experience < level.toInt()) break
            levelIndex++
        }

        // Past the last threshold the bar is full; levelFraction is not updated on this path.
        if (levelIndex >= levels.size) return 1f

        levelFraction = 1f / levels.size
        if (levelIndex > 0) {
            lastLevelExp = levels[levelIndex - 1].toInt()
        }

        // With levels 100, 300, 600 and experience 200, one threshold is passed, so in-level
        // progress is (200 - 100) / (300 - 100) = 0.5 and the result is (1 + 0.5) / 3 = 0.5.
        val inLevelProgress = (experience - lastLevelExp).toFloat() / (levels[levelIndex].toInt() - lastLevelExp)
        return (levelIndex + inLevelProgress) * levelFraction
    }

    private fun animateProgress(startValue: Float, endValue: Float) {
        // Cancelling first leaves a single animator writing progress; each new run starts from the
        // start value the caller passes.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(startValue, endValue).apply {
            duration = this@ExperienceBar.duration
            interpolator = this@ExperienceBar.interpolator
            addUpdateListener(animatorListener)
            start()
        }
    }
}
