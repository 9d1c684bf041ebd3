/*
 * Animates a card drawn from a wheel as a frame-driven state machine. advance(dt) first updates
 * the wheel's spin spring, then dispatches on state; each phase adds dt to progress up to a fixed
 * duration and reports its end through a StepResult. Callers start phases with startDraw,
 * startFlip, startLanding, startReturn or restore. Internally only DRAWING moves to DECIDING,
 * FLIPPING to REVEALING, and LANDING or RETURNING to WHEEL, so DECIDING and REVEALING hold until
 * the caller starts the next phase. All phases share pose, startPose/endPose and progress;
 * cardOffsets is rebuilt from the locked cards and the selected card's nudge.
 */
package app.deck.visual

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import kotlin.random.Random

/**
 * Kart çarkı animasyonu: çekme, karar, çevirme, gösterme, iniş ve geri dönüş adımları.
 */
class CardWheel(private val cardCount: Int = 78) {
  init {
    require(cardCount >= 2) {
      "Card wheel requires at least two cards"
    }
  }

  /**
   * Live pose read by the renderer; every phase writes into this same instance, interpolating
   * between startPose and endPose.
   */
  val pose = CardDrawPose()
  private val startPose = CardDrawPose()
  private val endPose = CardDrawPose()
  /**
   * Per-card sideways shift, rebuilt by recomputeOffsets and clamped to [-0.9, 0.9].
   */
  val cardOffsets = FloatArray(cardCount)
  /**
   * Fixed pool of 14 particle slots; spawnParticles fills only the first 10 to 14 of them.
   */
  val particles = Array(14) { DustState() }
  private val cardLocked = BooleanArray(cardCount)

  var state: WheelState = WheelState.WHEEL
    private set
  /**
   * State captured by pause and restored by resume.
   */
  private var resumeState: WheelState = WheelState.WHEEL
  /**
   * Seconds spent in the current phase, capped at that phase's length; reset to 0 by each start
   * method and by the flip-to-reveal switch.
   */
  private var progress = 0f
  /**
   * Time spent in DECIDING; over its first 0.8 s it grows the card's scale.
   */
  private var dwellTime = 0f
  private var idleTime = 0f
  /**
   * Weight of the bob from 0 to 1; updateIdle eases it toward 1 and updateSettle eases it toward
   * 0.
   */
  private var idleBlend = 0f
  var lift = 0f
    private set
  var scale = 0f
    private set
  var pulseScale = 1f
    private set
  var depthScale = 1f
    private set
  var opacity = 1f
    private set
  var rotation = 0f
    private set
  var bob = 0f
    private set
  var element = CardElement.UNKNOWN
    private set
  var flipAngle = 0f
    private set
  var frontAlpha = 1f
    private set
  var backAlpha = 0f
    private set
  var flipLift = 0f
    private set
  private var flipSnap = 1f
  private var flipSqueeze = 1f
  private var flipDamp = 1f
  var elementDepth = 0f
    private set
  private var startScale = 0f
  private var startPulse = 1f
  private var landStartOffset = 0f
  /**
   * depthScale captured by startLanding and held for the whole landing.
   */
  private var landDepth = 0.65f
  private var returnStartOffset = 0f
  private var returnStartDepth = 1f
  private var returnStartSpin = 0f
  private var flipTime = 0f
  /**
   * Makes READY_TO_LAND fire once per reveal, even though REVEALING keeps running after it.
   */
  private var landReady = false
  private var particleCount = 0
  /**
   * Index of the drawn card, or -1 when there is none; its ripple is scaled by nudge.
   */
  private var selectedIndex = -1
  var nudge = 0f
    private set
  /**
   * Apex of the draw arc, set in startDraw.
   */
  private var arcX = 0f
  private var arcY = 0f
  private var wheelActive = false
  private var wheelSpeed = 0f
  private var wheelPinned = false
  /**
   * Highlighted card while the wheel is active, or -1; any valid index also suppresses the idle
   * wobble.
   */
  private var wheelIndex = -1
  /**
   * Wheel tilt in degrees, held in [-2, 2].
   */
  var spinAngle = 0f
    private set
  private var spinVelocity = 0f
  private var wobbleAmplitude = 0f
  private var wobblePhase = 0f
  var wobble = 0f
    private set

  /**
   * The first 0.6 s of a draw: 0.3 s rising to the arc apex, then 0.3 s held there. The 1e-5
   * margin absorbs float error at the boundary.
   */
  val isDrawingInProgress: Boolean
    get() = (state == WheelState.DRAWING ||
      (state == WheelState.PAUSED && resumeState == WheelState.DRAWING)) &&
      progress <= 0.60001004f

  private fun lerp(a: Float, b: Float, t: Float): Float = a + (b - a) * t

  /**
   * Moves toward target by at most step and never overshoots, e.g. approach(0.8, 1, 0.5) gives 1
   * and approach(0.2, 1, 0.5) gives 0.7.
   */
  private fun approach(current: Float, target: Float, step: Float): Float = when {
    current < target -> min(current + step, target)
    current > target -> max(current - step, target)
    else -> target
  }

  /**
   * Ignored when already PAUSED or STOPPED, so resumeState is never overwritten with PAUSED.
   */
  fun pause() {
    if (state == WheelState.PAUSED || state == WheelState.STOPPED) return
    resumeState = state
    state = WheelState.PAUSED
  }

  /**
   * Clears every slot, then configures 10 to 14 particles (nextInt(5) gives 0..4). Each particle
   * gets a random start delay of up to 0.8 s, stored as a negative elapsed time. The element sets
   * the drift: FIRE moves toward negative y, WATER and EARTH toward positive y, AIR mostly along
   * x. Particles stay inactive until activateParticles runs at the end of the flip.
   */
  private fun spawnParticles(element: CardElement, rnd: Random) {
    for (particle in particles) {
      particle.active = false
      particle.alpha = 0f
    }
    particleCount = 10 + rnd.nextInt(5)
    for (i in 0 until particleCount) {
      val particle = particles[i]
      particle.size = rnd.nextFloat() + 1.5f
      particle.elapsed = -rnd.nextFloat() * 0.8f
      particle.peakAlpha = 0.30f + (rnd.nextFloat() * 0.2f)
      when (element) {
        CardElement.FIRE -> {
          particle.startX = randomRange(rnd, -90f, 90f)
          particle.startY = randomRange(rnd, -30f, 110f)
          particle.deltaX = randomRange(rnd, -14f, 14f)
          particle.deltaY = randomRange(rnd, -95f, -50f)
          particle.duration = randomRange(rnd, 2.6f, 3.6f)
        }
        CardElement.WATER -> {
          particle.startX = randomRange(rnd, -90f, 90f)
          particle.startY = randomRange(rnd, -110f, 30f)
          particle.deltaX = randomRange(rnd, -10f, 10f)
          particle.deltaY = randomRange(rnd, 45f, 85f)
          particle.duration = randomRange(rnd, 3.4f, 4.4f)
        }
        CardElement.AIR -> {
          particle.startX = randomRange(rnd, -80f, 80f)
          particle.startY = randomRange(rnd, -80f, 60f)
          val dir = if (rnd.nextBoolean()) -1f else 1f
          particle.deltaX = dir * randomRange(rnd, 55f, 95f)
          particle.deltaY = randomRange(rnd, -14f, 14f)
          particle.duration = randomRange(rnd, 2.6f, 3.4f)
        }
        CardElement.EARTH -> {
          particle.startX = randomRange(rnd, -90f, 90f)
          particle.startY = randomRange(rnd, 40f, 110f)
          particle.deltaX = randomRange(rnd, -8f, 8f)
          particle.deltaY = randomRange(rnd, 12f, 30f)
          particle.duration = randomRange(rnd, 3.8f, 4.8f)
        }
        CardElement.UNKNOWN -> {
          particle.startX = randomRange(rnd, -80f, 80f)
          particle.startY = randomRange(rnd, -80f, 80f)
          particle.deltaX = randomRange(rnd, -30f, 30f)
          particle.deltaY = randomRange(rnd, -60f, -20f)
          particle.duration = randomRange(rnd, 2.8f, 3.8f)
        }
      }
      particle.x = particle.startX
      particle.y = particle.startY
    }
  }

  /**
   * Uniform value from min inclusive to max exclusive.
   */
  private fun randomRange(rnd: Random, min: Float, max: Float): Float =
    min + ((max - min) * rnd.nextFloat())

  /**
   * Rebuilds from zero on every call, so calling it repeatedly never accumulates. Locked cards
   * ripple at full strength, the selected card at nudge strength; overlapping ripples add before
   * the final clamp.
   */
  private fun recomputeOffsets() {
    cardOffsets.fill(0f)
    for (index in cardLocked.indices) {
      if (!cardLocked[index]) continue
      rippleOffsets(index, 1f)
    }
    if (selectedIndex >= 0 && nudge > 0f) {
      rippleOffsets(selectedIndex, nudge)
    }
    for (index in cardOffsets.indices) {
      cardOffsets[index] = cardOffsets[index].coerceIn(-0.9f, 0.9f)
    }
  }

  /**
   * Also clears wheelIndex, which turns off highlightFor.
   */
  private fun resetSpin() {
    spinAngle = 0f
    spinVelocity = 0f
    wobbleAmplitude = 0f
    wobble = 0f
    wobblePhase = 0f
    wheelIndex = -1
  }

  /**
   * Jumps to the DECIDING state of a finished draw: the given pose, full nudge and full lift
   * (applyLift(0.95) gives lift 1, depthScale 0.65, rotation 1). Because dwellTime is 0, the scale
   * grows again from 0. An index outside the card range throws IllegalArgumentException.
   */
  fun restore(restoredPose: CardDrawPose, index: Int) {
    require(index in 0 until cardCount)
    copyPose(restoredPose, pose)
    selectedIndex = index
    nudge = 1f
    progress = 1.4000001f
    dwellTime = 0f
    idleTime = 0f
    idleBlend = 0f
    bob = 0f
    scale = 0f
    pulseScale = 1f
    opacity = 1f
    applyLift(0.95f)
    recomputeOffsets()
    state = WheelState.DECIDING
  }

  fun resume() {
    if (state != WheelState.PAUSED) return
    state = resumeState
  }

  /**
   * Out-of-range indices are ignored. Locking the selected card drops the selection, so that card
   * is not rippled both as locked and as selected.
   */
  fun setCardLocked(cardIndex: Int, locked: Boolean) {
    if (cardIndex < 0 || cardIndex >= cardCount) return
    cardLocked[cardIndex] = locked
    if (locked && selectedIndex == cardIndex) {
      selectedIndex = -1
      nudge = 0f
    }
    recomputeOffsets()
  }

  private fun assignPose(
    target: CardDrawPose,
    x: Float,
    y: Float,
    rotation: Float,
    scale: Float
  ) {
    target.x = x
    target.y = y
    target.rotation = rotation
    target.scale = scale
  }

  /**
   * When inactive, speed is zeroed, pinned is false, the index is cleared and the spin is reset.
   * An index outside the card range becomes -1.
   */
  fun setWheelActive(active: Boolean, speedPxPerSecond: Float, pinned: Boolean, cardIndex: Int) {
    wheelActive = active
    wheelSpeed = if (active) speedPxPerSecond else 0f
    wheelPinned = active && pinned
    wheelIndex = if (active && cardIndex in 0 until cardCount) cardIndex else -1
    if (!active) {
      resetSpin()
    }
  }

  /**
   * The arc apex is from + arcD * arcScale, e.g. from (100, 200), arcD (0, -80) and arcScale 0.5
   * give (100, 160). An invalid index leaves no card selected. All presentation values are reset,
   * so a draw can start from any state.
   */
  fun startDraw(
    fromX: Float,
    fromY: Float,
    fromRot: Float,
    fromScale: Float,
    toX: Float,
    toY: Float,
    toRot: Float,
    toScale: Float,
    arcDx: Float,
    arcDy: Float,
    arcScale: Float,
    index: Int
  ) {
    assignPose(startPose, fromX, fromY, fromRot, fromScale)
    assignPose(endPose, toX, toY, toRot, toScale)
    copyPose(startPose, pose)
    arcX = fromX + (arcDx * arcScale)
    arcY = fromY + (arcDy * arcScale)
    selectedIndex = if (index in 0 until cardCount) index else -1
    nudge = 0f
    progress = 0f
    dwellTime = 0f
    lift = 0f
    scale = 0f
    pulseScale = 1f
    bob = 0f
    depthScale = 1f
    opacity = 1f
    rotation = 0f
    idleTime = 0f
    idleBlend = 0f
    recomputeOffsets()
    state = WheelState.DRAWING
  }

  /**
   * Saves the current scale and pulse so updateSettle can shrink them to 0 and 1 over 0.6 s.
   * Particles are spawned now but activated only when the flip ends.
   */
  fun startFlip(element: CardElement, random: Random) {
    this.element = element
    progress = 0f
    flipTime = 0f
    landReady = false
    flipAngle = 0f
    frontAlpha = 1f
    backAlpha = 0f
    flipLift = 2.5f
    flipSnap = 0.92f
    flipSqueeze = 0.45f
    flipDamp = 0.5f
    elementDepth = depthForElement(element)
    startScale = scale
    startPulse = pulseScale
    spawnParticles(element, random)
    state = WheelState.FLIPPING
  }

  /**
   * Poses are copied, so later changes to the caller's objects have no effect. Current lift and
   * depth are captured as the starting values of the fade.
   */
  fun startLanding(start: CardDrawPose, target: CardDrawPose) {
    copyPose(start, startPose)
    copyPose(target, endPose)
    copyPose(start, pose)
    landStartOffset = lift
    landDepth = depthScale
    opacity = 1f
    progress = 0f
    state = WheelState.LANDING
  }

  /**
   * An invalid index keeps the existing selection. Lift, scale, pulse, depth and rotation are
   * captured so the return can blend each of them back to rest.
   */
  fun startReturn(index: Int, start: CardDrawPose, target: CardDrawPose) {
    copyPose(start, startPose)
    copyPose(target, endPose)
    copyPose(start, pose)
    if (index in 0 until cardCount) {
      selectedIndex = index
    }
    returnStartOffset = lift
    startScale = scale
    startPulse = pulseScale
    returnStartDepth = depthScale
    returnStartSpin = rotation
    progress = 0f
    state = WheelState.RETURNING
  }

  /**
   * After this, advance does nothing and resume has no effect until a start method sets a new
   * state. Pose and cardOffsets are left as they are.
   */
  fun reset() {
    for (particle in particles) {
      particle.active = false
      particle.alpha = 0f
    }
    particleCount = 0
    opacity = 1f
    rotation = 0f
    scale = 0f
    pulseScale = 1f
    bob = 0f
    wheelActive = false
    resetSpin()
    state = WheelState.STOPPED
  }

  /**
   * Negative dt is treated as 0. The spin update runs before the dispatch but only moves the wheel
   * in WHEEL state.
   */
  fun advance(dt: Float): StepResult {
    if (state == WheelState.PAUSED || state == WheelState.STOPPED) {
      return StepResult.NONE
    }
    val delta = max(dt, 0f)
    updateSpin(delta)
    return when (state) {
      WheelState.WHEEL -> {
        updateParticles(delta)
        StepResult.NONE
      }
      WheelState.DRAWING -> updateDraw(delta)
      WheelState.DECIDING -> updateDeciding(delta)
      WheelState.FLIPPING -> updateFlip(delta)
      WheelState.REVEALING -> updateRevealing(delta)
      WheelState.LANDING -> updateLanding(delta)
      WheelState.RETURNING -> updateReturn(delta)
      WheelState.PAUSED -> StepResult.NONE
      WheelState.STOPPED -> StepResult.NONE
    }
  }

  /**
   * Timeline: 0-0.3 s rise to the apex (easing 1 - t^4), 0.3-0.6 s hold, 0.6-1.4 s cosine ease to
   * endPose. For example, progress 1.0 gives arcProgress 0.4, t 0.5 and eased 0.5, which is
   * halfway.
   */
  private fun updateDraw(dt: Float): StepResult {
    progress = min(progress + dt, 1.4000001f)
    // İlk iki 0.3 sn'lik bölümde kart yay noktasına çıkar, sonra hedefe iner.
    val arcProgress = (progress - 0.3f - 0.3f).coerceAtLeast(0f)
    // During the hold, progress / 0.3 clamps to 1, so t is 0 and the pose stays at the apex.
    if (arcProgress == 0f) {
      val t = 1f - (progress / 0.3f).coerceIn(0f, 1f)
      val eased = 1f - t * t * t * t
      pose.x = lerp(startPose.x, arcX, eased)
      pose.y = lerp(startPose.y, arcY, eased)
      pose.rotation = startPose.rotation
      pose.scale = startPose.scale
    } else {
      val t = (arcProgress / 0.8f).coerceIn(0f, 1f)
      val eased = ((1.0 - cos(t * PI)) / 2.0).toFloat()
      pose.x = lerp(arcX, endPose.x, eased)
      pose.y = lerp(arcY, endPose.y, eased)
      pose.rotation = lerp(startPose.rotation, endPose.rotation, eased)
      pose.scale = lerp(startPose.scale, endPose.scale, eased)
    }
    // The step is capped at arcProgress so the frame that crosses 0.6 s counts only the time spent
    // past it, e.g. 0.55 to 0.65 s gives a step of 0.05.
    if (arcProgress > 1e-5f) {
      approachNudge(1f, min(dt, arcProgress))
    }
    // Lift takes 0.95 s to complete but only 0.8 s of arc remains, so the draw ends at lift ≈
    // 0.996; updateIdle then sets it to 1.
    applyLift(arcProgress)
    recomputeOffsets()
    // Snaps to endPose exactly before switching to DECIDING.
    if (progress + 1e-5f < 1.4000001f) {
      return StepResult.NONE
    }
    copyPose(endPose, pose)
    dwellTime = 0f
    state = WheelState.DECIDING
    return StepResult.DRAW_FINISHED
  }

  /**
   * Stays here until startFlip is called.
   */
  private fun updateDeciding(dt: Float): StepResult {
    dwellTime += dt
    updateIdle(dt)
    return StepResult.NONE
  }

  /**
   * Turns 0 to 180 degrees over 0.85 s along the cubic-bezier (0.4, 0, 0.2, 1). flipTime keeps
   * running into the reveal and landing, so applyFlipCurve spans 1.15 s in total.
   */
  private fun updateFlip(dt: Float): StepResult {
    progress = min(progress + dt, 0.85f)
    flipTime = min(flipTime + dt, 1.15f)
    flipAngle = 180f * solveEase(
      progress / 0.85f,
      0.4f, 0f, 0.2f, 1f
    )
    updateSettle(dt)
    applyFaceAlpha(progress)
    applyFlipCurve(flipTime)
    if (progress + 1e-5f < 0.85f) {
      return StepResult.NONE
    }
    // Snaps the angle and alphas, activates the particles and restarts progress for the 0.9 s
    // reveal.
    flipAngle = 180f
    frontAlpha = 0f
    backAlpha = 1f
    activateParticles()
    progress = 0f
    state = WheelState.REVEALING
    return StepResult.FLIP_FINISHED
  }

  /**
   * The flip curve finishes 0.3 s into the reveal (0.85 + 0.3 = 1.15). After READY_TO_LAND the
   * state stays REVEALING until startLanding.
   */
  private fun updateRevealing(dt: Float): StepResult {
    progress = min(progress + dt, 0.9f)
    flipTime = min(flipTime + dt, 1.15f)
    applyFlipCurve(flipTime)
    updateParticles(dt)
    if (!landReady && progress + 1e-5f >= 0.9f) {
      landReady = true
      return StepResult.READY_TO_LAND
    }
    return StepResult.NONE
  }

  /**
   * Holds for 0.1 s, then moves for 0.8 s along the cubic-bezier (0.3, 0.65, 0.35, 1). Opacity and
   * lift fall to 0 during the first 0.5 s of the move, e.g. progress 0.35 gives landProgress 0.25
   * and opacity 0.5.
   */
  private fun updateLanding(dt: Float): StepResult {
    progress = min(progress + dt, 0.90000004f)
    flipTime = min(flipTime + dt, 1.15f)
    applyFlipCurve(flipTime)
    updateParticles(dt)
    val landProgress = (progress - 0.1f).coerceAtLeast(0f)
    if (landProgress > 0f) {
      val t = (landProgress / 0.8f).coerceIn(0f, 1f)
      val eased = solveEase(t, 0.3f, 0.65f, 0.35f, 1f)
      pose.x = lerp(startPose.x, endPose.x, eased)
      pose.y = lerp(startPose.y, endPose.y, eased)
      pose.rotation = lerp(startPose.rotation, endPose.rotation, eased)
      pose.scale = lerp(startPose.scale, endPose.scale, eased)
      val fadeT = (landProgress / 0.5f).coerceIn(0f, 1f)
      opacity = 1f - fadeT
      depthScale = landDepth
      lift = lerp(landStartOffset, 0f, fadeT)
    }
    if (progress + 1e-5f < 0.90000004f) {
      return StepResult.NONE
    }
    // Restores opacity and clears the other presentation values before handing control back to the
    // wheel.
    copyPose(endPose, pose)
    opacity = 1f
    depthScale = 1f
    rotation = 0f
    lift = 0f
    scale = 0f
    bob = 0f
    state = WheelState.WHEEL
    return StepResult.LANDING_FINISHED
  }

  /**
   * Eases the pose over 0.8 s with easeInOutQuad. Lift falls linearly over the first 0.4 s. Nudge
   * decays toward 0, and updateSettle shrinks the scale from the value saved in startReturn.
   */
  private fun updateReturn(dt: Float): StepResult {
    progress = min(progress + dt, 0.8f)
    val t = progress / 0.8f
    val eased = easeInOutQuad(t)
    pose.x = lerp(startPose.x, endPose.x, eased)
    pose.y = lerp(startPose.y, endPose.y, eased)
    pose.rotation = lerp(startPose.rotation, endPose.rotation, eased)
    pose.scale = lerp(startPose.scale, endPose.scale, eased)
    approachNudge(0f, dt)
    val liftT = (progress / 0.4f).coerceIn(0f, 1f)
    lift = returnStartOffset * (1f - liftT)
    updateSettle(dt)
    depthScale = lerp(returnStartDepth, 1f, eased)
    rotation = lerp(returnStartSpin, 0f, eased)
    recomputeOffsets()
    if (progress + 1e-5f < 0.8f) {
      return StepResult.NONE
    }
    // Drops the selection and rebuilds the offsets, so only the locked cards' ripples remain.
    copyPose(endPose, pose)
    selectedIndex = -1
    nudge = 0f
    lift = 0f
    scale = 0f
    pulseScale = 1f
    depthScale = 1f
    rotation = 0f
    recomputeOffsets()
    state = WheelState.WHEEL
    return StepResult.RETURN_FINISHED
  }

  /**
   * Bob follows a 3.5 s sine of amplitude 3.5, weighted by idleBlend. Scale grows over the first
   * 0.8 s of dwell and pulses between 0.82 and 1 on a 4.2 s cosine, with pulseScale moving 1 to
   * 1.07 in step. For example, dwell 0.4 s gives growth 0.875, so scale is 0.82 × 0.875 ≈ 0.72 at
   * the pulse minimum.
   */
  private fun updateIdle(dt: Float) {
    applyLift(0.95f)
    idleTime += dt
    val blend = (dt * 1.6f).coerceIn(0f, 1f)
    idleBlend += (1f - idleBlend) * blend
    bob = sin((idleTime * (2 * PI) / 3.5f).toFloat()) * 3.5f * idleBlend
    val growT = (dwellTime / 0.8f).coerceIn(0f, 1f)
    val eased = easeOutCubic(growT)
    val pulseT = (1f - cos((idleTime * (2 * PI) / 4.2f).toFloat())) / 2f
    scale = lerp(
      0.82f,
      1f,
      pulseT,
    ) * eased
    pulseScale = lerp(1f, 1.07f, pulseT)
  }

  /**
   * Relies on startScale and startPulse from startFlip or startReturn. Over the first 0.6 s of
   * progress it brings scale to 0 and pulse to 1, while the bob fades quickly.
   */
  private fun updateSettle(dt: Float) {
    idleTime += dt
    val blend = (dt * 6f).coerceIn(0f, 1f)
    idleBlend += (0f - idleBlend) * blend
    bob = sin((idleTime * (2 * PI) / 3.5f).toFloat()) * 3.5f * idleBlend
    val flipT = (progress / 0.6f).coerceIn(0f, 1f)
    scale = lerp(startScale, 0f, flipT)
    pulseScale = lerp(startPulse, 1f, flipT)
  }

  /**
   * Exponential approach at rate 4.6/s, which becomes a full jump once dt is about 0.22 s or more.
   * It snaps within 0.004 so the exact target is reached.
   */
  private fun approachNudge(target: Float, dt: Float) {
    val blend = (dt * 4.6f).coerceIn(0f, 1f)
    nudge += (target - nudge) * blend
    if (abs(nudge - target) < 0.004f) {
      nudge = target
    }
  }

  /**
   * Lift reaches 1 at 0.95 s and drives depthScale from 1 down to 0.65; rotation reaches 1 at 0.9
   * s.
   */
  private fun applyLift(elapsed: Float) {
    val liftT = (elapsed / 0.95f).coerceIn(0f, 1f)
    lift = easeOutCubic(liftT)
    depthScale = lerp(
      1f,
      0.65f,
      lift
    )
    val easedRot = easeOutCubic(
      (elapsed / 0.9f).coerceIn(0f, 1f)
    )
    rotation = easedRot
  }

  /**
   * With the wheel active but the state not WHEEL, the spin freezes instead of resetting.
   */
  private fun updateSpin(dt: Float) {
    if (!wheelActive || state != WheelState.WHEEL) {
      if (!wheelActive) resetSpin()
      return
    }
    // Target tilt is -speed × 0.004 radians converted to degrees, e.g. 5 px/s gives about -1.15
    // degrees; 100 px/s gives -22.9, which clamps to -2.
    val targetSpin = Math.toDegrees((-wheelSpeed * 0.004f).toDouble()).toFloat()
      .coerceIn(-2f, 2f)
    // Substeps of at most 1/120 s keep the spring stable, e.g. dt 0.05 gives 6 substeps.
    val steps = ceil(dt / 0.008333334f).toInt()
      .coerceAtLeast(1)
    val stepDt = dt / steps.toFloat()
    // Sabit küçük adımlarla sönümlü yay simülasyonu.
    for (i in 0 until steps) {
      val delta = targetSpin - spinAngle
      // Stiffness 150, damping 18.
      val accel = (delta * 150f)
        .minus(spinVelocity * 18f)
      spinVelocity += accel * stepDt
      spinAngle += spinVelocity * stepDt
    }
    spinAngle = spinAngle.coerceIn(-2f, 2f)
    // Snaps to exact rest once target, angle and velocity are all negligible.
    if (abs(targetSpin) < 1e-5f &&
      abs(spinAngle) < 0.001f &&
      abs(spinVelocity) < 0.01f
    ) {
      spinAngle = 0f
      spinVelocity = 0f
    }
    // Wobble runs only when the wheel is unpinned, nearly still and has no highlighted card. Its
    // amplitude rises at 1.2/s and falls at 7/s.
    val settle = !wheelPinned && abs(wheelSpeed) < 0.05f && wheelIndex < 0
    val targetAmplitude = if (settle) 1f else 0f
    val blendRate = if (settle) 1.2f else 7f
    wobbleAmplitude = approach(wobbleAmplitude, targetAmplitude, dt * blendRate)
    // Phase wraps at the 4.5 s period, giving a sine of amplitude ±2 × wobbleAmplitude.
    wobblePhase = (wobblePhase + dt) % 4.5f
    wobble = 2f * wobbleAmplitude * sin(
      (wobblePhase * 2f * PI.toFloat()) / 4.5f
    )
  }

  /**
   * Only the highlighted card gets 3, and only while the wheel is active in WHEEL state.
   */
  fun highlightFor(index: Int): Float {
    return if (wheelActive && state == WheelState.WHEEL && index == wheelIndex) {
      3f
    } else {
      0f
    }
  }

  /**
   * Also true for particles still in their start delay, which are active but invisible.
   */
  fun isSparking(): Boolean {
    for (particle in particles) {
      if (particle.active) return true
    }
    return false
  }

  val isWheelActive: Boolean get() = wheelActive && state == WheelState.WHEEL

  /**
   * Starting elementDepth for a flip, which applyFlipCurve then decays to 0.
   */
  private fun depthForElement(element: CardElement): Float {
    return when (element) {
      CardElement.FIRE -> 0.19f
      CardElement.WATER -> 0.19f
      CardElement.AIR -> 0.16f
      CardElement.EARTH -> 0.16f
      CardElement.UNKNOWN -> 0.15f
    }
  }

  /**
   * For example, t 0.25 gives 0.125 and t 0.75 gives 0.875.
   */
  private fun easeInOutQuad(t: Float): Float {
    return if (t < 0.5f) {
      2f * t * t
    } else {
      val inv = -2f * t + 2f
      1f - inv * inv / 2f
    }
  }

  /**
   * A cubic-bezier timing function with endpoints (0, 0) and (1, 1), with y clamped to [0, 1]. The
   * first test is at x itself; the nine halvings that follow narrow the parameter to within 1/512.
   */
  @Suppress("SameParameterValue")
  private fun solveEase(x: Float, x1: Float, y1: Float, x2: Float, y2: Float): Float {
    var low = 0f
    var high = 1f
    var mid = x
    // Bezier eğrisinde x'e karşılık gelen parametre ikili arama ile bulunur.
    for (i in 0 until 10) {
      val bx = cubicBezier(0f, x1, x2, 1f, mid)
      if (bx < x) {
        low = mid
      } else {
        high = mid
      }
      mid = (low + high) * 0.5f
    }
    val by = cubicBezier(0f, y1, y2, 1f, mid)
    return by.coerceIn(0f, 1f)
  }

  /**
   * Bernstein form; u3 holds 3u, so the middle terms are 3u²t·p1 and 3ut²·p2.
   */
  private fun cubicBezier(p0: Float, p1: Float, p2: Float, p3: Float, t: Float): Float {
    val u = 1f - t
    val u3 = 3f * u
    return u * u * u * p0 +
      u * u3 * t * p1 +
      u3 * t * t * p2 +
      t * t * t * p3
  }

  /**
   * Cross-fades the card faces between 0.35 and 0.5 s of the flip, e.g. 0.425 s gives both faces
   * 0.5.
   */
  private fun applyFaceAlpha(progress: Float) {
    val t = ((progress - 0.35000002f) / 0.15f)
      .coerceIn(0f, 1f)
    frontAlpha = 1f - t
    backAlpha = t
  }

  /**
   * Over 1.15 s of flipTime, moves from the start values set in startFlip to their rest values.
   */
  private fun applyFlipCurve(t: Float) {
    val easeT = (t / 1.15f)
      .coerceIn(0f, 1f)
    val eased = solveEase(easeT, 0.30f, 0.60f, 0.35f, 1f)
    flipLift = lerp(2.5f, 0f, eased)
    flipSnap = lerp(0.92f, 1f, eased).coerceAtMost(1f)
    flipSqueeze = lerp(0.45f, 1f, eased)
    flipDamp = lerp(0.5f, 1f, eased)
    elementDepth = lerp(depthForElement(element), 0f, eased)
  }

  /**
   * Only the slots configured by the last spawnParticles call.
   */
  private fun activateParticles() {
    for (i in 0 until particleCount) {
      particles[i].active = true
    }
  }

  /**
   * Position eases out quadratically. Alpha rises over the first 14% of the lifetime, then falls
   * linearly to 0, e.g. with duration 3 s, 0.21 s gives half the peak alpha.
   */
  private fun updateParticles(dt: Float) {
    for (particle in particles) {
      if (!particle.active) continue
      particle.elapsed += dt
      if (particle.elapsed < 0f) {
        particle.alpha = 0f
        continue
      }
      if (particle.elapsed + 1e-5f >= particle.duration) {
        particle.active = false
        particle.alpha = 0f
        continue
      }
      val t = particle.elapsed / particle.duration
      val eased = 1f - (1f - t) * (1f - t)
      particle.x = particle.startX + (particle.deltaX * eased)
      particle.y = particle.startY + (particle.deltaY * eased)
      particle.alpha = if (t < 0.14f) {
        particle.peakAlpha * (t / 0.14f)
      } else {
        particle.peakAlpha * (1f - ((t - 0.14f) / 0.86f))
      }
    }
  }

  /**
   * Copies each field so the poses stay separate objects and caller-supplied poses are never kept.
   */
  private fun copyPose(from: CardDrawPose, to: CardDrawPose) {
    to.x = from.x
    to.y = from.y
    to.rotation = from.rotation
    to.scale = from.scale
  }

  /**
   * For example, 0.5 gives 0.875.
   */
  private fun easeOutCubic(t: Float): Float {
    val x = 1f - t
    return 1f - x * x * x
  }

  // Merkez kartın iki yanındaki 7 karta uzaklıkla azalan ters yönlü kayma uygular.
  private fun rippleOffsets(centerIndex: Int, strength: Float) {
    for (offset in 1 until 8) {
      // Weight is (8 - offset) × 0.5 / 7 × strength: 0.5 next to the center, down to 1/14 at seven
      // cards away.
      val weight = ((7 - offset) + 1f)
        .times(0.5f)
        .div(7)
        .times(strength)
      // Indices wrap at both ends of the deck, e.g. center 0 in a 78-card deck pushes card 77.
      val idxA = Math.floorMod(centerIndex - offset, cardCount)
      val idxB = (centerIndex + offset) % cardCount
      cardOffsets[idxA] += weight
      cardOffsets[idxB] -= weight
    }
  }

  companion object
}
