/*
 * Hosts an AstroChartView with a floating info panel on top. A tap on the chart goes to select,
 * which resolves the hit with HitResolver, refocuses the chart and rebuilds the panel rows in
 * fillPanel. The panel's width is capped in measureChildWithMargins, and after each layout
 * syncChart moves it by translation next to the selected object, away from views registered
 * through addPanelChild and from related chart markers and lines. bindChart sets the chart, hidden
 * aspects and subject names, and resetPanel clears the selection. Until a chart is bound, select
 * and fillPanel return early.
 */
package com.evnozo.yuejian.caldelio.chart

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.synonor.common.widget.view.widget.RoundLinearLayout
import com.evnozo.yuejian.R
import kotlin.math.ceil
import kotlin.math.roundToInt

class AstroChartPanel(context: Context) : FrameLayout(context) {
    private val chartView = AstroChartView(context)
    private val panelLayout =
        LayoutInflater.from(context).inflate(R.layout.layout_astro_info_panel, this, false) as RoundLinearLayout
    /**
     * Views whose on-screen boxes syncChart keeps the panel away from. addPanelChild fills this
     * list when focus is true.
     */
    private val panelViews = mutableListOf<View>()
    private var chart: AstroChart? = null
    private var selectedHit: AstroHit? = null
    private var hiddenAspects: Set<String> = emptySet()
    private var subjectNames: Map<String, String> = emptyMap()
    /**
     * Set by focusPattern and cleared by resetPanel or a successful select. It is passed to
     * HitResolver as allowConstellationOnly.
     */
    private var hitSuppressed = false
    /**
     * True when bindChart received a source. It is passed to HitResolver as showMinorNodes.
     */
    private var hasSource = false
    /**
     * The title's one-line width plus the panel's horizontal padding. measureChildWithMargins uses
     * it as the panel's minimum width, capped to the width available.
     */
    private var contentWidth = 0
    /**
     * verticalMargin and horizontalMargin are written by setChartPadding and read by onMeasure.
     */
    private var verticalMargin = 0
    private var horizontalMargin = 0

    fun fillPanel() {
        // Returns with nothing changed when there is no selection or no chart, so the later
        // chart!! calls rely on this check.
        val hit = selectedHit?.takeIf { chart != null } ?: return
        // If describeHit gives null, the panel is hidden rather than left showing old rows. If the
        // inner chart is null, the method returns and the panel stays as it was.
        val content = AstroTagContent.describeHit(hit, chart!!.chart ?: return, subjectNames, hiddenAspects) ?: run {
            panelLayout.isVisible = false
            return
        }
        // Rows from the previous selection are removed before the rebuild.
        panelLayout.removeAllViews()
        val titleText = SpannableStringBuilder(content.title).apply {
            setSpan(StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            content.detail?.let {
                // The bold span was set before the append, and exclusive spans do not grow on an
                // append at the end. The title stays bold and only the detail, from this index on,
                // gets the dim colour.
                val index = length
                append("  ").append(it)
                setSpan(ForegroundColorSpan(0x85F5F5F5.toInt()), index, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        val title = ChartViewFactory.createTextView(
            context = context,
            label = titleText,
            size = 15f,
        )
        // When there is room, this width lets the panel fit the whole title on one line.
        contentWidth = ceil(Layout.getDesiredWidth(titleText, title.paint)).toInt() +
                panelLayout.paddingStart + panelLayout.paddingEnd
        panelLayout.addView(title, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        content.subtitle?.let { subtitle ->
            ChartViewFactory.createTextView(
                context = context,
                label = subtitle,
                size = 13f,
                color = 0x85F5F5F5.toInt(),
            ).also {
                it.maxWidth = dp(232)
                addRow(it)
            }
        }
        // The palette maps aspect type to a colour string. A missing type, or a string that
        // Color.parseColor rejects (caught by runCatching), keeps the default text colour.
        val colors = chart!!.scene?.palette?.aspects.orEmpty()
        val aspectNames = content.aspects.map { aspect ->
            ChartViewFactory.createTextView(
                context = context,
                label = aspect.name,
                size = 13f,
                color = 0xC7F5F5F5.toInt(),
            ).apply {
                colors[aspect.type]?.let { color -> runCatching { Color.parseColor(color) }.getOrNull()?.let { setTextColor(it) } }
            }
        }
        // The widest aspect name sets one column width, so all the "others" texts line up. It is 0
        // when there are no aspects.
        val nameWidth = aspectNames.maxOfOrNull { ceil(it.paint.measureText(it.text.toString())).toInt() } ?: 0
        content.aspects.forEachIndexed { index, aspect ->
            addRow(LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                addView(aspectNames[index], LinearLayout.LayoutParams(nameWidth + dp(10), LayoutParams.WRAP_CONTENT))
                addView(
                    ChartViewFactory.createTextView(
                        context = context,
                        label = aspect.others,
                        size = 13f,
                        color = 0xC7F5F5F5.toInt(),
                    ).apply { maxWidth = (dp(232) - nameWidth - dp(10)).coerceAtLeast(dp(48)) },
                    LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT),
                )
            }, topDp = if (index == 0) 6 else 3)
        }
        // The reading link is shown only when readingFor returns non-blank text for this hit id. A
        // tap passes the id to onReading.
        val reading = readingFor?.invoke(hit.id)
        if (!reading.isNullOrBlank()) {
            addRow(
                ChartViewFactory.createTextView(
                    context = context,
                    label = "完整解读 ›",
                    size = 13f,
                    color = 0xFFEDC1FF.toInt(),
                ).apply {
                    minHeight = dp(28)
                    setOnClickListener { onReading?.invoke(hit.id) }
                },
                topDp = 6,
            )
        }
        // The panel becomes visible here, but its position is set later, when onLayout calls
        // syncChart.
        panelLayout.visibility = VISIBLE
    }

    /**
     * Clears the selection and the pattern flag, hides the panel and redraws the chart without a
     * focus argument.
     */
    fun resetPanel() {
        selectedHit = null
        hitSuppressed = false
        panelLayout.isVisible = false
        chartView.setChart(chart, hiddenAspects)
    }

    fun select(hit: AstroHit?) {
        // A null result clears everything and tells the listener null. This runs even when no
        // chart is bound.
        val nextHit = HitResolver.selectHit(
            candidate = hit,
            selectedHitId = selectedHit?.id,
            allowConstellationOnly = hitSuppressed,
            showMinorNodes = hasSource,
        ) ?: return resetPanel().also { onObjectSelected?.invoke(null) }
        // Without a chart, the resolved hit is dropped and no state changes.
        val currentChart = chart ?: return
        selectedHit = nextHit
        hitSuppressed = false
        // focus works out the objects related to the hit, so the chart can highlight them.
        chartView.setChart(currentChart, hiddenAspects, currentChart.focus(nextHit, hiddenAspects))
        fillPanel()
        onObjectSelected?.invoke(nextHit)
    }

    /**
     * fillPanel uses the returned text only to decide whether to show the reading link.
     */
    var readingFor: ((String?) -> String?)? = null
    var onReading: ((String) -> Unit)? = null
    var onObjectSelected: ((AstroHit?) -> Unit)? = null

    /**
     * horizontalMargin counts both sides. For example, horizontal 20, top 10 and bottom 30 store
     * 40 and 40.
     */
    fun setChartPadding(horizontal: Int, top: Int, bottom: Int) {
        horizontalMargin = horizontal * 2
        verticalMargin = top + bottom
        chartView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
            setMargins(horizontal, top, horizontal, bottom)
        }
    }

    /**
     * The chart is added first and the panel last, so the panel draws on top. Chart taps go to
     * select, and taps anywhere else on this view clear the selection.
     */
    init {
        panelLayout.isVisible = false
        addView(chartView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(panelLayout, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        chartView.onChartTap = { select(it) }
        setOnClickListener { clearSelection() }
    }

    /**
     * Inserts the view before the current last child, which after init is the info panel, so the
     * panel stays on top. focus decides whether syncChart treats the view as an obstacle.
     */
    fun addPanelChild(view: View, params: LayoutParams, focus: Boolean = true) {
        if (focus) panelViews += view
        addView(view, childCount - 1, params)
    }

    fun addRow(view: View, topDp: Int = 4) {
        panelLayout.addView(view, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { topMargin = dp(topDp) })
    }

    /**
     * subjectNames is filled only when the source has an outer subject: "a" maps to the inner name
     * and "b" to the outer name. resetPanel then drops any earlier selection.
     */
    fun bindChart(chart: AstroChart, settings: AstroDisplaySettings, source: ConsultChartSource? = null) {
        this.chart = chart
        hasSource = source != null
        hiddenAspects = chart.hiddenAspects(settings)
        subjectNames = source?.outer?.let { mapOf("a" to source.inner.name, "b" to it.name) }.orEmpty()
        resetPanel()
    }

    fun clearSelection() {
        // The listener is told null only when a hit or pattern was actually active, so repeated
        // taps on empty space send nothing more.
        if (selectedHit != null || hitSuppressed) {
            resetPanel()
            onObjectSelected?.invoke(null)
        }
    }

    fun refreshChart(dimmed: Boolean) {
        resetPanel()
        // When dimmed, the chart is redrawn with an empty focus set, after the plain redraw done
        // by resetPanel.
        if (dimmed) {
            chartView.setChart(chart, hiddenAspects, AstroFocus(emptySet(), null))
        }
    }

    fun focusPattern(pattern: AstroPattern) {
        selectedHit = null
        // A pattern is highlighted with no panel. The flag changes how HitResolver treats the next
        // tap.
        hitSuppressed = true
        panelLayout.isVisible = false
        chartView.setChart(chart, hiddenAspects, chart?.focus(pattern))
    }

    override fun measureChildWithMargins(
        child: View,
        parentWidthMeasureSpec: Int,
        widthUsed: Int,
        parentHeightMeasureSpec: Int,
        heightUsed: Int
    ) {
        if (child !== panelLayout) {
            super.measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed)
            return
        }
        // Only the panel gets this custom measure. Its width is at most the smaller of 320dp and
        // the parent width less 16dp, floored at 0; height is unlimited. At density 3 on a 1080px
        // parent: min(960, 1032) = 960.
        val base = dp(320).coerceAtMost(MeasureSpec.getSize(parentWidthMeasureSpec) - dp(16))
        val width = base.coerceAtLeast(0)
        child.minimumWidth = contentWidth.coerceAtMost(width)
        child.measure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
        )
    }

    // Places the info panel next to the selected object, avoiding other visible panels and chart items.
    fun syncChart() {
        // Does nothing without a selection or a chart, or when chartView has no anchor for the
        // selected hit.
        val hit = selectedHit ?: return
        val currentChart = chart ?: return
        val density = resources.displayMetrics.density
        val focused = createHitMarker(density, hit.id)
        if (focused != null) {
            // The related objects and the hit itself are all treated as markers to avoid.
            val hits = currentChart.focus(hit, hiddenAspects).relatedIds + hit.id
            // The area allowed for the panel, in dp: 8dp from the left, full height, width less
            // 16dp.
            val panelBox = LabelLayout.Box(
                8f,
                0f,
                (width - dp(16)).coerceAtLeast(0).toFloat().pxToDp(density),
                height.toFloat().pxToDp(density),
            )
            // Only visible registered views count, taken at their current layout positions.
            val resistedBoxes = panelViews.filter { it.isVisible }.map {
                LabelLayout.Box(
                    it.left.toFloat().pxToDp(density),
                    it.top.toFloat().pxToDp(density),
                    it.width.toFloat().pxToDp(density),
                    it.height.toFloat().pxToDp(density),
                )
            }
            val hitBoxes = hits.mapNotNull { createHitMarker(density, it) }
            val aspectLines = hits.mapNotNull { createAspectLine(density, it) }
            val nextPosition = LabelLayout.placeLabel(
                panelLayout.measuredWidth.toFloat().pxToDp(density),
                panelLayout.measuredHeight.toFloat().pxToDp(density),
                focused,
                panelBox,
                resistedBoxes,
                hitBoxes,
                aspectLines,
                createAspectLine(density, hit.id),
            )
            // placeLabel returns a dp position, which is turned back into pixels and applied
            // relative to the panel's laid-out left and top. For example, 40dp at density 3 with
            // left 0 gives translationX 120.
            panelLayout.translationX = (nextPosition.x * density).roundToInt() - panelLayout.left.toFloat()
            panelLayout.translationY = (nextPosition.y * density).roundToInt() - panelLayout.top.toFloat()
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Repositions a visible panel after every layout, so it follows size changes.
        if (panelLayout.isVisible) syncChart()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With a nonzero verticalMargin, the height is forced to the chart's width plus
        // verticalMargin, so the chart area is square. With width 1080 and padding 20/10/30: 1040
        // + 40 = 1080, and the chart gets 1040 by 1040.
        super.onMeasure(
            widthMeasureSpec,
            if (verticalMargin == 0) heightMeasureSpec else MeasureSpec.makeMeasureSpec(
                (MeasureSpec.getSize(widthMeasureSpec) - horizontalMargin).coerceAtLeast(0) + verticalMargin,
                MeasureSpec.EXACTLY,
            ),
        )
    }

    fun Float.pxToDp(density: Float): Float {
        return this / density
    }

    fun createPoint(density: Float, hitId: String): LabelLayout.Point? {
        // Anchors are in chartView coordinates. Adding chartView's left and top moves them into
        // this view's coordinates before the conversion to dp.
        return chartView.anchorById(hitId)?.let { LabelLayout.Point((it.x + chartView.left).pxToDp(density), (it.y + chartView.top).pxToDp(density)) }
    }

    fun createHitMarker(density: Float, hitId: String): LabelLayout.Circle? {
        // The radius falls back to 8dp when chartView reports none for the id.
        return createPoint(density, hitId)?.let { point -> LabelLayout.Circle(point, chartView.radiusById(hitId)?.toFloat()?.pxToDp(density) ?: 8f) }
    }

    fun createAspectLine(density: Float, hitId: String): LabelLayout.Segment? {
        // The segment uses the line's two endpoints, with the same offset and dp conversion as
        // createPoint.
        return chartView.lineEndpointsById(hitId)?.let { (a, b) -> LabelLayout.Segment(
            LabelLayout.Point((a.x + chartView.left).pxToDp(density), (a.y + chartView.top).pxToDp(density)),
            LabelLayout.Point((b.x + chartView.left).pxToDp(density), (b.y + chartView.top).pxToDp(density)),
        ) }
    }
}
