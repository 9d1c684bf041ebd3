package com.solrato.renrolor.moon.soul

import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import almanac.LunarTexts
import androidx.fragment.app.FragmentActivity
import com.solrato.renrolor.moon.DisclaimerSheet
import com.solrato.renrolor.moon.SharePanel
import com.solrato.renrolor.moon.pair.MoonPairActivity
import app.profile.HostHolder
import app.profile.Profile
import app.renrolor.Fonts
import app.renrolor.KeyNames
import app.renrolor.MoonCalculator
import app.renrolor.YearMonthDay
import app.soul.SoulCard
import app.soul.SoulProfile
import app.soul.SoulRepository
import app.soul.SoulSubjectFactory
import app.soul.SoulSubject as Subject

/**
 * The "soul moon" page: the moon at a person's birth (phase and moon sign) as [SoulSubjectFactory] makes it. The
 * [SoulStageView] shows that moon with the [ProfileBar], where the person is picked through the host; "下一步" plays
 * the intro quotes on the [SoulRevealView], moves the moon aside ([MoonSoulProgress]) and reveals the moon sign's
 * soul personality from soul.json ([SoulRepository]), then its portrait and lesson, and ends on the [SoulCardPage]
 * with the [PosterRenderer]'s poster. "分享这张卡" opens the [SharePanel], which shares the poster to WeChat or saves it
 * in the gallery through the host; "再看一遍" picks another date by hand ([SoulDateSheet]).
 * Without a person picked, the stage shows today's moon and "下一步" opens the picker.
 */
class MoonSoulActivity : FragmentActivity() {

    lateinit var card: SoulCard
        private set
    lateinit var soul: SoulProfile
        private set
    lateinit var stage: SoulStageView
        private set
    lateinit var reveal: SoulRevealView
        private set
    lateinit var bar: ProfileBar
        private set
    lateinit var next: NextButton
        private set
    lateinit var dateSheet: SoulDateSheet
        private set
    lateinit var page: SoulCardPage
        private set
    internal lateinit var sharePanel: SharePanel
        private set
    private lateinit var controls: FrameLayout
    private lateinit var disclaimer: DisclaimerSheet

    /** The poster of the card shown, the one shared or saved. */
    lateinit var cardImage: Bitmap
        private set

    val interpolator: TimeInterpolator = DecelerateInterpolator(1.5f)
    fun lerp(from: Float, to: Float, t: Float) = from + (to - from) * t

    /** 0 the stage, 1 the intro quotes, 2 the soul personality, 3 its portrait, 4 its lesson, 5 the card. */
    var step = 0
        private set
    private val handler = Handler(Looper.getMainLooper())
    private val animators = ArrayList<ValueAnimator>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Fonts.loadFonts(this)
        val density = resources.displayMetrics.density
        stage = SoulStageView(this).apply {
            look = MoonLookRegistry.looks()[0]
            onBack = { finish() }
            onShare = { shareCard() }
            onTap = { if (step == 0) begin() }
            onBackdrop = { bar.invalidate() }
        }
        reveal = SoulRevealView(this).apply {
            onTap = { advance() }
            onSkip = { showCard() }
            onBack = { reset() }
        }
        bar = ProfileBar(this) { stage.backdrop }.apply { setOnClickListener { pickPerson() } }
        next = NextButton(this, "下一步").apply { setOnClickListener { begin() } }
        // The picker sits under the stage's header, "下一步" at the bottom, the moon and its texts between them.
        controls = FrameLayout(this).apply {
            val margin = (24 * density).toInt()
            addView(bar, FrameLayout.LayoutParams(-1, (52 * density).toInt()).apply { setMargins(margin, 0, margin, 0) })
            addView(next, FrameLayout.LayoutParams(-2, (74 * density).toInt(), Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL).apply { setMargins(margin / 2, 0, margin / 2, margin / 3) })
        }
        stage.addOnLayoutChangeListener { _, _, top, _, bottom, _, _, _, _ ->
            val below = ((bottom - top) * 0.086f + 26 * density).toInt()
            (bar.layoutParams as FrameLayout.LayoutParams).takeIf { it.topMargin != below }?.let { it.topMargin = below; bar.post { bar.requestLayout() } }
        }
        page = SoulCardPage(this).apply {
            onShare = { shareCard() }
            onAgain = { dateSheet.show(card.subject.day) }
            onPair = { MoonPairActivity.start(this@MoonSoulActivity, card.subject.profile) }
            onLegal = { @Suppress("UNCHECKED_CAST") disclaimer.show(LunarTexts.INSTANCE.shortNotes as List<String>) }
        }
        dateSheet = SoulDateSheet(this, { choose(SoulSubject.HandSubject(SoulSubjectFactory.subjectForDay(it))) }, {})
        disclaimer = DisclaimerSheet(this, false)
        sharePanel = SharePanel(this) { stage.backdrop }
        setContentView(FrameLayout(this).apply {
            addView(stage); addView(reveal)
            addView(controls)
            addView(page); addView(dateSheet); addView(disclaimer); addView(sharePanel)
        })
        val person = profile(this, intent, "")?.let(SoulSubjectFactory::subjectFromProfile)
            ?: intent.getStringExtra(EXTRA_DATE)?.let { subject(intent, "") }
        choose(person?.let { SoulSubject.PersonSubject(it) } ?: SoulSubject.None)
    }

    override fun onDestroy() {
        stopAll()
        super.onDestroy()
    }

    /** The person's birth moon, its reading and its texts, shown from the stage again. */
    private fun choose(pick: SoulSubject) {
        bar.pick = pick
        card = SoulSubjectFactory.createCard(pick.subject ?: SoulSubjectFactory.subjectForDay(YearMonthDay.today()))
        soul = SoulRepository.getSoul(this, card.signIndex)
        val name = card.subject.name?.takeIf { pick != SoulSubject.None && !card.subject.self }
        stage.elong = MoonCalculator.moonPhaseAngle(card.subject.millis)
        stage.line3 = fact()
        reveal.title = name ?: "你"
        reveal.who = name
        reveal.fact = fact()
        reveal.soul = soul
        reset()
    }

    /** The birth date and the moon sign; with no birth time, the two signs the Moon crossed that day. */
    private fun fact(): String {
        val signs = KeyNames.zodiacNames()
        val cross = card.crossRange?.let { (a, b) -> "，这一天从${signs[a]}走进${signs[b]}" }.orEmpty()
        return "${card.subject.formatDate()} · 月亮${card.signName}$cross"
    }

    private fun pickPerson() {
        HostHolder.host.showFullScreen(this, bar.pick.subject?.profile, true) { choose(SoulSubject.PersonSubject(SoulSubjectFactory.subjectFromProfile(it))) }
    }

    private fun stopAll() {
        handler.removeCallbacksAndMessages(null)
        animators.toList().forEach { it.cancel() }
        animators.clear()
    }

    private fun animate(duration: Long, delay: Long = 0, update: (Float) -> Unit) = ValueAnimator.ofFloat(0f, 1f).apply {
        this.duration = duration
        startDelay = delay
        addUpdateListener { update(it.animatedValue as Float) }
        addListener(AnimationEndListener { animators.remove(this) })
        animators.add(this)
        start()
    }

    /** After [ms], the next step, unless a tap came first. */
    private fun advanceAfter(ms: Long) {
        val at = step
        handler.postDelayed({ if (step == at) advance() }, ms)
    }

    /** Back to the stage: the moon in the middle, the texts and the picker shown. */
    private fun reset() {
        stopAll()
        step = 0
        stage.apply { moonX = Float.NaN; moonY = Float.NaN; moonScale = 1f; moonA = 1f; headerA = 1f; shareA = 0f; textA = 1f; bloom = 0f; accentHalo = 0f }
        reveal.apply { introMs = -1f; revealMs = -1f; reads = emptyList(); barA = 0f; introA = 1f; revealA = 1f; seg = 0; segFill = 0f; showSkip = true }
        page.visibility = View.GONE
        controls.visibility = View.VISIBLE
        controls.alpha = 1f
    }

    /** From the stage: the intro quotes over the dimmed moon; without a person, the picker. */
    fun begin() {
        if (step != 0) return
        if (bar.pick == SoulSubject.None) { pickPerson(); return }
        step = 1
        controls.visibility = View.GONE
        animate(600) { stage.textA = 1f - it; stage.moonA = 1f - 0.6f * it }
        animate(1650) { reveal.introMs = 1650f * it }
        advanceAfter(3200)
    }

    /** The next step, by a tap or when the step's time is up. */
    private fun advance() {
        when (step) {
            1 -> showSoul()
            2 -> showRead(1)
            3 -> showRead(2)
            4 -> showCard()
        }
    }

    /** The intro gives way ([MoonSoulProgress]): the moon moves up, the look's colour blooms, the soul is revealed. */
    private fun showSoul() {
        stopAll()
        step = 2
        reveal.introMs = 1650f
        reveal.revealMs = 0f
        stage.bloomX = stage.moonDrawX
        stage.bloomY = stage.moonDrawY
        val progress = MoonSoulProgress(1400f, this, reveal.introA, stage.moonDrawX, stage.centerX, stage.moonDrawY,
            stage.height * 0.22f, stage.moonScale, 0.5f, stage.moonA, stage.headerA)
        animate(1400) { progress(it) }
        animate(3500, 600) { reveal.revealMs = 3500f * it; reveal.segFill = it }
        advanceAfter(6600)
    }

    /** The portrait ([kind] 1) or the lesson (2) page of the soul, its sentences fading in. */
    private fun showRead(kind: Int) {
        stopAll()
        step = kind + 2
        reveal.seg = kind
        reveal.segFill = 0f
        reveal.introMs = -1f
        reveal.barA = 1f
        val from = reveal.revealA
        val moonFrom = stage.moonA
        val duration = reveal.segmentDuration(kind).toLong()
        animate(400) { reveal.revealA = from * (1f - it); stage.moonA = moonFrom + (0.15f - moonFrom) * it }
        animate(duration) { reveal.reads = listOf(SoulRevealView.ReadItem(kind, duration * it, 1f, 0f)); reveal.segFill = it }
        advanceAfter(duration + 2500)
    }

    /** The card page: the poster of this soul, with its share, pair, again and disclaimer links. */
    fun showCard() {
        if (step == 5) return
        stopAll()
        step = 5
        reveal.apply { introMs = -1f; revealMs = -1f; reads = emptyList(); barA = 0f }
        stage.apply { moonA = 0f; textA = 0f; headerA = 1f; shareA = 1f; bloom = 1f }
        controls.visibility = View.GONE
        cardImage = PosterRenderer.drawPoster(this, stage, PosterRenderer.PosterData(soul, MoonLookRegistry.looks()[0], reveal.who, fact()))
        page.bind(cardImage, MoonLook.all()[0], listOf(fact()), null)
        page.visibility = View.VISIBLE
        page.enter = 0f
        animate(1200) { page.enter = it }
    }

    /** The share choices of the card on the [SharePanel]: WeChat moments or chat, or the phone's gallery. */
    private fun shareCard() {
        if (step != 5) return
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
        const val EXTRA_ID = "profile_id"

        fun start(activity: Activity, profile: Profile?) {
            activity.startActivity(putProfile(Intent(activity, MoonSoulActivity::class.java), profile, ""))
        }

        /** Puts a profile's id, name and birth under extras prefixed by [side]. */
        fun putProfile(intent: Intent, profile: Profile?, side: String): Intent = intent.apply {
            profile ?: return@apply
            putExtra(side + EXTRA_ID, profile.id)
            putExtra(side + EXTRA_NAME, profile.name)
            putExtra(side + EXTRA_DATE, "${profile.year}-${profile.month}-${profile.day}")
            putExtra(side + EXTRA_MILLIS, profile.birthMillis)
            putExtra(side + EXTRA_TIME_KNOWN, profile.exactTime)
            putExtra(side + EXTRA_SELF, profile.self)
            profile.moonSign?.let { putExtra(side + EXTRA_MOON_SIGN, it) }
            profile.utcOffsetMinutes?.let { putExtra(side + EXTRA_OFFSET, it) }
        }

        /** The host's profile whose id stands under [side]'s extras, if the host holds it. */
        fun profile(context: Context, intent: Intent, side: String): Profile? =
            intent.getStringExtra(side + EXTRA_ID)?.let { id -> HostHolder.host.getFileList(context).find { it.id == id } }

        /** The birth under [side]'s extras; today's date when there is none. */
        fun subject(intent: Intent, side: String): Subject {
            val day = intent.getStringExtra(side + EXTRA_DATE)?.let(YearMonthDay::parse) ?: return SoulSubjectFactory.subjectForDay(YearMonthDay.today())
            val int = { key: String -> if (intent.hasExtra(side + key)) intent.getIntExtra(side + key, 0) else null }
            return Subject(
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
    }
}
