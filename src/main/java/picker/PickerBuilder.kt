/*
 * PickerBuilder gathers colours, spacing and the start index through chained setters, and build
 * returns an inner PickerView. show reads the builder's fields only when it runs, so setters
 * called after build still take effect. The caller sets the item texts on the PickerView before
 * calling show, and each show builds a new bottom sheet around a NumberPicker.
 */
package picker

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Builds a one-column wheel picker in a bottom sheet: cancel and confirm above the wheel; confirm
 * hands the chosen index to the listener (as options1; the other two columns are unused, 0).
 */
class PickerBuilder(
    private val context: Context,
    private val listener: (options1: Int, options2: Int, options3: Int, v: View?) -> Unit,
) {
    private var lineSpacing = 1f
    private var selected = 0
    private var cancelColor = Color.GRAY
    private var titleColor = Color.BLACK
    private var submitColor = Color.BLACK
    private var centerTextColor = Color.BLACK

    fun lineSpacingMultiplier(multiplier: Float) = apply { lineSpacing = multiplier }
    fun selectOption(option: Int) = apply { selected = option }
    fun cancelColor(color: Int) = apply { cancelColor = color }
    fun titleColor(color: Int) = apply { titleColor = color }
    fun submitColor(color: Int) = apply { submitColor = color }
    fun centerTextColor(color: Int) = apply { centerTextColor = color }

    fun build() = PickerView()

    inner class PickerView {
        private var items: List<String> = emptyList()

        fun setItems(items: List<String>) {
            this.items = items
        }

        fun show() {
            val dialog = BottomSheetDialog(context)
            val density = context.resources.displayMetrics.density
            val wheel = NumberPicker(context).apply {
                minValue = 0
                // An empty list still gets a range of 0..0 with no displayed values, so the wheel
                // shows a bare 0 and confirm does nothing.
                maxValue = (items.size - 1).coerceAtLeast(0)
                // Set after maxValue, so the array's length matches the range that NumberPicker
                // checks it against.
                displayedValues = items.takeIf { it.isNotEmpty() }?.toTypedArray()
                // An out-of-range start is clamped: selected 5 with three items gives index 2.
                value = selected.coerceIn(minValue, maxValue)
                wrapSelectorWheel = false
                // Keeps the wheel's inner text field from taking focus, so the keyboard does not
                // open and values cannot be typed.
                descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
                // NumberPicker.setTextColor exists only from API 29; older devices keep the
                // default colour.
                if (android.os.Build.VERSION.SDK_INT >= 29) textColor = centerTextColor
                // Height scales with the spacing multiplier: 120 dp × 1.5 at density 3 gives 540
                // px.
                minimumHeight = (120 * density * lineSpacing).toInt()
            }
            fun button(text: String, color: Int, onClick: (View) -> Unit) = TextView(context).apply {
                this.text = text
                setTextColor(color)
                setPadding((16 * density).toInt(), (12 * density).toInt(), (16 * density).toInt(), (12 * density).toInt())
                setOnClickListener(onClick)
            }
            val bar = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                addView(button(context.getString(android.R.string.cancel), cancelColor) { dialog.dismiss() })
                // This zero-width, weighted title takes all spare width and pushes confirm to the
                // right edge. It is given no text.
                addView(TextView(context).apply { setTextColor(titleColor) }, LinearLayout.LayoutParams(0, 0, 1f))
                addView(button(context.getString(android.R.string.ok), submitColor) { v ->
                    dialog.dismiss()
                    if (items.isNotEmpty()) listener(wheel.value, 0, 0, v)
                })
            }
            dialog.setContentView(LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER_HORIZONTAL
                addView(bar, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
                addView(wheel)
            })
            dialog.show()
        }
    }
}
