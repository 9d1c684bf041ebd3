package com.evnozo.yuejian.caldelio.chart

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.evnozo.yuejian.databinding.ActivityAstroProfileBinding
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * The natal chart of one profile (v2 viewer): the chart is loaded through [AstroChartRepository] with the
 * current [AstroDisplaySettings] and drawn in an [AstroChartPanel]; the readings of the same house system
 * then arrive through [ReadingsApplier] and give the tapped objects their "完整解读" link.
 */
class AstroProfileActivity : AppCompatActivity() {
    lateinit var binding: ActivityAstroProfileBinding
    var displaySettings: AstroDisplaySettings = AstroDisplaySettings.current()
    var points: Map<String, AstroPointReading> = emptyMap()
    var chartPanel: AstroChartPanel? = null
    var detailPage: AstroDetailPanel? = null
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
        val house = displaySettings.houseSystem
        requests.add(AstroChartRepository.fetchHouseChart(profileId, profileType, house).subscribe(ReadingsApplier(house, this)) {})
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
