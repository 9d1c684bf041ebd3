/*
 * Shows a bottom-sheet month calendar over the screen: a dimming scrim plus a draggable panel that
 * holds a header, a moon-phase day grid and year/month wheel pickers. Opening and closing both go
 * through a single progress value (0 closed, 1 open). animateProgressTo drives it with a
 * ValueAnimator, and DragSheetLayout drives it straight from finger drags. setProgress turns it
 * into panel translation and scrim alpha and reports it through onProgress. shownMonth and
 * selectedDate are the shared state, and refreshDisplay pushes them to the title, the grid and the
 * today button. Tapping a day calls selectDate, which reports through onPick and then hides the
 * sheet, while MoonGridView renders moon bitmaps on its own thread and fades them in.
 */
package com.solrato.renrolor.moon

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import almanac.LunarCalendar
import almanac.MoonRenderer
import app.renrolor.FeedbackEvent
import app.renrolor.Fonts
import app.renrolor.MoonCalculator
import app.renrolor.SolarTerms
import app.renrolor.SoundEngine
import app.renrolor.YearMonthDay

/**
 * onPick receives every date chosen in the grid or through the today button. onProgress receives
 * each progress value together with this view's height minus the panel's height, which is the
 * panel's top when it is fully open whatever its current translation.
 */
@SuppressLint("ViewConstructor")
class CalendarSheet(
    context: Context,
    private val onPick: (YearMonthDay) -> Unit,
    private val onProgress: (progress: Float, panelTop: Float) -> Unit
) : FrameLayout(context) {

    /**
     * DECELERATE eases the sheet open and the month slide-in; ACCELERATE eases the sheet closed.
     */
    object Interpolators {
        val DECELERATE = PathInterpolator(0.16f, 1f, 0.3f, 1f)
        val ACCELERATE = PathInterpolator(0.5f, 0f, 0.75f, 0f)
    }

    private val density = resources.displayMetrics.density

    /**
     * Its alpha is driven only by setProgress and peaks at 0.18 when fully open; tapping it closes
     * the sheet.
     */
    private val scrim = View(context).apply {
        setBackgroundColor(0xFF000000.toInt())
        alpha = 0f
    }
    private val panel = DragSheetLayout(context)
    private val title = TextView(context)
    private val arrow = ExpandArrow(context)
    private val todayBtn = TextView(context)
    private val prevBtn = ChevronButton(context, direction = -1)
    private val nextBtn = ChevronButton(context, direction = 1)
    private val grid = MoonGridView(context)
    /**
     * Item i is year 1950 + i, so index 74 is 2024; the same 1950 offset is used wherever the
     * pickers are read or seeded.
     */
    private val yearPicker = WheelPicker(context, (1950..2100).map { "%d年".format(it) })
    private val monthPicker = WheelPicker(context, (1..12).map { "%d月".format(it) })
    private val pickerWrap = LinearLayout(context)
    private val header = HeaderLayout(context)
    private val titleRow = LinearLayout(context)
    private val doneBtn = TextView(context)

    /**
     * Kept at day 1 by every assignment; it picks the grid's month and the title, and it can
     * differ from the month of selectedDate.
     */
    private var shownMonth = YearMonthDay.today().copy(day = 1)
    private var selectedDate = YearMonthDay.today()
    private var wheelMode = false
    /**
     * Last value passed to setProgress, within 0..1; the animator and the drag code both read it
     * as their starting point.
     */
    private var progress = 0f
    /**
     * The running open/close animation. Callers null it before cancelling, so the cancelled
     * animator's end listener sees it is no longer current.
     */
    private var animator: ValueAnimator? = null

    /**
     * The sheet starts GONE, and show() must make it visible.
     */
    init {
        visibility = View.GONE
        addView(scrim, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        scrim.setOnClickListener { hide() }

        panel.orientation = LinearLayout.VERTICAL
        panel.isClickable = true
        panel.background = GradientDrawable().apply {
            setColor(0xF70C0F1C.toInt())
            // Values are x/y radius pairs clockwise from top-left, so only the two top corners are
            // rounded by 28dp.
            cornerRadii = floatArrayOf(28 * density, 28 * density, 28 * density, 28 * density, 0f, 0f, 0f, 0f)
            setStroke(maxOf(1, (density * 0.7f).toInt()), 0x17FFFFFF)
        }
        panel.setPadding(dp(12), dp(10), dp(12), dp(28))

        val handle = View(context).apply {
            background = GradientDrawable().apply {
                cornerRadius = 2 * density
                setColor(0x33FFFFFF)
            }
        }
        panel.addView(handle, LinearLayout.LayoutParams(dp(36), dp(4)).apply {
            gravity = Gravity.CENTER_HORIZONTAL
            bottomMargin = dp(10)
        })

        titleRow.apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
        }
        title.typeface = Fonts.serifBold
        title.textSize = 18f
        title.setTextColor(0xFFF5F5F5.toInt())
        title.letterSpacing = 0.02f
        title.includeFontPadding = false
        titleRow.addView(title)
        titleRow.addView(arrow, LinearLayout.LayoutParams(dp(18), dp(18)).apply {
            leftMargin = dp(4)
        })
        // Toggles between the day grid and the wheel pickers; the arrow rotates to match.
        titleRow.setOnClickListener {
            SoundEngine.play(FeedbackEvent.FeedbackKind.TAP, 0.45f)
            setWheelMode(!wheelMode)
        }
        // HeaderLayout positions its children itself, so these params only set their sizes.
        header.addView(titleRow, LayoutParams(LayoutParams.WRAP_CONTENT, dp(44)))

        todayBtn.text = "今天"
        todayBtn.typeface = Typeface.DEFAULT
        todayBtn.textSize = 14f
        todayBtn.setTextColor(0xCCFFFFFF.toInt())
        todayBtn.letterSpacing = 0.02f
        todayBtn.includeFontPadding = false
        todayBtn.gravity = Gravity.CENTER
        todayBtn.setPadding(dp(12), 0, dp(12), 0)
        todayBtn.background = GradientDrawable().apply {
            cornerRadius = 14 * density
            setStroke(maxOf(1, (density * 0.7f).toInt()), 0x33FFFFFF)
        }
        todayBtn.setOnClickListener {
            SoundEngine.play(FeedbackEvent.FeedbackKind.TAP, 0.45f)
            selectDate(YearMonthDay.today())
        }
        header.addView(todayBtn, LayoutParams(LayoutParams.WRAP_CONTENT, dp(28)))

        prevBtn.setOnClickListener { swipeMonth(-1) }
        header.addView(prevBtn, LayoutParams(dp(40), dp(44)))
        nextBtn.setOnClickListener { swipeMonth(1) }
        header.addView(nextBtn, LayoutParams(dp(40), dp(44)))
        doneBtn.text = "完成"
        doneBtn.typeface = Typeface.DEFAULT
        doneBtn.textSize = 14f
        doneBtn.setTextColor(0xEBCDBCFF.toInt())
        doneBtn.letterSpacing = 0.02f
        doneBtn.includeFontPadding = false
        doneBtn.gravity = Gravity.CENTER
        doneBtn.setPadding(dp(10), 0, dp(10), 0)
        doneBtn.visibility = View.GONE
        doneBtn.setOnClickListener {
            SoundEngine.play(FeedbackEvent.FeedbackKind.TAP, 0.45f)
            setWheelMode(false)
        }
        header.addView(doneBtn, LayoutParams(LayoutParams.WRAP_CONTENT, dp(44)))
        panel.addView(header, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, dp(44)))

        val gridHost = FrameLayout(context)
        gridHost.addView(grid, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        pickerWrap.orientation = LinearLayout.HORIZONTAL
        pickerWrap.gravity = Gravity.CENTER
        pickerWrap.visibility = View.GONE
        pickerWrap.addView(yearPicker, LinearLayout.LayoutParams(dp(130), LinearLayout.LayoutParams.MATCH_PARENT))
        pickerWrap.addView(monthPicker, LinearLayout.LayoutParams(dp(100), LinearLayout.LayoutParams.MATCH_PARENT).apply {
            leftMargin = dp(20)
        })
        gridHost.addView(pickerWrap, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // A fixed 382dp height means the grid and the pickers share the same area and the panel
        // keeps its height when modes switch.
        panel.addView(gridHost, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, getSheetHeight()).apply {
            topMargin = dp(6)
        })

        addView(panel, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))

        // Picker scrolling only previews the title; shownMonth changes only when wheel mode ends
        // and readMonthFromPickers runs.
        yearPicker.onChange = { updateTitle(it + 1950, monthPicker.index + 1) }
        monthPicker.onChange = { updateTitle(yearPicker.index + 1950, it + 1) }
    }

    /**
     * Truncates, e.g. dp(12) at density 2.75 is 33 px.
     */
    fun dp(value: Int): Int = (value * density).toInt()

    /**
     * The weekday strip plus six week rows need 22 + 6 × 60 = 382 dp.
     */
    fun getSheetHeight(): Int = (382 * density).toInt()

    fun isOpen(): Boolean {
        return visibility == View.VISIBLE
    }

    /**
     * Resets to grid mode without animation and shows the month of current. If the panel was never
     * laid out, its height is 0 and setProgress would leave it in place, so it is parked a screen
     * height down and the animation waits for the next frame.
     */
    fun show(current: YearMonthDay) {
        wheelMode = false
        selectedDate = current
        shownMonth = current.copy(day = 1)
        setWheelMode(false, animate = false)
        refreshDisplay()
        visibility = View.VISIBLE
        if (panel.height == 0) {
            panel.translationY = resources.displayMetrics.heightPixels.toFloat()
            panel.post { animateProgressTo(1f) }
            return
        }
        animateProgressTo(1f)
    }

    /**
     * Leaving wheel mode first commits the picker values to shownMonth. GONE is applied only if
     * this close animation finishes without being replaced.
     */
    fun hide() {
        if (!isOpen()) return
        if (wheelMode) setWheelMode(false, animate = false)
        animateProgressTo(0f) { visibility = View.GONE }
    }

    /**
     * For example 2024 and 3 give "2024年3月".
     */
    fun updateTitle(y: Int, m: Int) {
        title.text = "%d年".format(y) + "%d月".format(m)
    }

    fun refreshDisplay() {
        updateTitle(shownMonth.year, shownMonth.month)
        grid.setMonth(shownMonth, selectedDate)
        updateTodayButton()
    }

    /**
     * Order matters: picker values are read only while wheelMode is still true, before the flag
     * flips. Entering wheel mode seeds the pickers from shownMonth, so index = year − 1950.
     * Animated switches fade out the old view in 140 ms and fade in the new one in 220 ms.
     */
    fun setWheelMode(on: Boolean, animate: Boolean = true) {
        if (!on && wheelMode) readMonthFromPickers()
        wheelMode = on
        if (on) {
            yearPicker.setIndex(shownMonth.year - 1950)
            monthPicker.setIndex(shownMonth.month - 1)
        }
        val show = if (on) pickerWrap else grid
        val hide = if (on) grid else pickerWrap
        if (animate) {
            hide.animate().alpha(0f).setDuration(140).withEndAction {
                hide.visibility = View.GONE
            }.start()
            show.alpha = 0f
            show.visibility = View.VISIBLE
            show.animate().alpha(1f).setDuration(220).start()
            arrow.animate().rotation(if (on) 180f else 0f).setDuration(220).start()
        } else {
            hide.visibility = View.GONE
            show.visibility = View.VISIBLE
            show.alpha = 1f
            arrow.rotation = if (on) 180f else 0f
        }
        doneBtn.visibility = if (on) View.VISIBLE else View.GONE
        prevBtn.visibility = if (on) View.GONE else View.VISIBLE
        nextBtn.visibility = if (on) View.GONE else View.VISIBLE
        updateTodayButton()
    }

    fun readMonthFromPickers() {
        shownMonth = YearMonthDay(yearPicker.index + 1950, monthPicker.index + 1, 1)
        refreshDisplay()
    }

    /**
     * The grid keeps shownMonth, so a date outside it, such as today from another month, is picked
     * without a visible highlight. The 140 ms delay lets the highlight show before the sheet
     * closes.
     */
    fun selectDate(date: YearMonthDay) {
        selectedDate = date
        grid.setMonth(shownMonth, date)
        onPick(date)
        postDelayed({ hide() }, 140L)
    }

    /**
     * Hidden in wheel mode, and also when the grid already shows the current month with today
     * selected.
     */
    fun updateTodayButton() {
        val today = YearMonthDay.today()
        val away = shownMonth != today.copy(day = 1) || selectedDate != today
        todayBtn.visibility = if (!wheelMode && away) View.VISIBLE else View.GONE
    }

    /**
     * Translation is the unrevealed fraction of the panel's height, e.g. height 900 px at value
     * 0.25 sits 675 px down.
     */
    private fun setProgress(value: Float) {
        progress = value
        val height = panel.height.toFloat()
        panel.translationY = (1f - value) * height
        scrim.alpha = 0.18f * value
        onProgress(value, this@CalendarSheet.height - height)
    }

    /**
     * The duration scales with distance but never below 35%: 0→1 opens in 480 ms, 0.9→1 in 480 ×
     * 0.35 = 168 ms, and 1→0 closes in 280 ms.
     */
    fun animateProgressTo(target: Float, onEnd: (() -> Unit)? = null) {
        animator?.let { animator = null; it.cancel() }
        val opening = target > progress
        val animator = ValueAnimator.ofFloat(progress, target).apply {
            duration = ((if (opening) 480L else 280L) * Math.abs(target - progress).coerceAtLeast(0.35f)).toLong()
            interpolator = if (opening) Interpolators.DECELERATE else Interpolators.ACCELERATE
            addUpdateListener { setProgress(it.animatedValue as Float) }
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(a: Animator) {
                // cancel() also fires onAnimationEnd, so this identity check keeps a replaced or
                // drag-cancelled close from running its onEnd, which would hide a reopened sheet.
                if (this@CalendarSheet.animator == a) onEnd?.invoke()
            }
        })
        animator.start()
        this.animator = animator
    }

    /**
     * On screens wider than 520dp the panel is capped at 520dp and centred; otherwise it fills the
     * width. The change is posted so it is applied outside the current size pass.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        val panelWidth = if (w > 520 * density) (520 * density).toInt() else ViewGroup.LayoutParams.MATCH_PARENT
        if (panel.layoutParams.width != panelWidth) {
            post {
                val params = panel.layoutParams as LayoutParams
                params.width = panelWidth
                panel.layoutParams = params
                panel.requestLayout()
            }
        }
    }

    /**
     * Wraps across year ends, e.g. January 2024 with −1 gives December 2023. Months outside
     * 1950..2100 are ignored silently. The grid slides 28dp away from the direction of travel
     * while fading out over 110 ms, switches month at the end, then slides in from the other side
     * over 240 ms.
     */
    fun swipeMonth(delta: Int) {
        var year = shownMonth.year
        var month = shownMonth.month + delta
        if (month < 1) { month = 12; year-- }
        if (month > 12) { month = 1; year++ }
        if (year !in 1950..2100) return
        SoundEngine.play(FeedbackEvent.FeedbackKind.TAP, 0.35f)
        val direction = if (delta > 0) 1f else -1f
        grid.animate()
            .alpha(0f).translationX(-direction * 28 * density)
            .setDuration(110)
            .withEndAction {
                shownMonth = YearMonthDay(year, month, 1)
                refreshDisplay()
                grid.translationX = direction * 28 * density
                grid.animate().alpha(1f).translationX(0f).setDuration(240).setInterpolator(Interpolators.DECELERATE).start()
            }.start()
    }

    /**
     * Draws a downward V sized from 18% of the view's width; setWheelMode rotates it 180° while
     * the pickers show.
     */
    class ExpandArrow(context: Context) : View(context) {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = context.resources.displayMetrics.density * 1.3f
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            color = 0x80FFFFFF.toInt()
        }
        private val path = Path()

        override fun onDraw(canvas: Canvas) {
            val size = width * 0.18f
            val cx = width / 2f
            val cy = height / 2f
            path.reset()
            path.moveTo(cx - size, cy - size * 0.45f)
            path.lineTo(cx, cy + size * 0.55f)
            path.lineTo(cx + size, cy - size * 0.45f)
            canvas.drawPath(path, paint)
        }
    }

    /**
     * direction −1 draws a left chevron and 1 a right one, by flipping the sign of the x offsets.
     */
    class ChevronButton(context: Context, private val direction: Int) : View(context) {
        private val density = context.resources.displayMetrics.density
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = density * 1.4f
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            color = 0xFFF5F5F5.toInt()
        }
        private val path = Path()

        init {
            isClickable = true
        }

        /**
         * Redraws on every press change, because onDraw dims the stroke to alpha 90 while pressed
         * and uses 190 otherwise.
         */
        override fun setPressed(pressed: Boolean) {
            super.setPressed(pressed)
            invalidate()
        }

        override fun onDraw(canvas: Canvas) {
            val size = density * 5.5f
            val cx = width / 2f
            val cy = height / 2f
            paint.alpha = if (isPressed) 90 else 190
            path.reset()
            path.moveTo(cx - direction * size * 0.45f, cy - size)
            path.lineTo(cx + direction * size * 0.45f, cy)
            path.lineTo(cx - direction * size * 0.45f, cy + size)
            canvas.drawPath(path, paint)
        }
    }

    /**
     * Lets the user drag the panel down, but only when the gesture starts within 64dp of the
     * panel's top, where the handle and header sit.
     */
    inner class DragSheetLayout(context: Context) : LinearLayout(context) {
        private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        private var downY = 0f
        private var downRawX = 0f
        private var downRawY = 0f
        private var dragging = false
        private var velocity: VelocityTracker? = null

        private fun inDragZone(y: Float): Boolean = y < 64 * density

        override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downRawY = event.rawY
                    downRawX = event.rawX
                    downY = event.y
                    dragging = false
                }
                MotionEvent.ACTION_MOVE -> {
                    val deltaY = event.rawY - downRawY
                    val deltaX = Math.abs(event.rawX - downRawX)
                    // Steals the gesture from children only for a downward move beyond touch slop
                    // that is more vertical than horizontal; upward moves never start a drag.
                    if (inDragZone(downY) && deltaY > touchSlop && Math.abs(deltaY) > deltaX) {
                        dragging = true
                        // Stops any open/close animation so the finger owns progress.
                        animator?.let { animator = null; it.cancel() }
                        return true
                    }
                }
            }
            return false
        }

        /**
         * Gets intercepted gestures and any touches no child consumed; touches starting below the
         * drag zone are consumed here without moving the sheet.
         */
        override fun onTouchEvent(event: MotionEvent): Boolean {
            if (velocity == null) velocity = VelocityTracker.obtain()
            velocity?.addMovement(event)
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downRawY = event.rawY
                    downY = event.y
                    dragging = inDragZone(event.y)
                    if (dragging) animator?.let { animator = null; it.cancel() }
                }
                MotionEvent.ACTION_MOVE -> {
                    if (dragging) {
                        val cover = height
                        // Progress falls as the finger moves down from the down point, e.g. 200 px
                        // on an 800 px panel gives 0.75, clamped to 0..1.
                        val dragProgress = 1f - (event.rawY - downRawY) / cover
                        setProgress(dragProgress.coerceIn(0f, 1f))
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    velocity?.computeCurrentVelocity(1000)
                    val velocityY = velocity?.yVelocity ?: 0f
                    velocity?.recycle()
                    velocity = null
                    if (dragging) {
                        // On release the sheet closes if it is less than 72% open or was flung
                        // downward faster than 400dp/s (1200 px/s at density 3); otherwise it
                        // springs back open.
                        if (progress < 0.72f || velocityY > 400 * density) hide() else animateProgressTo(1f)
                    }
                    dragging = false
                }
            }
            return true
        }
    }

    /**
     * Places header children on the grid's seven columns instead of using FrameLayout gravity.
     * half is half the 26dp moon icon, so the title starts at the first icon's left edge. Today,
     * previous and next are centred on columns 5, 6 and 7 (at width 700: 450, 550, 650 px). Done
     * ends 10dp past the last icon's right edge.
     */
    inner class HeaderLayout(context: Context) : FrameLayout(context) {
        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            val headerHeight = bottom - top
            val cell = (right - left) / 7f
            val half = density * 26f / 2
            // Centers vertically; horizontally by start edge, else end edge, else center
            fun placeCenter(child: View, cx: Float?, startX: Float? = null, endX: Float? = null) {
                if (child.visibility == View.GONE) return
                val width = child.measuredWidth
                val height = child.measuredHeight
                // At least one of cx, startX or endX must be non-null; every call below passes
                // one.
                val x = startX ?: if (endX != null) endX - width else cx!! - width / 2f
                val left = x.toInt()
                val top = (headerHeight - height) / 2
                child.layout(left, top, left + width, top + height)
            }
            placeCenter(titleRow, cx = null, startX = cell / 2f - half)
            placeCenter(todayBtn, cx = cell * 4.5f)
            placeCenter(prevBtn, cx = cell * 5.5f)
            placeCenter(nextBtn, cx = cell * 6.5f)
            placeCenter(doneBtn, cx = null, endX = cell * 6.5f + half + density * 10)
        }
    }

    /**
     * Draws a seven-column month with a moon-phase bitmap, day number and lunar label per day.
     * Bitmaps are rendered on a worker thread, cached by date across months, and fade in over 220
     * ms after each arrives.
     */
    inner class MoonGridView(context: Context) : View(context) {
        private val worker = HandlerThread("cal-moons").apply { start() }
        private val workerHandler = Handler(worker.looper)
        private val mainHandler = Handler(Looper.getMainLooper())
        private val moonRenderer = MoonRenderer(context)
        private val bitmaps = HashMap<YearMonthDay, Bitmap>()
        private val bitmapTimes = HashMap<YearMonthDay, Long>()
        /**
         * Incremented by each loadMonth on the main thread; a worker loop stops as soon as it sees
         * a newer id, so switching months abandons stale work.
         */
        @Volatile
        private var requestId = 0

        /**
         * Renders only the days that have no cached bitmap, one at a time, and hands each result
         * back to the main thread as it is finished.
         */
        fun loadMonth(monthDate: YearMonthDay, days: Int) {
            val id = ++requestId
            val today = YearMonthDay.today()
            workerHandler.post {
                for (day in 1..days) {
                    if (id != requestId) return@post
                    val date = YearMonthDay(monthDate.year, monthDate.month, day)
                    // Read under the lock because the main thread writes the map.
                    if (synchronized(bitmaps) { bitmaps.containsKey(date) }) continue
                    // Today uses the current instant; other days use date.toEpochMillis(21).
                    val time = if (date == today) System.currentTimeMillis() else date.toEpochMillis(21)
                    val julian = MoonCalculator.moonPhaseAngle(time)
                    // moonRenderer is touched only on this worker thread, and setSize is queued in
                    // init ahead of any render.
                    val bitmap = Bitmap.createBitmap(cellSize, cellSize, Bitmap.Config.ARGB_8888)
                    moonRenderer.render(julian, capture = bitmap)
                    mainHandler.post {
                        synchronized(bitmaps) { bitmaps[date] = bitmap }
                        // The arrival time drives the fade-in in onDraw; this map is only touched
                        // on the main thread.
                        bitmapTimes[date] = SystemClock.uptimeMillis()
                        invalidate()
                    }
                }
            }
        }

        override fun onDetachedFromWindow() {
            super.onDetachedFromWindow()
            // Stops the worker's looper once messages already due have run.
            worker.quitSafely()
        }

        private val cellSize = (26 * density).toInt()
        private val weekdayPaint = MoonPaints.createPaint(context, MoonPaints.weekdayStyle(), 0x80FFFFFF.toInt(), Paint.Align.CENTER)
        private val dayPaint = MoonPaints.createPaint(context, MoonPaints.dayStyle(), 0xFFF5F5F5.toInt(), Paint.Align.CENTER)
        private val lunarPaint = MoonPaints.createPaint(context, MoonPaints.PaintStyle(10f, 15f, 0.04f), 0x80FFFFFF.toInt(), Paint.Align.CENTER)
        private val todayRingPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x80FFFFFF.toInt() }
        private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x0FFFFFFF }
        private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x17FFFFFF }
        private val rangePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x0DFFFFFF }

        init {
            workerHandler.post { moonRenderer.setSize(cellSize) }
        }
        private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        private var month = YearMonthDay.today().copy(day = 1)
        private var selected = YearMonthDay.today()
        private var lunarLabels = HashMap<YearMonthDay, Pair<String, Boolean>>()
        private val hitRects = ArrayList<Pair<RectF, YearMonthDay>>()
        private var pressedDate: YearMonthDay? = null

        private var downX = 0f
        private var downY = 0f

        /**
         * Day d sits at index firstDay + d − 1, so column index % 7 and row index / 7; e.g.
         * firstDay 5 puts day 10 at column 0, row 2. Rows are 60dp tall and start 22dp down, below
         * the weekday strip.
         */
        override fun onDraw(canvas: Canvas) {
            val cell = width / 7f
            val weekdays = "日一二三四五六"
            for (i in 0 until 7) {
                canvas.drawText(weekdays[i].toString(), (i + 0.5f) * cell, 12 * density, weekdayPaint)
            }
            hitRects.clear()
            val firstDay = month.weekday()
            val days = YearMonthDay.daysInMonth(month.year, month.month)
            val today = YearMonthDay.today()
            val row = CELL_HEIGHT * density
            var needAnimate = false
            val now = SystemClock.uptimeMillis()

            for (day in 1..days) {
                val index = firstDay + day - 1
                val col = index % 7
                val rowIndex = index / 7
                val centerX = (col + 0.5f) * cell
                val yTop = row * rowIndex + 22 * density
                val date = YearMonthDay(month.year, month.month, day)
                // A 44dp-wide cell box, inset 1dp at the top and 3dp at the bottom; it is both the
                // highlight shape and the tap target.
                val rect = RectF(centerX - 22 * density, yTop + 1 * density, centerX + 22 * density, yTop + row - 3 * density)
                hitRects.add(rect to date)

                // The selected fill wins over the pressed fill on the same date.
                when {
                    date == selected -> canvas.drawRoundRect(rect, 14 * density, 14 * density, selectedPaint)
                    date == pressedDate -> canvas.drawRoundRect(rect, 14 * density, 14 * density, rangePaint)
                }

                val iconTop = yTop + 5 * density
                canvas.drawCircle(centerX, iconTop + cellSize / 2f, cellSize / 2f, dotPaint)
                val bitmap = bitmaps[date]
                if (bitmap != null) {
                    val time = bitmapTimes[date] ?: 0L
                    // A bitmap that arrived 110 ms ago draws at 0.5 (paint alpha 127). Frames keep
                    // being requested until every bitmap is opaque, and a missing time counts as
                    // arrived long ago.
                    val alpha = ((now - time) / 220f).coerceIn(0f, 1f)
                    if (alpha < 1f) needAnimate = true
                    bitmapPaint.alpha = (alpha * 255).toInt()
                    canvas.drawBitmap(bitmap, null, RectF(centerX - cellSize / 2f, iconTop, centerX + cellSize / 2f, iconTop + cellSize), bitmapPaint)
                }
                dayPaint.color = if (date == selected) 0xF2E8D5A6.toInt() else 0xFFF5F5F5.toInt()
                canvas.drawText(day.toString(), centerX, iconTop + cellSize + 15 * density, dayPaint)
                val (label, highlighted) = lunarLabels[date] ?: ("" to false)
                lunarPaint.color = if (highlighted) 0xF2E8D5A6.toInt() else 0x80FFFFFF.toInt()
                canvas.drawText(label, centerX, iconTop + cellSize + 28 * density, lunarPaint)
                // Marks today with a dot between the day number and the lunar label, unless today
                // is selected and already filled.
                if (date == today && date != selected) {
                    canvas.drawCircle(centerX, (iconTop + cellSize + 15 * density + iconTop + cellSize + 28 * density - lunarPaint.textSize * 0.88f) / 2, 1.4f * density, todayRingPaint)
                }
            }
            if (needAnimate) postInvalidateOnAnimation()
        }

        /**
         * Lunar labels are rebuilt and bitmaps loaded only when the month changes or on the first
         * call; a new selection only redraws. Each date's label is a festival, else a solar term,
         * else the lunar month name on lunar day 1 (all highlighted), else the plain lunar day
         * name.
         */
        fun setMonth(monthDate: YearMonthDay, selectedDate: YearMonthDay) {
            val changed = monthDate != month || lunarLabels.isEmpty()
            month = monthDate
            selected = selectedDate
            if (changed) {
                val days = YearMonthDay.daysInMonth(monthDate.year, monthDate.month)
                val terms = SolarTerms.getTermsForMonth(monthDate.year, monthDate.month)
                lunarLabels = HashMap()
                // previous always holds the lunar date of the day being labelled, and next the
                // lunar date of the following day.
                var previous = LunarCalendar.toLunar(YearMonthDay(monthDate.year, monthDate.month, 1))
                for (day in 1..days) {
                    val date = YearMonthDay(monthDate.year, monthDate.month, day)
                    val next = LunarCalendar.toLunar(date.plusDays(1))
                    val festival = LunarCalendar.festivalName(previous, next)
                    lunarLabels[date] = when {
                        festival != null -> festival to true
                        // terms is indexed by day of the month.
                        terms[day] != null -> terms[day]!! to true
                        previous.day == 1 -> previous.monthName to true
                        else -> previous.dayName to false
                    }
                    previous = next
                }
                loadMonth(monthDate, days)
            }
            invalidate()
        }

        /**
         * Moving more than 12dp clears the press highlight. On release, a horizontal move over
         * 40dp that is 1.3× the vertical move changes month: at density 3, dx −150 and dy 60 pass
         * (150 > 120 and 150 > 78) and go to the next month. Otherwise a still-pressed cell is
         * selected.
         */
        override fun onTouchEvent(event: MotionEvent): Boolean {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.x
                    downY = event.y
                    pressedDate = hitRects.firstOrNull { it.first.contains(event.x, event.y) }?.second
                    invalidate()
                    return true
                }
                MotionEvent.ACTION_MOVE -> {
                    if (Math.abs(event.x - downX) > 12 * density || Math.abs(event.y - downY) > 12 * density) {
                        if (pressedDate != null) {
                            pressedDate = null
                            invalidate()
                        }
                    }
                }
                MotionEvent.ACTION_UP -> {
                    val dx = event.x - downX
                    val dy = event.y - downY
                    when {
                        Math.abs(dx) > 40 * density && Math.abs(dx) > Math.abs(dy) * 1.3f -> swipeMonth(if (dx < 0) 1 else -1)
                        pressedDate != null -> {
                            SoundEngine.play(FeedbackEvent.FeedbackKind.TAP, 0.5f)
                            selectDate(pressedDate!!)
                        }
                    }
                    pressedDate = null
                    invalidate()
                    return true
                }
                MotionEvent.ACTION_CANCEL -> {
                    pressedDate = null
                    invalidate()
                }
            }
            return true
        }
    }

    companion object {
        /**
         * Height of one week row in dp.
         */
        private const val CELL_HEIGHT = 60f
    }
}
