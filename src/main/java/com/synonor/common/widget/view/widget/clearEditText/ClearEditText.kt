/*
 * Adds a clear button to an edit text. A text watcher and the focus callback both call
 * updateClearIcon. It puts the icon in the end compound-drawable slot only while the field has
 * focus and text, and leaves the other three slots alone. onTouchEvent treats a finger lift over
 * that slot as a tap on the button.
 */
package com.synonor.common.widget.view.widget.clearEditText

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

/**
 * An edit text with a clear button at its end, shown while it has focus and holds text; tapping
 * the button empties the field.
 */
class ClearEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * mutate keeps changes to this drawable off other users of the same resource. The 20dp bounds
     * are set here because setCompoundDrawablesRelative draws each drawable at the bounds it
     * already has.
     */
    private val clearIcon: Drawable? =
        ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel)?.mutate()?.apply {
            val size = (20 * resources.displayMetrics.density).toInt()
            setBounds(0, 0, size, size)
        }

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = updateClearIcon()
            override fun afterTextChanged(s: Editable?) = Unit
        })
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: android.graphics.Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        updateClearIcon()
    }

    /** The text with every blank taken out, e.g. "138 0013 8000" gives "13800138000". */
    fun getTextWithoutBlanks(): String = text?.toString()?.replace(" ", "").orEmpty()

    private fun updateClearIcon() {
        // Both focus and text are needed, so the button disappears when the field is emptied or
        // loses focus.
        val show = hasFocus() && !text.isNullOrEmpty()
        val d = compoundDrawablesRelative
        // Keeps the start, top and bottom drawables and replaces only the end one.
        setCompoundDrawablesRelative(d[0], d[1], if (show) clearIcon else null, d[3])
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The end slot holds the clear icon only while it is shown, so the tap check below applies
        // only then.
        val icon = compoundDrawablesRelative[2]
        if (icon != null && event.action == MotionEvent.ACTION_UP &&
            event.x >= width - paddingEnd - icon.bounds.width()
        ) {
            // Clearing the text fires the watcher, which hides the icon.
            text?.clear()
            // The event is consumed, so the lift is not passed on to the edit text.
            return true
        }
        return super.onTouchEvent(event)
    }
}
