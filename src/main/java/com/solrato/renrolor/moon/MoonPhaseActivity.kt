package com.solrato.renrolor.moon

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import almanac.LunarCalendar
import androidx.fragment.app.FragmentActivity
import app.core.MoonPhaseIcons
import app.renrolor.MoonCalculator
import app.renrolor.MoonDay
import app.renrolor.SolarTerms
import app.renrolor.YearMonthDay

/** The moon-phase page: one date's lunar date and festival, and its moon as [MoonCalculator] gives it (phase, moon sign), with the solar term; browsed day by day. */
class MoonPhaseActivity : FragmentActivity() {

    lateinit var day: MoonDay
        private set
    private lateinit var dateText: TextView
    private lateinit var phaseIcon: ImageView
    private lateinit var infoText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val step = { n: Int -> TextView(this).apply { text = if (n < 0) "前一天" else "后一天"; setTextColor(Color.WHITE); setPadding(40, 24, 40, 24); setOnClickListener { show(day.date.plusDays(n)) } } }
        dateText = TextView(this).apply { setTextColor(Color.WHITE); textSize = 18f; gravity = Gravity.CENTER }
        phaseIcon = ImageView(this)
        infoText = TextView(this).apply { setTextColor(Color.WHITE); gravity = Gravity.CENTER }
        val bar = LinearLayout(this).apply { gravity = Gravity.CENTER; addView(step(-1)); addView(dateText); addView(step(1)) }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setBackgroundColor(Color.BLACK)
            addView(bar)
            addView(phaseIcon, LinearLayout.LayoutParams(240, 240))
            addView(infoText)
        })
        show(intent.getStringExtra(EXTRA_DATE)?.let(YearMonthDay::parse) ?: YearMonthDay.today())
    }

    fun show(date: YearMonthDay) {
        day = MoonCalculator.getDayInfo(date)
        dateText.text = "${date.year}-${date.month}-${date.day}"
        phaseIcon.setImageResource(MoonPhaseIcons.moonPhaseIconRes(day.phase, day.julianDay))
        val lunar = LunarCalendar.toLunar(date)
        infoText.text = listOfNotNull(
            lunar.cycleYearName + lunar.fullName, LunarCalendar.festivalName(lunar, LunarCalendar.toLunar(date.plusDays(1))),
            day.zodiacName, SolarTerms.getTermOnDay(date)?.first,
        ).joinToString("  ")
    }

    companion object {
        /** Optional "YYYY-M-D" date to open; today when absent. */
        const val EXTRA_DATE = "date"

        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, MoonPhaseActivity::class.java))
        }
    }
}
