/*
 * Animates a deck of cards on a fixed 390 by 800 canvas through a small state machine: spreading
 * out of a pile, a timed automatic shuffle, pointer-driven swirling, and gathering back into a
 * pile. Callers drive it by calling update with each frame's delta, and feed input through
 * beginPress, updatePointer, release, startGathering, pause, resume and stop. Each phase reads and
 * writes the position, velocity and rotation fields of the shared CardState objects, so a phase
 * continues from wherever the previous one left the cards. Gathering returns READY once, after
 * which update does nothing.
 */
package app.deck.visual

import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.random.Random

/**
 * The random source drives every placement and waypoint, so a seeded Random gives a repeatable
 * animation; cardCount must be at least 2 or the constructor throws.
 */
class CardShuffler2(private val random: Random = Random.Default, cardCount: Int = 78) {

    companion object {
        private const val WIDTH = 390f
        private const val HEIGHT = 800f
        private const val GATHER_CENTER_Y = 450f

        private const val SPREAD_TIME = 1.2f

        /**
         * Upper bound on the physics step, so a long frame cannot make the velocity integration
         * overshoot.
         */
        private const val MAX_CHAOS_STEP = .033f
    }

    data class GatherTrajectoryStart(
        val elapsedSeconds: Float, val durationSeconds: Float, val x: Float, val y: Float,
        val velocityX: Float, val velocityY: Float, val accelerationX: Float, val accelerationY: Float,
        val rotation: Float, val targetRotation: Float, val angularVelocity: Float, val angularAcceleration: Float
    )

    val cards: Array<CardState>

    /**
     * With 78 cards, headCount is 10 and splitIndex is 68, so indices 68 to 77 get the wider
     * gather tilt of plus or minus 7 degrees instead of 1.2.
     */
    private val headCount = min(10, cardCount) // top cards that stay looser when gathered
    private val splitIndex = cardCount - headCount

    var state = ShuffleState.SPREADING
        private set
    private var resumeState = ShuffleState.CHAOS
    private var spreadTime = 0f
    private var shuffleTime = 0f
    private var elapsedTime = 0f
    private var gatherTime = 0f
    private var pressX = WIDTH * .5f
    private var pressY = HEIGHT * .5f
    private val fanRotations: FloatArray
    private val gatherTrajectories: Array<GatherTrajectoryStart?>

    init {
        if (cardCount < 2) throw IllegalArgumentException("Shuffle deck requires at least two cards")
        cards = createCards(cardCount)
        // Must run before the loop below overwrites rotation, because this keeps the random fan
        // angle that updateSpread later blends toward.
        fanRotations = FloatArray(cardCount) { index -> cards[index].rotation }
        gatherTrajectories = arrayOfNulls(cardCount)
        // Cards start stacked at their gather spot, so the first SPREADING frames animate them out
        // of the pile toward spreadX and spreadY.
        for (card in cards) {
            card.x = card.gatherX + WIDTH * .5f
            card.y = card.gatherY + GATHER_CENTER_Y
            card.rotation = card.gatherRotation
        }
        resetCardTransientMotion() // clears the initial velocities
    }


    /**
     * Returns false and changes nothing unless the deck is in CHAOS, SPREADING or
     * AUTOMATIC_SHUFFLING, so a press cannot interrupt gathering, pausing or a finished deck.
     */
    fun beginPress(x: Float, y: Float): Boolean {
        if (state !== ShuffleState.CHAOS && state !== ShuffleState.SPREADING
            && state !== ShuffleState.AUTOMATIC_SHUFFLING) return false
        pressX = x
        pressY = y
        state = ShuffleState.PRESSING
        return true
    }

    private fun createCard(index: Int, x: Float, y: Float, vx: Float, vy: Float): CardState {
        val primaryDeck = index < splitIndex
        return CardState(
            x = x, y = y, vx = vx, vy = vy, rotation = randomRange(-28f, 28f), vr = randomRange(-12f, 12f),
            spreadX = x, spreadY = y, gatherX = randomRange(-5f, 5f), gatherY = randomRange(-4f, 4f),
            gatherRotation = randomRange(if (primaryDeck) -1.2f else -7f, if (primaryDeck) 1.2f else 7f),
        )
    }

    private fun createCards(cardCount: Int): Array<CardState> {
        var offsetX = 0f
        var offsetY = 0f
        var velocityX = 0f
        var velocityY = 0f
        // Cards are made in pairs: each even index picks a random point on a flattened ellipse and
        // the next odd index takes the point reflected through the centre. With an odd cardCount,
        // the last card has no partner.
        return Array(cardCount) { index ->
            if (index % 2 == 0) {
                val radius = randomRange(20f, 150f)
                val angle = randomRange(0f, 6.2831855f).toDouble()
                offsetX = cos(angle).toFloat() * radius
                // The 0.8 factor squashes the vertical offset, so a radius of 150 reaches at most
                // 120 units up or down.
                offsetY = .8f * (sin(angle).toFloat() * radius)
                velocityX = randomRange(-24f, 24f)
                velocityY = randomRange(-24f, 24f)
                createCard(index, WIDTH * .5f + offsetX, HEIGHT * .5f + offsetY, velocityX, velocityY)
            } else {
                // mirrors the previous card around the centre with the opposite velocity
                createCard(index, WIDTH * .5f - offsetX, HEIGHT * .5f - offsetY, -velocityX, -velocityY)
            }
        }
    }

    // Quintic blend from the start state to the target, ending at rest after duration
    private fun interpolateQuintic( start: Float, velocity: Float, acceleration: Float, target:
        Float, elapsed: Float, duration: Float ): TrajectoryState {
        // At elapsed 0 the position is start and the velocity is velocity. At elapsed equal to
        // duration, the start weight 1 - 10 + 15 - 6 is 0 and the target weight is 1, with zero
        // velocity. This early return yields exactly that end state and also covers any later
        // time.
        if (elapsed >= duration) return TrajectoryState(target, 0f)
        val normalized = (elapsed / duration).coerceIn(0f, 1f)
        val norm2 = normalized * normalized
        val norm3 = norm2 * normalized
        val norm4 = norm3 * normalized
        val norm5 = norm4 * normalized
        val blend3 = 10f * norm3
        val blend4 = 15f * norm4
        val blend5 = 6f * norm5
        val position = start * (1f - blend3 + blend4 - blend5) + velocity * duration *
            (normalized - 6f * norm3 + 8f * norm4 - 3f * norm5) + acceleration * duration *
            duration * .5f * (norm2 - 3f * norm3 + 3f * norm4 - norm5) + target * (blend3 -
                blend4 + blend5)
        var derivative = start * (-30f * norm2 + 60f * norm3 - 30f * norm4) + velocity * duration *
            (1f - 18f * norm2 + 32f * norm3 - 15f * norm4) + acceleration * duration * duration *
            ((2f * normalized - 9f * norm2 + 12f * norm3 - 5f * norm4) * .5f) + target * (30f * norm2 -
                60f * norm3 + 30f * norm4)
        // The polynomial is differentiated with respect to normalized time, so dividing by
        // duration turns it into units per second.
        derivative /= duration
        return TrajectoryState(position, derivative)
    }

    /**
     * Also cancels a press or an automatic shuffle mid-flight. Callers can use the NONE result to
     * see that the request was ignored, for example while already GATHERING.
     */
    fun startGathering(): GatherEvent {
        if (state !== ShuffleState.CHAOS && state !== ShuffleState.PRESSING &&
            state !== ShuffleState.SPREADING && state !== ShuffleState.AUTOMATIC_SHUFFLING)
            return GatherEvent.NONE
        state = ShuffleState.GATHERING
        return GatherEvent.GATHER_STARTED
    }

    fun updatePointer(x: Float, y: Float): Boolean {
        if (state !== ShuffleState.PRESSING) return false
        pressX = x
        pressY = y
        return true
    }

    /**
     * The centre is pulled 35 percent of the way toward the last press point, so a press at x 390
     * gives centerX 195 + 195 * 0.35 = 263.25.
     */
    private fun newWaypoint(card: CardState): Target {
        val centerX = WIDTH * .5f + (pressX - WIDTH * .5f) * .35f
        val centerY = HEIGHT * .5f + (pressY - HEIGHT * .5f) * .35f
        var x = 0f; var y = 0f; var dx: Float; var dy: Float
        // Makes up to eight attempts to find a point at least 150 units away (22500 is 150
        // squared); if none qualifies, the eighth candidate is used anyway.
        for (i in 0..7) {
            x = centerX + randomRange(-130f, 130f)
            y = centerY + randomRange(-175f, 175f)
            dx = x - card.x
            dy = y - card.y
            if (dx * dx + dy * dy >= 22500f) break
        }
        val radius = randomRange(265f, 415f)
        val direction = if (random.nextBoolean()) 1f else -1f
        return Target( x, y, radius, direction * randomRange(60f, 170f) )
    }

    /**
     * Kotlin's % keeps the sign of the dividend, so 370 becomes 10 and -190 becomes 170, while
     * exactly 180 is kept as is.
     */
    private fun normalizeAngle(angle: Float): Float {
        var adjusted = angle % 360f
        if (adjusted > 180f) adjusted -= 360f
        if (adjusted < -180f) adjusted += 360f
        return adjusted
    }

    /**
     * Remembers the state it interrupted so resume can return to it; pausing again while PAUSED
     * does not overwrite that saved state.
     */
    fun pause() { if (state !== ShuffleState.PAUSED && state !== ShuffleState.STOPPED
        && state !== ShuffleState.READY) { resumeState = state;
        state = ShuffleState.PAUSED } }

    private fun randomRange(min: Float, max: Float): Float {
        return min + (max - min) * random.nextFloat()
    }

    /**
     * Only a press ends this way. Cards keep their positions with zero velocity, and CHAOS has no
     * per-frame motion in update, so they stay still until the next input.
     */
    fun release() {
        if (state !== ShuffleState.PRESSING) return
        for (card in cards) {
            card.target = null
        }
        resetCardTransientMotion()
        state = ShuffleState.CHAOS
    }

    fun resume() { if (state === ShuffleState.PAUSED) state = resumeState }

    private fun angleDifference(from: Float, to: Float): Float {
        return normalizeAngle(to - from)
    }

    fun stop() {
        state = ShuffleState.STOPPED
    }

    private fun resetCardTransientMotion() {
        for (card in cards) {
            card.vx = 0f
            card.vy = 0f
            card.vr = 0f
        }
    }

    /**
     * Timers advance by the full clamped delta while physics steps use at most MAX_CHAOS_STEP; a
     * NaN, infinite or negative delta counts as 0.
     */
    fun update(deltaTime: Float): GatherEvent {
        if (state === ShuffleState.PAUSED || state === ShuffleState.STOPPED ||
            state === ShuffleState.READY) return GatherEvent.NONE
        val safeDeltaTime = if (deltaTime.isFinite()) deltaTime.coerceAtLeast(0f) else 0f
        val dt = min(safeDeltaTime, MAX_CHAOS_STEP)
        elapsedTime = dt
        when (state) {
            ShuffleState.SPREADING -> updateSpread(safeDeltaTime)
            ShuffleState.AUTOMATIC_SHUFFLING -> {
                val previousShuffleTime = shuffleTime
                // The shuffle runs for 1.6 seconds: swirl until 0.7, swirl with targets cleared
                // once at 0.7 so every card picks a new waypoint, swirl until 1.4, then decay to
                // rest.
                shuffleTime = min(1.6f, previousShuffleTime + safeDeltaTime)
                if (previousShuffleTime < .7f && shuffleTime >= .7f) {
                    for (card in cards) {
                        card.target = null
                    }
                }
                if (shuffleTime < 1.4f) {
                    updatePressing(dt)
                } else {
                    // The factor falls to 0 at 1.6 seconds and is applied on every frame, so
                    // damping compounds. For example, from 1.4 with a 0.05 second delta,
                    // decayDuration is 0.2 and the factor is 0.15 / 0.2 = 0.75.
                    val decayDuration = min(.2f, 1.6f - previousShuffleTime)
                    val factor = (1.6f - shuffleTime) / decayDuration.coerceAtLeast(.001f)
                    for (card in cards) {
                        card.vx *= factor
                        card.vy *= factor
                        card.vr *= factor
                        card.x += card.vx * dt
                        card.y += card.vy * dt
                        card.rotation = normalizeAngle(card.rotation + card.vr * dt)
                    }
                }
                if (shuffleTime >= 1.6f) {
                    for (card in cards) {
                        card.target = null
                    }
                    resetCardTransientMotion()
                    state = ShuffleState.CHAOS
                }
            }
            ShuffleState.PRESSING -> updatePressing(dt)
            ShuffleState.GATHERING -> {
                val duration = 1.1f
                // gatherTime is still the value from before this frame here, and updateGather adds
                // the frame's delta itself; the 1.1 second duration must match the one checked
                // just below.
                updateGather(safeDeltaTime, dt, duration, 7.5f, 9.5f)
                gatherTime += safeDeltaTime
                if (gatherTime >= duration) {
                    state = ShuffleState.READY
                    return GatherEvent.READY
                }
            }
            else -> {}
        }
        return GatherEvent.NONE
    }

    private fun updatePressing(deltaTime: Float) {
        for (card in cards) {
            // Each card steers toward its own waypoint. The waypoint is replaced when the card
            // comes within 36 units or the waypoint is older than 1.1 seconds.
            var target = card.target ?: newWaypoint(card)
            target.age += deltaTime
            var dx = target.x - card.x
            var dy = target.y - card.y
            // Adding 0.001 keeps the division below finite even when a card sits exactly on its
            // waypoint.
            var distance = sqrt(dx * dx + dy * dy) + .001f
            if (distance < 36f || target.age > 1.1f) {
                target = newWaypoint(card)
                dx = target.x - card.x
                dy = target.y - card.y
                distance = sqrt(dx * dx + dy * dy) + .001f
            }
            // Velocity eases toward speed along the direction to the waypoint at a rate of 7 per
            // second, rather than snapping to it, which makes the paths curve.
            card.vx += (dx / distance * target.speed - card.vx) * 7f * deltaTime
            card.vy += (dy / distance * target.speed - card.vy) * 7f * deltaTime
            card.vr += (target.angle - card.vr) * 6f * deltaTime
            card.x += card.vx * deltaTime
            card.y += card.vy * deltaTime
            card.rotation = normalizeAngle(card.rotation + card.vr * deltaTime)
            card.target = target
        }
    }

    private fun updateGather(elapsedDelta: Float, deltaTime: Float, duration: Float, stiffness: Float, damping: Float) {
        val elapsed = gatherTime + elapsedDelta
        // With duration 1.1, the first 0.5 seconds use the spring below; from then on a quintic
        // curve guarantees each card lands exactly on its gather spot at rest by 1.1 seconds.
        if (elapsed < duration - .6f) { moveCardsTowardRing(deltaTime, stiffness, damping); return }
        updateGatherTrajectory(elapsed, duration, stiffness, damping)
    }

    private fun moveCardsTowardRing(deltaTime: Float, stiffness: Float, damping: Float) {
        for (card in cards) {
            val targetX = card.gatherX + WIDTH * .5f
            val targetY = card.gatherY + GATHER_CENTER_Y
            // Damped spring integrated semi-implicitly: velocity is updated first and the new
            // velocity moves the position in the same step.
            card.vx += ((targetX - card.x) * stiffness - card.vx * damping) * deltaTime
            card.vy += ((targetY - card.y) * stiffness - card.vy * damping) * deltaTime
            val rotationDelta = angleDifference(card.rotation, card.gatherRotation)
            card.vr += (rotationDelta * stiffness * 1.1f - card.vr * damping) * deltaTime
            // Caps the spin at 180 degrees per second so a large angle gap cannot whip a card
            // around.
            card.vr = card.vr.coerceIn(-180f, 180f)
            card.x += card.vx * deltaTime
            card.y += card.vy * deltaTime
            card.rotation = normalizeAngle(card.rotation + card.vr * deltaTime)
        }
    }

    private fun updateGatherTrajectory(elapsed: Float, duration: Float, stiffness: Float, damping: Float) {
        for (i in cards.indices) {
            val card = cards[i]
            val targetX = card.gatherX + WIDTH * .5f
            val targetY = card.gatherY + GATHER_CENTER_Y
            // Shortest signed turn to the gather angle, so a card at 170 degrees heading to -170
            // turns 20 degrees instead of 340.
            val targetRotationDelta = angleDifference(card.rotation, card.gatherRotation)
            var start = gatherTrajectories[i]
            // Captured once per card, on the first trajectory frame. It takes the card's current
            // velocity and spring acceleration so the curve continues smoothly from the spring
            // phase, and it spans the time left until duration.
            if (start == null) {
                start = GatherTrajectoryStart(
                    elapsedSeconds = gatherTime,
                    durationSeconds = (duration - gatherTime).coerceAtLeast(.0001f),
                    x = card.x, y = card.y, velocityX = card.vx, velocityY = card.vy,
                    accelerationX = (targetX - card.x) * stiffness - card.vx * damping,
                    accelerationY = (targetY - card.y) * stiffness - card.vy * damping,
                    rotation = card.rotation, targetRotation = card.rotation + targetRotationDelta,
                    angularVelocity = card.vr,
                    angularAcceleration = targetRotationDelta * stiffness * 1.1f - card.vr * damping,
                )
                gatherTrajectories[i] = start
            }
            val localElapsed = elapsed - start.elapsedSeconds
            val nextX = interpolateQuintic( start.x, start.velocityX, start.accelerationX,
                targetX, localElapsed, start.durationSeconds )
            val nextY = interpolateQuintic( start.y, start.velocityY, start.accelerationY,
                targetY, localElapsed, start.durationSeconds )
            val nextRotation = interpolateQuintic( start.rotation, start.angularVelocity,
                start.angularAcceleration, start.targetRotation, localElapsed, start.durationSeconds )
            card.x = nextX.position
            card.y = nextY.position
            card.vx = nextX.velocity
            card.vy = nextY.velocity
            // targetRotation may lie outside plus or minus 180, so the interpolated angle is
            // wrapped back here.
            card.rotation = normalizeAngle(nextRotation.position)
            card.vr = nextRotation.velocity
        }
    }

    private fun updateSpread(deltaTime: Float) {
        spreadTime += deltaTime
        val progress = min(spreadTime / SPREAD_TIME, 1f)

        for (i in cards.indices) {
            val card = cards[i]
            // Start times are staggered by index: the last card starts at progress 0.1 and
            // finishes at 0.85, while card 0 starts at 0.25 and finishes exactly at 1.0, the full
            // 1.2 seconds.
            val localProgress = (progress - .1f - (cards.size - 1 - i).toFloat() / (cards.size -
                1) * .15f) / .75f
            val ease = localProgress.coerceIn(0f, 1f)
            // Same smoothstep as the quintic target weight: 0.5 maps to 0.5, and the slope is zero
            // at both ends.
            val blend = ease * ease * ease * (10f - 15f * ease + 6f * ease * ease)
            val startX = card.gatherX + WIDTH * .5f
            val startY = card.gatherY + GATHER_CENTER_Y
            card.x = startX + (card.spreadX - startX) * blend
            card.y = startY + (card.spreadY - startY) * blend
            card.rotation = card.gatherRotation + (fanRotations[i] - card.gatherRotation) * blend
        }

        // The spread ends by elapsed time, not by reading the blends; at this point every blend
        // has reached 1.
        if (spreadTime >= SPREAD_TIME) {
            state = ShuffleState.AUTOMATIC_SHUFFLING
        }
    }

    data class TrajectoryState(val position: Float, val velocity: Float)

}
