/*
 * Builds a scrollable detail panel for an astrology chart, with three stacked sections: a planet
 * table, a triangular aspect grid and a house table, each under its own header and tied to a tab
 * in a segment bar. Every view is created in code and added to the content container of the given
 * binding in the order the init block sets. Planet rows and aspect pills are recorded as links
 * while the sections are built, and `updateLinks` then uses the `hasReading` callback to decide
 * which of them open a reading through `openReading`. A scroll listener keeps the highlighted tab
 * and the top fade in step with the scroll position.
 */
package com.evnozo.yuejian.caldelio.chart

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.ColorUtils
import androidx.core.widget.NestedScrollView
import app.core.SpanUtils
import com.synonor.common.widget.view.widget.RoundLinearLayout
import com.synonor.common.widget.view.widget.RoundTextView
import com.evnozo.yuejian.R
import com.evnozo.yuejian.databinding.DialogAstroDetailBinding

class AstroDetailPanel(
    private val binding: DialogAstroDetailBinding,
    facts: AstroFacts,
    aspectColors: Map<String, String>,
    private val hasReading: (String) -> Boolean,
    private val openReading: (String) -> Unit,
) {
    /**
     * Lays its rows out as a grid of equal square cells and overrides the sizes of the children's
     * layout params during measuring. Rows may hold fewer cells than `columns`; those rows are
     * simply narrower.
     */
    private class SquareGridLayout(
        context: Context,
        private val columns: Int,
    ) : LinearLayout(context) {
        /**
         * The last cell size applied; -1 forces the first measure pass to set the params of every
         * child.
         */
        private var cellSize = -1

        init {
            orientation = VERTICAL
        }

        // Sizes every cell as a square so that all columns fit the available width.
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            val gap = dp(2)
            val availableWidth = MeasureSpec.getSize(widthMeasureSpec)
            // Cell side is (W - gap * (columns - 1)) / columns, clamped to 0..dp(31). For example,
            // with W = 300, six columns and dp(2) returning 6, the five gaps take 30 px and each
            // cell is 45 px unless dp(31) is smaller.
            val size = ((availableWidth - gap * (columns - 1)) / columns).coerceIn(0, dp(31))
            // Layout params are only rewritten when the size changes, so repeated measure passes
            // at the same width do no extra work.
            if (size != cellSize) {
                cellSize = size
                repeat(childCount) { rowIndex ->
                    val row = getChildAt(rowIndex) as LinearLayout
                    (row.layoutParams as LayoutParams).bottomMargin =
                        if (rowIndex < childCount - 1) gap else 0
                    repeat(row.childCount) { cellIndex ->
                        (row.getChildAt(cellIndex).layoutParams as LayoutParams).apply {
                            width = size
                            height = size
                            marginStart = if (cellIndex == 0) 0 else gap
                        }
                    }
                }
            }
            // Runs after the params are updated so that this measure pass already uses the new
            // sizes.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * A view that can open a reading for `id`. `chevron` is the optional arrow that is shown only
     * while a reading exists.
     */
    private data class ReadingLink(
        val id: String,
        val view: View,
        val chevron: View? = null,
    )

    private val context = binding.root.context
    /**
     * Filled by `buildPlanetTable` and `buildAspectGrid` during init, before `updateLinks` first
     * runs.
     */
    private val links = mutableListOf<ReadingLink>()
    /**
     * Holds one view per section, in tab order; scrolling and tab selection both rely on matching
     * indexes.
     */
    private val sectionHeaders = mutableListOf<View>()
    private val tabViews = mutableListOf<RoundTextView>()
    /**
     * Starts at -1 so the first `selectTab(0)` call gets past its early return and styles every
     * tab.
     */
    private var selectedIndex = -1

    init {
        binding.segments.visibility = View.VISIBLE
        // All three sections are built before the loop so the loop can pick each one by index next
        // to its header.
        val sections = listOf(
            buildPlanetTable(facts.points.orEmpty()),
            buildAspectGrid(facts, aspectColors),
            buildHouseTable(facts.houses.orEmpty()),
        )
        listOf(
            "行星" to "行星位置",
            "相位" to "相位表",
            "宫位" to "宫位与宫主星",
        ).forEachIndexed { index, (tabTitle, headerTitle) ->
            sectionHeaders += createGradientTextView(
                context,
                headerTitle,
                17f,
            )
            // The header goes in first and its section right after it, so a header's top marks
            // where its section starts.
            binding.content.addView(
                sectionHeaders.last(),
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                ).also { params ->
                    params.topMargin = if (index == 0) 0 else dp(32)
                    params.bottomMargin = dp(12)
                },
            )
            binding.content.addView(
                sections[index],
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                ),
            )
            // Each tab scrolls to the section with the same index; its initial grey text is the
            // unselected style that `selectTab` later overrides.
            val tab = RoundTextView(context).apply {
                with(ChartViewFactory) { styleText(tabTitle, 13f, 0x85F5F5F5.toInt()) }
                gravity = Gravity.CENTER
                setCornerRadius(9)
                setOnClickListener { scrollToSection(index) }
            }
            binding.segments.addView(tab, LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.MATCH_PARENT,
                1f,
            ))
            tabViews += tab
        }
        // The first tab is selected up front because the scroll listener only fires once the user
        // scrolls.
        selectTab(0)
        binding.scroll.setOnScrollChangeListener { _: NestedScrollView,
                                                   _: Int,
                                                   scrollY: Int,
                                                   _: Int,
                                                   _: Int ->
            binding.scrollFade.alpha = (scrollY.toFloat() / dp(10)).coerceIn(0f, 1f)
            // At the very bottom the last section may be too short for its header to reach the
            // top, so the last tab is forced instead.
            val scrolledToEnd = scrollY > 0 && !binding.scroll.canScrollVertically(1)
            val nearestIndex = if (scrolledToEnd) {
                sectionHeaders.lastIndex
            } else {
                // Picks the last header whose top, minus the content padding, sits at or above
                // scrollY + 1. The extra pixel allows for rounding after `smoothScrollTo`. If no
                // header qualifies, -1 is returned and then raised to 0.
                sectionHeaders.indexOfLast { header ->
                    val desiredY = header.top - binding.content.paddingTop
                    desiredY <= scrollY + 1
                }
            }
            selectTab(nearestIndex.coerceAtLeast(0))
        }
        updateLinks()
    }

    /**
     * Can be called again whenever readings change; it rewrites the click state of each link from
     * the current `hasReading` answer.
     */
    fun updateLinks() {
        links.forEach { link ->
            val reading = hasReading(link.id)
            link.chevron?.visibility = if (reading) View.VISIBLE else View.GONE
            link.view.setOnClickListener(
                if (reading) {
                    View.OnClickListener { onReadingClicked(link.id, link.view) }
                } else {
                    null
                },
            )
            // Set explicitly because `setOnClickListener(null)` leaves a view clickable, so a link
            // whose reading disappeared would still react to touches.
            link.view.isClickable = reading
            link.view.isFocusable = reading
        }
    }

    /**
     * The early return keeps the many scroll callbacks from restyling the tabs when the section
     * has not changed.
     */
    private fun selectTab(index: Int) {
        if (selectedIndex == index) return
        selectedIndex = index
        tabViews.forEachIndexed { tabIndex, view ->
            val selected = tabIndex == index
            view.isSelected = selected
            view.setBackgroundColor(if (selected) 0xFF2B2838.toInt() else Color.TRANSPARENT)
            view.setTextColor(if (selected) 0xFFF5F5F5.toInt() else 0x85F5F5F5.toInt())
            view.setTypeface(Typeface.DEFAULT, if (selected) Typeface.BOLD else Typeface.NORMAL)
        }
    }

    private fun scrollToSection(index: Int) {
        val header = sectionHeaders[index]
        // Uses the same target formula as the scroll listener, so a tap lands exactly where that
        // tab counts as selected.
        val targetY = header.top - binding.content.paddingTop
        binding.scroll.smoothScrollTo(0, targetY)
    }

    private fun onReadingClicked(id: String, view: View) {
        openReading(id)
    }

    /**
     * Each row has three weighted columns: symbol and name with an optional retrograde tag, sign
     * with degree, and house with chevron. The last argument of `buildHeaderRow` is unused here
     * because the labels and weights are the same in number.
     */
    private fun buildPlanetTable(points: List<AstroPoint>): RoundLinearLayout {
        val wrapper = createRoundedLayout(context)
        val weights = listOf(0.42f, 0.32f, 0.26f)
        wrapper.addView(
            buildHeaderRow(listOf("星", "星座 · 度数", "宫"), weights, 0),
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(36)),
        )
        // A point is skipped without a row when `getBodySymbol` returns null or its `sign` index
        // is outside the sign name list.
        points.forEach { point ->
            val sign = CaldelioLookup.getBodySymbol(point.id) ?: return@forEach
            val signName = CaldelioLookup.getSignNamesCn().getOrNull(point.sign) ?: return@forEach
            // A divider comes before every row, so the first one also separates the header from
            // the data.
            wrapper.addView(
                ChartViewFactory.createDivider(wrapper.context),
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1),
            )
            val row = createPaddedRow()
            val firstCell = createRow()
            firstCell.addView(
                createSignBadge(sign, 24),
                LinearLayout.LayoutParams(dp(24), dp(24)),
            )
            firstCell.addView(
                ChartViewFactory.createTextView(
                    firstCell.context,
                    CaldelioLookup.getBodyName(point.id),
                    15f,
                ).also {
                    it.applyAutoSize(11, 15)
                },
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT).apply {
                    marginStart = dp(7)
                },
            )
            if (point.retro) {
                firstCell.addView(
                    RoundTextView(firstCell.context).apply {
                        with(ChartViewFactory) { styleText("逆", 11f, 0xFFFFA08E.toInt()) }
                        gravity = Gravity.CENTER
                        setCornerRadius(4)
                        delegate.setStrokeWidth(1f)
                        setStrokeColor(0x80FFA08E.toInt())
                        contentDescription = "逆行"
                    },
                    LinearLayout.LayoutParams(dp(17), dp(17)).apply { marginStart = dp(4) },
                )
            }
            // Hidden by default until `updateLinks` shows it. It is kept out of accessibility
            // because it only decorates the row.
            val chevron = ChartViewFactory.createTextView(wrapper.context, "›", 17f, 0x57F5F5F5)
            chevron.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            val thirdCell = createRow().apply {
                addView(ChartViewFactory.createTextView(
                    this.context,
                    "${point.house} 宫",
                    15f,
                ), LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
                addView(chevron)
            }
            row.addView(firstCell, weightParams(weights[0]))
            row.addView(formatDegree(signName, point.deg, point.min), weightParams(weights[1]))
            row.addView(thirdCell, weightParams(weights[2]))
            // The whole row is the click target, keyed by the point id.
            links += ReadingLink(point.id, row, chevron)
            wrapper.addView(row, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(48)))
        }
        return wrapper
    }

    private fun buildHouseTable(houses: List<AstroHouse>): RoundLinearLayout {
        val wrapper = createRoundedLayout(context)
        // Three weights cover four labels: the fourth header falls back to the fixed dp(92) width,
        // which matches the width of the member column below.
        val weights = listOf(0.17f, 0.39f, 0.44f)
        wrapper.addView(
            buildHeaderRow(listOf("宫", "宫头", "宫主星 → 飞入", "宫里的星"), weights, dp(92)),
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(36)),
        )
        houses.forEach { house ->
            val houseNumber = house.id.substringAfter(':').toIntOrNull() ?: return@forEach
            val signName = CaldelioLookup.getSignNamesCn().getOrNull(house.sign) ?: return@forEach
            // Angles are removed and bodies without a symbol are dropped, so only symbol badges
            // remain.
            val members = house.members.orEmpty()
                .filterNot(CaldelioLookup::isAngle)
                .mapNotNull(CaldelioLookup::getBodySymbol)
            // A ruler without a known symbol is treated as missing and shown as a dash.
            val ruler = house.ruler?.takeIf { CaldelioLookup.getBodySymbol(it) != null }
            val rulerView = if (ruler == null) {
                ChartViewFactory.createTextView(wrapper.context, "—", 14f, 0x57F5F5F5)
            } else {
                ChartViewFactory.createTextView(wrapper.context, "", 14f).apply {
                    SpanUtils.highlightSegment(
                        context,
                        this,
                        CaldelioLookup.getBodyName(ruler),
                        " → ",
                        "${house.rulerHouse} 宫",
                        R.color.astro_detail_faint,
                    )
                }
            }.also { it.applyAutoSize(10, 14) }
            wrapper.addView(
                ChartViewFactory.createDivider(wrapper.context),
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1),
            )
            // Rows wrap their content with a minimum height of dp(44), because the member list can
            // grow by one line for every four bodies.
            val row = createPaddedRow().apply {
                minimumHeight = dp(44)
            }
            row.addView(
                ChartViewFactory.createTextView(row.context, "$houseNumber 宫", 14f).also {
                    it.applyAutoSize(10, 14)
                },
                weightParams(weights[0]),
            )
            row.addView(formatDegree(signName, house.deg, house.min), weightParams(weights[1]))
            row.addView(rulerView, weightParams(weights[2]))
            row.addView(
                buildMemberList(members),
                LinearLayout.LayoutParams(dp(92), LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                    topMargin = dp(12)
                    bottomMargin = dp(12)
                },
            )
            wrapper.addView(
                row,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                ),
            )
        }
        return wrapper
    }

    private fun buildAspectGrid(
        facts: AstroFacts,
        aspectColors: Map<String, String>,
    ): LinearLayout {
        val wrapper = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
        }
        // The enabled aspect types set both the order of the legend and which aspects may appear
        // in the grid.
        val aspectOrder = AstroDisplaySettings.enabledAspectTypes()
        // Colors are hex strings from the map. A missing or unparseable entry falls back to the
        // light default, so `getValue` below always finds a color for an enabled type.
        val colors = aspectOrder.associateWith { type ->
            aspectColors[type]?.let { color -> runCatching { Color.parseColor(color) }.getOrNull() }
                ?: 0xFFF5F5F5.toInt()
        }
        val legend = createRow().apply {
            aspectOrder.forEach { type ->
                val item = createRow()
                item.addView(
                    RoundTextView(item.context).apply {
                        setCornerRadius(2)
                        setBackgroundColor(colors.getValue(type))
                        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                    },
                    LinearLayout.LayoutParams(dp(16), dp(3)),
                )
                item.addView(ChartViewFactory.createTextView(
                    item.context,
                    CaldelioLookup.translateAspect(type),
                    12f,
                    0x85F5F5F5.toInt(),
                ).also { label -> label.applyAutoSize(9, 12) }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f).apply {
                    marginStart = dp(5)
                })
                addView(item, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
            }
        }
        wrapper.addView(legend, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(18)))

        // Points are looked up by the part of their id before ':'. If two ids share that part, the
        // last one wins.
        val byId = facts.points.orEmpty().associateBy { it.id.substringBefore(':') }
        // Sun and moon always come first, followed by the enabled bodies. Bodies with no matching
        // point are left out.
        val bodies = listOf("sun", "moon") + AstroDisplaySettings.enabledBodyIds()
        val points = bodies.mapNotNull(byId::get)
        if (points.isNotEmpty()) {
            val filtered = facts.aspects.orEmpty().filter { it.type in aspectOrder }
            // Keyed by an unordered pair, so an aspect is found whichever point comes first.
            val pairMap = filtered.associateBy { setOf(it.a, it.b) }
            // Two extra columns hold the row labels at each end. Row i then has (n - i) + 2 cells,
            // so only the first row fills every column and the grid narrows like a staircase.
            val grid = SquareGridLayout(wrapper.context, points.size + 2)
            points.forEachIndexed { rowIndex, row ->
                val symbol = CaldelioLookup.getBodySymbol(row.id).orEmpty()
                val gridRow = createRow().apply {
                    // The 0×0 params are placeholders; `SquareGridLayout.onMeasure` sets the real
                    // square size.
                    addView(createLabelView(symbol), LinearLayout.LayoutParams(0, 0))
                }
                // Only columns from the row's own index on are drawn, so each pair appears once in
                // the upper triangle. The diagonal looks up a one-element set.
                points.drop(rowIndex).forEach { column ->
                    val aspect = pairMap[setOf(row.id, column.id)]
                    val pill = if (aspect == null) {
                        createPill("", 0x05FFFFFF, 0x57F5F5F5, 12)
                    } else {
                        val color = colors.getValue(aspect.type)
                        createPill(
                            text = if (aspect.type == "opposition") "冲" else CaldelioLookup.translateAspect(aspect.type),
                            backgroundColor = ColorUtils.setAlphaComponent(color, 0x29),
                            textColor = color,
                            fontSp = 12,
                        ).apply {
                            contentDescription = "${CaldelioLookup.getBodyName(row.id)}${CaldelioLookup.translateAspect(aspect.type)}${CaldelioLookup.getBodyName(column.id)}"
                        }.also { pillView ->
                            links += ReadingLink(aspect.id, pillView)
                        }
                    }
                    gridRow.addView(pill, LinearLayout.LayoutParams(0, 0))
                }
                gridRow.addView(createLabelView(symbol), LinearLayout.LayoutParams(0, 0))
                grid.addView(gridRow, LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                ))
            }
            wrapper.addView(grid, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
            ).apply { topMargin = dp(12) })
        }
        return wrapper
    }

    /**
     * Pads minutes to two digits, so 5 and 7 become "5°07′". The sign, the degree text and an
     * empty segment are passed with a color resource to `SpanUtils.highlightSegment`.
     */
    private fun formatDegree(
        sign: String,
        degree: Int,
        minute: Int,
    ): AppCompatTextView = ChartViewFactory.createTextView(
        context,
        "",
        15f,
    ).apply {
        SpanUtils.highlightSegment(
            context,
            this,
            "$sign ",
            "$degree°${minute.toString().padStart(2, '0')}′",
            "",
            R.color.astro_detail_secondary,
        )
        applyAutoSize(10, 15)
    }

    /**
     * Labels beyond the list of weights get a fixed width of `lastWidth` instead of a weight.
     */
    private fun buildHeaderRow(
        labels: List<String>,
        weights: List<Float>,
        lastWidth: Int,
    ): LinearLayout = createPaddedRow().apply {
        labels.forEachIndexed { index, label ->
            addView(
                ChartViewFactory.createTextView(
                    context,
                    label,
                    12f,
                    0x85F5F5F5.toInt(),
                ).also { it.applyAutoSize(9, 12) },
                if (index < weights.size) weightParams(weights[index]) else LinearLayout.LayoutParams(
                    lastWidth,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                ),
            )
        }
    }

    /**
     * Uses a 13 sp font for the 24 badge and 11 sp for any other size. The corner radius is half
     * of `diameter`.
     */
    private fun createSignBadge(sign: String, diameter: Int): RoundTextView = RoundTextView(context).apply {
        with(ChartViewFactory) { styleText(sign, if (diameter == 24) 13f else 11f, 0xFFF5F5F5.toInt()) }
        gravity = Gravity.CENTER
        setTypeface(typeface, Typeface.BOLD)
        setCornerRadius(diameter / 2)
        setStrokeColor(0x4DFFFFFF)
        delegate.setStrokeWidth(1f)
    }

    /**
     * Used for the symbol cells at both ends of each aspect grid row.
     */
    private fun createLabelView(text: String): RoundTextView = createPill(
        text,
        0xFF1B1827.toInt(),
        0xBDF5F5F5.toInt(),
        13,
    )

    private fun createPill(
        text: String,
        backgroundColor: Int,
        textColor: Int,
        fontSp: Int,
    ): RoundTextView = RoundTextView(context).apply {
        with(ChartViewFactory) { styleText(text, fontSp.toFloat(), textColor) }
        gravity = Gravity.CENTER
        setTypeface(typeface, Typeface.BOLD)
        setCornerRadius(6)
        setBackgroundColor(backgroundColor)
        // Text can shrink down to 8 sp so that labels fit inside cells whose size is fixed by the
        // grid.
        applyAutoSize(8, fontSp)
    }

    /**
     * With no members a dash is shown. Otherwise badges are laid out four per line, so six members
     * give one line of four and one of two.
     */
    private fun buildMemberList(members: List<String>): View {
        if (members.isEmpty()) {
            return ChartViewFactory.createTextView(context, "—", 14f, 0x57F5F5F5)
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            members.chunked(4).forEachIndexed { rowIndex, rowMembers ->
                addView(createRow().apply {
                    rowMembers.forEachIndexed { index, member ->
                        addView(
                            createSignBadge(member, 20),
                            LinearLayout.LayoutParams(dp(20), dp(20)).apply {
                                if (index > 0) marginStart = dp(4)
                            },
                        )
                    }
                }, LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                ).apply {
                    if (rowIndex > 0) topMargin = dp(4)
                })
            }
        }
    }

    /**
     * A width of zero lets the weight alone divide the row's width.
     */
    private fun weightParams(weight: Float): LinearLayout.LayoutParams =
        LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, weight)

    private fun createRow(): LinearLayout = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // Baseline alignment is turned off so that mixed badges and texts are centred by gravity
        // instead of lined up on text baselines.
        isBaselineAligned = false
    }

    private fun createPaddedRow(): LinearLayout = createRow().apply {
        setPadding(dp(10), 0, dp(10), 0)
    }

    /**
     * Forces a single line and auto-sizes the text uniformly between `minSp` and `maxSp` in 1 sp
     * steps, so long labels shrink instead of wrapping.
     */
    private fun AppCompatTextView.applyAutoSize(minSp: Int, maxSp: Int) {
        isSingleLine = true
        setAutoSizeTextTypeUniformWithConfiguration(
            minSp,
            maxSp,
            1,
            TypedValue.COMPLEX_UNIT_SP,
        )
    }
}
