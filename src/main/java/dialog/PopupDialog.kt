/*
 * Builds a title bar in code, inserts it into the activity's view tree and returns handles to its
 * views. PopupDialogBuilder collects icons, texts, listeners and flags. build() assembles a
 * vertical white LinearLayout holding a status-bar-height spacer, a 48dp FrameLayout with the
 * centred title and optional side controls, and a 1px divider, then calls attach() to place it.
 * The builder looks up the Activity from the given context as soon as it is constructed. The
 * returned PopupDialog only exposes the created views, so callers can restyle them afterwards.
 */
package dialog

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar

/**
 * The title bar a screen puts above its content: a status-bar spacer, then a bar with a left
 * (back) icon, a centred title and a right icon or text, and a divider line under it. Built by
 * [PopupDialogBuilder]; the left icon goes back unless the bar is not cancelable or has its own
 * left listener.
 */
class PopupDialog private constructor(
    val rootView: LinearLayout,
    val statusBarView: View,
    val titleBar: FrameLayout,
    val titleView: TextView,
    val dividerView: View,
) {
    /** The whole bar, status-bar spacer included. */
    val container: View get() = rootView

    class PopupDialogBuilder @JvmOverloads constructor(context: Context, private val root: View? = null) {
        /**
         * Resolved eagerly, so constructing the builder with a context that wraps no Activity
         * throws IllegalArgumentException before any setter runs.
         */
        private val activity: Activity = findActivity(context)
        private var leftIcon = 0
        private var title: CharSequence? = null
        private var rightIcon = 0
        private var rightText: CharSequence? = null
        private var leftListener: ((View) -> Unit)? = null
        private var rightListener: ((View) -> Unit)? = null
        private var dividerVisible = true
        private var cancelable = true

        fun setLeftIcon(resId: Int) = apply { leftIcon = resId }
        fun setTitle(text: CharSequence?) = apply { title = text }
        fun setRightIcon(resId: Int) = apply { rightIcon = resId }
        fun setRightText(text: CharSequence?) = apply { rightText = text }
        fun setOnLeftClickListener(listener: (View) -> Unit) = apply { leftListener = listener }
        fun setRightClickListener(listener: (View) -> Unit) = apply { rightListener = listener }
        fun setDividerVisible(visible: Boolean) = apply { dividerVisible = visible }

        /** false: the left icon does nothing unless it has its own listener. */
        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

        /** Puts the bar above the screen's content (or above [root]) and returns it. */
        fun build(): PopupDialog {
            val ctx = activity
            // Converts dp to whole pixels, truncating: 48f at density 2.75 gives 132.
            val dp = { v: Float -> TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, ctx.resources.displayMetrics).toInt() }
            val bar = LinearLayout(ctx).apply { orientation = LinearLayout.VERTICAL; setBackgroundColor(Color.WHITE) }
            val statusBar = View(ctx)
            // The spacer's height comes from ImmersionBar, reserving the status bar's height at
            // the top of the bar.
            bar.addView(statusBar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ImmersionBar.getStatusBarHeight(ctx)))
            val titleBar = FrameLayout(ctx)
            bar.addView(titleBar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48f)))
            val titleView = TextView(ctx).apply {
                text = title
                setTextColor(Color.BLACK)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                gravity = Gravity.CENTER
                maxLines = 1
            }
            // WRAP_CONTENT wide with centre gravity, so the title is centred in the full width of
            // the bar rather than in the space between the side controls.
            titleBar.addView(titleView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER))
            // A left view exists when either an icon or a listener is set; with only a listener it
            // is a 48dp tap area with no image.
            if (leftIcon != 0 || leftListener != null) {
                val left = ImageView(ctx).apply {
                    if (leftIcon != 0) setImageResource(leftIcon)
                    scaleType = ImageView.ScaleType.CENTER
                    setOnClickListener { v ->
                        val listener = leftListener
                        if (listener != null) listener(v) else if (cancelable) activity.onBackPressed()
                    }
                }
                titleBar.addView(left, FrameLayout.LayoutParams(dp(48f), ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START or Gravity.CENTER_VERTICAL))
            }
            // An icon takes precedence: when both an icon and text are set, only the icon is added
            // and the right text is ignored.
            if (rightIcon != 0) {
                val right = ImageView(ctx).apply {
                    setImageResource(rightIcon)
                    scaleType = ImageView.ScaleType.CENTER
                    // Without a right listener the tap does nothing; as on the left, the listener
                    // is looked up at tap time.
                    setOnClickListener { v -> rightListener?.invoke(v) }
                }
                titleBar.addView(right, FrameLayout.LayoutParams(dp(48f), ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END or Gravity.CENTER_VERTICAL))
            } else if (!rightText.isNullOrEmpty()) {
                val right = TextView(ctx).apply {
                    text = rightText
                    setTextColor(Color.BLACK)
                    gravity = Gravity.CENTER
                    // The 16dp side padding widens the text's tap area, and its height fills the
                    // 48dp bar.
                    setPadding(dp(16f), 0, dp(16f), 0)
                    setOnClickListener { v -> rightListener?.invoke(v) }
                }
                titleBar.addView(right, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END or Gravity.CENTER_VERTICAL))
            }
            val divider = View(ctx).apply {
                setBackgroundColor(0x1F000000)
                // GONE rather than INVISIBLE, so a hidden divider takes no space.
                visibility = if (dividerVisible) View.VISIBLE else View.GONE
            }
            bar.addView(divider, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1))
            // Attaching happens inside build(), so each build() call adds another bar to the
            // screen.
            attach(bar)
            return PopupDialog(bar, statusBar, titleBar, titleView, divider)
        }

        /**
         * Above the content frame inside the window's vertical layout, so it stays when the
         * screen sets its content later; inside a vertical [root] as its first child.
         */
        private fun attach(bar: View) {
            // A root that is not a vertical LinearLayout is ignored, and the bar goes into the
            // activity's window instead.
            val host = root as? LinearLayout
            if (host != null && host.orientation == LinearLayout.VERTICAL) {
                host.addView(bar, 0, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                return
            }
            // The !! throws when the activity has no content frame.
            val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
            val parent = content.parent as? LinearLayout
            if (parent != null && parent.orientation == LinearLayout.VERTICAL) {
                // Inserted at the content frame's own index, so the bar sits directly before the
                // frame and pushes it down.
                parent.addView(bar, parent.indexOfChild(content), LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            } else {
                // Fallback: a top-gravity child of the content frame itself, drawn over the top of
                // the content instead of pushing it down.
                content.addView(bar, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP))
            }
        }

        private companion object {
            fun findActivity(context: Context): Activity {
                var c: Context? = context
                // Unwraps ContextWrapper layers until an Activity is found; an application context
                // ends the loop without one, since its base context is not a wrapper.
                while (c is ContextWrapper) {
                    if (c is Activity) return c
                    c = c.baseContext
                }
                throw IllegalArgumentException("A title bar needs an activity context")
            }
        }
    }
}
