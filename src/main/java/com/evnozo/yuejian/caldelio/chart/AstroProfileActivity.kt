package com.evnozo.yuejian.caldelio.chart

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.evnozo.yuejian.databinding.DialogAstroDetailBinding
import kotlin.jvm.internal.Ref
import com.evnozo.yuejian.databinding.ActivityAstroProfileBinding
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * The natal chart of one profile (v2 viewer): the chart is loaded through [AstroChartRepository] with the
 * current [AstroDisplaySettings] and drawn in an [AstroChartPanel]; the readings of the same house system
 * then arrive through [ReadingsApplier] and give the tapped objects their "完整解读" link. Under the chart,
 * "星盘设置" opens [AstroSettingsPanel], and the chart's patterns stand in an [AstroPatternDeck].
 */
class AstroProfileActivity : AppCompatActivity() {
    lateinit var binding: ActivityAstroProfileBinding
    var displaySettings: AstroDisplaySettings = AstroDisplaySettings.current()
    var points: Map<String, AstroPointReading> = emptyMap()
    var chartPanel: AstroChartPanel? = null
    var detailPage: AstroDetailPanel? = null
    var chart: AstroChart? = null
    var selectedPattern: AstroPattern? = null
    var patternDeck: AstroPatternDeck? = null
    private val requests = CompositeDisposable()
    private var profileId = ""
    private var profileType = ""
    private val status by lazy { createText(this, "", 14f).apply { gravity = Gravity.CENTER } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAstroProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        profileId = intent.getStringExtra("profile_id").orEmpty()
        profileType = intent.getStringExtra("profile_type").orEmpty()
        binding.astroProfileTitle.text = intent.getStringExtra("profile_nickname") ?: "星盘"
        binding.astroToolbar.setNavigationOnClickListener { finish() }
        binding.astroContent.orientation = LinearLayout.VERTICAL
        binding.astroContent.addView(status, LinearLayout.LayoutParams(-1, dp(360)))
        loadData()
    }

    fun loadData() {
        val settings = displaySettings
        AstroChartRepository.getCachedChart(profileId, profileType, settings)?.let { return showChart(it) }
        status.text = "星盘加载中…"
        status.setOnClickListener(null)
        requests.add(
            AstroChartRepository.loadFresh(profileId, profileType, settings).subscribe(
                { showChart(it) },
                { error ->
                    status.text = if (AstroChartRepository.isNotFoundError(error)) "星盘不可用" else "星盘没加载出来 · 重试"
                    if (!AstroChartRepository.isNotFoundError(error)) status.setOnClickListener { loadData() }
                }
            )
        )
    }

    private fun showChart(chart: AstroChart) {
        this.chart = chart
        binding.astroContent.removeAllViews()
        val panel = AstroChartPanel(this).apply {
            setChartPadding(dp(16), dp(8), dp(20))
            bindChart(chart, displaySettings)
            readingFor = { id -> points[id]?.placement }
            onReading = { id ->
                AlertDialog.Builder(this@AstroProfileActivity)
                    .setTitle(points[id]?.planet)
                    .setMessage(points[id]?.placement)
                    .show()
            }
        }
        chartPanel = panel
        binding.astroContent.addView(panel, LinearLayout.LayoutParams(-1, -2))
        binding.astroContent.addView(createText(this, "星盘设置", 14f).apply {
            setPadding(dp(16), dp(12), dp(16), dp(12))
            setOnClickListener { openSettings() }
        })
        showPatterns(chart, panel)
        val house = displaySettings.houseSystem
        requests.add(AstroChartRepository.fetchHouseChart(profileId, profileType, house).subscribe(ReadingsApplier(house, this)) {})
    }

    /** The settings sheet; a changed house system or choice of points reloads the chart with it. */
    fun openSettings() {
        val sheet = BottomSheetDialog(this)
        val settingsBinding = DialogAstroDetailBinding.inflate(layoutInflater)
        settingsBinding.title.text = "星盘设置"
        val settingsPanel = AstroSettingsPanel(settingsBinding, displaySettings)
        sheet.setContentView(settingsBinding.root)
        sheet.setOnDismissListener {
            val chosen = settingsPanel.getSettings()
            if (chosen != displaySettings) {
                displaySettings = chosen
                loadData()
            }
        }
        sheet.show()
    }

    /** The patterns the chart came with, as a deck under it; a selected pattern is focused on the chart. */
    private fun showPatterns(chart: AstroChart, panel: AstroChartPanel) {
        val patterns = chart.patterns.orEmpty()
        selectedPattern = null
        if (patterns.isEmpty()) return
        val section = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val counter = createText(this, "", 12f)
        val learnLabel = createText(this, "", 12f).apply { visibility = android.view.View.GONE }
        val learnIcon = AppCompatImageView(this)
        val deck = AstroPatternDeck(this, chart, patterns)
        deck.onSelect = PatternSelectListener(Ref.BooleanRef(), learnLabel, this, deck, panel, section, learnIcon)
        deck.onPage = PatternPageListener(counter, patterns, this, deck, panel)
        patternDeck = deck
        section.addView(createText(this, "格局", 16f))
        section.addView(counter)
        section.addView(deck)
        binding.astroContent.addView(section, LinearLayout.LayoutParams(-1, -2))
    }

    override fun onDestroy() {
        requests.clear()
        super.onDestroy()
    }

    companion object {
        fun createIntent(context: Context, profileType: String?, profileId: String?): Intent =
            Intent(context, AstroProfileActivity::class.java)
                .putExtra("profile_type", profileType)
                .putExtra("profile_id", profileId)
    }
}
