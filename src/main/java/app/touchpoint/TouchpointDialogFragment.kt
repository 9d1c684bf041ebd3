package app.touchpoint

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import model.TouchpointCandidate

/**
 * The touchpoint dialog: picture, title, body, a dismiss button and, when the message leads
 * somewhere, a primary button. Once on screen it asks the checks whether it may stay; the primary
 * button runs the reply the controller provides.
 */
class TouchpointDialogFragment : DialogFragment() {
    var dialogData: TouchpointCandidate? = null
        private set
    private var background: Drawable? = null
    private var primaryCheck: () -> Boolean = { true }
    private var secondaryCheck: () -> Boolean = { true }
    private var replyProvider: () -> (() -> Unit)? = { null }
    private var preDismiss: () -> Unit = {}
    private var checked = false

    fun setData(data: TouchpointCandidate) {
        dialogData = data
    }

    fun setBackground(drawable: Drawable?) {
        background = drawable
    }

    fun setPrimaryCheck(check: () -> Boolean) {
        primaryCheck = check
    }

    fun setSecondaryCheck(check: () -> Boolean) {
        secondaryCheck = check
    }

    fun setReplyProvider(provider: () -> (() -> Unit)?) {
        replyProvider = provider
    }

    fun setPreDismiss(action: () -> Unit) {
        preDismiss = action
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val message = dialogData?.touchpoint
        val pad = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, resources.displayMetrics).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
        }
        if (background != null) root.addView(ImageView(context).apply {
            setImageDrawable(background)
            adjustViewBounds = true
        })
        root.addView(TextView(context).apply {
            text = message?.content?.title
            textSize = 20f
        })
        root.addView(TextView(context).apply { text = message?.content?.body })
        val buttons = LinearLayout(context).apply { gravity = Gravity.END }
        buttons.addView(TextView(context).apply {
            text = message?.dismissText
            setPadding(pad, pad, pad, 0)
            setOnClickListener { dismissAllowingStateLoss() }
        })
        if (message != null && TouchpointRouter.needsAction(message)) buttons.addView(TextView(context).apply {
            text = message.primaryText
            setPadding(pad, pad, 0, 0)
            setOnClickListener {
                val reply = replyProvider()
                dismissAllowingStateLoss()
                reply?.invoke()
            }
        })
        root.addView(buttons)
        return root
    }

    override fun onStart() {
        super.onStart()
        // A recreated dialog has no message; a shown one stays only while both checks hold.
        if (!checked) {
            checked = true
            if (dialogData == null || !primaryCheck() || !secondaryCheck()) dismissAllowingStateLoss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        preDismiss()
        preDismiss = {}
        super.onDismiss(dialog)
    }
}
