/*
 * Movement method that fires the ClickableSpan under a tap when the finger lifts and passes taps
 * elsewhere to the parent view as a click. It maps the touch point into layout coordinates by
 * removing padding and adding scroll, then finds the character offset at that point.
 */
package app.core

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

class LinkClickMovement : LinkMovementMethod() {
    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.action
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_UP) {
            // Every other action is consumed here and never reaches the base class.
            return true
        }

        var x = event.x
        var y = event.y

        x -= widget.totalPaddingLeft
        y -= widget.totalPaddingTop

        x += widget.scrollX
        y += widget.scrollY

        val layout = widget.layout
        val line = layout.getLineForVertical(y.toInt())
        val off = layout.getOffsetForHorizontal(line, x.toInt().toFloat())

        // Only the first span at that offset is clicked; DOWN is consumed too, so the matching UP
        // arrives here.
        val links = buffer.getSpans(off, off, ClickableSpan::class.java)
        return if (links.isNotEmpty()) {
            if (action == MotionEvent.ACTION_UP) {
                links[0].onClick(widget)
            }
            true
        } else {
            // A tap outside any link is handed on to the parent view.
            if (action == MotionEvent.ACTION_UP) {
                val parent = widget.parent
                (parent as? View)?.performClick()
            }
            // Returning true even off a link keeps this view consuming the gesture.
            true
        }
    }
}
