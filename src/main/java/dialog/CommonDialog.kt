/*
 * Builds the app's centred card dialog in code rather than from a layout. The Builder gathers
 * icon, texts, confirm listener and cancelable flag, and build(context) turns them into a rounded
 * white column. It then hands the title and message views back through the dialog's properties.
 * show() takes one of two paths depending on the constructor used. It either builds and shows a
 * plain Dialog, or puts a Host fragment up that keeps a reference to this builder and calls build
 * from onCreateDialog.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import listener.ButtonClickCallback

/**
 * The app's plain centred dialog. Used as is with setContentView, or filled by [Builder]: an
 * optional icon, a title, a message, and a cancel and a confirm button (the confirm button runs
 * its listener, then both close the dialog).
 */
open class CommonDialog(context: Context) : Dialog(context) {
    /**
     * These properties are set only by Builder.build, so reading them on a CommonDialog made with
     * the plain constructor throws UninitializedPropertyAccessException.
     */
    lateinit var rootLayout: LinearLayout
        private set
    lateinit var titleView: TextView
        private set
    lateinit var messageView: TextView
        private set

    /**
     * Given a Context it builds the dialog; given a FragmentManager, [show] puts it up in a
     * DialogFragment of that manager.
     */
    class Builder private constructor(private val context: Context?, private val fragmentManager: FragmentManager?) {
        /**
         * Each public constructor leaves the other source null, and that choice decides which path
         * show() takes.
         */
        constructor(context: Context) : this(context, null)
        constructor(fragmentManager: FragmentManager) : this(null, fragmentManager)

        /**
         * 0 means no icon row is added.
         */
        private var icon = 0
        private var title: CharSequence? = null
        private var message: CharSequence? = null
        private var cancelText: CharSequence? = null
        private var confirmText: CharSequence? = null
        private var onConfirm: (() -> Unit)? = null
        private var cancelable = true

        fun setIcon(resId: Int) = apply { icon = resId }
        fun setTitle(text: CharSequence?) = apply { title = text }
        fun setMessage(text: CharSequence?) = apply { message = text }
        /**
         * Writes the same field as setMessage, so whichever is called last wins.
         */
        fun setContent(text: CharSequence?) = apply { message = text }
        fun setCancelText(text: CharSequence?) = apply { cancelText = text }
        fun setConfirmText(text: CharSequence?) = apply { confirmText = text }
        fun setOnConfirmListener(listener: () -> Unit) = apply { onConfirm = listener }
        /**
         * Shares onConfirm with setOnConfirmListener; the later of the two calls replaces the
         * other.
         */
        fun setOnButtonClickListener(callback: ButtonClickCallback) = apply { onConfirm = callback::onBtnClick }
        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

        /**
         * A builder made from a FragmentManager fails here with IllegalArgumentException.
         */
        fun build(): CommonDialog = build(requireNotNull(context) { "build() needs the Context constructor" })

        fun build(context: Context): CommonDialog = CommonDialog(context).also { dialog ->
            val dp = { v: Float -> TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, context.resources.displayMetrics).toInt() }
            val root = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER_HORIZONTAL
                setPadding(dp(24f), dp(24f), dp(24f), dp(16f))
                // The rounded corners only show because the window background is made transparent
                // further down.
                background = GradientDrawable().apply { setColor(Color.WHITE); cornerRadius = dp(12f).toFloat() }
            }
            if (icon != 0) {
                root.addView(ImageView(context).apply { setImageResource(icon) },
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
            val titleView = TextView(context).apply {
                text = title
                setTextColor(Color.BLACK)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                paint.isFakeBoldText = true
                gravity = Gravity.CENTER
                // Hidden when null or empty so no blank gap is left; the message view follows the
                // same rule.
                visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            root.addView(titleView)
            val messageView = TextView(context).apply {
                text = message
                setTextColor(0xFF555555.toInt())
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                gravity = Gravity.CENTER
                setPadding(0, dp(12f), 0, dp(12f))
                visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            root.addView(messageView)
            val buttons = LinearLayout(context)
            fun button(text: CharSequence, color: Int, click: () -> Unit) = TextView(context).apply {
                this.text = text
                setTextColor(color)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                gravity = Gravity.CENTER
                minHeight = dp(44f)
                // The button's own action runs first, then the dialog closes, so the confirm
                // listener runs while the dialog is still showing.
                setOnClickListener { click(); dialog.dismiss() }
            }
            cancelText?.let {
                // The cancel button exists only if cancelText was set and just closes the dialog.
                // Its zero width with weight 1 makes it share the row equally with the confirm
                // button.
                buttons.addView(button(it, 0xFF888888.toInt()) {}, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            }
            // The confirm button is always added, labelled with the platform OK string when no
            // text was given.
            val confirm = confirmText ?: context.getString(android.R.string.ok)
            buttons.addView(button(confirm, 0xFF6A4CFF.toInt()) { onConfirm?.invoke() }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            root.addView(buttons, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            dialog.setContentView(root)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCancelable(cancelable)
            dialog.rootLayout = root
            dialog.titleView = titleView
            dialog.messageView = messageView
        }

        fun show() {
            val fm = fragmentManager
            if (fm != null) {
                // The host builds the dialog with its own context in onCreateDialog rather than
                // here.
                Host().also { it.builder = this }.show(fm, "CommonDialog")
            } else {
                build().show()
            }
        }
    }

    /** Hosts a Builder's dialog for a FragmentManager; a recreated host has none and closes. */
    class Host : DialogFragment() {
        var builder: Builder? = null

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // After the fragment is recreated, for example on rotation, builder is not restored,
            // so a default dialog is returned and the host dismisses itself.
            val b = builder ?: return super.onCreateDialog(savedInstanceState).also { dismissAllowingStateLoss() }
            return b.build(requireContext())
        }
    }
}
