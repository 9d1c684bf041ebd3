package com.solrato.renrolor.moon.soul

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.core.MoonPhaseIcons
import app.profile.Profile
import app.renrolor.YearMonthDay
import app.soul.SoulCard
import app.soul.SoulSubject
import app.soul.SoulSubjectFactory

/**
 * The "soul moon" card: the moon at a person's birth (phase and moon sign) as [SoulSubjectFactory] makes it;
 * without a profile, the moon of today. Tapping the card picks another date by hand ([SoulDateSheet]).
 */
class MoonSoulActivity : FragmentActivity() {

    lateinit var card: SoulCard
        private set
    lateinit var dateSheet: SoulDateSheet
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setBackgroundColor(Color.BLACK)
        }
        dateSheet = SoulDateSheet(this, { show(content, SoulSubjectFactory.createCard(SoulSubjectFactory.subjectForDay(it))) }, {})
        setContentView(FrameLayout(this).apply { addView(content); addView(dateSheet) })
        show(content, SoulSubjectFactory.createCard(subject(intent, "")))
    }

    private fun show(content: LinearLayout, card: SoulCard) {
        this.card = card
        content.removeAllViews()
        content.addView(moonCard(this, card).apply { setOnClickListener { dateSheet.show(card.subject.day) } })
    }

    companion object {
        const val EXTRA_NAME = "name"
        const val EXTRA_DATE = "date"
        const val EXTRA_MILLIS = "birth_millis"
        const val EXTRA_MOON_SIGN = "moon_sign"
        const val EXTRA_TIME_KNOWN = "time_known"
        const val EXTRA_SELF = "self"
        const val EXTRA_OFFSET = "utc_offset_minutes"

        fun start(activity: Activity, profile: Profile?) {
            activity.startActivity(putProfile(Intent(activity, MoonSoulActivity::class.java), profile, ""))
        }

        /** Puts a profile's name and birth under extras prefixed by [side]. */
        fun putProfile(intent: Intent, profile: Profile?, side: String): Intent = intent.apply {
            profile ?: return@apply
            putExtra(side + EXTRA_NAME, profile.name)
            putExtra(side + EXTRA_DATE, "${profile.year}-${profile.month}-${profile.day}")
            putExtra(side + EXTRA_MILLIS, profile.birthMillis)
            putExtra(side + EXTRA_TIME_KNOWN, profile.exactTime)
            putExtra(side + EXTRA_SELF, profile.self)
            profile.moonSign?.let { putExtra(side + EXTRA_MOON_SIGN, it) }
            profile.utcOffsetMinutes?.let { putExtra(side + EXTRA_OFFSET, it) }
        }

        /** The birth under [side]'s extras; today's date when there is none. */
        fun subject(intent: Intent, side: String): SoulSubject {
            val day = intent.getStringExtra(side + EXTRA_DATE)?.let(YearMonthDay::parse) ?: return SoulSubjectFactory.subjectForDay(YearMonthDay.today())
            val int = { key: String -> if (intent.hasExtra(side + key)) intent.getIntExtra(side + key, 0) else null }
            return SoulSubject(
                name = intent.getStringExtra(side + EXTRA_NAME),
                day = day,
                millis = intent.getLongExtra(side + EXTRA_MILLIS, day.toEpochMillis(hour = 12)),
                timeKnown = intent.getBooleanExtra(side + EXTRA_TIME_KNOWN, false),
                moonSign = int(EXTRA_MOON_SIGN),
                self = intent.getBooleanExtra(side + EXTRA_SELF, false),
                profile = null,
                offsetMin = int(EXTRA_OFFSET),
            )
        }

        /** A name (when known), the phase icon and the moon sign's name. */
        fun moonCard(activity: Activity, card: SoulCard) = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            val label = { s: String -> TextView(activity).apply { text = s; setTextColor(Color.WHITE); gravity = Gravity.CENTER } }
            card.subject.name?.let { addView(label(it)) }
            addView(ImageView(activity).apply { setImageResource(MoonPhaseIcons.moonPhaseIconRes(card.info.phase, card.info.julianDay)) }, LinearLayout.LayoutParams(200, 200))
            addView(label(card.signName))
        }
    }
}
