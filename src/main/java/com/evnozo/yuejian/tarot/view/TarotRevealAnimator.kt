/*
 * Runs a clock-driven reveal animation through four phases: entering, waiting, result arriving and
 * finished. For each frame it turns the elapsed time into values for a card, its symbols and two
 * particle sets. Time comes from the injected nowMs function: advanceClock measures the gap since
 * the last tick, and advance spreads that gap across phase boundaries, so one long gap can end
 * several phases. saveState copies the phase timing and a rendered frame into a caller-owned
 * RenderState. snapshot packs the timing and the captured arrival frame into an
 * InterpretLoadingSession that restore resumes from, and the seeded Random rebuilds the same
 * particle layout.
 */
package com.evnozo.yuejian.tarot.view

import android.os.SystemClock
import app.deck.visual.InterpretLoadingSession
import app.deck.visual.InterpretPhase
import java.util.Random
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

/**
 * Drives the tarot reveal animation from an [InterpretLoadingSession] and writes each frame
 * into a reusable [RenderState] supplied by the caller.
 */
internal class TarotRevealAnimator private constructor(
    session: InterpretLoadingSession,
    private val nowMs: () -> Long,
) {
    /**
     * Symbol and overlay to draw, with their alphas; an index of -1 means nothing is drawn, and
     * computeSymbol resets to that before choosing.
     */
    internal class SymbolState {
        var index = -1
        var alpha = 0f
        var overlayIndex = -1
        var overlayAlpha = 0f
    }

    /**
     * Scratch values that computeParams fills for one moment; a single instance is reused, so each
     * call overwrites the previous values.
     */
    internal class CardParams {
        val symbol = SymbolState()
        var tiltAmount = 0f
        var flip = 0f
        var pulse = 0f
        var cycleProgress = 0f
        var zoom = 1f
        var drift = 0f
        /**
         * Starts at FOREGROUND_BLUR, which is what computeParams yields while cycleProgress is 0.
         */
        var lift = FOREGROUND_BLUR
        var softness = 0f
        var glowAmount = 0f
        var spin = 0f
    }

    /**
     * Caller-owned frame output. Every render path writes each scalar field, and renderParticles
     * fills every star and ring entry, so one instance can be passed to saveState frame after
     * frame.
     */
    internal class RenderState {
        var phase = InterpretPhase.ENTERING
        var elapsedMs = 0L
        var phaseElapsedMs = 0L
        var resultPending = false
        var scale = 1f
        var alpha = 0f
        var blur = FOREGROUND_BLUR
        var spread = 0f
        var haze = 0f
        var rotation = 0f
        var innerRotation = 0f
        var brightness = 0f
        var offset = 0f
        var colorIndex = -1
        var colorAlpha = 0f
        var edgeIndex = -1
        var edgeAlpha = 0f
        /**
         * Every shown render path sets overallAlpha and finalAlpha to the same value;
         * renderParticles also multiplies star brightness by finalAlpha.
         */
        var overallAlpha = 1f
        var finalAlpha = 1f

        val starX = FloatArray(PARTICLE_COUNT)
        val starY = FloatArray(PARTICLE_COUNT)
        val starSize = FloatArray(PARTICLE_COUNT)
        val starBrightness = FloatArray(PARTICLE_COUNT)

        val ringX = FloatArray(RING_COUNT)
        val ringY = FloatArray(RING_COUNT)
        val ringSize = FloatArray(RING_COUNT)
        val ringAlpha = FloatArray(RING_COUNT)
    }

    /**
     * Updated on every advanceClock, even while stopped, so time that passes while stopped is
     * dropped rather than replayed.
     */
    private var lastTickMs = 0L
    private var started = false
    /**
     * Set when RESULT_ARRIVING completes and cleared by saveState once copied out; snapshot does
     * not carry it.
     */
    private var resultPending = false
    private val params = CardParams()
    /**
     * True when a result arrived during ENTERING; it is consumed when the intro ends and saved by
     * snapshot.
     */
    private var resultReady = session.resultPending

    private val seed = session.seed
    private val reducedMotion = session.reducedMotion
    private var phase = session.phase
    private var elapsedMs = session.totalActiveMs
    private var phaseElapsedMs = session.phaseActiveMs
    // Frame values captured when the result starts arriving.
    private var baseRotation = session.arrivalBreathPhase
    private var baseScale = session.arrivalGlowScale
    private var baseAlpha = session.arrivalGlowOpacity
    private var baseBlur = session.arrivalGlowFocus
    private var baseSpread = session.arrivalGlowDrift
    private var baseOffset = session.arrivalMoteVisibility
    private var baseColor = session.arrivalPrimaryCopyIndex
    private var baseColorAlpha = session.arrivalPrimaryCopyAlpha
    private var baseEdgeColor = session.arrivalSecondaryCopyIndex
    private var baseEdgeAlpha = session.arrivalSecondaryCopyAlpha

    /**
     * Fixed per-particle attributes from initParticles. Speed and phase are never copied out; they
     * only drive the sparkle and ring motion in renderParticles.
     */
    private val starX = FloatArray(PARTICLE_COUNT)
    private val starY = FloatArray(PARTICLE_COUNT)
    private val starSize = FloatArray(PARTICLE_COUNT)
    private val starBrightness = FloatArray(PARTICLE_COUNT)
    private val starSpeed = FloatArray(PARTICLE_COUNT)
    private val starPhase = FloatArray(PARTICLE_COUNT)

    private val ringX = FloatArray(RING_COUNT)
    private val ringY = FloatArray(RING_COUNT)
    private val ringSize = FloatArray(RING_COUNT)
    private val ringAlpha = FloatArray(RING_COUNT)
    private val ringWobble = FloatArray(RING_COUNT)
    private val ringSpeed = FloatArray(RING_COUNT)
    private val ringPulseSpeed = FloatArray(RING_COUNT)
    private val ringPhase = FloatArray(RING_COUNT)

    /**
     * Construction starts the clock at once, so start() does nothing until stop() has run; time
     * before construction is not counted.
     */
    init {
        started = true
        lastTickMs = nowMs()
        initParticles()
    }

    /**
     * Stays true while an unreported finish is pending, so the caller renders one more frame and
     * picks it up. With reduced motion, it turns false once total time reaches SETTLE_DELAY +
     * SETTLE_DISSOLVE_DURATION = 61,000 ms, unless the result is arriving.
     */
    fun isAnimating(): Boolean {
        if (resultPending) return true
        if (phase == InterpretPhase.FINISHED) return false
        if (reducedMotion) {
            return phase == InterpretPhase.RESULT_ARRIVING || elapsedMs < SETTLE_DELAY + SETTLE_DISSOLVE_DURATION
        }
        return true
    }

    /**
     * The symbol kept after SETTLE_DELAY is always index 2, one of the three cycled indices.
     */
    fun settledSymbolIndex(): Int = 2

    /**
     * timedAlpha at a fixed 5,750 ms lies past SYMBOL_HOLD: 1 - 750/800 = 0.0625. computeSymbol
     * uses it as a cap on the settled symbol's alpha.
     */
    fun settledFade(): Float = timedAlpha(SETTLED_FADE_TIME)

    /**
     * Resets lastTickMs so the stopped interval is not played back.
     */
    fun start() {
        if (started) return
        lastTickMs = nowMs()
        started = true
    }

    /**
     * Advances first so time up to the stop counts, then freezes the clock.
     */
    fun stop() {
        if (!started) return
        advanceClock()
        started = false
    }

    /** Advances the clock and writes the current frame into [out]; the finish flag is reported once. */
    fun saveState(out: RenderState) {
        advanceClock()
        out.phase = phase
        out.elapsedMs = elapsedMs
        out.phaseElapsedMs = phaseElapsedMs
        out.resultPending = resultPending
        // Clearing right after the copy means exactly one saveState reports the finish.
        resultPending = false
        // Rendering after the phase fields are copied keeps the frame consistent with the reported
        // phase.
        render(out)
    }

    /**
     * Advances first so the saved times include the present. The base values are the captured
     * arrival frame, or create's defaults if no result has begun yet.
     */
    fun snapshot(): InterpretLoadingSession {
        advanceClock()
        return InterpretLoadingSession(
            seed = seed,
            phase = phase,
            totalActiveMs = elapsedMs,
            phaseActiveMs = phaseElapsedMs,
            resultPending = resultReady,
            arrivalBreathPhase = baseRotation,
            arrivalGlowScale = baseScale,
            arrivalGlowOpacity = baseAlpha,
            arrivalGlowFocus = baseBlur,
            arrivalGlowDrift = baseSpread,
            arrivalMoteVisibility = baseOffset,
            arrivalPrimaryCopyIndex = baseColor,
            arrivalPrimaryCopyAlpha = baseColorAlpha,
            arrivalSecondaryCopyIndex = baseEdgeColor,
            arrivalSecondaryCopyAlpha = baseEdgeAlpha,
            reducedMotion = reducedMotion,
        )
    }

    /**
     * Advancing first makes the phase current; the intro may have just ended. During ENTERING the
     * call only sets a flag, so the 2,500 ms intro still plays out. During WAITING the arrival
     * starts at once. Later calls are ignored.
     */
    fun onResultReady() {
        advanceClock()
        when (phase) {
            InterpretPhase.ENTERING -> resultReady = true
            InterpretPhase.WAITING -> beginResult()
            else -> Unit
        }
    }

    /** Advances the animation by the time passed since the last tick, but only while started. */
    fun advanceClock() {
        val currentNow = nowMs()
        // A clock that goes backwards counts as a zero gap.
        val dt = (currentNow - lastTickMs).coerceAtLeast(0L)
        lastTickMs = currentNow
        if (!started || dt <= 0L) return
        advance(dt)
    }

    /**
     * Spends delta phase by phase. Example: ENTERING at phaseElapsedMs 2,000 with resultReady and
     * delta 1,000. The first 500 ms reach the 2,500 ms boundary and beginResult runs. The
     * remaining 500 ms go into RESULT_ARRIVING, which leaves phaseElapsedMs at 500 and elapsedMs
     * 1,000 higher.
     */
    private fun advance(delta: Long) {
        var remaining = delta
        while (remaining > 0L && phase != InterpretPhase.FINISHED) {
            val duration = when (phase) {
                // Entering plays for a fixed time; waiting lasts until a result arrives.
                InterpretPhase.ENTERING -> REVEAL_INTRO_VISIBLE_DURATION
                // With an unbounded duration, the loop stops only at the break, so WAITING absorbs
                // all remaining time. FINISHED never enters the loop but must be listed for the
                // exhaustive when.
                InterpretPhase.WAITING, InterpretPhase.FINISHED -> Long.MAX_VALUE
                InterpretPhase.RESULT_ARRIVING -> resultDuration()
            }
            // minOf stops exactly at the phase boundary, so overshoot carries into the next phase.
            val consumed = minOf(remaining, duration - phaseElapsedMs)
            elapsedMs += consumed
            phaseElapsedMs += consumed
            remaining -= consumed
            // Time ran out inside the current phase.
            if (phaseElapsedMs < duration) break
            when (phase) {
                InterpretPhase.ENTERING -> {
                    if (resultReady) {
                        beginResult()
                    } else {
                        phase = InterpretPhase.WAITING
                        phaseElapsedMs = 0L
                    }
                }
                InterpretPhase.WAITING, InterpretPhase.FINISHED -> return
                InterpretPhase.RESULT_ARRIVING -> {
                    // phaseElapsedMs is pinned to the phase length and the finish flag is raised
                    // for saveState. Returning drops leftover time, so elapsedMs stops at the end
                    // of the arrival.
                    phase = InterpretPhase.FINISHED
                    phaseElapsedMs = resultDuration()
                    resultPending = true
                    return
                }
            }
        }
    }

    private fun resultDuration(): Long = if (reducedMotion) REDUCED_RESULT_DURATION else RESULT_DURATION

    /**
     * Samples the waiting motion at the current elapsedMs and stores it as the arrival's starting
     * frame. renderResult and renderReduced fade and scale from these values, and snapshot saves
     * them so a restored arrival resumes unchanged. It overwrites the shared params.
     */
    private fun beginResult() {
        // Capture the current waiting frame so the arrival starts from it.
        computeParams(elapsedMs, params)
        baseRotation = params.tiltAmount
        baseScale = params.zoom
        baseAlpha = params.drift
        baseBlur = params.lift
        baseSpread = params.softness
        baseOffset = params.spin
        baseColor = params.symbol.index
        baseColorAlpha = params.symbol.alpha
        baseEdgeColor = params.symbol.overlayIndex
        baseEdgeAlpha = params.symbol.overlayAlpha
        resultReady = false
        phase = InterpretPhase.RESULT_ARRIVING
        phaseElapsedMs = 0L
    }

    /**
     * Reduced motion swaps in its own phase rendering and always passes active = false, so
     * particles stay still. Otherwise particles move in every phase except FINISHED.
     */
    private fun render(out: RenderState) {
        if (reducedMotion) {
            renderReduced(out)
            renderParticles(out, false)
            return
        }
        when (phase) {
            InterpretPhase.ENTERING, InterpretPhase.WAITING -> renderWaiting(out)
            InterpretPhase.RESULT_ARRIVING -> renderResult(out)
            InterpretPhase.FINISHED -> renderFinished(out)
        }
        renderParticles(out, phase != InterpretPhase.FINISHED)
    }

    /**
     * Uses the same computeParams as beginResult, so renderResult at t = 0 reproduces this frame's
     * scale, alpha and rotation.
     */
    private fun renderWaiting(out: RenderState) {
        computeParams(elapsedMs, params)
        out.scale = params.zoom
        out.alpha = params.drift
        out.blur = params.lift
        out.spread = params.softness
        out.haze = params.glowAmount
        out.rotation = params.tiltAmount
        out.innerRotation = params.pulse
        out.brightness = params.cycleProgress
        out.offset = params.spin
        copySymbol(params.symbol, out)
        out.overallAlpha = 1f
        out.finalAlpha = 1f
    }

    /**
     * Traced over the 2,250 ms arrival. By 520 ms the breathing is gone and rotation has drifted
     * 260/5,800 ≈ 0.045 turn further. Scale grows to 3.75 by 1,650 ms while alpha dims to 20%,
     * then fades to 0 by 2,100 ms. Overall alpha falls from 900 ms to 2,100 ms.
     */
    private fun renderResult(out: RenderState) {
        val t = phaseElapsedMs.toFloat()
        val brighten = clamp01(t / RESULT_BRIGHTEN_DURATION)
        val brightenE = smoothstep(brighten)
        val slowedTurn = spreadCurve(brighten)
        // The modulo keeps rotation in [0, 1) for the wave functions, provided the base is not
        // negative.
        out.rotation = (baseRotation + slowedTurn / DRIFT_PERIOD) % 1f
        val inhale = sineWave(out.rotation)
        val galleryInfluence = 1f - brightenE
        out.innerRotation = inhale * galleryInfluence
        out.brightness = galleryInfluence
        val grow = smoothBlend(clamp01(t / RESULT_SCALE_DURATION))
        // The first frame keeps the captured waiting scale; afterwards the breath fades out.
        val waitingPulse = if (t <= 0f) baseScale else 0.1f * galleryInfluence * cosineWave(out.rotation) + 1f
        out.scale = (2.75f * grow + 1f) * waitingPulse
        val dim = 1f - grow * 0.8f
        val blurT = smoothstep(clamp01((t - RESULT_SCALE_DURATION) / RESULT_GLOW_DURATION))
        out.alpha = baseAlpha * dim * (1f - blurT)
        out.blur = baseBlur
        out.spread = baseSpread * galleryInfluence
        out.offset = baseOffset * dim * (1f - blurT)
        out.haze = 0f
        // Symbol and overlay alphas fade out over the first 850 ms.
        val fade = 1f - smoothstep(clamp01(t / RESULT_HAND_FADE))
        out.colorIndex = baseColor
        out.colorAlpha = baseColorAlpha * fade
        out.edgeIndex = baseEdgeColor
        out.edgeAlpha = baseEdgeAlpha * fade
        val resultFade = 1f - smootherstep(clamp01((t - RESULT_FINAL_START) / RESULT_FINAL_EXPIRE))
        out.overallAlpha = resultFade
        out.finalAlpha = resultFade
    }

    /**
     * Same scale (3.75) and zero alphas as renderResult reaches at 2,250 ms, so entering FINISHED
     * causes no jump in size or visibility.
     */
    private fun renderFinished(out: RenderState) {
        out.scale = 3.75f
        out.alpha = 0f
        out.blur = FOREGROUND_BLUR
        out.spread = 0f
        out.haze = 0f
        out.rotation = 0f
        out.innerRotation = 0f
        out.brightness = 0f
        out.offset = 0f
        out.colorIndex = -1
        out.colorAlpha = 0f
        out.edgeIndex = -1
        out.edgeAlpha = 0f
        out.overallAlpha = 0f
        out.finalAlpha = 0f
    }

    /**
     * No scaling or turning; the glow fades over 700 ms. At the 700 ms end of the phase the text
     * fade is 1 - smoothstep(700/850 ≈ 0.82) ≈ 0.08, and FINISHED then renders it at 0.
     */
    private fun renderReduced(out: RenderState) {
        when (phase) {
            InterpretPhase.ENTERING, InterpretPhase.WAITING -> renderWaiting(out)
            InterpretPhase.RESULT_ARRIVING -> {
                val t = phaseElapsedMs.toFloat()
                val glow = 1f - smootherstep(clamp01(t / REDUCED_RESULT_GLOW_FADE))
                val textFade = 1f - smoothstep(clamp01(t / REDUCED_RESULT_HAND_FADE))
                out.scale = 1f
                out.alpha = baseAlpha * glow
                out.blur = baseBlur
                out.spread = 0f
                out.haze = 0f
                out.rotation = baseRotation
                out.innerRotation = 0f
                out.offset = baseOffset * glow
                // Ring dimming in renderParticles reads brightness, so here it follows the fading
                // offset.
                out.brightness = out.offset
                out.colorIndex = baseColor
                out.colorAlpha = baseColorAlpha * textFade
                out.edgeIndex = baseEdgeColor
                out.edgeAlpha = baseEdgeAlpha * textFade
                out.overallAlpha = glow
                out.finalAlpha = glow
            }
            InterpretPhase.FINISHED -> renderFinished(out)
        }
    }

    private fun copySymbol(state: SymbolState, out: RenderState) {
        out.colorIndex = state.index
        out.colorAlpha = state.alpha
        out.edgeIndex = state.overlayIndex
        out.edgeAlpha = state.overlayAlpha
    }

    /**
     * Example: 500 ms gives 0.5, 3,000 ms gives 1, 5,400 ms gives 0.5, and it reaches 0 at 5,800
     * ms. The cycling path in computeSymbol only passes times under 5,800.
     */
    private fun timedAlpha(localMs: Long): Float = when {
        localMs < SYMBOL_FADE_IN -> localMs.toFloat() / SYMBOL_FADE_IN
        localMs < SYMBOL_HOLD -> 1f
        else -> 1f - (localMs - SYMBOL_HOLD).toFloat() / SYMBOL_FADE_OUT
    }

    /** Picks the symbol shown at [elapsedMs], its fade, and the settled overlay. */
    private fun computeSymbol(elapsedMs: Long, out: SymbolState) {
        // Reset first, so each early return leaves nothing drawn.
        out.index = -1
        out.alpha = 0f
        out.overlayIndex = -1
        out.overlayAlpha = 0f
        // No symbol during the first 650 ms.
        if (elapsedMs < WARMUP) return
        // Example at 60,500 ms: dissolve is 0.5, so alpha = min(0.0625, 0.5) = 0.0625 and the
        // overlay shows at 0.5. At 61,000 ms alpha is 0 and the index drops to -1.
        if (elapsedMs >= SETTLE_DELAY) {
            out.index = settledSymbolIndex()
            val stableFade = settledFade()
            val dissolve = clamp01(((elapsedMs - SETTLE_DELAY).toFloat() / SETTLE_DISSOLVE_DURATION))
            // The settled symbol fades out while the overlay fades in.
            out.alpha = minOf(stableFade, 1f - dissolve)
            if (out.alpha <= 0f) out.index = -1
            out.overlayIndex = OVERLAY_HINT_INDEX
            out.overlayAlpha = dissolve
            return
        }
        // Each cycle is 6,700 ms: 5,800 visible plus a 900 ms gap. Example: elapsed 8,000 gives
        // local time 7,350, cycle 1 and local 650, so index 1 shows at alpha 0.65.
        val localElapsed = elapsedMs - WARMUP
        val cycle = localElapsed / SYMBOL_CYCLE_MS
        val local = localElapsed % SYMBOL_CYCLE_MS
        // Nothing is drawn during the gap between cycles.
        if (local >= SYMBOL_VISIBLE_DURATION) return
        // Cycles through three symbols.
        out.index = (cycle % 3L).toInt()
        out.alpha = timedAlpha(local)
    }

    /**
     * tiltAmount is the fraction of a 5,800 ms loop that starts after MOTION_DELAY. cycleProgress
     * ramps in over the next 700 ms. Example: elapsed 1,200 gives active 350, tilt ≈ 0.060 and
     * cycleProgress = smoothstep(0.5) = 0.5.
     */
    private fun computeParams(elapsedMs: Long, params: CardParams) {
        val active = (elapsedMs - MOTION_DELAY).coerceAtLeast(0L)
        params.tiltAmount = if (elapsedMs <= MOTION_DELAY) 0f else (active % ANIMATION_DURATION).toFloat() / ANIMATION_DURATION
        params.flip = if (reducedMotion) 0.5f else cosineWave(params.tiltAmount)
        params.cycleProgress = if (elapsedMs <= MOTION_DELAY) 0f else smoothstep(clamp01(active / MOTION_FADE_IN_DURATION))
        params.pulse = if (reducedMotion) {
            0f
        } else {
            sineWave(params.tiltAmount) * params.cycleProgress
        }
        val t = elapsedMs.toFloat()
        // Eases from 0.32 to 1 over the first 1,400 ms; create's default arrival opacity and
        // visibility are also 0.32.
        val reveal = smoothstep(clamp01(t / 1_400f)) * 0.68f + 0.32f
        params.zoom = if (reducedMotion) {
            1f
        } else {
            // Zoom ranges from 1 to 1.1, peaking when flip reaches 1.
            params.cycleProgress * GLOW_INHALE * params.flip + 1f
        }
        // Dims by up to 42% when flip is 0, scaled by the reveal ramp.
        params.drift = (1f - params.cycleProgress * 0.42f * (1f - params.flip)) * reveal
        params.lift = params.cycleProgress * 0.46f * params.flip + FOREGROUND_BLUR
        // A slow sine with a period of 2,400·2π ≈ 15,080 ms.
        params.softness = if (reducedMotion) 0f else sin(t / 2_400f) * 0.7f * params.cycleProgress
        // Starts at 0.1 and fades to 0 over 900 ms.
        params.glowAmount = (1f - smoothstep(clamp01(t / 900f))) * 0.1f
        params.spin = reveal
        computeSymbol(elapsedMs, params.symbol)
    }

    /**
     * Values are drawn in a fixed order from a seeded Random, so the same seed always gives the
     * same layout; changing the order or the counts moves every particle. Rings sit 60 to 190
     * units from the center, stretched by 1.15 vertically.
     */
    private fun initParticles() {
        val random = Random(seed)
        for (i in 0 until PARTICLE_COUNT) {
            starX[i] = random.nextFloat() * REFERENCE_WIDTH
            starY[i] = random.nextFloat() * REFERENCE_HEIGHT
            starSize[i] = 0.4f + random.nextFloat() * 0.9f
            starBrightness[i] = 0.06f + random.nextFloat() * 0.16f
            starSpeed[i] = 0.12f + random.nextFloat() * 0.25f
            starPhase[i] = random.nextFloat() * 2f * PI.toFloat()
        }
        for (i in 0 until RING_COUNT) {
            val angle = random.nextFloat() * 2f * PI.toFloat()
            val distance = 60f + random.nextFloat() * 130f
            ringX[i] = REFERENCE_CENTER_X + cos(angle) * distance
            ringY[i] = REFERENCE_CENTER_Y + sin(angle) * distance * 1.15f
            ringSize[i] = 1.2f + random.nextFloat() * 1.8f
            ringAlpha[i] = 0.12f + random.nextFloat() * 0.30f
            ringWobble[i] = 1.5f + random.nextFloat() * 5f
            // Each ring's orbit direction is chosen at random.
            ringSpeed[i] = (0.08f + random.nextFloat() * 0.18f) * if (random.nextBoolean()) 1f else -1f
            ringPulseSpeed[i] = 0.15f + random.nextFloat() * 0.30f
            ringPhase[i] = random.nextFloat() * 2f * PI.toFloat()
        }
    }

    /**
     * Must run after the phase render, because it reads finalAlpha, rotation, brightness and
     * offset from out. Time is in seconds.
     */
    private fun renderParticles(out: RenderState, active: Boolean) {
        val t = elapsedMs / 1_000f
        for (i in 0 until PARTICLE_COUNT) {
            out.starX[i] = starX[i]
            out.starY[i] = starY[i]
            out.starSize[i] = starSize[i]
            val sparkle = if (active) {
                // Sparkle oscillates between 0.1 and 1.0.
                sin(starSpeed[i] * t * TWO_PI + starPhase[i]) * 0.45f + 0.55f
            } else if (reducedMotion) {
                0.75f
            } else {
                1f
            }
            out.starBrightness[i] = starBrightness[i] * sparkle * out.finalAlpha
        }

        for (i in 0 until RING_COUNT) {
            val drift = if (active) {
                val angle = ringSpeed[i] * t + ringPhase[i]
                cos(angle) * ringWobble[i] to sin(angle) * ringWobble[i]
            } else {
                0f to 0f
            }
            out.ringX[i] = ringX[i] + drift.first
            out.ringY[i] = ringY[i] + drift.second
            out.ringSize[i] = ringSize[i]
            val pulse = if (active) {
                sin(ringPulseSpeed[i] * t * TWO_PI + ringPhase[i]) * 0.55f + 0.45f
            } else if (reducedMotion) {
                0.72f
            } else 1f
            // Example: with brightness 1 and dim 0, the middle factor is 1 - 0.45 = 0.55.
            // Multiplying by offset hides the rings whenever offset is 0, as in FINISHED.
            val dim = if (reducedMotion) 0.5f else cosineWave(out.rotation)
            out.ringAlpha[i] = ringAlpha[i] * pulse * (1f - out.brightness * 0.45f * (1f - dim)) * out.offset
        }
    }

    /**
     * An uneven full wave: a positive lobe over [0, 0.44] and a negative one over (0.44, 1], zero
     * at 0, 0.44 and 1. Example: 0.22 gives 1, 0.72 gives -1.
     */
    private fun sineWave(progress: Float): Float =
        if (progress <= FLIP_POINT) {
            sin(PI * progress / FLIP_POINT).toFloat()
        } else {
            -sin(PI * (progress - FLIP_POINT) / (1f - FLIP_POINT)).toFloat()
        }

    /**
     * Rises from 0 to 1 by 0.44, then falls back to 0 at 1.
     */
    private fun cosineWave(progress: Float): Float =
        if (progress <= FLIP_POINT) {
            (0.5 - 0.5 * cos(PI * progress / FLIP_POINT)).toFloat()
        } else {
            (0.5 + 0.5 * cos(PI * (progress - FLIP_POINT) / (1f - FLIP_POINT))).toFloat()
        }

    /**
     * 520·(p - p³ + p⁴/2). At p = 1 it equals 260, so both branches meet. Its slope is 520 at the
     * start and 0 at the end. With p = t/520 that starting slope is 1 per ms, so arrival rotation
     * first matches the waiting speed of 1/5,800 turn per ms, then eases to a stop.
     */
    private fun spreadCurve(progress: Float): Float =
        if (progress >= 1f) SPREAD_MAX_RADIUS
        else {
            val squared = progress * progress
            (progress - squared * progress + squared * squared * 0.5f) * 520f
        }

    private fun smoothstep(value: Float): Float {
        val v = clamp01(value)
        return v * v * (3f - 2f * v)
    }

    /**
     * The 16% linear share keeps the value moving from the first frame; the endpoints stay 0 and
     * 1.
     */
    private fun smoothBlend(value: Float): Float =
        0.16f * value + smootherstep(value) * 0.84f

    private fun smootherstep(value: Float): Float {
        val v = clamp01(value)
        return v * v * v * (v * (v * 6f - 15f) + 10f)
    }

    private fun clamp01(value: Float): Float = value.coerceIn(0f, 1f)

    companion object {
        // Initial session; 0.32 matches the starting reveal value and 0.06 matches
        // FOREGROUND_BLUR.
        fun create(
            seed: Long,
            reducedMotion: Boolean,
            nowMs: () -> Long = { SystemClock.uptimeMillis() },
        ): TarotRevealAnimator = TarotRevealAnimator(
            InterpretLoadingSession(
                seed = seed,
                phase = InterpretPhase.ENTERING,
                totalActiveMs = 0L,
                phaseActiveMs = 0L,
                resultPending = false,
                arrivalBreathPhase = 0f,
                arrivalGlowScale = 1f,
                arrivalGlowOpacity = 0.32f,
                arrivalGlowFocus = 0.06f,
                arrivalGlowDrift = 0f,
                arrivalMoteVisibility = 0.32f,
                arrivalPrimaryCopyIndex = -1,
                arrivalPrimaryCopyAlpha = 0f,
                arrivalSecondaryCopyIndex = -1,
                arrivalSecondaryCopyAlpha = 0f,
                reducedMotion = reducedMotion,
            ),
            nowMs,
        )

        // Resumes from a snapshot; particles are rebuilt from the saved seed.
        fun restore(
            session: InterpretLoadingSession,
            nowMs: () -> Long = { SystemClock.uptimeMillis() },
        ): TarotRevealAnimator = TarotRevealAnimator(session, nowMs)

        // Split point between the rising and falling halves of sineWave and cosineWave.
        private const val FLIP_POINT = 0.44f
        private const val FOREGROUND_BLUR = 0.06f
        private const val TWO_PI = 6.2831855f
        // How long the entering phase plays before it waits for a result.
        private const val REVEAL_INTRO_VISIBLE_DURATION = 2_500L
        private const val RESULT_DURATION = 2_250L
        private const val REDUCED_RESULT_DURATION = 700L
        private const val SETTLED_FADE_TIME = 5_750L
        private const val WARMUP = 650L
        private const val MOTION_DELAY = 850L
        private const val MOTION_FADE_IN_DURATION = 700f
        // Equal to DRIFT_PERIOD, so the waiting tilt and arrival rotation use the same turn
        // length.
        private const val ANIMATION_DURATION = 5_800L
        private const val PARTICLE_COUNT = 80

        private const val RESULT_BRIGHTEN_DURATION = 520f
        private const val RESULT_SCALE_DURATION = 1_650f
        private const val RESULT_GLOW_DURATION = 450f
        private const val RESULT_HAND_FADE = 850f
        private const val RESULT_FINAL_START = 900f
        private const val RESULT_FINAL_EXPIRE = 1_200f
        private const val DRIFT_PERIOD = 5_800f
        private const val SPREAD_MAX_RADIUS = 260f

        private const val REDUCED_RESULT_HAND_FADE = 850f
        private const val REDUCED_RESULT_GLOW_FADE = 700f
        private const val SYMBOL_VISIBLE_DURATION = 5_800L
        private const val SYMBOL_FADE_IN = 1_000L
        private const val SYMBOL_HOLD = 5_000L
        private const val SYMBOL_FADE_OUT = 800L
        // 6,700 ms per symbol cycle.
        private const val SYMBOL_CYCLE_MS = SYMBOL_VISIBLE_DURATION + 900L
        // After 60,000 ms of waiting, cycling stops and the settled symbol dissolves into the
        // overlay.
        private const val SETTLE_DELAY = 60_000L
        private const val SETTLE_DISSOLVE_DURATION = 1_000L

        // The center is half the width and 0.4 of the height.
        private const val REFERENCE_CENTER_X = 195f
        private const val REFERENCE_CENTER_Y = 337.6f
        private const val REFERENCE_WIDTH = 390f
        private const val REFERENCE_HEIGHT = 844f

        private const val GLOW_INHALE = 0.10f

        private const val RING_COUNT = 26

        // Lies outside the cycled indices 0 to 2.
        private const val OVERLAY_HINT_INDEX = 3
    }
}
