/*
 * Shows toasts from any thread. Every public overload ends in the private show(text, duration).
 * That method reads the shared customView and gravity at call time, then builds and shows the
 * toast on the main thread. It posts through a main-looper Handler, created on first use, when
 * called from another thread.
 */
package app.common.util

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * Shows short and long toasts with the application Context, from any thread. A custom view and
 * gravity set through [setView] and [setGravity] apply to the toasts shown after them, until they
 * are set back (setView(null)).
 */
object ToastUtils {

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    private var customView: View? = null
    /**
     * Holds gravity, x offset and y offset in that order for Toast.setGravity, and null leaves the
     * default placement. setView(null) also clears it, but setGravity never touches the custom
     * view.
     */
    private var gravity: IntArray? = null

    @JvmStatic
    fun setView(view: View?) {
        customView = view
        if (view == null) gravity = null
    }

    @JvmStatic
    fun setGravity(gravity: Int, xOffset: Int, yOffset: Int) {
        this.gravity = intArrayOf(gravity, xOffset, yOffset)
    }

    @JvmStatic
    fun show(text: CharSequence?) = show(text, Toast.LENGTH_SHORT)

    @JvmStatic
    fun show(@StringRes resId: Int) = show(AppContext.getResources().getText(resId))

    @JvmStatic
    fun showRes(@StringRes resId: Int) = show(resId)

    @JvmStatic
    fun showToast(text: CharSequence?) = show(text)

    @JvmStatic
    fun showShort(text: CharSequence?) = show(text)

    @JvmStatic
    fun showShortToast(text: CharSequence?) = show(text)

    @JvmStatic
    fun showText(text: CharSequence?) = show(text)

    @JvmStatic
    fun showError(text: CharSequence?) = show(text)

    @JvmStatic
    fun showLong(text: CharSequence?) = show(text, Toast.LENGTH_LONG)

    /** Empty text shows nothing. */
    private fun show(text: CharSequence?, duration: Int) {
        if (text.isNullOrEmpty()) return
        // Copied into locals before posting, so a later setView or setGravity call doesn't change
        // a toast that is already queued.
        val view = customView
        val place = gravity
        val action = Runnable {
            val toast = if (view != null) {
                // Only a TextView with the id android.R.id.message inside the custom view gets the
                // text. Without one, the view is shown as it is.
                view.findViewById<TextView>(android.R.id.message)?.text = text
                Toast(AppContext.get()).apply {
                    @Suppress("DEPRECATION")
                    this.view = view
                    this.duration = duration
                }
            } else {
                Toast.makeText(AppContext.get(), text, duration)
            }
            if (place != null) toast.setGravity(place[0], place[1], place[2])
            toast.show()
        }
        if (Looper.myLooper() == Looper.getMainLooper()) action.run() else mainHandler.post(action)
    }
}
