package com.solrato.renrolor.moon.soul

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.core.MoonPhaseIcons
import app.profile.Profile
import app.renrolor.KeyNames
import app.renrolor.MoonCalculator
import app.renrolor.MoonDay
import app.renrolor.YearMonthDay

/** The "soul moon" card: the moon at a person's birth (phase and moon sign); without a profile, the moon of today. */
class MoonSoulActivity : FragmentActivity() {

    lateinit var moon: MoonDay
        private set
    var signIndex = 0
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        moon = birthMoon(intent, "")
        signIndex = intent.getIntExtra(EXTRA_MOON_SIGN, moon.zodiacIndex)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setBackgroundColor(Color.BLACK)
            addView(moonCard(this@MoonSoulActivity, intent.getStringExtra(EXTRA_NAME), moon, signIndex))
        })
    }

    companion object {
        const val EXTRA_NAME = "name"
        const val EXTRA_DATE = "date"
        const val EXTRA_MILLIS = "birth_millis"
        const val EXTRA_MOON_SIGN = "moon_sign"

        fun start(activity: Activity, profile: Profile?) {
            activity.startActivity(putProfile(Intent(activity, MoonSoulActivity::class.java), profile, ""))
        }

        /** Puts a profile's name and birth under extras prefixed by [side]. */
        fun putProfile(intent: Intent, profile: Profile?, side: String): Intent = intent.apply {
            profile ?: return@apply
            putExtra(side + EXTRA_NAME, profile.name)
            putExtra(side + EXTRA_DATE, "${profile.year}-${profile.month}-${profile.day}")
            putExtra(side + EXTRA_MILLIS, profile.birthMillis)
            profile.moonSign?.let { putExtra(side + EXTRA_MOON_SIGN, it) }
        }

        /** The moon at the birth under [side]'s extras: at the birth instant, or the date's noon, or today when absent. */
        fun birthMoon(intent: Intent, side: String): MoonDay {
            val date = intent.getStringExtra(side + EXTRA_DATE)?.let(YearMonthDay::parse) ?: YearMonthDay.today()
            return MoonCalculator.computeDay(date, intent.getLongExtra(side + EXTRA_MILLIS, date.toEpochMillis(hour = 12)))
        }

        /** A name (when known), the phase icon and the moon sign's name. */
        fun moonCard(activity: Activity, name: String?, moon: MoonDay, signIndex: Int) = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            val label = { s: String -> TextView(activity).apply { text = s; setTextColor(Color.WHITE); gravity = Gravity.CENTER } }
            name?.let { addView(label(it)) }
            addView(ImageView(activity).apply { setImageResource(MoonPhaseIcons.moonPhaseIconRes(moon.phase, moon.julianDay)) }, LinearLayout.LayoutParams(200, 200))
            addView(label(KeyNames.zodiacNames()[signIndex]))
        }
    }
}
