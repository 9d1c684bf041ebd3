/*
 * Shows a bottom-sheet overlay where the user enters two birth dates, each on its own row, using
 * solar or lunar wheel pickers, and passes both to onPick once both rows have been selected.
 * show() seeds the dates and flags, opens row 0 and slides the panel in over a dimming scrim.
 * Tapping a row moves the one shared picker container under that row and rebuilds the wheels from
 * that row's date. Every wheel change goes through commitSelection, which stores currentDate()
 * into dates[selectedIndex], so dates always holds solar dates and the per-row lunar flag only
 * changes how wheels and row text are built. When a wheel settles on row 0 and row 1 has never
 * been opened, a one-second delayed runnable moves the focus to row 1.
 */
package com.solrato.renrolor.moon.pair

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.LayoutTransition
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.renrolor.YearMonthDay
import almanac.LunarCalendar
import com.solrato.renrolor.moon.WheelPicker
import com.solrato.renrolor.moon.soul.ChineseLunarCalendar
import com.solrato.renrolor.moon.soul.MoonDateRange
import kotlin.math.max
import zodiac.ChartFactory
import zodiac.PairTeam

/**
 * The constructor takes two callbacks, so the view cannot be inflated from XML. onPick gets both
 * solar dates when confirm is tapped, and onProgress gets the 0..1 show/hide progress on every
 * animation frame.
 */
@SuppressLint("ViewConstructor")
class PairDateSheet(
    context: Context,
    private val onPick: (YearMonthDay, YearMonthDay) -> Unit,
    private val onProgress: (Float) -> Unit
) : FrameLayout(context) {
    private val density = resources.displayMetrics.density
    private val scaledDensity = resources.displayMetrics.scaledDensity
    private val today = YearMonthDay.today()
    private val calendar = ChartFactory.createChart(today)
    /**
     * One solar date per row, index 0 for the ME row and 1 for the TA row; 2000-01-01 is the
     * placeholder when show() gets null.
     */
    private val dates = arrayOf(YearMonthDay(2000, 1, 1), YearMonthDay(2000, 1, 1))
    /**
     * Per-row calendar mode for the wheels and row text; show() resets both rows to solar.
     */
    private val lunar = booleanArrayOf(false, false)
    /**
     * Whether a row counts as chosen; it drives the dot, the row text and the confirm gate.
     */
    private val selected = booleanArrayOf(false, false)
    /**
     * Row the wheels currently edit; every picker callback writes into this row.
     */
    private var selectedIndex = 0
    /**
     * Mirrors the button's active state, so updateConfirmState can skip no-op changes and the
     * click handler can ignore taps.
     */
    private var canConfirm = false
    /**
     * Only one show/hide animation runs at a time; its identity is checked in the end listener so
     * a cancelled run skips its end action.
     */
    private var showAnimator: ValueAnimator? = null
    /**
     * Posted on this view; it is removed by hide, selectSlot, scheduleAutoAdvance and any wheel
     * touch.
     */
    private val autoAdvance = Runnable { advanceSlot() }

    /**
     * Alpha starts at 0 and animateTo sets it to 0.5 × progress, so a fully shown sheet has a
     * scrim at alpha 0.5.
     */
    private val scrim = View(context).apply { setBackgroundColor(Color.BLACK); alpha = 0f }
    /**
     * The panel consumes every touch, so taps on its empty areas never reach the scrim behind it
     * and close the sheet.
     */
    private val panel = object : LinearLayout(context) {
        private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF15161C.toInt() }
        private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x0FFFFFFF }

        init { orientation = VERTICAL; setWillNotDraw(false) }

        override fun onTouchEvent(event: MotionEvent): Boolean = true

        override fun onDraw(canvas: Canvas) {
            val radius = 22f * density
            // The rect extends below the view so only the top corners appear rounded.
            canvas.drawRoundRect(RectF(0f, 0f, width.toFloat(), height + radius), radius, radius, fillPaint)
            // Hairline across the top between the rounded corners, at least 1px tall on
            // low-density screens.
            canvas.drawRect(radius, 0f, width - radius, max(1f, density * 0.6f), linePaint)
        }
    }
    private val slots = arrayOf(DayCell(0), DayCell(1))
    /**
     * Holds the lunar switch and the wheel row; selectSlot re-parents it directly below the active
     * row.
     */
    private val pickerContainer = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private val calendarSwitch = LunarSwitch(context) { setLunarMode(it) }
    private val wheelRow = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
    private val confirmButton = ConfirmButton(context)
    /**
     * Wheels stay null until buildPickers runs; the month and day wheels are replaced each time
     * their lists are rebuilt.
     */
    private var yearPicker: WheelPicker? = null
    private var monthPicker: WheelPicker? = null
    private var dayPicker: WheelPicker? = null
    /**
     * Backing lists whose indices match wheel positions; a months entry is (month number, isLeap),
     * and isLeap is always false in solar mode.
     */
    private var years: List<Int> = emptyList()
    private var months: List<Pair<Int, Boolean>> = emptyList()
    private var days: List<Int> = emptyList()

    init {
        visibility = GONE
        addView(scrim, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // Tapping outside the panel dismisses without picking.
        scrim.setOnClickListener { hide() }
        // Header with title, hint and a drawn close cross; a finger lifted inside the top-right
        // 64dp square closes the sheet.
        panel.addView(object : View(context) {
            private val titlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 19f * scaledDensity; color = 0xFFF6F0E8.toInt(); isFakeBoldText = true; letterSpacing = 0.04f }
            private val hintPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 12.5f * scaledDensity; color = 0x73FFFFFF }
            private val closePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 1.8f * density; strokeCap = Paint.Cap.ROUND; color = 0x99FFFFFF.toInt() }
            init { isClickable = true }
            override fun onTouchEvent(event: MotionEvent): Boolean {
                if (event.actionMasked == MotionEvent.ACTION_UP && event.x > width - 64f * density && event.y < 64f * density) hide()
                return true
            }
            override fun onDraw(canvas: Canvas) {
                canvas.drawText("填写两个人的生日", 24f * density, 22f * density + titlePaint.textSize * 0.92f, titlePaint)
                canvas.drawText("按出生那天的月亮来算，不用填出生时间", 24f * density, 22f * density + 19f * scaledDensity + 8f * density + hintPaint.textSize * 0.9f, hintPaint)
                val cx = width - 31f * density; val cy = 33f * density; val r = 6f * density
                canvas.drawLine(cx - r, cy - r, cx + r, cy + r, closePaint)
                canvas.drawLine(cx + r, cy - r, cx - r, cy + r, closePaint)
            }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (78 * density).toInt()))
        // Initial order is header, row 0, pickers, row 1, confirm, matching the state
        // selectSlot(0) produces.
        panel.addView(slots[0], createRowParams(16f))
        pickerContainer.addView(calendarSwitch, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (30 * density).toInt()).apply { gravity = Gravity.CENTER_HORIZONTAL; topMargin = (14 * density).toInt() })
        pickerContainer.addView(wheelRow, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (230f * density).toInt()).apply { setMargins((16 * density).toInt(), (8 * density).toInt(), (16 * density).toInt(), (4 * density).toInt()) })
        panel.addView(pickerContainer)
        panel.addView(slots[1], createRowParams(12f))
        panel.addView(confirmButton, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (52 * density).toInt()).apply { setMargins((16 * density).toInt(), (22 * density).toInt(), (16 * density).toInt(), (34 * density).toInt()) })
        // CHANGING transitions animate the panel's height and child shifts when the picker
        // container moves between rows.
        panel.layoutTransition = LayoutTransition().apply { enableTransitionType(LayoutTransition.CHANGING); setDuration(260) }
        addView(panel, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        // Taps while inactive do nothing; the button stays clickable so its pressed state still
        // draws.
        confirmButton.setOnClickListener { if (canConfirm) { onPick(dates[0], dates[1]); hide() } }
    }

    /**
     * A 60dp-tall row with 16dp side margins and the given top margin in dp.
     */
    private fun createRowParams(top: Float): LinearLayout.LayoutParams =
        LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (60 * density).toInt()).apply { setMargins((16 * density).toInt(), (top * density).toInt(), (16 * density).toInt(), 0) }

    /**
     * A null date leaves its row unselected with the placeholder date. selectSlot(0) then marks
     * row 0 selected, so after show() confirm only waits for row 1 to be opened.
     */
    fun show(first: YearMonthDay?, second: YearMonthDay?) {
        dates[0] = first ?: YearMonthDay(2000, 1, 1)
        dates[1] = second ?: YearMonthDay(2000, 1, 1)
        selected[0] = first != null
        selected[1] = second != null
        lunar[0] = false
        lunar[1] = false
        visibility = VISIBLE
        selectSlot(0)
        updateConfirmState(false)
        animateTo(1f, 320)
    }

    /**
     * Pending auto-advance is cancelled first. GONE is set only if this hide animation finishes; a
     * show() started meanwhile replaces showAnimator, so GONE is skipped.
     */
    fun hide() {
        removeCallbacks(autoAdvance)
        animateTo(0f, 220) { visibility = GONE }
    }

    /**
     * Stays true during the hide animation and becomes false only when it ends.
     */
    fun isShowing(): Boolean = visibility == VISIBLE

    /**
     * Conditions are re-checked because the user may have switched rows or hidden the sheet during
     * the delay.
     */
    private fun advanceSlot() {
        if (selectedIndex == 0 && !selected[1] && isShowing()) selectSlot(1)
    }

    /**
     * Each settle restarts the one-second timer, so focus moves only after the wheels have been
     * still for a full second.
     */
    private fun scheduleAutoAdvance() {
        removeCallbacks(autoAdvance)
        if (selectedIndex == 0 && !selected[1]) postDelayed(autoAdvance, 1000)
    }

    /**
     * Opening a row marks it selected even if no wheel is moved. The container is removed before
     * the slot index is read, so the insert position is right: row 0 gives index 2, and row 1
     * gives index 3, after row 1.
     */
    private fun selectSlot(index: Int) {
        removeCallbacks(autoAdvance)
        selectedIndex = index
        selected[index] = true
        panel.removeView(pickerContainer)
        panel.addView(pickerContainer, panel.indexOfChild(slots[index]) + 1)
        calendarSwitch.setChecked(lunar[index])
        // Wheels are rebuilt from the row's stored solar date in that row's mode.
        buildPickers(dates[index])
        // Both rows redraw because the active ring, fill and chevron move between them.
        slots.forEach { it.invalidate() }
        updateConfirmState(true)
    }

    /**
     * The date is read before the flag flips, because currentDate decodes the wheels by
     * lunar[selectedIndex]. Committing afterwards stores the date as re-read from the new wheels,
     * which may differ if the date had to be clamped.
     */
    private fun setLunarMode(next: Boolean) {
        if (next == lunar[selectedIndex]) return
        val current = currentDate()
        lunar[selectedIndex] = next
        buildPickers(current)
        commitSelection()
    }

    /**
     * The year wheel is added at position 0, and the update helpers add the month and day wheels
     * at positions 1 and 2. Nulling the old wheels makes those helpers add new ones instead of
     * reading stale ones.
     */
    private fun buildPickers(value: YearMonthDay) {
        wheelRow.removeAllViews()
        if (!lunar[selectedIndex]) {
            // Solar years run from 1901 to the current year; a year outside that range gives
            // indexOf -1, which is coerced to 1901.
            years = (1901..today.year).toList()
            yearPicker = createPicker(years.map { "$it 年" }, years.indexOf(value.year).coerceAtLeast(0)) {
                updateSolarPickers(); commitSelection()
            }
            wheelRow.addView(yearPicker, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.2f))
            monthPicker = null
            dayPicker = null
            updateSolarPickers(value.month, value.day)
        } else {
            // The stored solar date is converted so the lunar wheels open on the same day.
            val lunarDate = ChineseLunarCalendar.toLunarDate(value)
            years = calendar.rangeYears()
            yearPicker = createPicker(years.map { "$it 年" }, years.indexOf(lunarDate.year).coerceAtLeast(0)) {
                updateLunarPickers(); commitSelection()
            }
            wheelRow.addView(yearPicker, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.2f))
            monthPicker = null
            dayPicker = null
            updateLunarPickers(lunarDate.month, lunarDate.leap, lunarDate.day)
        }
    }

    /**
     * With rebuildChildren true (first build or year change), the month and day wheels are
     * rebuilt; false (month change) rebuilds only the day wheel. The month comes from the
     * argument, else the old month wheel, else 1. Future dates are cut off: in the current year,
     * months stop at today's month, and in the current month, days stop at today.
     */
    private fun updateSolarPickers(month: Int? = null, day: Int? = null, rebuildChildren: Boolean = true) {
        val year = years[yearPicker!!.index]
        if (rebuildChildren) {
            val firstMonth = month ?: months.getOrNull(monthPicker?.index ?: 0)?.first ?: 1
            val maxMonth = if (year == today.year) today.month else 12
            months = (1..maxMonth).map { it to false }
            setPicker(1, months.map { "${it.first} 月" }, firstMonth.coerceIn(1, maxMonth) - 1) { updateSolarPickers(rebuildChildren = false); commitSelection() }
        }
        val currentMonth = months[monthPicker!!.index].first
        val maxDay = if (year == today.year && currentMonth == today.month) today.day else YearMonthDay.daysInMonth(year, currentMonth)
        // The old day is clamped to the new month's length, so 31 March changed to April shows 30,
        // and 29 February 2024 changed to 2023 shows 28.
        val firstDay = (day ?: days.getOrNull(dayPicker?.index ?: 0) ?: 1).coerceIn(1, maxDay)
        days = (1..maxDay).toList()
        setPicker(2, days.map { "$it 日" }, firstDay - 1) { commitSelection() }
    }

    /**
     * The month is matched by exact (month, leap) pair, then by month number alone (for example
     * when a leap month is absent in the new year), then falls back to index 0. The day wheel
     * starts at the index MoonDateRange.nearestIndex returns for the wanted day.
     */
    private fun updateLunarPickers(month: Int? = null, leap: Boolean? = null, day: Int? = null, rebuildChildren: Boolean = true) {
        val year = years[yearPicker!!.index]
        if (rebuildChildren) {
            val previous = months.getOrNull(monthPicker?.index ?: 0)
            val target = when {
                month != null -> month to (leap ?: false)
                previous != null -> previous
                else -> 1 to false
            }
            months = calendar.monthsInRange(year)
            val index = months.indexOf(target).takeIf { it >= 0 } ?: months.indexOfFirst { it.first == target.first }.coerceAtLeast(0)
            setPicker(1, months.map { item -> (if (item.second) "闰" else "") + CHINESE_NUMERALS[item.first - 1] + "月" }, index) {
                updateLunarPickers(rebuildChildren = false); commitSelection()
            }
        }
        val current = months[monthPicker!!.index]
        val resolvedDay = day ?: days.getOrNull(dayPicker?.index ?: 0) ?: 1
        days = calendar.daysInRange(year, current.first, current.second)
        setPicker(2, days.map { LunarCalendar.dayName(it) }, MoonDateRange.nearestIndex(days, resolvedDay)) { commitSelection() }
    }

    /**
     * Index 1 is the month wheel and 2 the day wheel; an existing wheel at that position is
     * replaced, and the initial selection is clamped to the entry range.
     */
    private fun setPicker(index: Int, entries: List<String>, selected: Int, onChanged: () -> Unit) {
        val picker = createPicker(entries, selected.coerceIn(0, entries.size - 1), onChanged)
        if (wheelRow.childCount > index) wheelRow.removeViewAt(index)
        wheelRow.addView(picker, index, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
        if (index == 1) monthPicker = picker else dayPicker = picker
    }

    /**
     * Callbacks are posted so they run after the wheel's own event handling has finished. Settling
     * schedules auto-advance, and a new touch cancels any pending advance.
     */
    private fun createPicker(entries: List<String>, selected: Int, onChanged: (() -> Unit)?): WheelPicker {
        val picker = WheelPicker(context, entries, 0xFF15161C.toInt())
        picker.setIndex(selected)
        if (onChanged != null) {
            picker.onChange = { picker.post { onChanged.invoke() } }
        }
        picker.onSettle = { picker.post { scheduleAutoAdvance() } }
        picker.onTouchStart = { picker.removeCallbacks(autoAdvance) }
        return picker
    }

    /**
     * Stores the wheels' date, always solar, into the active row and redraws only that row.
     */
    private fun commitSelection() {
        dates[selectedIndex] = currentDate()
        slots[selectedIndex].invalidate()
    }

    /**
     * All three wheels must exist, so this is only valid after buildPickers. In lunar mode the
     * wheel values are converted back through ChineseLunarCalendar.toSolarDate.
     */
    private fun currentDate(): YearMonthDay {
        val year = years[yearPicker!!.index]
        return if (!lunar[selectedIndex]) {
            YearMonthDay(year, months[monthPicker!!.index].first, days[dayPicker!!.index])
        } else {
            val month = months[monthPicker!!.index]
            ChineseLunarCalendar.toSolarDate(year, month.first, month.second, days[dayPicker!!.index])
        }
    }

    /**
     * Confirm turns active only when both rows are selected; the pulse plays only on the change to
     * active and only when play is true.
     */
    private fun updateConfirmState(play: Boolean) {
        val next = selected[0] && selected[1]
        if (next == canConfirm) return
        canConfirm = next
        confirmButton.setActive(next)
        if (next && play) confirmButton.animatePress()
    }

    /**
     * The previous animator is cleared before it is cancelled, so its end callback fails the
     * identity check and skips its end action. The start value is recovered from the scrim, so
     * reversing mid-way continues smoothly: hiding at scrim alpha 0.3 starts from progress 0.6.
     */
    private fun animateTo(value: Float, duration: Long, endAction: (() -> Unit)? = null) {
        showAnimator?.let { previous -> showAnimator = null; previous.cancel() }
        showAnimator = ValueAnimator.ofFloat(scrim.alpha / 0.5f, value).apply {
            this.duration = duration
            interpolator = DecelerateInterpolator(1.6f)
            addUpdateListener { animator ->
                val progress = animator.animatedValue as Float
                scrim.alpha = 0.5f * progress
                // The panel slides by its own height × (1 − progress); before its first layout the
                // height is 0, so 600dp is used instead.
                panel.translationY = (if (panel.height > 0) panel.height else (600 * density).toInt()) * (1f - progress)
                onProgress(progress)
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    if (showAnimator === animation) endAction?.invoke()
                }
            })
            start()
        }
    }

    /**
     * Solar rows read as year年month月day日. Lunar rows convert the stored solar date back, add 闰 for
     * a leap month, and take month names from CHINESE_NUMERALS, so month 1 is 正 and month 12 is 腊.
     */
    private fun formatSlotText(index: Int): String {
        val date = dates[index]
        return if (!lunar[index]) {
            String.format("%d年%d月%d日", date.year, date.month, date.day)
        } else {
            val lunarDay = ChineseLunarCalendar.toLunarDate(date)
            val monthText = (if (lunarDay.leap) "闰" else "") + CHINESE_NUMERALS[lunarDay.month - 1] + "月"
            String.format("农历 %s", "${lunarDay.year}年$monthText${LunarCalendar.dayName(lunarDay.day)}")
        }
    }

    /**
     * One tappable row per date; tapping an inactive row moves the editing to it, and pressing
     * dims the row to 75% alpha.
     */
    private inner class DayCell(private val index: Int) : View(context) {
        private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
        private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 15f * scaledDensity; color = 0xE0FFFFFF.toInt() }
        private val valuePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 16f * scaledDensity; textAlign = Paint.Align.RIGHT }
        private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 2f * density; strokeCap = Paint.Cap.ROUND; strokeJoin = Paint.Join.ROUND; color = 0x66FFFFFF }
        private val bounds = Rect()

        init { isClickable = true; setOnClickListener { if (selectedIndex != index) selectSlot(index) } }
        override fun setPressed(pressed: Boolean) { super.setPressed(pressed); alpha = if (pressed) 0.75f else 1f }

        override fun onDraw(canvas: Canvas) {
            // The active row gets a brighter fill and a 1px ring inset by half a pixel, so the
            // stroke stays inside the view.
            val active = selectedIndex == index
            backgroundPaint.color = if (active) 0x12FFFFFF else 0x0AFFFFFF
            canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), 16f * density, 16f * density, backgroundPaint)
            if (active) {
                ringPaint.color = 0x8CECE4D2.toInt(); ringPaint.strokeWidth = density
                canvas.drawRoundRect(density / 2f, density / 2f, width - density / 2f, height - density / 2f, 16f * density, 16f * density, ringPaint)
            }

            val dotX = 16f * density + 13f * density
            val centerY = height / 2f
            // The dot is dimmer while its row has no chosen date.
            dotPaint.color = 0xFF2A2F44.toInt(); dotPaint.alpha = if (selected[index]) 255 else 140
            canvas.drawCircle(dotX, centerY, 13f * density, dotPaint)
            dotPaint.style = Paint.Style.STROKE; dotPaint.strokeWidth = density; dotPaint.color = if (selected[index]) 0x47FFFFFF else 0x1FFFFFFF
            canvas.drawCircle(dotX, centerY, 13f * density - density / 2f, dotPaint)
            // The shared paint is set back to FILL, because the next draw fills the dot with it.
            dotPaint.style = Paint.Style.FILL

            // The height of one glyph gives the baseline offset that centres the label and the
            // value text vertically.
            labelPaint.getTextBounds("你", 0, 1, bounds)
            val label = (if (index == 0) PairTeam.ME else PairTeam.TA).label
            canvas.drawText(label, dotX + 13f * density + 12f * density, centerY - (bounds.top + bounds.bottom) / 2f, labelPaint)

            val dateText = if (selected[index]) formatSlotText(index) else "选择日期"
            valuePaint.color = if (selected[index]) 0xFFF6F0E8.toInt() else 0x61FFFFFF
            valuePaint.isFakeBoldText = selected[index]
            // The chevron sits 23dp from the right edge, and the right-aligned date text ends 14dp
            // before it.
            val arrowX = width - 16f * density - 7f * density
            val valueRight = arrowX - 14f * density
            canvas.drawText(dateText, valueRight, centerY - (bounds.top + bounds.bottom) / 2f, valuePaint)

            canvas.save()
            // The chevron is rotated 90° on the active row so it points down towards the open
            // wheels.
            canvas.rotate(if (active) 90f else 0f, arrowX, centerY)
            val arm = 4.5f * density
            canvas.drawLine(arrowX - arm / 2f, centerY - arm, arrowX + arm / 2f, centerY, linePaint)
            canvas.drawLine(arrowX + arm / 2f, centerY, arrowX - arm / 2f, centerY + arm, linePaint)
            canvas.restore()
        }
    }

    /**
     * Keeps its own enabled flag instead of View.isEnabled, so it stays clickable while inactive
     * and the sheet's click handler decides. The pill radius is half the height.
     */
    private class ConfirmButton(context: Context) : View(context) {
        private val density = resources.displayMetrics.density
        private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 16f * resources.displayMetrics.scaledDensity; textAlign = Paint.Align.CENTER; letterSpacing = 0.08f; isFakeBoldText = true }
        private val textBounds = Rect()
        private var enabled = false

        init { isClickable = true }
        fun setActive(active: Boolean) { enabled = active; invalidate() }
        override fun setPressed(pressed: Boolean) { super.setPressed(pressed); invalidate() }
        /**
         * A short swell to 103% followed by a slower return to normal size.
         */
        fun animatePress() { animate().scaleX(1.03f).scaleY(1.03f).setDuration(220).withEndAction { resetScale() }.start() }
        fun resetScale() { animate().scaleX(1f).scaleY(1f).setDuration(320).start() }

        override fun onDraw(canvas: Canvas) {
            val radius = height / 2f
            fillPaint.color = if (enabled) (if (isPressed) 0xFFDCD3BF.toInt() else 0xFFECE4D2.toInt()) else 0x24ECE4D2
            canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), radius, radius, fillPaint)
            textPaint.color = if (enabled) 0xFF161A2B.toInt() else 0x66F6F0E8
            textPaint.getTextBounds("确", 0, 1, textBounds)
            canvas.drawText("确定", width / 2f, height / 2f - (textBounds.top + textBounds.bottom) / 2f, textPaint)
        }
    }

    /**
     * A two-segment control where lifting a finger on the right half selects lunar. onChange fires
     * only on an actual change, and setChecked never fires it, so syncing the switch from
     * selectSlot does not re-enter setLunarMode.
     */
    private class LunarSwitch(context: Context, private val onChange: (Boolean) -> Unit) : View(context) {
        private val density = resources.displayMetrics.density
        private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x0FFFFFFF }
        private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFF6F0E8.toInt() }
        private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 13f * resources.displayMetrics.scaledDensity; textAlign = Paint.Align.CENTER }
        private val textBounds = Rect()
        private var lunar = false

        fun setChecked(checked: Boolean) { lunar = checked; invalidate() }
        /**
         * The width is fixed at 128dp; the height comes from the parent's spec, 30dp as set by the
         * sheet.
         */
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) { setMeasuredDimension((128 * density).toInt(), MeasureSpec.getSize(heightMeasureSpec)) }

        override fun onTouchEvent(event: MotionEvent): Boolean {
            if (event.actionMasked == MotionEvent.ACTION_UP) {
                val next = event.x > width / 2
                if (next != lunar) {
                    lunar = next
                    invalidate()
                    onChange(lunar)
                }
            }
            return true
        }

        override fun onDraw(canvas: Canvas) {
            canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), height / 2f, height / 2f, backgroundPaint)
            val half = width / 2f
            val inset = 3f * density
            // The thumb fills the chosen half, inset by 3dp from the outer edges.
            val thumb = RectF(if (lunar) half else inset, inset, if (lunar) width - inset else half, height - inset)
            canvas.drawRoundRect(thumb, height / 2f - inset, height / 2f - inset, thumbPaint)
            textPaint.getTextBounds("历", 0, 1, textBounds)
            val baseline = height / 2f - (textBounds.top + textBounds.bottom) / 2f
            textPaint.color = if (!lunar) 0xFF15161C.toInt() else 0x99FFFFFF.toInt()
            textPaint.isFakeBoldText = !lunar
            // Each label is centred in its half and shifted half an inset towards the middle to
            // line up with the thumb.
            canvas.drawText("公历", half / 2f + inset / 2f, baseline, textPaint)
            textPaint.color = if (lunar) 0xFF15161C.toInt() else 0x99FFFFFF.toInt()
            textPaint.isFakeBoldText = lunar
            canvas.drawText("农历", half * 1.5f - inset / 2f, baseline, textPaint)
        }
    }

    companion object {
        /**
         * Indexed by lunar month − 1, so only month numbers 1 to 12 can be named.
         */
        private val CHINESE_NUMERALS = listOf("正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊")
    }
}
