package app.touchpoint

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.evnozo.yuejian.databinding.DialogTouchpointBinding
import model.TouchpointCandidate

/**
 * The touchpoint dialog: the touchpoint card (picture, title, body, a dismiss button and, when the
 * message leads somewhere, a primary button). Once on screen it asks the checks whether it may stay; the primary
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
        val binding = DialogTouchpointBinding.inflate(inflater, container, false)
        dialogData?.touchpoint?.let { binding.root.bind(it, background) }
        binding.touchpointDismiss.setOnClickListener { dismissAllowingStateLoss() }
        binding.touchpointSingleDismiss.setOnClickListener { dismissAllowingStateLoss() }
        binding.touchpointPrimary.setOnClickListener {
            val reply = replyProvider()
            dismissAllowingStateLoss()
            reply?.invoke()
        }
        return binding.root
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
