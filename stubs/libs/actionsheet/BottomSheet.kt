// Stand-in for the action-sheet library's BottomSheet (library not evident, not served; its scrambled package is
// given the readable name actionsheet): a dialog at the bottom of the screen with a title line and one row per item;
// tapping a row dismisses the sheet and runs the item's action; cancelling (back, outside tap) runs the cancel listener.
package actionsheet

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

class BottomSheet private constructor(activity: Activity) : Dialog(activity) {

    class Builder(private val activity: Activity) {
        private var title: CharSequence? = null
        private var titleColor = Color.GRAY
        private val items = ArrayList<Triple<CharSequence, Int, Runnable>>()
        private var onCancel: Runnable? = null

        fun setTitle(title: CharSequence, color: Int) = apply { this.title = title; titleColor = color }
        fun addItem(text: CharSequence, color: Int, action: Runnable) = apply { items.add(Triple(text, color, action)) }
        fun setOnCancelListener(listener: Runnable) = apply { onCancel = listener }

        fun build(): BottomSheet {
            val sheet = BottomSheet(activity)
            val density = activity.resources.displayMetrics.density
            val column = LinearLayout(activity).apply {
                orientation = LinearLayout.VERTICAL
                setBackgroundColor(Color.WHITE)
            }
            fun row(text: CharSequence, color: Int) = TextView(activity).apply {
                this.text = text
                setTextColor(color)
                textSize = 16f
                gravity = Gravity.CENTER
                minHeight = (52 * density).toInt()
            }
            title?.let { column.addView(row(it, titleColor).apply { textSize = 13f }) }
            for ((text, color, action) in items) {
                column.addView(row(text, color).apply {
                    setOnClickListener {
                        sheet.dismiss()
                        action.run()
                    }
                })
            }
            sheet.setContentView(column)
            sheet.setOnCancelListener { onCancel?.run() }
            sheet.window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setGravity(Gravity.BOTTOM)
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            return sheet
        }
    }
}
