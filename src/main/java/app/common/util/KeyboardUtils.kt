package app.common.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Shows and hides the soft keyboard, for a view or for the view that has focus in an activity.
 */
object KeyboardUtils {

    private fun imm(context: Context) =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    @JvmStatic
    fun hideKeyboard(view: View?) {
        view ?: return
        imm(view.context).hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Hides the keyboard of the focused view, or of the window when nothing has focus. */
    @JvmStatic
    fun hideKeyboard(activity: Activity?) {
        activity ?: return
        hideKeyboard(activity.currentFocus ?: activity.window?.decorView)
    }

    @JvmStatic
    fun hideSoftInput(view: View?) = hideKeyboard(view)

    @JvmStatic
    fun hideSoftInput(activity: Activity?) = hideKeyboard(activity)

    @JvmStatic
    fun hide(view: View?) = hideKeyboard(view)

    /** Gives the view focus and opens the keyboard for it. */
    @JvmStatic
    fun showKeyboard(view: View?) {
        view ?: return
        view.requestFocus()
        imm(view.context).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun showKeyboard(activity: Activity?) {
        activity ?: return
        showKeyboard(activity.currentFocus ?: activity.window?.decorView)
    }

    @JvmStatic
    fun showSoftInput(view: View?) = showKeyboard(view)

    @JvmStatic
    fun show(view: View?) = showKeyboard(view)
}
