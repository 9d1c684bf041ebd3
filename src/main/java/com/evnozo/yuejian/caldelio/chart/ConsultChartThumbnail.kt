/*
 * A list-cell view that stacks a chart view and a status label in a FrameLayout, and adds an SVG
 * preview layer the first time a null source comes with SVG text. Every bind first resets all
 * state and then takes one of three paths: local SVG, cache-only display, or a network load with
 * loading and retry text. Both reset and each load bump a request counter, and result callbacks
 * compare it with the value they captured, so results from a replaced request are dropped.
 */
package com.evnozo.yuejian.caldelio.chart

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import io.reactivex.rxjava3.disposables.Disposable
import com.evnozo.yuejian.consult.view.ConsultCaldelioPreviewView

/**
 * 列表中的星盘缩略图：叠放 [AstroChartView]、状态文字，以及按需创建的 [ConsultCaldelioPreviewView]。
 *
 * 列表场景（[bind]）：
 * - source 为空：用 [ConsultCaldelioPreviewView] 渲染传入的本地 SVG。
 * - 其它 source：调 `AstroChartRepository.loadConsultChart` 拉数据，成功后交给 [AstroChartView] 绘制。
 *
 * 状态：加载中 / 重试提示显示在状态文字上；找不到星盘时隐藏状态文字；其它失败显示"重试"，点击可重新加载。
 * 当 [immediate]=true 时仅取缓存，不发请求也不显示错误态。
 *
 * 切换 source 走 [bind] 时会先 [reset] 清空所有引用与回调，请求序号递增后旧请求的回调会被忽略。
 */
class ConsultChartThumbnail @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val chartView = AstroChartView(context)
    private val statusView = createText(context, "", 12f).apply {
        gravity = Gravity.CENTER
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }
    /**
     * Stays null until a bind with a null source and non-blank SVG; later binds reuse it, and
     * reset hides it.
     */
    private var previewView: ConsultCaldelioPreviewView? = null

    private var loadJob: Disposable? = null
    /**
     * Only ever increases, so a callback acts only while this still equals the value taken when
     * its request began.
     */
    private var requestToken: Int = 0
    private var source: ConsultChartSource? = null

    private var onOpenChanged: ((Boolean) -> Unit)? = null

    init {
        addView(chartView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(statusView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * 绑定 source。source 为空时直接走本地 SVG；其它 source immediate 仅命中缓存。
     * 切换 source 时调用顺序：reset → 根据 source 走分支 → 需网络时触发 load。
     */
    fun bind(
        source: ConsultChartSource?,
        memberSvgContent: String?,
        immediate: Boolean,
        onOpenChanged: (Boolean) -> Unit
    ) {
        reset()
        // With a null source and blank SVG the view stays empty and the callback is never invoked.
        if (source == null) {
            val svgContent = memberSvgContent
            if (!svgContent.isNullOrBlank()) {
                val view = previewView ?: ConsultCaldelioPreviewView(context).also {
                    addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
                    previewView = it
                }
                view.isVisible = true
                view.setSvgContent(svgContent)
                onOpenChanged(true)
            }
            return
        }
        if (immediate) {
            // A cache miss leaves the view empty. This path never stores the source or callback,
            // so it offers no retry and never calls onOpenChanged.
            val cached = AstroChartRepository.getCachedConsultChart(source) ?: return
            chartView.setChart(cached, cached.hiddenAspects(AstroDisplaySettings.current()))
            return
        }
        // Stored only here, after reset cleared them, so loadChart and its retry handler read this
        // bind's source and callback.
        this.source = source
        this.onOpenChanged = onOpenChanged
        loadChart()
    }

    /**
     * 把所有可变状态清回初始值：取消进行中的请求、清 source/回调、隐藏 status/svg 两层视图、清空星盘。
     */
    private fun reset() {
        // Bumping first means any callback of the previous request sees a different token and
        // returns early.
        requestToken++
        loadJob?.dispose()
        loadJob = null
        source = null
        onOpenChanged = null
        statusView.visibility = GONE
        statusView.setOnClickListener(null)
        chartView.setChart(null, emptySet())
        previewView?.let {
            it.isVisible = false
            it.setSvgContent(null)
        }
    }

    private fun loadChart() {
        val currentSource = source ?: return
        // Example: reset left the counter at 5, so this request takes 6. A later bind moves it to
        // 7 and then 8, and this request's callbacks return early.
        val token = ++requestToken
        statusView.visibility = VISIBLE
        statusView.text = "加载中"
        statusView.setOnClickListener(null)
        // Disposes the previous job when a retry tap reloads within the same bind.
        loadJob?.dispose()
        loadJob = AstroChartRepository.loadConsultChart(currentSource)
            .subscribe(
                { chart ->
                    if (requestToken != token) return@subscribe
                    statusView.visibility = GONE
                    chartView.setChart(chart, chart.hiddenAspects(AstroDisplaySettings.current()))
                    onOpenChanged?.invoke(true)
                },
                { error ->
                    if (requestToken != token) return@subscribe
                    // Reports false on every failure, whether or not a retry is offered.
                    onOpenChanged?.invoke(false)
                    if (AstroChartRepository.isNotFoundError(error)) {
                        // Not-found hides the label and sets no handler, so there is nothing to
                        // tap.
                        statusView.visibility = GONE
                    } else {
                        statusView.text = "重试"
                        statusView.setOnClickListener { loadChart() }
                    }
                }
            )
    }
}
