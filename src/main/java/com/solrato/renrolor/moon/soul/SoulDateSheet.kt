/*
 * A bottom-sheet date picker over a dimming scrim. It lets the user choose a date from 1901-01-01
 * to today in solar or lunar form, and it always reports a solar YearMonthDay. show() resets to
 * solar mode, builds year, month and day wheels for the given date, and slides the panel up. The
 * toggle rebuilds the wheels in the other calendar on the same day. The wheels cascade: stopping
 * the year wheel rebuilds months and days, and stopping the month wheel rebuilds days. The lists
 * years, months and days hold the values behind each wheel's index. Confirm turns the indices into
 * a date, passes it to onPick and dismisses, while every animation frame reports its progress
 * through onProgress.
 */
package com.solrato.renrolor.moon.soul

import almanac.LunarCalendar
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import app.renrolor.YearMonthDay
import com.solrato.renrolor.moon.WheelPicker

@SuppressLint("ViewConstructor")
class SoulDateSheet(context: Context, private val onPick: (YearMonthDay) -> Unit, private val onProgress: (Float) -> Unit) : FrameLayout(context) {
  private val density = resources.displayMetrics.density
  private val today = YearMonthDay.today()
  /**
   * Bounds lunar-mode years, months and days to the span 1901-01-01 through today.
   */
  private val calendarModel = MoonDateRange(YearMonthDay(1901, 1, 1), today)
  private var selectedDate = YearMonthDay(2000, 1, 1)
  private var lunarMode = false
  /**
   * Alpha runs from 0 to 0.5 and also stores the animation progress that animatePanel resumes
   * from.
   */
  private val scrim = View(context).apply { setBackgroundColor(0xFF000000.toInt()); alpha = 0f }
  private val panel = Panel(context, this)
  private val lunarToggle = CalendarToggle(context) { setLunarMode(it) }
  private val wheelRow = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
  private var yearPicker: WheelPicker? = null
  private var monthPicker: WheelPicker? = null
  private var dayPicker: WheelPicker? = null
  private var animator: ValueAnimator? = null
  private var years = emptyList<Int>()
  /**
   * Each month number is paired with a leap flag, and solar mode always sets the flag false.
   */
  private var months = emptyList<Pair<Int, Boolean>>()
  private var days = emptyList<Int>()
  init {
    // The sheet stays hidden until show().
    isVisible = false
    addView(scrim, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    scrim.setOnClickListener { dismiss() }
    val head = LinearLayout(context).apply {
      orientation = LinearLayout.HORIZONTAL; gravity = Gravity.CENTER_VERTICAL; setPadding((18*density).toInt(),0,(18*density).toInt(),0)
      addView(createTextButton("取消", 0xFFA0A0A0.toInt()) { dismiss() }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
      addView(lunarToggle, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (30*density).toInt()))
      // The date is read before dismissing, so it reflects the wheel positions at the moment of
      // the tap.
      addView(createTextButton("确认", 0xFFEDC1FF.toInt(), Gravity.END) { onPick(getSelectedDate()); dismiss() }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
    }
    panel.addView(head, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (52*density).toInt()))
    panel.addView(wheelRow, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f).apply { setMargins((16*density).toInt(), (6*density).toInt(), (16*density).toInt(), (24*density).toInt()) })
    // This 300dp height matches the height in animatePanel, so progress 0 puts the panel just
    // below the bottom edge.
    addView(panel, LayoutParams(LayoutParams.MATCH_PARENT, (300*density).toInt(), Gravity.BOTTOM))
  }
  /**
   * A null date defaults to 2000-01-01. The sheet always opens in solar mode, and the rise starts
   * from the scrim's current progress.
   */
  fun show(date: YearMonthDay?) { selectedDate = date ?: YearMonthDay(2000, 1, 1); lunarMode = false; lunarToggle.setLunar(false); rebuildPickers(selectedDate); isVisible = true; animatePanel(1f, 320L) }
  /**
   * The date is read under the old mode before the flag flips, so the rebuilt wheels land on the
   * same day. Choosing the current mode again does nothing.
   */
  private fun setLunarMode(value: Boolean) { if (value == lunarMode) return; val current = getSelectedDate(); lunarMode = value; rebuildPickers(current) }
  /**
   * Maps each wheel index to its backing list. In lunar mode the year, month, leap flag and day
   * are converted to solar. The pickers built by rebuildPickers must already exist.
   */
  private fun getSelectedDate(): YearMonthDay {
    val year = years[yearPicker!!.index]
    return if (!lunarMode) {
      val month = months[monthPicker!!.index].first
      val day = days[dayPicker!!.index]
      YearMonthDay(year, month, day)
    } else {
      val (month, leap) = months[monthPicker!!.index]
      val day = days[dayPicker!!.index]
      ChineseLunarCalendar.toSolarDate(year, month, leap, day)
    }
  }
  /**
   * Rebuilds the year wheel, then passes explicit month and day targets to the builder for the
   * active mode, so stale lists are not consulted.
   */
  private fun rebuildPickers(date: YearMonthDay) {
    wheelRow.removeAllViews()
    if (!lunarMode) {
      years = (1901..today.year).toList()
      // A year outside 1901..today, such as 1850, falls back to index 0, which is 1901.
      yearPicker = createWheel(years.map { "$it 年" }, years.indexOf(date.year).coerceAtLeast(0)) { rebuildSolarPickers() }
      wheelRow.addView(yearPicker, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.2f))
      // With the old wheels gone, setWheel adds new month and day wheels at positions 1 and 2
      // instead of replacing views.
      monthPicker = null
      dayPicker = null
      rebuildSolarPickers(date.month, date.day)
      return
    }
    // The model supplies the year list because a solar date can fall in the previous lunar year.
    val lunar = ChineseLunarCalendar.toLunarDate(date)
    years = calendarModel.rangeYears()
    yearPicker = createWheel(years.map { "$it 年" }, years.indexOf(lunar.year).coerceAtLeast(0)) { rebuildLunarPickers() }
    wheelRow.addView(yearPicker, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.2f))
    monthPicker = null
    dayPicker = null
    rebuildLunarPickers(lunar.month, lunar.leap, lunar.day)
  }
  /**
   * Called with targets on a full rebuild, with no arguments when the year wheel stops (so the
   * month and day are kept where possible), and with refreshMonths=false when only the month wheel
   * stops.
   */
  private fun rebuildLunarPickers(month: Int? = null, leap: Boolean? = null, day: Int? = null, refreshMonths: Boolean = true) {
    val year = years[yearPicker!!.index]
    if (refreshMonths) {
      val available = calendarModel.monthsInRange(year)
      val current = months.getOrNull(monthPicker?.index ?: 0) ?: (1 to false)
      val targetMonth = month?.let { it to (leap ?: false) } ?: current
      months = available
      // Falls back to the same month number when the leap variant does not exist in this year
      val targetIndex = months.indexOf(targetMonth).takeIf { it >= 0 }
        ?: months.indexOfFirst { it.first == targetMonth.first }.coerceAtLeast(0)
      // Leap months get the 闰 prefix. The month number minus 1 indexes monthNames.
      monthPicker = setWheel(1, months.map { (if (it.second) "闰" else "") + monthNames[it.first - 1] + "月" }, targetIndex) { rebuildLunarPickers(refreshMonths = false) }
    }
    val selectedMonth = months[monthPicker!!.index]
    // If no day is given, the previously chosen day number is kept, and indexOfDay places it in
    // the new list.
    val target = day ?: days.getOrNull(dayPicker?.index ?: 0) ?: 1
    days = calendarModel.daysInRange(year, selectedMonth.first, selectedMonth.second)
    dayPicker = setWheel(2, days.map { LunarCalendar.dayName(it) }, MoonDateRange.nearestIndex(days, target), null)
  }
  private fun rebuildSolarPickers(month: Int? = null, day: Int? = null, refreshMonths: Boolean = true) {
    val year = years[yearPicker!!.index]
    if (refreshMonths) {
      // In the current year the months stop at today's month, so no future date can be reached.
      val maxMonth = if (year == today.year) today.month else 12
      val current = month ?: months.getOrNull(monthPicker?.index ?: 0)?.first ?: 1
      // For example, moving month 11 into the current year in March gives month 3.
      val safeMonth = current.coerceIn(1, maxMonth)
      months = (1..maxMonth).map { it to false }
      monthPicker = setWheel(1, months.map { "${it.first} 月" }, safeMonth - 1) { rebuildSolarPickers(refreshMonths = false) }
    }
    val selectedMonth = months[monthPicker!!.index].first
    // The current month is capped at today's day. Other months use their length, for example 29
    // for February 2000.
    val maxDay = if (year == today.year && selectedMonth == today.month) today.day else YearMonthDay.daysInMonth(year, selectedMonth)
    val target = day ?: days.getOrNull(dayPicker?.index ?: 0) ?: 1
    // For example, day 31 carried into a 30-day month becomes 30.
    val safeDay = target.coerceIn(1, maxDay)
    days = (1..maxDay).toList()
    dayPicker = setWheel(2, days.map { "$it 日" }, safeDay - 1, null)
  }
  /**
   * Replaces the wheel at the given position (1 for months, 2 for days) with a new one and clamps
   * the selection into range.
   */
  private fun setWheel(index: Int, values: List<String>, selected: Int, onStop: (() -> Unit)?): WheelPicker {
    val picker = createWheel(values, selected.coerceIn(0, values.lastIndex), onStop)
    if (wheelRow.childCount > index) wheelRow.removeViewAt(index)
    wheelRow.addView(picker, index, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
    return picker
  }
  /**
   * The stop callback is posted, so wheel replacement runs after the wheel finishes handling its
   * own change.
   */
  private fun createWheel(values: List<String>, selected: Int, onStop: (() -> Unit)?) = WheelPicker(context, values, 0xFF15161C.toInt()).apply { setIndex(selected); onStop?.let { stop -> onChange = { post { stop() } } } }
  private fun createTextButton(text: String, color: Int, gravity: Int = Gravity.START, onClick: () -> Unit) = TextView(context).apply {
    this.text = text; textSize = 16f; setTextColor(color); this.gravity = gravity or Gravity.CENTER_VERTICAL; setOnClickListener { onClick() }
    // The button dims to half alpha while pressed. Returning false still lets the click listener
    // fire.
    setOnTouchListener { view, event -> view.alpha = if (event.actionMasked == MotionEvent.ACTION_DOWN) .5f else 1f; false }
  }
  // Progress runs from 0 (hidden) to 1 (shown) and resumes from the scrim's current alpha
  private fun animatePanel(targetProgress: Float, duration: Long, onEnd: (() -> Unit)? = null) {
    // Cancelling first keeps a single animation driving the scrim and the panel.
    animator?.let { animator = null; it.cancel() }; val height = 300 * density
    // Dividing the alpha by 0.5 recovers the current progress. For example, alpha 0.25 resumes at
    // 0.5.
    animator = ValueAnimator.ofFloat(scrim.alpha / 0.5f, targetProgress).apply { this.duration = duration; interpolator = DecelerateInterpolator(1.6f)
      addUpdateListener { val p = it.animatedValue as Float; scrim.alpha = 0.5f * p; panel.translationY = height * (1 - p); onProgress(p) }
      addListener(object: AnimatorListenerAdapter() { override fun onAnimationEnd(animation: Animator) { if (animator === animation) onEnd?.invoke() } })
      start()
    }
  }
  /**
   * Hiding waits until the 220 ms slide-down finishes, so the motion stays visible.
   */
  fun dismiss() = animatePanel(0f, 220L) { isVisible = false }
  fun isShowing() = isVisible
  private class Panel(context: Context, private val sheet: SoulDateSheet) : LinearLayout(context) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF15161C.toInt() }
    init { orientation = LinearLayout.VERTICAL; setWillNotDraw(false) }
    /**
     * Consuming every touch keeps taps on the panel from reaching the scrim's dismiss listener.
     */
    override fun onTouchEvent(event: MotionEvent) = true
    /**
     * The rectangle reaches r below the bottom, so only the top corners look rounded.
     */
    override fun onDraw(c: Canvas) { val r = 10 * sheet.density; c.drawRoundRect(RectF(0f, 0f, width.toFloat(), height + r), r, r, paint) }
  }
  /**
   * A two-segment switch with solar on the left half and lunar on the right.
   */
  private class CalendarToggle(context: Context, private val onChange: (Boolean) -> Unit) : View(context) {
    private val density = resources.displayMetrics.density
    private var lunar = false
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; color = 0x2EFFFFFF }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFF6F0E8.toInt() }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 13 * resources.displayMetrics.scaledDensity; textAlign = Paint.Align.CENTER }
    private val bounds = Rect()
    fun setLunar(value: Boolean) { lunar = value; invalidate() }
    /**
     * Width is fixed at 120dp, and height comes from the parent spec, which is 30dp in the header.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) { setMeasuredDimension((120 * density).toInt(), MeasureSpec.getSize(heightMeasureSpec)) }
    /**
     * Only the finger lift decides: lifting over the right half selects lunar. onChange fires only
     * on an actual change, while setLunar never calls it.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean { if (event.actionMasked == MotionEvent.ACTION_UP) { val next = event.x > width / 2; if (next != lunar) { lunar = next; invalidate(); onChange(next) } }; return true }
    override fun onDraw(canvas: Canvas) {
      val r = height / 2f; strokePaint.strokeWidth = density
      canvas.drawRoundRect(RectF(density / 2, density / 2, width - density / 2, height - density / 2), r, r, strokePaint)
      val left = if (lunar) width / 2f else 0f; val right = if (lunar) width.toFloat() else width / 2f
      canvas.drawRoundRect(RectF(left, 0f, right, height.toFloat()), r, r, fillPaint)
      // The baseline sits r minus the midpoint of one glyph's top and bottom, which centres the
      // labels vertically.
      textPaint.getTextBounds("历", 0, 1, bounds); val y = r - (bounds.top + bounds.bottom) / 2f
      textPaint.color = if (!lunar) 0xFF15161C.toInt() else 0xB3FFFFFF.toInt(); canvas.drawText("公历", width / 4f, y, textPaint)
      textPaint.color = if (lunar) 0xFF15161C.toInt() else 0xB3FFFFFF.toInt(); canvas.drawText("农历", width * 3f / 4f, y, textPaint)
    }
  }
  /**
   * Indexed by lunar month number minus 1.
   */
  companion object { private val monthNames = listOf("正","二","三","四","五","六","七","八","九","十","冬","腊") }
}
