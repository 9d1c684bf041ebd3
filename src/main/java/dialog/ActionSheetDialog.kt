/*
 * Builds a bottom-anchored action sheet from collected items. create() turns each added item, in
 * insertion order, into a row of a white vertical column and ends it with a fixed "取消" row. Item
 * rows dismiss the sheet and then run their action, so no cancel listener fires for them. The "取消"
 * row, and the back key when cancelable, go through cancel() and reach the stored onCancel. A
 * non-null Context is needed only once create() is called.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * A sheet at the bottom of the screen: one row per item, then a "取消" row. Tapping an item closes
 * the sheet and runs its action; the "取消" row cancels the sheet, which runs the cancel listener.
 */
class ActionSheetDialog private constructor(context: Context) : Dialog(context) {

    class Builder(private val context: Context?) {
        /**
         * Each Triple holds the row text, a colour resource id and the action to run.
         */
        private val items = ArrayList<Triple<CharSequence, Int, () -> Unit>>()
        private var cancelable = true
        private var textSize = 16
        private var onCancel: (() -> Unit)? = null

        /** [colorRes] is a colour resource for the row's text. */
        fun addItem(text: CharSequence, colorRes: Int, action: () -> Unit) = apply { items.add(Triple(text, colorRes, action)) }
        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }
        /** Text size of the rows, in sp. */
        fun setTextSize(size: Int) = apply { textSize = size }
        fun setOnCancelListener(listener: () -> Unit) = apply { onCancel = listener }

        fun create(): ActionSheetDialog {
            // The constructor accepts a null Context, so a missing one fails here with
            // IllegalArgumentException rather than earlier in addItem.
            val context = requireNotNull(context) { "ActionSheetDialog needs a Context" }
            val sheet = ActionSheetDialog(context)
            val density = context.resources.displayMetrics.density
            val column = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                setBackgroundColor(Color.WHITE)
            }
            fun row(text: CharSequence, color: Int, onClick: () -> Unit) = TextView(context).apply {
                this.text = text
                setTextColor(color)
                // Qualified because TextView has its own textSize property; the builder's sp value
                // is used.
                textSize = this@Builder.textSize.toFloat()
                gravity = Gravity.CENTER
                // 52 dp converted by hand, e.g. density 2.0 gives a minimum of 104 px.
                minHeight = (52 * density).toInt()
                setOnClickListener { onClick() }
            }
            for ((text, colorRes, action) in items) {
                column.addView(row(text, ContextCompat.getColor(context, colorRes)) {
                    // dismiss() rather than cancel(), so onCancel is not run for item taps; the
                    // sheet starts closing before the action runs.
                    sheet.dismiss()
                    action()
                })
            }
            column.addView(row("取消", Color.DKGRAY) { sheet.cancel() })
            sheet.setContentView(column)
            sheet.setCancelable(cancelable)
            // The lambda reads the builder's onCancel when the cancel happens, so a listener set
            // on this builder after create() still applies.
            sheet.setOnCancelListener(DialogInterface.OnCancelListener { onCancel?.invoke() })
            sheet.window?.apply {
                // The default window frame is cleared so only the white column shows, stretched to
                // full width and pinned to the bottom.
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setGravity(Gravity.BOTTOM)
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            return sheet
        }
    }
}
