package com.solrato.renrolor.moon.soul

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.solrato.renrolor.moon.SharePanel
import app.core.MoonPhaseIcons
import app.profile.Profile
import app.renrolor.Fonts
import app.renrolor.YearMonthDay
import app.soul.SoulCard
import app.soul.SoulSubject
import app.soul.SoulSubjectFactory

/**
 * The "soul moon" card: the moon at a person's birth (phase and moon sign) as [SoulSubjectFactory] makes it;
 * without a profile, the moon of today, shown in a [SoulCardPage]. "再看一遍" picks another date by hand
 * ([SoulDateSheet]); "分享这张卡" opens the [SharePanel], which shares the card's picture to WeChat or saves it in the gallery through the host.
 */
class MoonSoulActivity : FragmentActivity() {

    lateinit var card: SoulCard
        private set
    lateinit var dateSheet: SoulDateSheet
        private set
    lateinit var page: SoulCardPage
        private set
    internal lateinit var sharePanel: SharePanel
        private set

    /** The picture of the card shown, the one shared or saved. */
    lateinit var cardImage: Bitmap
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Fonts.loadFonts(this)
        page = SoulCardPage(this).apply {
            setBackgroundColor(Color.BLACK)
            onShare = { shareCard() }
            onAgain = { dateSheet.show(card.subject.day) }
        }
        dateSheet = SoulDateSheet(this, { show(SoulSubjectFactory.createCard(SoulSubjectFactory.subjectForDay(it))) }, {})
        sharePanel = SharePanel(this) { null }
        setContentView(FrameLayout(this).apply { addView(page); addView(dateSheet); addView(sharePanel) })
        show(SoulSubjectFactory.createCard(subject(intent, "")))
    }

    private fun show(card: SoulCard) {
        this.card = card
        cardImage = drawCard(this, card)
        val day = card.subject.day
        page.bind(cardImage, MoonLook.all()[0], listOf("${day.year}.${day.month}.${day.day} · 月亮${card.signName}"), null)
        page.visibility = View.VISIBLE
        page.enter = 1f
    }

    /** The share choices of the card on the [SharePanel]: WeChat moments or chat, or the phone's gallery. */
    private fun shareCard() {
        sharePanel.show(cardImage, card.subject.name.orEmpty())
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

        /** The card as a 3:4 picture: [moonCard] drawn on black. */
        fun drawCard(activity: Activity, card: SoulCard): Bitmap {
            val view = moonCard(activity, card).apply { setBackgroundColor(Color.BLACK) }
            view.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
            view.layout(0, 0, 600, 800)
            return Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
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
