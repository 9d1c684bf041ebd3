/*
 * Builds a bottom-anchored dialog with a top bar and three NumberPicker wheels. setPicker stores
 * the nested lists and fills the first wheel. Filling a wheel cascades: fillSecond picks the
 * second column's list by the first wheel's value, then calls fillThird, which indexes by the
 * first two. The wheels' value listeners repeat that cascade when the user scrolls. Confirm
 * dismisses the dialog and reports the three wheel values.
 */
package com.synonor.pickview.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import com.evnozo.yuejian.R
import com.synonor.pickview.listener.OnOptionsSelectListener
import picker.PickerViewItem

/**
 * A bottom sheet with up to three linked wheels: the second column lists the items of the first
 * column's choice, the third those of the first two. Confirm hands the three indexes to the listener.
 */
class OptionsPickerView internal constructor(private val options: Options) {

    /**
     * Holds every setting from OptionsPickerBuilder, with these as the defaults.
     */
    class Options(val context: Context?, val listener: OnOptionsSelectListener) {
        var dividerColor = Color.LTGRAY
        var decorView: ViewGroup? = null
        var lineSpacingMultiplier = 1.6f
        var itemVisibleCount = 7
        var xOffsets = intArrayOf(0, 0, 0)
        var cancelColor = Color.GRAY
        var submitColor = Color.BLACK
        var textColorCenter = Color.BLACK
        var textColorOut = Color.GRAY
        var textSizeSp = 18
        var isDialog = false
        var selectOption = 0
    }

    /**
     * Either the context or decorView must be non-null, or construction fails here.
     */
    private val context: Context = options.context ?: options.decorView!!.context
    /**
     * All three wheels always exist. fill hides any wheel that has no items.
     */
    private val wheels = List(3) { NumberPicker(context) }
    private var options1: List<*> = emptyList<Any?>()
    private var options2: List<List<*>>? = null
    private var options3: List<List<List<*>>>? = null
    private val topBar = LinearLayout(context)
    private val dialog = Dialog(context)

    init {
        topBar.id = R.id.rv_topbar
        topBar.gravity = Gravity.CENTER_VERTICAL
        val pad = (16 * context.resources.displayMetrics.density).toInt()
        topBar.setPadding(pad, pad / 2, pad, pad / 2)
        // Cancel only dismisses; the listener is not called.
        topBar.addView(button(android.R.string.cancel, options.cancelColor) { dialog.dismiss() })
        // A zero-width spacer with weight 1 pushes cancel to the left edge and confirm to the
        // right.
        topBar.addView(View(context), LinearLayout.LayoutParams(0, 1, 1f))
        topBar.addView(button(android.R.string.ok, options.submitColor) {
            dialog.dismiss()
            // A hidden column reports 0, because fill resets its value.
            options.listener.onOptionsSelect(wheels[0].value, wheels[1].value, wheels[2].value, it)
        })
        val columns = LinearLayout(context)
        wheels.forEach { wheel ->
            wheel.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
            wheel.wrapSelectorWheel = false
            wheel.textColor = options.textColorCenter
            // NumberPicker's textSize is in px, so the sp option is converted with the display
            // metrics.
            wheel.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.textSizeSp.toFloat(), context.resources.displayMetrics)
            columns.addView(wheel, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        // Scrolling the first wheel rebuilds the second and third columns, and scrolling the
        // second rebuilds the third.
        wheels[0].setOnValueChangedListener { _, _, _ -> fillSecond() }
        wheels[1].setOnValueChangedListener { _, _, _ -> fillThird() }
        val content = LinearLayout(context)
        content.orientation = LinearLayout.VERTICAL
        content.setBackgroundColor(Color.WHITE)
        content.addView(topBar)
        content.addView(columns)
        dialog.setContentView(content)
        // The window is pinned to the bottom at full width, with the height of its content.
        dialog.window?.let {
            it.setGravity(Gravity.BOTTOM)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /** A finger-sized button: its word centred in a target at least 64 x 48 dp. */
    private fun button(text: Int, color: Int, onClick: (View) -> Unit) = TextView(context).apply {
        setText(text)
        setTextColor(color)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        val density = context.resources.displayMetrics.density
        minWidth = (64 * density).toInt()
        minHeight = (48 * density).toInt()
        gravity = Gravity.CENTER
        setOnClickListener(onClick)
    }

    /**
     * Looks inside the dialog's content, for example the top bar by R.id.rv_topbar.
     */
    fun <T : View> findViewById(id: Int): T? = dialog.findViewById(id)

    @JvmOverloads
    fun setPicker(options1: List<*>, options2: List<List<*>>? = null, options3: List<List<List<*>>>? = null) {
        this.options1 = options1
        this.options2 = options2
        this.options3 = options3
        fill(wheels[0], options1)
        // Example: with 3 items and a selectOption of 5, the value becomes 2. Setting the value in
        // code does not fire the change listener, so fillSecond is called explicitly next.
        wheels[0].value = options.selectOption.coerceIn(wheels[0].minValue, wheels[0].maxValue)
        fillSecond()
    }

    fun show() = dialog.show()

    private fun fillSecond() {
        // A null options2, or no entry at that index, gives an empty, hidden column.
        fill(wheels[1], options2?.getOrNull(wheels[0].value))
        fillThird()
    }

    private fun fillThird() {
        fill(wheels[2], options3?.getOrNull(wheels[0].value)?.getOrNull(wheels[1].value))
    }

    /** A column with no items is hidden; its index stays 0. */
    private fun fill(wheel: NumberPicker, items: List<*>?) {
        // Labels use PickerViewItem text where available, otherwise toString, and a null item
        // becomes "".
        val labels = items.orEmpty().map { (it as? PickerViewItem)?.getPickerViewText() ?: it?.toString().orEmpty() }
        // The old labels are cleared first, so they never have to match the range while min and
        // max change.
        wheel.displayedValues = null
        wheel.minValue = 0
        wheel.maxValue = (labels.size - 1).coerceAtLeast(0)
        // A single blank label backs the 0..0 range when there are no items.
        wheel.displayedValues = labels.ifEmpty { listOf("") }.toTypedArray()
        wheel.value = 0
        wheel.visibility = if (labels.isEmpty()) View.GONE else View.VISIBLE
    }
}
