/*
 * Shows a bottom-sheet dialog with a title and a status line, starts loading the chart for the
 * given source, and on success swaps the status line for a chart panel. Each load's subscription
 * goes into one CompositeDisposable that is cleared when the dialog is dismissed, so a load still
 * running is disposed and its callbacks don't touch the closed sheet. A failure other than
 * not-found makes the status line tappable to run the same load again.
 */
package com.evnozo.yuejian.caldelio.chart

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * 底部弹窗展示某个 source 的星盘：先显示加载状态，加载成功后换成 [AstroChartPanel]；
 * 弹窗关闭时取消进行中的请求。
 */
fun showChartSheet(context: Context, title: String, source: ConsultChartSource) {
    val requests = CompositeDisposable()
    val dialog = BottomSheetDialog(context)
    val pad = dp(16)
    // Built once up front so that a retry after a failure reuses the same panel instead of
    // creating another.
    val panel = AstroChartPanel(context).apply { setChartPadding(0, dp(8), dp(20)) }
    val statusText = createText(context, "", 14f).apply {
        gravity = Gravity.CENTER
        setPadding(pad, pad, pad, pad)
    }

    val content = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        setPadding(pad, dp(12), pad, dp(24))
        addView(createGradientTextView(context, title, 19f))
        addView(statusText, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
    }

    dialog.setContentView(wrapWithDragHandle(context, content))
    dialog.setOnShowListener { styleBottomSheet(dialog) }
    dialog.setOnDismissListener { requests.clear() }
    dialog.show()

    // Runs after show(), so the loading text appears inside a sheet that is already visible.
    loadChartInto(statusText, requests, source, content, panel)
}

private fun loadChartInto(
    statusText: AppCompatTextView,
    requests: CompositeDisposable,
    source: ConsultChartSource,
    content: LinearLayout,
    panel: AstroChartPanel
) {
    statusText.text = "星盘加载中…"
    // Drops the retry handler left by an earlier failure, so taps during loading can't start a
    // second request.
    statusText.setOnClickListener(null)
    val subscription = AstroChartRepository.loadConsultChart(source)
        .subscribe(
            { chart ->
                content.removeView(statusText)
                // The status line was removed just before this, so the panel takes its place below
                // the title.
                panel.bindChart(chart, AstroDisplaySettings.current(), source)
                content.addView(panel, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            },
            { error ->
                val notFound = AstroChartRepository.isNotFoundError(error)
                statusText.text = if (notFound) "星盘不可用" else "星盘没加载出来 · 重试"
                // Not-found gets no click handler, so that state is final for this sheet.
                if (!notFound) {
                    statusText.setOnClickListener { loadChartInto(statusText, requests, source, content, panel) }
                }
            }
        )
    requests.add(subscription)
}
