/*
 * Runs a repeating three-second highlight cycle for one view. A TimeAnimator calls update on each
 * frame, and update works out sweepProgress and pulseAlpha from the time since markStart, then
 * redraws the view if it is shown. drawGlow and drawSweep read that state to paint a pill-shaped
 * glow and a moving light band onto a canvas, clipped to the given rectangle's rounded outline.
 * start does nothing when the system animator duration scale is zero or an animator already
 * exists.
 */
package app.soul

import android.animation.TimeAnimator
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.os.SystemClock
import android.provider.Settings
import android.view.View
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

class ShimmerEffect(val v: View) {
    val density = v.resources.displayMetrics.density
    /**
     * Reading the global setting can fail; any failure counts as scale 1, so animations stay
     * enabled, while a scale of 0 keeps start from ever creating the animator.
     */
    val animationsEnabled = runCatching {
        Settings.Global.getFloat(
            v.context.contentResolver,
            Settings.Global.ANIMATOR_DURATION_SCALE, 1f
        )
    }.getOrDefault(1f) > 0f

    var animator: TimeAnimator? = null
    var startTime = 0L
    var paused = false
    /**
     * A negative value means no band is visible, and drawSweep returns at once.
     */
    var sweepProgress = -1f
    /**
     * Ranges from 0 up to 4 * density; paused forces it to 0.
     */
    var pulseAlpha = 0f

    val sweepPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Reused across draws and reset before each rebuild.
     */
    val clipPath = Path()
    val glowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = -0x131B2E
        // The blur radius is multiplied by density, so the glow keeps the same size in dp on every
        // screen.
        setShadowLayer(9f * density, 0f, 0f, 0x4CECE4D2)
    }
    
    fun drawGlow(c: Canvas, r: RectF) {
        // A corner radius of half the height makes both ends full semicircles.
        c.drawRoundRect(r, r.height() / 2f, r.height() / 2f, glowPaint)
    }
    
    fun drawSweep(c: Canvas, r: RectF) {
        if (sweepProgress < 0f) return
        val bandWidth = r.width() * 0.38f
        // The band travels from fully left of the rect to fully right: with width 100, bandWidth
        // is 38, so at progress 0 cx = left − 38 (band spans left − 57 to left − 19) and at
        // progress 1 cx = left + 138 (band spans right + 19 to right + 57).
        val cx = r.left - bandWidth +
                (r.width() + 2f * bandWidth) * sweepProgress
        val bandHeight = r.height() * 0.35f
        // The gradient runs diagonally across bandWidth and bandHeight, so the band slants; CLAMP
        // leaves the transparent end colour outside that span.
        sweepPaint.shader = LinearGradient(
            cx - bandWidth / 2f, r.top,
            cx + bandWidth / 2f, r.top + bandHeight,
            intArrayOf(0x00FFFBF2, 0x9EFFFBF2.toInt(), 0x00FFFBF2),
            floatArrayOf(0f, 0.5f, 1f), Shader.TileMode.CLAMP
        )
        clipPath.reset()
        clipPath.addRoundRect(
            r, r.height() / 2f, r.height() / 2f, Path.Direction.CW
        )
        // save and restore limit the clip to this band, so later drawing on the canvas is not
        // clipped.
        c.save()
        c.clipPath(clipPath)
        c.drawRect(r, sweepPaint)
        c.restore()
    }
    
    @Suppress("unused")
    fun stop() {
        animator?.cancel()
        animator = null
        sweepProgress = -1f
        pulseAlpha = 0f
    }

    fun markStart() {
        startTime = SystemClock.uptimeMillis()
    }
    
    fun start() {
        // This guard keeps a second call from starting a parallel animator.
        if (!animationsEnabled || animator != null) return
        // Resets the cycle phase, so the first sweep begins 500 ms after start.
        markStart()
        animator = TimeAnimator().apply {
            setTimeListener { _, _, _ -> update() }
            start()
        }
    }
    
    // 3 s cycle: sweep runs from 500 ms for 800 ms, pulse from 1700 ms for 650 ms
    fun update() {
        // The modulo makes the timeline repeat; elapsed always lies in 0..2999.
        val elapsed = (SystemClock.uptimeMillis() - startTime) % 3000L

        // Example: elapsed 2025 gives tPulse 0.5, s = 1 and a peak of 4 * density; outside
        // 1700..2350 ms tPulse leaves 0..1 and the value is 0.
        val tPulse = (elapsed - 1700L) / 650f
        pulseAlpha = if (paused || tPulse !in 0f..1f) 0f
                     else {
                         val s = sin(tPulse * PI).toFloat()
                         density * 4f * (s * s)
                     }

        val tSweep = (elapsed - 500L) / 800f
        // The cosine gives an ease-in-out from 0 to 1: elapsed 900 gives tSweep 0.5 and progress
        // 0.5, with slow motion near both ends.
        sweepProgress = if (tSweep in 0f..1f) 0.5f - 0.5f * cos(tSweep * PI).toFloat()
                         else -1f

        // The animator keeps ticking while the view is hidden; only the redraw is skipped.
        if (v.isShown) v.invalidate()
    }
}
