/*
 * Projects stars from a CSV asset onto a bitmap centred on a given sky direction, then scatters
 * seeded background particles. loadStars fills four parallel arrays once. renderStars then runs
 * each star through a tangent-plane projection and skips those far from the view, off screen or
 * inside the central radius. It sizes, fades and tints one shared radial glow sprite by
 * brightness. glowScale and StarSizeTable fade stars and particles in with distance from the
 * center, and bright stars can be handed back as Star objects for the caller to draw.
 */
package app.renrolor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.RadialGradient
import android.graphics.RectF
import android.graphics.Shader
import java.util.Random
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

object StarField {
    /**
     * Right ascension in degrees, parallel by index with starDec, starMagnitude and starTint.
     */
    private var starRa = FloatArray(0)
    private var starDec = FloatArray(0)
    private var starMagnitude = FloatArray(0)
    /** Color tint: low values blue-white, high values warm. */
    private var starTint = FloatArray(0)

    @Synchronized
    fun loadStars(context: Context) {
        // Loads only once; until then the arrays are empty and renderStars draws only particles.
        if (starRa.isNotEmpty()) return
        // Each kept line is ra,dec,magnitude with an optional fourth tint value; a missing or
        // unparsable tint becomes 0.6, which gets no filter.
        val lines = context.assets.open("renrolor/stars.csv").bufferedReader().readLines()
            .filter { it.isNotBlank() && !it.startsWith("#") }
        starRa = FloatArray(lines.size)
        starDec = FloatArray(lines.size)
        starMagnitude = FloatArray(lines.size)
        starTint = FloatArray(lines.size)
        for (i in lines.indices) {
            val parts = lines[i].split(",")
            starRa[i] = parts[0].toFloat()
            starDec[i] = parts[1].toFloat()
            starMagnitude[i] = parts[2].toFloat()
            starTint[i] = parts.getOrNull(3)?.toFloatOrNull() ?: 0.6f
        }
    }

    /**
     * Multiplied over the white sprite: tints above 0.8 use the warm filter and tints below 0.2
     * use the cool one.
     */
    private val warmFilter = PorterDuffColorFilter(0xFFFFEDD1.toInt(), PorterDuff.Mode.MULTIPLY)
    private val coolFilter = PorterDuffColorFilter(0xFFD1E0FF.toInt(), PorterDuff.Mode.MULTIPLY)

    /** The glow sprite, for callers that draw deferred stars themselves. */
    val starSprite: Bitmap get() = glowBitmap

    /** Pre-rendered glow bitmap drawn for each star. */
    private val glowBitmap: Bitmap by lazy {
        val size = 64
        val bmp = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val c = Canvas(bmp)
        val p = Paint(Paint.ANTI_ALIAS_FLAG)
        val cx = size / 2f; val r = cx
        // Opaque white at the center, 0x66 alpha at 0.32 of the radius, and transparent at the
        // edge.
        p.shader = RadialGradient(cx, cx, r,
            intArrayOf(0xFFFFFFFF.toInt(), 0x66FFFFFF, 0x00FFFFFF),
            floatArrayOf(0f, 0.32f, 1f), Shader.TileMode.CLAMP)
        c.drawCircle(cx, cx, r, p)
        bmp
    }

    fun renderStars(
        w: Int, h: Int,
        cx: Float, cy: Float,
        raDeg: Double, decDeg: Double,
        halfDiag: Float, scale: Float,
        seed: Long = 7L,
        deferredStars: MutableList<Star>? = null,
        glowStrength: Float = 0f  // 0 = no fading; otherwise scales the fade-in zone around the center
    ): Bitmap {
        val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val c = Canvas(bmp)
        val p = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        // Near the center, about 64 degrees of sky spans the bitmap height.
        val pixelScale = h / Math.toRadians(64.0)
        val ra0 = Math.toRadians(raDeg)
        val dec0 = Math.toRadians(decDeg)
        val sinDec = sin(dec0)
        val cosDec = cos(dec0)
        val tmpRect = RectF()

        val n = starRa.size
        for (i in 0 until n) {
            val ra = Math.toRadians(starRa[i].toDouble())
            val dec = Math.toRadians(starDec[i].toDouble())
            val sinD = sin(dec); val cosD = cos(dec)
            val dRa = ra - ra0
            val cosC = sinD * sinDec + cosD * cosDec * cos(dRa)
            // cosC is the cosine of the angular distance from the view center. Stars below 0.3,
            // about 72.5 degrees away, are dropped before the division by cosC.
            if (cosC < 0.3) continue
            val xi = cosD * sin(dRa) / cosC
            val eta = (sinD * cosDec - cosD * sinDec * cos(dRa)) / cosC
            val px = (cx - xi * pixelScale).toFloat()
            val py = (cy - eta * pixelScale).toFloat()
            // A 4-pixel margin keeps stars whose glow overlaps the edge.
            if (px < -4 || px > w + 4 || py < -4 || py > h + 4) continue
            val offDx = px - cx; val offDy = py - cy
            val dist = sqrt((offDx * offDx + offDy * offDy).toDouble()).toFloat()
            if (dist < halfDiag) continue // skip the center region
            val mag = starMagnitude[i]
            // Flux is relative to magnitude 4: magnitude 4 gives 1 and 6.5 gives 0.1, while 1.5
            // would give 10 but is capped at 3.
            val flux = 10.0.pow(-0.4 * (mag - 4.0)).coerceAtMost(3.0).toFloat()
            // For example, flux 1 gives radius 1.3; flux above 1.5 no longer enlarges the star.
            val radius = 0.65f + 0.65f * flux.coerceAtMost(1.5f)
            val radiusPx = radius * scale * 2.2f
            // For example, flux 0.1 gives an alpha of about 0.35.
            val alpha = minOf(1f, flux.pow(0.45454544f))  // inverse 2.2 gamma

            // Fade stars in with distance from the center
            val zone = glowScale(dist, glowStrength, flux) * alpha
            // The faded value is the final opacity, and stars below 0.02 are skipped entirely.
            if (zone < 0.02f) continue

            val tint = starTint[i]
            val filter: ColorFilter? = when {
                tint > 0.8f -> warmFilter
                tint < 0.2f -> coolFilter
                else -> null
            }

            // Defer bright stars to overlay if list provided
            if (deferredStars != null && flux > 0.45f) {
                // Deferred stars are not drawn here; the caller receives their position, size,
                // opacity and filter instead.
                deferredStars.add(Star(px, py, radiusPx, zone, filter))
                continue
            }

            // Draw the glow bitmap for this star
            p.alpha = (zone * 255).toInt()
            p.colorFilter = filter
            tmpRect.set(px - radiusPx, py - radiusPx, px + radiusPx, py + radiusPx)
            c.drawBitmap(glowBitmap, null, tmpRect, p)
        }

        // Faint background particles
        val random = Random(seed)
        // 2600 particles per million pixels, computed in Long; 1080×1920 gives 5391.
        val bgDensity = (2600L * w * h / 1_000_000).toInt()
        p.colorFilter = null
        val particlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        particlePaint.color = 0xFFEDEAF3.toInt()
        val bgRadius = scale * 0.45f
        for (i in 0 until bgDensity) {
            val x = random.nextFloat() * w
            val y = random.nextFloat() * h
            // All three random values are drawn before the skips, so a given seed always yields
            // the same particle layout.
            val brightness = random.nextFloat()
            val ox = x - cx; val oy = y - cy
            val distSq = ox * ox + oy * oy
            if (distSq < halfDiag * halfDiag) continue // skip the center region
            val zone = glowScale(sqrt(distSq.toDouble()).toFloat(), glowStrength, 0f)
            if (zone < 0.02f) continue
            // Opacity runs from 0.08 to 0.42 before zone is applied; the fourth power keeps most
            // particles faint.
            val a = (0.08f + 0.34f * brightness * brightness * brightness * brightness) * zone
            particlePaint.alpha = (a * 255).toInt()
            c.drawCircle(x, y, bgRadius, particlePaint)
        }
        return bmp
    }

    private fun smoothstep(edge0: Float, edge1: Float, x: Float): Float {
        val t = ((x - edge0) / (edge1 - edge0)).coerceIn(0f, 1f)
        return t * t * (3 - 2 * t)
    }

    /**
     * The mag argument receives flux: stars pass their flux and particles pass 0, which selects
     * SMALL. With glowStrength 100 and SMALL, inner is 115 and outer is 220, so dist 167.5 returns
     * 0.5.
     */
    private fun glowScale(dist: Float, glowStrength: Float, mag: Float): Float {
        if (glowStrength <= 0f) return 1f
        // Zone boundaries scale with star flux: brighter stars get larger star areas
        val t = when {
            mag < 0.4f -> StarSizeTable.SMALL
            mag < 1.2f -> StarSizeTable.MEDIUM
            else       -> StarSizeTable.LARGE
        }
        val inner = t[0] * glowStrength
        val outer = t[1] * glowStrength
        return smoothstep(inner, outer, dist)
    }

    /** A bright star deferred for drawing by the caller. */
    class Star(val x: Float, val y: Float, val radius: Float, val alpha: Float, val colorFilter: ColorFilter?) {
        val phase: Float // twinkle phase offset
        private val speed: Float  // twinkle speed (0.7~1.8)

        init {
            // Derives a pseudo-random fraction t in [0, 1) from the position, so a star at the
            // same spot always gets the same phase.
            val s = sin((x * 12.9898f + y * 78.233f)) * 43758.5453f
            val t = s - floor(s)
            phase = t * 6.283f
            // Speed rises linearly with phase, from 0.7 up to 1.8.
            speed = 0.7f + phase / 6.283f * 1.1f
        }
    }

    /**
     * Fade zone thresholds, multiplied by glowStrength and used as smoothstep(inner, outer, dist):
     *  - inner: no star is shown closer to the center than this
     *  - outer: stars are fully shown beyond this
     *  Brighter stars use larger values.
     */
    private object StarSizeTable {
        val SMALL  = floatArrayOf(1.15f, 2.2f)
        val MEDIUM = floatArrayOf(1.4f,  2.4f)
        val LARGE  = floatArrayOf(1.6f,  2.6f)
    }
}
