/*
 * Builds centred, padded, clickable TextViews and fills them with a dimmed label followed by a
 * brighter value and arrow. The touch listener only changes alpha and returns false, so normal
 * click handling still runs.
 */
package app.soul

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.MotionEvent
import android.widget.TextView
import app.renrolor.Fonts

object SoulViews {

    val textStyle = Fonts

    fun createTextView(context: Context): TextView =
        TextView(context).apply {
            textSize = 14f
            gravity = Gravity.CENTER
            includeFontPadding = false
            // 12 dp converted to pixels and truncated to an Int.
            val padding = (12 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            isClickable = true
            setOnTouchListener { view, event ->
                view.alpha = if (event.actionMasked == MotionEvent.ACTION_DOWN) 0.6f else 1f
                false
            }
        }
    
    fun setLabelAndValue(v: TextView, pair: Pair<String, String>) {
        val (label, value) = pair
        val spannable = SpannableStringBuilder().apply {
            // With an empty label no span is added, and the value span then starts at 0.
            if (label.isNotEmpty()) {
                append(label)
                setSpan(ForegroundColorSpan(0x80FFFFFF.toInt()), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // Marks where the value begins, so the value and the arrow share the second colour.
            val arrowStart = length
            append("$value ›")
            setSpan(ForegroundColorSpan(0xD9E9DFC7.toInt()), arrowStart, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        v.text = spannable
    }
}
