/*
 * Builds the profile's chart page in one vertical container. A status line shows first, then the
 * chart panel, a row of settings and detail links, and the pattern deck; the zodiac page and
 * elements card are later inserted at the top. Loading first tries the repository's cache for the
 * current settings, else subscribes to a fresh load. Each shown chart starts two more requests,
 * for the house-system readings and the profile overview. All subscriptions share one
 * CompositeDisposable, which is cleared in onDestroy.
 */
package com.evnozo.yuejian.caldelio.chart

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.evnozo.yuejian.databinding.DialogAstroDetailBinding
import kotlin.jvm.internal.Ref
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.evnozo.yuejian.caldelio.CaldelioInfoEditActivity
import com.evnozo.yuejian.caldelio.FriendCaldelioInfoEditActivity
import com.evnozo.yuejian.bean.CaldelioOverviewBean
import com.evnozo.yuejian.databinding.ActivityAstroProfileBinding
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * The natal chart of one profile (v2 viewer): the chart is loaded through [AstroChartRepository] with the
 * current [AstroDisplaySettings] and drawn in an [AstroChartPanel]; the readings of the same house system
 * then arrive through [ReadingsApplier] and give the tapped objects their "完整解读" link. Under the chart,
 * "星盘设置" opens [AstroSettingsPanel], and the chart's patterns stand in an [AstroPatternDeck].
 * Above the chart, the profile's zodiac page ([ZodiacFirstScreen]: headline and the nine cells of
 * [ZodiacContent], then the [ZodiacElementsCard]); a tapped cell opens the readings sheet, one [ReadingAdapter]
 * page per cell.
 */
class AstroProfileActivity : AppCompatActivity() {
    lateinit var binding: ActivityAstroProfileBinding
    var displaySettings: AstroDisplaySettings = AstroDisplaySettings.current()
    /**
     * Readings keyed by object id; reading() and showReading look ids up here, and an id that is
     * missing gives an empty placement.
     */
    var points: Map<String, AstroPointReading> = emptyMap()
    var chartPanel: AstroChartPanel? = null
    var detailPage: AstroDetailPanel? = null
    /**
     * The last chart shown; openDetail does nothing until this is set.
     */
    var chart: AstroChart? = null
    var selectedPattern: AstroPattern? = null
    var patternDeck: AstroPatternDeck? = null
    private val requests = CompositeDisposable()
    /**
     * Both come from intent extras and are empty when an extra is missing; a profileType of "user"
     * marks the user's own profile in editProfile and showZodiac.
     */
    var profileId = ""
    var profileType = ""
    var isReadOnly = false
    internal var zodiac: ZodiacContent? = null
    internal var firstScreen: ZodiacFirstScreen? = null
    private var readingsSheet: BottomSheetDialog? = null
    /**
     * Created on first use and then reused: this one view carries both the loading and the error
     * text, and loadData puts it back after a chart has replaced it.
     */
    private val status by lazy { createText(this, "", 14f).apply { gravity = Gravity.CENTER } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAstroProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        profileId = intent.getStringExtra("profile_id").orEmpty()
        profileType = intent.getStringExtra("profile_type").orEmpty()
        binding.astroProfileTitle.text = intent.getStringExtra("profile_nickname") ?: "星盘"
        binding.astroToolbar.setNavigationOnClickListener { finish() }
        isReadOnly = intent.getBooleanExtra("astro_read_only", false)
        // Unless opened read-only, the bar offers editing the profile's birth data.
        if (!isReadOnly) binding.astroToolbar.menu.add("编辑档案").setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
            .setOnMenuItemClickListener { EditProfileAction(this)(); true }
        binding.astroContent.orientation = LinearLayout.VERTICAL
        // Until a chart replaces it, the status fills a fixed 360dp-high row.
        binding.astroContent.addView(status, LinearLayout.LayoutParams(-1, dp(360)))
        loadData()
    }

    fun loadData() {
        // The cache lookup and the fresh load both use this one snapshot of the settings.
        val settings = displaySettings
        // A cached chart for these settings is shown at once, and no request is made.
        AstroChartRepository.getCachedChart(profileId, profileType, settings)?.let { return showChart(it) }
        // Showing a chart removes the status along with everything else; it goes back in alone,
        // clearing the old chart, patterns and zodiac rows.
        if (status.parent == null) {
            binding.astroContent.removeAllViews()
            binding.astroContent.addView(status, LinearLayout.LayoutParams(-1, dp(360)))
        }
        status.text = "星盘加载中…"
        // Clears a retry tap left over from an earlier failure, so a tap during loading cannot
        // start a second load.
        status.setOnClickListener(null)
        requests.add(
            AstroChartRepository.loadFresh(profileId, profileType, settings).subscribe(
                { showChart(it) },
                { error ->
                    status.text = if (AstroChartRepository.isNotFoundError(error)) "星盘不可用" else "星盘没加载出来 · 重试"
                    // Only errors other than not-found get a retry tap; a not-found chart stays
                    // marked unavailable.
                    if (!AstroChartRepository.isNotFoundError(error)) status.setOnClickListener { loadData() }
                }
            )
        )
    }

    private fun showChart(chart: AstroChart) {
        this.chart = chart
        // Every child, status and any earlier chart included, is removed, so each call rebuilds
        // the whole page from this chart.
        binding.astroContent.removeAllViews()
        val panel = AstroChartPanel(this).apply {
            setChartPadding(dp(16), dp(8), dp(20))
            bindChart(chart, displaySettings)
            // A null id gives null without calling ReadingFunction.
            readingFor = { id -> id?.let(ReadingFunction(this@AstroProfileActivity)) }
            onReading = ::showReading
        }
        chartPanel = panel
        binding.astroContent.addView(panel, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        binding.astroContent.addView(createRow().apply {
            addView(createText(this@AstroProfileActivity, "星盘设置", 14f).apply {
                setPadding(dp(16), dp(12), dp(16), dp(12))
                setOnClickListener { openSettings() }
            })
            addView(createText(this@AstroProfileActivity, "星盘详情", 14f).apply {
                setPadding(dp(16), dp(12), dp(16), dp(12))
                setOnClickListener { openDetail() }
            })
        })
        // The patterns go below the links row; showPatterns adds nothing when the chart has none.
        showPatterns(chart, panel)
        val house = displaySettings.houseSystem
        // The readings are fetched for the house system read here. The error handlers of both
        // requests do nothing, so a failure leaves the chart without readings or without the
        // zodiac page.
        requests.add(AstroChartRepository.fetchHouseChart(profileId, profileType, house).subscribe(ReadingsApplier(house, this)) {})
        requests.add(AstroChartRepository.fetchChartById(profileId, profileType).subscribe({ showZodiac(it) }) {})
    }

    fun reading(id: String): String = points[id]?.placement.orEmpty()

    /** The zodiac page above the chart; a profile whose page is incomplete shows the chart alone. */
    private fun showZodiac(overview: CaldelioOverviewBean) {
        // When the overview cannot build the content, the page keeps the chart alone and zodiac
        // stays null.
        val content = ZodiacContent.buildZodiacContent(overview) ?: return
        zodiac = content
        val screen = ZodiacFirstScreen(this)
        // A cell tap opens the readings sheet at that cell's index, using this screen's board.
        screen.bind(overview.profile?.nickname.orEmpty(), content.headline, null, content.cells) { openReadings(content, screen.board, it) }
        firstScreen = screen
        // Index 0 puts the zodiac page above the chart rows that showChart added earlier.
        binding.astroContent.addView(screen, 0, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        // The first cell's sign code, trimmed and lowercased, is looked up in the sign names; a
        // code not found there gives index -1 to ZodiacElements.build.
        val sun = content.cells.first().data.signCode.orEmpty().trim().lowercase()
        val subject = if (profileType == "user") "你" else "TA"
        val elements = ZodiacElements.build(overview.zodiacPersonalityV2?.persona?.elementDistribution.orEmpty(), CaldelioLookup.signNames.indexOf(sun), subject)
        // A null result adds no card; otherwise index 1 places the card right under the zodiac
        // page.
        elements?.let { binding.astroContent.addView(ZodiacElementsCard(this, it), 1, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)) }
    }

    /** The readings sheet turned to the tapped cell; paging through it moves the board's highlight along. */
    private fun openReadings(content: ZodiacContent, board: ZodiacBoard, index: Int) {
        val sheet = BottomSheetDialog(this)
        val title = text("", 17f)
        val sign = text("", 12f)
        val counter = text("", 12f)
        val pager = ViewPager2(this).apply { adapter = ReadingAdapter(content.cells, this@AstroProfileActivity) }
        val page = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(createRow().apply { addView(title, LinearLayout.LayoutParams(0, -2, 1f)); addView(sign); addView(counter) })
            addView(pager, LinearLayout.LayoutParams(-1, dp(420)))
        }
        val callback = PageSelectionListener(board, title, content.cells, sign, counter)
        pager.registerOnPageChangeCallback(callback)
        // The callback is registered first, so it sees this jump to the tapped cell.
        pager.setCurrentItem(index, false)
        // The header is also filled directly for the opening cell, because setting the pager to
        // page 0, which it already shows, reports no page change.
        board.updatePagerOf(title, content.cells, sign, counter, index)
        val cleanup = PageCallbackCleanup(pager, callback, board)
        sheet.setContentView(wrapWithDragHandle(this, page))
        sheet.setOnShowListener { styleBottomSheet(sheet) }
        // Once the sheet closes, the cleanup runs with the pager, its callback and the board.
        sheet.setOnDismissListener { cleanup() }
        // Kept for getBottomSheetOf; it is not cleared on dismiss, so it returns the last sheet
        // opened.
        readingsSheet = sheet
        sheet.show()
    }

    fun getBottomSheetOf(): BottomSheetDialog? = readingsSheet

    /** Own birth data opens its editor; a friend's opens the friend's profile. */
    fun editProfile() {
        if (profileType == "user") CaldelioInfoEditActivity.launch(this, true) else FriendCaldelioInfoEditActivity.start(this, profileId)
    }

    /**
     * Each read returns a new, empty vertical layout, not a shared one.
     */
    val contentLayout: LinearLayout get() = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
    fun toDp(value: Int) = dp(value)
    fun text(value: String, size: Float) = createText(this, value, size)
    fun gradientText(value: String, size: Float) = createGradientTextView(this, value, size)
    fun view(value: String, size: Float, color: Int) = ChartViewFactory.createTextView(this, value, size, color)
    fun createRow() = LinearLayout(this).apply { gravity = Gravity.CENTER_VERTICAL }

    class PageViewHolder(root: View, val page: LinearLayout) : RecyclerView.ViewHolder(root)

    /** The settings sheet; a changed house system or choice of points reloads the chart with it. */
    fun openSettings() {
        val sheet = BottomSheetDialog(this)
        val settingsBinding = DialogAstroDetailBinding.inflate(layoutInflater)
        settingsBinding.title.text = "星盘设置"
        val settingsPanel = AstroSettingsPanel(settingsBinding, displaySettings)
        sheet.setContentView(settingsBinding.root)
        /**
         * The settings are read back only when the sheet closes. Settings equal to the current
         * ones (by equals) skip the reload.
         */
        sheet.setOnDismissListener {
            val chosen = settingsPanel.getSettings()
            if (chosen != displaySettings) {
                displaySettings = chosen
                // The reload may show a cached chart for the new settings at once, or put the
                // status back and fetch.
                loadData()
            }
        }
        sheet.show()
    }

    fun showReading(id: String) {
        // For an id with no reading, the title and message are null and the dialog opens empty.
        AlertDialog.Builder(this).setTitle(points[id]?.planet).setMessage(points[id]?.placement).show()
    }

    /** The detail sheet of the loaded chart: its planets, aspects and houses; a row with a reading opens it. */
    fun openDetail() {
        val loaded = chart ?: return
        val sheet = BottomSheetDialog(this)
        val detailBinding = DialogAstroDetailBinding.inflate(layoutInflater)
        detailBinding.title.text = "星盘详情"
        // A chart with no chart data returns here, before the sheet is shown. A row counts as
        // having a reading when its id is a key of points, and tapping it goes to showReading.
        detailPage = AstroDetailPanel(detailBinding, loaded.chart ?: return, loaded.scene?.palette?.aspects.orEmpty(), { it in points }, ::showReading)
        sheet.setContentView(detailBinding.root)
        // detailPage is held only while its sheet is open.
        sheet.setOnDismissListener { detailPage = null }
        sheet.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        sheet.show()
    }

    /** The patterns the chart came with, as a deck under it; a selected pattern is focused on the chart. */
    private fun showPatterns(chart: AstroChart, panel: AstroChartPanel) {
        val patterns = chart.patterns.orEmpty()
        // Cleared for every chart, so a pattern from an earlier chart does not stay selected.
        selectedPattern = null
        if (patterns.isEmpty()) return
        val section = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val counter = createText(this, "", 12f)
        val learnLabel = createText(this, "", 12f).apply { visibility = android.view.View.GONE }
        val learnIcon = AppCompatImageView(this)
        val deck = AstroPatternDeck(this, chart, patterns)
        // Each chart gets a new learn flag, which starts false, so learn mode is off whenever a
        // chart is shown.
        deck.onSelect = PatternSelectListener(Ref.BooleanRef(), learnLabel, this, deck, panel, section, learnIcon)
        deck.onPage = PatternPageListener(counter, patterns, this, deck, panel)
        patternDeck = deck
        section.addView(createText(this, "格局", 16f))
        section.addView(counter)
        section.addView(deck)
        binding.astroContent.addView(section, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
    }

    override fun onDestroy() {
        // Disposes every pending request so none of their callbacks runs against a destroyed
        // activity.
        requests.clear()
        super.onDestroy()
    }

    companion object {
        /**
         * The nickname and read-only extras are not set here, so the title falls back to 星盘 and
         * the edit item is offered.
         */
        fun createIntent(context: Context, profileType: String?, profileId: String?): Intent =
            Intent(context, AstroProfileActivity::class.java)
                .putExtra("profile_type", profileType)
                .putExtra("profile_id", profileId)
    }
}

/** The aspect lines of [chart] on the zodiac page's mark, with the activity's display settings. */
internal fun renderMarks(mark: ZodiacAspectMark, activity: AstroProfileActivity, chart: AstroChart) = mark.updateLines(chart, activity.displaySettings)
