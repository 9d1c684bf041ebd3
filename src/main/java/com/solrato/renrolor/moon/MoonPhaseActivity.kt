package com.solrato.renrolor.moon

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import almanac.LunarCalendar
import almanac.MoonRenderer
import androidx.fragment.app.FragmentActivity
import app.astro.PlatformBridge
import app.renrolor.MoonCalculator
import app.renrolor.MoonDay
import app.renrolor.SolarTerms
import app.renrolor.Fonts
import app.renrolor.SoundEngine
import app.renrolor.YearMonthDay
import com.solrato.renrolor.core.ShareIcon
import com.solrato.renrolor.core.SoundToggle

/**
 * The moon-phase page: one date's lunar date and festival, and its moon as [MoonCalculator] gives it (the phase drawn by
 * [MoonRenderer], the moon sign),
 * with the solar term; browsed day by day, or any date picked on the [CalendarSheet] that the date opens. The share icon
 * hands a picture of the page to the [SharePanel]; the page plays the [SoundEngine]'s music and taps while it is in front.
 */
class MoonPhaseActivity : FragmentActivity() {

    lateinit var day: MoonDay
        private set
    private lateinit var dateText: TextView
    private lateinit var phaseIcon: ImageView
    private val moonRenderer by lazy { MoonRenderer(this) }
    private lateinit var infoText: TextView
    internal lateinit var panel: InfoPanel
        private set
    lateinit var calendar: CalendarSheet
        private set
    internal lateinit var sharePanel: SharePanel
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Fonts.loadFonts(this)
        SoundEngine.init(this, true)
        val dp = { n: Int -> (n * resources.displayMetrics.density).toInt() }
        val step = { n: Int -> TextView(this).apply { text = if (n < 0) "前一天" else "后一天"; setTextColor(Color.WHITE); setPadding(dp(12), dp(12), dp(12), dp(12)); setOnClickListener { show(day.date.plusDays(n)) } } }
        dateText = TextView(this).apply { setTextColor(Color.WHITE); textSize = 18f; gravity = Gravity.CENTER; setOnClickListener { calendar.show(day.date) } }
        phaseIcon = ImageView(this)
        moonRenderer.setSize(dp(160))
        infoText = TextView(this).apply { setTextColor(Color.WHITE); gravity = Gravity.CENTER }
        panel = InfoPanel(this) { null }.apply { setRestAlpha(1f)
            entry.onSoul = { PlatformBridge.instance.openSoulPage(this@MoonPhaseActivity) }
            entry.onPair = { PlatformBridge.instance.openPairPage(this@MoonPhaseActivity) } }
        val bar = LinearLayout(this).apply { gravity = Gravity.CENTER; addView(step(-1)); addView(dateText, LinearLayout.LayoutParams(0, -2, 1f)); addView(step(1))
            addView(ShareIcon(this@MoonPhaseActivity).apply { setOnClickListener { sharePanel.show(pagePicture()) } }, LinearLayout.LayoutParams(dp(40), dp(40)))
            addView(SoundToggle(this@MoonPhaseActivity), LinearLayout.LayoutParams(dp(40), dp(40)))
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setBackgroundColor(Color.BLACK)
            addView(bar, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            addView(phaseIcon, LinearLayout.LayoutParams(dp(160), dp(160)))
            addView(infoText)
            addView(ScrollView(this@MoonPhaseActivity).apply { addView(panel) }, LinearLayout.LayoutParams(-1, 0, 1f))
        })
        calendar = CalendarSheet(this, ::show) { _, _ -> }
        sharePanel = SharePanel(this) { null }
        addContentView(calendar, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        addContentView(sharePanel, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        show(intent.getStringExtra(EXTRA_DATE)?.let(YearMonthDay::parse) ?: YearMonthDay.today())
    }

    override fun onResume() {
        super.onResume()
        SoundEngine.start()
    }

    override fun onPause() {
        super.onPause()
        SoundEngine.stop()
    }

    /** The page as it stands, the picture shared or saved. */
    private fun pagePicture(): Bitmap {
        val page = findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        return Bitmap.createBitmap(page.width.coerceAtLeast(1), page.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888).also { page.draw(Canvas(it)) }
    }

    fun show(date: YearMonthDay) {
        val again = ::day.isInitialized
        day = MoonCalculator.getDayInfo(date)
        dateText.text = "${date.year}-${date.month}-${date.day}"
        phaseIcon.setImageBitmap(moonRenderer.render(MoonCalculator.moonPhaseAngle(day.epochMillis), 1f, Bitmap.createBitmap(moonRenderer.size, moonRenderer.size, Bitmap.Config.ARGB_8888), 1.6f))
        val lunar = LunarCalendar.toLunar(date)
        infoText.text = listOfNotNull(
            lunar.cycleYearName + lunar.fullName, LunarCalendar.festivalName(lunar, LunarCalendar.toLunar(date.plusDays(1))),
            day.zodiacName, SolarTerms.getTermOnDay(date)?.first,
        ).joinToString("  ")
        panel.bindPhase(MoonDayInfo.of(this, date), again)
    }

    companion object {
        /** Optional "YYYY-M-D" date to open; today when absent. */
        const val EXTRA_DATE = "date"

        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, MoonPhaseActivity::class.java))
        }
    }
}
