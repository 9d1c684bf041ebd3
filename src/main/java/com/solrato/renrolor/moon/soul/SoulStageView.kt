/*
 * Draws a full-screen night scene with a rendered moon, a star field, a colored bloom, header
 * icons and up to three text lines, and exposes animatable properties that invalidate the view
 * when set. Moon bitmaps are rendered on one worker thread, and star bitmaps plus a blurred frost
 * backdrop on another. Both workers post their results back to the main thread, which swaps them
 * in and redraws. The moon path double-buffers: refreshMoonBitmap hands the spare buffer to the
 * worker, and applyBackdrop swaps it in and replays any request that arrived meanwhile.
 * onSizeChanged fixes the moon diameter, allocates the buffers and requests the first star render,
 * and the same drawing helpers also build a fixed-size share card.
 */
package com.solrato.renrolor.moon.soul

import almanac.MoonRenderer
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.PorterDuffXfermode
import android.graphics.RadialGradient
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.solrato.renrolor.moon.MoonPhaseView
import com.solrato.renrolor.moon.GlowRenderer
import com.solrato.renrolor.moon.R
import app.renrolor.BoxBlur
import app.renrolor.BrandMark
import app.renrolor.Fonts
import app.renrolor.ShadowPainter
import app.renrolor.StarField
import java.util.Random
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.sin

@SuppressLint("ViewConstructor")
class SoulStageView(context: Context) : View(context) {

    private val moonPhase = MoonPhaseView.EmptyMarker

    private val density = resources.displayMetrics.density
    /** 字号用 sp：随系统字体缩放放大。 */
    private val scaledDensity = resources.displayMetrics.scaledDensity

    var onTap: (() -> Unit)? = null
    var onBack: (() -> Unit)? = null
    var onShare: (() -> Unit)? = null

    /** 毛玻璃背景图就绪时回调。 */
    var onBackdrop: (() -> Unit)? = null

    // ---- 可编排属性 ----
    var moonX = Float.NaN       // NaN = 默认水平居中
        set(v) { field = v; invalidate() }
    /**
     * NaN selects the default position from the moonDrawX/moonDrawY getters, so callers can return
     * to the default by setting NaN again.
     */
    var moonY = Float.NaN       // NaN = 默认 0.39H
        set(v) { field = v; invalidate() }
    var moonScale = 1f
        set(v) { field = v; invalidate() }
    var moonA = 1f
        set(v) { field = v; invalidate() }
    var headerA = 1f
        set(v) { field = v; invalidate() }
    var shareA = 0f
        set(v) { field = v; invalidate() }
    var colorA = 1f
        set(v) { field = v; invalidate() }
    var textA = 1f
        set(v) { field = v; invalidate() }
    var accentHalo = 0f
        set(v) { field = v; invalidate() }
    /** 暗面透明度；变化时重新渲染月球位图。 */
    var darkAlpha = 0.18f
        set(v) { if (field == v) return; field = v; refreshMoonBitmap(elongation) }
    /** 月亮气质配色；变更时清空缓存的全屏渐变。 */
    var look: MoonLookRegistry.Look? = null
        set(v) {
            field = v
            cachedShader = null
            invalidate()
        }
    /**
     * Scales the radius of the bloom mask in drawBloom; onDraw skips the bloom at or below 0.001,
     * and at 0.999 or above the bloom fills the whole screen.
     */
    var bloom = 0f           // 彩色光从月轮蔓延到全屏（0..1），圆形半径 ∝ bloom
        set(v) { field = v; invalidate() }
    /**
     * bloomX and bloomY have no invalidating setter, so they take effect on the next redraw, for
     * example one triggered by setting bloom.
     */
    var bloomX = 0f          // 蔓延圆心（屏幕坐标）
    var bloomY = 0f

    // 月相角（度）；设置时重新渲染月球位图
    var elong: Double
        get() = elongation
        set(value) { refreshMoonBitmap(value) }

    /** 月体柔辉强度（0..1）。 */
    var pulse = 0f
        set(v) { field = v; invalidate() }

    /** 文字整体纵向偏移。 */
    var textDy = 0f
        set(v) { field = v; invalidate() }

    var title: String = "月亮灵魂人格"
        set(v) { field = v; invalidate() }
    var subtitle: String = "出生那天的月亮，藏着一个人本来的样子"
        set(v) { field = v; invalidate() }
    var line3: String = ""
        set(v) { field = v; invalidate() }
    /**
     * The alpha byte of this color is also multiplied by textA in onDraw, so the default 0x8C
     * gives the subtitle at most 140/255 opacity.
     */
    var subColor = 0x8CFFFFFF.toInt()
        set(v) { field = v; invalidate() }

    private val fillPaint = Paint()   // 全屏气质色
    /**
     * DST_IN keeps the layer's pixels only where the mask gradient is opaque, which is how
     * drawBloom cuts the full-screen fill down to a feathered circle.
     */
    private val maskPaint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN) }
    private val bloomPaint = Paint()
    private val haloPaint = Paint()
    /**
     * Cleared when look changes and in onSizeChanged, because the gradient's center and radius
     * depend on the look colors and the view size.
     */
    private var cachedShader: Shader? = null

    private val backgroundPaint = Paint()
    private val moonBackPaint = Paint()
    private val starPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val starRect = RectF()
    private val textBounds = Rect()

    /**
     * The fixed seed 11 gives the same 96x96 gray noise tile on every run; it is built lazily on
     * first draw and tiled across the canvas.
     */
    private val grainP: Paint by lazy {
        val n = 96; val noise = Random(11)
        val pixels = IntArray(n * n) {
            val v = noise.nextInt(256)
            (0xFF shl 24) or (v shl 16) or (v shl 8) or v
        }
        Paint().apply {
            shader = BitmapShader(
                Bitmap.createBitmap(pixels, n, n, Bitmap.Config.ARGB_8888),
                Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
            // Alpha 6 out of 255 keeps the grain barely visible over the background and the
            // full-screen bloom.
            alpha = 6
        }
    }

    private var latitude = 0.0
    private var longitude = 0.0

    // ====== 月球渲染 ======
    private var elongation = 0.0
    private val renderer = MoonRenderer(context)
    private var currentBitmap: Bitmap? = null
    /**
     * previousBitmap is the star bitmap being faded out while crossfade rises toward 1.
     */
    private var previousBitmap: Bitmap? = null
    /** 当前显示的月球位图。 */
    private var moonBitmap: Bitmap? = null
    private var moonGlyph: GlowRenderer.GlowBitmap? = null
    /** 下一次渲染的目标缓冲。 */
    private var fadeFromBitmap: Bitmap? = null
    /** 备用缓冲：当前月球位图尺寸不符时顶上。 */
    private var pendingBitmap: Bitmap? = null
    /** 渲染进行中；期间的请求记在 pendingElongation，完成后补发。 */
    private var rendering = false
    @Volatile
    private var pendingElongation = Double.NaN
    /** 月球渲染线程。 */
    private var moonThread = HandlerThread("soul-moon").apply { start() }
    private var moonHandler = Handler(moonThread.looper)
    /** 工作线程已随 detach 退出，attach 时重建。 */
    private var workersQuit = false
    /**
     * Base moon diameter in pixels from computeMoonDiameter; it stays 0 until the first
     * onSizeChanged, and refreshMoonBitmap does nothing until a buffer of this width exists.
     */
    var moonD = 0
        private set

    /** 星空 + 月光晕染缩小模糊后的毛玻璃背景。 */
    @Volatile
    var backdrop: Bitmap? = null
        private set

    // ====== 星空：后台渲染 + 交叉淡化 ======
    private var starThread = HandlerThread("soul-stars").apply { start() }
    private var starHandler = Handler(starThread.looper)
    /**
     * Both workers post their results through this handler, so every field they hand over is
     * assigned on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private var stars2: List<StarField.Star> = emptyList()
    private var previousStars: List<StarField.Star> = emptyList()
    /**
     * 1 means only the current star layer shows, and 0 means only the previous one; renderFrost
     * animates it from 0 to 1.
     */
    private var crossfade = 1f

    // ====== 文字：标题 + 副标题 + 第三行 ======
    private val titlePaint = createLabelPaint(26f, 0.16f, Fonts.serifBold, 0xFFF2ECDD.toInt())
    private val subtitlePaint = createLabelPaint(14f, 0.08f, Typeface.DEFAULT, 0x8CFFFFFF.toInt())
    private val linePaint = createLabelPaint(12f, 0.04f, Typeface.DEFAULT, 0x6BFFFFFF)
    private val glowPaint = Paint()

    // ====== UI ======
    private val arrowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 1.4f * density
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        color = 0xFFEEE8DC.toInt()
    }
    private val arrowPath = Path()
    private val backHitRect = RectF()
    private val shareHitRect = RectF()
    /** 顶部 header 与文字区域；落在其中的星星会被压暗。 */
    private val hitRects = arrayOf(RectF(), RectF())
    /**
     * A missing drawable becomes null here, and drawShareIcon then still sets the share hit
     * rectangle but draws nothing.
     */
    private val shareDrawable: Drawable? =
        runCatching { context.getDrawable(R.drawable.moon_icon_share) }.getOrNull()

    init {
        StarField.loadStars(context)
        isClickable = true
    }

    private var frameCounter = 0

    // ---------- 月球位图渲染：工作线程渲染，主线程交换 ----------

    fun refreshMoonBitmap(elong: Double) {
        // elongation is stored even when the render is deferred, so later full redraws and star
        // renders use the newest angle.
        elongation = elong
        pendingElongation = elong
        val from = fadeFromBitmap
        val size = moonD
        // The request stays recorded in pendingElongation when a render is running or when no
        // buffer of the current diameter exists yet; applyBackdrop or allocateBitmaps replays it
        // later.
        if (rendering || from == null || from.width != size) return
        rendering = true
        pendingElongation = Double.NaN
        // target is the spare buffer, not moonBitmap, so the worker writes into a bitmap that
        // onDraw is not showing.
        val target = from
        moonHandler.post { renderBackdrop(elong, target, size) }
    }

    fun requestRender(animate: Boolean) {
        val w = width
        val h = height
        if (w == 0 || h == 0) return
        // Each request bumps frameCounter, and renderFrost discards any result whose token is no
        // longer the latest, so only the newest of overlapping renders is shown.
        val token = ++frameCounter
        val cx = w / 2f
        val cy = h * 0.39f
        // The location and angle are copied into locals so the worker uses the values from the
        // moment of the request.
        val lat = latitude
        val lon = longitude
        val el = elongation
        starHandler.post { renderFrost(w, h, cx, cy, lat, lon, el, token, animate) }
    }

    /** 工作线程：按新尺寸分配两块缓冲，回主线程交付后渲染。 */
    private fun allocateBitmaps(size: Int) {
        // Runs on the moon thread, so the renderer is resized in order with renders posted
        // earlier.
        renderer.setSize(size)
        val from = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val pending = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        // The two buffers are given opposite roles, and the refresh then starts the first render
        // at the new size with the stored elongation.
        mainHandler.post { fadeFromBitmap = pending; pendingBitmap = from; refreshMoonBitmap(elongation) }
    }

    /** 工作线程：渲染进目标缓冲并生成光晕。 */
    private fun renderBackdrop(elong: Double, target: Bitmap, size: Int) {
        // The worker fills target in place, and the glow is built from the brightness the renderer
        // reports for that render.
        renderer.render(elong, darkAlpha, target, 9f)
        val glyph = GlowRenderer.createGlow(renderer.brightness, size)
        mainHandler.post { applyBackdrop(target, glyph, size) }
    }

    private fun applyBackdrop(target: Bitmap, glyph: GlowRenderer.GlowBitmap, size: Int) {
        // On the first render moonBitmap is null, so the spare pendingBitmap becomes the next
        // target; afterwards the displaced moonBitmap is recycled as the target, and the two
        // buffers alternate.
        val displaced = if (moonBitmap?.width == size) moonBitmap ?: pendingBitmap else pendingBitmap
        pendingBitmap = null
        moonBitmap = target
        fadeFromBitmap = displaced
        moonGlyph = glyph
        rendering = false
        invalidate()
        // Only the last angle requested during the render is replayed, because each
        // refreshMoonBitmap call overwrote pendingElongation.
        val queued = pendingElongation
        if (!queued.isNaN()) refreshMoonBitmap(queued)      // 补发渲染期间最后一次请求
    }

    /** 星空渲染（工作线程）：星图 + 毛玻璃背景，主线程交换并交叉淡化。 */
    private fun renderFrost(
        w: Int, h: Int, cx: Float, cy: Float, lat: Double, lon: Double,
        el: Double, token: Int, animate: Boolean,
    ) {
        val sharpList = mutableListOf<StarField.Star>()
        // Stars within the moon radius plus 4dp are reported as occluded to StarField, and the
        // radius also sets the glow strength.
        val moonRadius = moonD / 2f
        val starBitmap = StarField.renderStars(
            w, h, cx, cy, lat, lon, moonRadius + 4 * density, density,
            deferredStars = sharpList, glowStrength = moonRadius,
        )
        // The frost backdrop is built on this worker too, so the blur does not run on the main
        // thread.
        val frost = buildFrostBitmap(w, h, starBitmap, sharpList, el)
        mainHandler.post {
            if (token != frameCounter) return@post          // 被更新的刷新覆盖，丢弃
            backdrop = frost
            onBackdrop?.invoke()
            // With animate = true, or when no star bitmap exists yet, the new layer replaces the
            // old one at once; otherwise the old one is kept for a 560 ms crossfade.
            if (animate || currentBitmap == null) {
                currentBitmap = starBitmap
                stars2 = sharpList
                previousBitmap = null
                previousStars = emptyList()
                crossfade = 1f
                invalidate()
            } else {
                // The outgoing bitmap and sharp-star list move to the previous slots, and onDraw
                // fades them out by 1 - crossfade.
                previousBitmap = currentBitmap
                currentBitmap = starBitmap
                previousStars = stars2
                stars2 = sharpList
                crossfade = 0f
                ValueAnimator.ofFloat(0f, 1f).apply {
                    duration = 560
                    addUpdateListener { crossfade = it.animatedValue as Float; invalidate() }
                    start()
                }
            }
        }
    }

    /** 缩小 6 倍画底色、月光晕染与星星，再模糊成毛玻璃背景。 */
    fun buildFrostBitmap(w: Int, h: Int, starBitmap: Bitmap, list: List<StarField.Star>, elong: Double): Bitmap {
        // Working at one sixth of the view size keeps the blur cheap; for example, 1080x2400
        // becomes 180x400, and max(1, …) keeps tiny views at least 1 pixel.
        val sw = max(1, w / 6)
        val sh = max(1, h / 6)
        val small = Bitmap.createBitmap(sw, sh, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(small)
        val fw = w.toFloat()
        val fh = h.toFloat()
        // The scale lets all drawing below use full-size view coordinates on the small bitmap.
        canvas.scale(sw / fw, sh / fh)
        val bgPaint = Paint()
        bgPaint.shader = LinearGradient(
            0f, 0f, 0f, fh,
            intArrayOf(0xFF070B18.toInt(), 0xFF070B18.toInt(), 0xFF151C36.toInt()),
            floatArrayOf(0f, 0.2f, 1f), Shader.TileMode.CLAMP,
        )
        canvas.drawRect(0f, 0f, fw, fh, bgPaint)
        // The moon glow is centered at 0.39H, the default moon position, so the backdrop matches
        // the stage behind the moon.
        canvas.drawRect(0f, 0f, fw, fh, createMoonGradient(Paint(), fw / 2f, 0.39f * fh, moonD.toFloat(), elong))
        val spritePaint = Paint(Paint.FILTER_BITMAP_FLAG)
        canvas.drawBitmap(starBitmap, 0f, 0f, spritePaint)
        for (st in list) {
            spritePaint.alpha = (255 * st.alpha).toInt()
            spritePaint.colorFilter = st.colorFilter
            canvas.drawBitmap(
                StarField.starSprite, null,
                RectF(st.x - st.radius, st.y - st.radius, st.x + st.radius, st.y + st.radius), spritePaint,
            )
        }
        // The blur radius is 22dp in full-size pixels, divided by the same factor of 6; at density
        // 3 it is 11 pixels on the small bitmap.
        return BoxBlur.blur(small, density * 22f / 6)
    }

    /** 设置观测位置；位置不变且已有星图时忽略。 */
    fun setGeoPosition(latitude: Double, longitude: Double) {
        // The early return applies only after a star bitmap exists, so the first call always
        // renders even at latitude and longitude 0.
        if (latitude == this.latitude && longitude == this.longitude && currentBitmap != null) return
        this.latitude = latitude
        this.longitude = longitude
        // Passing animate = true when no stars exist makes the first render appear at once; later
        // location changes crossfade.
        requestRender(animate = currentBitmap == null)
    }

    // ---------- 测量 ----------

    val moonCenterY: Float
        get() = height * 0.39f

    val centerX: Float
        get() = width / 2f

    /**
     * moonScale multiplies only the drawn size; moonD and the backdrop gradients keep the unscaled
     * diameter.
     */
    val moonDrawSize: Float
        get() = moonD * moonScale

    val moonDrawX: Float
        get() = if (moonX.isNaN()) centerX else moonX

    val moonDrawY: Float
        get() = if (moonY.isNaN()) moonCenterY else moonY

    /**
     * Takes a width share of 0.56 on screens shorter than 700dp and 0.61 otherwise, capped by
     * 260dp and 30% of the height. For example, 1080x2400 at density 3 gives min(658.8, 780, 720),
     * so 658.
     */
    fun computeMoonDiameter(w: Int, h: Int): Int {
        val isSmallDevice = h / density < 700
        val widthRatio = if (isSmallDevice) 0.56f else 0.61f
        val widthBasedDiameter = w * widthRatio
        val handlingMaxSize = density * 260f
        val handlingMaxHeightRatio = h * 0.30f
        val maximumDiameter = minOf(handlingMaxSize, handlingMaxHeightRatio)
        val finalDiameter = minOf(widthBasedDiameter, maximumDiameter)
        return finalDiameter.toInt()
    }

    fun textBaseline(): Float {
        // Measured from the default moon center, so moving the moon through moonX or moonY does
        // not move the text.
        val moonBottom = moonCenterY + moonD / 2f
        val isSmallDevice = height / density < 700
        // For example, 1080x2400 at density 3 gives moonBottom 936 + 329 = 1265 and an offset of
        // 79 × 3 = 237, so a baseline of 1502.
        val textOffset = (if (isSmallDevice) 56f else 79f) * density
        return moonBottom + textOffset
    }

    fun createLabelPaint(size: Float, spacing: Float, typeface: Typeface, color: Int): Paint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.typeface = typeface
            textSize = size * scaledDensity
            letterSpacing = spacing
            textAlign = Paint.Align.CENTER
            this.color = color
            // ShadowPainter adds its text shadow scaled by density to every label paint made here.
            ShadowPainter.applyShadow(this, density)
        }

    // ---------- 绘制 ----------

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // moonD is set here on the main thread before the buffer allocation is posted, so
        // refreshMoonBitmap rejects buffers of the old size until the new ones arrive.
        val size = computeMoonDiameter(w, h)
        moonD = size
        cachedShader = null
        moonHandler.post { allocateBitmaps(size) }
        backgroundPaint.shader = LinearGradient(
            0f, 0f, 0f, h.toFloat(),
            intArrayOf(0xFF070B18.toInt(), 0xFF070B18.toInt(), 0xFF151C36.toInt()),
            floatArrayOf(0f, 0.2f, 1f), Shader.TileMode.CLAMP,
        )
        // animate = true makes the first star render at the new size replace the old bitmap at
        // once, without a crossfade.
        requestRender(animate = true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // On the first attach the threads created with the fields are still alive, so nothing
        // needs rebuilding.
        if (!workersQuit) return
        workersQuit = false
        moonThread = HandlerThread("soul-moon").apply { start() }
        moonHandler = Handler(moonThread.looper)
        starThread = HandlerThread("soul-stars").apply { start() }
        starHandler = Handler(starThread.looper)
        // Work posted while the loopers were dead was dropped, so buffers and stars are rebuilt.
        rendering = false
        val size = moonD
        if (size > 0) moonHandler.post { allocateBitmaps(size) }
        requestRender(animate = currentBitmap == null)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // quitSafely lets already-due messages finish but drops later ones, which is why
        // onAttachedToWindow rebuilds the threads and reposts the work.
        moonThread.quitSafely()
        starThread.quitSafely()
        workersQuit = true
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        val dp = density

        // The layers are painted back to front: background, grain, moon glow, star bitmaps, sharp
        // stars, bloom, halo, moon, header and text.
        canvas.drawRect(0f, 0f, w, h, backgroundPaint)
        canvas.drawRect(0f, 0f, w, h, grainP)

        // 月光晕染 + 星空交叉淡化
        val cxStage = w / 2f
        val cyStage = moonCenterY
        // A new RadialGradient is built on every frame from the current elongation.
        canvas.drawRect(0f, 0f, w, h, createMoonGradient(moonBackPaint, cxStage, cyStage, moonD.toFloat(), elongation))
        previousBitmap?.let {
            starPaint.alpha = (255 * (1f - crossfade)).toInt()
            canvas.drawBitmap(it, 0f, 0f, starPaint)
        }
        currentBitmap?.let {
            starPaint.alpha = (255 * crossfade).toInt()
            canvas.drawBitmap(it, 0f, 0f, starPaint)
        }
        // 清晰星层：新旧两套列表按 crossfade 交叉淡化
        val nowSec = SystemClock.uptimeMillis() / 1000f
        // The previous list is drawn first at 1 - crossfade; after the fade ends its alpha is 0,
        // and drawStars returns at once.
        drawStars(canvas, previousStars, 1f - crossfade, nowSec)
        drawStars(canvas, stars2, crossfade, nowSec)
        starPaint.alpha = 255
        starPaint.colorFilter = null

        // 彩色光从 (bloomX, bloomY) 向外蔓延
        if (bloom > 0.001f && colorA > 0.001f) drawBloom(canvas, w, h)

        // 月球
        val cx = moonDrawX
        val cy = moonDrawY
        val md = moonDrawSize
        // Both the halo strength and the moon alpha must exceed 0.01 for the halo to be drawn.
        if (accentHalo > 0.01f && moonA > 0.01f) {
            drawAccentHalo(canvas, cx, cy, md, moonA)
        }
        if (pulse > 0.01f) drawMoonGlow(canvas, cx, cy)
        drawMoon(canvas, cx, cy, md, moonA)

        // 顶部 header：品牌标 + 返回箭头 + 分享图标
        val headerY = h * 0.086f
        // The back and share hit rectangles are updated only inside this branch, while the header
        // is drawn.
        if (headerA > 0.01f) {
            BrandMark.drawLabelWithAlpha(context, canvas, cxStage, headerY, 24f * dp,
                18f * scaledDensity, 8f * dp,
                0xFFEFE3C2.toInt(), 0xFFF4EFE3.toInt(),
                0.08f, headerA)
            drawBackArrow(canvas, 26f * dp, headerY)
            if (shareA > 0.01f) drawShareIcon(canvas, w - 26f * dp, headerY)
        }
        // This rectangle is set after drawStars has run for this frame, so the stars are dimmed
        // using the rectangles from the previous frame.
        hitRects[0].set(cxStage - 90f * dp, headerY - 26f * dp, cxStage + 90f * dp, headerY + 26f * dp)

        // 标题 / 副标题 / 第三行
        if (textA > 0.01f) {
            val textTop = textBaseline() + textDy
            titlePaint.getTextBounds("月", 0, 1, textBounds)
            // getTextBounds on a single glyph returns a negative top, so subtracting it puts the
            // top of the glyph at textTop instead of the baseline.
            var ty = textTop - textBounds.top
            titlePaint.alpha = (255 * textA).toInt()
            canvas.drawText(title, cxStage, ty, titlePaint)
            subtitlePaint.getTextBounds("月", 0, 1, textBounds)
            ty = ty + 12f * dp - textBounds.top
            subtitlePaint.color = subColor
            // Uses the alpha byte of subColor times textA, because assigning the color just above
            // reset the paint's alpha.
            subtitlePaint.alpha = ((subColor ushr 24) * textA).toInt()
            canvas.drawText(subtitle, cxStage, ty, subtitlePaint)
            if (line3.isNotEmpty()) {
                linePaint.getTextBounds("月", 0, 1, textBounds)
                ty = ty + 10f * dp - textBounds.top
                // 0x6B is the alpha of linePaint's original color, so textA fades the third line
                // down from that level.
                linePaint.alpha = (0x6B * textA).toInt()
                canvas.drawText(line3, cxStage, ty, linePaint)
            }
            val subHalf = subtitlePaint.measureText(subtitle) / 2f
            // The text rectangle is based on the subtitle's width plus 16dp of padding and extends
            // 14dp below the last baseline drawn.
            hitRects[1].set(cxStage - subHalf - 16f * dp, textTop - 16f * dp,
                cxStage + subHalf + 16f * dp, ty + 14 * dp)
        } else {
            hitRects[1].setEmpty()
        }

        // Redrawing every 50 ms, about 20 frames per second, keeps the twinkle running whenever
        // sharp stars exist and the view is attached.
        if (isAttachedToWindow && (stars2.isNotEmpty() || previousStars.isNotEmpty())) {
            postInvalidateDelayed(50)
        }
    }

    // ---------- 星空绘制 ----------

    /** 当前星表中 alpha 最高的 8 颗星，做呼吸闪烁。 */
    private var starSet: Set<StarField.Star> = emptySet()
    private var stars: List<StarField.Star>? = null
    fun drawStars(canvas: Canvas, list: List<StarField.Star>, baseAlpha: Float, nowSec: Float) {
        // Skipping before the cache check keeps a fully faded list from replacing the twinkle set
        // of the visible list.
        if (baseAlpha <= 0f) return
        // 列表只在渲染完成时整体替换，按引用判定即可，避免每帧重新排序
        if (stars !== list) {
            stars = list
            // During a crossfade both lists are drawn each frame, so the reference changes on each
            // call and this sort runs twice per frame.
            starSet = list.sortedByDescending { it.alpha }.take(8).toSet()
        }
        list.forEach { st ->
            var m = 1f; var sc = 1f
            if (st in starSet) {
                // 每颗星的周期与相位都取自 st.phase，彼此不同步
                val e = sin(6.283f * nowSec / ((st.phase / 6.283f) * 3f + 3f) + st.phase) * 0.5f + 0.5f
                // e runs from 0 to 1. For example, phase 3.14 gives a period of about 4.5 s, and e
                // = 0.5 gives brightness 0.7 and size 1.0.
                m = (1f - 0.4f) * e + 0.4f           // 亮度 0.4..1
                sc = 1f - 0.1f + 2 * 0.1f * e        // 尺寸 0.9..1.1
            }
            // 落在 header / 文字区域内的星压暗到 1/4
            for (rect in hitRects) {
                // break stops at the first matching rectangle, so a star inside both rectangles is
                // dimmed only once.
                if (rect.contains(st.x, st.y)) { m *= 0.25f; break }
            }
            // The alpha is clamped because the twinkle factors and baseAlpha multiply the star's
            // own alpha.
            starPaint.alpha = (255 * st.alpha * m * baseAlpha).toInt().coerceIn(0, 255)
            starPaint.colorFilter = st.colorFilter
            val r = st.radius * sc
            starRect.set(st.x - r, st.y - r, st.x + r, st.y + r)
            canvas.drawBitmap(StarField.starSprite, null, starRect, starPaint)
        }
    }

    // ---------- 全屏气质色（同心蔓延蒙版） ----------

    /** 气质色径向渐变（内/中/外三色），结果缓存到 cachedShader。 */
    fun createLookShader(w: Float, h: Float): Shader {
        // The cached shader is reused until look changes or the size changes; the arguments are
        // ignored on a cache hit.
        cachedShader?.let { return it }
        // When no look is set, the first entry from MoonLookRegistry.looks() is used.
        val lk = this.look ?: MoonLookRegistry.looks()[0]
        val radius = maxOf(w, h) * 0.95f
        val x0 = 0.75f * w
        val y0 = h * 0.2f
        return RadialGradient(
            x0, y0, radius,
            intArrayOf(lk.innerColor(), lk.midColor(), lk.outerColor()),
            floatArrayOf(0f, 0.6f, 1f), Shader.TileMode.CLAMP,
        ).apply {
            // Scaling 1.2 horizontally and 0.8 vertically around the gradient center stretches the
            // circle into a wide ellipse centered high on the right.
            setLocalMatrix(Matrix().apply { setScale(1.2f, 0.8f, x0, y0) })
            cachedShader = this
        }
    }

    /**
     * Paints the look gradient either over the whole screen or inside a feathered circle around
     * (bloomX, bloomY), then adds an accent ring at the circle's edge.
     */
    fun drawBloom(canvas: Canvas, w: Float, h: Float) {
        // Combines the accent color's RGB with an alpha of alpha × t, so t shapes the ring's
        // profile across the gradient stops.
        fun withAlpha(alpha: Float, look: MoonLookRegistry.Look, t: Float): Int =
            ((255 * alpha * t).toInt().coerceIn(0, 255) shl 24) or (look.accentColor() and 0xFFFFFF)

        fillPaint.shader = createLookShader(w, h)
        fillPaint.alpha = (255 * colorA).toInt()
        // At full bloom no layer is needed; grain is painted again because the fill covers the
        // grain drawn earlier.
        if (bloom >= 0.999f) {                    // 全屏盖完：单次全屏填充
            canvas.drawRect(0f, 0f, w, h, fillPaint)
            canvas.drawRect(0f, 0f, w, h, grainP)
            return
        }
        val maxDist = max(bloomX, w - bloomX).toDouble()
        val maxDistH = max(bloomY, h - bloomY).toDouble()
        // Uses the distance to the farthest corner plus the 120dp feather. For example, 1080x2400
        // at density 3 with center (540, 936) gives hypot(540, 1464) ≈ 1560 + 360 = 1920, and
        // bloom 0.5 gives a reach of 960.
        val reach = (hypot(maxDist, maxDistH).toFloat() + density * 120f) * bloom
        val edge = density * 120f                 // 边界羽化宽度
        // 离屏层：先铺满气质色，再用径向蒙版（DST_IN）裁成圆
        val layer = canvas.saveLayer(0f, 0f, w, h, null)
        canvas.drawRect(0f, 0f, w, h, fillPaint)
        // Solid to reach - edge and transparent at reach; with reach 960 and edge 360, the middle
        // stop is 0.625. The extra 120dp means the solid part reaches the farthest corner at bloom
        // 1.
        maskPaint.shader = RadialGradient(
            bloomX, bloomY, max(1f, reach),
            intArrayOf(0xFF000000.toInt(), 0xFF000000.toInt(), 0x00000000),
            floatArrayOf(0f, ((reach - edge) / max(1f, reach)).coerceIn(0f, 0.999f), 1f),
            Shader.TileMode.CLAMP,
        )
        canvas.drawRect(0f, 0f, w, h, maskPaint)
        // Restoring the layer composites the masked fill onto the canvas at fillPaint's colorA
        // alpha.
        canvas.restoreToCount(layer)

        // 蔓延边缘的强调色光环，随 bloom 增大而减弱
        val look = this.look ?: return
        // The ring fades as bloom grows and is absent when no look is set, even though the fill
        // above uses the fallback look.
        val glow = ((1f - bloom) * 0.45f * colorA).coerceIn(0f, 1f)
        val outer = max(1f, reach)
        // The ring is clear inside reach - 1.6 × edge, peaks at reach - 0.5 × edge and fades to
        // the rim; with reach 960 and edge 360, its stops are 0.4 and 0.8125.
        bloomPaint.shader = RadialGradient(
            bloomX, bloomY, outer,
            intArrayOf(
                withAlpha(glow, look, 0f),
                withAlpha(glow, look, 0f),
                withAlpha(glow, look, 1f),
                withAlpha(glow, look, 0f),
            ),
            floatArrayOf(
                0f,
                ((reach - 1.6f * edge) / outer).coerceIn(0f, 0.99f),
                ((reach - edge * 0.5f) / outer).coerceIn(0f, 0.995f),
                1f,
            ),
            Shader.TileMode.CLAMP,
        )
        canvas.drawRect(0f, 0f, w, h, bloomPaint)
    }

    /** 月光晕染：随月相变浓并向受光侧偏移的径向渐变。 */
    fun createMoonGradient(paint: Paint, cx: Float, cy: Float, size: Float, elong: Double): Paint {
        val rad = Math.toRadians(elong)
        // Maps the angle to 0..1: 0° gives 0, 90° gives 0.5 and 180° gives 1.
        val phase = ((1 - cos(rad)) / 2).toFloat()
        // Alpha rises from 0.05 at 0° to 0.22 at 180°.
        val alpha = 0.17f * phase.toDouble().pow(1.2).toFloat() + 0.05f
        val radius = size / 2
        // The shift peaks near quarter phase and is 0 at 0° and 180°; with radius 329 at 90°, it
        // is 0.35 × 329 × 1 × 0.5 ≈ 58 px to the right.
        val shift = (0.35f * radius * sin(rad) * (1 - phase)).toFloat()
        // Only the alpha varies across the stops; the RGB stays constant.
        fun shade(t: Float): Int = ((255 * alpha * t).toInt().coerceIn(0, 255) shl 24) or 0x3A4878
        // The glow reaches 3.4 times the moon radius. The shader is set on the caller's paint, and
        // that paint is returned, so the same Paint can be reused each frame.
        paint.shader = RadialGradient(
            cx + shift, cy, radius * 3.4f,
            intArrayOf(shade(1f), shade(0.78f), shade(0.37f), shade(0.1f), shade(0f)),
            floatArrayOf(0f, 0.25f, 0.5f, 0.75f, 1f),
            Shader.TileMode.CLAMP,
        )
        return paint
    }

    // ---------- 月球 ----------

    fun drawAccentHalo(canvas: Canvas, cx: Float, cy: Float, size: Float, alpha: Float = 1f) {
        // Draws nothing until a look, a glow glyph and a moon bitmap all exist.
        val look = this.look ?: return
        val glyph = moonGlyph ?: return
        val moon = moonBitmap ?: return
        // The glyph is scaled by the same factor as the moon, so the halo keeps its size relative
        // to the moon at any moonScale.
        val half = glyph.size * (size / moon.width) / 2
        // SRC_IN keeps the glyph's alpha but replaces its color with the opaque accent.
        haloPaint.colorFilter = PorterDuffColorFilter(look.accentColor() or 0xFF000000.toInt(), PorterDuff.Mode.SRC_IN)
        // 140.25 is 0.55 × 255, so the halo is at most about 55% opaque.
        haloPaint.alpha = (accentHalo * 140.25f * alpha).toInt().coerceIn(0, 255)
        haloPaint.isFilterBitmap = true
        canvas.drawBitmap(glyph.bitmap, null, RectF(cx - half, cy - half, cx + half, cy + half), haloPaint)
    }

    fun drawMoon(canvas: Canvas, cx: Float, cy: Float, size: Float, alpha: Float = 1f) {
        // Returns until the first moon render has been swapped in.
        val moon = moonBitmap ?: return
        val scale = size / moon.width
        starPaint.alpha = (255 * alpha).toInt().coerceIn(0, 255)
        // The glow glyph is drawn first so that the moon bitmap covers its center.
        moonGlyph?.let {
            val half = it.size * scale / 2
            canvas.drawBitmap(it.bitmap, null, RectF(cx - half, cy - half, cx + half, half + cy), starPaint)
        }
        val half = size / 2
        canvas.drawBitmap(moon, null, RectF(cx - half, cy - half, cx + half, cy + half), starPaint)
        // starPaint is shared with the star drawing, so its alpha is reset to full afterwards.
        starPaint.alpha = 255
    }

    /**
     * Draws at full alpha without checking accentHalo.
     */
    fun drawMoonWithHalo(c: Canvas, cx: Float, cy: Float, size: Float) {
        drawAccentHalo(c, cx, cy, size)
        drawMoon(c, cx, cy, size)
    }

    // ---------- 月体柔辉 ----------

    fun drawMoonGlow(canvas: Canvas, cx: Float, cy: Float) {
        val r = moonD / 2f
        // pulse is scaled to a peak opacity of 0.16.
        val a = (pulse * 0.16f).coerceIn(0f, 1f)
        // 暖白色 0xFFF4E6，按 t 渐隐
        fun glowColor(t: Float): Int = ((255 * a * t).toInt().coerceIn(0, 255) shl 24) or 0xFFF4E6
        // The stop at 1/2.2 is the moon's rim, so the glow is at full strength under the disc and
        // falls to 0.45 at 1.21 radii, then to 0 at 2.2 radii.
        glowPaint.shader = RadialGradient(
            cx, cy, r * 2.2f,
            intArrayOf(glowColor(1.0f), glowColor(1.0f), glowColor(0.45f), glowColor(0f)),
            floatArrayOf(0f, 0.45454544f, 0.55f, 1f),
            Shader.TileMode.CLAMP,
        )
        canvas.drawCircle(cx, cy, r * 2.2f, glowPaint)
    }

    // ---------- header 图标 ----------

    fun drawBackArrow(canvas: Canvas, x: Float, y: Float) {
        val arm = 7 * density
        // 165.75 is 0.65 × 255, so the arrow is at most 65% opaque.
        arrowPaint.alpha = (headerA * 165.75f).toInt()
        arrowPath.reset()
        val half = 0.5f * arm
        val backX = x + half
        arrowPath.moveTo(backX, y - arm)
        arrowPath.lineTo(x - half, y)
        arrowPath.lineTo(backX, arm + y)
        canvas.drawPath(arrowPath, arrowPaint)
        // The touch rectangle (52dp by 48dp) is larger than the 7dp chevron and extends further to
        // the right.
        backHitRect.set(x - 22 * density, y - 24 * density, x + 30 * density, y + 24 * density)
    }

    fun drawShareIcon(canvas: Canvas, x: Float, y: Float) {
        shareDrawable?.let {
            val half = 24 * density / 2
            it.setBounds((x - half).toInt(), (y - half).toInt(), (x + half).toInt(), (half + y).toInt())
            it.alpha = (255 * shareA * headerA).toInt().coerceIn(0, 255)
            it.draw(canvas)
        }
        // This rectangle is set even when no share drawable loaded, and onTouchEvent checks it
        // only while shareA is above 0.5.
        shareHitRect.set(x - 30 * density, y - 24 * density, x + 22 * density, y + 24 * density)
    }

    // ---------- 触摸 ----------

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only the finger lifting triggers an action, and back takes priority over share, which
        // takes priority over a plain tap anywhere else.
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            when {
                backHitRect.contains(event.x, event.y) -> onBack?.invoke()
                shareA > 0.5f && shareHitRect.contains(event.x, event.y) -> onShare?.invoke()
                else -> onTap?.invoke()
            }
        }
        // Returning true for every event, DOWN included, is what makes the matching UP reach this
        // view.
        return true
    }

    // ---------- 分享卡片生成 ----------

    fun renderShareCard(phase: String, who: String, date: String): Bitmap {
        // Sizes are raw pixels, not scaled by density, since the card has a fixed 1080x1920 size.
        fun createTextPaint(size: Float, spacing: Float, color: Int, typeface: Typeface): Paint =
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                this.typeface = typeface
                textSize = size
                letterSpacing = spacing
                this.color = color
                textAlign = Paint.Align.CENTER
            }

        val w = 1080
        val h = 1920
        // At density 3 this is 1080 / 1179 ≈ 0.916, so density × ratio = 1080 / 393 and stars are
        // sized as if the card were 393dp wide.
        val densityRatio = w / (density * 393f)      // 卡片宽相对 393dp 屏宽的缩放比
        val centerX = w / 2f
        // Unlike the stage, the card places the moon center at 0.422H and uses a fixed diameter of
        // 0.545 × width.
        val moonCenterY = h * 0.422f
        val moonDiameter = w * 0.545f

        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // 背景渐变（与舞台相同）
        val bgPaint = Paint()
        bgPaint.shader = LinearGradient(
            0f, 0f, 0f, h.toFloat(),
            intArrayOf(0xFF070B18.toInt(), 0xFF070B18.toInt(), 0xFF151C36.toInt()),
            floatArrayOf(0f, 0.2f, 1f), Shader.TileMode.CLAMP
        )
        canvas.drawRect(0f, 0f, w.toFloat(), h.toFloat(), bgPaint)

        // 月光晕染
        val moonPaint = Paint()
        // The glow uses the view's current elongation, matching the moon bitmap that drawMoon
        // scales onto the card; if no moon has been rendered yet, the card has no moon.
        canvas.drawRect(0f, 0f, w.toFloat(), h.toFloat(),
            createMoonGradient(moonPaint, centerX, moonCenterY, moonDiameter, elongation))

        // On the card, grain is drawn after the moon glow, whereas the stage draws it before.
        canvas.drawRect(0f, 0f, w.toFloat(), h.toFloat(), grainP)

        // 静态星空
        canvas.drawBitmap(
            StarField.renderStars(
                w, h, centerX, moonCenterY, latitude, longitude, moonDiameter / 2f, density * densityRatio,
                glowStrength = moonDiameter / 2f,
            ),
            0f, 0f, null as Paint?
        )

        // 月球
        drawMoon(canvas, centerX, moonCenterY, moonDiameter)

        // 底部文字遮罩
        val maskTop = h * 0.67f - 0.04f * h
        // The dark band runs from 0.63H to 0.89H, about 1210 to 1709 px, and is 0x8C-opaque across
        // its middle half.
        val maskMid = h * 0.85f + 0.04f * h
        val maskPaint = Paint()
        maskPaint.setShader(
            LinearGradient(
                0f, maskTop, 0f, maskMid,
                intArrayOf(0x00101633, 0x8C101633.toInt(), 0x8C101633.toInt(), 0x00101633),
                floatArrayOf(0f, 0.25f, 0.75f, 1f),
                Shader.TileMode.CLAMP,
            )
        )
        canvas.drawRect(0f, maskTop, w.toFloat(), maskMid, maskPaint)

        // 文字
        canvas.drawText(phase, centerX, h * 0.72f, createTextPaint(60f, 0.40f, 0xFFF4EFE3.toInt(), Fonts.serifBold))
        // The three lines sit at 0.72H, 0.77H and 0.808H, with falling size and opacity.
        canvas.drawText(who, centerX, h * 0.77f, createTextPaint(38f, 0.10f, 0xF2F4EFE3.toInt(), Typeface.DEFAULT))
        canvas.drawText(date, centerX, h * 0.808f, createTextPaint(30f, 0.06f, 0xD9A8B0C6.toInt(), Typeface.DEFAULT))

        // 品牌标
        BrandMark.drawLabel(
            this.context, canvas, centerX, h * 0.948f, 30f, 0.62f, 0xFFF5F5F5.toInt()
        )

        // The caller owns the new bitmap; it is built on the calling thread, including the star
        // render.
        return bitmap
    }
}
