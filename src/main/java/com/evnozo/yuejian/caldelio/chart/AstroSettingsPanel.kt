/*
 * Builds an editable panel of chart display settings inside the content container of the dialog
 * binding, and keeps track of the edits. The panel holds one immutable AstroDisplaySettings value.
 * Each switch or house-system row replaces that value through copy when the user interacts, and
 * getSettings returns whatever value is current. refresh clears all sections and builds them again
 * from that value, so it runs once at construction and again after the reset button restores
 * defaults. Sections are added in a fixed order, each as a heading followed by a grouped block of
 * rows.
 */
package com.evnozo.yuejian.caldelio.chart

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.common.util.ToastUtils
import com.synonor.common.widget.view.widget.switchbutton.SwitchButton
import com.evnozo.yuejian.R
import com.evnozo.yuejian.databinding.DialogAstroDetailBinding
import androidx.core.view.ViewCompat

class AstroSettingsPanel(
    val binding: DialogAstroDetailBinding,
    initial: AstroDisplaySettings
) {

    /**
     * The value is replaced whole, never changed in place, and listeners read it at click time, so
     * successive toggles build on each other.
     */
    private var settings = initial
    val context: Context = binding.root.context

    init {
        binding.reset.apply {
            visibility = View.VISIBLE
            setOnClickListener {
                settings = AstroDisplaySettings.defaults()
                refresh()
                // The qualified context is needed because inside apply the plain name resolves to
                // the reset view's own context.
                ToastUtils.show(this@AstroSettingsPanel.context.getString(R.string.desc_astro_reset_settings))
            }
        }
        // Builds the first set of sections; without this call the content container stays empty
        // until reset is pressed.
        refresh()
    }

    /**
     * Returns the latest value, including toggles made since construction, because each change is
     * written to settings at once.
     */
    fun getSettings(): AstroDisplaySettings = settings

    private fun addSection(title: String, rows: List<LinearLayout>) {
        binding.content.addView(
            ChartViewFactory.createTextView(context, title, 13f, 0x85F5F5F5.toInt()).apply {
                ViewCompat.setAccessibilityHeading(this, true)
            },
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // Only the first heading in the container gets no top margin, which holds because
                // refresh empties the container before adding sections.
                topMargin = if (binding.content.childCount == 0) 0 else dp(24)
                bottomMargin = dp(8)
            }
        )
        val group = createRoundedLayout(context).apply {
            setPadding(
                dp(16),
                dp(10),
                dp(16),
                dp(10)
            )
            // A divider goes before every row but the first, so three rows give two dividers and
            // five children; each divider is 1 pixel high.
            rows.forEachIndexed { index, row ->
                if (index > 0) addView(
                    ChartViewFactory.createDivider(context),
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        1
                    )
                )
                addView(
                    row,
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
            }
        }
        binding.content.addView(
            group,
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
    }

    private fun buildHouseSystemRows(): List<LinearLayout> {
        val systems = listOf(
            "P" to "普拉西度",
            "W" to "整宫"
        )
        // The check marks are kept in their own map so a click can update all of them, showing
        // only the one for the chosen id.
        val checks = systems.associate { (id, _) ->
            id to ChartViewFactory.createTextView(
                context,
                "✓",
                17f,
                0xFFEDC1FF.toInt()
            ).apply {
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                visibility = if (settings.houseSystem == id) View.VISIBLE else View.GONE
            }
        }
        val rows = systems.associate { (id, label) ->
            id to createRowLayout(label).apply {
                addView(checks.getValue(id))
                // The theme's selectable background is read from a TypedArray, which must be
                // recycled once the drawable has been taken.
                val attrs = context.obtainStyledAttributes(
                    intArrayOf(android.R.attr.selectableItemBackground)
                )
                background = attrs.getDrawable(0)
                attrs.recycle()
                isSelected = settings.houseSystem == id
                isFocusable = true
            }
        }
        // A click makes the two ids act as a single-choice group: settings gets the new id, and
        // the selection and check marks are updated directly without rebuilding the panel.
        rows.forEach { (id, row) ->
            row.setOnClickListener {
                settings = settings.copy(houseSystem = id)
                rows.forEach { (k, v) -> v.isSelected = k == id }
                checks.forEach { (k, v) -> v.visibility = if (k == id) View.VISIBLE else View.GONE }
            }
        }
        // associate keeps insertion order, so the rows are returned with P first, then W.
        return rows.values.toList()
    }

    private fun refresh() {
        // Each rebuild starts from an empty container, so sections are not duplicated and they
        // show the current settings.
        binding.content.removeAllViews()
        addSection("黄道制", listOf(createRowLayout("黄道").apply {
            addView(
                ChartViewFactory.createTextView(
                    context,
                    "回归黄道（西占）",
                    14f,
                    0x85F5F5F5.toInt()
                )
            )
        }))

        addSection("分宫制", buildHouseSystemRows())

        // Sun and moon are shown as fixed rows that cannot be switched off, and they come before
        // the planet rows that can be toggled.
        addSection("行星", listOf("sun", "moon").map { createStaticRow(CaldelioLookup.getBodyName(it)) } + AstroDisplaySettings.planetBodies().map {
            createPlanetRow(it)
        })
        addSection(
            "小行星",
            AstroDisplaySettings.minorPlanetBodies().map { createPlanetRow(it) })
        addSection(
            "虚点",
            listOf(createStaticRow("上升 / 天顶")) + AstroDisplaySettings.virtualPoints()
                .map { createPlanetRow(it) })
        // Conjunction has its own label, while other aspect ids go through translateAspect; minor
        // aspects use a single boolean switch instead of a set with one entry per aspect.
        addSection(
            "相位",
            AstroDisplaySettings.majorAspectBodies().map { aspect ->
                createSwitchRow(
                    if (aspect == "conjunction") "合相" else CaldelioLookup.translateAspect(aspect),
                    settings.majorAspects.contains(aspect)
                ) {
                    settings =
                        settings.copy(majorAspects = updateSelection(settings.majorAspects, aspect, it))
                }
            } + createSwitchRow(
                "次要相位",
                settings.minorAspects
            ) { settings = settings.copy(minorAspects = it) }
        )
    }

    /**
     * Static rows are checked and disabled and have a no-op callback, so they never change
     * settings.
     */
    private fun createStaticRow(label: String) = createSwitchRow(label, true, isStatic = true) {}

    /**
     * The switch starts on when the id is already in points, and toggling it adds the id to points
     * or removes it.
     */
    private fun createPlanetRow(id: String) =
        createSwitchRow(CaldelioLookup.getBodyName(id), id in settings.points) { enabled ->
            settings =
                settings.copy(points = updateSelection(settings.points, id, enabled))
        }

    private fun createRowLayout(label: String) =
        LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            // The label has zero width and weight 1, so it fills the remaining space and pushes
            // any switch or text added later to the end of the row.
            isBaselineAligned = false
            minimumHeight = dp(44)
            addView(
                ChartViewFactory.createTextView(context, label, 15f),
                LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    1f
                )
            )
        }

    private fun createSwitchRow(
        label: String,
        checked: Boolean,
        isStatic: Boolean = false,
        onValueChanged: (Boolean) -> Unit
    ): LinearLayout = createRowLayout(label).also { row ->
        if (isStatic) row.addView(
            ChartViewFactory.createTextView(row.context, "固定显示", 12f, 0x57F5F5F5),
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                marginEnd = dp(8)
            }
        )
        // The inflated layout must have a SwitchButton as its root or this cast fails; it is
        // inflated without being attached and is added to the row last.
        val switchView = LayoutInflater.from(row.context)
            .inflate(R.layout.view_astro_switch, row, false) as SwitchButton
        switchView.contentDescription = if (isStatic) "$label，固定显示" else label
        // The checked state is set before the listener is attached, so setting the initial value
        // does not call onValueChanged.
        switchView.isChecked = checked
        switchView.isEnabled = !isStatic
        switchView.alpha = if (isStatic) 0.4f else 1f
        if (!isStatic) switchView.setOnCheckedChangeListener { _, value -> onValueChanged(value) }
        row.addView(switchView)
    }

    /**
     * Adding an item that is already present, or removing one that is absent, returns an equal
     * set; for example {a} with a checked gives {a}, and unchecked gives {}.
     */
    private fun updateSelection(current: Set<String>, item: String, checked: Boolean) =
        if (checked) current + item else current - item
}
