package popup

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

/**
 * A short tip window laid over the activity: it shows a layout at a gravity and offset, and closes
 * itself after the given duration.
 */
class TipDialog private constructor(activity: Activity) : Dialog(activity) {
    private var duration = 0

    companion object {
        @JvmStatic
        fun with(activity: Activity): TipDialog = TipDialog(activity)
    }

    fun setDuration(duration: Int): TipDialog = apply { this.duration = duration }

    fun setGravity(gravity: Int): TipDialog = apply { window?.setGravity(gravity) }

    fun setYOffset(offset: Int): TipDialog = apply {
        window?.let { it.attributes = it.attributes.apply { y = offset } }
    }

    fun setAnimStyle(style: Int): TipDialog = apply { window?.setWindowAnimations(style) }

    /** Lets touches outside the tip reach the screen behind it. */
    fun setOutsideTouchable(touchable: Boolean): TipDialog = apply {
        if (touchable) window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        else window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
    }

    fun setDimAmount(amount: Float): TipDialog = apply { window?.setDimAmount(amount) }

    fun setText(viewId: Int, text: CharSequence?): TipDialog = apply {
        findViewById<TextView>(viewId)?.text = text
    }

    /** On the tip's own layout (set before this): the window's DecorView turns no touch into a click. */
    fun setOnClickListener(listener: (TipDialog, View) -> Unit): TipDialog = apply {
        findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)?.setOnClickListener { listener(this, it) }
    }

    override fun show() {
        super.show()
        if (duration > 0) window?.decorView?.postDelayed({ if (isShowing) cancel() }, duration.toLong())
    }
}
